package com.veltalio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner over the dimmed screen while a request runs. It cannot be cancelled, so back does
 * nothing until the caller dismisses it.
 */
public class DialogLoadingSpinner extends Dialog {

    public DialogLoadingSpinner(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
