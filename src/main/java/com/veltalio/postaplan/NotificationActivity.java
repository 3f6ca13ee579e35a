/*
 * Shows the signed-in user's notifications as a paged list with pull-to-refresh, a friend-request
 * banner and navigation from each entry. onCreate first fills the adapter from the session-store
 * cache, then requests page 1. The scroll listener requests later pages. Each response either
 * replaces the list (page 1) or appends to it, and re-caches the data. The fields PAGENO,
 * mPageLoading, mTotalRecords and notifyCollectionList are shared between the scroll listener and
 * the network callbacks. They decide which response is current and whether another page may be
 * requested. Tapping an entry opens an event or profile screen chosen by its type, and then
 * reports that notification's guid to the server.
 */
package com.veltalio.postaplan;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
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

import com.veltalio.adapter.NotificationRecyclerAdapter;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.NotificationService;
import com.veltalio.endpoints.UserService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.listener.OnNotificationClickListener;
import com.veltalio.main.BaseActivity;
import com.veltalio.model.EventModel;
import com.veltalio.model.Notification;
import com.veltalio.model.NotificationModelList;
import com.veltalio.push.MyGcmListenerService;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.Utility;
import com.veltalio.utils.AppSessionStore;
import com.veltalio.utils.WebUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 ********************************************************************************************
 	Module Name		: NotificationActivity
    Description		: Screen - Notification Activity
 ********************************************************************************************
