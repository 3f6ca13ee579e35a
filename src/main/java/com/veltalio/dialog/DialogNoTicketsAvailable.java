/*
 * Shows a title-less dialog with a title and description, plus a ticket image and a website link
 * that open the given URL in a browser. Both links are hidden when the URL is null or empty, so
 * their clicks are only reachable with a usable URL. The website link also reports the open to two
 * tracking methods on the host activity. That cast means the Activity passed in must be an
 * EventDetailParallaxActivity, or the click throws ClassCastException.
 */
package com.veltalio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltalio.postaplan.EventDetailParallaxActivity;
import com.veltalio.postaplan.R;

public class DialogNoTicketsAvailable extends Dialog implements View.OnClickListener {
    private Activity context;
    private String url;
    /**
     * Kept as fields rather than locals because setGoneTextViews needs them after onCreate has
     * looked them up.
     */
    private ImageView ivTicket;
    private TextView tvUrl;
    private String title;
    private final CharSequence text;

    public DialogNoTicketsAvailable(Activity context, String url, String title, CharSequence text) {
        super(context);
        this.url = url;
        this.context = context;
        this.title = title;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_no_tickets_available);
        ivTicket = (ImageView) findViewById(R.id.iv_dialog_url_no_tickets);
        tvUrl = (TextView) findViewById(R.id.tv_goto_website);
        TextView tvTitle = (TextView) findViewById(R.id.tv_no_tickets_title);
        TextView tvClose = (TextView) findViewById(R.id.tv_close_dialog_no_tickets);
        TextView tvDescription = (TextView) findViewById(R.id.tv_description_dialog_no_tickets);
        // Null and empty URLs get the same treatment: both link views become GONE and cannot be
        // clicked.
        if(url != null) {
            if (url.length() < 1) {
                setGoneTextViews();
            }
        } else {
            setGoneTextViews();
        }
        tvDescription.setText(text);

        tvTitle.setText(title);
        tvClose.setOnClickListener(this);
        ivTicket.setOnClickListener(this);
        tvUrl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The image opens the URL without the tracking calls that the website link makes.
            case R.id.iv_dialog_url_no_tickets:
                dismiss();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(browserIntent);
                break;
            case R.id.tv_close_dialog_no_tickets:
                dismiss();
                break;
            case R.id.tv_goto_website:
                dismiss();
                // The tracking calls run before the browser starts, with the same URL string that
                // is parsed for the intent.
                Intent myBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                ((EventDetailParallaxActivity) context).registerWebOpenMixpanel(url);
                ((EventDetailParallaxActivity) context).registerWebOpenPixel(url);
                context.startActivity(myBrowserIntent);
                break;

        }
        // Covers any other clicked view; for the handled ids the dialog is already closed.
        dismiss();
    }

    /**
     * Must run after onCreate assigns ivTicket and tvUrl, or it throws NullPointerException.
     */
    private void setGoneTextViews() {
        ivTicket.setVisibility(View.GONE);
        tvUrl.setVisibility(View.GONE);
    }
}
