/*
 * Shows a paged feed of event activities in a RecyclerView, with pull-to-refresh, a tab header and
 * a prompt to add friends or log in. getActivityFeed either replays the fresh cached first page or
 * fetches pages of 12 through the event service, parses them with BaseParser, and replaces or
 * extends eventActivityListFianl, which the adapter displays. The scroll listener records the list
 * position in direction and requests the next page at the bottom, with mCurrPageNo and
 * mTotalRecord gating those requests. Tapping an item opens PhotoViewActivity, and its result
 * marks a matching upload as abused in the remembered list entry.
 */
package com.veltalio.postaplan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.veltalio.adapter.ActivityRecyclerAdapter;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.listener.OnActivityClickListener;
import com.veltalio.main.BaseActivity;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.model.EventActivityDao;
import com.veltalio.model.ImageDao;
import com.veltalio.model.ImageUpload;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.AnalyticsUtils;
import com.veltalio.utils.AppSessionStore;
import com.veltalio.utils.Constants;
import com.veltalio.utils.UIUtils;
import com.veltalio.widget.TabFragment;

import java.io.IOException;
import java.util.ArrayList;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String CONST_CACHE = "CACHE_ACTIVITY_LIST";
    /**
     * Set together with currentListPosition by onActivityClickListener before PhotoViewActivity
     * opens; onActivityResult re-reads the entry at that position when the viewer returns.
     */
    protected EventActivityDao currentActiveEventActivity;
    protected int currentListPosition;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Context mContext;
    private NewActivityViewHolder mNewActivityViewHolder;
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private ArrayList<EventActivityDao> eventActivityList;
    /**
     * Total record count reported by the parser; paging stops once the shown list reaches it.
     */
    private int mTotalRecord;
    /**
     * One-based page counter; it is reset to 1 on every full refresh, and loads decide between
     * replacing and appending the list by comparing it with 1.
     */
    private int mCurrPageNo = 1;
    /**
     * List the adapter shows. After page 1 it is the same instance as eventActivityList, and later
     * pages are appended to it.
     */
    private ArrayList<EventActivityDao> eventActivityListFianl;
    private Handler mHandler = new Handler();
    private AppSessionStore appSessionStore;
    /**
     * Stops the pull-to-refresh spinner. Every load path posts it with a 300 ms delay instead of
     * calling it directly.
     */
    private final Runnable mRefreshDone = new Runnable() {
        @Override
        public void run() {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    };
    /**
     * Last scroll position class from UIUtils (TOP, BOTTOM or BOTH), written by the scroll
     * listener and read by onRefresh to choose between reloading page 1 and reloading the current
     * page.
     */
    private int direction = 0;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, ActivityActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity);
        mContext = this;
        initToolbar();
        getScreenWidthandHeight();
        // Must run before the view holder is built, because the holder passes mSwipeRefreshWidget
        // to the adapter.
        setSwipeRefreshLayout();
        setHeaderandTabs();
        mNewActivityViewHolder = new NewActivityViewHolder(findViewById(R.id.container_rl), this);
        setScrollListener();
        AnalyticsUtils.trackScreen("Activity");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_activity, menu);
        // The first load happens here with is_pull_down_to_refresh false, so a fresh cached first
        // page is used instead of the network.
        getActivityFeed(mCurrPageNo, 12, false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.item_refresh:
                // The menu refresh always restarts at page 1 and passes true so that the cache is
                // bypassed.
                mCurrPageNo = 1;
                mSwipeRefreshWidget.setRefreshing(true);
                getActivityFeed(mCurrPageNo, 12, true);
                break;
        }
        return true;
    }

    private void initToolbar() {
        try {
            // A binding failure is only printed; the null check below then skips the toolbar
            // setup.
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (toolbar != null) {
            toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
            setSupportActionBar(toolbar);
            getSupportActionBar().setIcon(R.drawable.icon_postaplan);
        }
    }

    private void setSwipeRefreshLayout() {
        mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
        mSwipeRefreshWidget.setOnRefreshListener(this);
    }

    private void setScrollListener() {
        mNewActivityViewHolder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // TOP wins when both ends are fully visible, so a list that fits on one screen
                    // never triggers a next-page request.
                    if (mNewActivityViewHolder.layoutManager.findFirstCompletelyVisibleItemPosition()
                            == 0) {
                        direction = UIUtils.TOP;
                    } else if (mNewActivityViewHolder.layoutManager.findLastCompletelyVisibleItemPosition()
                            == eventActivityListFianl.size() - 1) {
                        direction = UIUtils.BOTTOM;
                        // The next page is asked for once the current one has fully arrived.
                        if (eventActivityListFianl.size() < mTotalRecord && eventActivityListFianl.size() == mCurrPageNo * 12) {
                            getActivityFeed(++mCurrPageNo, 12, true);
                        }
                    } else {
                        direction = UIUtils.BOTH;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected void onStart() {
        super.onStart();
        // Assigns the inherited reload handler; any message it receives restarts the feed at page
        // 1 while showing the spinner, and the cache may still be used because false is passed.
        reload = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                mCurrPageNo = 1;
                mSwipeRefreshWidget.setRefreshing(true);
                getActivityFeed(mCurrPageNo, 12, false);
            }
        };
    }

    private void getScreenWidthandHeight() {
        int[] screenDetails = new int[2];
        DisplayUtil.probeScreenSize((Activity) mContext, screenDetails);
    }

    /**
     * Loads only URLs longer than one character; the two true flags ask AQuery to use its memory
     * and file caches.
     */
    public void setImageUrlView(String imgurl, ImageView imgview) {
        AQuery aq = new AQuery(mContext);
        if (imgurl != null && imgurl.length() > 1) {
            aq.id(imgview).image(imgurl, true, true);
        }
    }

    private void setHeaderandTabs() {
        TabFragment mtabFragment = (TabFragment) getSupportFragmentManager().findFragmentById(R.id.tabfragment);
        // With no FIRST_SESSION the home tab is activated and three activities are started in
        // turn, PlanActivity last; otherwise only the list tab is activated.
        if (Constants.FIRST_SESSION == null) {
            mtabFragment.activateTab(this, TabFragment.TAB_FRAGMENT.TAB_HOME);
            startActivity(ProfileActivity.getIntent(mContext));
            startActivity(TicketsActivity.getIntent(mContext));
            startActivity(PlanActivity.getIntent(mContext));
        } else {
            mtabFragment.activateTab(this, TabFragment.TAB_FRAGMENT.TAB_LIST);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_friend_activity_tv:
                // An empty login session key means no user is logged in; the pre-register screen
                // is then opened with request code 198, which onActivityResult handles.
                if (!PostaPlanPreferences.getLoginSessionKey(this).equals("")) {
                    startActivityWithAnim(FindPeopleActivity.getIntent(mContext));
                } else {
                    Intent intent = new Intent(getContext(), PreRegisterActivity.class);
                    intent.putExtra("intro_type", 1);
                    startActivityForResult(intent, 198);
                    overridePendingTransition(R.anim.slide_up_dialog, R.anim.slide_down_activity);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Constants.recreated[0] is set before recreate(), so the recreated instance's onResume
        // does not recreate again.
        if (Constants.shouldRecreate && !Constants.recreated[0]) {
            mNewActivityViewHolder.mProgress.setVisibility(View.VISIBLE);
            Constants.recreated[0] = true;
            recreate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result 150 from the image viewer carries the GUID of a media item to flag. The loop
        // returns at the first match, so super.onActivityResult is not reached for that result.
        if (requestCode == AppConstant.RES_CODE_VIEW_IMAGE
                && resultCode == 150 && data != null) {
            String MediaGuid = data.getStringExtra("MEDIA");
            currentActiveEventActivity = eventActivityListFianl.get(currentListPosition);
            for (ImageUpload eventImage : currentActiveEventActivity.ActivityUploadsList) {
                if (eventImage.MediaGUID.equalsIgnoreCase(MediaGuid)) {
                    eventImage.IsMediaAbused = true;
                    mNewActivityViewHolder.activityRecyclerAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
        // A successful pre-register result sets both shared flags and rebuilds the activity so the
        // logged-in state is loaded.
        if (requestCode == 198 && resultCode == RESULT_OK) {
            Constants.shouldRecreate = true;
            Constants.recreated[0] = true;
            mNewActivityViewHolder.mProgress.setVisibility(View.VISIBLE);
            recreate();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * PageNo picks the page to fetch, while mCurrPageNo decides whether parsed items replace the
     * list (page 1) or are appended to it.
     */
    private void getActivityFeed(int PageNo, int PageSize, boolean is_pull_down_to_refresh) {
        if (is_pull_down_to_refresh) {
            mSwipeRefreshWidget.setVisibility(View.VISIBLE);
        }

        // Use the cached feed when it is still fresh, unless the user asked for a refresh
        if (!getCache("ActivityList").equals("") && !is_pull_down_to_refresh) {
            mNewActivityViewHolder.mProgress.setVisibility(View.GONE);
            String response = getCache("ActivityList");
            mHandler.postDelayed(mRefreshDone, 300L);
            if (response != null) {
                BaseParser parser = new BaseParser();
                boolean parserVal = parser.parse(response);
                if (parserVal) {
                    mSwipeRefreshWidget.setVisibility(View.VISIBLE);
                    mNewActivityViewHolder.mNoActivityRl.setVisibility(View.GONE);
                    mTotalRecord = parser.getmTotalrecords();
                    if (mTotalRecord > 0) {
                        if (mCurrPageNo == 1) {
                            // For page 1 the parsed list becomes the shown list and is handed to
                            // the adapter.
                            eventActivityList = EventActivityDao.getList(parser.getDataArray());
                            eventActivityListFianl = eventActivityList;
                            mNewActivityViewHolder.activityRecyclerAdapter.setList(eventActivityListFianl);
                        } else {
                            eventActivityList = EventActivityDao.getList(parser.getDataArray());
                            eventActivityListFianl.addAll(eventActivityList);

                        }
                    } else {
                        setEmptyView();
                    }
                } else {
                    // A parse failure only shows the empty view on the first page; a later page
                    // keeps the items already shown.
                    if (mCurrPageNo == 1) {
                        setEmptyView();
                    }
                }
            } else {
                setEmptyView();
            }
        } else {
            // When offline, the empty view is shown and no request is made.
            if (Utility.isOnline(this)) {
                EventService eventService = Builder.create()
                        .withApiConfig(new ApiConfig())
                        .buildEventService();

                // The request is asynchronous; everything below runs in the callback after the
                // body arrives.
                eventService.getActivityString(EndpointCatalog.getActivityList(PostaPlanPreferences.getLoginSessionKey(this), PageNo, PageSize)).enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String jsonString = null;
                        try {
                            if (response.body() != null) {
                                // The body can be read only once; an IOException leaves jsonString
                                // null, which is treated like an empty response below.
                                jsonString = response.body().string();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mNewActivityViewHolder.mProgress.setVisibility(View.GONE);
                        // The raw body of page 1 goes to the cache before it is parsed, and this
                        // happens even when it is null.
                        if (PageNo == 1)
                            saveToCache("ActivityList", jsonString);
                        mHandler.postDelayed(mRefreshDone, 300L);
                        if (jsonString != null) {
                            BaseParser parser = new BaseParser();
                            boolean parserVal = parser.parse(jsonString);
                            if (parserVal) {
                                mSwipeRefreshWidget.setVisibility(View.VISIBLE);
                                mNewActivityViewHolder.mNoActivityRl.setVisibility(View.GONE);
                                mTotalRecord = parser.getmTotalrecords();
                                if (mTotalRecord > 0) {
                                    if (mCurrPageNo == 1) {
                                        eventActivityList = EventActivityDao.getList(parser.getDataArray());
                                        eventActivityListFianl = eventActivityList;
                                        mNewActivityViewHolder.activityRecyclerAdapter.setList(eventActivityListFianl);
                                    } else {
                                        eventActivityList = EventActivityDao.getList(parser.getDataArray());
                                        eventActivityListFianl.addAll(eventActivityList);
                                        mNewActivityViewHolder.activityRecyclerAdapter.setList(eventActivityListFianl);

                                    }
                                } else {
                                    setEmptyView();
                                }
                            } else {
                                if (mCurrPageNo == 1) {
                                    setEmptyView();
                                }
                                // A failed parse of a later page lets that page be requested again
                                // on the next scroll to the bottom.
                                undoPageAdvance(PageNo);
                            }
                        } else {
                            undoPageAdvance(PageNo);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        // A network failure also rolls the page counter back, stops the spinner
                        // after the delay and hides the progress bar.
                        undoPageAdvance(PageNo);
                        mHandler.postDelayed(mRefreshDone, 300L);
                        mNewActivityViewHolder.mProgress.setVisibility(View.GONE);
                    }
                });
            } else {
                setEmptyView();
            }
        }
    }

    /**
     * Steps the page counter back when a next-page load did not arrive, so the scroll check can
     * ask for that page again.
     */
    private void undoPageAdvance(int PageNo) {
        // Example: page 2 fails while mCurrPageNo is 2 and the list holds 12 items; 12 == (2 - 1)
        // * 12, so the counter drops to 1. If page 2 had already been appended (24 items), or
        // PageNo is not the current page, nothing changes.
        if (PageNo > 1 && PageNo == mCurrPageNo && eventActivityListFianl != null
                && eventActivityListFianl.size() == (PageNo - 1) * 12) {
            mCurrPageNo--;
        }
    }

    /**
     * Hides both the progress bar and the list container and shows the no-activity layout.
     */
    private void setEmptyView() {
        mNewActivityViewHolder.mProgress.setVisibility(View.GONE);
        mSwipeRefreshWidget.setVisibility(View.GONE);
        mNewActivityViewHolder.mNoActivityRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // At the top a pull reloads page 1 when Utility.ShowDialogIfOffline returns true;
        // elsewhere the current page is fetched again from the network. Either way the spinner is
        // stopped when no request is made.
        if (direction == UIUtils.TOP) {
            if (Utility.ShowDialogIfOffline(mContext)) {
                mCurrPageNo = 1;
                getActivityFeed(mCurrPageNo, 12, true);
            } else {
                mHandler.postDelayed(mRefreshDone, 300L);
            }
        } else {
            if (Utility.isOnline(mContext)) {
                getActivityFeed(mCurrPageNo, 12, true);
            } else {
                mHandler.postDelayed(mRefreshDone, 300L);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, PlanActivity is brought forward with
        // FLAG_ACTIVITY_CLEAR_TOP.
        super.onBackPressed();
        Intent i = PlanActivity.getIntent(this);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithAnim(i);
        finishActivityWithAnim();
    }

    OnActivityClickListener onActivityClickListener = new OnActivityClickListener() {

        @Override
        public void OnActivityClickListener(EventActivityDao eventDao, int type,
                                            int position) {
            currentActiveEventActivity = eventDao;
            currentListPosition = position;
            // The image list reaches PhotoViewActivity through a static field rather than the
            // intent. The type argument travels as the "position" extra, and the event GUID comes
            // from the first event, so ActivityEventsList must not be empty.
            PhotoViewActivity.eventImageList = getImageUploadList(eventDao);
            Intent i = PhotoViewActivity.getIntent(mContext).putExtra("position", type).putExtra("event", true)
                    .putExtra("eventGuid", eventDao.ActivityEventsList.get(0).eventGuid);
            startActivityForResultWithAnim(i, AppConstant.RES_CODE_VIEW_IMAGE);
        }

    };

    /**
     * Builds one ImageDao per upload; the user details come from the first ActivityUserList entry
     * and the location and event from the first ActivityEventsList entry, while each upload's
     * abused flag is copied over.
     */
    private ArrayList<ImageDao> getImageUploadList(EventActivityDao eventDao) {
        ArrayList<ImageDao> list = new ArrayList<>();
        for (int i = 0; i < eventDao.ActivityUploadsList.size(); i++) {
            list.add(new ImageDao(eventDao.ActivityUploadsList.get(i), eventDao.ActivityUploadsList.get(i).ImageCreateDate,
                    eventDao.ActivityUserList.get(0).FirstName, eventDao.ActivityUserList.get(0).UserGuid,
                    eventDao.ActivityUserList.get(0).Image, false,
                    eventDao.ActivityEventsList.get(0).eventLocationDao, eventDao.ActivityEventsList.get(0), eventDao.ActivityUploadsList.get(i).IsMediaAbused));
        }
        return list;
    }

    private void saveToCache(String cacheKey, String jsonstring) {
        // The session store is fetched lazily here and in getCache, so either method can be called
        // first.
        if (appSessionStore == null) {
            appSessionStore = AppSessionStore.getInstance(getContext());
        }
        UIUtils.saveTempCache(jsonstring, cacheKey, appSessionStore);
        // Reads the value back through getCache only for the log line, so it logs "" when the
        // saved data is not counted as fresh.
        Utility.showLog("CacheProfile", getCache(cacheKey));
    }

    /**
     * Returns "" unless the data saved under cacheKey is still fresh. Fresh data is read from the key
     * "CACHE_" + cacheKey, for example "CACHE_ActivityList".
     */
    private String getCache(String cacheKey) {
        String cache = "";
        if (appSessionStore == null) {
            appSessionStore = AppSessionStore.getInstance(getContext());
        }
        if (UIUtils.isFreshCacheData(cacheKey, appSessionStore))
            cache = appSessionStore.restore("CACHE_" + cacheKey);
        return cache;
    }

    /**
     * Holds the container's views and the adapter; it is built in onCreate after the swipe widget
     * exists and before the scroll listener is attached.
     */
    private class NewActivityViewHolder {
        private MaterialProgressBar mProgress;
        private RelativeLayout mNoActivityRl;
        private TextView mAddFriendTv;
        private View mainView;
        private RecyclerView recyclerView;
        private LinearLayoutManager layoutManager;
        private ActivityRecyclerAdapter activityRecyclerAdapter;

        NewActivityViewHolder(View view, View.OnClickListener onClickListener) {
            mProgress = (MaterialProgressBar) view.findViewById(R.id.progress);
            mNoActivityRl = (RelativeLayout) view.findViewById(R.id.no_activity_rl);
            mainView = view;
            mAddFriendTv = (TextView) view.findViewById(R.id.add_friend_activity_tv);
            // Logged-out users see a log-in label on the same view, and onClick routes them to
            // pre-registration.
            if (PostaPlanPreferences.getLoginSessionKey(ActivityActivity.this).equals("")) {
                mAddFriendTv.setText(R.string.Log_In_small);
            }
            mAddFriendTv.setOnClickListener(onClickListener);

            recyclerView = (RecyclerView) view.findViewById(R.id.generic_rv);
            // The layout manager gets the application context, while the adapter gets the activity
            // context.
            layoutManager = new LinearLayoutManager(PostaPlanApplication.getAppContext());
            recyclerView.setLayoutManager(layoutManager);
            activityRecyclerAdapter = new ActivityRecyclerAdapter(mContext, onActivityClickListener, mSwipeRefreshWidget);
            recyclerView.setAdapter(activityRecyclerAdapter);

        }
    }
}
