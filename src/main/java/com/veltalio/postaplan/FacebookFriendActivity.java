/*
 * Shows which of the user's Facebook friends are registered with the app and lets the user send
 * friend requests to them. Once a Facebook access token exists, onFacebookAuthorized starts a
 * chain of asynchronous calls: getProfile, then getFacebookFriendList, then sendListtoServer,
 * which ends in setFacebookFriendList or setEmptyLayout. The callbacks share fbHashMap,
 * fbFriendList and otherContactList, and each step fills the field the next step reads. The menu
 * action sends the selected rows as one add-friend request. A select-all checkbox and the
 * adapter's checked callback keep the row selections in step with each other.
 */
package com.veltalio.postaplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltalio.adapter.FacebookFriendRecyclerAdapter;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.FriendsService;
import com.veltalio.endpoints.UserService;
import com.veltalio.facebook.FBConnectActivity;
import com.veltalio.facebook.FacebookAuthorizedListener;
import com.veltalio.facebook.FacebookProfile;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.httpClient.parser.UserDaoParser;
import com.veltalio.listener.CheckedFbUsertListener;
import com.veltalio.listener.openUserDetailListener;
import com.veltalio.main.BaseActivity;
import com.veltalio.model.UserBean;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacebookFriendActivity extends BaseActivity implements View.OnClickListener, FacebookAuthorizedListener,
        CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {
    /**
     * Used both as the Retrofit base URL for the Graph calls and as the prefix of each friend's
     * picture URL.
     */
    private static final String BASE_URL_FACEBOOK_GRAPH_API = "https://graph.facebook.com/";
    public static final String GET_MY_FRIEND_LIST = "/me/friends";
    /**
     * Keyed by Facebook id and built in getFacebookFriendList; its key set is what goes to the
     * server, so a repeated id in the Graph response is sent once and the later bean wins.
     */
    private HashMap<String, UserBean> fbHashMap;
    /**
     * Holds every Graph friend in response order, duplicates included; setFbListStatus also writes
     * into it by index.
     */
    private ArrayList<UserBean> fbFriendList;
    /**
     * Server-checked friends with FriendStatus "4" or "3"; this is the list the adapter shows, and
     * it is null until sendListtoServer gets a matching response.
     */
    private ArrayList<UserBean> otherContactList;
    private Activity mActivity;
    private FacebookFreindViewHolder friendViewHolder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Assigned in onCreateOptionsMenu and kept hidden until setFacebookFriendList has rows to act
     * on.
     */
    private MenuItem actionItem;
    private Context mContext;
    /**
     * The list passed in the adapter's last "not all checked" callback; onCheckedChanged restores
     * it on untick and clears it on tick.
     */
    protected List<UserBean> mtempFriendList;

    public static Intent getIntent(Context context) {
        return new Intent(context, FacebookFriendActivity.class);
    }

    /**
     * The view holder must exist before checkFbLogin, because the Facebook chain may start at once
     * and its callbacks write to the holder's views and adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_friend);
        mContext = this;
        initToolbar();
        friendViewHolder = new FacebookFreindViewHolder(this, findViewById(R.id.container_ll), this);
        friendViewHolder.mFriendCb.setOnCheckedChangeListener(this);
        checkFbLogin();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_login, menu);
        // Hidden at first; setFacebookFriendList makes it visible once otherContactList has
        // entries.
        actionItem = menu.findItem(R.id.action_action);
        if (actionItem != null) {
            actionItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action collects rows whose FriendStatus is "4" and whose isSelected is 1. For
        // example, A(4, selected), B(3, selected) and C(4, not selected) send only A. If the
        // adapter list is null or empty, nothing is sent and no toast appears.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_action:
                ArrayList<UserBean> selecteddContactList = new ArrayList<>();
                if (friendViewHolder.facebookFriendRecyclerAdapter.getList() != null && friendViewHolder.facebookFriendRecyclerAdapter.getList().size() > 0) {
                    for (UserBean people : friendViewHolder.facebookFriendRecyclerAdapter.getList()) {
                        if (people.FriendStatus.equalsIgnoreCase("4") && people.isSelected == 1) {
                            selecteddContactList.add(people);
                        }
                    }
                    if (selecteddContactList.size() > 0) {
                        getFriendOperationRequest(1, selecteddContactList);
                    } else {
                        Utility.showCustomToast(this, "No friends selected, nothing to do", false);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * If ButterKnife.bind throws, the stack trace is printed and toolbar stays null, so the action
     * bar setup below is skipped.
     */
    private void initToolbar() {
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
            getSupportActionBar().setTitle("" + getResources().getString(R.string.facebook));
        }
    }

    /**
     * With no stored access token, this opens FBConnectActivity with the CLOSE_AFTER_FACEBOOK_AUTH
     * extra and registers this activity as the authorization listener. With a token it calls
     * onFacebookAuthorized directly, so both paths lead into getProfile.
     */
    private void checkFbLogin() {
        mActivity = this;
        if (FBConnectActivity.getAccesstoken(this) == null) {
            Intent intent = new Intent(mActivity, FBConnectActivity.class);
            intent.putExtra("CLOSE_AFTER_FACEBOOK_AUTH", true);
            mActivity.startActivity(intent);
            FBConnectActivity.setFacebookAuthorizationListener(this);
        } else {
            onFacebookAuthorized();
        }
    }

    /**
     * The view holder routes clicks from several of its views here, but only left_ib does
     * anything; other ids fall through.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_ib:
                finish();
                break;
        }
    }

    /**
     * Only request code 1 is handled, and any other value does nothing. A parsed response with
     * code "200" shows the server message and closes the screen. Other codes, parse failures and
     * network failures give the user no feedback.
     */
    private void getFriendOperationRequest(int request, List<UserBean> friendsToAdd) {
        switch (request) {
            case 1:
                //send the request to server and get the response
                FriendsService friendsService = Builder.create().withApiConfig(new ApiConfig()).buildFriendsService();
                Call<ResponseBody> callAddMembers = friendsService.getAddFriend(EndpointCatalog.getAddFriend(this, friendsToAdd));
                callAddMembers.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String json = null;
                        try {
                            // The body can be read only once; on an empty body or an IOException,
                            // json stays null and that null is handed to the parser.
                            if (response.body() != null) json = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        BaseParser baseParser = new BaseParser();
                        if (baseParser.parse(json)) {
                            if (baseParser.getResponseCode().equalsIgnoreCase("200")) {
                                Utility.showCustomToast(FacebookFriendActivity.this, baseParser.getMessage(), false);
                                finishActivityWithAnim();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
                break;
        }
    }

    /**
     * Replaces the select-all row with the empty-state layout.
     */
    private void setEmptyLayout() {
        friendViewHolder.mLayoutCheckBoxRl.setVisibility(View.GONE);
        friendViewHolder.mLayoutContactEmptyLl.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the de-duplicated Facebook ids to the server, so their order follows HashMap iteration
     * rather than the Graph response. If there are no ids, no request is made and the UI is left
     * as it is.
     */
    private void sendListtoServer() {
        Set<String> fbIds = fbHashMap.keySet();
        ArrayList<String> fbIdList = new ArrayList<>(fbIds);
        if (fbIdList != null && fbIdList.size() > 0) {

            UserService userService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();
            Call<ResponseBody> callCheckRegisteredUsers = userService.getCheckRegisteredUsers(EndpointCatalog.getCheckRegisteredUsers(FacebookFriendActivity.this, fbIdList));
            callCheckRegisteredUsers.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String json = null;
                    try {
                        if (response.body() != null) json = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    UserDaoParser daoParser = new UserDaoParser();
                    if (daoParser.parse(json)) {
                        JSONArray jsonArray = daoParser.getDataArray();
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // Each successful response replaces the list rather than appending to
                            // it, so repeated calls do not pile up rows.
                            otherContactList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    // A row that fails to parse is logged and skipped, and the
                                    // loop goes on with the remaining rows.
                                    UserBean userBean = new UserBean(0, jsonArray.getJSONObject(i));
                                    // Only statuses "4" and "3" are kept. For example, a server
                                    // reply with statuses 1, 3, 4 and 2 gives two visible rows.
                                    if (userBean.FriendStatus.equals("4") || userBean.FriendStatus.equals("3")) {
                                        otherContactList.add(userBean);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Three cases end in the empty layout: a parse failure, an empty or
                            // missing data array, or no rows with a kept status.
                            if (otherContactList.size() > 0) {
                                setFacebookFriendList();
                            } else {
                                setEmptyLayout();
                            }
                        } else {
                            setEmptyLayout();
                        }
                    } else {
                        setEmptyLayout();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Shows the action item, hands the list to the adapter and swaps the empty view for the
     * select-all row; the size check repeats the caller's guard.
     */
    private void setFacebookFriendList() {
        if (otherContactList.size() > 0) {
            actionItem.setVisible(true);
            friendViewHolder.facebookFriendRecyclerAdapter.setList(otherContactList);
            friendViewHolder.mLayoutContactEmptyLl.setVisibility(View.GONE);
            friendViewHolder.mLayoutCheckBoxRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the Graph friends endpoint for name, id and picture using the stored access token; the
     * picture value in the reply is not read, because the URL is built from the id.
     */
    protected void getFacebookFriendList() {
        String fieldsNeeded = "name,id,picture";
        FriendsService friendsService = Builder.create().withApiConfig(new ApiConfig()).buildBaseFriendsService(BASE_URL_FACEBOOK_GRAPH_API);
        Call<ResponseBody> callFacebookFriendList = friendsService.getMyFriendsList(FBConnectActivity.getAccesstoken(this), fieldsNeeded);
        callFacebookFriendList.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String friendResponse = null;
                try {
                    if (response.body() != null) friendResponse = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                BaseParser fbFriendParser = new BaseParser();
                // The list is reset on every response before parsing, while fbHashMap is only
                // recreated when the data array has entries.
                fbFriendList = new ArrayList<>();
                try {
                    if (fbFriendParser.parse(friendResponse)) {
                        // A missing "data" key throws a JSONException that is caught below,
                        // leaving the lists empty and the layout unchanged.
                        JSONArray jsonArray = fbFriendParser.getResponseObject().getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            fbHashMap = new HashMap<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // For an id of "123", the picture URL becomes
                                // BASE_URL_FACEBOOK_GRAPH_API + "123/picture?type=large".
                                UserBean fbBean = new UserBean(jsonObject.optString("id"), jsonObject.optString("name"), BASE_URL_FACEBOOK_GRAPH_API + jsonObject.optString("id") + "/picture?type=large");
                                fbHashMap.put(fbBean.getFacebookId(), fbBean);
                                fbFriendList.add(fbBean);
                            }
                            if (fbFriendList != null && fbFriendList.size() > 0) {
                                sendListtoServer();
                            }
                        } else {
                            // An empty friend array hides the select-all row but, unlike the
                            // server-side empty cases, does not show the empty layout.
                            friendViewHolder.mLayoutCheckBoxRl.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the signed-in Facebook profile and saves it to preferences before the id check
     * below.
     */
    private void getProfile() {
        String fieldsNeeded = "id,picture,first_name,last_name,email,location,gender";
        FriendsService friendsService = Builder.create().withApiConfig(new ApiConfig()).buildBaseFriendsService(BASE_URL_FACEBOOK_GRAPH_API);
        Call<FacebookProfile> callFacebookFriendList = friendsService.getProfile(FBConnectActivity.getAccesstoken(this), fieldsNeeded);
        callFacebookFriendList.enqueue(new Callback<FacebookProfile>() {
            @Override
            public void onResponse(Call<FacebookProfile> call, Response<FacebookProfile> response) {
                if (response.body() != null) {
                    FacebookProfile mFacebookProfile = response.body();
                    if (mFacebookProfile != null) {
                        mFacebookProfile.saveFacebookProfileInPreferences(mActivity);
                        // The chain continues only when the stored Facebook id equals the profile
                        // id, ignoring case, or when the stored value is "0"; otherwise a dialog
                        // is shown and the friend list is never loaded.
                        if(PostaPlanPreferences.getFBId(FacebookFriendActivity.this).equalsIgnoreCase(mFacebookProfile.id) || PostaPlanPreferences.getFBId(FacebookFriendActivity.this).equalsIgnoreCase("0")){
                            getFacebookFriendList();
                        }else{
                            DialogUtil.showOkDialog(mActivity, R.string.app_name, R.string.not_valid_fb_user_msg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FacebookProfile> call, Throwable t) {

            }
        });
    }

    @Override
    public void onFacebookAuthorized() {
        getProfile();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticking marks every row as selected. Unticking restores the list reported by the
        // adapter callback since the last tick, or clears all selections if there is none. Either way the adapter gets
        // otherContactList again.
        if (isChecked) {
            mtempFriendList = null;
            setFbListStatus(1);
        } else {
            // The cast throws ClassCastException unless the adapter passed an ArrayList. The
            // restored list replaces otherContactList by reference, so later selection changes act
            // on the adapter's objects.
            if (mtempFriendList != null)
                otherContactList = (ArrayList<UserBean>) mtempFriendList;
            else
                setFbListStatus(0);
        }
        friendViewHolder.facebookFriendRecyclerAdapter.setList(otherContactList);
    }

    /**
     * Sets isSelected on each bean of otherContactList in place, then stores that same bean at the
     * same index in fbFriendList. ArrayList.set throws IndexOutOfBoundsException unless
     * fbFriendList has at least as many entries as otherContactList.
     */
    private void setFbListStatus(int i) {
        ArrayList<UserBean> templist = otherContactList;
        for (int j = 0; j < templist.size(); j++) {
            UserBean bean = templist.get(j);
            bean.isSelected = i;
            fbFriendList.set(j, bean);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Holds the layout's views and the recycler adapter; the select-all row starts hidden and is
     * shown only by setFacebookFriendList.
     */
    private class FacebookFreindViewHolder {
        private RelativeLayout mLayoutCheckBoxRl;
        private LinearLayout mContainerLl;
        private TextView mCheckAllTv;
        private CheckBox mFriendCb;
        private LinearLayout mLayoutContactEmptyLl;
        private ImageView mRefreshIv;
        private TextView mMessageTv;
        private TextView mRefreshTv;
        private RecyclerView mNotificationRv;
        private LinearLayoutManager layoutManager;
        private FacebookFriendRecyclerAdapter facebookFriendRecyclerAdapter;

        FacebookFreindViewHolder(FacebookFriendActivity context, View view, View.OnClickListener listener) {
            mLayoutCheckBoxRl = (RelativeLayout) view.findViewById(R.id.layout_checkbox_rl);
            mContainerLl = (LinearLayout) view.findViewById(R.id.container_ll);
            mCheckAllTv = (TextView) view.findViewById(R.id.check_all_tv);
            mFriendCb = (CheckBox) view.findViewById(R.id.friend_cb);
            mLayoutContactEmptyLl = (LinearLayout) view.findViewById(R.id.layout_contact_empty_ll);
            mRefreshIv = (ImageView) view.findViewById(R.id.refresh_iv);
            mMessageTv = (TextView) view.findViewById(R.id.message_tv);
            mRefreshTv = (TextView) view.findViewById(R.id.refresh_tv);
            mLayoutCheckBoxRl.setVisibility(View.GONE);

            mNotificationRv = (RecyclerView) view.findViewById(R.id.notification_rv);
            mNotificationRv.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(context);
            mNotificationRv.setLayoutManager(layoutManager);
            // The two listener fields below are set by field initializers, which run during
            // activity construction before onCreate, so they are non-null when the adapter
            // receives them.
            facebookFriendRecyclerAdapter = new FacebookFriendRecyclerAdapter(context, checkedFbUsertListener, userDetailListener);
            mNotificationRv.setAdapter(facebookFriendRecyclerAdapter);

            // Every one of these views routes clicks to the activity's onClick, which ignores ids
            // other than left_ib; the checkbox's tick logic comes from its separate
            // OnCheckedChangeListener.
            mContainerLl.setOnClickListener(listener);
            mCheckAllTv.setOnClickListener(listener);
            mFriendCb.setOnClickListener(listener);
            mLayoutContactEmptyLl.setOnClickListener(listener);
            mRefreshIv.setOnClickListener(listener);
            mMessageTv.setOnClickListener(listener);
            mRefreshTv.setOnClickListener(listener);
        }
    }

    /**
     * The adapter reports 1 when every row is checked, which ticks the select-all box; any other
     * value stores the adapter's list first and then unticks. That order lets onCheckedChanged
     * restore the stored list instead of clearing all rows. CompoundButton only fires the change
     * listener when the state actually changes, so a repeat value causes no reload.
     */
    CheckedFbUsertListener checkedFbUsertListener = new CheckedFbUsertListener() {
        @Override
        public void onchecked(int value, List<UserBean> mFbFriendList) {
            if (value == 1) {
                friendViewHolder.mFriendCb.setChecked(true);
            } else {
                mtempFriendList = mFbFriendList;
                friendViewHolder.mFriendCb.setChecked(false);
            }
        }
    };

    /**
     * Maps FriendStatus "4", "3", "2" and "1" to their ProfileActivity modes, and any other value
     * opens the personal-profile mode. Every branch passes the user's guid under the "userBean"
     * extra and waits for RES_CODE_SHOW_PROFILE.
     */
    openUserDetailListener userDetailListener = new openUserDetailListener() {
        @Override
        public void showUserProfile(UserBean people) {
            if (people.FriendStatus.equalsIgnoreCase("4"))
                startActivityForResultWithAnim(ProfileActivity.getIntent(mContext).putExtra("mComingFrom", AppConstant.SHOW_OTHER_VISITOR_PROFILE).putExtra("userBean", people.getUserGuid()), AppConstant.RES_CODE_SHOW_PROFILE);
            else if (people.FriendStatus.equalsIgnoreCase("3"))
                startActivityForResultWithAnim(ProfileActivity.getIntent(mContext).putExtra("mComingFrom", AppConstant.SHOW_REQUEST_PROFILE).putExtra("userBean", people.getUserGuid()), AppConstant.RES_CODE_SHOW_PROFILE);
            else if (people.FriendStatus.equalsIgnoreCase("2"))
                startActivityForResultWithAnim(ProfileActivity.getIntent(mContext).putExtra("mComingFrom", AppConstant.SHOW_PENDING_REQUEST_PROFILE).putExtra("userBean", people.getUserGuid()), AppConstant.RES_CODE_SHOW_PROFILE);
            else if (people.FriendStatus.equalsIgnoreCase("1"))
                startActivityForResultWithAnim(ProfileActivity.getIntent(mContext).putExtra("mComingFrom", AppConstant.SHOW_FRIEND_PROFILE).putExtra("userBean", people.getUserGuid()), AppConstant.RES_CODE_SHOW_PROFILE);
            else
                startActivityForResultWithAnim(ProfileActivity.getIntent(mContext).putExtra("mComingFrom", AppConstant.SHOW_PERSONAL_PROFILE).putExtra("userBean", people.getUserGuid()), AppConstant.RES_CODE_SHOW_PROFILE);
        }
    };
}
