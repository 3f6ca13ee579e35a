/*
 * Shows a paged feed of activity entries from the server in an ActivityAdapter, with a
 * swipe-refresh layout that reloads page 1 when pulled at the top and loads the next page when
 * pulled at the bottom. Page 1 may be served from the fresh cache entry "ActivityList" instead of
 * the network, and every page 1 network response is written back to that entry. mCurrPageNo is the
 * shared page cursor: responses for any other page are dropped, and failures roll the cursor back.
 * Tapping an entry's image opens PhotoViewActivity; a result code of 150 carrying a media GUID
 * marks that upload as abused. The header's refresh icon also reloads page 1.
 */
package com.veltalio.postaplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.veltalio.adapter.ActivityAdapter;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.handler.HeaderLayout;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.listener.OnActivityClickListener;
import com.veltalio.main.BaseActivity;
import com.veltalio.model.EventActivityDao;
import com.veltalio.model.ImageDao;
import com.veltalio.model.ImageUpload;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.AppSessionStore;
import com.veltalio.utils.UIUtils;
import com.veltalio.widget.TabFragment;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class NewActivityActivity extends BaseActivity implements
        View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {
    private Context mContext;
    private NewActivityViewHolder newActivityViewHolder;
    /**
     * The page most recently requested. It starts at 1, a bottom swipe raises it, a top swipe or
     * the header refresh resets it to 1, and a failed later page lowers it again.
     */
    private int mCurrPageNo = 1;
    /**
     * The list object is handed to the adapter through seList, and later pages are appended to the
     * same object, so notifyDataSetChanged is enough to show them. It stays null until a page 1
     * result with records arrives.
     */
    private ArrayList<EventActivityDao> eventActivityListFianl;
    private HeaderLayout mHeaderLayout;
    private AppSessionStore appSessionStore;
    private SwipyRefreshLayout mSwipeRefreshWidget;
    private Handler mHandler = new Handler();
    /**
     * Set when an entry's image is tapped; onActivityResult uses currentListPosition to find the
     * entry again.
     */
    protected EventActivityDao currentActiveEventActivity;
    protected int currentListPosition;


    public static Intent getIntent(Context context) {
        return new Intent(context, NewActivityActivity.class);
    }

    /**
     * Stops the swipe spinner. It is posted 1000 ms after a successful load and at once after a
     * failure.
     */
    private final Runnable mRefreshDone = new Runnable() {
        @Override
        public void run() {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity);

        mContext = this;
        getScreenWidthandHeight();
        setSwipeRefreshLayout();
        newActivityViewHolder = new NewActivityViewHolder(
                findViewById(R.id.container_rl), this);
        // A view's postDelayed queued before the view is attached runs only after attachment,
        // which comes after onStart has created mHeaderLayout, and the result handling calls
        // mHeaderLayout.setProgress. Pages hold 12 entries.
        findViewById(R.id.container_rl).postDelayed(new Runnable() {
            @Override
            public void run() {
                getEventActivity(mCurrPageNo, 12);
            }
        }, 50);
    }

    private void setSwipeRefreshLayout() {
        mSwipeRefreshWidget = (SwipyRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorScheme(R.color.color1, R.color.color2,
                R.color.color3, R.color.color4);
        mSwipeRefreshWidget.setOnRefreshListener(this);
        // BOTH enables pull-to-refresh at the top and load-more at the bottom; after each load it
        // is narrowed to TOP once every record is in the list.
        mSwipeRefreshWidget.setDirection(SwipyRefreshLayoutDirection.BOTH);
    }

    private void getEventActivity(final int PageNo, final int PageSize) {
        // Later pages, and page 1 with an empty result from getCache, lead to a network request.
        // Fresh cached text is parsed in place of a response, and PageNo and PageSize are not
        // used on that path.
        String activityCache = getCache("ActivityList");
        if (PageNo != 1 || activityCache.equals("")) {
            EventService eventService = Builder.create()
                    .withApiConfig(new ApiConfig()).buildEventService();
            eventService.getActivityString(
                    EndpointCatalog.getActivityList(
                            PostaPlanPreferences
                                    .getLoginSessionKey(NewActivityActivity.this),
                            PageNo, PageSize)).enqueue(
                    new retrofit2.Callback<ResponseBody>() {

                        @Override
                        public void onResponse(Call<ResponseBody> call,
                                               Response<ResponseBody> response) {
                            // Drops stale responses. For example, a bottom swipe requests page 2
                            // (mCurrPageNo 2), then a top swipe resets mCurrPageNo to 1; when page
                            // 2 arrives, 2 != 1, so its body is closed to release the connection
                            // and ignored. After this check, PageNo and mCurrPageNo are equal.
                            if (PageNo != mCurrPageNo) {
                                if (response.body() != null)
                                    response.body().close();
                                return;
                            }
                            String mResponeString = null;
                            try {
                                if (response.body() != null)
                                    mResponeString = response.body().string();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // A missing body or a read error is handled the same way as a network
                            // failure, including rolling back the page cursor.
                            if (mResponeString == null) {
                                onActivityListFailed(PageNo);
                                return;
                            }
                            // The cache key holds page 1 only.
                            if (PageNo == 1)
                                saveToCache("ActivityList", mResponeString);
                            // The header spinner stops at once, while the swipe spinner stops 1
                            // second later.
                            mHeaderLayout.setProgress(false);
                            mHandler.postDelayed(mRefreshDone, 1000);
                            BaseParser parser = new BaseParser();
                            if (parser.parse(mResponeString)) {
                                mSwipeRefreshWidget.setVisibility(View.VISIBLE);
                                newActivityViewHolder.mNoActivityRl.setVisibility(View.GONE);
                                int mTotalRecord = parser.getmTotalrecords();
                                // Page 1 replaces the adapter's list; any later page is appended
                                // to the existing list.
                                if (mTotalRecord > 0) {
                                    if (mCurrPageNo == 1) {
                                        ArrayList<EventActivityDao> mlist = EventActivityDao
                                                .getList(parser.getDataArray());
                                        eventActivityListFianl = mlist;
                                        newActivityViewHolder.activityAdapter
                                                .seList(eventActivityListFianl);
                                    } else {
                                        ArrayList<EventActivityDao> mlist = EventActivityDao
                                                .getList(parser.getDataArray());
                                        eventActivityListFianl.addAll(mlist);
                                        newActivityViewHolder.activityAdapter.notifyDataSetChanged();
                                    }

                                    // Load-more stays possible until the list holds the server's
                                    // total. For example, with 30 records and pages of 12: after
                                    // page 2 the list has 24, so the direction stays BOTH; after
                                    // page 3 it has 30, so only TOP remains.
                                    if (mTotalRecord == eventActivityListFianl.size()) {
                                        mSwipeRefreshWidget
                                                .setDirection(SwipyRefreshLayoutDirection.TOP);
                                    } else
                                        mSwipeRefreshWidget
                                                .setDirection(SwipyRefreshLayoutDirection.BOTH);
                                } else {
                                    // A total of zero shows the empty view even when it comes from
                                    // a later page.
                                    setEmptyView();
                                }
                            } else {
                                // A parse failure on a later page leaves the entries already shown
                                // untouched.
                                if (mCurrPageNo == 1) {
                                    setEmptyView();
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            onActivityListFailed(PageNo);
                        }
                    });
        } else {

            // The cache is read again here, and the text goes through the same parsing and view
            // updates as the network path. This branch runs only for PageNo 1, so it normally
            // takes the replace case.
            String activityListString = getCache("ActivityList");
            mHeaderLayout.setProgress(false);
            mHandler.postDelayed(mRefreshDone, 1000);
            BaseParser parser = new BaseParser();
            if (parser.parse(activityListString)) {
                mSwipeRefreshWidget.setVisibility(View.VISIBLE);
                newActivityViewHolder.mNoActivityRl.setVisibility(View.GONE);
                int mTotalRecord = parser.getmTotalrecords();
                if (mTotalRecord > 0) {
                    if (mCurrPageNo == 1) {
                        ArrayList<EventActivityDao> mlist = EventActivityDao
                                .getList(parser.getDataArray());
                        eventActivityListFianl = mlist;
                        newActivityViewHolder.activityAdapter
                                .seList(eventActivityListFianl);
                    } else {
                        ArrayList<EventActivityDao> mlist = EventActivityDao
                                .getList(parser.getDataArray());
                        eventActivityListFianl.addAll(mlist);
                    }

                    if (mTotalRecord == eventActivityListFianl.size()) {
                        mSwipeRefreshWidget
                                .setDirection(SwipyRefreshLayoutDirection.TOP);
                    } else
                        mSwipeRefreshWidget
                                .setDirection(SwipyRefreshLayoutDirection.BOTH);
                } else {
                    setEmptyView();
                }
            } else {
                if (mCurrPageNo == 1) {
                    setEmptyView();
                }
            }
        }
    }

    private void getScreenWidthandHeight() {
        int[] imageSize = new int[2];
        DisplayUtil.probeScreenSize((Activity) mContext, imageSize);
    }

    /**
     * Paths of length 0 or 1, and null, are skipped. Otherwise AQuery loads the image into
     * imageView with both memory and file caching enabled.
     */
    public void setImageUrlView(String imagePath, ImageView imageView) {

        AQuery agentAQuery = new AQuery(mContext);

        if (imagePath != null && imagePath.length() > 1)
            agentAQuery.id(imageView).image(imagePath, true, true);
    }

    @Override
    protected void onStart() {

        // The header and tab bar are rebuilt on every start, so mHeaderLayout is replaced by a new
        // handler over the same header view each time.
        setHeaderandTabs();
        super.onStart();
    }

    private void setHeaderandTabs() {
        TabFragment mtabFragment = (TabFragment) getSupportFragmentManager()
                .findFragmentById(R.id.tabfragment);
        mtabFragment.activateTab(this, TabFragment.TAB_FRAGMENT.TAB_LIST);
        mHeaderLayout = new HeaderLayout(findViewById(R.id.header_rl));
        mHeaderLayout.setBackGroundColor(getResources().getColor(
                R.color.LtGreen));
        mHeaderLayout.setHeaderWithRightHasIcon(0, R.string.Activity,
                R.drawable.ic_refresh);
        // With no left listener, only the right icon acts: it shows progress, resets to page 1 and
        // fetches, and a fresh cache entry may answer the request without the network.
        mHeaderLayout.setListener(null, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mHeaderLayout.setProgress(true);
                mCurrPageNo = 1;
                getEventActivity(mCurrPageNo, 12);
            }
        });
        TextView m = mHeaderLayout.getTitleText();

        // The title is centred vertically, placed to the right of left_ib_click, and given a left
        // margin of 50 pixels, since setMargins takes pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams
                .addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.left_ib_click);
        layoutParams.setMargins(50, 0, 0, 0);
        m.setLayoutParams(layoutParams);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_friend_activity_tv:
                // An empty session key means no login, so the user is sent to PreRegisterActivity
                // with a slide-up animation instead of FindPeopleActivity.
                if (!PostaPlanPreferences.getLoginSessionKey(NewActivityActivity.this).equals(""))
                    startActivityWithAnim(FindPeopleActivity.getIntent(mContext));
                else {
                    startActivity(new Intent(getContext(), PreRegisterActivity.class));
                    overridePendingTransition(R.anim.slide_up_dialog, R.anim.slide_down_activity);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Holds the empty-state views and the feed adapter. The empty-state text becomes a log-in
     * prompt when there is no session key, and its clicks go to the activity's onClick.
     */
    private class NewActivityViewHolder {
        private ActivityAdapter activityAdapter;
        private RelativeLayout mNoActivityRl;
        private TextView mAddFriendTv;

        NewActivityViewHolder(View currentView, View.OnClickListener mOnClickListener) {
            mNoActivityRl = (RelativeLayout) currentView
                    .findViewById(R.id.no_activity_rl);
            mAddFriendTv = (TextView) currentView
                    .findViewById(R.id.add_friend_activity_tv);
            if (PostaPlanPreferences.getLoginSessionKey(NewActivityActivity.this).equals("")) {
                mAddFriendTv.setText(R.string.Log_In_small);
            }
            mAddFriendTv.setOnClickListener(mOnClickListener);
            activityAdapter = new ActivityAdapter(mContext, onActivityClickListener);
        }

    }

    /**
     * Remembers the tapped entry and its list position, then hands the entry's images to
     * PhotoViewActivity through its static eventImageList. The intent carries the tapped image
     * index, an event flag, and the GUID of the entry's first event, so ActivityEventsList must
     * not be empty.
     */
    OnActivityClickListener onActivityClickListener = new OnActivityClickListener() {

        @Override
        public void OnActivityClickListener(EventActivityDao activity, int position,
                                            int mListPosition) {

            currentActiveEventActivity = activity;
            currentListPosition = mListPosition;
            PhotoViewActivity.eventImageList = getImageUploadList(activity);
            Intent mIntent = PhotoViewActivity
                    .getIntent(mContext)
                    .putExtra("position", position)
                    .putExtra("event", true)
                    .putExtra("eventGuid",
                            activity.ActivityEventsList.get(0).eventGuid);
            startActivityForResultWithAnim(mIntent, AppConstant.RES_CODE_VIEW_IMAGE);
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Flag the media reported in the photo viewer as abused
        if (requestCode == AppConstant.RES_CODE_VIEW_IMAGE && resultCode == 150 && data != null) {
            String MediaGuid = data.getStringExtra("MEDIA");

            // The entry is fetched again from the list by its stored position. The first upload
            // whose MediaGUID matches case-insensitively is flagged, the adapter is refreshed, and
            // the method returns without calling super. With no match, it falls through to super.
            currentActiveEventActivity = eventActivityListFianl.get(currentListPosition);
            for (ImageUpload eventImageDao : currentActiveEventActivity.ActivityUploadsList) {
                if (eventImageDao.MediaGUID.equalsIgnoreCase(MediaGuid)) {
                    eventImageDao.IsMediaAbused = true;
                    newActivityViewHolder.activityAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Builds one ImageDao per upload, each carrying the first user's name, GUID and image and the
     * first event with its location, plus the upload's abused flag. For example, three uploads
     * give three ImageDao objects that share user 0's details, so these lists must be non-empty
     * whenever uploads exist.
     */
    private ArrayList<ImageDao> getImageUploadList(EventActivityDao activity) {

        ArrayList<ImageDao> mtempList = new ArrayList<ImageDao>();
        for (int i = 0; i < activity.ActivityUploadsList.size(); i++)
            mtempList.add(new ImageDao(activity.ActivityUploadsList.get(i), activity.ActivityUploadsList
                    .get(i).ImageCreateDate, activity.ActivityUserList.get(0).FirstName,
                    activity.ActivityUserList.get(0).UserGuid,
                    activity.ActivityUserList.get(0).Image, false,
                    activity.ActivityEventsList.get(0).eventLocationDao,
                    activity.ActivityEventsList.get(0), activity.ActivityUploadsList.get(i).IsMediaAbused));
        return mtempList;
    }

    /**
     * Swaps the list for the no-activity layout; the successful-parse paths swap them back.
     */
    private void setEmptyView() {
        mSwipeRefreshWidget.setVisibility(View.GONE);
        newActivityViewHolder.mNoActivityRl.setVisibility(View.VISIBLE);
    }

    /**
     * Failures for a page other than the current one are ignored. Otherwise both spinners stop and
     * the cursor steps back, so the next bottom swipe asks again. For example, if page 3 fails,
     * mCurrPageNo becomes 2 and the next swipe requests page 3 again; page 1 stays at 1.
     */
    private void onActivityListFailed(int pageNo) {
        if (pageNo != mCurrPageNo)
            return;
        mHeaderLayout.setProgress(false);
        mHandler.post(mRefreshDone);
        if (mCurrPageNo > 1)
            mCurrPageNo--;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        Log.d("MainActivity", "Refresh triggered at "
                + (direction == SwipyRefreshLayoutDirection.TOP ? "top"
                : "bottom"));
        // A top pull restarts at page 1. A bottom pull raises the cursor before the request, so
        // with mCurrPageNo at 2 it requests page 3.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            mCurrPageNo = 1;
            getEventActivity(mCurrPageNo, 12);
        } else {
            getEventActivity(++mCurrPageNo, 12);
        }
    }

    /**
     * The AppSessionStore is fetched lazily on first use. The saved value is read back through
     * getCache only to log it.
     */
    private void saveToCache(String keyName, String jsonCache) {
        if (appSessionStore == null)
            appSessionStore = AppSessionStore.getInstance(getContext());
        UIUtils.saveTempCache(jsonCache, keyName, appSessionStore);
        Utility.showLog("CacheProfile", getCache(keyName));
    }

    /**
     * Returns the text stored under "CACHE_" plus the key (for example "CACHE_ActivityList"), but
     * only while UIUtils.isFreshCacheData accepts that key; otherwise it returns an empty string,
     * which getEventActivity treats as a cache miss.
     */
    private String getCache(String keyName) {
        if (appSessionStore == null)
            appSessionStore = AppSessionStore.getInstance(getContext());
        if (UIUtils.isFreshCacheData(keyName, appSessionStore)) {
            String cacheString = appSessionStore.restore("CACHE_"
                    + keyName);
            return cacheString;
        } else
            return "";
    }
}
