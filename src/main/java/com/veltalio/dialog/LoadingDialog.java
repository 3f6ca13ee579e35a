/*
 * Builds a loading dialog fragment from the dialog_loading layout and keeps its message view so
 * callers can change the text.
 */
package com.veltalio.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.veltalio.postaplan.R;

public class LoadingDialog extends DialogBase {

    private TextView msg = null;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle b) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogAnimation);
        setDialogFeatures(dialog, R.layout.dialog_loading);
        msg = (TextView)dialog.findViewById(R.id.loading_msg);
        return dialog;
    }

    /**
     * Does nothing before onCreateDialog has run, because msg is still null then.
     */
    public void setTextMsg(String msgTxt) {
        if (msg != null)
            msg.setText(msgTxt);
    }
}
