/*
 * Handles incoming Google Cloud Messaging pushes. Each push becomes either a background service
 * start or a system notification that opens an app screen. onMessageReceived works out the message
 * text, the title and the notification type, broadcasts an update (which may carry a logout) to
 * open screens, and fires a notification-list request. It then stores the entity id in preferences
 * and sends the push to one handler based on its type. Most handlers call checkForeground: when
 * the app is on top they start CheckEventLiveAndJoinedService with the entity id, and otherwise
 * they build an Intent with extras for showNotification. Type "4" does nothing while the app is in
 * the foreground, and type "9" always posts a notification.
 */
package com.veltalio.push;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import br.com.goncalves.pugnotification.notification.Load;
import br.com.goncalves.pugnotification.notification.PugNotification;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.gcm.GcmListenerService;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.NotificationService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.postaplan.EventDetailFinalizeActivity;
import com.veltalio.postaplan.EventDetailParallaxActivity;
import com.veltalio.postaplan.PlanActivity;
import com.veltalio.postaplan.ProfileActivity;
import com.veltalio.postaplan.R;
import com.veltalio.services.CheckEventLiveAndJoinedService;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.Utility;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyGcmListenerService extends GcmListenerService {
    /**
     * Static, and reassigned on every incoming message. showNotification fetches its own local
     * manager instead of reading this field.
     */
    public static NotificationManager mNotificationManager;
    public static int sNotificationId = 101;
    public static String mMessage = "";

    /**
     * Runs once per received push, and data holds the payload keys as strings. Nothing is
     * returned: every outcome is a broadcast, a network call, a preference write, a service start
     * or a notification.
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {

        mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);


        // Together, this if/else and the nested block below give the precedence alert, then
        // message, then mp_message. The nested block only adds the mp_message fallback. If none of
        // the three is present, message stays null and showNotification leaves out the body text.
        String message;
        if (data.getString("alert") != null) {
            message = data.getString("alert");
        } else {
            message = data.getString("message");
        }

        if (data.getString("alert") == null) {
            if (data.getString("message") == null) {
                if (data.getString("mp_message") != null) {
                    message = data.getString("mp_message");
                }
            } else {
                message = data.getString("message");
            }

        } else {
            message = data.getString("alert");
        }

        // The title defaults to the app name. With an "aps" key, the title comes from its alert
        // object, and optString yields "" when title is absent. If aps is not valid JSON or alert
        // is not an object, the exception keeps the app name. Without aps, a missing title key
        // yields null, which showNotification replaces with "Plans".
        String msgTitle = getString(R.string.app_name);
        try {

            if (data.getString("aps") != null) {
                JSONObject aps = new JSONObject(data.getString("aps"));
                JSONObject jsonObject = aps.getJSONObject("alert");
                msgTitle = jsonObject.optString("title");
            } else {
                msgTitle = data.getString("title");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs for every push before dispatch, so open screens are told, and a logout flag is
        // sent, even when no notification follows.
        setNotificationBadge(data);
        // Asks for page 1 with 10 items per page. Both callbacks are empty, so the response is not
        // used here.
        getNotificationList(1, 10);


        String custom;
        custom = data.getString("custom");

        // These defaults apply only on the custom path. If custom is not valid JSON they are left
        // unchanged, so the push goes to push7 with an empty entity.
        String notifType = "7";
        String entityGUID = "";

        // A top-level EventStatus wins; the value inside custom is read only when this one is
        // null.
        String eventStatus = data.getString("EventStatus");

        // The type and entity come either from a "custom" JSON payload or from top-level keys
        if (custom != null) {
            try {
                JSONObject json = new JSONObject(custom);
                notifType = json.optString("NotificationTypeID", "7");
                entityGUID = json.optString("EntityGUID");
                if (eventStatus == null) {
                    eventStatus = json.optString("EventStatus", "");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // Without custom, both values come straight from the bundle and may be null. A null
            // type falls through to defaultPush, and a null entity becomes the text "null"
            // wherever it is concatenated with "".
            notifType = data.getString("NotificationTypeID");
            entityGUID = data.getString("EntityGUID");

        }

        // Any exception from the preference write is swallowed so that dispatch still runs.
        try {
            PostaPlanPreferences.seteventId(MyGcmListenerService.this, entityGUID);
        } catch (Exception e) {
        }

        if (notifType != null) {

            switch (notifType) {
                case "1":
                    push1FriendRequest(msgTitle, message, entityGUID);
                    break;
                case "4":

                    // locArgs arrives as array-like text. Brackets and quotes are stripped and the
                    // rest is split on commas. Example: ["3","Concert"] becomes 3,Concert and then
                    // {"3", "Concert"}. A missing value becomes "", which splits into one empty
                    // element, so the length check in push4 fails.
                    String mKey = data.getString("locKey");
                    String mArgs = data.getString("locArgs");
                    if (mArgs == null) {
                        mArgs = "";
                    }
                    mArgs = mArgs.replace("[", "");
                    mArgs = mArgs.replace("]", "");
                    mArgs = mArgs.replace("\"", "");

                    String[] aData = mArgs.split(",");

                    // Takes EntityGUID from the value parsed out of "custom" or, without it, from
                    // the top-level key.
                    push4ShareReservationAmongFriends(mKey, aData, msgTitle, message, entityGUID);

                    break;

                case "6":

                    // CategoryID is always read from the top-level bundle, even when the type came
                    // from custom.
                    push6CategoryFilter(entityGUID, data.getString("CategoryID"), msgTitle, message);

                    break;

                case "7":

                    push7(entityGUID, msgTitle, message);

                    break;

                case "8":

                    push8WebView(entityGUID, data.getString("url"), msgTitle, message);

                    break;

                case "9":

                    push9EventRate(entityGUID, data.getString("TransactionID"), msgTitle, message);

                    break;

                default:
                    defaultPush(eventStatus, entityGUID, msgTitle, message);
                    break;
            }
        } else {
            defaultPush(eventStatus, entityGUID, msgTitle, message);
        }
    }

    /**
     * Builds a notification service client and enqueues the call using the stored login session
     * key. enqueue returns at once, so push handling never waits for the server.
     */
    private void getNotificationList(int pageNumber, int pageSize) {

        NotificationService friendRequestService = Builder.create()
                .withApiConfig(new ApiConfig())
                .buildNotificationService();

        Call<ResponseBody> responseBodyCall = friendRequestService
                .getNotificationList(
                        EndpointCatalog.getNotificationList(
                                PostaPlanPreferences.getLoginSessionKey(this), pageNumber, pageSize));
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Broadcasts ACTION_PUSH_UPDATED so open screens can refresh their notification badge; a push
     * with logout "true" (and a reason) makes LogoutBroadcastReceiver end the session.
     */
    private void setNotificationBadge(Bundle data) {
        // This is logged on every push, whether or not logout is set.
        Log.d("HttpConnector", "Logout broadcasted");
        Intent intentPush = new Intent("ACTION_PUSH_UPDATED");
        // parseBoolean gives false for null or for any text other than "true" (ignoring case), so
        // a missing key sends logout false. reason may be null.
        intentPush.putExtra("logout", Boolean.parseBoolean(data.getString("logout")));
        intentPush.putExtra("reason", data.getString("reason"));
        sendBroadcast(intentPush);
    }

    /**
     * In the foreground, this only starts the check service with the entity id and posts no
     * notification. In the background, it opens ProfileActivity with mComingFrom "508" and the
     * entity id under userBean.
     */
    private void push1FriendRequest(String msgTitle, String message, String entityGUID) {
        if (checkForeground()) {
            startService(new Intent(MyGcmListenerService.this, CheckEventLiveAndJoinedService.class).putExtra("eventDetailGuid", entityGUID));
        } else {
            Intent intent1 = new Intent(this, ProfileActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("mComingFrom", "508");
            bundle.putString("userBean", "" + entityGUID);
            intent1.putExtras(bundle);
            showNotification(intent1, msgTitle, message);
        }
    }

    /**
     * Nothing happens when checkForeground is true: no service start and no notification.
     */
    private void push4ShareReservationAmongFriends(String mKey, String[] aData, String msgTitle, String message, String EntityGUID) {
        if (!checkForeground()) {
            String data = message;
            // This template needs at least two locArgs, used as the count and the event name; with
            // fewer the plain message is shown.
            if ("PushNotification.UserBoughtTicketsForEvent".equals(mKey) && aData.length > 1) {
                // Example: with args {"3","Concert"}, the text is "3x", the character with code
                // 186, a space, the user_tickets_event string, a space and "Concert".
                data = aData[0] + "x" + (char) 186 + " " + getString(R.string.user_tickets_event) + " " + aData[1];
            }
            Intent intent4 = EventDetailParallaxActivity.getIntent(this);
            Bundle bundle = new Bundle();
            bundle.putString("mComingFrom", "gcm");
            bundle.putString("eventDetailGuid", "" + EntityGUID);
            bundle.putString("eventName", "");
            intent4.putExtras(bundle);
            showNotification(intent4, msgTitle, data);
        }
    }

    /**
     * Follows the usual foreground rule. In the background, it opens PlanActivity with mComingFrom
     * "558" and a numeric category.
     */
    private void push6CategoryFilter(String entityGUID, String categoryFilterID, String msgTitle, String message) {
        if (checkForeground()) {
            startService(new Intent(MyGcmListenerService.this, CheckEventLiveAndJoinedService.class).putExtra("eventDetailGuid", entityGUID));
        } else {

            // Stays 0 when CategoryID is missing or not an integer. For example, "12" gives 12,
            // while "abc" logs the exception and keeps 0.
            int category_id = 0;
            if (categoryFilterID != null) {
                try {
                    category_id = Integer.parseInt(categoryFilterID);


                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            Intent intent6 = new Intent(this, PlanActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("mComingFrom", "558");
            bundle.putInt("category_id", category_id);
            intent6.putExtras(bundle);
            // CLEAR_TOP: if PlanActivity is already in the task, the activities above it are
            // finished and it receives this intent.
            intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            showNotification(intent6, msgTitle, message);
        }
    }

    /**
     * In the background, this opens PlanActivity with no extras. It is also the handler for the
     * default type "7".
     */
    private void push7(String entityGUID, String msgTitle, String message) {
        if (checkForeground()) {
            startService(new Intent(MyGcmListenerService.this, CheckEventLiveAndJoinedService.class).putExtra("eventDetailGuid", entityGUID));
        } else {
            Intent intent7 = new Intent(this, PlanActivity.class);
            intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            showNotification(intent7, msgTitle, message);
        }
    }

    /**
     * URL is passed as received and may be null when the push has no "url" key.
     */
    private void push8WebView(String entitiyGUID, String URL, String msgTitle, String message) {
        if (checkForeground()) {
            startService(new Intent(MyGcmListenerService.this, CheckEventLiveAndJoinedService.class).putExtra("eventDetailGuid", entitiyGUID));
        } else {
            Bundle bundle;
            bundle = new Bundle();
            bundle.putString("URL", URL);
            bundle.putString("eventDetailGuid", entitiyGUID);
            bundle.putString("mComingFrom", "gcm");

            Intent intent8 = new Intent(this, PlanActivity.class);
            intent8.putExtras(bundle);
            intent8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            showNotification(intent8, msgTitle, message);
        }
    }

    /**
     * There is no foreground check, so this notification is posted even while the app is open. The
     * pending-messages flag is cleared before the notification is built.
     */
    private void push9EventRate(String entitiyGUID, String TransactionID, String msgTitle, String message) {
        PostaPlanPreferences.setHasPendingMessages(MyGcmListenerService.this, false);

        Intent intent9 = new Intent(this, PlanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("eventDetailGuid", entitiyGUID);
        bundle.putString("transactionId", TransactionID);
        bundle.putString("mComingFrom", "gcm");
        intent9.putExtras(bundle);
        intent9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        showNotification(intent9, msgTitle, message);
    }

    /**
     * In the background, this picks the screen to open from the entity id and the event status.
     */
    private void defaultPush(String eventStatus, String entitiyGUID, String msgTitle, String message) {
        if (checkForeground()) {
            startService(new Intent(MyGcmListenerService.this, CheckEventLiveAndJoinedService.class).putExtra("eventDetailGuid", entitiyGUID));
        } else {

            Intent intent;

            if (entitiyGUID != null && !entitiyGUID.equals("")) {


                // EventStatus "1" (in any case) opens the finalize screen. Any other value,
                // including null or "", opens the parallax detail screen. A null or empty entity
                // skips both and opens PlanActivity.
                if (eventStatus != null && eventStatus.equalsIgnoreCase("1")) {

                    intent = EventDetailFinalizeActivity.getIntent(this);
                    Bundle bundle = new Bundle();
                    bundle.putString("mComingFrom", "gcm");
                    bundle.putString("eventDetailGuid", "" + entitiyGUID);
                    bundle.putString("eventName", "");
                    intent.putExtras(bundle);
                } else {

                    intent = new Intent(this, EventDetailParallaxActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("mComingFrom", "gcm");
                    bundle.putString("eventDetailGuid", "" + entitiyGUID);
                    bundle.putString("eventName", "");
                    intent.putExtras(bundle);
                }


            } else {
                intent = new Intent(this, PlanActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            showNotification(intent, msgTitle, message);
        }
    }


    /**
     * On Android O and later, both paths below run: the platform notification and the
     * PugNotification one. Below O, only the PugNotification path runs.
     */
    private void showNotification(Intent intent, String msgTitle, String message) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Uses the fixed id "channel-01" on every call, so every push on O and later shares
            // one high-importance channel.
            NotificationChannel mChannel = new NotificationChannel(
                    "channel-01", "Channel Name", importance);
            mChannel.setLightColor(Color.CYAN);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(mChannel);


            Notification.Builder mBuilder =
                    new Notification.Builder(this, "channel-01")
                            .setSmallIcon(R.drawable.ic_launcher_notification)
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                            .setColor(getColor(R.color.colorPrimary))
                            .setAutoCancel(true);

            if (msgTitle != null && msgTitle.length() > 0) {
                mBuilder.setContentTitle(msgTitle);
            } else {
                mBuilder.setContentTitle("Plans");
            }

            if (message != null && message.length() > 0) {
                mBuilder.setContentText(message);
                Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
                bigTextStyle.bigText(message);
                bigTextStyle.setSummaryText(message);
                mBuilder.setStyle(bigTextStyle);
            }

            // With request code 0 and FLAG_UPDATE_CURRENT, an existing PendingIntent that matches
            // (same target, with extras ignored in matching) is reused and its extras are
            // replaced. Notification id 1 makes each new notification replace the previous one.
            mBuilder.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            mNotificationManager.notify(1, mBuilder.build());
        }
        // Built at every SDK level. Any exception while building or showing the notification is
        // reported to Crashlytics instead of escaping onMessageReceived.
        Load pugNotification = null;
        try {
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            pugNotification = PugNotification
                    .with(this)
                    .load()
                    .smallIcon(R.drawable.ic_launcher_notification)
                    .largeIcon(R.drawable.ic_launcher)
                    .flags(Notification.DEFAULT_ALL)
                    .click(resultPendingIntent)
                    .autoCancel(true)
                    .color(R.color.background)
                    .priority(Notification.PRIORITY_HIGH);
            // Uses the same title fallback as the O path. For example, an aps alert without a
            // title gives "" here and shows "Plans".
            if (msgTitle != null && msgTitle.length() > 0) {
                pugNotification.title(msgTitle);
            } else {
                pugNotification.title("Plans");
            }

            if (message != null && message.length() > 0) {
                pugNotification.message(message);
                pugNotification.bigTextStyle(message);
            }
            pugNotification.simple()
                    .build();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Returns true when the app label of the top task equals "Postaplan" (ignoring case). Returns
     * false when no task is reported or the label differs.
     */
    protected boolean checkForeground() {
        ActivityManager.RunningTaskInfo runningTaskInfo;
        String foregroundTaskPackageName, foregroundTaskAppName;
        PackageManager pm;
        PackageInfo foregroundAppPackageInfo;


        // Starts as true, so a NameNotFoundException from the package lookup still reports the
        // foreground. Other exceptions are not caught here.
        boolean isForeground = true;
        try {
            ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

            // top running task
            List<ActivityManager.RunningTaskInfo> mTaskInfo = mActivityManager.getRunningTasks(1);
            if (mTaskInfo == null || mTaskInfo.isEmpty()) {
                return false;
            }

            runningTaskInfo = mTaskInfo.get(0);

            foregroundTaskPackageName = runningTaskInfo.topActivity.getPackageName();

            pm = getPackageManager();

            foregroundAppPackageInfo = pm.getPackageInfo(foregroundTaskPackageName, 0);

            // label of the application owning the top activity
            foregroundTaskAppName = foregroundAppPackageInfo.applicationInfo.loadLabel(pm).toString();
            Utility.showLog("ManageOnlineStatus", foregroundTaskAppName);

            //if app in foreground
            isForeground = "Postaplan".equalsIgnoreCase(foregroundTaskAppName);

            if (isForeground) {
                Log.v("checkForeground", "checkForeground   true  : " + foregroundTaskAppName);
            } else {
                Log.v("checkForeground", "checkForeground   false");
            }


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return isForeground;
    }
}
