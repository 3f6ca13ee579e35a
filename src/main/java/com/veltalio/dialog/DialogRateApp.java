/*
 * Asks the user to rate the app and stores the answer in preferences. The codes are 0 for rate
 * now, 1 for no thanks and 2 for remind later. "No thanks" and "rate now" both set the counter to
 * -1 and store a date: three months ahead for "no thanks", an empty string for "rate now". "Remind
 * later" stores only the option. "Rate now" opens the Play Store app and falls back to the web
 * listing if no app handles market links.
 */
package com.veltalio.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.veltalio.postaplan.R;
import com.veltalio.storage.PostaPlanPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DialogRateApp extends Dialog {
    public DialogRateApp (@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate_app);

        TextView tvNoThanks = (TextView) findViewById(R.id.tv_cancel);
        TextView tvRemindLater = (TextView) findViewById(R.id.tv_remind_me_later);
        TextView tvRateApp = (TextView) findViewById(R.id.tv_rate_plans);

        tvNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar pickDate = Calendar.getInstance();
                // Calendar.add keeps the day where possible and clamps it to the target month's
                // last day when that month is shorter.
                pickDate.add(Calendar.MONTH, 3);

                PostaPlanPreferences.setRateAppOption(getContext(), 1);
                // Stored as yyyy-MM-dd in the default locale, alongside option 1 and counter -1.
                PostaPlanPreferences.setRateAppDate(getContext(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(pickDate.getTime()));
                PostaPlanPreferences.setRateAppCounter(getContext(), -1);
                dismiss();
            }
        });

        tvRemindLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the stored date and counter as they were, so any earlier values still
                // apply.
                PostaPlanPreferences.setRateAppOption(getContext(), 2);
                dismiss();
            }
        });

        tvRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostaPlanPreferences.setRateAppOption(getContext(), 0);
                // Clears the date and sets counter -1 together with option 0.
                PostaPlanPreferences.setRateAppDate(getContext(), "");
                PostaPlanPreferences.setRateAppCounter(getContext(), -1);
                final String appPackageName = getContext().getPackageName();
                try {
                    // The market: scheme is handled by the store app; without one, startActivity
                    // throws ActivityNotFoundException and the catch opens the web page instead.
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    // No store app installed, fall back to the web listing
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                } finally {
                    // Runs whether the first or the fallback intent was used, and even if the
                    // fallback also throws.
                    dismiss();
                }
            }
        });
    }
}
