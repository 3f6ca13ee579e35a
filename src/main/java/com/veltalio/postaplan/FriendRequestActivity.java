/*
 * Two modes share one screen, chosen once in onCreate and kept in isEventMembers. mUserList is the
 * only list handed to the adapter: it is replaced as a whole, from the intent or from each reload
 * of requests, and showList updates the adapter and the title count together. The adapter calls
 * back into this screen for row taps and for accept or reject. Each answer goes through
 * answerRequest, which marks success with setResult; any failure reloads the whole list from the
 * server rather than putting the removed row back.
 */
package com.veltalio.postaplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.veltalio.adapter.FriendRequestRecyclerAdapter;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.FriendsService;
import com.veltalio.endpoints.UserService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.httpClient.parser.UserDaoParser;
import com.veltalio.listener.FriendsRequestListner;
import com.veltalio.main.BaseActivity;
import com.veltalio.model.UserBean;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.Utility;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A list of people. From an event's "more" tile (mComingFrom 520) it shows all the members the
 * event screen passes in "arrayListImage". Opened with no extras (the notifications' banner) it
 * loads the friend requests the user has received, each with accept and reject; after any answer
 * the server took, the screen returns RESULT_OK so the caller reloads. A tap on a person opens the
 * profile.
 */
public class FriendRequestActivity extends BaseActivity implements FriendRequestRecyclerAdapter.OnItemClickListener,
        FriendsRequestListner {

    /**
     * Kept for the network callbacks, where this refers to the anonymous callback rather than the
     * activity.
     */
    private Context mContext;
    private FriendRequestRecyclerAdapter mAdapter;
    /**
     * Starts empty so showList can run before any data arrives; this class only ever assigns a new
     * list to it, never appends.
     */
    private ArrayList<UserBean> mUserList = new ArrayList<>();
    /**
     * True only when COMING_FROM equals VIEW_EVENT_FRIENDs; a missing extra reads as 0 and gives
     * request mode.
     */
    private boolean isEventMembers;

    public static Intent getIntent(Context context) {
        return new Intent(context, FriendRequestActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_request);
        mContext = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        isEventMembers = getIntent().getIntExtra(AppConstant.COMING_FROM, 0) == AppConstant.VIEW_EVENT_FRIENDs;
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.friend_request_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Members get no accept / reject icons.
        mAdapter = new FriendRequestRecyclerAdapter(this, this, this, !isEventMembers);
        recyclerView.setAdapter(mAdapter);

        if (isEventMembers) {
            // A missing extra gives null, and the empty list then stays, so the title shows a
            // count of 0.
            ArrayList<UserBean> members = getIntent().getParcelableArrayListExtra(AppConstant.ARRAY_LIST_IMAGE);
            if (members != null) {
                mUserList = members;
            }
            showList();
        } else {
            // Shows the empty list and a count of 0 at once; the request below replaces both when
            // it answers.
            showList();
            getFriendRequests();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishActivityWithAnim();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showList() {
        // The title counts what is listed: 3 members picks d_Friends_join formatted with 3,
        // exactly 1 picks the singular d_Friend_join, and requests use one string for any count.
        int count = mUserList.size();
        if (isEventMembers) {
            getSupportActionBar().setTitle(String.format(getString(count == 1 ? R.string.d_Friend_join : R.string.d_Friends_join), count));
        } else {
            getSupportActionBar().setTitle(String.format(getString(R.string.d_Friend_Requests), count));
        }
        mAdapter.setList(mUserList);
    }

    /**
     * The received requests: a people search of type "Request" (AppConstant.REQUEST, beside the
     * "Friends" and "Users" searches), all on one page as FriendActivity asks for its list.
     */
    private void getFriendRequests() {
        UserService userService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();
        // The query text is empty and the page is 1; the other values go unchanged to
        // EndpointCatalog.
        userService.getSearch(EndpointCatalog.getUserSearch(this, "", AppConstant.REQUEST, 1, -1)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                UserDaoParser parser = new UserDaoParser();
                // A body that does not parse, or has no data array, changes nothing, and the list
                // already shown stays.
                if (parser.parse(Utility.readBody(response)) && parser.getDataArray() != null) {
                    JSONArray jsonArray = parser.getDataArray();
                    ArrayList<UserBean> requests = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            // An entry that is not a JSON object is logged and skipped, so the
                            // list can be shorter than the array.
                            requests.add(new UserBean(0, jsonArray.getJSONObject(i)));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    mUserList = requests;
                    showList();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // There is no retry here; the list shown before the failure stays.
                Utility.ShowDialogIfOffline(mContext);
            }
        });
    }

    @Override
    public void onItemClick(UserBean item) {
        // Opens the profile for a result under RES_CODE_SHOW_PROFILE, passing the user's guid as
        // the USERBEAN extra.
        startActivityForResultWithAnim(ProfileActivity.getIntent(mContext)
                .putExtra(AppConstant.COMING_FROM, AppConstant.SHOW_FRIEND_PROFILE)
                .putExtra(AppConstant.USERBEAN, item.getUserGuid()), AppConstant.RES_CODE_SHOW_PROFILE);
    }

    /**
     * The adapter has already taken the row out of the list; the first argument is the user's guid.
     */
    @Override
    public void onFriendRequestAccept(String userGuid, String firstName) {
        FriendsService friendsService = Builder.create().withApiConfig(new ApiConfig()).buildFriendsService();
        answerRequest(friendsService.getAcceptFriend(EndpointCatalog.getAcceptFriend(this, userGuid)), true);
    }

    @Override
    public void onFriendRequestReject(String userGuid, String firstName) {
        FriendsService friendsService = Builder.create().withApiConfig(new ApiConfig()).buildFriendsService();
        answerRequest(friendsService.getRejectFriend(EndpointCatalog.getRejectFriend(this, userGuid)), false);
    }

    private void answerRequest(Call<ResponseBody> call, final boolean accepted) {
        // Redraws the title count from the already shortened list before the server answers.
        showList();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                BaseParser parser = new BaseParser();
                // Success needs a parsed body and a response code of "200", compared without case;
                // only then is RESULT_OK set, so a screen that saw only failures returns Android's
                // default RESULT_CANCELED.
                if (parser.parse(Utility.readBody(response)) && parser.getResponseCode().equalsIgnoreCase("200")) {
                    setResult(RESULT_OK);
                    if (accepted) {
                        Utility.showCustomToast(mContext, getString(R.string.add_friend_accepted_case), false);
                    }
                } else {
                    // The server kept the request, so it is listed again.
                    getFriendRequests();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure also reloads, so the list again matches what the server holds.
                getFriendRequests();
            }
        });
    }
}
