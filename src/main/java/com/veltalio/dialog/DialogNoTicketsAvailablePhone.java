/*
 * Reuses the no-tickets layout to offer a phone call instead of a web link. The website text is
 * relabelled "call", and both it and the image lead to validPermissions. That either requests
 * CALL_PHONE from the host Activity or dials the given number directly. Both call views are hidden
 * when the phone is null or empty. When permission is requested, the result goes to the Activity
 * with code 203; nothing in this class waits for it, since the dialog has already closed.
 */
package com.veltalio.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v13.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltalio.postaplan.R;
import com.veltalio.utils.EventUtils;

public class DialogNoTicketsAvailablePhone extends Dialog implements View.OnClickListener {
    private Activity context;
    private String phone;
    private ImageView ivTicket;
    private TextView tvUrl;
    private String title;
    private CharSequence text;
    /**
     * Checked as a whole by EventUtils.hasPermissions and passed unchanged to requestPermissions.
     */
    private String[] PERMISSIONS = {Manifest.permission.CALL_PHONE};
    /**
     * Request code the host Activity sees in its permission result for this request.
     */
    private static final int CALL_PERMISSION = 203;

    public DialogNoTicketsAvailablePhone(Activity context, String title, String phone, CharSequence text) {
        super(context);
        this.phone = phone;
        this.context = context;
        this.text = text;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_tickets_available);
        ivTicket = (ImageView) findViewById(R.id.iv_dialog_url_no_tickets);
        tvUrl = (TextView) findViewById(R.id.tv_goto_website);
        TextView tvTitle = (TextView) findViewById(R.id.tv_no_tickets_title);
        TextView tvClose = (TextView) findViewById(R.id.tv_close_dialog_no_tickets);
        TextView tvDescription = (TextView) findViewById(R.id.tv_description_dialog_no_tickets);

        tvTitle.setText(title);
        tvDescription.setText(text);
        // Same view id as the URL dialog, so onClick still switches on tv_goto_website even though
        // it now reads as a call button.
        tvUrl.setText(R.string.call);
        // Empty and null numbers both hide the call views, so validPermissions is only reached
        // with a non-empty number.
        if (phone != null) {
            if (phone.length() < 1) {
                setGoneTextViews();
            }
        } else {
            setGoneTextViews();
        }

        tvClose.setOnClickListener(this);
        ivTicket.setOnClickListener(this);
        tvUrl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The image and the text do the same thing: close, then either ask for permission or
            // call.
            case R.id.iv_dialog_url_no_tickets:
                dismiss();
                validPermissions(phone);
                break;
            case R.id.tv_close_dialog_no_tickets:
                dismiss();
                break;
            case R.id.tv_goto_website:
                dismiss();
                validPermissions(phone);
                break;

        }
        dismiss();
    }

    private void setGoneTextViews() {
        ivTicket.setVisibility(View.GONE);
        tvUrl.setVisibility(View.GONE);
    }

    /**
     * Only dials when every permission in PERMISSIONS is already granted; otherwise it only asks,
     * and the user must tap again after granting.
     */
    private void validPermissions(String phone) {
        if (!EventUtils.hasPermissions(context, PERMISSIONS)) {
            ActivityCompat.requestPermissions(context, PERMISSIONS, CALL_PERMISSION);
        } else {
            call(phone);
        }
    }

    /**
     * Public so callers can dial directly; it does no permission check of its own and starts
     * ACTION_CALL with a tel: URI built from the number.
     */
    public void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
