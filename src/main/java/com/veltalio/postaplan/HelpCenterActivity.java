package com.veltalio.postaplan;

import android.content.Context;
import android.content.Intent;

/**
 * The help / about / privacy page of Settings and sign-up. It is the terms of service screen (the
 * bundled PDF), opened under this name.
 */
public class HelpCenterActivity extends TermsOfServiceActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, HelpCenterActivity.class);
    }
}
