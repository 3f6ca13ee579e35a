/*
 * Searches upcoming events by keyword and shows them in a paged list. Before any search, it shows
 * up to five unique recent results taken from a shared event queue and filtered by ids saved in
 * preferences. The search handler starts page 1 for keywords longer than two characters, and
 * scrolling near the end requests the next page of 10 until mTotalRecords are loaded. onComplete
 * receives every page, prepends the events to the shared queue, saves it, and passes them to
 * setAdapter. setAdapter replaces the shown list on page 1 and appends on later pages.
 */
package com.veltalio.postaplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.veltalio.adapter.EventAdapter;
import com.veltalio.handler.HeaderEdittextLayout;
import com.veltalio.handler.SearchEditHandler;
import com.veltalio.handler.SearchHandler;
import com.veltalio.httpClient.BaseRequest;
import com.veltalio.httpClient.EventListRequestToday;
import com.veltalio.main.BaseActivity;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.model.EventModel;
import com.veltalio.services.SaveEventSearchService;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.TypefaceUtil;
import com.veltalio.utility.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SearchEventsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener, BaseRequest.RequestIdListener {


    public static Intent getIntent(Context context) {
        return new Intent(context, SearchEventsActivity.class);
    }

    private HeaderEdittextLayout mHeaderLayout;

    /**
     * One-based page counter: reset to 1 for each new keyword and pre-incremented for each scroll
     * request, so page 1 decides whether onComplete replaces or appends.
     */
    private int mCurrPageNo = 1;
    /**
     * Upper date bound sent with every request, set by getCurrentTimeLong to 20 days from now.
     */
    private long mEndDate;
    private EditText mSearchEt;
    private String searchKeyword;
    private Context mContext;

    private EventListRequestToday mEventListRequest;
    /**
     * Events of the most recent response only, or the recent-history list before the first search.
     */
    private List<EventModel> mEventModels;
    private SearchForPeopleViewHolder searchForPeopleViewHolder;
    /**
     * True until the first setAdapter call, which copies the recent-history list instead of
     * applying page logic.
     */
    private boolean previousDataCall = true;
    /**
     * The list actually handed to the adapter; page 1 makes it the same object as mEventModels,
     * and later pages append to it.
     */
    private List<EventModel> mFinalEventList;
    /**
     * Total match count from the last successful response; paging stops once the list reaches it.
     */
    private int mTotalRecords;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_for_events);
        mContext = this;
        // Header Section
        mHeaderLayout = new HeaderEdittextLayout(findViewById(R.id.header_rl));
        mHeaderLayout.setLeftRightIcon(R.drawable.ic_arrow_back_grey, R.drawable.ic_erase_grey);
        mHeaderLayout.setListener(this, this);
        // Header Section end


        setSearchHandling();

        // The request reports every page back through onComplete on this activity.
        mEventListRequest = new EventListRequestToday();
        mEventListRequest.setRequestIDListener(this);

        searchForPeopleViewHolder = new SearchForPeopleViewHolder(findViewById(R.id.container_ll), this, this);

        // Runs before any search, so the screen opens showing recent results when any exist.
        SetPrevoiousList();

        mSearchEt.setOnEditorActionListener(this);

        TypefaceUtil.SetFontToEdittext(mContext, mSearchEt, TypefaceUtil.REGULAR);

        getCurrentTimeLong();


        // On the search key, hides the keyboard only for text longer than two characters; both
        // branches return false so the editor's default handling still runs.
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                                @Override
                                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                                        if ((v.getText().toString()).length() > 2) {
                                                            Utility.hideSoftKeyboard(mSearchEt);
                                                        }
                                                        return false;
                                                    }
                                                    return false;
                                                }
                                            }
        );

        // The scroll listener must be attached for pages after the first to be requested.
        callPaginationList();
    }

    /**
     * Builds the recent list: events in the shared queue whose eventGuid is among the saved ids,
     * duplicates dropped, at most five. The static queue is copied from the service so both point
     * at one list.
     */
    private void SetPrevoiousList() {
        PostaPlanApplication.EventQueue = SaveEventSearchService.EventQueue;
        if (PostaPlanApplication.EventQueue != null) {
            Set<String> eventSets = PostaPlanPreferences.getEventSearchIds(this);
            ArrayList<EventModel> eventList = null;
            if (eventSets != null) {
                eventList = new ArrayList<>();
                for (EventModel eventModel : PostaPlanApplication.EventQueue) {
                    if (eventSets.contains(eventModel.eventGuid))
                        eventList.add(eventModel);
                }
            }
            // Keeps the first occurrence of each eventGuid. Because onComplete prepends, that
            // occurrence is the most recently stored copy.
            Set<String> tempSet = new HashSet<>();
            if (eventList != null) {
                int size = eventList.size();
                mEventModels = new ArrayList<EventModel>();
                int j = 0;
                for (int i = 0; i < size; i++) {
                    if (!tempSet.contains(eventList.get(i).eventGuid)) {
                        tempSet.add(eventList.get(i).eventGuid);
                        mEventModels.add(eventList.get(i));
                        j++;
                        // Stops after the fifth unique event; with queue guids A,B,A,C,D,E,F this
                        // keeps A,B,C,D,E.
                        if (j == 5)
                            break;
                    }
                }
            }
            if (mEventModels != null)
                setAdapter();
        }
    }

    private void setSearchHandling() {
        mSearchEt = mHeaderLayout.getEditetext();
        mSearchEt.setHint("Busca lugares o cosas que hacer");
        SearchEditHandler searchHandler = new SearchEditHandler(mSearchEt);
        searchHandler.setSearchListener(new SearchHandler.SearchListener() {
            @Override
            public void onSearch(String text) {
                Utility.showLog(text);
                // Longer than two characters starts a fresh search from page 1. The request is
                // sent only when ShowDialogIfOffline reports a connection, and the spinner is
                // shown first.
                if (text.trim().length() > 2) {
                    searchKeyword = text;
                    mCurrPageNo = 1;
                    if (Utility.ShowDialogIfOffline(mContext)) {
                        searchForPeopleViewHolder.progress.setVisibility(View.VISIBLE);
                        // Page 1 is sent with an empty filter and scroll pages with "custom"; the
                        // page size is always 10.
                        mEventListRequest.eventListServer(SearchEventsActivity.this, mEndDate, searchKeyword, "", mCurrPageNo, 10, false);
                    }
                } else if (text.trim().length() == 0) {
                    searchKeyword = text;
                    searchForPeopleViewHolder.progress.setVisibility(View.GONE);
                    searchForPeopleViewHolder.mNoEventFoundTv.setVisibility(View.GONE);
                    mCurrPageNo = 1;
                    if (mEventModels != null) {
                        mEventModels.removeAll(mEventModels);
                        setAdapter();
                    }
                }
            }
        });
    }

    private void callPaginationList() {
        searchForPeopleViewHolder.mSearchContactListLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean bReachedListEnd;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // onScroll only sets the flag; the next page is requested when scrolling comes to
                // rest while the flag is set.
                if (bReachedListEnd && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

                    // Only requests another page while fewer rows than mTotalRecords are known and
                    // the device is online; the page number is bumped before the call.
                    if (mEventModels != null && mEventModels.size() < mTotalRecords) {
                        if (Utility.isOnline(mContext))
                            mEventListRequest.eventListServer(SearchEventsActivity.this, mEndDate, searchKeyword, "custom", ++mCurrPageNo, 10, false);
                    }
                }
            }


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                Utility.showLog(" firstVisibleItem " + firstVisibleItem + " visibleItemCount " + visibleItemCount + " totalItemCount " + totalItemCount);
                try {

                    // Any of three positions counts as near the end. With 10 items, 6 visible and
                    // first visible 4, 4 >= 10 - 6 holds, so the flag is set if more than 10
                    // records exist.
                    boolean loadMore = firstVisibleItem == totalItemCount / 2 || firstVisibleItem >= (totalItemCount - visibleItemCount) ||
                            firstVisibleItem == (mCurrPageNo * 10 + 1);
                    bReachedListEnd = totalItemCount < mTotalRecords && loadMore;
                    Utility.showLog(" bReachedListEnd " + bReachedListEnd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Sets mEndDate to the current time plus 20 calendar days via Calendar.add, so month ends roll
     * over correctly.
     */
    private void getCurrentTimeLong() {
        long mCurrentDate = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mCurrentDate);
        calendar.add(Calendar.DATE, 20);
        mEndDate = calendar.getTimeInMillis();
    }

    @Override
    public void onComplete(boolean success, Object data, int totalRecords, int requestCode) {
        if (success) {
            this.mTotalRecords = totalRecords;
            mEventModels = (List<EventModel>) data;
            if (mEventModels != null && mEventModels.size() > 0) {

                if (PostaPlanApplication.EventQueue == null)
                    PostaPlanApplication.EventQueue = new ArrayList<EventModel>();
                for (EventModel eventModel : mEventModels) {
                    // Inserting each event at index 0 puts the newest page first but reverses its
                    // order: page [a, b, c] leaves the queue starting c, b, a.
                    PostaPlanApplication.EventQueue.add(0, eventModel);
                }
                SaveEventSearchService.EventQueue = PostaPlanApplication.EventQueue;
                // Persists the whole queue so SetPrevoiousList can rebuild recent results on the
                // next visit.
                SaveEventSearchService.SaveArrayListToSD(mContext, SaveEventSearchService.EventQueue);

                searchForPeopleViewHolder.progress.setVisibility(View.GONE);
                searchForPeopleViewHolder.mNoEventFoundTv.setVisibility(View.GONE);

                setAdapter();

            } else {
                // After an empty success, setAdapter uses page logic; on page 1 the empty list
                // replaces the shown rows.
                previousDataCall = false;
                if (mEventModels != null)
                    setAdapter();
                setEmptyView();
            }
        } else {
            // A failed first page (e.g. "501", no events) also clears the previous keyword's rows.
            if (mCurrPageNo == 1 && mEventModels != null) {
                mEventModels = new ArrayList<>();
                setAdapter();
            }
            setEmptyView();
        }

    }

    // Set Empty view if no data
    private void setEmptyView() {
        searchForPeopleViewHolder.progress.setVisibility(View.GONE);
        // Later pages that come back empty only hide the spinner, so rows already shown stay
        // without a message. Page 1 names the keyword in quotes after the string resource.
        if (mCurrPageNo == 1) {
            searchForPeopleViewHolder.mNoEventFoundTv.setVisibility(View.VISIBLE);
            searchForPeopleViewHolder.mNoEventFoundTv.setText(getString(R.string.no_event_search_s) + "\"" + searchKeyword + "\"");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((v.getText().toString()).length() > 2) {
            Utility.hideSoftKeyboard(mSearchEt);
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Chooses between copying the recent-history list, replacing the rows for page 1, and
     * appending for later pages, then passes the result to the adapter.
     */
    private void setAdapter() {
        Utility.showLog("mEventModels" + mEventModels.size());
        if (!previousDataCall) {

            if (mCurrPageNo == 1) {
                // Shares the list object with mEventModels, so emptying mEventModels in place also
                // empties the shown rows.
                mFinalEventList = mEventModels;
            } else {
                if (mFinalEventList == null)
                    mFinalEventList = new ArrayList<>();
                mFinalEventList.addAll(mEventModels);
            }
        } else {
            // The recent-history list is copied, so a later in-place clear of mEventModels does
            // not alter it.
            mFinalEventList = new ArrayList<>(mEventModels);
            previousDataCall = false;
        }

        searchForPeopleViewHolder.eventAdapter.setList(mFinalEventList);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_ib:
                finish();
                break;
            // Clears the rows only when there was text to erase, then empties the field and hides
            // the no-events message.
            case R.id.right_ib:
                searchForPeopleViewHolder.mNoEventFoundTv.setVisibility(View.GONE);
                if (mEventModels != null) {
                    if (mSearchEt.getText().toString().length() > 0) {
                        mEventModels.removeAll(mEventModels);
                        setAdapter();
                    }
                }
                mSearchEt.setText("");
                break;
        }
    }

    /**
     * Finds the list, empty message and spinner, attaches an EventAdapter, and routes container
     * and message taps to onClick and row taps to onItemClick.
     */
    private class SearchForPeopleViewHolder {
        private LinearLayout mContainerLl;
        private ListView mSearchContactListLv;
        private EventAdapter eventAdapter;
        private TextView mNoEventFoundTv;
        private MaterialProgressBar progress;


        SearchForPeopleViewHolder(View view, View.OnClickListener listener, AdapterView.OnItemClickListener itemClickListener) {
            mContainerLl = view.findViewById(R.id.container_ll);
            mSearchContactListLv = view.findViewById(R.id.search_contact_list_lv);
            mNoEventFoundTv = (TextView) view.findViewById(R.id.event_notfound);
            progress = view.findViewById(R.id.progress);
            mNoEventFoundTv.setVisibility(View.GONE);

            eventAdapter = new EventAdapter(mContext);
            mSearchContactListLv.setAdapter(eventAdapter);
            mContainerLl.setOnClickListener(listener);
            mNoEventFoundTv.setOnClickListener(listener);
            mSearchContactListLv.setOnItemClickListener(itemClickListener);
        }
    }


}
