/*
 * Shows a web page in a dialog with JavaScript and pinch zoom turned on, optionally with a button
 * that opens the related event's detail screen. While the dialog is shown, the app's
 * pending-messages flag is true: onCreate sets it, and both the dismiss listener and onStop clear
 * it. When a push id is given, onCreate also reports that notification as read. The three-argument
 * constructor leaves the push id null, so no report is sent for it.
 */
package com.veltalio.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltalio.endpoints.NotificationService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.postaplan.EventDetailParallaxActivity;
import com.veltalio.postaplan.R;
import com.veltalio.storage.PostaPlanPreferences;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebViewDialog extends Dialog {

    private String url;
    private String eventGuid;
    private String pushId;
    /**
     * Assigned in onCreate rather than in the constructors, so it is null until the dialog is
     * first created.
     */
    private Context context;

    public WebViewDialog(@NonNull Context context, String eventGuid, String url, String pushId) {
        super(context);
        this.eventGuid = eventGuid;
        this.url=url;
        this.pushId = pushId;
    }

    public WebViewDialog(@NonNull Context context, String eventGuid, String url) {
        super(context);
        this.eventGuid = eventGuid;
        this.url=url;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this.getContext();

        setContentView(R.layout.fragment_web_view);

        final WebView mWebView = (WebView)findViewById(R.id.web_view);

        // Loading starts before the settings below are applied.
        mWebView.loadUrl(url);
        mWebView.setInitialScale(1);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);

        // API level 19 and up renders the page on a hardware layer; older versions use a software
        // layer.
        if(Build.VERSION.SDK_INT >=19){
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }else{
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Only URLs containing this substring get the custom client; all others keep the WebView's
        // default handling.
        if(url.contains("ticketmaster")) {
            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    boolean res = false;
                    if(!url.equals("m.facebook.com")) {
                        view.loadUrl(url);
                        res = true;
                    }
                    return res;
                }
            });

            mWebView.setWebChromeClient(new WebChromeClient());
        }

        ImageView mBtnClose = (ImageView)findViewById(R.id.iv_close_btn);
        TextView mBtnGoEvent = (TextView)findViewById(R.id.btn_go_event);
        
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Treats null, the literal text "null" and an empty string alike as no event, which hides
        // the button.
        if(eventGuid!=null && !eventGuid.equals("null") && !eventGuid.equals("")) {
            mBtnGoEvent.setVisibility(View.VISIBLE);
            mBtnGoEvent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // CLEAR_TOP removes activities above an existing EventDetailParallaxActivity
                    // in the task instead of stacking another one; the name extra is sent empty.
                    getContext().startActivity(EventDetailParallaxActivity.getIntent(getContext())
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra("eventDetailGuid", eventGuid)
                            .putExtra("eventName", ""));
                }
            });
        }else{
            mBtnGoEvent.setVisibility(View.GONE);
        }
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Set on every creation, whether or not a push id was given.
        PostaPlanPreferences.setHasPendingMessages(context,true);

        // An empty id is skipped, as is null.
        if(pushId!=null && !pushId.equals("")) {
            messageHasBeenRead(pushId);
        }

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the flag on any dismissal path.
                PostaPlanPreferences.setHasPendingMessages(context,false);
            }
        });
    }

    /**
     * Fire-and-forget read report; the response is ignored and failures are only printed.
     */
    private void messageHasBeenRead(String pushID)
    {
        NotificationService sessionService = Builder.create()
                .withApiConfig(new ApiConfig())
                .buildNotificationService();
        Call<ResponseBody> callNotificationRead = sessionService.notificationRead(pushID, PostaPlanPreferences.getLoginSessionKey(getContext()));
        callNotificationRead.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the flag again on stop, using the context assigned in onCreate.
        PostaPlanPreferences.setHasPendingMessages(context,false);
    }

}
