package com.veltalio.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the app's dialog fragments. Subclasses build their Dialog in onCreateDialog and give it
 * its layout through setDialogFeatures.
 */
public class DialogBase extends DialogFragment {

    /**
     * Shows layoutRes as the whole dialog: no title, no window frame, full width.
     */
    protected void setDialogFeatures(Dialog dialog, int layoutRes) {
        // The title must be dropped before any content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
