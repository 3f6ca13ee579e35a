/*
 * Shows a three-column grid of photos that belong either to an event or to a user (the signed-in
 * user, or a visitor whose id comes in the intent). onCreate reads the intent extras and binds the
 * views, and onStart calls setHeader, which picks the mode and sends the first request. Event
 * media loads page by page, and pulling to refresh fetches the next page. User media comes from a
 * single request for up to 200 items. Each successful response is parsed by BaseParser, which
 * replaces or extends eventImageList, updates the count label and rebuilds the adapter. Tapping an
 * image hands the shared list to PhotoViewActivity through its static field and starts that
 * activity for a result.
 */
package com.veltalio.postaplan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltalio.adapter.EventPhotoRecyclerAdapter;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.endpoints.UserService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.listener.OnEventImageClickListener;
import com.veltalio.main.BaseActivity;
import com.veltalio.model.ImageDao;
import com.veltalio.model.UserBean;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.Utility;
import com.veltalio.viewUtils.MarginDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PhotoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * First page number: a response for this page replaces the list, and a response for any higher
     * page is appended to it.
     */
    private static final int DEFAULT_PAGENO = 1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private boolean isComingFromEvent;
    private Context mContext;
    /**
     * PAGENO is the highest event page requested so far. mTotalRecods is the total from the last
     * successful response and bounds paging. isComingFromValue and isLeftFrom hold the raw intent
     * extras that choose the mode and the back result.
     */
    private int isComingFromValue, mTotalRecods, isLeftFrom, PAGENO = DEFAULT_PAGENO;
    private PhotoViewHolder photoViewHolder;
    private EventPhotoRecyclerAdapter eventPhotoRecyclerAdapter;
    /**
     * Null until the first successful response, so paging and item taps depend on that load having
     * finished.
     */
    private ArrayList<ImageDao> eventImageList;
    private String eventGuid, mEventName = null;
    private boolean mIsVisitor;

    /**
     * The returned intent carries no extras. Callers add eventName, isVisitor, mComingFrom,
     * leftFrom, eventGuid or visitorId, which are read later with the defaults shown there.
     */
    public static Intent getIntent(Context ctx) {
        return new Intent(ctx, PhotoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        mContext = this;
        initToolbar();
        mEventName = getIntent().getStringExtra("eventName");
        mIsVisitor = getIntent().getBooleanExtra("isVisitor", false);
        isComingFromValue = getIntent().getIntExtra("mComingFrom", 0);
        photoViewHolder = new PhotoViewHolder(findViewById(R.id.container_ll), this);
        isLeftFrom = getIntent().getIntExtra("leftFrom", 0);
        // Only installs the refresh listener and a first adapter; no data is requested until
        // onStart.
        setPulEventOnGridView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        // The shared login menu is reused with its action item hidden, so only the Up button acts.
        MenuItem mItem = menu.findItem(R.id.action_action);
        if (mItem != null)
            mItem.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                // RESULT_OK is set only when the screen was opened with leftFrom equal to
                // EVENT_LIST; otherwise the caller gets the default result.
                if (isLeftFrom == AppConstant.EVENT_LIST)
                    setResult(RESULT_OK);
                finish();
                break;

        }
        return true;
    }

    private void initToolbar() {
        // A bind failure is only logged, which leaves toolbar null and skips the action bar setup
        // below.
        try {
            ButterKnife.bind(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (null != toolbar) {
            toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("");
        }
    }

    private void setTitle(String title) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("" + title);
    }

    private void setPulEventOnGridView() {
        // Pulling loads the next page while there are records left to fetch
        photoViewHolder.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Example: with 20 images loaded and mTotalRecods at 45, a pull requests page
                // PAGENO + 1. With all 45 loaded, or in user-media mode, the spinner is simply
                // stopped.
                if (isComingFromEvent && eventImageList != null && eventImageList.size() < mTotalRecods) {
                    // When offline, the spinner is stopped and PAGENO is left unchanged, so the
                    // next pull asks for the same page.
                    if (Utility.isOnline(mContext))
                        getEventImageCollection(eventGuid, ++PAGENO);
                    else
                        photoViewHolder.mSwipeRefreshLayout.setRefreshing(false);
                } else
                    photoViewHolder.mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // This adapter is replaced on every successful load by setEventListAdapter.
        eventPhotoRecyclerAdapter = new EventPhotoRecyclerAdapter(mContext, eventImageClickListener);
    }

    private OnEventImageClickListener eventImageClickListener = new OnEventImageClickListener() {

        @Override
        public void onEventImageClick(int position) {
            // Passes the list by reference, so PhotoViewActivity works on the same object this
            // screen holds.
            PhotoViewActivity.eventImageList = eventImageList;
            startActivityForResultWithAnim(
                    PhotoViewActivity.getIntent(mContext).putExtra("position", position).putExtra("event", isComingFromEvent).putExtra("eventGuid", eventGuid), AppConstant.RES_CODE_VIEW_IMAGE);
        }
    };

    private void setHeader() {
        // Runs from onStart, so each return to this screen reloads: event mode restarts at page 1,
        // and user mode repeats its single request.
        isComingFromEvent = (isComingFromValue == AppConstant.VIEW_EVENT_IMAGE ? true : false);
        if (isComingFromValue != AppConstant.VIEW_EVENT_IMAGE) {
            setTitle(getResources().getString(R.string.Photos));
            getUserMediaList();
        } else {
            eventGuid = getIntent().getStringExtra("eventGuid");
            setTitle(mEventName);
            // Resetting PAGENO makes the page-1 response replace the list, discarding pages loaded
            // before.
            PAGENO = DEFAULT_PAGENO;
            getEventImageCollection(eventGuid, PAGENO);
        }
    }

    /**
     * Builds a fresh adapter on each load and gives it the whole accumulated list, not only the
     * new page.
     */
    private void setEventListAdapter(List<ImageDao> imagelist) {
        eventPhotoRecyclerAdapter = new EventPhotoRecyclerAdapter(mContext, eventImageClickListener);
        photoViewHolder.mPhotogrid.setAdapter(eventPhotoRecyclerAdapter);
        eventPhotoRecyclerAdapter.setList(imagelist);
    }

    /**
     * pageNo is the page this call asked for. The callbacks roll PAGENO back only while it still
     * equals pageNo, so a newer request is not undone. Example: if a request for page 3 fails with
     * PAGENO at 3, PAGENO becomes 2; if page 1 fails, nothing changes.
     */
    private void getEventImageCollection(String eventGuid, final int pageNo) {
        final EventService eventService = Builder.create().withApiConfig(new ApiConfig()).buildEventService();
        Call<ResponseBody> call = eventService.getEventMedia(EndpointCatalog.getEventMedia(this, eventGuid, pageNo, -1));
        call.enqueue(new retrofit2.Callback<ResponseBody>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The spinner is stopped for every response, whatever it contains.
                photoViewHolder.mSwipeRefreshLayout.setRefreshing(false);
                // If the body is missing or cannot be read, the response is dropped and the page
                // counter restored.
                String json = null;
                try {
                    if (response.body() != null)
                        json = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (json == null) {
                    if (pageNo > DEFAULT_PAGENO && PAGENO == pageNo)
                        PAGENO--;
                    return;
                }

                BaseParser baseService = new BaseParser();
                // On a parse failure the server message is shown in a dialog, and the list and
                // count label are left as they were.
                if (!baseService.parse(json)) {
                    DialogUtil.showOkDialog(PhotoActivity.this, baseService.getMessage());
                } else {
                    mTotalRecods = baseService.getmTotalrecords();
                    // The first page replaces the list and later pages append to it, decided by
                    // the page this request asked for.
                    if (pageNo == DEFAULT_PAGENO)
                        eventImageList = ImageDao.getEventImageList(baseService.getDataArray());
                    else
                        eventImageList.addAll(ImageDao.getEventImageList(baseService.getDataArray()));
                    // The plural suffix follows mTotalRecods, the number shown in the label.
                    String s = (mTotalRecods <= 1 ? "" : "s");
                    // Example: a total of 1 gives the formatted d_Photo text with no suffix, and a
                    // total of 12 gets "s" appended.
                    photoViewHolder.mPhotoCountTv.setText(String.format(getString(R.string.d_Photo), mTotalRecods) + s);
                    setEventListAdapter(eventImageList);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure stops the spinner and undoes the page increment under the same
                // rule as a missing body.
                photoViewHolder.mSwipeRefreshLayout.setRefreshing(false);
                if (pageNo > DEFAULT_PAGENO && PAGENO == pageNo)
                    PAGENO--;
            }
        });
    }

    /**
     * Sends the request and ignores both the response and any failure.
     */
    private void getUpdateViewCount(String mediaGUID) {
        final EventService eventService = Builder.create().withApiConfig(new ApiConfig()).buildEventService();
        Call<ResponseBody> call = eventService.getUpdateMediaViewCount(EndpointCatalog.getUpdateMediaViewCount(this, mediaGUID));
        call.enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Holds the views found inside container_ll and sets up the grid layout once, from onCreate.
     */
    private class PhotoViewHolder {
        private LinearLayout mContainerLl;
        private TextView mPhotoCountTv;
        private SwipeRefreshLayout mSwipeRefreshLayout;
        private RecyclerView mPhotogrid;
        private GridLayoutManager gridLayoutManager;

        PhotoViewHolder(View v, View.OnClickListener onClickListener) {
            mContainerLl = (LinearLayout) v.findViewById(R.id.container_ll);
            mPhotoCountTv = (TextView) v.findViewById(R.id.photo_count_tv);
            mContainerLl.setOnClickListener(onClickListener);
            mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
            mPhotogrid = (RecyclerView) v.findViewById(R.id.photo_grid);
            // Three columns, with spacing added by MarginDecoration.
            gridLayoutManager = new GridLayoutManager(PhotoActivity.this, 3);
            mPhotogrid.addItemDecoration(new MarginDecoration(PhotoActivity.this));
            mPhotogrid.setHasFixedSize(true);
            mPhotogrid.setLayoutManager(gridLayoutManager);
            // Image taps reach eventImageClickListener through the adapter; this listener only
            // sees clicks on the grid view itself.
            mPhotogrid.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void onClick(View v) {

        // Only left_ib is handled. Clicks on the container and the grid fall through to default
        // and do nothing.
        switch (v.getId()) {
            case R.id.left_ib:
                if (isLeftFrom == AppConstant.EVENT_LIST)
                    setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Uses the same result rule as the Up button, so every way out reports alike.
        if (isLeftFrom == AppConstant.EVENT_LIST)
            setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onStart() {
        // setHeader runs before super.onStart on every start, including a return from
        // PhotoViewActivity.
        setHeader();
        super.onStart();
    }

    private void getUserMediaList() {
        String userId = "";
        // A visitor's media is looked up by the visitorId extra; otherwise the id comes from the
        // stored UserBean.
        if (!mIsVisitor) {
            UserBean userBean = PostaPlanPreferences.getUserBeanObject(this);
            userId = userBean.getUserId();
        } else {
            userId = getIntent().getStringExtra("visitorId");
        }

        final UserService userService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();
        // Always asks for page "1" with size "200", so one request covers this mode and a pull to
        // refresh never pages it.
        Call<ResponseBody> call = userService.getUsersMedia(EndpointCatalog.getUsersMedia(this, userId, "1", "200"));
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                try {
                    if (response.body() != null)
                        json = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                BaseParser baseService = new BaseParser();
                if (!baseService.parse(json)) {
                    DialogUtil.showOkDialog(PhotoActivity.this, baseService.getMessage());
                } else {
                    mTotalRecods = baseService.getmTotalrecords();
                    // PAGENO is never incremented in user mode, because the refresh listener
                    // requires isComingFromEvent. So each response replaces the list through
                    // getMediaList.
                    if (PAGENO == DEFAULT_PAGENO)
                        eventImageList = ImageDao.getMediaList(baseService.getDataArray());
                    else
                        eventImageList.addAll(ImageDao.getEventImageList(baseService.getDataArray()));
                    String s = (mTotalRecods <= 1 ? "" : "s");
                    photoViewHolder.mPhotoCountTv.setText(String.format(getString(R.string.d_Photo), mTotalRecods) + s);
                    setEventListAdapter(eventImageList);
                }
            }

            // A failed request is ignored, and the grid keeps whatever it showed before.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unlike the adapter's tap path, this path also reports a view of the tapped media before
        // it opens the viewer.
        String mediaGUID = eventImageList.get(position).imageUpload.MediaGUID;
        getUpdateViewCount(mediaGUID);
        PhotoViewActivity.eventImageList = eventImageList;
        startActivityForResultWithAnim(PhotoViewActivity.getIntent(mContext).putExtra("position", position).putExtra("event", isComingFromEvent).putExtra("eventGuid", eventGuid), AppConstant.RES_CODE_VIEW_IMAGE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request code is handled here; fresh data comes from the reload that onStart triggers.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
