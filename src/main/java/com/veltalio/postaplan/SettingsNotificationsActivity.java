/*
 * Loads the user's notification settings from the server and shows them as two tappable lists, one
 * for push notifications and one for privacy settings, then sends back the items the user changed
 * when the screen stops. onCreate binds the toolbar and section containers and starts the fetch.
 * The response callback splits the returned items by their "Type" field into two static lists and
 * rebuilds both sections from them. Each row click flips its item's value between 0 and 1 and
 * toggles the item's membership in finalpushNotificationList, so that list holds the items changed
 * an odd number of times. When a login session key exists, onStop sends that list if it is not
 * empty and then starts a new one.
 */
package com.veltalio.postaplan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.UserService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.main.BaseActivity;
import com.veltalio.model.ItemValue;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.Utility;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("deprecation")
public class SettingsNotificationsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @SuppressLint("StaticFieldLeak")
    private SettingViewHolder mSettingViewHolder;
    private Context mContext;

    /**
     * Static, so they are shared by every instance of this activity; each response replaces both
     * with new lists, and the row click handlers index into whichever list is current when the row
     * is tapped.
     */
    public static ArrayList<ItemValue> pushNotificationList, privacyNotificationList;

    /**
     * Items toggled in either section since the last send, in tap order; contains and remove rely
     * on ItemValue's equals, so an item is never held twice.
     */
    public ArrayList<ItemValue> finalpushNotificationList;

    /**
     * Counts responses received. It is not a list index; the loops below declare their own i.
     * logResponseCount only logs it.
     */
    private int responseCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        mContext = this;
        initToolbar();

        // The holder looks up both section containers inside container_ll, so the content view
        // must already be set above.
        mSettingViewHolder = new SettingViewHolder(findViewById(R.id.container_ll));

        // Starts empty; row clicks add to it and remove from it, and setPushNotifications replaces
        // it after each send.
        finalpushNotificationList = new ArrayList<>();

        getPushNotification();
    }

    private void initToolbar() {
        // Binds the toolbar field; a binding failure is only printed, which leaves toolbar null so
        // the setup block below is skipped.
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (toolbar != null) {
            toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.Settings) + "");
        }
    }

    private void getPushNotification() {
        UserService userService = Builder.create()
                .withApiConfig(new ApiConfig()).buildUserService();
        // Requests the settings for the language named by the lang string resource; Retrofit on
        // Android delivers the callback on the main thread, where onResponse rebuilds the views.
        userService.getPushNotificationSettings(EndpointCatalog.getPushNotificationSettings(this, getString(R.string.lang))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Stays null when there is no body or reading it throws; it is passed to the
                // parser either way.
                String response1 = null;
                try {
                    if (response.body() != null) {
                        response1 = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Both lists are replaced before parsing, so a response that fails to parse leaves
                // both sections rebuilt empty.
                pushNotificationList = new ArrayList<>();

                privacyNotificationList = new ArrayList<>();
                BaseParser parser = new BaseParser();

                if (parser.parse(response1)) {
                    JSONArray dataArray = parser.getDataArray();


                    // An item whose "Type" is exactly the string "1" goes to the push list and any
                    // other type goes to the privacy list; an entry with no "Type" throws
                    // JSONException and is skipped without stopping the loop.
                    for (int i = 0; i < dataArray.length(); i++) {
                        try {
                            JSONObject itemObject = dataArray.getJSONObject(i);
                            if (itemObject.getString("Type").equals("1")) {
                                pushNotificationList.add(new ItemValue(itemObject));
                            } else {
                                privacyNotificationList.add(new ItemValue(itemObject));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }


                }
                // Counted for logging only; both sections are rebuilt on every response whatever
                // the count.
                responseCount++;
                logResponseCount();
                addViewsOnPushNotify();
                addViewsOnPrivacyNotify();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    private void logResponseCount() {
        // A count of 2 gets the extra log line; any other count logs only the number.
        if (responseCount == 2) {
            Utility.showLog("condition " + responseCount);
            Utility.showLog("Service Stop Self");
        } else Utility.showLog("condition " + responseCount);
    }

    private void addViewsOnPushNotify() {
        // Cleared first so a repeated response does not add a second copy of each row.
        mSettingViewHolder.mPushNotifyLl.removeAllViews();
        if (pushNotificationList != null) {
            for (int i = 0; i < pushNotificationList.size(); i++) {
                String nameNotification = "";
                if (pushNotificationList.get(i).getTitle() != null)
                    nameNotification = pushNotificationList.get(i).getTitle();

                // Entries with one of these titles are skipped. Later entries are still shown.
                if (nameNotification.contentEquals("Welcome to an event")
                        || nameNotification.contentEquals("Event cover notification"))
                    continue;

                View convertView = getLayoutInflater().inflate(R.layout.push_notification_row, null, false);
                final PushNotificationViewHolder pushNotificationViewHolder = new PushNotificationViewHolder(convertView);

                ItemValue itemValue = pushNotificationList.get(i);
                String title = itemValue.getTitle() + "";

                // The match is case-insensitive, so "Friend Is In For An Event" is shown as
                // "Friend wishes" too; only the displayed text changes, not the item.
                if (title.toLowerCase().contentEquals("friend is in for an event"))
                    title = "Friend wishes";

                pushNotificationViewHolder.mPushNotifyItemTv.setText(title);
                // A value of 1 shows the active icon; 0 or any other value shows the inactive one.
                pushNotificationViewHolder.mPushNotifyTb.setImageResource((itemValue.getValue() == 1
                        ? R.drawable.icon_btn_select_active
                        : R.drawable.icon_btn_select));
                // The tag holds the index in the full list, not the row's place on screen: if
                // index 1 is skipped, the row for index 2 is the second row shown but carries tag
                // "2".
                convertView.setTag(i + "");

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = Integer.parseInt((String) v.getTag());

                        ItemValue itemValue = pushNotificationList.get(position);
                        Utility.showLog(itemValue.getValue() + " before");

                        // Flips 0 to 1 and any other value to 0.
                        itemValue.setValue((itemValue.getValue() == 0 ? 1 : 0));
                        Utility.showLog(itemValue.getValue() + "' after ");
                        pushNotificationViewHolder.mPushNotifyTb.setImageResource((itemValue.getValue() == 1
                                ? R.drawable.icon_btn_select_active
                                : R.drawable.icon_btn_select));
                        pushNotificationList.set(position, itemValue);

                        // A second tap on the same row restores the old value and takes the item
                        // back out, so items whose net change is nothing are not sent; tapping A,
                        // then B, then A again leaves only B.
                        if (finalpushNotificationList.contains(itemValue)) {
                            finalpushNotificationList.remove(itemValue);
                        } else {
                            finalpushNotificationList.add(itemValue);
                        }
                    }
                });
                mSettingViewHolder.mPushNotifyLl.addView(convertView);
            }
        }
    }

    private void addViewsOnPrivacyNotify() {
        // Builds the privacy section the same way as the push section, using the same row layout
        // and holder class.
        mSettingViewHolder.mPrivacySettingsLl.removeAllViews();
        if (privacyNotificationList != null) {
            for (int i = 0; i < privacyNotificationList.size(); i++) {
                String nameNotification = "";
                if (privacyNotificationList.get(i).getTitle() != null)
                    nameNotification = privacyNotificationList.get(i).getTitle();

                if (nameNotification.contentEquals("Welcome to an event")
                        || nameNotification.contentEquals("Event cover notification"))
                    continue;

                View convertView = getLayoutInflater().inflate(R.layout.push_notification_row, null, false);
                final PushNotificationViewHolder pushNotificationViewHolder = new PushNotificationViewHolder(convertView);

                ItemValue itemValue = privacyNotificationList.get(i);
                String title = itemValue.getTitle() + "";

                if (title.toLowerCase().contentEquals("friend is in for an event"))
                    title = "Friend wishes";

                pushNotificationViewHolder.mPushNotifyItemTv.setText(title);
                pushNotificationViewHolder.mPushNotifyTb.setImageResource((itemValue.getValue() == 1
                        ? R.drawable.icon_btn_select_active
                        : R.drawable.icon_btn_select));
                convertView.setTag(i + "");

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = Integer.parseInt((String) v.getTag());

                        ItemValue itemValue = privacyNotificationList.get(position);
                        Utility.showLog(itemValue.getValue() + " before");

                        itemValue.setValue((itemValue.getValue() == 0 ? 1 : 0));
                        Utility.showLog(itemValue.getValue() + "' after ");
                        pushNotificationViewHolder.mPushNotifyTb.setImageResource((itemValue.getValue() == 1
                                ? R.drawable.icon_btn_select_active
                                : R.drawable.icon_btn_select));
                        privacyNotificationList.set(position, itemValue);

                        // Privacy changes go into the same list as push changes, so one send
                        // covers both sections.
                        if (finalpushNotificationList.contains(itemValue)) {
                            finalpushNotificationList.remove(itemValue);
                        } else {
                            finalpushNotificationList.add(itemValue);
                        }

                    }
                });
                mSettingViewHolder.mPrivacySettingsLl.addView(convertView);
            }
        }
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflates the login menu only to hide its action_action item; returning true still lets
        // the menu be shown.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        MenuItem menumessage = menu.findItem(R.id.action_action);
        if (menumessage != null) {
            menumessage.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes this screen, which leads to onStop and therefore to the
                // send.
                finish();
                break;
            default:
                break;
        }
        // Returns true for every item, including items not handled here.
        return true;
    }

    private class SettingViewHolder {

        private LinearLayout mPushNotifyLl, mPrivacySettingsLl;

        SettingViewHolder(View view) {
            mPushNotifyLl = view.findViewById(R.id.push_notification_ll);
            mPrivacySettingsLl = view.findViewById(R.id.privacy_notification_ll);
        }
    }

    /**
     * Views of one inflated row; a new holder for each row lets each click handler update its own
     * icon.
     */
    private class PushNotificationViewHolder {
        public RelativeLayout mContainerRl;
        private TextView mPushNotifyItemTv;
        private ImageView mPushNotifyTb;

        PushNotificationViewHolder(View view) {
            mContainerRl = view.findViewById(R.id.container_rl);
            mPushNotifyItemTv = view.findViewById(R.id.push_notify_item_tv);
            mPushNotifyTb = view.findViewById(R.id.push_notify_iv);
        }
    }

    private void setCitycheckednSave() {
        ArrayList<String> pushNotificationID = new ArrayList<>();
        // Nothing is sent when no item has been toggled since the last send.
        if (finalpushNotificationList != null && finalpushNotificationList.size() > 0) {
            Utility.showLog(pushNotificationID + "");
            setPushNotifications(finalpushNotificationList);
        }


    }

    private void setPushNotifications(ArrayList<ItemValue> pushNotificationsToSave) {


        // When offline nothing is sent and the list is kept, so the changes go out at a later
        // onStop once the device is online.
        if (Utility.isOnline(mContext)) {
            UserService userService = Builder.create()
                    .withApiConfig(new ApiConfig()).buildUserService();
            userService.getUpdatePushNotificationSettings(EndpointCatalog.getUpdatePushNotificationSettings(this, pushNotificationsToSave))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    });
            // Reset right after enqueueing, before any response arrives, so the next onStop does
            // not resend these changes.
            finalpushNotificationList = new ArrayList<>();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Changes are only sent while a login session key is stored.
        if (PostaPlanPreferences.getLoginSessionKey(this) != null) {
            setCitycheckednSave();
        }
    }
}
