/*
 * Shows a title-less help dialog whose three buttons let the user email support, phone support, or
 * just close it. The support address and number are given to the constructor and read only by the
 * two private helpers, which build the email and call intents. The button listeners are attached
 * in onCreate, so the dialog must be shown before any button does anything. The email body is
 * filled from the user's first name stored in preferences.
 */
package com.veltalio.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.veltalio.postaplan.R;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.TypefaceUtil;

public class DialogHelp extends Dialog {
    /**
     * Kept for resources, fonts, preferences and starting activities; getContext() on the dialog
     * is not used here.
     */
    private final Context context;
    private final String supportPhone;
    private final String supportEmail;

    public DialogHelp(Context context, String supportEmail, String supportPhone) {
        super(context);
        this.context = context;
        this.supportEmail = supportEmail;
        this.supportPhone = supportPhone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws when content
        // is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.semi_Transparent)));
        // Sets the enter/exit animation style on the window's layout params before the content
        // view is attached.
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        setContentView(R.layout.dialog_help);
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setVisibility(View.VISIBLE);
        Button topBtn = (Button) findViewById(R.id.top_btn);
        Button middleBtn = (Button) findViewById(R.id.midle_btn);
        Button bottomBtn = (Button) findViewById(R.id.bottom_btn);

        TypefaceUtil.SetFontToButton(context, topBtn, TypefaceUtil.REGULAR);
        TypefaceUtil.SetFontToButton(context, middleBtn, TypefaceUtil.REGULAR);
        TypefaceUtil.SetFontToButton(context, bottomBtn, TypefaceUtil.REGULAR);

        // Dismisses first and then opens the email chooser; the stored context stays usable after
        // the dialog is gone.
        topBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                requestHelp();
            }
        });
        // Calls before dismissing; if CALL_PHONE is not granted, requestCall does nothing and the
        // dialog still closes.
        middleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCall();
                dismiss();
            }
        });
        bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Builds an ACTION_SEND intent with the support address as the single recipient, the Help
     * string as subject, and an HTML body; createChooser makes the user pick the mail app each
     * time.
     */
    private void requestHelp() {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("plain/text");

        // EXTRA_EMAIL must be a String array, even for a single recipient.
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[] { supportEmail + ""});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                context.getString(R.string.Help));
        // Html.fromHtml turns the markup into styled text, so the body ends with the user's first
        // name on its own paragraph.
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html
                .fromHtml("<small><p>"
                        + "\n \n \n \n"
                        + "\n<p>"
                        + PostaPlanPreferences.getFirstName(context)
                        + "<p/>"));
        context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.send_mail)));
    }
    private void requestCall() {

       // ACTION_CALL dials straight away rather than opening the dialer, which is why it needs the
       // CALL_PHONE permission.
       Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + supportPhone));
        // The call is only placed when the permission has already been granted
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED){
            context.startActivity(intent);
        }
    }
}
