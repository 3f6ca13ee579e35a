/*
 * Shows the signed-in user's ticket orders, fetched page by page from a tickets service, in a
 * sectioned list with sticky headers and swipe-to-refresh. Each response is parsed into Tickets,
 * and its orders are sorted by their first detail's dates into three shared lists: live, next and
 * past. The adapter reads those lists through totalOrders. When the device is offline or the
 * request fails, the first page saved in local storage is shown instead, or an empty view whose
 * button either retries or opens sign-up. onStart always starts a fresh load of page 0, and
 * onResume or a successful sign-up result can recreate the screen.
 */
package com.veltalio.postaplan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veltalio.adapter.TicketDateStatelessSection;
import com.veltalio.endpoints.TicketsService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseNewParser;
import com.veltalio.main.BaseActivity;
import com.veltalio.model.Tickets;
import com.veltalio.model.TransactionOrder;
import com.veltalio.model.TransactionOrderList;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.AppSessionStore;
import com.veltalio.utils.Constants;
import com.veltalio.utils.UIUtils;
import com.veltalio.utils.WebUtils;
import com.veltalio.widget.TabFragment;
import com.marshalchen.ultimaterecyclerview.layoutmanagers.ScrollSmoothLineaerLayoutManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.zakariya.stickyheaders.PagedLoadScrollListener;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Section adapter that renders the three order lists held in totalOrders.
 */
