/*
 * Lists users who can be invited to an event and sends the ones the user picks to the server. On
 * create it reads the current members and the event guid from the launching intent, requests a
 * user list from the event-members endpoint, drops anyone already in the event, and shows the rest
 * through an adapter. The select-all checkbox and the adapter's callback keep each user's
 * isSelected flag and the checkbox in step. The right header button posts the selected users, and
 * a 200 response shows a dialog whose OK button closes the screen.
 */
package com.veltalio.postaplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltalio.adapter.InviteFriendAdapter;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.handler.HeaderLayout;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.httpClient.parser.UserDaoParser;
import com.veltalio.listener.CheckedFbUsertListener;
import com.veltalio.main.BaseActivity;
import com.veltalio.model.UserBean;
import com.veltalio.utility.DialogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteFriendOnEventActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    private Context mContext;
    private ArrayList<UserBean> FriendListCollection;
    private ArrayList<UserBean> eventMembers;
    private ArrayList<UserBean> FinalMembersCollection;
    private HeaderLayout mHeaderLayout;
    private FacebookFreindViewHolder friendViewHolder;
    private List<UserBean> mtempFriendList;
    private String mEventGuid;

    /**
     * Builds only the bare intent; getEventMembers reads the extras "1" (a serialized UserBean
     * list) and "eventGuid", so callers add them to the returned intent.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, InviteFriendOnEventActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_freind_on_event);
        mContext = InviteFriendOnEventActivity.this;
        setHeader();
        // Must run before getFriendList, because the request URL is built from mEventGuid.
        getEventMembers();
        // The view holder is created after this call, which is fine because Retrofit on Android
        // delivers enqueue callbacks on the main thread, so the response cannot be handled before
        // onCreate returns.
        getFriendList(1, -1);
        friendViewHolder = new FacebookFreindViewHolder(findViewById(R.id.container_ll), this);
        // Toggling the checkbox runs onCheckedChanged, which marks every listed user selected or
        // unselected.
        friendViewHolder.mFriendCb.setOnCheckedChangeListener(this);
    }

    private void getEventMembers() {
        Intent data = getIntent();
        eventMembers = (ArrayList<UserBean>) data.getSerializableExtra("1");
        mEventGuid = data.getStringExtra("eventGuid");
    }

    private void setHeader() {
        mHeaderLayout = new HeaderLayout(findViewById(R.id.header_rl));
        mHeaderLayout.setBackGroundColor(getResources().getColor(R.color.LtGreen));
        mHeaderLayout.setHeaderWithRightHasIcon(R.drawable.ic_close_white, R.string.Invite_Friends_small, 0);
        mHeaderLayout.setListener(this, this);
    }

    private void getFriendList(int pageNo, int pageSize) {
        EventService eventService = Builder.create().withApiConfig(new ApiConfig()).buildEventService();
        eventService.getEventMembers(EndpointCatalog.getEventMembers(InviteFriendOnEventActivity.this, mEventGuid, pageNo, pageSize, "")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                // A null body or a failed call leaves the screen in its initial empty state; if
                // reading the body throws, json stays null and goes to the parser as is.
                if (response.body() == null) {
                    return;
                }
                try {
                    json = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                UserDaoParser daoParser = new UserDaoParser();
                if (daoParser.parse(json)) {
                    JSONArray jsonArray = daoParser.getDataArray();
                    if (jsonArray != null && jsonArray.length() > 0) {
                        // The collection is replaced only when the array has entries, and an entry
                        // that fails to parse is skipped rather than aborting the loop, so one bad
                        // record still leaves the others listed.
                        FriendListCollection = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                UserBean userBean = new UserBean(0, jsonArray.getJSONObject(i));
                                FriendListCollection.add(userBean);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        compareBothList();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {

        // The view holder also routes its other views here; their ids fall through to default and
        // do nothing.
        switch (v.getId()) {
            case R.id.left_ib:
                // Closing with the left button reports RESULT_OK whether or not anyone was
                // invited.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.right_ib:

                ArrayList<UserBean> selecteddContactList = new ArrayList<>();
                if (friendViewHolder.inviteFriendAdapter.getList() != null && friendViewHolder.inviteFriendAdapter.getList().size() > 0) {

                    for (UserBean people : friendViewHolder.inviteFriendAdapter.getList()) {
                        // Only users flagged 1 by the adapter or the select-all box are sent; when
                        // none are flagged, no request is made.
                        if (people.isSelected == 1) {
                            selecteddContactList.add(people);
                        }
                    }

                    if (selecteddContactList != null && selecteddContactList.size() > 0) {
                        getFriendOperationRequest(mEventGuid, selecteddContactList);
                    }
                }
                break;

            default:
                break;
        }
    }

    private void getFriendOperationRequest(String eventGuid, ArrayList<UserBean> selectedContacts) {
        EventService eventService = Builder.create().withApiConfig(new ApiConfig()).buildEventService();
        eventService.getInviteEventUsers(EndpointCatalog.getInviteEventUsers(InviteFriendOnEventActivity.this, selectedContacts, eventGuid)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                if (response.body() == null) {
                    return;
                }
                try {
                    json = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                BaseParser parser = new BaseParser();
                if (parser.parse(json)) {
                    // The response code is compared as a string, ignoring case; any other code, or
                    // a failed call, leaves the screen open with no dialog.
                    if (parser.getResponseCode().equalsIgnoreCase("200")) {

                        DialogUtil.showOkDialog(mContext, getString(R.string.invite_friends_success), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finishActivityWithAnim();
                            }
                        });
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    // Shows only friends who are not already members of the event.
    private void compareBothList() {

        // Removal matches on UserBean equals and hashCode. For example, friends A, B, C with
        // member B leaves A and C. The HashSet does not keep the server's order, so the list may
        // appear in a different order.
        HashSet set = new HashSet(FriendListCollection);
        if (eventMembers != null && eventMembers.size() > 0) {
            HashSet eventMembersSet = new HashSet(eventMembers);
            set.removeAll(eventMembersSet);
        }

        FinalMembersCollection = new ArrayList<UserBean>(set);

        // With nothing left to invite, the checkbox row stays hidden, the empty layout stays
        // visible, and the header keeps the 0 right icon set in setHeader, so no invite button is
        // shown.
        if (!FinalMembersCollection.isEmpty()) {
            mHeaderLayout.setHeaderWithRightHasIcon(R.drawable.ic_close_white, R.string.Invite_Friends_small, R.drawable.icon_arrow_right);
            friendViewHolder.mLayoutCheckBoxRl.setVisibility(View.VISIBLE);
            friendViewHolder.mLayoutContactEmptyLl.setVisibility(View.GONE);
            friendViewHolder.inviteFriendAdapter.setList(FinalMembersCollection);
        }
    }

    /**
     * Binds the list screen's views and owns the adapter. The checkbox row starts hidden until
     * compareBothList finds users to invite. Every view's clicks go to the listener passed in,
     * here the activity.
     */
    private class FacebookFreindViewHolder {
        private RelativeLayout mLayoutCheckBoxRl;
        private LinearLayout mContainerLl;
        private TextView mCheckAllTv;
        private CheckBox mFriendCb;
        private ListView mContactListLv;
        private LinearLayout mLayoutContactEmptyLl;
        private ImageView mRefreshIv;
        private TextView mMessageTv;
        private TextView mRefreshTv;
        private InviteFriendAdapter inviteFriendAdapter;


        FacebookFreindViewHolder(View view, View.OnClickListener listener) {
            mLayoutCheckBoxRl = (RelativeLayout) view.findViewById(R.id.layout_checkbox_rl);
            mContainerLl = (LinearLayout) view.findViewById(R.id.container_ll);
            mCheckAllTv = (TextView) view.findViewById(R.id.check_all_tv);
            mFriendCb = (CheckBox) view.findViewById(R.id.friend_cb);
            mContactListLv = (ListView) view.findViewById(R.id.contact_list_lv);
            mLayoutContactEmptyLl = (LinearLayout) view.findViewById(R.id.layout_contact_empty_ll);
            mRefreshIv = (ImageView) view.findViewById(R.id.refresh_iv);
            mMessageTv = (TextView) view.findViewById(R.id.message_tv);
            mRefreshTv = (TextView) view.findViewById(R.id.refresh_tv);

            mLayoutCheckBoxRl.setVisibility(View.GONE);
            // checkedFbUsertListener is an instance field, so it is already set when onCreate
            // builds this holder.
            inviteFriendAdapter = new InviteFriendAdapter(mContext, checkedFbUsertListener);
            mContactListLv.setAdapter(inviteFriendAdapter);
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
     * Value 1 ticks the select-all box, which runs onCheckedChanged and marks everyone selected.
     * Any other value stores the adapter's list in mtempFriendList before unticking, so
     * onCheckedChanged keeps the per-row choices instead of clearing them all. If the box was
     * already unticked, CompoundButton fires no change event, and the field is simply cleared
     * afterwards.
     */
    CheckedFbUsertListener checkedFbUsertListener = new CheckedFbUsertListener() {
        @Override
        public void onchecked(int value, List<UserBean> mFbFriendList) {
            if (value == 1) {
                friendViewHolder.mFriendCb.setChecked(true);
            } else {
                mtempFriendList = mFbFriendList;
                friendViewHolder.mFriendCb.setChecked(false);
                mtempFriendList = null;

            }
        }


    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticked selects everyone. Unticked with no stored list means the user cleared the box, so
        // everyone is unselected. Unticked with a stored list means the adapter reported a row
        // change, so that list is adopted as is and the stored list is cleared.
        if (isChecked) {
            setFbListStatus(1, FinalMembersCollection);
        } else {

            if (mtempFriendList == null) {
                setFbListStatus(0, FinalMembersCollection);
            } else {
                setFbListStatus(mtempFriendList);
                mtempFriendList = null;
            }
        }
        // Pushing the list back to the adapter is needed after every branch so the rows redraw
        // with the new flags.
        friendViewHolder.inviteFriendAdapter.setList(FinalMembersCollection);
    }


    private void setFbListStatus(List<UserBean> friendList) {
        // The cast requires the adapter's list to be an ArrayList.
        FinalMembersCollection = (ArrayList<UserBean>) friendList;
    }

    private void setFbListStatus(int status, List<UserBean> friendList) {
        ArrayList<UserBean> templist = (ArrayList<UserBean>) friendList;
        // The list passed in is FinalMembersCollection itself, so each set writes the same bean
        // back at its own index. For example, status 0 over three users sets all three flags to 0.
        for (int j = 0; j < templist.size(); j++) {
            UserBean bean = templist.get(j);
            bean.isSelected = status;
            FinalMembersCollection.set(j, bean);
        }
    }

}
