/*
 * An abstract base activity that the app's screens extend. In onCreate it clears any pending push
 * notifications, stores itself in a static context shared by the helpers and starts crash
 * reporting. onStart and onStop act as a pair: onStart registers the push-update receiver and a
 * half-hour timer, and onStop removes both. onResume identifies the user to analytics, bumps the
 * rate-app counter and reports to the session endpoint. Depending on that response it may show a
 * rating dialog, a web view dialog, the rate-app dialog or a forced update prompt. The class also
 * offers helpers for animated navigation, image sharing, mail and SMS invites, image loading and
 * starting the background fetch services.
 */
package com.veltalio.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.Window;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.crashlytics.android.Crashlytics;
import com.veltalio.dialog.DialogLoadingSpinner;
import com.veltalio.dialog.DialogRateApp;
import com.veltalio.dialog.HomeRatingDialog;
import com.veltalio.dialog.WebViewDialog;
import com.veltalio.endpoints.SessionService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.model.EventModel;
import com.veltalio.postaplan.R;
import com.veltalio.push.MyGcmListenerService;
import com.veltalio.services.BackGroundDataFetchService;
import com.veltalio.services.GetLocationService;
import com.veltalio.services.NearMyLocationEventFetchService;
import com.veltalio.services.NotificationBroadcastReceiver;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.Utility;
import com.veltalio.utils.Constants;
import com.veltalio.utils.EventUtils;
import com.veltalio.utils.UIUtils;