@SuppressWarnings("rawtypes")
public class TicketsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private Context mContext;
    private TicketsViewHolder mTicketsViewHolder;
    private TicketDateStatelessSection ticketsRecyclerAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Total order count from the latest response. When it is 0 after a fetch, the empty view is
     * shown.
     */
    public int mTotalRecords;
    /**
     * Last page number reported by the latest response.
     */
    public int mLastPage;
    //AppSessionStore object to persist data in the app private storage
    private AppSessionStore appSessionStore;
    /**
     * Empty-state layout. It is shown by enableEmptyView and hidden again whenever a response
     * carries a data object.
     */
    private LinearLayout mContentLl;
    /**
     * Stops the refresh spinner. onRefresh posts it with a 300 ms delay when it does not load
     * anything.
     */
    private final Runnable mRefreshDone = new Runnable() {
        @Override
        public void run() {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    };

    /**
     * Created in the constructor, so it is bound to the looper of the thread that constructs the
     * activity.
     */
    private Handler mHandler;

    /**
     * Holds exactly three lists in a fixed order: index 0 is live, 1 is next and 2 is past.
     * showTransactions fills them by index, and the adapter reads them through this object.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<ArrayList> totalOrders;
    private ArrayList<TransactionOrder> liveOrders;
    private ArrayList<TransactionOrder> nextOrders;
    private ArrayList<TransactionOrder> pastOrders;

    public static Intent getIntent(Context context) {
        return new Intent(context, TicketsActivity.class);
    }

    /**
     * The Handler is made here rather than in onCreate, so it already exists before any lifecycle
     * callback runs.
     */
    public TicketsActivity() {
        mHandler = new Handler();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets);

        mContext = this;
        mContentLl = (LinearLayout) findViewById(R.id.empty_ll);
        /** Setup our custom toolbar */
        initToolbar();

        getScreenWidthandHeight();

        setSwipeRefreshLayout();

        // On a newly created instance the holder is still null, so the lists and the adapter are
        // built here once and shared by every later fetch.
        if (mTicketsViewHolder == null) {
            mTicketsViewHolder = new TicketsViewHolder(findViewById(R.id.container_rl));

            totalOrders = new ArrayList<ArrayList>();

            liveOrders = new ArrayList<TransactionOrder>();
            nextOrders = new ArrayList<TransactionOrder>();
            pastOrders = new ArrayList<TransactionOrder>();

            totalOrders.add(liveOrders); //liveOrders
            totalOrders.add(nextOrders); //nextOrders
            totalOrders.add(pastOrders);  //past orders


            /* Create tickets RecyclerAdapter */
            ticketsRecyclerAdapter = new TicketDateStatelessSection(this, totalOrders);

        }

        // While offline, cached orders are shown straight away. A null or empty cache shows the
        // empty view instead. onStart still starts a network load afterwards.
        if (!Utility.isOnline(this)) {
            ArrayList<TransactionOrder> tempCache = (ArrayList<TransactionOrder>) getCache();
            if (tempCache != null) {
                if (tempCache.size() != 0) {
                    showTransactions(tempCache, true, false);
                } else {
                    enableEmptyView();
                }

            } else {
                enableEmptyView();
            }

        }

    }

    /**
     * Setup our custom toolbar
     */
    private void initToolbar() {

        // Binds the toolbar field. A bind failure is only logged, which leaves toolbar null, and
        // the toolbar setup below is then skipped.
        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (toolbar != null) {
            toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
            setSupportActionBar(toolbar);

            ((TextView) toolbar.findViewById(R.id.txtTitle)).setText(R.string.my_tickets);
            getSupportActionBar().setIcon(R.drawable.icon_postaplan);
        }
    }

    @Override
    protected void onStart() {

        // The tabs are set up before the load starts. In the first-session case this also opens
        // other screens.
        setHeaderandTabs();

        // Posted to the widget so the spinner and the page-0 load run after the view is attached.
        // Setting refreshing here also makes the response handler clear the lists before it adds
        // the new page.
        mSwipeRefreshWidget.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshWidget.setRefreshing(true);
                getTicketsFeed(0, true, null);
            }
        });

        super.onStart();
    }

    private void setHeaderandTabs() {


        TabFragment mtabFragment = (TabFragment) getSupportFragmentManager().findFragmentById(R.id.tabs);

        // With no first session recorded, the home tab is activated and three screens are started
        // in order. The last one started ends up on top. Otherwise the tickets tab is marked
        // active.
        if (Constants.FIRST_SESSION == null) {
            mtabFragment.activateTab(this, TabFragment.TAB_FRAGMENT.TAB_HOME);
            startActivity(ProfileActivity.getIntent(mContext));
            startActivity(ActivityActivity.getIntent(mContext));
            startActivity(PlanActivity.getIntent(mContext));


        } else {
            mtabFragment.activateTab(this, TabFragment.TAB_FRAGMENT.TAB_TICKETS);

        }


    }

    private void getScreenWidthandHeight() {
        int[] dimens = new int[2];
        // Passes this activity and a two-slot array to DisplayUtil.probeScreenSize.
        DisplayUtil.probeScreenSize((Activity) mContext, dimens);

    }

    private void setSwipeRefreshLayout() {
        mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
        // A swipe calls onRefresh on this activity.
        mSwipeRefreshWidget.setOnRefreshListener(this);

    }

    @Override
    public void onRefresh() {
        // When ShowDialogIfOffline returns false, nothing is loaded, and the spinner is cleared
        // 300 ms later by mRefreshDone.
        if (Utility.ShowDialogIfOffline(mContext)) {
            if (Utility.isOnline(this)) {
                getTicketsFeed(0, true, null);
            } else {
                // The offline path reuses the cache. Unlike onCreate, a null cache here leaves the
                // current content and spinner as they are.
                ArrayList<TransactionOrder> tempCache = (ArrayList<TransactionOrder>) getCache();
                if (tempCache != null) {
                    if (tempCache.size() != 0) {
                        showTransactions(tempCache, true, false);
                    } else {
                        enableEmptyView();
                    }

                }
            }
        } else {
            mHandler.postDelayed(mRefreshDone, 300);
        }

    }

    /**
     * Requests one page of orders with the stored session key. isFirstPage chooses whether the
     * adapter and layout manager are rebuilt and the page is cached. loadCompleteNotifier is
     * non-null only for loads triggered by scrolling.
     */
    public void getTicketsFeed(int CurrentPage, final boolean isFirstPage, final PagedLoadScrollListener.LoadCompleteNotifier loadCompleteNotifier) {
        // A new service instance is built on every call.
        TicketsService ticketsService = Builder.create().withApiConfig(new ApiConfig()).buildTicketsService();
        ticketsService.getOrdersList(PostaPlanPreferences.getLoginSessionKey(this), CurrentPage).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        // The body is read as a string here. A read failure goes to the
                        // IOException handler below.
                        String json = response.body().string();
                        //conver to gson
                        BaseNewParser parser = new BaseNewParser();
                        // When the parser rejects the reply or finds no data object, nothing is
                        // changed apart from stopping the spinner.
                        if (parser.parse(json)) {
                            JSONObject parse = parser.getDataObject();
                            if (parse != null) {

                                mTicketsViewHolder.mContainerLl.setVisibility(View.VISIBLE);
                                mContentLl.setVisibility(View.GONE);

                                Gson gson = new GsonBuilder().create();
                                Tickets mTickets = null;
                                try {
                                    // A missing Transactions object throws JSONException, which
                                    // leaves mTickets null.
                                    mTickets = gson.fromJson(parse.getJSONObject("Transactions").toString(), Tickets.class);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (mTickets != null) {
                                    //checked only paged recycler view
                                    if (loadCompleteNotifier != null) {

                                        // A later page with no orders tells the scroll listener to
                                        // stop paging. Any other result lets it request the next
                                        // page when the user scrolls.
                                        if (mTickets.getData().size() == 0 && !isFirstPage) {
                                            loadCompleteNotifier.notifyLoadExhausted();
                                        } else {
                                            loadCompleteNotifier.notifyLoadComplete();
                                        }
                                    }


                                    mTotalRecords = mTickets.getTotal();
                                    mLastPage = mTickets.getLast_page();

                                    // The spinner is on only for page-0 loads from onStart, a
                                    // swipe or the retry button. In those cases the three lists
                                    // are emptied first, so a refresh replaces the orders instead
                                    // of appending. Scroll-triggered pages skip this step and are
                                    // added to the existing lists.
                                    if (mSwipeRefreshWidget.isRefreshing()) {
                                        mSwipeRefreshWidget.setRefreshing(false);
                                        //reset tickets list if you come from swipe & refresh

                                        pastOrders.clear();
                                        nextOrders.clear();
                                        liveOrders.clear();

                                        //reset data if refresing
                                        ticketsRecyclerAdapter.notifyDataSetChanged();

                                    }


                                    // Sorts this page's orders into the shared lists. Passing true
                                    // as isOnline lets a first page install the paging scroll
                                    // listener.
                                    showTransactions(mTickets.getData(), isFirstPage, true);
                                    if (isFirstPage) {
                                        // Only the first page is cached, and saveToCache keeps at
                                        // most its first 9 orders.
                                        saveToCache(mTickets.getData());
                                    }
                                    if (mTotalRecords == 0) {
                                        enableEmptyView();
                                    }

                                } else {
                                    // If Transactions could not be read, this activity is started
                                    // again with REORDER_TO_FRONT, which brings the running
                                    // instance forward.
                                    startActivity(TicketsActivity.getIntent(TicketsActivity.this.getApplication()).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                                }
                            }
                        }
                    } else {
                        // A response with no body shows the empty view.
                        enableEmptyView();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    mSwipeRefreshWidget.setRefreshing(false);
                    enableEmptyView();
                }
                // Whatever the reply, the spinner stops once it has been read.
                mSwipeRefreshWidget.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure, cached orders replace the lists. A null cache leaves the
                // current content unchanged.
                mSwipeRefreshWidget.setRefreshing(false);
                // getCache returns an empty list when its JSON read throws, so that case reaches
                // the empty-view branch below.
                ArrayList<TransactionOrder> tempCache = (ArrayList<TransactionOrder>) getCache();
                if (tempCache != null) {
                    if (tempCache.size() != 0) {
                        pastOrders.clear();
                        nextOrders.clear();
                        liveOrders.clear();
                        showTransactions(tempCache, true, false);
                    } else {
                        enableEmptyView();
                    }

                }

            }
        });
    }




    /**
     * Adds each order to one of the three lists by comparing the current time with the dates on
     * the order's first detail, then refreshes every section. Each order needs at least one
     * detail. Any exception, such as a date that does not parse, is swallowed: orders after the
     * failing one are skipped, and the adapter setup and refresh below do not run.
     */
    private void showTransactions(ArrayList<TransactionOrder> transactionOrders, boolean isFirstPage, boolean isOnline) {

        /**
         *  In this section will add the above objects to relevant arraylists based on ValidDate & EndDate
         */
        try {
            for (TransactionOrder order : transactionOrders) {

                // check for event category
                if (order.getDetails().get(0).getEventDate() != null) {
                    String mDate = order.getDetails().get(0).getEventDate().getStartDate() + " " +
                            order.getDetails().get(0).getEventDate().getStartTime();

                    String mEndDate = order.getDetails().get(0).getEventDate().getEndDate() + " " +
                            order.getDetails().get(0).getEventDate().getEndTime();

                    // Start and end are read as GMT in the format "yyyy-MM-dd HH:mm:ss". The date
                    // and time parts are joined with a single space to match this pattern.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                    // Create a calendar object and set year, month and day

                    // Get current date of system
                    SimpleDateFormat Cursdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                    // Formatting and reparsing the current time in the device's default zone
                    // yields the present instant cut to whole seconds. This lets it compare equal
                    // to a start or end that falls on the same second.
                    String currentDateandTime = Cursdf.format(new Date());
                    Date strDate = sdf.parse(mDate);

                    Date currentDate = Cursdf.parse(currentDateandTime);

                    Date strEndDate = sdf.parse(mEndDate);

                    Calendar validDate = Calendar.getInstance();
                    validDate.setTime(strDate);

                    Calendar endDate = Calendar.getInstance();
                    endDate.setTime(strEndDate);

                    Calendar currentCalDate = Calendar.getInstance();
                    currentCalDate.setTime(currentDate);

                    /**
                     * Criterias between dates and actual date
                     *
                     * compareTo returns negative integer, zero, or a positive integer as this
                     * object is less than, equal to, or greater than the specified object.
                     */

                    // Check this event if not gone and yet to come & if it running
                    if (currentCalDate.compareTo(validDate) == 1) { // current date > start date

                        if (currentCalDate.compareTo(endDate) == 1) { //current date is over ,current date > end date

                            totalOrders.get(2).add(order); //past orders

                        } else if (currentCalDate.compareTo(endDate) == 0) { // current date is same as endDate

                            totalOrders.get(0).add(order); // liveOrder

                        } else if (currentCalDate.compareTo(endDate) == -1) {  //this order is not expired yet

                            totalOrders.get(0).add(order); // liveOrder


                        }

                    } else if (currentCalDate.compareTo(validDate) == 0) { // current date = start date

                        totalOrders.get(0).add(order); //live order

                    } else if (currentCalDate.compareTo(validDate) == -1) { // current < start date

                        totalOrders.get(1).add(order); //nextOrder

                    }

                } else {


                    // Coupons use ValidUntil, which is also read as GMT.
                    String strExpireDate = order.getDetails().get(0).getEventCoupon().getValidUntil();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

                    // Create a calendar object and set year, month and day
                    Calendar expireDate = Calendar.getInstance();
                    expireDate.setTime(sdf.parse(strExpireDate));

                    // Get current date of system
                    Calendar currentDate = Calendar.getInstance();

                    // A coupon stays in next while now is strictly before its expiry. At or after
                    // the expiry instant it goes to past. Coupons never go to live.
                    if (currentDate.getTime().getTime() < expireDate.getTime().getTime()) {

                        //coupon not expired yet
                        totalOrders.get(1).add(order);


                    } else {
                        totalOrders.get(2).add(order);
                    }


                }


            }


            if (isFirstPage) {

                // On a first page the adapter is attached again, and a new sticky-header layout
                // manager replaces the linear one that TicketsViewHolder installed.
                mTicketsViewHolder.ultimateRecyclerView.setAdapter(ticketsRecyclerAdapter);
                final StickyHeaderLayoutManager stickyHeaderLayoutManager = new StickyHeaderLayoutManager();

                mTicketsViewHolder.ultimateRecyclerView.setLayoutManager(stickyHeaderLayoutManager);

                if (isOnline) {
                    // The paged listener reports a zero-based page. The request asks for page + 1,
                    // and getTicketsFeed reports back through the notifier. Cached data does not
                    // get this listener, so it cannot page.
                    mTicketsViewHolder.ultimateRecyclerView.addOnScrollListener(new PagedLoadScrollListener(stickyHeaderLayoutManager) {
                        @Override
                        public void onLoadMore(int page, LoadCompleteNotifier loadCompleteNotifier) {

                            getTicketsFeed(page + 1, false, loadCompleteNotifier);
                        }

                    });
                }
            }


            // Called for every page, so appended orders from later pages also appear.
            ticketsRecyclerAdapter.notifyAllSectionsDataSetChanged();
        } catch (Exception e) {
        }



    }

    /**
     * Looks up the list container and the recycler view once, inside the given root view.
     */
    private class TicketsViewHolder {
        //All UI elements
        private RelativeLayout mContainerLl;
        private ScrollSmoothLineaerLayoutManager mSmoothLinearLayoutManager;
        private RecyclerView ultimateRecyclerView;

        TicketsViewHolder(View view) {


            mContainerLl = (RelativeLayout) view.findViewById(R.id.container_rl);
            ultimateRecyclerView = (RecyclerView) view.findViewById(R.id.ultimate_recycler_view);

            // Initial layout manager with vertical orientation and 300 as its last argument.
            // showTransactions later replaces it on any first page.
            mSmoothLinearLayoutManager = new ScrollSmoothLineaerLayoutManager(BaseActivity.getContext(), OrientationHelper.VERTICAL, false, 300);
            ultimateRecyclerView.setLayoutManager(mSmoothLinearLayoutManager);
        }
    }

    private void enableEmptyView() {
        mContentLl.setVisibility(View.VISIBLE);
        TextView mRefreshTv = (TextView) findViewById(R.id.refresh_tv);
        // An empty session key means the user is not signed in, so the button label changes to the
        // log-in text.
        if (PostaPlanPreferences.getLoginSessionKey(this).equals("")) {
            mRefreshTv.setText(R.string.Log_In_small);
        }

        mRefreshTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The key is checked again at click time, because the user may have signed in
                // since the view was shown. Sign-up is opened with request code 198, which
                // onActivityResult handles.
                if (PostaPlanPreferences.getLoginSessionKey(TicketsActivity.this).equals("")) {
                    //Sending to pre-register page
                    Intent intent = new Intent(BaseActivity.getContext(), PreRegisterActivity.class);
                    intent.putExtra("intro_type", 1);
                    startActivityForResult(intent, 198);
                    overridePendingTransition(R.anim.slide_up_dialog, R.anim.slide_down_activity);
                } else {
                    // When signed in, the button repeats a page-0 load with the spinner on, so the
                    // lists are cleared before the new page is added.
                    mSwipeRefreshWidget.setRefreshing(true);
                    getTicketsFeed(0, true, null);

                }

            }
        });
    }

    private void saveToCache(List<TransactionOrder> data) {
        if (appSessionStore == null) {
            appSessionStore = AppSessionStore.getInstance(getContext());
        }
        TransactionOrderList itemsToSave = new TransactionOrderList();
        int i = 0;

        for (TransactionOrder item : data) {
            // Stops after 9 orders. A page of 20 orders saves only its first 9, and a page of 4
            // saves all 4.
            if (i < 9) {
                itemsToSave.add(item);
                i++;
            } else {
                break;
            }
        }
        String dataToSave;
        dataToSave = WebUtils.getJson(itemsToSave);
        // Saves the JSON under the "Tickets" name in the session store.
        UIUtils.saveTempCache(dataToSave, "Tickets", appSessionStore);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recreates the screen once when the shared flag asks for it. Slot 1 of
        // Constants.recreated is set before recreate(), so the new instance's onResume does not
        // recreate it again.
        if (Constants.shouldRecreate) {
            if (!Constants.recreated[1]) {
                mSwipeRefreshWidget.setRefreshing(true);
                Constants.recreated[1] = true;

                recreate();
            }
        }

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // After sign-up returns OK, the shared flags are set and the screen is recreated, so the
        // new instance loads the orders with the new session key. Setting slot 1 here stops
        // onResume from recreating it a second time.
        if (requestCode == 198 && resultCode == Activity.RESULT_OK) {
            Constants.shouldRecreate = true;
            Constants.recreated[1] = true;
            recreate();
            mSwipeRefreshWidget.setRefreshing(true);

        }
    }

    private List<TransactionOrder> getCache() {
        if (appSessionStore == null) {
            appSessionStore = AppSessionStore.getInstance(getContext());
        }
        TransactionOrderList itemsFromSave = new TransactionOrderList();


        // Reads the string stored under "CACHE_Tickets".
        String dataString = appSessionStore.restore("CACHE_Tickets");

        try {
            // If fromJson throws, the empty list made above is returned. Callers then show the
            // empty view.
            itemsFromSave = (TransactionOrderList) WebUtils.fromJson(dataString, TransactionOrderList.class);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return itemsFromSave;
    }


}
