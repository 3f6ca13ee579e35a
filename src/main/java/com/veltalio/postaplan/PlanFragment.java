/*
 * Shows one date-filtered tab of the event feed as a pull-to-refresh list, loading pages of ten
 * events from the event service into a PlanRecyclerEasyAdapter. onViewCreated builds the adapter,
 * layout manager and scroll listeners, then fillList shows cached events and sends the first
 * request; swipe refresh, load-more, the retry button and the cat_change bus event all end in
 * requestEvents, whose callback either replaces the list or appends a page. Up to nine events per
 * filter-and-category key are cached in AppSessionStore so the list can be filled while offline.
 * After the first response a scheduled task removes events whose end time has passed, every two
 * minutes. An item that stays the last fully visible one for two seconds is reported as an
 * impression, and the fragment stays on the bus from onCreate to onDestroy.
 */
package com.veltalio.postaplan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.veltalio.adapter.OnScrollMainAdapter;
import com.veltalio.adapter.PlanRecyclerEasyAdapter;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.EventListRequestToday;
import com.veltalio.listener.OnCameraClickListener;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.model.EventModel;
import com.veltalio.model.EventModelList;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.AppSessionStore;
import com.veltalio.utils.BusProvider;
import com.veltalio.utils.EventUtils;
import com.veltalio.utils.UIUtils;
import com.veltalio.utils.WebUtils;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.layoutmanagers.ScrollSmoothLineaerLayoutManager;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the list for one tab: the tab label passed as "div" selects the date filter and the
 * empty-list message. The activity views given to the constructor are slid up and down by the
 * scroll listener and the map menu item.
 */
