/*
 * Sets up the whole dialog in its constructor, so a caller only shows and dismisses it. Unlike
 * DialogLoadingSpinner it never calls setCancelable(false), so back still closes it.
 */
package com.veltalio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A white spinner alone on the dimmed screen, with no frame or title.
 */
public class SimpleWhiteProgressDialog extends Dialog {

    public SimpleWhiteProgressDialog(Context context) {
        super(context);
        // Must be requested before setContentView, or the window refuses the feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ProgressBar progressBar = new ProgressBar(context);
        // SRC_IN keeps the spinner's shape but replaces its colours with white.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        setContentView(progressBar);
    }
}