import io.fabric.sdk.android.Fabric;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.ArrayUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Every onCreate overwrites this, so it holds the BaseActivity created most recently.
     * getContext, OpenUrlOnBrowser, the AQuery helpers and the preference reads all go through it.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    /**
     * A shared handler that the half-hour timer posts the reload runnable to. onStart and onStop
     * both remove that runnable, so no posted reload survives a restart or stop.
     */
    public static Handler reload = new Handler();
    private static final int PERMISSION_ALL = 1;
    /**
     * Built when the instance is constructed, so it gets the static context as it stood at that
     * moment, before this activity's onCreate sets it.
     */
    AQuery query = new AQuery(context);

    public static Context getContext() {
        return context;
    }

    /**
     * Starts the view intent from the static context, not from the caller. The link therefore
     * opens from whichever BaseActivity was created last.
     */
    public static void OpenUrlOnBrowser(String link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * A new timer is made on every onStart, and onStop cancels it. Each start therefore has its
     * own timer thread.
     */
    protected Timer timer;

    /**
     * Listens for the push-update broadcast between onStart and onStop. On each broadcast it calls
     * the onReceive hook, which subclasses override, and then logs the stored notification count.
     */
    NotificationBroadcastReceiver broadcastReceiver = new NotificationBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseActivity.this.onReceive();
            Utility.showLog("Total Noti:  " + PostaPlanPreferences.getNotificationCount(BaseActivity.this));
        }
    };
    private AQuery aq;
    /**
     * The permissions that onResume checks before it reads the telephony device id for analytics.
     */
    private String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    /**
     * These dialogs are kept in fields so that onDestroy can dismiss any that are still showing
     * when the activity goes away.
     */
    private HomeRatingDialog homeRatingDialog;
    private WebViewDialog webViewDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before any content view is set. Subclasses must
        // therefore call setContentView only after this super.onCreate returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        // The notification manager may be null before the push service has made any notification.
        // When it exists, the stored id is cancelled first and then every remaining notification
        // is cleared.
        if (MyGcmListenerService.mNotificationManager != null) {
            MyGcmListenerService.mNotificationManager.cancel(MyGcmListenerService.sNotificationId);
            MyGcmListenerService.mNotificationManager.cancelAll();
        }

        // Starts crash reporting for every screen, because each activity in the app passes through
        // this onCreate.
        Fabric.with(this, new Crashlytics());
    }

    /**
     * Wraps the base context with the Calligraphy wrapper so that font styling can be applied to
     * the views this activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Returns the telephony device id when phone-state permission is granted. It returns an empty
     * string when permission is missing; note that the Android id fallback below is skipped in
     * that case. If there is no telephony service, the device id is null and the fallback is used
     * instead.
     */
    @SuppressLint("HardwareIds")
    public String getUniqueDeviceId(Context context) {
        String deviceUniqueIdentifier;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
        if (null != tm) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            // The device id may be null or empty on some devices. The check that follows handles
            // both cases.
            deviceUniqueIdentifier = tm.getDeviceId();
        } else {
            deviceUniqueIdentifier = null;
        }
        // fall back to the Android id when no device id is available
        if (null == deviceUniqueIdentifier || 0 == deviceUniqueIdentifier.length()) {
            deviceUniqueIdentifier = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceUniqueIdentifier;
    }

    @Override
    protected void onStart() {
        if (MyGcmListenerService.mNotificationManager != null) {
            MyGcmListenerService.mNotificationManager.cancel(MyGcmListenerService.sNotificationId);
            MyGcmListenerService.mNotificationManager.cancelAll();
        }
        // Registered here and unregistered in onStop. The two calls must stay paired, or
        // unregistering would throw for a receiver that was never registered.
        registerReceiver(broadcastReceiver, getPushUpdateIntentFilter());
        // Drops any reload left over from an earlier start before the new timer begins posting.
        reload.removeCallbacks(runnable);
        timer = new Timer();
        // The first run comes after 1 ms and then one every 30 * 60 * 1000 = 1,800,000 ms. Each
        // run posts the reload runnable with a further half-hour delay, so the first reload
        // message arrives about 30 minutes after start.
        timer.schedule(new UpdateTimeTask(), 1, 30 * 60 * 1000);
        super.onStart();
    }

    /**
     * Builds a filter that matches broadcasts whose action is "ACTION_PUSH_UPDATED". The second
     * addAction names the same action again.
     */
    private IntentFilter getPushUpdateIntentFilter() {
        IntentFilter chatUpdatedIntent = new IntentFilter("ACTION_PUSH_UPDATED");
        chatUpdatedIntent.addAction("ACTION_PUSH_UPDATED");
        return chatUpdatedIntent;
    }

    @Override
    protected void onStop() {
        // Unregisters the receiver that onStart registered. The timer is cancelled only if it
        // exists, so a stop without a start does not fail on the timer.
        unregisterReceiver(broadcastReceiver);
        if (timer != null)
            timer.cancel();
        reload.removeCallbacks(runnable);
        super.onStop();
    }

    /**
     * Does nothing here. Subclasses override it to react to each push-update broadcast.
     */
    protected void onReceive() {
    }

    /**
     * The default back handling already finishes the activity. The helper then applies the custom
     * transition and calls finish again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivityWithAnim();
    }

    /**
     * Each navigation helper applies the same start and stop animations as the matching
     * transition, so screens move in a consistent way.
     */
    public void startActivityWithAnim(Intent i) {
        startActivity(i);
        overridePendingTransition(R.anim.activity_start, R.anim.activity_stop);
    }

    public void startActivityForResultWithAnim(Intent i, int resCode) {
        startActivityForResult(i, resCode);
        overridePendingTransition(R.anim.activity_start, R.anim.activity_stop);
    }

    public void finishActivityWithAnim() {
        overridePendingTransition(R.anim.activity_start, R.anim.activity_stop);
        finish();
    }

    /**
     * Wraps the image at the given URL as a shared file and opens a chooser. Results come back
     * under AppConstant.SHARE_EVENT. If no file can be made, the chooser still opens with no
     * stream attached.
     */
    public void imageSend(String url) {
        aq = new AQuery(context);
        File shareFile = aq.makeSharedFile(url, "event.png");
        final Intent intent = new Intent(Intent.ACTION_SEND);
        if (shareFile != null)
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Share image using"), AppConstant.SHARE_EVENT);
    }

    /**
     * Builds a mail invite whose body is joined together from string resources. The store link and
     * the other link each appear twice, and the result is parsed as HTML into styled text.
     */
    public void sendInviteByMail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.plans_invite));

        emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(getString(R.string.email_invite_1)
                + getString(R.string.email_invite_2)
                + getResources().getString(R.string.playstore_link)
                + getString(R.string.email_invite_3)
                + getResources().getString(R.string.playstore_link)
                + getString(R.string.email_invite_4)
                + getString(R.string.email_invite_5)
                + getString(R.string.appstore_link)
                + getString(R.string.email_invite_6)
                + getString(R.string.appstore_link)
                + getString(R.string.email_invite_7)));
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_mail)));
    }

    /**
     * Opens a mail chooser addressed to the feedback address. The body holds the user's stored
     * first name after some blank lines, parsed as HTML.
     */
    public void requestHelp() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"" + getResources().getString(R.string.feedback_email)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.Help));

        emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<small><p>" + "\n \n \n \n \n" + "<p>" + PostaPlanPreferences.getFirstName(context) + "<p/>"));
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_mail)));
    }


    /**
     * Works like requestHelp, but with the feedback subject and the feedback text placed before
     * the blank lines and the first name.
     */
    public void sendFeedBack() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"" + getResources().getString(R.string.feedback_email)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.FeedBack));
        emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<small><p>" + getString(R.string.feedback_text) + "\n \n \n \n \n" + "<p>" + PostaPlanPreferences.getFirstName(context) + "<p/>"));
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_mail)));
    }

    /**
     * The bare "sms:" URI carries no number, so the user picks the recipient. The text goes into
     * both sms_body and EXTRA_TEXT, so apps that read either key get the message.
     */
    public void sendInviteBySMS(Context context) {
        String sms = getString(R.string.sms_invite) + getResources().getString(R.string.playstore_link);
        Intent intentt = new Intent(Intent.ACTION_SENDTO);
        intentt.setData(Uri.parse("sms:"));
        intentt.putExtra("sms_body", sms);
        intentt.putExtra(Intent.EXTRA_TEXT, sms);
        context.startActivity(intentt);
    }

    /**
     * Setting the package limits the send intent to that one messaging app. If it is not
     * installed, startActivity throws ActivityNotFoundException, and a toast is shown instead.
     */
    public void sendInviteByWhatsapp(Context context) {
        String html = getString(R.string.whatapp_invite) + getResources().getString(R.string.playstore_link);
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, html);
        try {
            context.startActivity(whatsappIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Utility.ShowToast(getString(R.string.whatsapp_not_install), context);
        }
    }

    /**
     * Starts the three services from the given context. On Android, starting a service that is
     * already running delivers a new start command rather than creating a second instance.
     */
    public void startFetchingBackgroundData(Context mContext) {
        // The services logging out stops (Settings, LogoutBroadcastReceiver)
        mContext.startService(new Intent(mContext, BackGroundDataFetchService.class));
        mContext.startService(new Intent(mContext, NearMyLocationEventFetchService.class));
        mContext.startService(new Intent(mContext, GetLocationService.class));
    }


    /**
     * Shows a spinner and loads the image through Glide with the application context. It then
     * writes the image as a JPEG and shares it with text built from the event's title and venue.
     * The spinner is dismissed on success, on a write failure and when the load fails.
     */
    public void shareImageEventDetail(String imageUrl, final EventModel eventModel, final Context context) {
        final DialogLoadingSpinner dialogLoadingSpinner = new DialogLoadingSpinner(context);
        dialogLoadingSpinner.show();


        Glide.with(getApplicationContext()).load(imageUrl).into(new SimpleTarget<Drawable>() {


            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                Intent i = new Intent(Intent.ACTION_SEND);

                // A BitmapDrawable gives its bitmap directly; any other drawable is drawn into a
                // new bitmap.
                Bitmap icon;
                if (resource instanceof BitmapDrawable) {
                    icon = ((BitmapDrawable) resource).getBitmap();
                } else {
                    // Math.max(1, …) keeps the bitmap at least 1×1. Drawables with no intrinsic
                    // size report -1, which createBitmap would reject.
                    icon = Bitmap.createBitmap(Math.max(1, resource.getIntrinsicWidth()), Math.max(1, resource.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(icon);
                    resource.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    resource.draw(canvas);
                }

                i.setType("image/jpeg");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG quality. The whole image is held in memory
                // before it is written to disk.
                icon.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // Every share uses the same file name at the root of external storage. Each share
                // overwrites the file from the one before, because createNewFile leaves an
                // existing file and the output stream truncates it.
                File f = new File(Environment.getExternalStorageDirectory()
                        + File.separator + "photo.jpg");
                try {
                    f.createNewFile();
                    FileOutputStream fo = null;
                    fo = new FileOutputStream(f);
                    fo.write(bytes.toByteArray());
                    fo.close();
                } catch (IOException e) {
                    // If writing fails, the share is abandoned and no chooser appears.
                    e.printStackTrace();
                    dialogLoadingSpinner.dismiss();
                    return;
                }
                // The message string is formatted with the event title and venue as its two
                // arguments.
                i.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_event_image_message, eventModel.getEventTitle(), eventModel.eventVenue));
                i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
                dialogLoadingSpinner.dismiss();
                startActivity(Intent.createChooser(i, "Share Image"));
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                dialogLoadingSpinner.dismiss();
            }


        });

    }

    /**
     * Works like imageSend, but the chooser title comes from a string resource.
     */
    public void shareImage(String url) {
        aq = new AQuery(context);
        File shareFile = aq.makeSharedFile(url, "event.png");
        final Intent intent = new Intent(Intent.ACTION_SEND);
        if (shareFile != null)
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.share_image)), AppConstant.SHARE_EVENT);
    }

    /**
     * Shows the image at the URL, or the given drawable when the URL is null or shorter than two
     * characters. For example, a one-character URL gets the empty image.
     */
    public void setImageUrlView(String imageUrl, ImageView imageView, Context mContext, int emptyImageDrawable) {

        if (imageUrl != null && imageUrl.length() > 1) {
            // A file cached by AQuery is loaded straight from disk, so no network request is made.
            File cache = query.getCachedFile(imageUrl);
            if (cache != null && cache.exists()) {
                Utility.showLog("Aquery File: " + cache.getAbsoluteFile());
                query.id(imageView).image(cache, 0);
            } else {
                // The arguments turn off the memory cache and turn on the file cache, with no
                // target width and no fallback image. A later call for the same URL then finds the
                // file in the branch above.
                query.id(imageView).image(imageUrl, false, true, 0, 0);
            }

        } else {
            imageView.setImageDrawable(mContext.getResources().getDrawable(emptyImageDrawable));
        }
    }

    /**
     * Sends an empty message to the shared reload handler, which the timer task posts every half
     * hour.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            Message m = new Message();
            Bundle b = new Bundle();
            m.setData(b);
            reload.sendMessage(m);
        }
    };

    /**
     * Runs on the timer's own thread. It only schedules the runnable on the reload handler, so the
     * message itself goes through that handler.
     */
    private class UpdateTimeTask extends TimerTask {
        @Override
        public void run() {
            reload.postDelayed(runnable, 30 * 60 * 1000);
        }
    }

    /**
     * Identifies the user to analytics on every resume, bumps the rate-app counter that
     * shouldAskForRate reads, and then reports the app as active to the server.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A user who skipped login is identified by the telephony device id, and only when
        // phone-state permission is granted; otherwise this user is not identified at all. A user
        // who logged in is identified by the stored user GUID.
        if (PostaPlanPreferences.getSkipPressed(this)) {
            if (EventUtils.hasPermissions(this, PERMISSIONS)) {
                PostaPlanApplication.getMixpanel().identify(((TelephonyManager) context.getSystemService(TELEPHONY_SERVICE)).getDeviceId());
                PostaPlanApplication.getMixpanel().getPeople().identify(((TelephonyManager) context.getSystemService(TELEPHONY_SERVICE)).getDeviceId());
            }
        } else {
            PostaPlanApplication.getMixpanel().identify(PostaPlanPreferences.getUserGuid(context));
            PostaPlanApplication.getMixpanel().getPeople().identify(PostaPlanPreferences.getUserGuid(context));
        }
        PostaPlanApplication.getMixpanel().getPeople().initPushHandling("YOUR_GCM_SENDER_ID");
        Utility.showLog("BaseBecameActive", "Start");
        // The counter is raised before the session call, so its response sees the count for this
        // resume.
        UIUtils.increaseRateAppCounter(this);
        appBecameActive();
        Utility.showLog("BaseBecameActive", "Finish");

    }

    /**
     * Builds the session service and reports the login session key asynchronously. Only the
     * response codes handled below change the UI, and a failed call is only logged.
     */
    private void appBecameActive() {

        SessionService sessionService = Builder.create().withApiConfig(new ApiConfig()).buildSessionService();
        sessionService.applicationBecameActive(PostaPlanPreferences.getLoginSessionKey(this)).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                switch (response.code()) {
                    // Codes 200 and 201 fall through to 202, so all three parse the same body.
                    case 200:

                    case 201:

                    case 202:
                        try {
                            // bookingCode starts as an empty string, so the rating dialog gets ""
                            // when a transaction carries no booking code.
                            String pushId = null, transactionId = null, eventId = null, eventGuid = null, bookingCode = "", webUrl = null;
                            JSONObject data = new JSONObject(response.body().string()).getJSONObject("data");
                            // Checks in order of priority: rating notifications first, then web
                            // view notifications, then the rate-app prompt. Only the first entry
                            // of the chosen array is used. If a key is missing, a JSONException is
                            // thrown and caught below, and no dialog is shown.
                            if (data.getJSONArray("rateEventNotifications").length() > 0) {
                                JSONArray rateArray = data.getJSONArray("rateEventNotifications");
                                pushId = rateArray.getJSONObject(0).getString("PushNotificationID");
                                transactionId = rateArray.getJSONObject(0).getJSONObject("Transaction").getString("TransactionID");
                                eventId = rateArray.getJSONObject(0).getJSONObject("Event").getString("EventID");
                                eventGuid = rateArray.getJSONObject(0).getJSONObject("Event").getString("EventGUID");
                                try {
                                    bookingCode = rateArray.getJSONObject(0).getJSONObject("Transaction").getString("BookingCode");
                                } catch (Exception e) {
                                }
                            } else if (data.getJSONArray("webViewNotifications").length() > 0) {
                                // For example, if rateEventNotifications is empty and
                                // webViewNotifications holds one entry, this branch sets webUrl,
                                // eventId and pushId. The dialog below then becomes a web view
                                // dialog.
                                JSONObject webViewNotification = data.getJSONArray("webViewNotifications").getJSONObject((0));
                                webUrl = webViewNotification.getString("Url");
                                eventId = webViewNotification.getString("EventGUID");
                                pushId = webViewNotification.getString("PushNotificationID");
                            } else if (shouldAskForRate() && !PostaPlanPreferences.getRateAppSeen(context)) {
                                DialogRateApp homeRatingDialog = new DialogRateApp(BaseActivity.this);
                                homeRatingDialog.show();
                                // Marked seen as soon as it is shown, so it appears at most once
                                // per start of the app.
                                PostaPlanPreferences.setRateAppSeen(context, true);
                            }
                            // A notification dialog appears only when the user has no pending
                            // messages and a push id was found. A transaction id selects the
                            // rating dialog; otherwise a URL selects the web view dialog.
                            if (!PostaPlanPreferences.getHasPendingMessages(context) && pushId != null) {
                                if (transactionId != null) {
                                    if (!isFinishing()) {
                                        homeRatingDialog = new HomeRatingDialog(BaseActivity.this, eventGuid, eventId, transactionId, pushId, bookingCode);

                                        // The window animation is set before show so that it
                                        // applies to the dialog's entrance.
                                        homeRatingDialog.getWindow().setWindowAnimations(R.style.DialogAnimationVertical);

                                        // Checks this activity, which owns the dialog.
                                        if (!isFinishing()) {
                                            homeRatingDialog.show();
                                        }

                                        // Logs the read to analytics even when the second
                                        // finishing check stopped the dialog from showing.
                                        JSONObject props = new JSONObject();
                                        try {
                                            props.put("GUID", "" + eventId);
                                            props.put("Type", "RateNotification");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        PostaPlanApplication.getMixpanel().track("Notification Read", props);
                                    }
                                } else if (webUrl != null && !isFinishing()) {
                                    // The web view dialog takes the event GUID read earlier,
                                    // passed in the eventId slot.
                                    webViewDialog = new WebViewDialog(BaseActivity.this, eventId, webUrl, pushId);
                                    webViewDialog.getWindow().setWindowAnimations(R.style.DialogAnimationVertical);
                                    if (!isFinishing())
                                        webViewDialog.show();
                                    JSONObject props = new JSONObject();
                                    try {
                                        props.put("GUID", "" + eventId);
                                        props.put("URL", "" + webUrl);
                                        props.put("Type", "WebNotification");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    PostaPlanApplication.getMixpanel().track("Notification Read", props);
                                }
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }

                        break;

                    // Handled outside the body parsing, so no JSON is read for this code.
                    case 418:
                        // the server asks for an app update
                        new AlertDialog.Builder(BaseActivity.this)
                                .setTitle(R.string.update_available).setMessage(R.string.update_message)
                                .setCancelable(false)
                                .setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Uses the static context, not this activity, to find the
                                        // package name and to start the store intent.
                                        final String appPackageName = BaseActivity.getContext().getPackageName();
                                        try {
                                            BaseActivity.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            // If no app handles the market scheme,
                                            // ActivityNotFoundException is thrown, and the store's
                                            // web page is opened instead.
                                            BaseActivity.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                    }
                                }).show();
                        break;
                    default:
                        break;
                }
            }

            // A network failure is only logged, and no dialog is shown.
            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Dismisses any notification dialog that is still showing, since these dialogs belong to this
     * activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (homeRatingDialog != null && homeRatingDialog.isShowing()) {
            homeRatingDialog.dismiss();
        }
        if (webViewDialog != null && webViewDialog.isShowing()) {
            webViewDialog.dismiss();
        }
    }

    /**
     * Decides whether the rate-app prompt may show, based on the stored option: 0 means never, 1
     * means the stored date, and 2 means the resume counter.
     */
    private boolean shouldAskForRate() {
        boolean b = false;

        switch (PostaPlanPreferences.getRateAppOption(context)) {
            case 0:
                b = false;
                break;
            // Compares year and day of year, so the prompt shows on any resume during that day. If
            // parsing fails, rateDate keeps the current time and the check matches today.
            case 1:
                Calendar currentDate = Calendar.getInstance();
                Calendar rateDate = Calendar.getInstance();
                try {
                    rateDate.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(PostaPlanPreferences.getRateAppDate(context)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // ask only on the stored rate day
                if (currentDate.get(Calendar.YEAR) == rateDate.get(Calendar.YEAR)
                        && currentDate.get(Calendar.DAY_OF_YEAR) == rateDate.get(Calendar.DAY_OF_YEAR)) {
                    b = true;
                }
                break;
            case 2:
                // For example, a counter of 90 is not in the sequence, but 90 % 45 == 0 and 90 /
                // 45 = 2, and 2 & -2 = 2, so the result is true. A counter of 135 gives 3 & -3 =
                // 1, which is not 3, so the result is false unless 135 is in the sequence.
                int seqPos = PostaPlanPreferences.getRateAppCounter(context);
                // ask when the counter is in the sequence or is 45 times a power of two
                b = 0 != seqPos &&
                        (ArrayUtils.contains(Constants.RATE_APP_SEQUENCE, seqPos) ||
                                (0 == (seqPos % 45) && (seqPos / 45) == ((seqPos / 45) & (-(seqPos / 45)))));
                break;
            // The option is reset to 2, but b stays false for this call. The sequence rule
            // therefore takes effect from the next call on.
            default:
                // unknown option: fall back to the sequence option
                PostaPlanPreferences.setRateAppOption(context, 2);
        }
        return b;
    }

    /**
     * Tracks a share event with the venue, title, user id and event id. The language key is "es"
     * for a Spanish default locale and "en" for any other.
     */
    private void registerShareMixpanel(EventModel item) {
        String lang;
        if (Locale.getDefault().getLanguage().equals("es")) {
            lang = "es";
        } else {
            lang = "en";
        }
        JSONObject props = new JSONObject();
        try {
            props.put("Venue", "" + item.eventVenue);
            props.put("Event Name", "" + item.eventTitle);
            props.put("Language Key", "" + lang);
            props.put("user ID", PostaPlanPreferences.getUserId(context));
            props.put("event ID", Integer.toString(item.getEventId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostaPlanApplication.getMixpanel().track("Share Event", props);
    }

    /**
     * Builds the same fields as the analytics share event, with the same "es" or "en" language
     * rule, as a Bundle for the app event logger.
     */
    private void registerSharePixel(EventModel eventModel) {
        String lang;
        if (Locale.getDefault().getLanguage().equals("es")) {
            lang = "es";
        } else {
            lang = "en";
        }

        Bundle tmpBundle = new Bundle();
        tmpBundle.putString("Event ID", "" + eventModel.getEventId());
        tmpBundle.putString("Venue", "" + eventModel.eventVenue);
        tmpBundle.putString("Event Name", "" + eventModel.eventTitle);
        tmpBundle.putString("Language Key", "" + lang);

        // The event is logged under the name "Category Filter" with this share data.
        PostaPlanApplication.getAppEventLogger().logEvent("Category Filter", tmpBundle);
    }

}