public class PlanFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = PlanFragment.class.getSimpleName();
    /**
     * Static, so every instance shares one value; newInstance resets it to false, and it is passed
     * to the adapter when setUpUltimateRecyclerView builds the list.
     */
    private static boolean mIsRefresh;
    /**
     * Category currently shown. onCreateView seeds it from the application and heardCategoryChange
     * replaces it. It is sent with each request and appended to the filter name to form the cache
     * key, for example "today" plus the category ID.
     */
    private String mLocalCategoryID = "";
    private ProgressBar mProgressBar;
    /**
     * Next page to request, starting at 1. checkPageNo advances it only after a response with ten
     * or more events, and refresh resets it to 1; the requestEvents parameter of the same name
     * hides this field inside that method.
     */
    private int mCurrPageNo = 1;
    private PlanRecyclerEasyAdapter mPlanRecyclerEasyAdapter;
    private UltimateRecyclerView mUltimateRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private Context mContext;
    private ViewGroup mRefreshContainer;
    private ScrollSmoothLineaerLayoutManager mSmoothLinearLayoutManager;
    /**
     * Filter whose enum name, such as "today", is sent to the service and also starts the cache
     * key.
     */
    private DateFilterType mDateFilterType = DateFilterType.today;
    private TabLayout mTabhost;
    /**
     * Created lazily by the first saveToCache or getCache call, then reused for every cache read
     * and write and for the load-more timestamps.
     */
    private AppSessionStore mAppSessionStore = null;
    /**
     * Static text of the data from the last response, shared by every instance. A later response
     * with identical data text is treated as a repeat rather than as a new page.
     */
    private static String mPreviousData;
    /**
     * Page number last merged into the list. requestEvents compares it with the requested page to
     * tell a new page apart from a second request for the same page.
     */
    private int mLastPageNo = 0;
    /**
     * Created in onAttach; its activity status is true between attach or start and stop or detach.
     */
    private EventListRequestToday mEventListRequest;
    /**
     * Static and set by newInstance, so the listener from the most recent call is the one each
     * instance passes to its adapter.
     */
    private static OnCameraClickListener mCameraClickListener;
    /**
     * Total event count reported by the last response. The load-more scroll listener compares it
     * with the adapter's item count to turn load-more on or off.
     */
    public int mTotalRecords;
    /**
     * Last completely visible position seen by the impression listener. It starts at 0 and is only
     * ever replaced by a real position, never by -1.
     */
    private int currentSeeingPosition=0;
    /**
     * String resource for the no-events message that showRefresh displays; setDateFilterType sets
     * it together with the filter.
     */
    private int noMsgResId;
    /**
     * Pending two-second impression timer; it is cancelled and replaced each time the last fully
     * visible item changes.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created on the first response and shut down in onDestroy; null means no expiry schedule is
     * running.
     */
    private ScheduledExecutorService mExpiredExecutor;
    /**
     * Makes sure the first-scroll branch reports position 0 at most once per fragment instance.
     */
    private boolean registeredFirst = false;
    private boolean foundTabWithData = false;
    /**
     * Number of disableLoadmore calls made by the scroll listener since the last response; the
     * listener stops at two, and each response resets the count to 0.
     */
    private int endReached = 0;
    private MenuItem iconMap;
    /**
     * Activity views that the scroll listener and the map menu item slide. They are null when the
     * fragment is built through the empty constructor, which is why the scroll listener checks
     * them before animating.
     */
    public FrameLayout llCategories;
    public RelativeLayout rlEvents;
    /**
     * The ValidFragment suppression covers this non-default constructor. A fragment that the
     * framework recreates goes through the empty constructor instead, so these three fields stay
     * null in that case.
     */
    @SuppressLint("ValidFragment")
    public PlanFragment(FrameLayout categoryLinearLayout, RelativeLayout rlEvents, MenuItem iconMap){
        this.llCategories = categoryLinearLayout;
        this.rlEvents = rlEvents;
        this.iconMap = iconMap;

    }

    /**
     * Used when the framework recreates the fragment. The tab label still comes back from the
     * arguments, but the view and menu fields stay null.
     */
    public PlanFragment() {
    }

    /**
     * Puts the tab label in the arguments under "div", where it survives recreation. The camera
     * listener and the refresh flag go into static fields instead, so they apply to every
     * instance.
     */
    public static PlanFragment newInstance(String div, OnCameraClickListener cameraClickListener, FrameLayout categoryLinearLayout, RelativeLayout rlEvents, MenuItem iconMap) {
        PlanFragment planFragment = new PlanFragment(categoryLinearLayout, rlEvents, iconMap);
        mCameraClickListener = cameraClickListener;
        Bundle bindle = new Bundle();
        bindle.putString("div", div);
        planFragment.setArguments(bindle);
        mIsRefresh = false;
        return planFragment;
    }

    /**
     * Bus subscriber for the "cat_change" tag, run on the trampoline thread. It reloads only when
     * the incoming ID differs from the current one, so posting the same category again sends no
     * request.
     */
    @Subscribe(
            tags = {
                    @Tag("cat_change")
            },
            thread = EventThread.TRAMPOLINE
    )
    public void heardCategoryChange(String categoryIDIn) {
        if (!categoryIDIn.equals(mLocalCategoryID)) {
            mLocalCategoryID = categoryIDIn;
            refresh();
        }
    }

    /**
     * Creates the request holder before any other lifecycle method uses it; onStart, onStop and
     * onDetach all call it without a null check.
     */
    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        mEventListRequest = new EventListRequestToday();
        mEventListRequest.setActivityStatus(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mEventListRequest.setActivityStatus(false);
    }

    /**
     * Registration lasts until onDestroy, and from this point cat_change events reach
     * heardCategoryChange.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);
    }

    /**
     * An exception from unregistering is only printed, so the expiry schedule below is still shut
     * down. shutdownNow cancels future runs, but a check that has already been posted to the main
     * thread can still run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            BusProvider.getInstance().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mExpiredExecutor != null) {
            mExpiredExecutor.shutdownNow();
            mExpiredExecutor = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_plan, null);
        // The category is taken from the application on every view creation, so a recreated view
        // follows the app-wide category rather than any value kept on this instance.
        mLocalCategoryID = PostaPlanApplication.getCategoryID();
        // setUpUltimateRecyclerView, called from onViewCreated, passes this context to the
        // adapter, so it has to be set here first.
        mContext = getActivity();

        // The menu item only acts while the activity reports the map as selected. It then clears
        // that flag, slides both views back to offset 0, and returns true to mark the click as
        // handled; otherwise it returns false and the click passes on.
        if(iconMap != null) {
            iconMap.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    boolean flag = false;
                    if(getActivity() != null && ((PlanActivity)getActivity()).isMapSelected()) {
                        ((PlanActivity) getActivity()).setMapSelected(false);
                        llCategories.animate().translationY(0).setListener(null);
                        rlEvents.animate().translationY(0).setListener(null);
                        flag = true;
                    }
                    return flag;
                }
            });
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The tab label stored by newInstance; setDateFilterType maps it to a filter and a
        // no-events message before anything is requested.
        String div = getArguments().getString("div");
        Log.d(TAG, "onCreateView=> div=" + div);

        setDateFilterType(div);
        mSwipeRefreshWidget = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
        mSwipeRefreshWidget.requestDisallowInterceptTouchEvent(false);
        mSwipeRefreshWidget.setOnRefreshListener(this);
        // The user must pull 300 pixels before onRefresh fires.
        mSwipeRefreshWidget.setDistanceToTriggerSync(300);
        // Looked up in the activity's layout, not in this fragment's view.
        mTabhost = (TabLayout) getActivity().findViewById(R.id.tab_layout);
        mProgressBar = (ProgressBar) view.findViewById(R.id.loading_pb);
        mRefreshContainer = (RelativeLayout) view.findViewById(R.id.refresh_container);
        // always do before setUpUltimateRecyclerView()
        mUltimateRecyclerView = (UltimateRecyclerView) view.findViewById(R.id.ultimate_recycler_view);

        // setUpUltimateRecyclerView() hands mSwipeRefreshWidget and mContext to the adapter, so both must be set
        // before this call. mContext is set in onCreateView().
        setUpUltimateRecyclerView(mUltimateRecyclerView);

        // OnScrollMainAdapter calls hide and show as the user scrolls. hide slides the category
        // and event views down by R.dimen.distance and marks the map as selected, and show moves
        // them back. Each one acts only when the activity flag is in the opposite state, so
        // repeated scroll callbacks do not restart the animation.
        mUltimateRecyclerView.addOnScrollListener(new OnScrollMainAdapter() {
             @Override
             public void show() {
                 if(((PlanActivity) getActivity()).mapSelected){
                     ((PlanActivity) getActivity()).setMapSelected(false);
                     if(llCategories != null && rlEvents != null) {
                         llCategories.animate().translationY(0).setListener(null);
                         rlEvents.animate().translationY(0).setListener(null);
                     }
                 }
             }
             @Override
             public void hide() {
                 if(!((PlanActivity) getActivity()).mapSelected) {
                     ((PlanActivity) getActivity()).setMapSelected(true);
                     float dim = getResources().getDimensionPixelSize(R.dimen.distance);
                     if(llCategories != null && rlEvents != null) {
                         llCategories.animate().translationY(dim ).setListener(null);
                         rlEvents.animate().translationY(dim ).setListener(null);
                     }
                 }
             }
         });

        // Impression tracking: an item is reported once it has stayed the last completely visible
        // item for two seconds without that position changing again.
        mUltimateRecyclerView.addOnScrollListener(new OnScrollMainAdapter() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    // If the first scroll happens while no item is completely visible, the timer
                    // branch below never fires, so position 0 is reported here instead, at most
                    // once.
                    if(currentSeeingPosition==0 && mSmoothLinearLayoutManager.findLastCompletelyVisibleItemPosition()==-1 && !registeredFirst) {
                        registerEventScroll(0);
                        registeredFirst = true;
                    }
                    // Runs only when the last fully visible item moves to a real position. For
                    // example, moving from 3 to 4 cancels the timer for 3 and starts one for 4, so
                    // fast scrolling reports only the item where the list comes to rest.
                    if (mSmoothLinearLayoutManager != null && (currentSeeingPosition != mSmoothLinearLayoutManager.findLastCompletelyVisibleItemPosition() && mSmoothLinearLayoutManager.findLastCompletelyVisibleItemPosition() != -1)) {
                        if(countDownTimer!=null)
                            countDownTimer.cancel();
                        // Counts down 2000 ms and ignores the ticks. onFinish reads the field when
                        // it fires; because any later change cancels this timer, that value is
                        // still the position stored just below.
                        countDownTimer = new CountDownTimer(2000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }
                            @Override
                            public void onFinish() {
                                if(currentSeeingPosition!=-1)
                                    registerEventScroll(currentSeeingPosition);
                            }
                        }.start();
                        // Stored after the timer starts. The next scroll callback compares against
                        // this value, so the same position does not restart the timer.
                        currentSeeingPosition = mSmoothLinearLayoutManager.findLastCompletelyVisibleItemPosition();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void show() {

            }

            @Override
            public void hide() {

            }
        });
        fillList();
    }

    private void registerEventScroll(int position){
        // Nothing is sent when the position equals the list size. Otherwise the item's venue,
        // title and event ID are read from the adapter's current list.
        if(mPlanRecyclerEasyAdapter.getObjects().size() != position) {
            JSONObject props = new JSONObject();
            try {
                props.put("Venue", "" + mPlanRecyclerEasyAdapter.getObjects().get(position).eventVenue);
                props.put("Event Name", "" + mPlanRecyclerEasyAdapter.getObjects().get(position).eventTitle);
                // The user ID is included only while the fragment still has a context.
                if(getContext() != null)
                    props.put("userID", PostaPlanPreferences.getUserId(getContext()));
                props.put("event ID", mPlanRecyclerEasyAdapter.getObjects().get(position).getEventId());
                // Any device language other than Spanish is reported as "en".
                props.put("Language Key", "" + (Locale.getDefault().getLanguage().equals("es")?"es":"en"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The event is tracked even after a JSONException, with whatever properties were added
            // before the failure.
            PostaPlanApplication.getMixpanel().track("Event Impressions", props);
        }
    }

    /**
     * First fill after the view is built: cached events for the current filter and category appear
     * at once. When online, a page-1 request follows and replaces them.
     */
    private void fillList() {
        if (Utility.isOnline(getContext())) {
            // The key is the filter name followed by the category ID, the same key that
            // requestEvents uses when it saves.
            List<EventModel> tempCache = getCache(mDateFilterType.toString() + mLocalCategoryID);
            if(tempCache!=null && tempCache.size() != 0) mPlanRecyclerEasyAdapter.insertAll(tempCache);
            // Posted to the list view, so the spinner and the first request start after the view
            // is attached. refreshOp is true, so the response clears the cached items before
            // inserting the fresh ones.
            mUltimateRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshWidget.setRefreshing(true);
                    requestEvents(0L, "", mDateFilterType.toString(), mCurrPageNo, mLocalCategoryID, true);
                    // Connectivity is checked again inside the post; if it dropped in the
                    // meantime, the progress bar is hidden.
                    if (!Utility.isOnline(mContext)){
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

            });
        } else {
            // Offline, the cache is the only source. A null or empty cache shows the empty view
            // instead of a blank list.
            List<EventModel> tempCache = getCache(mDateFilterType.toString() + mLocalCategoryID);
            if (tempCache != null ) {
                if(tempCache.size() != 0) mPlanRecyclerEasyAdapter.insertAll(tempCache);
                else enableEmptyViewPolicy();
            } else {
                enableEmptyViewPolicy();
            }
        }
    }

    /**
     * Order matters here: the adapter is created first because the sticky header decoration takes
     * it. The adapter receives mContext and mSwipeRefreshWidget, which must already be set.
     */
    private void setUpUltimateRecyclerView(final UltimateRecyclerView ultimateRecyclerView) {
        ultimateRecyclerView.setHasFixedSize(false);
        // Starts with an empty list; items arrive from the cache or from requestEvents.
        mPlanRecyclerEasyAdapter = new PlanRecyclerEasyAdapter(mContext, new ArrayList<EventModel>(), mCameraClickListener, mIsRefresh, mSwipeRefreshWidget);
        ultimateRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // While the adapter's item count differs from the reported total, load-more stays
                // enabled. Once they match, load-more is disabled, but only on the first two
                // scroll callbacks after each response. For example, with a total of 25, 20 items
                // re-enable it and 25 items disable it.
                if(mTotalRecords != mPlanRecyclerEasyAdapter.getAdapterItemCount()){
                    try {
                        ultimateRecyclerView.reenableLoadmore();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else{
                    if(endReached < 2) {
                        try {
                            ultimateRecyclerView.disableLoadmore();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        endReached++;
                    }
                }
            }
        });

        // The empty view is installed before any data arrives, so an empty adapter shows it right
        // away.
        enableEmptyViewPolicy();

        configLinearLayoutManager(ultimateRecyclerView);

        // Installs the footer and the load-more callback; the adapter is attached afterwards, at
        // the end of this method.
        enableLoadMore();

        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mPlanRecyclerEasyAdapter);
        ultimateRecyclerView.addItemDecoration(headersDecor);

        ultimateRecyclerView.setAdapter(mPlanRecyclerEasyAdapter);
    }

    private void configLinearLayoutManager(UltimateRecyclerView rv) {
        try {
            // Vertical and not reversed, with 300 passed as the library's smooth-scroll argument.
            // It is kept in a field because the impression listener and the load-more scroll both
            // need it.
            mSmoothLinearLayoutManager = new ScrollSmoothLineaerLayoutManager(getContext(), ScrollSmoothLineaerLayoutManager.VERTICAL, false, 300);
            rv.setLayoutManager(mSmoothLinearLayoutManager);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void enableEmptyViewPolicy() {
        // Uses the library's EMPTY_CLEAR_ALL mode with R.layout.empty_view. It is called during
        // setup and when there is no cached data offline.
        mUltimateRecyclerView.setEmptyView(R.layout.empty_view, UltimateRecyclerView.EMPTY_CLEAR_ALL);
    }

    private void enableLoadMore() {
        // The footer layout is shown while the next page loads.
        mUltimateRecyclerView.setLoadMoreView(R.layout.custom_bottom_progressbar);
        mUltimateRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, final int maxLastVisiblePosition) {
                // The Handler uses the looper of the thread running the callback. The request is
                // delayed by 500 ms, and the list is then scrolled back to the last visible
                // position reported by the library, with an offset of -1 pixel.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onLoadmore();
                        try {
                            // Keeps the user at the item they reached; a failure here is printed
                            // and does not stop the request that has already been sent.
                            mSmoothLinearLayoutManager.scrollToPositionWithOffset(maxLastVisiblePosition, -1);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }, 500);
            }
        });
    }

    private void onLoadmore() {
        // Records "Scroll Down" in both the app event logger and the analytics tracker before the
        // request goes out.
        PostaPlanApplication.getAppEventLogger().logEvent("Scroll Down");
        PostaPlanApplication.getMixpanel().track("Scroll Down");
        // Requests page mCurrPageNo with refreshOp false. The response handler treats this as
        // pagination unless the page is 1.
        requestEvents(0L, "", mDateFilterType.toString(), mCurrPageNo, mLocalCategoryID, false);
    }


    /**
     * Places the spinner from 0 down to 60 dp, converted to pixels for this display, and starts
     * it. The retry button in showRefresh uses it before requesting again.
     */
    protected void setSwipeRefreshEnable() {
        mSwipeRefreshWidget.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        60, getResources().getDisplayMetrics()));
        mSwipeRefreshWidget.setRefreshing(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Marks the request holder active again after the fragment returns from stop.
        mEventListRequest.setActivityStatus(true);
    }

    @Override
    public void onResume() {
        // Reads the filter from the arguments again on every resume, before the superclass call,
        // so the filter and message always follow the stored tab label.
        setDateFilterType(getArguments().getString("div"));
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the event detail screen only writes a log line. Every other request code
        // goes to the superclass.
        switch (requestCode) {
            case AppConstant.VIEW_EVENT_DETAIL:
                Utility.showLog("~~~~~~~~~~~~~~~~From Event Detail Back ~ju~~~~~~~~~~~~~~~~~~~~");
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the active flag that onStart set.
        mEventListRequest.setActivityStatus(false);
    }

    /**
     * Selects which image, message and button showRefresh displays.
     */
    private enum RefreshCause {
        NetworkError, NoRecordFound, TimeOutError
    }

    private void showRefresh(RefreshCause refreshCause) {
        int imgResId = 0;
        int msgResId = 0;
        int btnResId = 0;
        int btnColorId = 0;
        // The container is shown and the list emptied first, so only the refresh layout is
        // visible.
        mRefreshContainer.setVisibility(View.VISIBLE);
        mPlanRecyclerEasyAdapter.removeAll();
        mPlanRecyclerEasyAdapter.notifyDataSetChanged();

        // NetworkError shows the no-connection image with a try-again button. NoRecordFound shows
        // this tab's own message from noMsgResId with a refresh button.
        switch (refreshCause) {
            case NetworkError:
                imgResId = R.drawable.img_no_connection_xxhdpi;
                msgResId = R.string.No_connection_detected;
                btnResId = R.string.Try_again;
                btnColorId = R.color.DarkBlack;

                break;
            case NoRecordFound:
                imgResId = R.drawable.img_no_events_xxhdpi;
                msgResId = noMsgResId;
                btnResId = R.string.Refresh;
                btnColorId = R.color.LtGreen;
                break;

        }

        // The button clears the container, starts the spinner and requests page 1 as a refresh.
        // The mCurrPageNo field is not reset here, but refreshOp true makes the response replace
        // the list, and checkPageNo then advances the field from wherever it stands.
        new RefreshLayout(mContext).show(mRefreshContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefreshContainer.removeAllViews();
                setSwipeRefreshEnable();
                requestEvents(0L, "", mDateFilterType.toString(), 1, mLocalCategoryID, true);
            }
        }, imgResId, msgResId, btnResId, btnColorId);
    }

    /**
     * Compares the tab label with the localized tab names in the order written, ignoring case. The
     * first match sets the filter and its no-events message, and an unknown label gives custom
     * with the today message.
     */
    private void setDateFilterType(String div) {
        if (getString(R.string.TODAY).equalsIgnoreCase(div)) {
            mDateFilterType = DateFilterType.today;
            noMsgResId = R.string.Sorry_no_events_were_found_today;
        } else if (getString(R.string.TOMORROW).equalsIgnoreCase(div)) {
            mDateFilterType = DateFilterType.tomorrow;
            noMsgResId = R.string.Sorry_no_events_were_found_tomorrow;
        } else if (getString(R.string.WEEKEND).equalsIgnoreCase(div)) {
            mDateFilterType = DateFilterType.weekend;
            noMsgResId = R.string.Sorry_no_events_were_found_weekend;
        } else if (getString(R.string.AFTER).equalsIgnoreCase(div)) {
            mDateFilterType = DateFilterType.later;
            noMsgResId = R.string.Sorry_no_events_were_found_after;
        } else if (getString(R.string.WEEK).equalsIgnoreCase(div)) {
            mDateFilterType = DateFilterType.tomorrow;
            noMsgResId = R.string.Sorry_no_events_were_found_week;
        } else if (getString(R.string.SUNDAYFUNDAY).equalsIgnoreCase(div)) {
            mDateFilterType = DateFilterType.week;
            noMsgResId = R.string.Sorry_no_events_were_found_sunday;
        }
        else {
            mDateFilterType = DateFilterType.custom;
            noMsgResId = R.string.Sorry_no_events_were_found_today;
        }
    }

    @Override
    public void onRefresh() {
        // Called by the swipe widget after a pull of at least 300 pixels.
        refresh();
    }

    private void refresh() {
        // Online: load-more is re-enabled, the spinner is shown, and page 1 is requested as a
        // refresh after mCurrPageNo is reset. Offline: the spinner stops and a dialog may be
        // shown.
        if (Utility.isOnline(PostaPlanApplication.getAppContext())) {
            // mAppSessionStore may not exist yet on an early refresh. The reenable call comes
            // first in enableAgainLoadMore, so it still takes effect if saving the timestamp
            // fails.
            enableAgainLoadMore(mUltimateRecyclerView, mAppSessionStore);
            mSwipeRefreshWidget.setRefreshing(true);
            mCurrPageNo = 1;
            Log.e("Category change", "Refresh");
            requestEvents(0L, "", mDateFilterType.toString(), mCurrPageNo, mLocalCategoryID, true);
        } else {
            if (mSwipeRefreshWidget.isRefreshing()) {
                mSwipeRefreshWidget.setRefreshing(false);
            }
            try {
                int popupCount = PostaPlanPreferences.getNetWorkPopupCount(mContext);
                // The count is kept in preferences, so the dialog appears at most twice in total:
                // count 0 shows it and stores 1, count 1 shows it and stores 2, and count 2 shows
                // nothing.
                if (popupCount < 2) {
                    DialogUtil.showOkDialog(mContext, R.string.Network_erro, R.string.No_internet_connection);
                    PostaPlanPreferences.setNetWorkPopupCount(mContext, ++popupCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void saveToCache(List<EventModel> data, String dateFilterType) {
        if (mAppSessionStore == null) {
            // Created on first use with the fragment's current context.
            mAppSessionStore = AppSessionStore.getInstance(getContext());
        }

        EventModelList itemsToSave = new EventModelList();
        int i = 0;
        for (EventModel item : data) {
            // i counts the saved items. With 15 events, items 0 to 8 are kept and the loop breaks
            // at the tenth, so at most nine are cached; an empty list still writes and replaces
            // the earlier cache.
            if (i < 9) {
                itemsToSave.add(item);
                i++;
            } else {
                break;
            }
        }

        // The capped list is serialized to JSON and handed to UIUtils under the given key;
        // getCache reads it back.
        String dataToSave = WebUtils.getJson(itemsToSave);

        UIUtils.saveTempCache(dataToSave, dateFilterType, mAppSessionStore);
    }

    private List<EventModel> getCache(String dateFilterType) {

        if (mAppSessionStore == null) {
            mAppSessionStore = AppSessionStore.getInstance(getContext());
        }

        EventModelList itemsFromSave = new EventModelList();
        // Reads the entry stored under "CACHE_" followed by the filter and category key.
        String dataString = mAppSessionStore.restore("CACHE_" + dateFilterType);
        try {
            // If parsing throws IOException, the empty list created above is returned, so the
            // caller sees no events rather than an error.
            itemsFromSave = (EventModelList) WebUtils.fromJson(dataString, EventModelList.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return itemsFromSave;
    }

    private void checkPageNo(int itemsObtainedSize) {
        // Ten is the page size sent with every request, so a full page means another page may
        // exist. For example, page 2 with 10 events sets mLastPageNo to 2 and mCurrPageNo to 3,
        // while 7 events leave both unchanged.
        if (itemsObtainedSize >= 10) {
            mLastPageNo = mCurrPageNo;
            mCurrPageNo += 1;
        }
    }

    /**
     * The parameter mCurrPageNo hides the field of the same name. Inside this method and its
     * callback it means the requested page, while checkPageNo still reads and advances the field.
     * refreshOp true replaces the list, and false appends to it unless the page is 1.
     */
    private void requestEvents(long endDate, String keyword, final String stringDateFilterType, final int mCurrPageNo, String categoryID, final boolean refreshOp) {
        // A new service client is built for each request.
        EventService eventService = Builder.create().withApiConfig(new ApiConfig()).buildEventLambdaService();

        // Without a context no request is sent, and the spinner keeps whatever state the caller
        // gave it.
        if (mContext != null) {

            // Asks for ten events of the given page, filter and category, with the language from
            // resources and the stored user ID.
            final RequestBody requestBody = EndpointCatalog.getEventsList(mContext, endDate, keyword, stringDateFilterType, mCurrPageNo, 10,
                    categoryID, mContext.getResources().getString(R.string.lang), PostaPlanPreferences.getUserId(mContext));

            Utility.showLog("FEED WS", "Send WS");
            // The call runs asynchronously. Its callback parses the result, updates paging state
            // and the list, and starts the expiry schedule.
            eventService.getEventsFeed(requestBody).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Resetting this counter lets the scroll listener in setUpUltimateRecyclerView() call
                        // disableLoadmore() again, at most twice per response.
                        endReached = 0;
                        Utility.showLog("FEED WS", "WS Response");
                        Log.e("FEED WS", "WS Response");
                        // A null body skips all list handling, but the expiry schedule below is
                        // still started.
                        if (response.body() != null) {
                            String jsonString = response.body().string();
                            boolean isSuccessfulPageRequest = true;
                            // The parsed result carries success, the total count and data. On
                            // success, data is the event list; otherwise it is a response-code
                            // string.
                            EventUtils.GeneralResult result = (new EventUtils()).parseResult(jsonString);
                            Object data = result.data;

                            // The first response ever always counts as new. After that, a response
                            // whose data text equals the previous one's is flagged as a repeat.
                            if (mPreviousData != null) {
                                if (!mPreviousData.equals(data.toString())) {
                                    isSuccessfulPageRequest = true;
                                } else {
                                    isSuccessfulPageRequest = false;
                                }
                            }

                            // Stored for comparison with the next response, which may come from
                            // any instance.
                            mPreviousData = data.toString();
                            mTotalRecords = result.totalRecords;
                            // The spinner stops for success and failure alike.
                            if (mSwipeRefreshWidget.isRefreshing()) {
                                mSwipeRefreshWidget.setRefreshing(false);
                            }

                            // On success any refresh layout is removed and the received page is
                            // cached at once. The merged list is saved again further down and
                            // overwrites this entry.
                            if (result.success) {
                                mRefreshContainer.removeAllViews();
                                mRefreshContainer.setVisibility(View.GONE);
                                List<EventModel> mEventModelsTemp = (List<EventModel>) data;
                                saveToCache(mEventModelsTemp, stringDateFilterType + mLocalCategoryID);

                                // Snapshot of the shown items, taken before merging, for the
                                // duplicate check below.
                                List<EventModel> previousEvents = getCurrentItemsFromAdapter(mPlanRecyclerEasyAdapter);
                                // Pagination covers only a later page requested with refreshOp
                                // false. Page 1 or any refresh takes the replace branch instead.
                                if (mCurrPageNo != 1 && !refreshOp) {  //Pagination
                                    // A page different from the last merged one is appended as it
                                    // is; an empty page means the end, so load-more is turned off.
                                    if (mCurrPageNo != mLastPageNo) {
                                        mPlanRecyclerEasyAdapter.insertAll(mEventModelsTemp);

                                        mLastPageNo = mCurrPageNo;
                                        if (mEventModelsTemp.size() == 0) {
                                            disableLoadMore(mUltimateRecyclerView, mAppSessionStore);
                                        }
                                    } else if (mCurrPageNo == mLastPageNo) {
                                        if (isSuccessfulPageRequest) {
                                            // Shown events are scanned from newest to oldest. For
                                            // each one, the first received event with the same
                                            // eventGuid is dropped from both copies. For example,
                                            // shown A, B, C and received C, D leaves only D to
                                            // append.
                                            List<EventModel> previuosEventsReversed = new ArrayList<>(previousEvents);
                                            Collections.reverse(previuosEventsReversed);


                                            List<EventModel> newDataFromWs = new ArrayList<>(mEventModelsTemp);

                                            // drop the received events that are already shown
                                            Iterator<EventModel> it = previuosEventsReversed.iterator();
                                            while (it.hasNext()) {
                                                EventModel tempRev = it.next();
                                                Iterator<EventModel> itNewData = newDataFromWs.iterator();
                                                while (itNewData.hasNext()) {
                                                    EventModel tempNewData = itNewData.next();
                                                    if (tempRev.eventGuid.contentEquals(tempNewData.eventGuid)) {
                                                        it.remove();
                                                        itNewData.remove();
                                                        break;
                                                    }
                                                }
                                                // Stops the outer scan as soon as every received
                                                // event has matched a shown one.
                                                if (newDataFromWs.size() == 0) {
                                                    break;
                                                }
                                            }

                                            // Only the new events remain, so checkPageNo below
                                            // counts them alone. For example, 10 received with 3
                                            // duplicates gives 7, and the page is not advanced.
                                            mEventModelsTemp = new ArrayList<>(newDataFromWs);

                                            try {
                                                if (mEventModelsTemp.size() > 0) {
                                                    mPlanRecyclerEasyAdapter.insertAll(mEventModelsTemp);
                                                } else {
                                                    List<EventModel> currentItems = mPlanRecyclerEasyAdapter.getObjects();
                                                    EventModel lastItem = currentItems.get(currentItems.size() - 1);
                                                    mPlanRecyclerEasyAdapter.removeLastOne();
                                                    mPlanRecyclerEasyAdapter.insertLast(lastItem);
                                                    disableLoadMore(mUltimateRecyclerView, mAppSessionStore);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            disableLoadMore(mUltimateRecyclerView, mAppSessionStore);
                                        }
                                    }
                                } else {  //Refresh
                                    // Refresh: the list is cleared, refilled and scrolled to the
                                    // top. Fewer than ten events means there is no next page.
                                    mPlanRecyclerEasyAdapter.clearData();
                                    mPlanRecyclerEasyAdapter.insertAll(mEventModelsTemp);
                                    mUltimateRecyclerView.scrollVerticallyToPosition(0);

                                    if (mEventModelsTemp.size() < 10) {
                                        disableLoadMore(mUltimateRecyclerView, mAppSessionStore);
                                    }
                                }

                                // Runs for every successful response. For example, a refresh
                                // returning ten events moves the next request to page 2.
                                checkPageNo(mEventModelsTemp.size());

                                // Read again after merging. If the list is empty the no-events
                                // layout is shown, and the merged list rather than just this page
                                // becomes the cache entry.
                                previousEvents = getCurrentItemsFromAdapter(mPlanRecyclerEasyAdapter);
                                if (previousEvents.size() == 0) {
                                    showRefresh(RefreshCause.NoRecordFound);
                                }
                                if (mProgressBar != null) {
                                    // The progress bar from the layout is hidden once data has
                                    // been handled.
                                    mProgressBar.setVisibility(View.GONE);
                                }
                                saveToCache(previousEvents, stringDateFilterType + mLocalCategoryID);
                            } else {
                                // EMPTY CACHE
                                List<EventModel> mEventModelsTemp = new ArrayList<>();
                                // A failed result replaces the cache for this filter and category
                                // with an empty list.
                                saveToCache(mEventModelsTemp, stringDateFilterType + mLocalCategoryID);

                                // Only a failed first page changes the screen, and here data is a
                                // response-code string. "501" shows the no-events layout and "200"
                                // changes nothing; any other code shows the network-error layout
                                // while online, or hides the container when offline.
                                if (mCurrPageNo == 1) {
                                    String resCode = (String) data;
                                    if (resCode.equalsIgnoreCase("501")) {
                                        showRefresh(RefreshCause.NoRecordFound);
                                    } else if (!resCode.equalsIgnoreCase("200")) {
                                        if (Utility.isOnline(mContext)) {
                                            mRefreshContainer.setVisibility(View.VISIBLE);
                                            showRefresh(RefreshCause.NetworkError);
                                        } else {
                                            mRefreshContainer.removeAllViews();
                                            mRefreshContainer.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        // An error reading the body is printed and the list is left as it was; the
                        // expiry schedule below still starts.
                        e.printStackTrace();
                    }
                    // The first response creates one scheduled pool of 5 threads, kept until
                    // onDestroy(). It runs checkExpired() first 2 minutes after that response and
                    // then every 2 minutes, posting each run to the main thread.
                    if (mExpiredExecutor == null) {
                        mExpiredExecutor = Executors.newScheduledThreadPool(5);
                        mExpiredExecutor.scheduleAtFixedRate(new Runnable() {
                            public void run() {
                                Log.e("Check expired", "executed");
                                // checkExpired changes the adapter, so each run is posted to the
                                // main looper instead of running on a pool thread.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkExpired();
                                    }
                                });
                            }
                        }, 2, 2, TimeUnit.MINUTES);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    // A transport failure only stops the spinner. The list and any refresh layout
                    // stay as they were, and the expiry schedule is not started on this path.
                    mSwipeRefreshWidget.setRefreshing(false);

                }
            });
        }
    }

    /**
     * Re-enables the library's load-more, then stores the current time under a key for each
     * filter. An exception in either step is printed; because the reenable comes first, it takes
     * effect even if saving fails.
     */
    private void enableAgainLoadMore(UltimateRecyclerView ultimateRecyclerView, AppSessionStore appSessionStore) {
        try {
            ultimateRecyclerView.reenableLoadmore();
            appSessionStore.save("svd_planhome_loadmore" + mDateFilterType.toString(), System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as enableAgainLoadMore but turns load-more off, and it also records the time
     * under the per-filter key.
     */
    private void disableLoadMore(UltimateRecyclerView ultimateRecyclerView, AppSessionStore appSessionStore) {
        try {
            ultimateRecyclerView.disableLoadmore();
            appSessionStore.save("svd_planhome_loadmore" + mDateFilterType.toString(), System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whatever the adapter's getObjects gives, or a new empty list when there is no
     * adapter. The duplicate check copies this into a new ArrayList before removing anything.
     */
    private List<EventModel> getCurrentItemsFromAdapter(PlanRecyclerEasyAdapter planRecyclerEasyAdapter) {
        List<EventModel> resultEvents = new ArrayList<>();

        if (planRecyclerEasyAdapter != null) {
            resultEvents = planRecyclerEasyAdapter.getObjects();
        }

        return resultEvents;
    }

    /**
     * The constant names are sent to the service as text and start the cache keys, so renaming one
     * changes both the request and the cache entry it reads.
     */
    public enum DateFilterType {
        today, tomorrow, week, weekend, later ,custom
    }

    private void checkExpired(){

        DateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
        df.format(Calendar.getInstance().getTime());

        // Removes every shown event whose end date has passed. The i-- after a removal makes the
        // loop check the item that shifted into index i; for example, removing index 2 of 5 means
        // the former index 3 is checked next at 2.
        for (int i =0;i< mPlanRecyclerEasyAdapter.getObjects().size();i++) {
            if (isPackageExpired(mPlanRecyclerEasyAdapter.getObjects().get(i).eventEndDate)) {
                mPlanRecyclerEasyAdapter.removeItem(i--);
            }
        }
    }
    /**
     * An event counts as expired once the current time is after its end time. The pattern uses a
     * 12-hour hour field followed by an AM/PM marker. An end date that is missing or does not
     * parse never expires the event.
     */
    private boolean isPackageExpired(String date) {
        boolean expired = false;

        // Parsed in the default locale and time zone and compared with the device's current time.
        Date expiredDate = stringToDate(date, "yyyy-MM-dd hh:mm:ss aa");
        Calendar calendar = Calendar.getInstance();
        Date now = calendar.getTime();

        if (expiredDate != null && now.after(expiredDate)) {
            expired = true;
        }

        return expired;
    }

    /**
     * Returns null for a null date, or when parsing fails.
     */
    private Date stringToDate(String aDate, String aFormat) {

        if (aDate == null) return null;
        // A new formatter per call, using the default locale and time zone, so the AM/PM marker in
        // the string has to match that locale's text.
        SimpleDateFormat simpledateformat = new SimpleDateFormat(aFormat);
        Date date = null;
        try {
            // On a ParseException, date stays null and the caller treats the event as not expired.
            date = simpledateformat.parse(aDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Builds three sample events from inline JSON. They differ in title, event ID and the
     * tickets-indicator fields, and two indicator texts come from string resources, so getString
     * needs the fragment to be attached.
     */
    private ArrayList<EventModel> getTestModels(){
        ArrayList<EventModel> eventModels = new ArrayList<>();
        ArrayList<JSONObject> jsonObjects = new ArrayList<>();

        try {
            jsonObjects.add(new JSONObject("{\n" +
                    "\t\t\"Title\": \"Test 1\",\n" +
                    "\t\t\"EventID\": 0,\n" +
                    "\t\t\"PurchaseTimeThreshold\": -1,\n" +
                    "\t\t\"EventGUID\": \"\",\n" +
                    "\t\t\"CreatedBy\": {\n" +
                    "\t\t\t\"FullName\": \"Admin i\",\n" +
                    "\t\t\t\"UserGUID\": \"45a6e395-dd1f-420b-7549-1107cb9f71ec\",\n" +
                    "\t\t\t\"ProfilePicture\": \"\"\n" +
                    "\t\t},\n" +
                    "\t\t\"CreatedDate\": \"2018-01-29 17:14:31\",\n" +
                    "\t\t\"Description\": \"#BeneficioPlans #TrampolinePark #ExclusivoPlans\\n\\n¡Es tiempo de activarse físicamente! y te tenemos una muy divertida opción para que te la pases increíble con quien tu elijas, saltando, rebotando, volando en el aire como todo un basquetbolista, en Sky Zone la diversión está garantizada.\\n\\nBeneficio Plans:\\n\\nAprovecha nuestros paquetes a precio especial que se acomodan a tus necesidades y ganas de diversión. Con la opción de boletos para dos y cuatro personas.\\n\\nCada boleto incluye:\\n\\n- Boleto para dos personas (1 hora de salto + 1 agua de 500 ml por persona. No incluye sky socks)\\n\\nó\\n\\n- Boleto para cuatro personas (2 horas de salto, 4 Sky socks, 1 pizza c/ jarra de agua fresca)\\n\\n¡Brinca, salta, diviértete!\\n\\nSi uno de tus propósitos de año nuevo fue perder esos kilitos de más que ganaste en la época gastronómica decembrina, que se extiende hasta enero y remata con los tamales en febrero, te tenemos una opción muy divertida de hacer ejercicio, olvídate de sentir que lo estás haciendo a fuerzas, aquí se trata de disfrutar al máximo y alegrarte el rato. Esto es posible en Sky Zone, en donde podrás brincar en los trampolines que están por todos lados, hasta en las paredes, también hay albercas de espuma y canchas de básquetbol en la que podrás saltar como todo un profesional de la NBA, gracias a la ayudadita de los trampolines.\\n\\nEn Plans te tenemos dos opciones para disfrutar de este plan que es para todas las edades, aquí no importa que te sientas chavorruco, que tengas alma de niño, nadie te va a juzgar. El primero es un paquete para dos personas, júntate con quien quieras pasar una gran tarde brincando, saltando y clavando la pelota, una hora con agua para aquello de la fatiga por 110 pesos. Si tienes ganas de un convivo con más amigos, tenemos un plan para cuatro personas, con dos horas de salto, pizza y jarra de agua fresca por 800 pesos. Anímate a una actividad diferente, un plan saludable y en el que te vas a activar para que comiences a llevar una vida más activa y saludable.\\n\\n?Contacto Plans: 55 0100 0199\\n\\n-Daniel Fuentes?\\n\\n?Indicaciones especiales:\\n\\n- Recuerda que este plan puede sufrir cambios o cancelación sin previo aviso por parte de los organizadores o el lugar.\\n- Preséntate en la taquilla de Sky Zone y valida el código QR de tu boleto electrónico con el personal del lugar. Ellos te entregarán tus beneficios Plans.\\n- Tu boleto es válido solamente para la fecha adquirida.\\n\\n?\",\n" +
                    "\t\t\"HtmlDescription\": \"<p><span style=\\\"vertical-align: baseline;\\\"><b>#BeneficioPlans #TrampolinePark #ExclusivoPlans</b> </span></p><p><span style=\\\"vertical-align: baseline;\\\">¡Es tiempo de activarse físicamente! y te tenemos una muy divertida opción \u00a0para que te la pases increíble con quien tu elijas, saltando, rebotando, volando en el aire como todo un basquetbolista, en Sky Zone la diversión está garantizada.</span></p><p><span style=\\\"vertical-align: baseline;\\\"><b>Beneficio Plans:</b></span></p><p></p><p><i>Aprovecha nuestros paquetes a precio especial que se acomodan a tus necesidades y ganas de diversión. Con la opción de boletos para dos y cuatro personas.</i><br/></p><p></p><p><span style=\\\"vertical-align: baseline;\\\"><b>Cada boleto incluye:</b> </span></p><p></p><p></p><ul><li><i>Boleto para dos personas (1 hora de salto + 1 agua de 500 ml por persona. No incluye sky socks)</i><br/></li></ul><p></p><p><span style=\\\"vertical-align: baseline;\\\"></span></p><p></p><p><span style=\\\"vertical-align: baseline;\\\">ó</span></p><p></p><ul><li><i>Boleto para cuatro personas (2 horas de salto, 4 Sky socks, 1 pizza c/ jarra de agua fresca)</i><br/></li></ul><p></p><p><span style=\\\"vertical-align: baseline;\\\"></span></p><p></p><p><span style=\\\"vertical-align: baseline;\\\"><b>¡Brinca, salta, diviértete!</b></span></p><p><span style=\\\"vertical-align: baseline;\\\">Si uno de tus propósitos de año nuevo fue perder esos kilitos de más que ganaste en la época gastronómica decembrina, que se extiende hasta enero y remata con los tamales en febrero, te tenemos una opción muy divertida de hacer ejercicio, olvídate de sentir que lo estás haciendo a fuerzas, aquí se trata de disfrutar al máximo y alegrarte el rato. Esto es posible en Sky Zone, en donde podrás brincar en los trampolines que están por todos lados, hasta en las paredes, también hay albercas de espuma y canchas de básquetbol en la que podrás saltar como todo un profesional de la NBA, gracias a la ayudadita de los trampolines.</span></p><p><span style=\\\"vertical-align: baseline;\\\">En Plans te tenemos dos opciones para disfrutar de este plan que es para todas las edades, aquí no importa que te sientas chavorruco, que tengas alma de niño, nadie te va a juzgar. El primero es un paquete para dos personas, júntate con quien quieras pasar una gran tarde brincando, saltando y clavando la pelota, una hora con agua para aquello de la fatiga por 110 pesos. Si tienes ganas de un convivo con más amigos, tenemos un plan para cuatro personas, con dos horas de salto, pizza y jarra de agua fresca por 800 pesos. Anímate a una actividad diferente, un plan saludable y en el que te vas a activar para que comiences a llevar una vida más activa y saludable. \u00a0\u00a0</span></p><p><span style=\\\"vertical-align: baseline;\\\"><span id=\\\"selectionBoundary_1517244237640_6107289763730435\\\" class=\\\"rangySelectionBoundary\\\">&#65279;</span>Contacto Plans: 55 0100 0199</span></p><p><span style=\\\"vertical-align: baseline;\\\">-Daniel Fuentes<span id=\\\"selectionBoundary_1517244237640_5570802744672343\\\" class=\\\"rangySelectionBoundary\\\">&#65279;</span></span></p><p><span style=\\\"vertical-align: baseline;\\\"><span id=\\\"selectionBoundary_1517244247154_3498017460454015\\\" class=\\\"rangySelectionBoundary\\\">&#65279;</span><b>Indicaciones especiales:</b> </span></p><p></p><ul><li><span style=\\\"vertical-align: baseline;\\\"><i>Recuerda que este plan puede sufrir cambios o cancelación sin previo aviso por parte de los organizadores o el lugar.</i></span><br/></li><li><span style=\\\"vertical-align: baseline;\\\"><i>Preséntate en la taquilla de Sky Zone y valida el código QR de tu boleto electrónico con el personal del lugar. Ellos te entregarán tus beneficios Plans.</i></span><br/></li><li><span style=\\\"vertical-align: baseline;\\\"><i>T</i><i>u boleto es válido solamente para la fecha adquirida.</i></span><br/></li></ul><p><span style=\\\"vertical-align: baseline;\\\"></span></p><p></p><p><span style=\\\"vertical-align: baseline;\\\"></span></p><p><span style=\\\"vertical-align: baseline;\\\"><i><span id=\\\"selectionBoundary_1517244247153_32579365403775307\\\" class=\\\"rangySelectionBoundary\\\">&#65279;</span></i></span></p>\",\n" +
                    "\t\t\"Venue\": \"Tests\",\n" +
                    "\t\t\"EventUrl\": \"\",\n" +
                    "\t\t\"VenueGUID\": \"\",\n" +
                    "\t\t\"EventStyleType\": 1,\n" +
                    "\t\t\"SoldOut\": 0,\n" +
                    "\t\t\"IsSellingTickets\": true,\n" +
                    "\t\t\"NoReservationRequired\": 0,\n" +
                    "\t\t\"IsPlansExclusive\": 1,\n" +
                    "\t\t\"TicketValidationThreshold\": 60,\n" +
                    "\t\t\"DisplayAlertMinutes\": 120,\n" +
                    "\t\t\"MinutesToRedeemTicket\": 0,\n" +
                    "\t\t\"StartDateTime\": \"2018-03-23 17:00:00\",\n" +
                    "\t\t\"EndDateTime\": \"2018-03-24 04:00:00\",\n" +
                    "\t\t\"EventStatus\": \"0\",\n" +
                    "\t\t\"IsLive\": 0,\n" +
                    "\t\t\"me_count\": 38,\n" +
                    "\t\t\"LeftoverTickets\": 1520,\n" +
                    "\t\t\"Members\": [],\n" +
                    "\t\t\"MemberCount\": 27,\n" +
                    "\t\t\"Presence\": \"\",\n" +
                    "\t\t\"Radius\": \"0\",\n" +
                    "\t\t\"Gallery\": [{\n" +
                    "\t\t\t\"MediaID\": 23136,\n" +
                    "\t\t\t\"IsS3Available\": true,\n" +
                    "\t\t\t\"S3Path\": \"media/events/7977/MEDIUM/79773d860da2b2.jpg\",\n" +
                    "\t\t\t\"ImageName\": \"79773d860da2b2.jpg\",\n" +
                    "\t\t\t\"URL\": \"\",\n" +
                    "\t\t\t\"Paths\": [{\n" +
                    "\t\t\t\t\"MediaPathID\": 15200,\n" +
                    "\t\t\t\t\"MediaID\": 23136,\n" +
                    "\t\t\t\t\"Size\": \"MEDIUM\",\n" +
                    "\t\t\t\t\"S3Path\": \"media/events/7977/MEDIUM/79773d860da2b2.jpg\",\n" +
                    "\t\t\t\t\"URL\": \"https://media.example/media/events/7977/MEDIUM/79773d860da2b2.jpg\"\n" +
                    "\t\t\t}]\n" +
                    "\t\t}],\n" +
                    "\t\t\"Location\": {\n" +
                    "\t\t\t\"LocationID\": 5270,\n" +
                    "\t\t\t\"LocationGUID\": \"a3f53567-6cfe-46fc-9be9-af1711e7c2eb\",\n" +
                    "\t\t\t\"UniqueID\": \"EkZEb24gQm9zY28gVmFsbGFydGEgNiwgRG9uIEJvc2NvIFZhbGxhcnRhLCA0NTA0OSBaYXBvcGFuLCBKYWwuLCBNw6l4aWNv\",\n" +
                    "\t\t\t\"FormattedAddress\": \"Don Bosco Vallarta 6, Don Bosco Vallarta, 45049 Zapopan, Jal., México\",\n" +
                    "\t\t\t\"Latitude\": \"20.675467700779\",\n" +
                    "\t\t\t\"Longitude\": \"-103.40627529556\",\n" +
                    "\t\t\t\"StreetNumber\": \"\",\n" +
                    "\t\t\t\"Route\": \"Don Bosco Vallarta\",\n" +
                    "\t\t\t\"City\": \"Zapopan\",\n" +
                    "\t\t\t\"State\": \"Jalisco\",\n" +
                    "\t\t\t\"Country\": \"México\",\n" +
                    "\t\t\t\"PostalCode\": \"45049\",\n" +
                    "\t\t\t\"TimeZone\": \"America/Mexico_City\"\n" +
                    "\t\t},\n" +
                    "\t\t\"Media\": {\n" +
                    "\t\t\t\"ProfileBanner\": {\n" +
                    "\t\t\t\t\"MediaName\": \"79773d860da2b2.jpg\",\n" +
                    "\t\t\t\t\"MediaGUID\": \"dc47589f-7f1f-a745-42a0-1723b6fc8c65\"\n" +
                    "\t\t\t},\n" +
                    "\t\t\t\"ProfileImage\": {\n" +
                    "\t\t\t\t\"MediaName\": \"default.jpg\",\n" +
                    "\t\t\t\t\"MediaGUID\": \"\"\n" +
                    "\t\t\t},\n" +
                    "\t\t\t\"EventMedia\": {}\n" +
                    "\t\t},\n" +
                    "\t\t\"MediaCount\": 0,\n" +
                    "\t\t\"HasTicketsForSale\": true,\n" +
                    "\t\t\"HasMultipleDates\": true,\n" +
                    "\t\t\"HasMultipleHours\": false,\n" +
                    "\t\t\"start_date\": \"2018-03-23\",\n" +
                    "\t\t\"start_time\": \"17:00\",\n" +
                    "\t\t\"end_date\": \"2018-03-24\",\n" +
                    "\t\t\"end_time\": \"4:00\",\n" +
                    "\t\t\"CurrentDateTime\": \"2018-03-23 16:53:34\",\n" +
                    "\t\t\"Category\": {\n" +
                    "\t\t\t\"CategoryName\": \"Sports\",\n" +
                    "\t\t\t\"CategoryID\": 7\n" +
                    "\t\t},\n" +
                    "\t\t\"LastQuery\": \"\",\n" +
                    "\t\t\"RemainingTickets\": 1520,\n" +
                    "\t\t\"ExpensivePrice\": \"0\",\n" +
                    "\t\t\"Price\": \"0\",\n" +
                    "\t\t\"ShouldDisplayTicketsIndicatorOnFeed\": true,\n" +
                    "\t\t\"TicketsIndicatorBackgroundColor\": \"#757c88\",\n" +
                    "\t\t\"TicketsIndicatorText\": \""+getString(R.string.sold_out)+"\"\n" +
                    "\t}"));
            jsonObjects.add(new JSONObject("{\n" +
                    "\t\t\"Title\": \"Test 2\",\n" +
                    "\t\t\"EventID\": 1,\n" +
                    "\t\t\"PurchaseTimeThreshold\": -1,\n" +
                    "\t\t\"EventGUID\": \"\",\n" +
                    "\t\t\"CreatedBy\": {\n" +
                    "\t\t\t\"FullName\": \"Admin i\",\n" +
                    "\t\t\t\"UserGUID\": \"45a6e395-dd1f-420b-7549-1107cb9f71ec\",\n" +
                    "\t\t\t\"ProfilePicture\": \"\"\n" +
                    "\t\t},\n" +
                    "\t\t\"CreatedDate\": \"2018-01-29 17:14:31\",\n" +
                    "\t\t\"Description\": \"#BeneficioPlans #TrampolinePark #ExclusivoPlans\\n\\n¡Es tiempo de activarse físicamente! y te tenemos una muy divertida opción para que te la pases increíble con quien tu elijas, saltando, rebotando, volando en el aire como todo un basquetbolista, en Sky Zone la diversión está garantizada.\\n\\nBeneficio Plans:\\n\\nAprovecha nuestros paquetes a precio especial que se acomodan a tus necesidades y ganas de diversión. Con la opción de boletos para dos y cuatro personas.\\n\\nCada boleto incluye:\\n\\n- Boleto para dos personas (1 hora de salto + 1 agua de 500 ml por persona. No incluye sky socks)\\n\\nó\\n\\n- Boleto para cuatro personas (2 horas de salto, 4 Sky socks, 1 pizza c/ jarra de agua fresca)\\n\\n¡Brinca, salta, diviértete!\\n\\nSi uno de tus propósitos de año nuevo fue perder esos kilitos de más que ganaste en la época gastronómica decembrina, que se extiende hasta enero y remata con los tamales en febrero, te tenemos una opción muy divertida de hacer ejercicio, olvídate de sentir que lo estás haciendo a fuerzas, aquí se trata de disfrutar al máximo y alegrarte el rato. Esto es posible en Sky Zone, en donde podrás brincar en los trampolines que están por todos lados, hasta en las paredes, también hay albercas de espuma y canchas de básquetbol en la que podrás saltar como todo un profesional de la NBA, gracias a la ayudadita de los trampolines.\\n\\nEn Plans te tenemos dos opciones para disfrutar de este plan que es para todas las edades, aquí no importa que te sientas chavorruco, que tengas alma de niño, nadie te va a juzgar. El primero es un paquete para dos personas, júntate con quien quieras pasar una gran tarde brincando, saltando y clavando la pelota, una hora con agua para aquello de la fatiga por 110 pesos. Si tienes ganas de un convivo con más amigos, tenemos un plan para cuatro personas, con dos horas de salto, pizza y jarra de agua fresca por 800 pesos. Anímate a una actividad diferente, un plan saludable y en el que te vas a activar para que comiences a llevar una vida más activa y saludable.\\n\\n?Contacto Plans: 55 0100 0199\\n\\n-Daniel Fuentes?\\n\\n?Indicaciones especiales:\\n\\n- Recuerda que este plan puede sufrir cambios o cancelación sin previo aviso por parte de los organizadores o el lugar.\\n- Preséntate en la taquilla de Sky Zone y valida el código QR de tu boleto electrónico con el personal del lugar. Ellos te entregarán tus beneficios Plans.\\n- Tu boleto es válido solamente para la fecha adquirida.\\n\\n?\",\n" +
                    "\t\t\"HtmlDescription\": \"<p><span style=\\\"vertical-align: baseline;\\\"><b>#BeneficioPlans #TrampolinePark #ExclusivoPlans</b> </span></p><p><span style=\\\"vertical-align: baseline;\\\">¡Es tiempo de activarse físicamente! y te tenemos una muy divertida opción \u00a0para que te la pases increíble con quien tu elijas, saltando, rebotando, volando en el aire como todo un basquetbolista, en Sky Zone la diversión está garantizada.</span></p><p><span style=\\\"vertical-align: baseline;\\\"><b>Beneficio Plans:</b></span></p><p></p><p><i>Aprovecha nuestros paquetes a precio especial que se acomodan a tus necesidades y ganas de diversión. Con la opción de boletos para dos y cuatro personas.</i><br/></p><p></p><p><span style=\\\"vertical-align: baseline;\\\"><b>Cada boleto incluye:</b> </span></p><p></p><p></p><ul><li><i>Boleto para dos personas (1 hora de salto + 1 agua de 500 ml por persona. No incluye sky socks)</i><br/></li></ul><p></p><p><span style=\\\"vertical-align: baseline;\\\"></span></p><p></p><p><span style=\\\"vertical-align: baseline;\\\">ó</span></p><p></p><ul><li><i>Boleto para cuatro personas (2 horas de salto, 4 Sky socks, 1 pizza c/ jarra de agua fresca)</i><br/></li></ul><p></p><p><span style=\\\"vertical-align: baseline;\\\"></span></p><p></p><p><span style=\\\"vertical-align: baseline;\\\"><b>¡Brinca, salta, diviértete!</b></span></p><p><span style=\\\"vertical-align: baseline;\\\">Si uno de tus propósitos de año nuevo fue perder esos kilitos de más que ganaste en la época gastronómica decembrina, que se extiende hasta enero y remata con los tamales en febrero, te tenemos una opción muy divertida de hacer ejercicio, olvídate de sentir que lo estás haciendo a fuerzas, aquí se trata de disfrutar al máximo y alegrarte el rato. Esto es posible en Sky Zone, en donde podrás brincar en los trampolines que están por todos lados, hasta en las paredes, también hay albercas de espuma y canchas de básquetbol en la que podrás saltar como todo un profesional de la NBA, gracias a la ayudadita de los trampolines.</span></p><p><span style=\\\"vertical-align: baseline;\\\">En Plans te tenemos dos opciones para disfrutar de este plan que es para todas las edades, aquí no importa que te sientas chavorruco, que tengas alma de niño, nadie te va a juzgar. El primero es un paquete para dos personas, júntate con quien quieras pasar una gran tarde brincando, saltando y clavando la pelota, una hora con agua para aquello de la fatiga por 110 pesos. Si tienes ganas de un convivo con más amigos, tenemos un plan para cuatro personas, con dos horas de salto, pizza y jarra de agua fresca por 800 pesos. Anímate a una actividad diferente, un plan saludable y en el que te vas a activar para que comiences a llevar una vida más activa y saludable. \u00a0\u00a0</span></p><p><span style=\\\"vertical-align: baseline;\\\"><span id=\\\"selectionBoundary_1517244237640_6107289763730435\\\" class=\\\"rangySelectionBoundary\\\">&#65279;</span>Contacto Plans: 55 0100 0199</span></p><p><span style=\\\"vertical-align: baseline;\\\">-Daniel Fuentes<span id=\\\"selectionBoundary_1517244237640_5570802744672343\\\" class=\\\"rangySelectionBoundary\\\">&#65279;</span></span></p><p><span style=\\\"vertical-align: baseline;\\\"><span id=\\\"selectionBoundary_1517244247154_3498017460454015\\\" class=\\\"rangySelectionBoundary\\\">&#65279;</span><b>Indicaciones especiales:</b> </span></p><p></p><ul><li><span style=\\\"vertical-align: baseline;\\\"><i>Recuerda que este plan puede sufrir cambios o cancelación sin previo aviso por parte de los organizadores o el lugar.</i></span><br/></li><li><span style=\\\"vertical-align: baseline;\\\"><i>Preséntate en la taquilla de Sky Zone y valida el código QR de tu boleto electrónico con el personal del lugar. Ellos te entregarán tus beneficios Plans.</i></span><br/></li><li><span style=\\\"vertical-align: baseline;\\\"><i>T</i><i>u boleto es válido solamente para la fecha adquirida.</i></span><br/></li></ul><p><span style=\\\"vertical-align: baseline;\\\"></span></p><p></p><p><span style=\\\"vertical-align: baseline;\\\"></span></p><p><span style=\\\"vertical-align: baseline;\\\"><i><span id=\\\"selectionBoundary_1517244247153_32579365403775307\\\" class=\\\"rangySelectionBoundary\\\">&#65279;</span></i></span></p>\",\n" +
                    "\t\t\"Venue\": \"Tests\",\n" +
                    "\t\t\"EventUrl\": \"\",\n" +
                    "\t\t\"VenueGUID\": \"\",\n" +
                    "\t\t\"EventStyleType\": 1,\n" +
                    "\t\t\"SoldOut\": 0,\n" +
                    "\t\t\"IsSellingTickets\": true,\n" +
                    "\t\t\"NoReservationRequired\": 0,\n" +
                    "\t\t\"IsPlansExclusive\": 1,\n" +
                    "\t\t\"TicketValidationThreshold\": 60,\n" +
                    "\t\t\"DisplayAlertMinutes\": 120,\n" +
                    "\t\t\"MinutesToRedeemTicket\": 0,\n" +
                    "\t\t\"StartDateTime\": \"2018-03-23 17:00:00\",\n" +
                    "\t\t\"EndDateTime\": \"2018-03-24 04:00:00\",\n" +
                    "\t\t\"EventStatus\": \"0\",\n" +
                    "\t\t\"IsLive\": 0,\n" +
                    "\t\t\"me_count\": 38,\n" +
                    "\t\t\"LeftoverTickets\": 1520,\n" +
                    "\t\t\"Members\": [],\n" +
                    "\t\t\"MemberCount\": 27,\n" +
                    "\t\t\"Presence\": \"\",\n" +
                    "\t\t\"Radius\": \"0\",\n" +
                    "\t\t\"Gallery\": [{\n" +
                    "\t\t\t\"MediaID\": 23136,\n" +
                    "\t\t\t\"IsS3Available\": true,\n" +
                    "\t\t\t\"S3Path\": \"media/events/7977/MEDIUM/79773d860da2b2.jpg\",\n" +
                    "\t\t\t\"ImageName\": \"79773d860da2b2.jpg\",\n" +
                    "\t\t\t\"URL\": \"\",\n" +
                    "\t\t\t\"Paths\": [{\n" +
                    "\t\t\t\t\"MediaPathID\": 15200,\n" +
                    "\t\t\t\t\"MediaID\": 23136,\n" +
                    "\t\t\t\t\"Size\": \"MEDIUM\",\n" +
                    "\t\t\t\t\"S3Path\": \"media/events/7977/MEDIUM/79773d860da2b2.jpg\",\n" +
                    "\t\t\t\t\"URL\": \"https://media.example/media/events/7977/MEDIUM/79773d860da2b2.jpg\"\n" +
                    "\t\t\t}]\n" +
                    "\t\t}],\n" +
                    "\t\t\"Location\": {\n" +
                    "\t\t\t\"LocationID\": 5270,\n" +
                    "\t\t\t\"LocationGUID\": \"a3f53567-6cfe-46fc-9be9-af1711e7c2eb\",\n" +
                    "\t\t\t\"UniqueID\": \"EkZEb24gQm9zY28gVmFsbGFydGEgNiwgRG9uIEJvc2NvIFZhbGxhcnRhLCA0NTA0OSBaYXBvcGFuLCBKYWwuLCBNw6l4aWNv\",\n" +
                    "\t\t\t\"FormattedAddress\": \"Don Bosco Vallarta 6, Don Bosco Vallarta, 45049 Zapopan, Jal., México\",\n" +
                    "\t\t\t\"Latitude\": \"20.675467700779\",\n" +
                    "\t\t\t\"Longitude\": \"-103.40627529556\",\n" +
                    "\t\t\t\"StreetNumber\": \"\",\n" +
                    "\t\t\t\"Route\": \"Don Bosco Vallarta\",\n" +
                    "\t\t\t\"City\": \"Zapopan\",\n" +
                    "\t\t\t\"State\": \"Jalisco\",\n" +
                    "\t\t\t\"Country\": \"México\",\n" +
                    "\t\t\t\"PostalCode\": \"45049\",\n" +
                    "\t\t\t\"TimeZone\": \"America/Mexico_City\"\n" +
                    "\t\t},\n" +
                    "\t\t\"Media\": {\n" +
                    "\t\t\t\"ProfileBanner\": {\n" +
                    "\t\t\t\t\"MediaName\": \"79773d860da2b2.jpg\",\n" +
                    "\t\t\t\t\"MediaGUID\": \"dc47589f-7f1f-a745-42a0-1723b6fc8c65\"\n" +
                    "\t\t\t},\n" +
                    "\t\t\t\"ProfileImage\": {\n" +
                    "\t\t\t\t\"MediaName\": \"default.jpg\",\n" +
                    "\t\t\t\t\"MediaGUID\": \"\"\n" +
                    "\t\t\t},\n" +
                    "\t\t\t\"EventMedia\": {}\n" +
                    "\t\t},\n" +
                    "\t\t\"MediaCount\": 0,\n" +
                    "\t\t\"HasTicketsForSale\": true,\n" +
                    "\t\t\"HasMultipleDates\": true,\n" +
                    "\t\t\"HasMultipleHours\": false,\n" +
                    "\t\t\"start_date\": \"2018-03-23\",\n" +
                    "\t\t\"start_time\": \"17:00\",\n" +
                    "\t\t\"end_date\": \"2018-03-24\",\n" +
                    "\t\t\"end_time\": \"4:00\",\n" +
                    "\t\t\"CurrentDateTime\": \"2018-03-23 16:53:34\",\n" +
                    "\t\t\"Category\": {\n" +
                    "\t\t\t\"CategoryName\": \"Sports\",\n" +
                    "\t\t\t\"CategoryID\": 7\n" +
                    "\t\t},\n" +
                    "\t\t\"LastQuery\": \"\",\n" +
                    "\t\t\"RemainingTickets\": 1520,\n" +
                    "\t\t\"ExpensivePrice\": \"0\",\n" +
                    "\t\t\"Price\": \"0\",\n" +
                    "\t\t\"ShouldDisplayTicketsIndicatorOnFeed\": true,\n" +
                    "\t\t\"TicketsIndicatorBackgroundColor\": \"#29bf9d\",\n" +
                    "\t\t\"TicketsIndicatorText\": \""+getString(R.string.tickets)+"\"\n" +
                    "\t}"));
            jsonObjects.add(new JSONObject("{\n" +
                    "\t\t\"Title\": \"Test 3\",\n" +
                    "\t\t\"EventID\": 3,\n" +
                    "\t\t\"PurchaseTimeThreshold\": -1,\n" +
                    "\t\t\"EventGUID\": \"\",\n" +
                    "\t\t\"CreatedBy\": {\n" +
                    "\t\t\t\"FullName\": \"Admin i\",\n" +
                    "\t\t\t\"UserGUID\": \"45a6e395-dd1f-420b-7549-1107cb9f71ec\",\n" +
                    "\t\t\t\"ProfilePicture\": \"\"\n" +
                    "\t\t},\n" +
                    "\t\t\"CreatedDate\": \"2018-01-29 17:14:31\",\n" +
                    "\t\t\"Description\": \"#BeneficioPlans #TrampolinePark #ExclusivoPlans\\n\\n¡Es tiempo de activarse físicamente! y te tenemos una muy divertida opción para que te la pases increíble con quien tu elijas, saltando, rebotando, volando en el aire como todo un basquetbolista, en Sky Zone la diversión está garantizada.\\n\\nBeneficio Plans:\\n\\nAprovecha nuestros paquetes a precio especial que se acomodan a tus necesidades y ganas de diversión. Con la opción de boletos para dos y cuatro personas.\\n\\nCada boleto incluye:\\n\\n- Boleto para dos personas (1 hora de salto + 1 agua de 500 ml por persona. No incluye sky socks)\\n\\nó\\n\\n- Boleto para cuatro personas (2 horas de salto, 4 Sky socks, 1 pizza c/ jarra de agua fresca)\\n\\n¡Brinca, salta, diviértete!\\n\\nSi uno de tus propósitos de año nuevo fue perder esos kilitos de más que ganaste en la época gastronómica decembrina, que se extiende hasta enero y remata con los tamales en febrero, te tenemos una opción muy divertida de hacer ejercicio, olvídate de sentir que lo estás haciendo a fuerzas, aquí se trata de disfrutar al máximo y alegrarte el rato. Esto es posible en Sky Zone, en donde podrás brincar en los trampolines que están por todos lados, hasta en las paredes, también hay albercas de espuma y canchas de básquetbol en la que podrás saltar como todo un profesional de la NBA, gracias a la ayudadita de los trampolines.\\n\\nEn Plans te tenemos dos opciones para disfrutar de este plan que es para todas las edades, aquí no importa que te sientas chavorruco, que tengas alma de niño, nadie te va a juzgar. El primero es un paquete para dos personas, júntate con quien quieras pasar una gran tarde brincando, saltando y clavando la pelota, una hora con agua para aquello de la fatiga por 110 pesos. Si tienes ganas de un convivo con más amigos, tenemos un plan para cuatro personas, con dos horas de salto, pizza y jarra de agua fresca por 800 pesos. Anímate a una actividad diferente, un plan saludable y en el que te vas a activar para que comiences a llevar una vida más activa y saludable.\\n\\n?Contacto Plans: 55 0100 0199\\n\\n-Daniel Fuentes?\\n\\n?Indicaciones especiales:\\n\\n- Recuerda que este plan puede sufrir cambios o cancelación sin previo aviso por parte de los organizadores o el lugar.\\n- Preséntate en la taquilla de Sky Zone y valida el código QR de tu boleto electrónico con el personal del lugar. Ellos te entregarán tus beneficios Plans.\\n- Tu boleto es válido solamente para la fecha adquirida.\\n\\n?\",\n" +
                    "\t\t\"HtmlDescription\": \"<p><span style=\\\"vertical-align: baseline;\\\"><b>#BeneficioPlans #TrampolinePark #ExclusivoPlans</b> </span></p><p><span style=\\\"vertical-align: baseline;\\\">¡Es tiempo de activarse físicamente! y te tenemos una muy divertida opción \u00a0para que te la pases increíble con quien tu elijas, saltando, rebotando, volando en el aire como todo un basquetbolista, en Sky Zone la diversión está garantizada.</span></p><p><span style=\\\"vertical-align: baseline;\\\"><b>Beneficio Plans:</b></span></p><p></p><p><i>Aprovecha nuestros paquetes a precio especial que se acomodan a tus necesidades y ganas de diversión. Con la opción de boletos para dos y cuatro personas.</i><br/></p><p></p><p><span style=\\\"vertical-align: baseline;\\\"><b>Cada boleto incluye:</b> </span></p><p></p><p></p><ul><li><i>Boleto para dos personas (1 hora de salto + 1 agua de 500 ml por persona. No incluye sky socks)</i><br/></li></ul><p></p><p><span style=\\\"vertical-align: baseline;\\\"></span></p><p></p><p><span style=\\\"vertical-align: baseline;\\\">ó</span></p><p></p><ul><li><i>Boleto para cuatro personas (2 horas de salto, 4 Sky socks, 1 pizza c/ jarra de agua fresca)</i><br/></li></ul><p></p><p><span style=\\\"vertical-align: baseline;\\\"></span></p><p></p><p><span style=\\\"vertical-align: baseline;\\\"><b>¡Brinca, salta, diviértete!</b></span></p><p><span style=\\\"vertical-align: baseline;\\\">Si uno de tus propósitos de año nuevo fue perder esos kilitos de más que ganaste en la época gastronómica decembrina, que se extiende hasta enero y remata con los tamales en febrero, te tenemos una opción muy divertida de hacer ejercicio, olvídate de sentir que lo estás haciendo a fuerzas, aquí se trata de disfrutar al máximo y alegrarte el rato. Esto es posible en Sky Zone, en donde podrás brincar en los trampolines que están por todos lados, hasta en las paredes, también hay albercas de espuma y canchas de básquetbol en la que podrás saltar como todo un profesional de la NBA, gracias a la ayudadita de los trampolines.</span></p><p><span style=\\\"vertical-align: baseline;\\\">En Plans te tenemos dos opciones para disfrutar de este plan que es para todas las edades, aquí no importa que te sientas chavorruco, que tengas alma de niño, nadie te va a juzgar. El primero es un paquete para dos personas, júntate con quien quieras pasar una gran tarde brincando, saltando y clavando la pelota, una hora con agua para aquello de la fatiga por 110 pesos. Si tienes ganas de un convivo con más amigos, tenemos un plan para cuatro personas, con dos horas de salto, pizza y jarra de agua fresca por 800 pesos. Anímate a una actividad diferente, un plan saludable y en el que te vas a activar para que comiences a llevar una vida más activa y saludable. \u00a0\u00a0</span></p><p><span style=\\\"vertical-align: baseline;\\\"><span id=\\\"selectionBoundary_1517244237640_6107289763730435\\\" class=\\\"rangySelectionBoundary\\\">&#65279;</span>Contacto Plans: 55 0100 0199</span></p><p><span style=\\\"vertical-align: baseline;\\\">-Daniel Fuentes<span id=\\\"selectionBoundary_1517244237640_5570802744672343\\\" class=\\\"rangySelectionBoundary\\\">&#65279;</span></span></p><p><span style=\\\"vertical-align: baseline;\\\"><span id=\\\"selectionBoundary_1517244247154_3498017460454015\\\" class=\\\"rangySelectionBoundary\\\">&#65279;</span><b>Indicaciones especiales:</b> </span></p><p></p><ul><li><span style=\\\"vertical-align: baseline;\\\"><i>Recuerda que este plan puede sufrir cambios o cancelación sin previo aviso por parte de los organizadores o el lugar.</i></span><br/></li><li><span style=\\\"vertical-align: baseline;\\\"><i>Preséntate en la taquilla de Sky Zone y valida el código QR de tu boleto electrónico con el personal del lugar. Ellos te entregarán tus beneficios Plans.</i></span><br/></li><li><span style=\\\"vertical-align: baseline;\\\"><i>T</i><i>u boleto es válido solamente para la fecha adquirida.</i></span><br/></li></ul><p><span style=\\\"vertical-align: baseline;\\\"></span></p><p></p><p><span style=\\\"vertical-align: baseline;\\\"></span></p><p><span style=\\\"vertical-align: baseline;\\\"><i><span id=\\\"selectionBoundary_1517244247153_32579365403775307\\\" class=\\\"rangySelectionBoundary\\\">&#65279;</span></i></span></p>\",\n" +
                    "\t\t\"Venue\": \"Tests\",\n" +
                    "\t\t\"EventUrl\": \"\",\n" +
                    "\t\t\"VenueGUID\": \"\",\n" +
                    "\t\t\"EventStyleType\": 1,\n" +
                    "\t\t\"SoldOut\": 0,\n" +
                    "\t\t\"IsSellingTickets\": true,\n" +
                    "\t\t\"NoReservationRequired\": 0,\n" +
                    "\t\t\"IsPlansExclusive\": 1,\n" +
                    "\t\t\"TicketValidationThreshold\": 60,\n" +
                    "\t\t\"DisplayAlertMinutes\": 120,\n" +
                    "\t\t\"MinutesToRedeemTicket\": 0,\n" +
                    "\t\t\"StartDateTime\": \"2018-03-23 17:00:00\",\n" +
                    "\t\t\"EndDateTime\": \"2018-03-24 04:00:00\",\n" +
                    "\t\t\"EventStatus\": \"0\",\n" +
                    "\t\t\"IsLive\": 0,\n" +
                    "\t\t\"me_count\": 38,\n" +
                    "\t\t\"LeftoverTickets\": 1520,\n" +
                    "\t\t\"Members\": [],\n" +
                    "\t\t\"MemberCount\": 27,\n" +
                    "\t\t\"Presence\": \"\",\n" +
                    "\t\t\"Radius\": \"0\",\n" +
                    "\t\t\"Gallery\": [{\n" +
                    "\t\t\t\"MediaID\": 23136,\n" +
                    "\t\t\t\"IsS3Available\": true,\n" +
                    "\t\t\t\"S3Path\": \"media/events/7977/MEDIUM/79773d860da2b2.jpg\",\n" +
                    "\t\t\t\"ImageName\": \"79773d860da2b2.jpg\",\n" +
                    "\t\t\t\"URL\": \"\",\n" +
                    "\t\t\t\"Paths\": [{\n" +
                    "\t\t\t\t\"MediaPathID\": 15200,\n" +
                    "\t\t\t\t\"MediaID\": 23136,\n" +
                    "\t\t\t\t\"Size\": \"MEDIUM\",\n" +
                    "\t\t\t\t\"S3Path\": \"media/events/7977/MEDIUM/79773d860da2b2.jpg\",\n" +
                    "\t\t\t\t\"URL\": \"https://media.example/media/events/7977/MEDIUM/79773d860da2b2.jpg\"\n" +
                    "\t\t\t}]\n" +
                    "\t\t}],\n" +
                    "\t\t\"Location\": {\n" +
                    "\t\t\t\"LocationID\": 5270,\n" +
                    "\t\t\t\"LocationGUID\": \"a3f53567-6cfe-46fc-9be9-af1711e7c2eb\",\n" +
                    "\t\t\t\"UniqueID\": \"EkZEb24gQm9zY28gVmFsbGFydGEgNiwgRG9uIEJvc2NvIFZhbGxhcnRhLCA0NTA0OSBaYXBvcGFuLCBKYWwuLCBNw6l4aWNv\",\n" +
                    "\t\t\t\"FormattedAddress\": \"Don Bosco Vallarta 6, Don Bosco Vallarta, 45049 Zapopan, Jal., México\",\n" +
                    "\t\t\t\"Latitude\": \"20.675467700779\",\n" +
                    "\t\t\t\"Longitude\": \"-103.40627529556\",\n" +
                    "\t\t\t\"StreetNumber\": \"\",\n" +
                    "\t\t\t\"Route\": \"Don Bosco Vallarta\",\n" +
                    "\t\t\t\"City\": \"Zapopan\",\n" +
                    "\t\t\t\"State\": \"Jalisco\",\n" +
                    "\t\t\t\"Country\": \"México\",\n" +
                    "\t\t\t\"PostalCode\": \"45049\",\n" +
                    "\t\t\t\"TimeZone\": \"America/Mexico_City\"\n" +
                    "\t\t},\n" +
                    "\t\t\"Media\": {\n" +
                    "\t\t\t\"ProfileBanner\": {\n" +
                    "\t\t\t\t\"MediaName\": \"79773d860da2b2.jpg\",\n" +
                    "\t\t\t\t\"MediaGUID\": \"dc47589f-7f1f-a745-42a0-1723b6fc8c65\"\n" +
                    "\t\t\t},\n" +
                    "\t\t\t\"ProfileImage\": {\n" +
                    "\t\t\t\t\"MediaName\": \"default.jpg\",\n" +
                    "\t\t\t\t\"MediaGUID\": \"\"\n" +
                    "\t\t\t},\n" +
                    "\t\t\t\"EventMedia\": {}\n" +
                    "\t\t},\n" +
                    "\t\t\"MediaCount\": 0,\n" +
                    "\t\t\"HasTicketsForSale\": true,\n" +
                    "\t\t\"HasMultipleDates\": true,\n" +
                    "\t\t\"HasMultipleHours\": false,\n" +
                    "\t\t\"start_date\": \"2018-03-23\",\n" +
                    "\t\t\"start_time\": \"17:00\",\n" +
                    "\t\t\"end_date\": \"2018-03-24\",\n" +
                    "\t\t\"end_time\": \"4:00\",\n" +
                    "\t\t\"CurrentDateTime\": \"2018-03-23 16:53:34\",\n" +
                    "\t\t\"Category\": {\n" +
                    "\t\t\t\"CategoryName\": \"Sports\",\n" +
                    "\t\t\t\"CategoryID\": 7\n" +
                    "\t\t},\n" +
                    "\t\t\"LastQuery\": \"\",\n" +
                    "\t\t\"RemainingTickets\": 1520,\n" +
                    "\t\t\"ExpensivePrice\": \"0\",\n" +
                    "\t\t\"Price\": \"0\",\n" +
                    "\t\t\"ShouldDisplayTicketsIndicatorOnFeed\": false,\n" +
                    "\t\t\"TicketsIndicatorBackgroundColor\": \"\",\n" +
                    "\t\t\"TicketsIndicatorText\": \"\"\n" +
                    "\t}"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each parsed object becomes an EventModel through its JSON constructor. If a later object
        // fails to parse, the ones parsed before it are still converted.
        for (JSONObject jsonObject: jsonObjects){
            eventModels.add(new EventModel(jsonObject));
        }

        return eventModels;
    }

}
