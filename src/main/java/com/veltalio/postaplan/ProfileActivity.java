package com.veltalio.postaplan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.gitonway.lee.niftynotification.lib.Effects;
import com.gitonway.lee.niftynotification.lib.NiftyNotificationView;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.endpoints.FriendsService;
import com.veltalio.endpoints.UserService;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.httpClient.parser.SignInParser;
import com.veltalio.listener.DeleteEventListner;
import com.veltalio.listener.EventClickListner;
import com.veltalio.main.BaseActivity;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.model.UserBean;
import com.veltalio.model.UserJoindEvent;
import com.veltalio.push.MyGcmListenerService;
import com.veltalio.services.BackGroundDataFetchService;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.AnalyticsUtils;
import com.veltalio.utils.AppSessionStore;
import com.veltalio.utils.Constants;
import com.veltalio.utils.UIUtils;
import com.veltalio.widget.CirculerImageView;
import com.veltalio.widget.TabFragment;

import java.io.IOException;
import java.util.ArrayList;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as click listener for the header views registered in ProfileViewHolder and as refresh
 * listener for the pull-to-refresh container; both hooks dispatch on mComingFrom or CURRENT_STATUS
 * as set during loading.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static flag reset to false in onStart and set to true once an accept, reject or unfriend
     * response arrives; being static, its value is shared by every instance of this activity.
     */
    public static boolean mIsShowList = false;
    /**
     * Filled by ButterKnife.bind in initToolbar; if binding fails it stays null and initToolbar
     * skips the action bar setup.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds the header and list views; it is only created in the logged-in branch of onCreate, so
     * it stays null on the must-login screen, which is why onStop checks it.
     */
    private ProfileViewHolder profileViewHolder;
    private Context mContext;
    /**
     * Screen width in pixels, measured before any holder is built; popup, profile image and row
     * sizes are computed as fractions of it.
     */
    private int mScreenWidth;
    private PopupWindow popupWindow;
    private int mScreenHeight;
    /**
     * Launching intent captured in onCreate; requestData reads the origin code and target GUID
     * from it and rewrites its extras after the first read.
     */
    private Intent intent;
    private String otherUserGuid;
    /**
     * Profile currently on screen, replaced by every successful profile parse. Count fields such
     * as FriendCount, JoinedEventCount and MediaCount are strings and are parsed with
     * Integer.parseInt where numbers are needed.
     */
    private UserBean editProfileBean;
    /**
     * Inner buttons of the toolbar action views, assigned in onCreateOptionsMenu; the friend
     * popups are dropped below them.
     */
    private ImageButton ibDots;
    private ImageButton ibClock;
    private ImageButton ibFriends;
    /**
     * Flat list of every event row added to mUserEventListLL, in row order, reset when
     * setViewonProfile starts a fresh list. The delete handler uses its size to bound the next row
     * index, and onStart compares its size with JoinedEventCount.
     */
    private ArrayList<UserJoindEvent> finalEventCollection;
    /**
     * Past events from the last history response; getUserJoined sets it to null so that the next
     * history response is treated as new and redrawn.
     */
    private ArrayList<UserJoindEvent> eventCollectionPast;
    /**
     * Future joined events currently drawn at the top of the list; setEmptylayout replaces it with
     * an empty list.
     */
    private ArrayList<UserJoindEvent> eventCollection;
    /**
     * Offset passed to setViewonProfile for past rows: 0 starts a new list, and any other value
     * appends after the future rows.
     */
    private int pastCollectionSize;
    /**
     * Screen modes kept in CURRENT_STATUS; PopupOptionClickListener switches on the literal values
     * 104, 105 and 106, so these numbers must stay in step with it.
     */
    private final int REQUEST_OWN_PROFILE = 101;
    private final int REQUEST_FRIEND_PROFILE = 104;
    private final int REQUEST_OTHER_PROFILE = 105;
    private final int REQUEST_PENDING_PROFILE = 106;
    private final int REQUEST_VISITOR = 107;
    /**
     * Origin code read from the intent. The four other-user codes load a visitor profile, and
     * every other value, including the default 0, loads the own profile.
     */
    private int mComingFrom = 0;
    /**
     * Current screen mode: one of the REQUEST_ values, or 102 for an incoming friend request. It
     * is 0 until the first profile response, and 0 matches no mode.
     */
    private int CURRENT_STATUS;
    /**
     * Toolbar items captured in onCreateOptionsMenu; setMenuItems toggles their visibility, and
     * the custom action views forward taps to onOptionsItemSelected with these items.
     */
    private MenuItem menuItemNotifications;
    private MenuItem menuItemFriends;
    private MenuItem menuItemSettings;
    private MenuItem menuItemClock;
    private MenuItem menuItemDots;
    /**
     * Set once the locally saved profile image file has been shown in onStart, so that load runs
     * at most once per activity instance.
     */
    private boolean loadedProfileImage = false;
    /**
     * Filled lazily by getCache, saveToCache and getUserJoinedList before first use.
     */
    private AppSessionStore appSessionStore;
    /**
     * Picks the detail screen for a tapped row. A PAST event with status 2 opens the parallax
     * screen flagged as past, any other PAST event opens the finalize screen, and a non-PAST event
     * opens the parallax screen. Each passes the event GUID and title and uses the
     * VIEW_EVENT_DETAIL request code.
     */
    EventClickListner mEventClickListner = new EventClickListner() {
        @Override
        public void onClickEvent(UserJoindEvent eventObj, int position) {
            if (eventObj.getmEventType().equalsIgnoreCase("PAST")) {
                if (eventObj.getmEventStatus() == 2) {
                    startActivityForResult(EventDetailParallaxActivity.getIntent(mContext).putExtra("eventDetailGuid", eventObj.getmEventGUID()).putExtra("eventPast", true)
                            .putExtra("eventName", eventObj.getmTitle()), AppConstant.VIEW_EVENT_DETAIL);
                } else {
                    startActivityForResult(EventDetailFinalizeActivity.getIntent(mContext).putExtra("eventDetailGuid", eventObj.getmEventGUID())
                            .putExtra("eventName", eventObj.getmTitle()), AppConstant.VIEW_EVENT_DETAIL);
                }
            } else {
                startActivityForResult(EventDetailParallaxActivity.getIntent(mContext).putExtra("eventDetailGuid", eventObj.getmEventGUID())
                        .putExtra("eventName", eventObj.getmTitle()), AppConstant.VIEW_EVENT_DETAIL);
            }
        }
    };
    /**
     * Badge inside the notifications action view; it stays null until the menu is created, and
     * updateBadgeCount catches the resulting exception.
     */
    private TextView txtViewCount;
    /**
     * True after another user's profile is loaded and false after the own profile; it turns off
     * swipe-to-delete on rows and makes the photo screen open with the visitor GUID.
     */
    private boolean isVisitorProfile = false;
    /**
     * Decided once in onCreate; false selects the must-login layout and the reduced menu.
     */
    private boolean isLoggedIn = true;
    private SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * Stops the pull-to-refresh spinner when posted through mHandler from the offline branch of
     * onRefresh.
     */
    private final Runnable mRefreshDone = new Runnable() {
        @Override
        public void run() {
            Utility.showLog("MRefreshDone Called");
            mSwipeRefreshWidget.setRefreshing(false);
        }
    };
    /**
     * mHandler runs delayed UI work on the main thread. reload is replaced in onStart by a Handler
     * whose handleMessage reloads the current profile, while the friend callbacks post Runnables
     * to it that run on their own.
     */
    private Handler mHandler = new Handler();
    private Handler reload = new Handler();
    /**
     * Group title of the previously bound row. A row shows a section header only when its group
     * title differs; for example, groups LIVE, LIVE, PAST put headers on the first and third rows.
     */
    private String mTempHeader = "";
    public RelativeLayout mContainerLl;
    /**
     * Runs after a row has been removed from the list: it shows the No_Joins message when no rows
     * are left, decrements the joined count and tells the server the user is NOT_ATTENDING.
     */
    DeleteEventListner mDeleteEventListner = new DeleteEventListner() {
        @Override
        public void onDeleteEvent(UserJoindEvent eventObj, int position) {

            // Shows the empty message when finalEventCollection is null or no event rows are left.
            if (finalEventCollection == null || profileViewHolder.mUserEventListLL.getChildCount() <= 0) {
                profileViewHolder.mUserEventListLL.setVisibility(View.GONE);
                profileViewHolder.mFriendCanSeeTv.setText(mContext.getResources().getString(R.string.No_Joins));
                profileViewHolder.mFriendCanSeeTv.setVisibility(View.VISIBLE);

            }
            // The count is a string, so it is parsed, decreased and turned back into text; for
            // example, "5" becomes "4". A non-numeric value throws NumberFormatException.
            editProfileBean.JoinedEventCount = (Integer.parseInt(editProfileBean.JoinedEventCount) - 1) + "";
            profileViewHolder.mAllNotiTv.setText(Integer.toString(Integer.parseInt(editProfileBean.JoinedEventCount)));
            // The presence update is sent after the view has already changed; its callbacks are
            // empty, so a failed request leaves the row removed locally.
            getUpdateEventPresence(eventObj.getmEventGUID(), "NOT_ATTENDING");
        }
    };

    /**
     * Returns the pixel size of one density-independent pixel from the system display metrics,
     * e.g. 2.0 on a density-2.0 screen; ProfileViewHolder multiplies it by 64, which gives a 128
     * px top margin there.
     */
    public static float dpToPx() {
        float dp = 1;
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float px = dp * (metrics.density);
        return px;
    }

    /**
     * Static factory taking a Context. It is an overload, so the no-argument getIntent() used in
     * onCreate still returns the launching intent.
     */
    public static Intent getIntent(Context activity) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turns off the enter transition before the activity is set up.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        // An empty session key is treated as logged out.
        isLoggedIn = !PostaPlanPreferences.getLoginSessionKey(this).equals("");
        if (!isLoggedIn) {
            // Logged-out screen: only the title, login link, toolbar and tabs are set up, so
            // profileViewHolder, mContext and mSwipeRefreshWidget stay null.
            setContentView(R.layout.activity_must_login_notice);
            TextView tvTitle = (TextView) findViewById(R.id.txtTitle);
            TextView tvLogin = (TextView) findViewById(R.id.tv_login);
            tvTitle.setText(R.string.profile);
            tvLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BaseActivity.getContext(), PreRegisterActivity.class);
                    intent.putExtra("intro_type", 1);
                    // Request code 198 is the one onActivityResult checks to rebuild this screen
                    // after a successful login.
                    startActivityForResult(intent, 198);
                    overridePendingTransition(R.anim.slide_up_dialog, R.anim.slide_down_activity);
                }
            });

            initToolbar();
            setTabFragment();
        } else {
            Utility.showLog("Open", "Open Profile Activity");
            setContentView(R.layout.activity_profile);
            // mContext must be set before getScreenWidthandHeight, which casts it to Activity, and
            // before any request callback uses it.
            mContext = this;
            mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
            mSwipeRefreshWidget.setOnRefreshListener(this);

            mSwipeRefreshWidget.setColorSchemeResources(R.color.color1,
                    R.color.color2, R.color.color3, R.color.color4);
            initToolbar();

            // The width has to be known before ProfileViewHolder is constructed, because its
            // constructor sizes the profile image from mScreenWidth.
            getScreenWidthandHeight();
            profileViewHolder = new ProfileViewHolder(findViewById(R.id.container_coordinator_ll), this);
            setTabFragment();

            setScrollView();


            // Keeps the launching intent for requestData, which runs later from
            // onCreateOptionsMenu.
            intent = getIntent();
            // The list, request box and message stay hidden until setViewAccordingtoStatus picks
            // what the current mode shows.
            profileViewHolder.mUserEventListLL.setVisibility(View.GONE);
            profileViewHolder.mLayoutFriendReqRl.setVisibility(View.GONE);
            profileViewHolder.mFriendCanSeeTv.setVisibility(View.GONE);

            // The returned instance is not kept here; the appSessionStore field is filled lazily
            // where it is read.
            AppSessionStore.getInstance(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the login result is handled. After a successful login, the shared flags mark this
        // screen (index 2) as recreated, and recreate() rebuilds it in the logged-in branch. Other
        // request codes, such as VIEW_EVENT_DETAIL, are ignored.
        if (requestCode == 198 && resultCode == Activity.RESULT_OK) {
            Constants.shouldRecreate = true;
            Constants.recreated[2] = true;
            recreate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Asks for the options menu to be rebuilt. Because the logged-in branch of
            // onCreateOptionsMenu calls requestData, a rebuild also reloads the profile. The catch
            // covers a missing action bar.
            getSupportActionBar().invalidateOptionsMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Another screen may set shouldRecreate; this screen then recreates itself once and marks
        // index 2 so that the next resume does not loop.
        if (Constants.shouldRecreate && !Constants.recreated[2]) {
            Constants.recreated[2] = true;
            recreate();
        }
    }

    /**
     * Reads where the screen was opened from and whose profile to show, then starts the matching
     * load and records an analytics screen view. Extras arrive either as strings (origin and GUID
     * under "mComingFrom" and "userBean") or with an int origin.
     */
    private void requestData() {

        Bundle bundle = intent.getExtras();
        // String extras carry an origin like "3", which is parsed to 3. Writing the int back under
        // the same key means a later call finds no string there: Bundle.getString returns null, so
        // the else branch reads the int instead and does not cancel notifications again.
        if (bundle != null && bundle.getString("mComingFrom") != null && bundle.getString("userBean") != null) {
            mComingFrom = Integer.parseInt(bundle.getString("mComingFrom"));
            otherUserGuid = bundle.getString("userBean");
            Bundle newBundle = new Bundle();
            // putExtras merges, so adding an empty bundle leaves the existing extras, including
            // the GUID, in place.
            intent.putExtras(newBundle);
            intent.putExtra("mComingFrom", mComingFrom);
            // When the screen is opened with string extras, the notification with sNotificationId
            // and then all shown notifications are cleared.
            if (MyGcmListenerService.mNotificationManager != null) {
                MyGcmListenerService.mNotificationManager.cancel(MyGcmListenerService.sNotificationId);
                MyGcmListenerService.mNotificationManager.cancelAll();
            }
        } else {
            mComingFrom = intent.getIntExtra("mComingFrom", 0);
            otherUserGuid = intent.getStringExtra("userBean");
        }

        // All four other-user origins load the same visitor profile; they differ only in the later
        // home-button handling.
        if (mComingFrom == AppConstant.SHOW_OTHER_VISITOR_PROFILE) {
            getVisitorUserProfile(otherUserGuid);
            measureScreenAnalytic(false);
        } else if (mComingFrom == AppConstant.SHOW_REQUEST_PROFILE) {
            getVisitorUserProfile(otherUserGuid);
            measureScreenAnalytic(false);
        } else if (mComingFrom == AppConstant.SHOW_PENDING_REQUEST_PROFILE) {
            getVisitorUserProfile(otherUserGuid);
            measureScreenAnalytic(false);
        } else if (mComingFrom == AppConstant.SHOW_FRIEND_PROFILE) {
            getVisitorUserProfile(otherUserGuid);
            measureScreenAnalytic(false);
        } else {
            getUserProfile();
            measureScreenAnalytic(true);
        }
    }

    /**
     * Records the screen as "Profile" for the own profile and as "OtherProfile" for anyone else.
     */
    private void measureScreenAnalytic(boolean isOwnProfile) {
        if (isOwnProfile) {
            AnalyticsUtils.trackScreen("Profile");
        } else {
            AnalyticsUtils.trackScreen("OtherProfile");
        }
    }

    /**
     * Both branches inflate the same menu and capture the items for setMenuItems. The logged-in
     * branch also wires the custom action views and only then calls requestData, so the menu
     * fields are set before any load changes their visibility.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (!isLoggedIn) {
            getMenuInflater().inflate(R.menu.menu_profile, menu);
            menuItemSettings = menu.findItem(R.id.item_settings);
            menuItemFriends = menu.findItem(R.id.item_friends);
            menuItemNotifications = menu.findItem(R.id.item_notifications);
            menuItemClock = menu.findItem(R.id.item_clock);
            menuItemDots = menu.findItem(R.id.item_dots);
            // Status 5 only touches the toolbar items, which matters because profileViewHolder is
            // null on the logged-out screen.
            setViewAccordingtoStatus("5");

        } else {
            getMenuInflater().inflate(R.menu.menu_profile, menu);
            MenuItem notifications = menu.findItem(R.id.item_notifications);
            MenuItem dots = menu.findItem(R.id.item_dots);
            MenuItem clock = menu.findItem(R.id.item_clock);
            MenuItem friends = menu.findItem(R.id.item_friends);
            // Each item uses a custom action view; taps on its inner button are forwarded to
            // onOptionsItemSelected, so all toolbar actions go through one switch.
            View view = notifications.getActionView();
            View viewDots = dots.getActionView();
            View viewClock = clock.getActionView();
            View viewFriends = friends.getActionView();
            ImageButton ibNotifications = (ImageButton) view.findViewById(R.id.second_right_ib);
            txtViewCount = (TextView) view.findViewById(R.id.badge_tv);
            ibDots = (ImageButton) viewDots.findViewById(R.id.second_right_dots);
            ibClock = (ImageButton) viewClock.findViewById(R.id.second_right_clock);
            ibFriends = (ImageButton) viewFriends.findViewById(R.id.second_right_friends);
            menuItemSettings = menu.findItem(R.id.item_settings);
            menuItemFriends = menu.findItem(R.id.item_friends);
            menuItemNotifications = menu.findItem(R.id.item_notifications);
            menuItemClock = menu.findItem(R.id.item_clock);
            menuItemDots = menu.findItem(R.id.item_dots);

            ibNotifications.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionsItemSelected(menuItemNotifications);
                }
            });
            ibDots.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionsItemSelected(menuItemDots);
                }
            });
            ibClock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionsItemSelected(menuItemClock);
                }
            });
            ibFriends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionsItemSelected(menuItemFriends);
                }
            });
            // Starting the load here, after the menu items exist, lets the synchronous cached path
            // call setMenuItems without hitting null items; every menu rebuild starts a new load.
            requestData();

        }


        return true;
    }

    /**
     * Shows a help menu themed with AppPopMenuTheme and anchored to the item's action view, so the
     * item must have one.
     */
    public void openPopupMenu(MenuItem item) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.AppPopMenuTheme);
        PopupMenu helpMenu = new PopupMenu(wrapper, item.getActionView());
        helpMenu.getMenuInflater().inflate(R.menu.menu_help, helpMenu.getMenu());
        helpMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returns true for the two help entries and false for anything else, so other
                // clicks can be handled elsewhere.
                switch (item.getItemId()) {
                    case R.id.itm_call_plans:
                        getResources();
                        break;
                    case R.id.itm_email_plans:
                        getResources();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        helpMenu.show();
    }


    /**
     * Handles toolbar items, whether they come from the framework or from the forwarded
     * action-view taps; super is called first and its result is not used. Handled ids return true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case android.R.id.home:

                // Own-profile mode ignores home. For other modes, PlanActivity is brought to the
                // front before this screen finishes, except for friend, request and visitor
                // origins.
                if (CURRENT_STATUS != REQUEST_OWN_PROFILE) {
                    if (mComingFrom != AppConstant.SHOW_FRIEND_PROFILE && mComingFrom != AppConstant.SHOW_REQUEST_PROFILE && mComingFrom != AppConstant.SHOW_OTHER_VISITOR_PROFILE) {
                        startActivity(PlanActivity.getIntent(this).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    }

                    finish();
                }
                break;
            // Reloads the own profile, opens notifications, sends the server update when online,
            // and clears the local count and badge at once without waiting for the server.
            case R.id.item_notifications:
                getUserProfile();
                startActivityWithAnim(NotificationActivity.getIntent(mContext));
                if (Utility.isOnline(mContext)) {
                    getUpdateNotificationUnseen();
                }

                PostaPlanPreferences.setNotificationCount(this, 0);
                updateBadgeCount(0);

                break;
            // Dots and clock share goClockDotsSettings, which shows a friend popup or opens
            // settings depending on CURRENT_STATUS.
            case R.id.item_dots:
                goClockDotsSettings();
                break;

            case R.id.item_clock:

                goClockDotsSettings();
                break;

            // On the own profile this opens people search. Otherwise the popup text depends on the
            // mode, and modes with no case here (visitor, 102, 0) do nothing.
            case R.id.item_friends:
                if (CURRENT_STATUS != REQUEST_OWN_PROFILE) {
                    if (CURRENT_STATUS == REQUEST_PENDING_PROFILE) {
                        // The option text shown matches the request that PopupOptionClickListener
                        // will send for the same CURRENT_STATUS.
                        popupWindow = popupViewWindowOptions(mContext.getResources().getString(R.string.cancel_request_sent_case));
                        ShowPopupWindow(ibFriends, popupWindow);
                    } else if (CURRENT_STATUS == REQUEST_OTHER_PROFILE) {
                        popupWindow = popupViewWindowOptions(mContext.getResources().getString(R.string.add_friend_sent_case));
                        ShowPopupWindow(ibFriends, popupWindow);
                    } else if (CURRENT_STATUS == REQUEST_FRIEND_PROFILE) {
                        popupWindow = popupViewWindowOptions(mContext.getResources().getString(R.string.unfriend));
                        ShowPopupWindow(ibFriends, popupWindow);
                    }
                } else {
                    startActivityWithAnim(FindPeopleActivity.getIntent(mContext));
                }
                break;

            case R.id.item_settings:
                goClockDotsSettings();

                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * In pending mode the popup drops from the clock button, and in friend mode from the dots
     * button; these are the items setViewAccordingtoStatus shows in those modes. Own profile,
     * visitor, 102 and 0 all open the settings screen.
     */
    private void goClockDotsSettings() {
        if (CURRENT_STATUS == REQUEST_PENDING_PROFILE) {
            popupWindow = popupViewWindowOptions(mContext.getResources().getString(R.string.cancel_request_sent_case));
            ShowPopupWindow(ibClock, popupWindow);
        } else if (CURRENT_STATUS == REQUEST_OTHER_PROFILE) {
            popupWindow = popupViewWindowOptions(mContext.getResources().getString(R.string.add_friend_sent_case));
            ShowPopupWindow(ibDots, popupWindow);
        } else if (CURRENT_STATUS == REQUEST_FRIEND_PROFILE) {
            popupWindow = popupViewWindowOptions(mContext.getResources().getString(R.string.unfriend));
            ShowPopupWindow(ibDots, popupWindow);
        } else {
            startActivityWithAnim(new Intent(this, SettingActivity.class));
        }
    }

    /**
     * Handles the header views registered by ProfileViewHolder; ids without a case here do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.friend_noti_rl:
                if (editProfileBean != null) {
                    // FriendCount is compared as text, so only exactly "0" blocks the friends
                    // screen. For someone else's profile, their GUID goes in the "Friends" extra.
                    if (!editProfileBean.FriendCount.equalsIgnoreCase("0")) {
                        if (CURRENT_STATUS == REQUEST_OWN_PROFILE) {
                            startActivityWithAnim(FriendActivity.getIntent(mContext));
                        } else {
                            startActivityWithAnim(FriendActivity.getIntent(mContext).putExtra("Friends", editProfileBean.getUserGuid()));
                        }

                    }

                }
                break;
            case R.id.all_images_rl:
                // MediaCount must parse to a positive number; a non-numeric value is caught, and
                // nothing opens.
                if (editProfileBean != null && editProfileBean.MediaCount != null) {
                    try {
                        if (Integer.parseInt(editProfileBean.MediaCount) > 0) {
                            if (!isVisitorProfile) {
                                startActivityWithAnim(PhotoActivity.getIntent(mContext));
                            } else {
                                startActivityWithAnim(PhotoActivity.getIntent(mContext).putExtra("visitorId", otherUserGuid).putExtra("isVisitor", isVisitorProfile));

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // The view changes before the request is sent: the request box hides and the event
            // list shows. Operation 2 asks the server to accept, and its success reloads the
            // visitor profile.
            case R.id.icon_accept_iv:
                profileViewHolder.mLayoutFriendReqRl.setVisibility(View.GONE);
                profileViewHolder.mFriendCanSeeTv.setVisibility(View.GONE);
                profileViewHolder.mUserEventListLL.setVisibility(View.VISIBLE);
                Utility.ShowLog("Friend Request accept", this);
                getFriendOperationRequest(2, editProfileBean);
                break;
            // Rejecting hides the request box and keeps the friends-only message; operation 3
            // sends the reject.
            case R.id.icon_reject_iv:
                profileViewHolder.mLayoutFriendReqRl.setVisibility(View.GONE);
                profileViewHolder.mFriendCanSeeTv.setVisibility(View.VISIBLE);
                Utility.ShowLog("Friend Request Reject", this);
                getFriendOperationRequest(3, editProfileBean);
                break;
            // Same steps as the notifications toolbar item.
            case R.id.second_right_rl:
                getUserProfile();
                startActivityWithAnim(NotificationActivity.getIntent(mContext));
                if (Utility.isOnline(mContext)) {
                    getUpdateNotificationUnseen();
                }

                PostaPlanPreferences.setNotificationCount(this, 0);
                updateBadgeCount(0);

                break;
        }
    }


    /**
     * Binds the ButterKnife field, sets the toolbar as the action bar with white title text, and
     * clears the title so only the icon shows.
     */
    private void initToolbar() {

        try {
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (toolbar != null) {

            toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
            setSupportActionBar(toolbar);
            if (Utility.isOnline(this)) {
                getSupportActionBar().setIcon(R.drawable.icon_postaplan);
            } else {
                getSupportActionBar().setIcon(R.drawable.icon_postaplan);
            }
            getSupportActionBar().setTitle("");
        }
    }

    /**
     * true shows the logo and disables home/up; false shows the up arrow, whose taps reach
     * onOptionsItemSelected as android.R.id.home.
     */
    private void setToolbarLogoIcon(boolean setLogo) {

        if (setLogo) {
            getSupportActionBar().setIcon(R.drawable.icon_postaplan);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        } else {
            getSupportActionBar().setIcon(null);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @Override
    public void onRefresh() {

        // When the check returns false, the own profile is loaded if it is the one shown, and
        // mRefreshDone stops the spinner after 1000 ms. In the other branch, the request callbacks
        // stop it.
        if (Utility.ShowDialogIfOffline(mContext)) {

            // Same dispatch as requestData, without the analytics call.
            if (mComingFrom == AppConstant.SHOW_OTHER_VISITOR_PROFILE) {
                getVisitorUserProfile(otherUserGuid);
            } else if (mComingFrom == AppConstant.SHOW_REQUEST_PROFILE) {
                getVisitorUserProfile(otherUserGuid);
            } else if (mComingFrom == AppConstant.SHOW_PENDING_REQUEST_PROFILE) {
                getVisitorUserProfile(otherUserGuid);
            } else if (mComingFrom == AppConstant.SHOW_FRIEND_PROFILE) {
                getVisitorUserProfile(otherUserGuid);
            } else {
                getUserProfile();
            }


        } else {
            // Other-user profiles are not reloaded in this branch; the own profile is, and it can
            // be drawn from cache.
            if (mComingFrom != AppConstant.SHOW_OTHER_VISITOR_PROFILE && mComingFrom != AppConstant.SHOW_REQUEST_PROFILE && mComingFrom != AppConstant.SHOW_PENDING_REQUEST_PROFILE && mComingFrom != AppConstant.SHOW_FRIEND_PROFILE) {
                getUserProfile();
            }
            mHandler.postDelayed(mRefreshDone, 1000);
        }
    }

    /**
     * Runs only when logged in, since it uses profileViewHolder. It starts the background fetch
     * service, scrolls to the top, installs the reload handler, applies locally saved profile
     * edits for the own profile, and reloads when the server count exceeds the rows shown.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (isLoggedIn) {
            Utility.showLog("Started", "Started Profile");
            if (SettingActivity.cityList == null || SettingsNotificationsActivity.pushNotificationList == null || SettingActivity.cityList.size() < 1 || SettingsNotificationsActivity.pushNotificationList.size() < 0) {
                Utility.showLog("Start Background Fetch Service");
                // The service is started here when the cached city or notification lists are
                // missing or the city list is empty.
                final Intent intentService = new Intent(mContext, BackGroundDataFetchService.class);
                startService(intentService);
            }


            // Both calls return the scroll view to the top whenever the screen becomes visible.
            profileViewHolder.nestedScrollView.fullScroll(View.FOCUS_UP);
            profileViewHolder.nestedScrollView.scrollTo(0, 0);
            mIsShowList = false;
            final Intent intentService = new Intent(mContext, BackGroundDataFetchService.class);
            startService(intentService);
            // Handler created on the main thread; handleMessage repeats the requestData dispatch,
            // so a sent Message reloads the current profile.
            reload = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (mComingFrom == AppConstant.SHOW_OTHER_VISITOR_PROFILE) {
                        getVisitorUserProfile(otherUserGuid);
                    } else if (mComingFrom == AppConstant.SHOW_REQUEST_PROFILE) {
                        getVisitorUserProfile(otherUserGuid);
                    } else if (mComingFrom == AppConstant.SHOW_PENDING_REQUEST_PROFILE) {
                        getVisitorUserProfile(otherUserGuid);
                    } else if (mComingFrom == AppConstant.SHOW_FRIEND_PROFILE) {
                        getVisitorUserProfile(otherUserGuid);
                    } else {
                        getUserProfile();
                    }
                }
            };
            // The local edits below only apply once an earlier load has set own-profile mode.
            if (CURRENT_STATUS == REQUEST_OWN_PROFILE) {
                try {
                    // A stored image file path longer than one character is loaded once, skipping
                    // Glide's memory cache, and then cleared with null so it is not loaded again.
                    if (!loadedProfileImage && !PostaPlanPreferences.getProfileImageFile(ProfileActivity.this).equalsIgnoreCase("") && PostaPlanPreferences.getProfileImageFile(ProfileActivity.this).length() > 1) {
                        loadedProfileImage = true;
                        Glide.with(profileViewHolder.mProfileImageIv.getContext()).load(PostaPlanPreferences.getProfileImageFile(ProfileActivity.this)).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).error(getResources().getDrawable(R.drawable.placeholder))).transition(GenericTransitionOptions.with(R.anim.fade_in)).into(profileViewHolder.mProfileImageIv);
                        PostaPlanPreferences.setProfileImageFile(ProfileActivity.this, null);
                    }
                    // A removed picture shows the placeholder; the flag is cleared again by the
                    // next own-profile load.
                    if (PostaPlanPreferences.getProfilePICRemove(this))
                        profileViewHolder.mProfileImageIv.setImageResource(R.drawable.placeholder);

                    // The update flag is consumed at once; then name and location come from
                    // preferences without a server call.
                    if (PostaPlanPreferences.getProfileUpdate(this)) {
                        PostaPlanPreferences.setProfileUpdate(this, false);
                        String mUsernmae = PostaPlanPreferences.getFirstName(this);
                        if (mUsernmae != null) {
                            profileViewHolder.mUserName.setText(mUsernmae);
                        }
                        String mLocation = PostaPlanPreferences.getLocationPR(this);
                        if (mLocation != null) {
                            profileViewHolder.mUserLocation.setText(mLocation);
                        }
                    }

                } catch (Exception e) {

                }
            }
            try {
                // A server count higher than the rows drawn triggers a reload; for example,
                // JoinedEventCount "6" with 4 rows reloads. A null finalEventCollection or a
                // non-numeric count throws and is caught.
                if (editProfileBean != null && Integer.parseInt(editProfileBean.JoinedEventCount) > finalEventCollection.size()) {
                    getUserProfile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the attendance change for one event; both callbacks are empty, so the result is not
     * checked.
     */
    private void getUpdateEventPresence(String EventId, String TargetPresence) {
        EventService eventService = Builder.create().withApiConfig(new ApiConfig()).buildEventService();
        eventService.getUpdateEventPresence(EndpointCatalog.updateEventPresence(PostaPlanPreferences.getLoginSessionKey(ProfileActivity.this), EventId, TargetPresence)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    /**
     * The arguments are, in order: toolbar logo, then the notifications, friends, settings, clock
     * and dots items. If an item is still null, the exception is caught, the menu is invalidated
     * and the same calls are tried once more; a second failure is only logged.
     */
    private void setMenuItems(boolean toolbarIcon, boolean notifications, boolean friends, boolean settings, boolean clock, boolean dots) {
        try {
            setToolbarLogoIcon(toolbarIcon);
            menuItemNotifications.setVisible(notifications);
            menuItemFriends.setVisible(friends);
            menuItemSettings.setVisible(settings);
            menuItemClock.setVisible(clock);
            menuItemDots.setVisible(dots);
        } catch (Exception e) {
            e.printStackTrace();
            getSupportActionBar().invalidateOptionsMenu();

            try {
                setToolbarLogoIcon(toolbarIcon);
                menuItemNotifications.setVisible(notifications);
                menuItemFriends.setVisible(friends);
                menuItemSettings.setVisible(settings);
                menuItemClock.setVisible(clock);
                menuItemDots.setVisible(dots);

            } catch (Exception e2) {
                e2.printStackTrace();
            }


        }
    }

    // Maps the friend status from the server to the screen mode and the visible toolbar items
    private void setViewAccordingtoStatus(String friendStatus) {
        // Non-numeric text throws NumberFormatException; numbers outside 0 to 5 leave the mode and
        // views unchanged.
        int status = Integer.parseInt(friendStatus);
        switch (status) {
            // 0: own profile with logo, notifications, friends and settings, and the event list
            // shown.
            case 0:
                CURRENT_STATUS = REQUEST_OWN_PROFILE;
                setMenuItems(true, true, true, true, false, false);
                profileViewHolder.mUserEventListLL.setVisibility(View.VISIBLE);
                profileViewHolder.mLayoutFriendReqRl.setVisibility(View.GONE);
                profileViewHolder.mFriendCanSeeTv.setVisibility(View.GONE);
                break;
            // 1: friend, with the up arrow and only the dots item; the event list is shown.
            case 1:

                CURRENT_STATUS = REQUEST_FRIEND_PROFILE;

                setMenuItems(false, false, false, false, false, true);
                profileViewHolder.mUserEventListLL.setVisibility(View.VISIBLE);
                profileViewHolder.mLayoutFriendReqRl.setVisibility(View.GONE);
                profileViewHolder.mFriendCanSeeTv.setVisibility(View.GONE);
                break;
            // 2: pending request with only the clock item; events are hidden behind the
            // friends-only message.
            case 2:
                CURRENT_STATUS = REQUEST_PENDING_PROFILE;
                setMenuItems(false, false, false, false, true, false);
                profileViewHolder.mUserEventListLL.setVisibility(View.GONE);
                profileViewHolder.mLayoutFriendReqRl.setVisibility(View.GONE);
                profileViewHolder.mFriendCanSeeTv.setVisibility(View.VISIBLE);
                break;
            // 3: incoming request. No toolbar items show, and the accept/reject box appears with
            // the message. Mode 102 has no popup case.
            case 3:
                CURRENT_STATUS = 102;
                setMenuItems(false, false, false, false, false, false);
                profileViewHolder.mUserEventListLL.setVisibility(View.GONE);
                profileViewHolder.mLayoutFriendReqRl.setVisibility(View.VISIBLE);
                profileViewHolder.mFriendCanSeeTv.setVisibility(View.VISIBLE);
                break;
            // 4: someone not connected, with only the friends item for sending a request; events
            // are hidden.
            case 4:
                CURRENT_STATUS = REQUEST_OTHER_PROFILE;

                setMenuItems(false, false, true, false, false, false);
                profileViewHolder.mUserEventListLL.setVisibility(View.GONE);
                profileViewHolder.mLayoutFriendReqRl.setVisibility(View.GONE);
                profileViewHolder.mFriendCanSeeTv.setVisibility(View.VISIBLE);
                break;
            // 5: logged-out visitor; only the toolbar items change, since the profile views do not
            // exist there.
            case 5:
                CURRENT_STATUS = REQUEST_VISITOR;
                setMenuItems(true, false, false, true, false, false);
                break;
            default:
                break;
        }
    }

    /**
     * Background refresh after the cached profile was drawn. The response is cached and, if it
     * parses, replaces editProfileBean and redraws only the header. Mode, badge and event list are
     * not refreshed here, and the spinner is only stopped on failure.
     */
    private void wsProfileCheck() {
        UserService userService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();
        userService.getUserProfile(EndpointCatalog.getUserProfile(this, "")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String json = response.body().string();
                        saveToCache("profile", json);
                        SignInParser signInParcerParser = new SignInParser();
                        if (signInParcerParser.parse(json)) {
                            editProfileBean = signInParcerParser.getSignIn();
                            setDataOnView();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                profileViewHolder.progress.setVisibility(View.GONE);
                mSwipeRefreshWidget.setRefreshing(false);

            }
        });
    }

    /**
     * Full own-profile load, used when no fresh cache exists. It stops the loaders, caches the
     * body and clears the removed-picture flag. On a good parse it then starts the event load,
     * sets the mode, stores the bean in preferences, updates the badge and fills the header.
     */
    private void wsGetProfile() {
        UserService userService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();
        userService.getUserProfile(EndpointCatalog.getUserProfile(this, "")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                profileViewHolder.progress.setVisibility(View.GONE);
                mSwipeRefreshWidget.setRefreshing(false);

                try {
                    if (response.body() != null) {
                        String json = response.body().string();
                        saveToCache("profile", json);
                        PostaPlanPreferences.setProfilePICRemove(ProfileActivity.this, false);
                        isVisitorProfile = false;

                        SignInParser signInParcerParser = new SignInParser();

                        if (signInParcerParser.parse(json)) {
                            editProfileBean = signInParcerParser.getSignIn();
                            getUserJoinedList(editProfileBean.getUserGuid());
                            setViewAccordingtoStatus(editProfileBean.FriendStatus);
                            PostaPlanPreferences.setEditUserBeanObject(ProfileActivity.this, editProfileBean);
                            // The notification count from the response is used only for the own
                            // profile (status 0); every other status clears the badge.
                            if (Integer.parseInt(editProfileBean.FriendStatus) == 0) {
                                PostaPlanPreferences.setNotificationCount(ProfileActivity.this, editProfileBean.mNotificationCount);
                                updateBadgeCount(PostaPlanPreferences.getNotificationCount(ProfileActivity.this));
                            } else {
                                updateBadgeCount(0);
                            }
                            setDataOnView();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                profileViewHolder.progress.setVisibility(View.GONE);
                mSwipeRefreshWidget.setRefreshing(false);

            }
        });
    }


    /**
     * Cache-first load of the own profile. With no fresh "profile" cache it waits for
     * wsGetProfile; otherwise it draws from cache at once, in the same order as wsGetProfile, and
     * then calls wsProfileCheck to refresh from the server.
     */
    private void getUserProfile() {
        if (getCache("profile").equals("")) {
            wsGetProfile();
        } else {
            profileViewHolder.progress.setVisibility(View.GONE);
            PostaPlanPreferences.setProfilePICRemove(this, false);
            isVisitorProfile = false;
            SignInParser signInParcerParser = new SignInParser();
            if (signInParcerParser.parse(getCache("profile"))) {
                editProfileBean = signInParcerParser.getSignIn();
                String mUserGUID = editProfileBean.getUserGuid();
                setViewAccordingtoStatus(editProfileBean.FriendStatus);


                getUserJoinedList(mUserGUID);
                PostaPlanPreferences.setEditUserBeanObject(ProfileActivity.this, editProfileBean);
                if (Integer.parseInt(editProfileBean.FriendStatus) == 0) {
                    PostaPlanPreferences.setNotificationCount(ProfileActivity.this, editProfileBean.mNotificationCount);
                    updateBadgeCount(PostaPlanPreferences.getNotificationCount(ProfileActivity.this));
                } else {
                    updateBadgeCount(0);
                }
                setDataOnView();
            } else {
                // An unparsable cache only stops the spinner; wsProfileCheck below still runs.
                mSwipeRefreshWidget.setRefreshing(false);

            }
            wsProfileCheck();
        }
    }

    private boolean showCache = false;

    /**
     * Starts the network fetch of joined events and, while it runs, draws the future rows from
     * cache so the list appears at once; the response in getUserJoined later rebuilds them.
     */
    private void getUserJoinedList(String mUserGUID) {

        if (appSessionStore == null)
            appSessionStore = AppSessionStore.getInstance(getContext());
        // Reads and clears a one-shot flag from the session store.
        if (appSessionStore.restoreBoolean("svd_profile_cache")) {
            showCache = true;
            appSessionStore.save("svd_profile_cache", false);
        }
        getUserJoined(mUserGUID);
        String json = (getCache("UserJoinedList" + mUserGUID));
        profileViewHolder.progress.setVisibility(View.GONE);
        mHandler.postDelayed(mScrollTop, 500);
        try {
            // A stale or missing cache gives an empty string, which makes the JSONObject
            // constructor throw; the catch leaves the list as it is.
            JSONObject jsObj = new JSONObject(json);
            // Only a non-empty Data array redraws. The rows are rebuilt from scratch, and any past
            // events kept from an earlier load are appended after them.
            if (jsObj.getJSONArray("Data") != null && jsObj.getJSONArray("Data").length() > 0) {
                UserJoindEvent joineEvent = new UserJoindEvent(jsObj.getJSONArray("Data"), UserJoindEvent.EVENT_TYPE.Future);
                eventCollection = new ArrayList<>();

                if (joineEvent.eventList != null) {
                    for (int i = 0;
                         i < joineEvent.eventList.size();
                         i++) {
                        profileViewHolder.mFriendCanSeeTv.setVisibility(View.GONE);
                        profileViewHolder.mUserEventListLL.setVisibility(View.VISIBLE);
                        eventCollection.add(joineEvent.eventList.get(i));
                    }
                    if (eventCollection != null && eventCollection.size() > 0) {
                        profileViewHolder.mUserEventListLL.removeAllViews();
                        setViewonProfile(eventCollection, 0);
                        if (eventCollectionPast != null && eventCollectionPast.size() > 0) {
                            setViewonProfile(eventCollectionPast, pastCollectionSize);
                        }
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads page 1 with up to 100 joined events. On 200 or 201 the body is cached under the user
     * GUID and the future rows are rebuilt; other codes only stop the spinner. On network failure
     * the cached list is drawn instead. For own (0) and friend (1) profiles, both paths go on to
     * fetch past events.
     */
    public void getUserJoined(final String mUserGUID) {

        UserService userService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();
        userService.getUserJoinedEvents(EndpointCatalog.getUserJoinedEvents(ProfileActivity.this, mUserGUID, "1", "100")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    switch (response.code()) {
                        case 200:
                        case 201:
                            // The body is read without a null check on these success codes.
                            String json = response.body().string();
                            saveToCache("UserJoinedList" + mUserGUID, json);
                            mHandler.postDelayed(mScrollTop, 500);
                            if (json != null) {
                                try {
                                    JSONObject jsObj = new JSONObject(json);
                                    if (jsObj.getJSONArray("Data") != null && jsObj.getJSONArray("Data").length() > 0) {
                                        UserJoindEvent joineEvent = new UserJoindEvent(jsObj.getJSONArray("Data"), UserJoindEvent.EVENT_TYPE.Future);
                                        if (joineEvent.eventList != null) {
                                            eventCollection = new ArrayList<>();
                                            for (int i = 0;
                                                 i < joineEvent.eventList.size();
                                                 i++) {
                                                profileViewHolder.mFriendCanSeeTv.setVisibility(View.GONE);
                                                profileViewHolder.mUserEventListLL.setVisibility(View.VISIBLE);
                                                eventCollection.add(joineEvent.eventList.get(i));
                                            }
                                            if (eventCollection != null && eventCollection.size() > 0) {
                                                profileViewHolder.mUserEventListLL.removeAllViews();
                                                setViewonProfile(eventCollection, 0);
                                                // Clearing the past list makes the next history
                                                // response count as changed, so past rows get
                                                // appended again after the freshly rebuilt future
                                                // rows.
                                                eventCollectionPast = null;
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                            // editProfileBean must already be set here; past events are fetched
                            // only for own or friend status.
                            if (editProfileBean.FriendStatus.equalsIgnoreCase("1") || editProfileBean.FriendStatus.equalsIgnoreCase("0")) {
                                final int DEFAULT_PAGENO = 1;

                                getUserPastEventList(editProfileBean.UserGuid, DEFAULT_PAGENO);

                            }

                            break;
                        default:
                            mSwipeRefreshWidget.setRefreshing(false);
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                    mSwipeRefreshWidget.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Same drawing as the success path, but from cache. A stale cache gives an empty
                // string, whose JSONObject parse throws and is caught.
                String json = (getCache("UserJoinedList" + mUserGUID));
                profileViewHolder.progress.setVisibility(View.GONE);
                mHandler.postDelayed(mScrollTop, 500);
                if (json != null) {
                    try {
                        JSONObject jsObj = new JSONObject(json);
                        if (jsObj.getJSONArray("Data") != null && jsObj.getJSONArray("Data").length() > 0) {
                            UserJoindEvent joineEvent = new UserJoindEvent(jsObj.getJSONArray("Data"), UserJoindEvent.EVENT_TYPE.Future);
                            if (joineEvent.eventList != null) {
                                eventCollection = new ArrayList<>();
                                for (int i = 0;
                                     i < joineEvent.eventList.size();
                                     i++) {
                                    profileViewHolder.mFriendCanSeeTv.setVisibility(View.GONE);
                                    profileViewHolder.mUserEventListLL.setVisibility(View.VISIBLE);

                                    eventCollection.add(joineEvent.eventList.get(i));
                                }
                                if (eventCollection != null && eventCollection.size() > 0) {
                                    profileViewHolder.mUserEventListLL.removeAllViews();
                                    setViewonProfile(eventCollection, 0);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                if (editProfileBean.FriendStatus.equalsIgnoreCase("1") || editProfileBean.FriendStatus.equalsIgnoreCase("0")) {
                    final int DEFAULT_PAGENO = 1;

                    getUserPastEventList(editProfileBean.UserGuid, DEFAULT_PAGENO);

                }
            }
        });
    }

    /**
     * Fetches page PageNo of the user's history, 100 per page, sending the current time as a
     * parameter, and shows the spinner until the response. Past rows are appended after future
     * rows, or drawn alone when there are none; with neither, the empty layout shows.
     */
    private void getUserPastEventList(final String mUserGUID, int PageNo) {
        long date = System.currentTimeMillis();

        mSwipeRefreshWidget.setRefreshing(true);
        EventService eventService = Builder.create().withApiConfig(new ApiConfig()).buildEventService();
        eventService.getHistoryEventsOfUser(EndpointCatalog.getHistoryEventsOfUser(ProfileActivity.this, date, 0L,
                PageNo, 100, mUserGUID)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                mSwipeRefreshWidget.setRefreshing(false);

                try {
                    if (response.body() != null) {
                        // The raw body is cached under "UserPastEventList" plus the GUID before
                        // parsing.
                        String json = response.body().string();

                        saveToCache("UserPastEventList" + mUserGUID, json);
                        JSONObject jsObj = new JSONObject(json);
                        if (jsObj.getJSONArray("Data") != null && jsObj.getJSONArray("Data").length() > 0) {
                            profileViewHolder.progress.setVisibility(View.GONE);
                            UserJoindEvent joineEventPast = new UserJoindEvent(jsObj.getJSONArray("Data"), UserJoindEvent.EVENT_TYPE.Past);

                            // Past list unchanged since the last load
                            if (eventCollectionPast != null && (joineEventPast.eventList == null || joineEventPast.eventList.size() == eventCollectionPast.size())) {
                                // Equal sizes count as unchanged, so 5 stored and 5 received skip
                                // the redraw. The empty layout then shows only when there are no
                                // future rows.
                                if (eventCollection == null || eventCollection.size() == 0) {
                                    setEmptylayout();
                                }
                            } else {

                                eventCollectionPast = new ArrayList<>();
                                eventCollectionPast.addAll(joineEventPast.eventList);
                                if (eventCollectionPast.size() > 0) {
                                    if (eventCollection == null || eventCollection.size() == 0) {
                                        profileViewHolder.mUserEventListLL.removeAllViews();
                                        // With no future rows drawn, the past rows start a new
                                        // list, so offset 0 lets setViewonProfile reset
                                        // finalEventCollection and the header tracker.
                                        pastCollectionSize = 0;
                                    } else {
                                        // A non-zero value makes setViewonProfile append after the
                                        // future rows; e.g. 3 future rows give 3.
                                        pastCollectionSize = eventCollection.size();
                                    }

                                    profileViewHolder.mFriendCanSeeTv.setVisibility(View.GONE);
                                    setViewonProfile(eventCollectionPast, pastCollectionSize);
                                    profileViewHolder.mUserEventListLL.setVisibility(View.VISIBLE);
                                } else {
                                    if (eventCollection == null || eventCollection.size() == 0) {
                                        setEmptylayout();
                                    }
                                }
                            }
                        } else if (eventCollection == null || eventCollection.size() == 0) {
                            setEmptylayout();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                profileViewHolder.progress.setVisibility(View.GONE);
                mSwipeRefreshWidget.setRefreshing(false);

            }
        });
    }

    /**
     * Loads another user's profile by GUID. A body that does not parse shows the parser message in
     * an OK dialog. A good one sets the mode, loads events only for friend or own status, sets the
     * badge for own status only, and fills the header.
     */
    private void getVisitorUserProfile(final String visitorUserGuid) {
        UserService userService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();
        userService.getUserProfile(EndpointCatalog.getUserProfile(ProfileActivity.this, visitorUserGuid)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                try {
                    // A missing body or a read error leaves json null, which is then handed to the
                    // parser.
                    json = response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Set before any rows are bound, so their swipe-delete is disabled.
                isVisitorProfile = true;
                profileViewHolder.progress.setVisibility(View.GONE);
                mSwipeRefreshWidget.setRefreshing(false);
                SignInParser signInParcerParser = new SignInParser();
                if (!signInParcerParser.parse(json)) {
                    DialogUtil.showOkDialog(ProfileActivity.this, signInParcerParser.getMessage());
                } else {
                    editProfileBean = signInParcerParser.getSignIn();
                    int status = Integer.parseInt(editProfileBean.FriendStatus);
                    setViewAccordingtoStatus(editProfileBean.FriendStatus);
                    // Integer.parseInt("1") and Integer.parseInt("0") are just 1 and 0; other
                    // statuses keep their events hidden and unloaded.
                    if (status == Integer.parseInt("1") || status == Integer.parseInt("0")) {
                        String mUserGUID = editProfileBean.getUserGuid();
                        getUserJoinedList(mUserGUID);
                    }
                    if (Integer.parseInt("0") == status) {
                        PostaPlanPreferences.setNotificationCount(ProfileActivity.this, editProfileBean.mNotificationCount);
                        updateBadgeCount(PostaPlanPreferences.getNotificationCount(ProfileActivity.this));
                    } else {
                        updateBadgeCount(0);
                    }
                    setDataOnView();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                profileViewHolder.progress.setVisibility(View.GONE);
                mSwipeRefreshWidget.setRefreshing(false);

            }
        });
    }

    /**
     * Fills a two-slot array through DisplayUtil, indexed by the UIUtils WIDTH and HEIGHT
     * constants; it needs mContext set to this activity.
     */
    private void getScreenWidthandHeight() {
        final int[] dimens = new int[2];
        DisplayUtil.probeScreenSize((Activity) mContext, dimens);
        mScreenWidth = dimens[UIUtils.WIDTH];
        mScreenHeight = dimens[UIUtils.HEIGHT];
    }

    /**
     * Fills the header from editProfileBean. An image URL needs more than 10 characters, otherwise
     * the placeholder shows. Location reads "City, State" when both exist, else "State, Country",
     * else empty; for example, city Lyon and state ARA give "Lyon, ARA".
     */
    private void setDataOnView() {
        String mUsernmae = editProfileBean.getFirstName();
        if (mUsernmae != null) {
            profileViewHolder.mUserName.setText(mUsernmae);
        }
        if (editProfileBean.getImage() != null && editProfileBean.getImage().length() > 10) {
            setImage(profileViewHolder.mProfileImageIv, editProfileBean.getImage());
        } else {

            profileViewHolder.mProfileImageIv.setImageResource(R.drawable.placeholder);

        }
        if (editProfileBean.getLocationBean() != null) {
            profileViewHolder.mUserLocation.setText("");
            if (editProfileBean.getLocationBean().getCity() != null && editProfileBean.getLocationBean().getCity().length() > 0
                    && editProfileBean.getLocationBean().getState() != null && editProfileBean.getLocationBean().getState().length() > 0) {

                profileViewHolder.mUserLocation.setText(editProfileBean.getLocationBean().getCity() + ", " + editProfileBean.getLocationBean().getState());

            } else if (editProfileBean.getLocationBean().getState() != null && editProfileBean.getLocationBean().getState().length() > 0
                    && editProfileBean.getLocationBean().getCountry() != null && editProfileBean.getLocationBean().getCountry().length() > 0) {
                profileViewHolder.mUserLocation.setText(editProfileBean.getLocationBean().getState() + ", " + editProfileBean.getLocationBean().getCountry());
            } else {
                profileViewHolder.mUserLocation.setText("");
            }
        } else {
            profileViewHolder.mUserLocation.setText("");
        }
        profileViewHolder.mFriendNotiTv.setText(editProfileBean.FriendCount);
        // Round-trips the joined count through parseInt, so "07" shows as "7"; non-numeric text
        // throws.
        profileViewHolder.mAllNotiTv.setText(Integer.toString(Integer.parseInt(editProfileBean.JoinedEventCount)));
        profileViewHolder.mAllImagesTv.setText(editProfileBean.MediaCount);
        // Outside own and friend modes, the message names the user whose joins are hidden.
        if (CURRENT_STATUS != REQUEST_OWN_PROFILE && CURRENT_STATUS != REQUEST_FRIEND_PROFILE)
            profileViewHolder.mFriendCanSeeTv.setText(String.format(getString(R.string.Only_friends_can_see_s_joins), editProfileBean.getFirstName()));


    }

    /**
     * Marks the profile tab in the shared tab fragment; both layouts must contain
     * R.id.tabfragment.
     */
    private void setTabFragment() {
        TabFragment mtabFragment = (TabFragment) getSupportFragmentManager()
                .findFragmentById(R.id.tabfragment);
        mtabFragment.activateTab(this, TabFragment.TAB_FRAGMENT.TAB_PROFILE);
    }

    /**
     * Sets the same refresh listener that onCreate already set.
     */
    private void setScrollView() {
        mSwipeRefreshWidget.setOnRefreshListener(this);
    }

    /**
     * Sends the push notification settings update request with an empty argument; both callbacks
     * are empty, so the local badge reset does not depend on it.
     */
    private void getUpdateNotificationUnseen() {
        UserService userService = Builder.create().withApiConfig(new ApiConfig()).buildUserService();
        userService.getUpdatePushNotificationSettings(EndpointCatalog.getUpdatePushNotificationSettings(this, "")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {


            }
        });
    }

    /**
     * Negative counts are ignored. Zero makes the badge INVISIBLE, keeping its space, and any
     * positive count shows its number. The work runs on the UI thread because request callbacks
     * call this method, and a badge not yet created is caught.
     */
    public void updateBadgeCount(final int count) {
        if (count >= 0) {
            runOnUiThread(new Runnable() {
                @SuppressLint("SetTextI18n")
                @Override
                public void run() {

                    try {
                        if (count == 0) {
                            txtViewCount.setVisibility(View.INVISIBLE);

                        } else {
                            txtViewCount.setVisibility(View.VISIBLE);

                            txtViewCount.setText(Integer.toString(count));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Shows the popup as a drop-down under the anchor view.
     */
    private void ShowPopupWindow(View v, PopupWindow window) {
        window.showAsDropDown(v);

    }

    /**
     * Builds a one-option popup sized from the screen width: on a 1080 px screen the window is 519
     * by 207 px and the option text 503 by 191 px. Focusable and outside-touchable let a tap
     * outside dismiss it, and the option's click is handled by PopupOptionClickListener.
     */
    public PopupWindow popupViewWindowOptions(String Name) {
        LayoutInflater layoutInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.new_profile_popup_window, null);
        int height = (int) (mScreenWidth * .192592);
        int width = (int) (mScreenWidth * .481481);

        int heightTv = (int) ((mScreenWidth) * .17777);
        int widthTv = (int) ((mScreenWidth) * .46666);


        RelativeLayout.LayoutParams paramsTv = new RelativeLayout.LayoutParams(widthTv, heightTv);
        final TextView optionTV = (TextView) popupView.findViewById(R.id.optionTv);
        optionTV.setLayoutParams(paramsTv);
        optionTV.setText(Name);
        optionTV.setOnClickListener(new PopupOptionClickListener());
        PopupWindow popupWindow = new PopupWindow(popupView);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        return popupWindow;
    }

    /**
     * Sends a friend request by code: 1 add, 2 accept, 3 reject, 4 unfriend. On a parsed response
     * with code "200", each posts a UI update to the reload handler that sets the new mode;
     * failures and other codes change nothing. Codes 2 to 4 set mIsShowList as soon as any
     * response arrives.
     */
    private void getFriendOperationRequest(int request, UserBean friendBean) {

        FriendsService friendsService = Builder.create().withApiConfig(new ApiConfig()).buildFriendsService();

        switch (request) {
            case 1:
                friendsService.getAddFriend(EndpointCatalog.getAddFriend(ProfileActivity.this, friendBean.getUserGuid())).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String json = null;
                        try {
                            json = response.body() != null ? response.body().string() : null;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        BaseParser baseParser = new BaseParser();
                        if (baseParser.parse(json)) {
                            if (baseParser.getResponseCode().equalsIgnoreCase("200")) {
                                // After an add, a banner confirms the request, and the screen
                                // switches to pending mode with only the clock item.
                                reload.postAtTime(new Runnable() {
                                    @Override
                                    public void run() {

                                        NiftyNotificationView.build(ProfileActivity.this, getResources().getString(R.string.add_friend_sent_case_done), Effects.standard,
                                                R.id.user_list_ll, PostaPlanApplication.getNiftyNotificationConfiguration()).setIcon(R.drawable.icon_postaplan_margins).show();
                                        setMenuItems(false, false, false, false, true, false);
                                        CURRENT_STATUS = REQUEST_PENDING_PROFILE;
                                    }
                                }, 100);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
                break;
            case 2:
                friendsService.getAcceptFriend(EndpointCatalog.getAcceptFriend(ProfileActivity.this, friendBean.getUserGuid())).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String json = null;
                        try {
                            json = response.body() != null ? response.body().string() : null;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mIsShowList = true;
                        BaseParser baseParser = new BaseParser();
                        if (baseParser.parse(json)) {
                            if (baseParser.getResponseCode().equalsIgnoreCase("200")) {
                                Utility.showCustomToast(ProfileActivity.this, getResources().getString(R.string.add_friend_accepted_case), false);

                                // After an accept, the screen switches to friend mode and reloads
                                // the visitor profile, which loads the now visible events.
                                reload.postAtTime(new Runnable() {
                                    @Override
                                    public void run() {
                                        setMenuItems(false, false, false, false, false, true);
                                        CURRENT_STATUS = REQUEST_FRIEND_PROFILE;
                                        getVisitorUserProfile(otherUserGuid);
                                    }
                                }, 100);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
                break;
            case 3:

                friendsService.getRejectFriend(EndpointCatalog.getRejectFriend(ProfileActivity.this, friendBean.getUserGuid())).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String json = null;
                        try {
                            json = response.body() != null ? response.body().string() : null;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mIsShowList = true;
                        BaseParser baseParser = new BaseParser();
                        if (baseParser.parse(json)) {
                            if (baseParser.getResponseCode().equalsIgnoreCase("200")) {
                                // After a reject, the screen goes to not-connected mode with only
                                // the friends item.
                                reload.postAtTime(new Runnable() {
                                    @Override
                                    public void run() {
                                        setMenuItems(false, false, true, false, false, false);
                                        CURRENT_STATUS = REQUEST_OTHER_PROFILE;
                                    }
                                }, 100);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
                break;
            case 4:
                friendsService.getDeleteFriend(EndpointCatalog.getDeleteFriend(ProfileActivity.this, friendBean.getUserGuid())).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String json = null;
                        try {
                            json = response.body() != null ? response.body().string() : null;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mIsShowList = true;
                        BaseParser baseParser = new BaseParser();
                        if (baseParser.parse(json)) {
                            if (baseParser.getResponseCode().equalsIgnoreCase("200")) {
                                // After an unfriend, the screen goes to not-connected mode and
                                // replaces the event list with the friends-only message; this
                                // update is posted with 500 rather than 100.
                                reload.postAtTime(new Runnable() {
                                    @Override
                                    public void run() {
                                        setMenuItems(false, false, true, false, false, false);
                                        CURRENT_STATUS = REQUEST_OTHER_PROFILE;
                                        profileViewHolder.mUserEventListLL.setVisibility(View.GONE);
                                        profileViewHolder.mLayoutFriendReqRl.setVisibility(View.GONE);
                                        profileViewHolder.mFriendCanSeeTv.setVisibility(View.VISIBLE);
                                        profileViewHolder.mFriendCanSeeTv.setText(String.format(getString(R.string.Only_friends_can_see_s_joins), editProfileBean.getFirstName()));
                                    }
                                }, 500);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
                break;
            default:
                break;

        }
    }

    /**
     * Shows the no-joins state: the future list is emptied and the rows hidden. The message hides
     * when JoinedEventCount is above 1 (e.g. "3") and shows for "1" or less, or when there is no
     * profile. Its height is half the screen, e.g. 960 px on a 1920 px screen.
     */
    private void setEmptylayout() {
        eventCollection = new ArrayList<>();
        profileViewHolder.mUserEventListLL.setVisibility(View.GONE);
        if (editProfileBean != null && Integer.parseInt(editProfileBean.JoinedEventCount) > 1) {
            profileViewHolder.mFriendCanSeeTv.setVisibility(View.GONE);
        } else {
            profileViewHolder.mFriendCanSeeTv.setVisibility(View.VISIBLE);
        }
        profileViewHolder.mFriendCanSeeTv.setText(mContext.getResources().getString(R.string.No_Joins));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mScreenHeight / 2);
        profileViewHolder.mFriendCanSeeTv.setLayoutParams(params);
    }

    /**
     * Finishes through super, then runs the custom exit animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivityWithAnim();
    }

    /**
     * Frees the profile image view's memory when the screen stops; this is skipped on the
     * logged-out screen.
     */
    @Override
    protected void onStop() {
        if (profileViewHolder != null) {
            profileViewHolder.mProfileImageIv.releaseMemory();
        }
        super.onStop();
    }

    /**
     * Inflates one swipe row per event and appends it to the list. A size of 0 clears the header
     * tracker and finalEventCollection first; any other value appends to both. Each row's tag
     * holds the event and its holder, so the delete handler can find a row by title and rebind it.
     * The bound position is the index within collection, so appended past rows also start at 0.
     */
    private void setViewonProfile(ArrayList<UserJoindEvent> collection, int size) {

        View view;
        if (size == 0) {
            mTempHeader = "";
            finalEventCollection = new ArrayList<>();
        }
        for (int i = 0; i < collection.size(); i++) {

            UserJoindEvent userJoindEvent = collection.get(i);
            finalEventCollection.add(userJoindEvent);
            view = getLayoutInflater().inflate(R.layout.swipe_profile_row, null);
            SimpleViewHolder simpleViewHolder = new SimpleViewHolder(view);
            onBindViewHolder(simpleViewHolder, userJoindEvent, i);
            ArrayList<Object> arrayList = new ArrayList<>();
            arrayList.add(userJoindEvent);
            arrayList.add(simpleViewHolder);
            view.setTag(arrayList);
            profileViewHolder.mUserEventListLL.addView(view);
        }
        System.gc();
    }

    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final UserJoindEvent userJoined, final int position) {
        // Binds a row from the first event of its section list; an empty section list throws.
        // While a row is opening or open it is not clickable, so a swipe does not open the
        // details, and clicks come back 1500 ms after closing. The row is shaded #eeeeee while
        // swiping and #fafafa otherwise.
        final UserJoindEvent firstJoinedEvent = userJoined.getmSectionaleventList().get(0);
        viewHolder.mSwipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        viewHolder.mSwipeLayout.close(true);
        viewHolder.mSwipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                viewHolder.mSwipeLayout.setClickable(false);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                viewHolder.mMainSwipell.setBackgroundColor(Color.parseColor("#fafafa"));
                viewHolder.mSwipeLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewHolder.mSwipeLayout.setClickable(true);
                    }
                }, 1500);
            }

            @Override
            public void onStartOpen(SwipeLayout layout) {
                super.onStartOpen(layout);
                viewHolder.mSwipeLayout.setClickable(false);
                viewHolder.mMainSwipell.setBackgroundColor(Color.parseColor("#eeeeee"));
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                super.onStartClose(layout);
                viewHolder.mMainSwipell.setBackgroundColor(Color.parseColor("#fafafa"));
            }
        });
        viewHolder.mButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Deletion only runs when online.
                if (Utility.isOnline(mContext))
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The delete button's tag holds whether this row shows a section
                            // header; it is set at the end of binding.
                            boolean isHeader = (Boolean) view.getTag();
                            // Rows are found by title, so with two events of the same title the
                            // first match is used.
                            int nextPos = setViewGone(firstJoinedEvent.getmTitle(), position) + 1;
                            // When a section header row is deleted, the next row has to take over the header
                            if (isHeader && nextPos < finalEventCollection.size() && nextPos < profileViewHolder.mUserEventListLL.getChildCount()) {
                                Utility.showLog("setOnClickListener", " isHeader " + firstJoinedEvent.getmTitle());
                                try {
                                    View view = profileViewHolder.mUserEventListLL.getChildAt(nextPos);
                                    ArrayList<Object> arrayList = (ArrayList<Object>) view.getTag();
                                    UserJoindEvent secondJoinedEvent = (UserJoindEvent) arrayList.get(0);
                                    SimpleViewHolder simpleViewHolder = (SimpleViewHolder) arrayList.get(1);
                                    if (!(Boolean) simpleViewHolder.mButtonDelete.getTag()) {
                                        Utility.showLog("setOnClickListener", "  second ! isHeader " + firstJoinedEvent.getmTitle());
                                        // Trace for rows [A header, B, C] when deleting A: A is
                                        // removed at i 0, then B is found at 0 and removed,
                                        // rebound with mTempHeader cleared so it shows the header,
                                        // and reinserted, leaving [B header, C].
                                        int i = setViewGone(firstJoinedEvent.getmTitle(), position);
                                        profileViewHolder.mUserEventListLL.removeViewAt(i);
                                        int n = setViewGone(secondJoinedEvent.getmTitle(), position);
                                        profileViewHolder.mUserEventListLL.removeViewAt(n);
                                        Utility.showLog("Position First", n + "~~~~" + i);
                                        mTempHeader = "";
                                        onBindViewHolder(simpleViewHolder, secondJoinedEvent, position);
                                        // The rebound row goes back in at i, the slot the
                                        // removed header row came from.
                                        profileViewHolder.mUserEventListLL.addView(view, i);

                                    } else {
                                        // When the next row has its own header, only the deleted
                                        // row goes, and only this branch also removes it from
                                        // finalEventCollection by position.
                                        Utility.showLog("setOnClickListener", "  second isHeader " + firstJoinedEvent.getmTitle());
                                        int i = setViewGone(firstJoinedEvent.getmTitle(), position);
                                        profileViewHolder.mUserEventListLL.removeViewAt(i);
                                        finalEventCollection.remove(position);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A non-header row, or the last row, is simply removed.
                                Utility.showLog("setOnClickListener", " ! header " + firstJoinedEvent.getmTitle() + " ");
                                int i = setViewGone(firstJoinedEvent.getmTitle(), position);
                                profileViewHolder.mUserEventListLL.removeViewAt(i);
                            }

                            // Runs after every branch to update the count and the server, then
                            // closes the swipe.
                            mDeleteEventListner.onDeleteEvent(firstJoinedEvent, position);
                            viewHolder.mSwipeLayout.close(true, true);

                        }

                        // Returns the index of the row with the given title, or the given position if none matches
                        private int setViewGone(String string, int position) {
                            int i = position;
                            int size = profileViewHolder.mUserEventListLL.getChildCount();
                            for (int j = 0; j < size; j++) {
                                View view = profileViewHolder.mUserEventListLL.getChildAt(j);
                                ArrayList<Object> simpleViewHolder = (ArrayList<Object>) view.getTag();
                                UserJoindEvent secondJoinedEvent = (UserJoindEvent) simpleViewHolder.get(0);
                                if (secondJoinedEvent.getmTitle().equalsIgnoreCase(string)) {
                                    return j;
                                }
                            }
                            return i;
                        }


                    });

            }
        });

        // Only own-profile rows can be swiped open for deletion.
        if (!isVisitorProfile) {
            viewHolder.mSwipeLayout.setSwipeEnabled(true);
        } else {
            viewHolder.mSwipeLayout.setSwipeEnabled(false);
        }
        viewHolder.mSwipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEventClickListner.onClickEvent(firstJoinedEvent, position);
            }
        });
        // The header state is stored on the delete button's tag, so the delete handler knows
        // whether a following row must take it over.
        boolean isHeaderShown = false;
        if (!firstJoinedEvent.getmGroupTitle().equalsIgnoreCase(mTempHeader)) {
            viewHolder.mHeaderRl.setVisibility(View.VISIBLE);
            mTempHeader = firstJoinedEvent.getmGroupTitle();
            // LIVE headers show the live date view instead of the normal date.
            if (firstJoinedEvent.getmGroupTitle().equalsIgnoreCase("LIVE")) {
                viewHolder.mEventCreateDateLive.setVisibility(View.VISIBLE);
                viewHolder.mEventCreateDate.setVisibility(View.GONE);

            } else {
                viewHolder.mEventCreateDateLive.setVisibility(View.GONE);
                viewHolder.mEventCreateDate.setVisibility(View.VISIBLE);

            }
            // PAST headers show the raw start time text; other headers format it through
            // DateTimeUtils with the "EEEE hh:mm a" pattern.
            if (firstJoinedEvent.getmGroupTitle().equalsIgnoreCase("PAST")) {
                viewHolder.mSwipeLayout.setSwipeEnabled(false);
                viewHolder.mEventCreateDate.setText("" + firstJoinedEvent.getmStartDateTime());
            } else {
                viewHolder.mEventCreateDate.setText(DateTimeUtils.getStringDate(firstJoinedEvent.getmStartDateTime(), "EEEE hh:mm a"));
            }
            isHeaderShown = true;
        } else {
            isHeaderShown = false;
            mTempHeader = firstJoinedEvent.getmGroupTitle();
            viewHolder.mHeaderRl.setVisibility(View.GONE);
        }
        viewHolder.mButtonDelete.setTag(isHeaderShown);
        // Future events get the green calendar icon; all others get the plain one.
        if (firstJoinedEvent.getmEventType().equalsIgnoreCase("Future")) {

            viewHolder.mEventCreateDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_calender_green, 0, 0, 0);
        } else {
            viewHolder.mEventCreateDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_calender, 0, 0, 0);
        }
        // Disables swipe for every PAST row, not only the header row handled above.
        if (firstJoinedEvent.getmGroupTitle().equalsIgnoreCase("PAST")) {
            viewHolder.mSwipeLayout.setSwipeEnabled(false);
        }
        viewHolder.mEventNameTv.setText(firstJoinedEvent.getmTitle());
        viewHolder.mEventLocationTv.setText(firstJoinedEvent.getmVenue());
        setEventImage(firstJoinedEvent, viewHolder.mEventIv);
    }

    private void setEventImage(UserJoindEvent userJoindEvent, ImageView imageView) {
        setImageUrlView(userJoindEvent.getmMediaName(), imageView);

    }

    /**
     * Loads an event image with Glide, skipping the memory cache, caching on disk, showing the
     * placeholder on error and fading in. It skips a destroyed activity, for which Glide.with
     * refuses to start a load.
     */
    @SuppressLint("NewApi")
    public void setImageUrlView(String url, ImageView ivImageView) {
        if (mContext != null && url != null && ivImageView != null && !this.isDestroyed()) {
            Glide.with(mContext).
                    load(url).
                    apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).
                            error(getResources().getDrawable(R.drawable.placeholder))).
                    transition(GenericTransitionOptions.with(R.anim.fade_in)).
                    into(ivImageView);
        }
    }

    /**
     * Same Glide load for the header image, without the destroyed-activity check.
     */
    private void setImage(ImageView ivImageView, String url) {
        if (mContext != null && url != null && ivImageView != null) {
            Glide.with(mContext).
                    load(url).
                    apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).
                            error(getResources().getDrawable(R.drawable.placeholder))).
                    transition(GenericTransitionOptions.with(R.anim.fade_in)).
                    into(ivImageView);
        }
    }

    /**
     * Stores the body through UIUtils.saveTempCache under the key and logs what getCache reads
     * back.
     */
    private void saveToCache(String key, String json) {

        if (appSessionStore == null)
            appSessionStore = AppSessionStore.getInstance(getContext());
        UIUtils.saveTempCache(json, key, appSessionStore);
        Utility.showLog("CacheProfile", getCache(key));
    }

    // Returns the cached value for the key, or an empty string when the cache is stale
    private String getCache(String key) {
        if (appSessionStore == null)
            appSessionStore = AppSessionStore.getInstance(getContext());

        String dataString;
        // Freshness is decided by UIUtils.isFreshCacheData; fresh values are read from the store
        // under "CACHE_" plus the key.
        if (UIUtils.isFreshCacheData(key, appSessionStore)) {
            dataString = appSessionStore.restore("CACHE_" + key);
        } else {
            dataString = "";
        }
        return dataString;
    }

    private Runnable mScrollTop = new Runnable() {
        @Override
        public void run() {

        }
    };

    /**
     * Finds the header views, routes their clicks to the activity and sizes the profile image box.
     */
    private class ProfileViewHolder {

        private MaterialProgressBar progress;
        private CirculerImageView mProfileImageIv;
        private RelativeLayout mFriendNotiRl;
        private RelativeLayout mProfileImageRl;
        private TextView mFriendNotiTv;
        private RelativeLayout mAllNotiRl;
        private TextView mAllNotiTv;
        private RelativeLayout mAllImagesRl;
        private TextView mAllImagesTv;
        private TextView mUserName, mUserLocation;
        private NestedScrollView nestedScrollView;
        private LinearLayout mUserEventListLL;
        private RelativeLayout mLayoutFriendReqRl;
        private TextView mFriendCanSeeTv;
        private ImageView mIconRejectIv;
        private ImageView mIconAcceptIv;

        ProfileViewHolder(View view, View.OnClickListener listener) {
            progress = (MaterialProgressBar) view.findViewById(R.id.progress);
            mProfileImageIv = (CirculerImageView) view.findViewById(R.id.profile_image_iv);
            mFriendNotiRl = (RelativeLayout) view.findViewById(R.id.friend_noti_rl);
            mProfileImageRl = (RelativeLayout) view.findViewById(R.id.profile_image_rl);
            mFriendNotiTv = (TextView) view.findViewById(R.id.friend_noti_tv);
            mAllNotiRl = (RelativeLayout) view.findViewById(R.id.all_noti_rl);
            mAllNotiTv = (TextView) view.findViewById(R.id.all_noti_tv);
            mAllImagesRl = (RelativeLayout) view.findViewById(R.id.all_images_rl);
            mAllImagesTv = (TextView) view.findViewById(R.id.all_images_tv);
            mUserName = (TextView) view.findViewById(R.id.user_name_tv);
            mUserLocation = (TextView) view.findViewById(R.id.user_location_tv);
            nestedScrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
            mUserEventListLL = (LinearLayout) view.findViewById(R.id.user_list_ll);
            mLayoutFriendReqRl = (RelativeLayout) view.findViewById(R.id.layout_friend_request_rl);
            mFriendCanSeeTv = (TextView) view.findViewById(R.id.friend_can_see_tv);
            // Both start INVISIBLE; onCreate then sets them GONE until the mode is known.
            mFriendCanSeeTv.setVisibility(View.INVISIBLE);
            mLayoutFriendReqRl.setVisibility(View.INVISIBLE);
            mIconRejectIv = (ImageView) view.findViewById(R.id.icon_reject_iv);
            mIconAcceptIv = (ImageView) view.findViewById(R.id.icon_accept_iv);
            mIconRejectIv.setOnClickListener(listener);
            mIconAcceptIv.setOnClickListener(listener);
            mProfileImageIv.setOnClickListener(listener);
            mFriendNotiRl.setOnClickListener(listener);
            mAllNotiRl.setOnClickListener(listener);
            mAllImagesRl.setOnClickListener(listener);
            // The image box is a square 24.444% of the screen width, centred, with a 64 dp top
            // margin: a 1080 px width gives 263 px, and density 3 gives a 192 px margin.
            RelativeLayout.LayoutParams paramsIv = new RelativeLayout.LayoutParams(((int) (mScreenWidth * .24444)), (int) (mScreenWidth * .24444));
            paramsIv.addRule(RelativeLayout.CENTER_HORIZONTAL);
            int topMargin = (int) (ProfileActivity.dpToPx() * 64);
            paramsIv.setMargins(0, topMargin, 0, 0);
            mProfileImageRl.setLayoutParams(paramsIv);
        }
    }

    /**
     * Finds a row's views and sizes the header and row from the screen width.
     */
    private class SimpleViewHolder {

        /**
         * Header height is 9.722% and row height 19.444% of the width; with Math.round, a 1080 px
         * screen gives 105 px and 210 px.
         */
        private float mRatioHeader = (float) 0.09722;
        private float mRatioData = (float) 0.19444;
        private SwipeLayout mSwipeLayout;
        private ImageView mButtonDelete;
        private TextView mEventCreateDate;
        private RelativeLayout mHeaderRl;
        private TextView mEventCreateDateLive;
        private CirculerImageView mEventIv;
        private TextView mEventNameTv;
        private TextView mEventLocationTv;
        private LinearLayout mMainSwipell;
        SimpleViewHolder(View itemView) {
            mSwipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            mButtonDelete = (ImageView) itemView.findViewById(R.id.delete);
            mEventCreateDate = (TextView) itemView.findViewById(R.id.event_date_tv);
            mHeaderRl = (RelativeLayout) itemView.findViewById(R.id.container_view_rl);
            mEventCreateDateLive = (TextView) itemView.findViewById(R.id.event_live_date_tv);
            mEventIv = (CirculerImageView) itemView.findViewById(R.id.event_iv);
            mEventLocationTv = (TextView) itemView.findViewById(R.id.event_location_tv);
            mMainSwipell = (LinearLayout) itemView.findViewById(R.id.main_swipell);


            mEventIv.setSquareImage(true);
            mEventNameTv = (TextView) itemView.findViewById(R.id.event_name_tv);

            LinearLayout.LayoutParams paramsheader = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(mScreenWidth * mRatioHeader));
            mHeaderRl.setLayoutParams(paramsheader);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(mScreenWidth * mRatioData));
            mSwipeLayout.setLayoutParams(params);
            FrameLayout.LayoutParams paramsIn = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Math.round(mScreenWidth * mRatioData));
            mMainSwipell.setLayoutParams(paramsIn);


        }

    }

    /**
     * Sends the request shown in the popup for the current mode: friend (104) unfriends, not
     * connected (105) adds, and pending (106) sends a reject. It then dismisses the last popup
     * built, held in popupWindow.
     */
    private class PopupOptionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // A 10 ms fade gives brief tap feedback on the option.
            Animation fadeInAnimation = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in);
            fadeInAnimation.setDuration(10);
            view.startAnimation(fadeInAnimation);

            switch (CURRENT_STATUS) {
                case 104:
                    Utility.ShowLog("UnFriend Request", ProfileActivity.this);
                    getFriendOperationRequest(4, editProfileBean);
                    break;
                case 105:
                    Utility.ShowLog("Friend ADD", ProfileActivity.this);
                    getFriendOperationRequest(1, editProfileBean);
                    break;
                case 106:
                    Utility.ShowLog("Friend Request Reject", ProfileActivity.this);
                    getFriendOperationRequest(3, editProfileBean);
                    break;
            }
            popupWindow.dismiss();
        }

    }

}
