/*
 * Shows a user's friends in a RecyclerView, loaded in pages from the user search endpoint, with
 * pull-to-refresh used both to reload and to fetch more. onCreate sets up the toolbar, the view
 * holder, the scroll listener, the swipe widget and the adapter, in that order; onStart then loads
 * page 1. The scroll listener records whether the list sits at the top, at the bottom or in
 * between, and onRefresh uses that to reload page 1 or request the next page. Each response
 * replaces or extends FriendListCollection and pushes it to the adapter through setListAdapter,
 * and a failed page request steps PAGENO back. PAGENO, mTotalRecord, direction and the two list
 * references are shared by all of these callbacks.
 */
package com.veltalio.postaplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltalio.adapter.FriendRecyclerAdapter;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.UserService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.UserDaoParser;
import com.veltalio.listener.openUserDetailListener;
import com.veltalio.main.BaseActivity;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.model.UserBean;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.Utility;
import com.veltalio.utils.UIUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private FriendViewHolder friendViewHolder;
    private Context mContext;
    private SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * Sent as the page size on every request; PAGESIZE is never reassigned in this class.
     */
    private final int DEFAULT_PAGESIZE = -1;
    private final int DEFAULT_PAGENO = 1;

    private int PAGESIZE = DEFAULT_PAGESIZE;
    /**
     * Page most recently requested: onRefresh resets it to 1 or increases it by one, and onFailure
     * steps it back.
     */
    private int PAGENO = DEFAULT_PAGENO;
    /**
     * Total record count from the last parsed response; onRefresh compares the loaded list size
     * with it to decide whether another page exists.
     */
    private int mTotalRecord;

    /**
     * Posted with a 1000 ms delay whenever onRefresh sends no request, so the pull spinner still
     * stops.
     */
    private final Runnable mRefreshDone = new Runnable() {
        @Override
        public void run() {
            mSwipeRefreshWidget.setRefreshing(false);
        }

    };
    private Handler mHandler = new Handler();

    /**
     * Set by the scroll listener to UIUtils.TOP, BOTTOM or BOTH and read by onRefresh to pick
     * between reload and next page.
     */
    private int direction = 0;
    private ArrayList<UserBean> FriendListCollection;
    /**
     * After setListAdapter this is the same list object as FriendListCollection, not a copy.
     */
    private ArrayList<UserBean> userListCollectionNEW;
    private FriendRecyclerAdapter friendRecyclerAdapter;

    private class FriendViewHolder {
        private LinearLayout mContainerLl;
        private RecyclerView mFriendListPullRv;
        private LinearLayoutManager layoutManager;

        /**
         * The layout manager gets the application context; the container's click listener only
         * matters for the left_ib case in onClick.
         */
        FriendViewHolder(View view, View.OnClickListener clickListener) {
            mContainerLl = (LinearLayout) view.findViewById(R.id.container_ll);
            mFriendListPullRv = (RecyclerView) view.findViewById(R.id.friend_list_pull);
            mFriendListPullRv.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(PostaPlanApplication.getAppContext());
            mFriendListPullRv.setLayoutManager(layoutManager);
            mContainerLl.setOnClickListener(clickListener);
        }
    }

    public static Intent getIntent(final Context context) {
        Intent intent = new Intent(context, FriendActivity.class);
        return intent;
    }

    //calling interface for opening user profile
    openUserDetailListener detailListener = new openUserDetailListener() {
        @Override
        public void showUserProfile( UserBean userBean) {
            startActivityForResultWithAnim(ProfileActivity.getIntent(mContext)
                    .putExtra("mComingFrom", AppConstant.SHOW_FRIEND_PROFILE)
                    .putExtra("userBean", userBean.getUserGuid()), AppConstant.RES_CODE_SHOW_PROFILE);

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);
        mContext = this;
        initToolbar();
        friendViewHolder = new FriendViewHolder(findViewById(R.id.container_ll), this);
        // Added before any data arrives; it reads sizes only through getDataCollection, which
        // returns an empty list while nothing is loaded.
        setScrollListener();

        /*initialize swipe screen*/
        setSwipeRefreshLayout();
        setListListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_login, menu);
        MenuItem mSaveMenu = menu.findItem(R.id.action_action);

        if (mSaveMenu != null) {
            mSaveMenu.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }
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
            getSupportActionBar().setTitle("" + getResources().getString(R.string.Friends));
        }
    }

    private void setSwipeRefreshLayout() {
        mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.color1,
                R.color.color2, R.color.color3,
                R.color.color4);
        mSwipeRefreshWidget.setOnRefreshListener(this);

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Every return to this screen reloads from page 1, which replaces any pages appended
        // before.
        PAGENO = 1;
        getFriendList(PAGENO, PAGESIZE);
        getFriendList(PAGENO, PAGESIZE);
    }
    // to know the position of scrollbar in the list
    private void setScrollListener() {
        friendViewHolder.mFriendListPullRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // TOP wins whenever item 0 is fully visible, even on a short list whose last item
                // also shows. Example with 25 items: first fully visible index 5 and last 24 gives
                // BOTTOM; last 20 gives BOTH.
                if (friendViewHolder.layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    direction = UIUtils.TOP;
                } else if (friendViewHolder.layoutManager.findLastCompletelyVisibleItemPosition() == getDataCollection().size() - 1) {
                    direction = UIUtils.BOTTOM;
                } else {
                    direction = UIUtils.BOTH;
                }
            }
        });
    }

    private void setListListener() {
        friendRecyclerAdapter = new FriendRecyclerAdapter(this, detailListener);
        friendViewHolder.mFriendListPullRv.setAdapter(friendRecyclerAdapter);
    }
    private void getFriendList(final int PageNoT, final int PageSizeT) {
        UserService userService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();
        // Search with an empty query, type "Friends" and the launching intent's "Friends" string
        // extra, for the requested page.
        Call<ResponseBody> FriendBeanResponse = userService.getSearch(EndpointCatalog.getUserSearch(this, "", "Friends", getIntent().getStringExtra("Friends"), PageNoT, PageSizeT));
        FriendBeanResponse.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stopped first so the spinner ends even when the body cannot be read or parsed.
                mSwipeRefreshWidget.setRefreshing(false);
                //getting user data
                String json = null;
                try {
                    if (response.body() != null) {
                        // Reading the body consumes it; on IOException json stays null and that
                        // null goes to the parser.
                        json = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                UserDaoParser daoParser = new UserDaoParser();
                // If parsing fails or the data array is empty, the current list and adapter are
                // left as they are.
                if (daoParser.parse(json)) {

                    JSONArray jsonArray = daoParser.getDataArray();
                    if (jsonArray != null && jsonArray.length() > 0) {
                        ArrayList<UserBean> FriendListCollectionTemp = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                // A row that fails to convert is skipped on its own; the remaining
                                // rows are kept.
                                UserBean userBean = new UserBean(0, jsonArray.getJSONObject(i));
                                FriendListCollectionTemp.add(userBean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        mTotalRecord = daoParser.getmTotalrecords();
                        if (FriendListCollectionTemp != null) {
                            // Replace or append is decided by the PageNoT that was requested; a
                            // later page is appended only while it is still the current page.
                            if (PageNoT == 1) {
                                // Example: with pages 1 to 3 loaded, a reload makes the list hold
                                // only the new page 1 rows.
                                FriendListCollection = FriendListCollectionTemp;
                            } else if (PageNoT == PAGENO && FriendListCollection != null) {
                                // A reply for a page that is no longer current, such as page 3
                                // arriving after a pull at the top reset PAGENO to 1, is dropped
                                // instead of appended.
                                FriendListCollection.addAll(FriendListCollectionTemp);

                            }
                            setListAdapter();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mSwipeRefreshWidget.setRefreshing(false);
                // Example: a failed page 3 while PAGENO is 3 sets PAGENO to 2, so the next pull at
                // the bottom asks for page 3 again. Page 1 failures and stale replies leave PAGENO
                // alone.
                if (PageNoT > 1 && PAGENO == PageNoT) {
                    PAGENO = PageNoT - 1;
                }
            }
        });
    }
    private void setListAdapter() {
        // The adapter is created in onCreate; this only rebuilds it if the field is null.
        if (friendRecyclerAdapter == null) {

            friendRecyclerAdapter = new FriendRecyclerAdapter(this, detailListener);
            friendViewHolder.mFriendListPullRv.setAdapter(friendRecyclerAdapter);
        }
        userListCollectionNEW = FriendListCollection;
        // An empty or null list is not pushed, so the adapter keeps showing its previous rows.
        if (userListCollectionNEW != null && userListCollectionNEW.size() > 0) {
            friendRecyclerAdapter.setList(userListCollectionNEW);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.left_ib:
                finish();

                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Returns the list the adapter shows, creating an empty one when nothing is loaded so the
     * scroll listener can call size(); size() - 1 is then -1.
     */
    private ArrayList<UserBean> getDataCollection() {
        if (userListCollectionNEW == null) {
            userListCollectionNEW = new ArrayList<>();
        }
        return userListCollectionNEW;
    }
    @Override
    public void onRefresh() {

        // At the top a pull reloads page 1 if ShowDialogIfOffline allows; otherwise only the
        // delayed spinner stop is posted.
        if (direction == UIUtils.TOP) {
            if (Utility.ShowDialogIfOffline(mContext)) {
                PAGENO = 1;
                getFriendList(PAGENO, PAGESIZE);
            } else {
                mHandler.postDelayed(mRefreshDone, 1000);

            }
        } else if (Utility.isOnline(mContext)) {
            // the list stays null while no friends have been loaded yet
            if (FriendListCollection != null && FriendListCollection.size() < mTotalRecord) {
                PAGENO = PAGENO + 1;
                getFriendList(PAGENO, PAGESIZE);
            } else {
                mHandler.postDelayed(mRefreshDone, 1000);
            }
        } else {
            mHandler.postDelayed(mRefreshDone, 1000);
        }
    }
}
