/*
 * Shows a title-less dialog with a caller-supplied description and two buttons. The positive
 * button closes the dialog and reports true to the MyListener passed in. The close button only
 * dismisses. The listener never receives false from this class.
 */
package com.veltalio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.veltalio.postaplan.R;
import com.veltalio.utility.TypefaceUtil;

public class DialogLiveTicketsAvailable extends Dialog implements View.OnClickListener {
    private final Context context;
    private final String text;
    /**
     * Receives the callback from the positive button; a null listener would throw on that click.
     */
    private MyListener ml;

    public DialogLiveTicketsAvailable(Context context, String text, MyListener ml) {
        super(context);
        this.context = context;
        this.text = text;
        this.ml = ml;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tickets_live);
        Button BtnClose = (Button) findViewById(R.id.btn_dismiss);
        Button BtnPositive = (Button) findViewById(R.id.btn_positive);

        TypefaceUtil.SetFontToButton(context, BtnClose, TypefaceUtil.MEDIUM);
        TypefaceUtil.SetFontToButton(context, BtnPositive, TypefaceUtil.MEDIUM);

        TextView tvDescription = (TextView) findViewById(R.id.tv_description_dialog_no_tickets);
        tvDescription.setText(text);

        BtnClose.setOnClickListener(this);
        BtnPositive.setOnClickListener(this);
    }

    /**
     * Both buttons dismiss inside the switch, and the trailing dismiss runs for any view.
     * Dismissing a dialog that is already closed has no further effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_dismiss:
                dismiss();
                break;
            case R.id.btn_positive:
                dismiss();
                ml.callback(true);
                break;
        }
        dismiss();
    }

    /**
     * Single-method callback that lets the caller act on the user's choice after the dialog has
     * closed.
     */
    public interface MyListener {
        public void callback(Boolean b);
    }
}