*/
public class NotificationActivity extends BaseActivity implements
		View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener,NotificationRecyclerAdapter.OnItemClickListener{
	private NotificationViewHolder mNotificationViewHolder;
	/**
	 * Request code passed to startActivityForResult for the friend-request screen and matched
	 * again in onActivityResult.
	 */
	static final int PICK_FRIEND_REQUEST             = 0x102;
	private SwipeRefreshLayout mSwipeRefreshWidget;
	/**
	 * Notifications received so far across every loaded page. The adapter is handed this list
	 * after each current response.
	 */
	private ArrayList<Notification> notifyCollectionList;
	private int mFriendRequestCount ;
	private Context mContext;
    /**
     * Ten items per page. PAGENO is the page being shown or awaited, and every response compares
     * its own page number against it.
     */
    private final int DEFAULT_PAGESIZE = 10;
    private final int DEFAULT_PAGENO = 1;
    private int PAGESIZE = DEFAULT_PAGESIZE, PAGENO = DEFAULT_PAGENO;
    /**
     * Total count reported by the server. It stays 0 until the first successful response, so the
     * scroll listener cannot ask for more before then.
     */
    private int mTotalRecords;
    /**
     * Set when a next-page request starts and cleared by its current response or failure, so at
     * most one page request is pending from scrolling.
     */
    private boolean mPageLoading;
    /**
     * Scroll metrics written on every onScrolled call and used only to compute bReachedListEnd.
     */
    private int visibleItemCount;
    private int firstVisibleItem;
    private int totalItemCount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private NotificationRecyclerAdapter notificationRecyclerAdapter;
    /**
     * Main-thread handler used to stop the refresh spinner one second after each request ends.
     */
    private Handler mHandler = new Handler();
    /**
     * Session-store key under which the JSON form of the notification list is kept between
     * launches.
     */
    public static final String TAG_CACHE_NOT = "CACHE_NOTIFICATIONS";
    public static Intent getIntent(Context context) {
		Intent i = new Intent(context, NotificationActivity.class);
		return i;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);
		mContext = this;
		initToolbar();
		// The push listener's manager is only non-null once it has posted a notification. Both the
		// tracked id and all other posted notifications are removed when this screen opens.
		if(MyGcmListenerService.mNotificationManager != null){
			MyGcmListenerService.mNotificationManager.cancel(MyGcmListenerService.sNotificationId);
			MyGcmListenerService.mNotificationManager.cancelAll();
		}
        // When opened from a push, the update endpoint is called with an empty guid rather than
        // one notification's guid.
        String mComingFrom = getIntent().getStringExtra("mComingFrom");
        if(mComingFrom != null && mComingFrom.equalsIgnoreCase("PUSH")){
            getUpdateNotificationUnseen();
        }
        notifyCollectionList = new ArrayList<>();
		mSwipeRefreshWidget = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_widget);
		mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2,
                R.color.color3, R.color.color4);
		mSwipeRefreshWidget.setOnRefreshListener(this);
		mNotificationViewHolder = new NotificationViewHolder(this,findViewById(R.id.container_ll),this);
		notificationRecyclerAdapter = new NotificationRecyclerAdapter(this,this,notificationClickListener,profileListener);
		mNotificationViewHolder.mNotificationRv.setAdapter(notificationRecyclerAdapter);
		// Cached entries are shown at once. With no cache, or a cache that could not be read, the
		// spinner is started through post so it runs after the widget is attached.
		ArrayList<Notification> arrayCacheNotifications = getCache();
		if (arrayCacheNotifications != null && arrayCacheNotifications.size() > 0) {
			notificationRecyclerAdapter.seList(arrayCacheNotifications);
		}else {
			mSwipeRefreshWidget.post(new Runnable() {
				@Override
				public void run() {
					mSwipeRefreshWidget.setRefreshing(true);
				}
			});
		}
        mNotificationViewHolder.mNotificationRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean bReachedListEnd;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (Utility.isOnline(mContext)) {
                    // The next page is fetched on a scroll-state change, not on every scroll step,
                    // and only while no other page request is pending. PAGENO is
                    // increased before the call, and the response handler relies on it to append
                    // rather than replace.
                    if (bReachedListEnd && !mPageLoading) {
                        if(notifyCollectionList != null && notifyCollectionList.size() < mTotalRecords) {
                            mPageLoading = true;
                            ++PAGENO;
                            getNotificationList(PAGENO, PAGESIZE);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = mNotificationViewHolder.layoutManager.getItemCount();
                firstVisibleItem = mNotificationViewHolder.layoutManager.findFirstVisibleItemPosition();
                Utility.showLog(" firstVisibleItem " + firstVisibleItem + " visibleItemCount " + visibleItemCount + " totalItemCount " + totalItemCount);
                try {
                    // True only while fewer items are loaded than the server total, and one of
                    // three things holds: the first visible row is exactly half way down, the last
                    // row is on screen, or the first visible row equals PAGENO*10+1. Example: 10
                    // loaded of 25, 5 rows visible, first visible 5 gives 5 == 10/2, so the flag
                    // is true.
                    bReachedListEnd = (totalItemCount < mTotalRecords) && (firstVisibleItem == totalItemCount / 2 || firstVisibleItem >= totalItemCount - visibleItemCount || firstVisibleItem == PAGENO * 10 + 1);
                    Utility.showLog(" bReachedListEnd "+bReachedListEnd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Page 1 is requested 50 ms later through a separate Handler, after the listeners and
        // adapter are in place.
        PAGENO = 1;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                getNotificationList(PAGENO,PAGESIZE);
            }
        }, 50);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.menu_login, menu);
		// The login menu is reused, with its action item hidden. The menu is still shown.
		MenuItem mAction = menu.findItem(R.id.action_action);
		if(mAction != null)
			mAction.setVisible(false);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every item. Only the home/up button has an effect, closing the screen.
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
		// A binding failure is swallowed. The toolbar then stays null and its setup is skipped.
		try{
			ButterKnife.bind(this);
		}catch (Exception e){
			e.printStackTrace();
		}
		if (toolbar != null) {
			toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setTitle(""+getResources().getString(R.string.notifications));
		}
	}
    /**
     * Fire-and-forget. The response is ignored and a failure is only printed.
     */
    private void getUpdateNotificationUnseen() {
        UserService friendsService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();
        friendsService.getUpdatePushNotificationSettings(EndpointCatalog.getUpdatePushNotificationSettings(this,"")).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("error");
            }

        });

    }
	/**
	 * Sends the guid of the tapped notification to the same update endpoint. Both outcomes are
	 * ignored apart from printing on failure.
	 */
	private void getUpdateNotification(String mNotificationGuid) {
		UserService friendsService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();
		friendsService.getUpdatePushNotificationSettings(EndpointCatalog.getUpdatePushNotificationSettings(this,mNotificationGuid)).enqueue(new Callback<ResponseBody>() {

			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				System.out.println("error");
			}

		});

	}
	private void goProfile(Notification mNotificationData) {
		// Opens the profile of the notification's first user, so notiUserBeanList must hold at
		// least one entry or get(0) throws.
		if(mNotificationData != null){
			startActivity(ProfileActivity.getIntent(mContext).putExtra("userBean", mNotificationData.notiUserBeanList.get(0).UserGuid).putExtra("mComingFrom", AppConstant.SHOW_FRIEND_PROFILE));
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	public void onClick(View v) {
		// The view holder registers this listener on the container, the banner and the banner
		// icon. Only the banner and left_ib ids act; other clicks do nothing.
		switch (v.getId()) {
			case R.id.layout_friend_request_rl:
				startActivityForResult(FriendRequestActivity.getIntent(mContext), PICK_FRIEND_REQUEST);
				break;
			case R.id.left_ib:
				finish();
				break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PICK_FRIEND_REQUEST) {
			// A RESULT_OK from the friend-request screen reloads page 1, which also refreshes the
			// banner count.
			if (resultCode == RESULT_OK) {
				//CALL FOR THE UPDATED DATA FROM GET LIST
				refreshScreen();
			}
		}
	}
	public void onItemClick(Notification mNotificationData) {
		if (mNotificationData != null) {
			goProfile(mNotificationData);
		}
	}
	private void saveToCache(ArrayList<Notification> mNotificationBeanList) {
		if (appSessionStore == null)
			appSessionStore = AppSessionStore.getInstance(getContext());
		// The list is copied into a new ArrayList before being serialized to JSON and stored under
		// TAG_CACHE_NOT.
		ArrayList<Notification> mNotificationBean = new ArrayList<Notification>();
		mNotificationBean.addAll(mNotificationBeanList);
		String strDataToSave = WebUtils.getJson(mNotificationBean);
		appSessionStore.save(TAG_CACHE_NOT, strDataToSave);
	}
	OnNotificationClickListener notificationClickListener = new OnNotificationClickListener() {
        @Override
        public void OnNotificationClickListener(Notification mNotificationBean, int pos) {
           // Types 30, 33, 41, 45, 46 and 47 open an event screen: the finalize screen when the
           // event status is 1, the parallax detail screen otherwise. Types 16 and 17 open the
           // first user's profile. Any other type navigates nowhere, but its guid is still
           // reported below.
           switch(mNotificationBean.notificationTypeID){
			   case 45:
			   case 46:
			   case 47:
                case 41:
                case 30:
                case 33:
					EventModel notiEvent = mNotificationBean.notiEventModel;
                    if(notiEvent.mEventStatus != 1)
                        startActivityForResult(EventDetailParallaxActivity.getIntent(mContext).putExtra("eventDetailGuid",notiEvent.eventGuid).putExtra("eventName",notiEvent.eventTitle),AppConstant.VIEW_EVENT_DETAIL);
                    else
                        startActivityForResult(EventDetailFinalizeActivity.getIntent(mContext).putExtra("eventDetailGuid",notiEvent.eventGuid).putExtra("eventName",notiEvent.eventTitle),AppConstant.VIEW_EVENT_DETAIL);
                    break;
                case 16:
                case 17:
					Intent i = ProfileActivity.getIntent(mContext);
					i.putExtra("userBean", mNotificationBean.notiUserBeanList.get(0).UserGuid);
					i.putExtra("mComingFrom", AppConstant.SHOW_FRIEND_PROFILE); startActivity(i);
                    break;
            }
           getUpdateNotification(mNotificationBean.notificationGuid);
        }
    };

	private ArrayList<Notification> getCache() {
		if (appSessionStore == null)
			appSessionStore = AppSessionStore.getInstance(getContext());
		ArrayList<Notification> mNotificationBeanList = null;
		// Returns null when the JSON cannot be parsed. onCreate treats null like an empty cache.
		String strDataReload = appSessionStore.restore(TAG_CACHE_NOT);
		try {
			mNotificationBeanList = (ArrayList) WebUtils.fromJson( strDataReload, NotificationModelList.class);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return mNotificationBeanList;
	}
	/**
	 * mPageNo is captured as final so each callback can tell whether PAGENO has moved on since the
	 * request was sent.
	 */
	private void getNotificationList(final int mPageNo,int mPageSize) {
		NotificationService friendsService = Builder.create().withApiConfig(new ApiConfig()).buildNotificationService();
		friendsService.getNotificationList(EndpointCatalog.getNotificationList(PostaPlanPreferences.getLoginSessionKey(this),mPageNo,mPageSize)).enqueue(new Callback<ResponseBody>() {

			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// Every response, current or stale, schedules the spinner to stop one second
				// later.
				mHandler.postDelayed(mRefreshDone, 1000);
				// A response for a page other than the current one is stale and dropped.
				if (mPageNo != PAGENO)
					return;
				mPageLoading = false;
				String respose=null;
				try {
					// error responses carry no body
					if (response.body() != null)
						respose=response.body().string();
				} catch (IOException e) {
					e.printStackTrace();
				}
				BaseParser mBaseParser = new BaseParser();
				// The empty-list label is hidden before parsing. It is shown again only when page
				// 1 comes back with no items.
				mNotificationViewHolder.mNotiFicationrTv.setVisibility(View.GONE);
				// If parsing fails or the data array is null, the list, banner and total stay as
				// they were.
				if (mBaseParser.parse(respose)){
					if(mBaseParser.getDataArray() != null){
						mFriendRequestCount = mBaseParser.getResponseObject().optInt("FriendRequestCount", 0);
						// When there are pending requests, the banner is shown and the container
						// turns light yellow. When there are none, the banner is hidden and
						// the background returns to white.
						if (mFriendRequestCount > 0) {
							mNotificationViewHolder.mLayoutFriendRequestRl.setVisibility(View.VISIBLE);
							mNotificationViewHolder.mContainerLl.setBackgroundColor(getResources().getColor(R.color.light_yellow));
							mNotificationViewHolder.mFriendRequestTv.setText(String.format(getString(R.string.d_Friend_Requests), mFriendRequestCount));
						} else {
							setLayout();
							mNotificationViewHolder.mContainerLl.setBackgroundColor(getResources().getColor(R.color.app_white)); }
						// The server total is refreshed on each current response and caps further
						// paging in the scroll listener.
						mTotalRecords = mBaseParser.getmTotalrecords();
						// Only this response's items are cached, so after page 2 the cache holds
						// that page alone, not the accumulated list.
						saveToCache(Notification.getNotificationList(mBaseParser.getDataArray()));
						// Page 1 replaces the accumulated list, which a refresh needs so it does
						// not duplicate entries. Later pages are appended.
						if(PAGENO == 1 ){
							notifyCollectionList = Notification.getNotificationList(mBaseParser.getDataArray());
							if(notifyCollectionList != null && notifyCollectionList.size() > 0)
								mNotificationViewHolder.mNotiFicationrTv.setVisibility(View.GONE);
							else
								mNotificationViewHolder.mNotiFicationrTv.setVisibility(View.VISIBLE);
						}else{
							notifyCollectionList.addAll(Notification.getNotificationList(mBaseParser.getDataArray()));
						}
						// A new adapter is built for the first page; later pages reuse it. It is
						// given the whole accumulated list on each response.
						if (PAGENO == 1) {
							notificationRecyclerAdapter = new NotificationRecyclerAdapter(NotificationActivity.this,NotificationActivity.this,notificationClickListener,profileListener);
							mNotificationViewHolder.mNotificationRv.setAdapter(notificationRecyclerAdapter);
						}
						notificationRecyclerAdapter.seList(notifyCollectionList);
						notificationRecyclerAdapter.notifyDataSetChanged();
					}
				}

			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				mHandler.postDelayed(mRefreshDone, 1000);
				if (mPageNo == PAGENO)
					mPageLoading = false;
			}

		});

	}
	private void setLayout() {
		// Hides the friend-request banner when the server reports no pending requests.
		try{
			mNotificationViewHolder.mLayoutFriendRequestRl.setVisibility(View.GONE);
		} catch(Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onRefresh() {
		refreshScreen();

	}
	private void refreshScreen() {
		// A true result resets to page 1 and refetches. Otherwise only the spinner is stopped,
		// after one second.
		if (Utility.ShowDialogIfOffline(mContext)) {
			PAGENO = DEFAULT_PAGENO;
			getNotificationList(PAGENO, PAGESIZE);
		} else
			mHandler.postDelayed(mRefreshDone, 1000);
	}
	/**
	 * Shared by every network callback and by the offline branch of refreshScreen. It tolerates a
	 * null widget.
	 */
	private final Runnable mRefreshDone = new Runnable() {
		public void run() {
			if (mSwipeRefreshWidget != null)
				mSwipeRefreshWidget.setRefreshing(false);
		}
	};
	/**
	 * Looks up the views inside the container and sets the linear layout manager that the scroll
	 * listener queries. It starts with the banner and empty label hidden on a white background,
	 * and sends clicks on the container, banner and icon to the given listener.
	 */
	private class NotificationViewHolder {
		private RelativeLayout mContainerLl;
		private RecyclerView mNotificationRv;
		private RelativeLayout mLayoutFriendRequestRl;
		private TextView mFriendRequestTv;
		private ImageView mFriendRequestIv;
		private TextView mNotiFicationrTv;
		private LinearLayoutManager layoutManager;

		NotificationViewHolder(NotificationActivity NotificationActivity, View view, View.OnClickListener listener) {
			mNotiFicationrTv = (TextView) view.findViewById(R.id.no_notification);
			mNotiFicationrTv.setVisibility(View.GONE);
			mContainerLl = (RelativeLayout) view.findViewById(R.id.container_ll);
			mLayoutFriendRequestRl = (RelativeLayout) view.findViewById(R.id.layout_friend_request_rl);
			mFriendRequestTv = (TextView) view.findViewById(R.id.friend_request_tv);
			mFriendRequestIv = (ImageView) view.findViewById(R.id.friend_request_iv);
			mNotificationRv = (RecyclerView) view.findViewById(R.id.notification_rv);
			mNotificationRv.setHasFixedSize(true);
			layoutManager = new LinearLayoutManager(NotificationActivity);
			mNotificationRv.setLayoutManager(layoutManager);
			mLayoutFriendRequestRl.setVisibility(View.GONE);
			mContainerLl.setBackgroundColor(getResources().getColor(R.color.app_white));
			mContainerLl.setOnClickListener(listener);
			mLayoutFriendRequestRl.setOnClickListener(listener);
			mFriendRequestIv.setOnClickListener(listener);
		}

	}

	/**
	 * Reads the Notification stored as the clicked view's tag and opens its first user's profile.
	 * Views with no tag are ignored.
	 */
	private View.OnClickListener profileListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getTag() != null) {
				Notification mNotificationData = (Notification) v.getTag();
				goProfile(mNotificationData);
			}
		}
	};
	/**
	 * Created lazily by saveToCache or getCache on first use.
	 */
	private AppSessionStore appSessionStore = null;
}
