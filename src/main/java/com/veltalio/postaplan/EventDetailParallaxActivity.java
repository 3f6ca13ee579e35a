/*
 * Shows one event's detail screen and drives ticket and coupon selection for it. getEventDetail
 * runs from onStart and from several result paths: it posts the event id with the session key and
 * parses the reply through parse and getDataObject into an EventModel. On response code 200 it
 * stores that model in eventDetail and fills the pager, description, dates, friends, comments and
 * bottom buttons, or hands events with status 1 or more to EventDetailFinalizeActivity. Tapping a
 * date rebuilds the hour or coupon lists through buildMultipleHoursRecyclerView, which assigns
 * mCount and mCouponCount, so the tap handlers, setBottomLayout and the ticket button all read the
 * same quantities. The ticket button checks those quantities and the purchase windows from
 * isOnTimeToBuy, and performCheckout opens TicketsPayActivity, whose result clears the quantities.
 */
package com.veltalio.postaplan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.veltalio.adapter.ActivityViewHolders.MultipleDateSelectedViewHolder;
import com.veltalio.adapter.EditorRatingStarsAdapter;
import com.veltalio.adapter.EventHeaderViewPagerAdapter;
import com.veltalio.adapter.MultipleDateRecyclerAdapter;
import com.veltalio.adapter.MultipleHoursRecyclerAdapter;
import com.veltalio.adapter.OpenTicketRecyclerAdapter;
import com.veltalio.dialog.DialogLiveTicketsAvailable;
import com.veltalio.dialog.DialogNoTicketsAvailable;
import com.veltalio.dialog.DialogNoTicketsAvailablePhone;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.handler.HeaderProfileLayout;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.listener.OnMultipleHourClickListener;
import com.veltalio.main.BaseActivity;
import com.veltalio.main.PostaPlanApplication;
import com.veltalio.model.Comment;
import com.veltalio.model.CouponBean;
import com.veltalio.model.DateItem;
import com.veltalio.model.EventModel;
import com.veltalio.model.GalleryBean;
import com.veltalio.model.HourItem;
import com.veltalio.model.LatLong;
import com.veltalio.model.LocationDao;
import com.veltalio.model.MultipleDateData;
import com.veltalio.model.PathsModel;
import com.veltalio.model.UserBean;
import com.veltalio.model.listeners.OnMultipledateClickListener;
import com.veltalio.push.MyGcmListenerService;
import com.veltalio.storage.PostaPlanPreferences;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utility.TypefaceUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.AnalyticsUtils;
import com.veltalio.utils.AppSessionStore;
import com.veltalio.utils.Constants;
import com.veltalio.utils.EventUtils;
import com.veltalio.utils.HtmlTagHandler;
import com.veltalio.utils.UIUtils;
import com.veltalio.widget.CirculerImageView;
import com.veltalio.widget.ScrollParrallaxViewPagerX;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for every button wired in EventDetailViewHolder, as the refresh
 * listener, as the date-tap listener that MultipleDateRecyclerAdapter reports to through
 * OnMultipledateClickListener, and as the DialogLiveTicketsAvailable listener whose callback goes
 * straight to performCheckout.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class EventDetailParallaxActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, OnMultipledateClickListener, DialogLiveTicketsAvailable.MyListener {

    /**
     * Request code shared by validPermissions and onRequestPermissionsResult; both paths end by
     * opening MapLocationActivity, the first when everything is already granted and the second
     * after the user grants the first permission of the batch.
     */
    private static final int MAP_PERMISSION = 39;
    /**
     * The map tap asks for all four permissions in one batch whenever EventUtils.hasPermissions
     * reports any of them missing; the result handler then looks only at the first grant result.
     */
    private String[] PERMISSIONS = { Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA };

    /**
     * Built once in onCreate and holding every view of the page; most methods reach views only
     * through it, so it must exist before setScrollView runs and before any load callback arrives.
     */
    private EventDetailViewHolder eventDetailViewHolder;
    private Context mContext;
    private MaterialProgressBar progress = null;
    private AppSessionStore appSessionStore = null;
    /**
     * Marker set in onActivityResult for the image and comment screens and reset to 0 by onStart;
     * every branch of onStart fetches the event anyway, so the marker only records which screen
     * the user came back from.
     */
    private int RequestCODE = 0;
    /**
     * Root object of the most recent successfully parsed response; parse writes it, and
     * getDataObject and getEventDetail read it, so parse must run on each reply before those
     * reads.
     */
    private JSONObject mRespJSONObject = null;
    private HeaderProfileLayout mHeaderLayout;
    private int mScreenWidth, mScreenHeight;
    /**
     * mEventGuid identifies the event for every fetch, presence update and checkout; mEventName
     * starts from the intent and is replaced by the loaded title when it is empty; mComingFrom
     * selects how back navigation leaves the screen.
     */
    private String mEventGuid, mEventName, mComingFrom;
    /**
     * Null until the first successful load; click handlers, analytics methods and the pager
     * listener dereference it, so they depend on getEventDetail having completed at least once.
     * Each load replaces it with a new model.
     */
    private EventModel eventDetail;
    private ArrayList<UserBean> friendListCollection;
    private View convertView;
    /**
     * Horizontal offsets of the friend strip, captured after each rebuild in setFriendList and
     * restored when the full friend list screen returns.
     */
    private int scrollXPos, scrollYPos;
    /**
     * Starts from the intent extra eventPast and is recomputed from mEventStatus on each load;
     * when true it hides commenting, the bottom button row, the no-comment prompt and the invite
     * links.
     */
    private boolean isEventPast;
    private TextView titleTv;
    private ImageButton mRightHeaderBtn;
    private RecyclerView mMultipleHoursRecycler;
    /**
     * Hours of the selected date, assigned from dateItem.getTimes() in
     * buildMultipleHoursRecyclerView; the hour adapters are built with this list, the tap handlers
     * change its quantities, and the ticket button, checkout and setBottomLayout read them back.
     */
    private ArrayList<HourItem> mCount = new ArrayList<>();
    /**
     * Coupons taken from eventDetail.couponsList; the hour tap handler indexes it with the same
     * position it uses for mCount, and setBottomLayout reads its first entry.
     */
    private ArrayList<CouponBean> mCouponCount = new ArrayList<>();
    /**
     * True until the first date tap, which passes true to setMultipleHours; every later tap passes
     * false.
     */
    private boolean isFirstMulti = true;

    /**
     * Each pair holds two adapters over the same list and listener, built with the animation flag
     * false and true; taps reinstall the plain one, and the ticket button installs the animated
     * one to draw attention when nothing is selected.
     */
    private MultipleHoursRecyclerAdapter mMultipleHoursRecyclerAdapterNoAnim;
    private MultipleHoursRecyclerAdapter mMultipleHoursRecyclerAdapterWithAnim;
    private OpenTicketRecyclerAdapter openTicketRecyclerAdapter;
    private OpenTicketRecyclerAdapter openTicketRecyclerAdapterWithAnim;
    /**
     * Date index returned by TicketsPayActivity under Page and handed to the date adapter as its
     * selection in initMultipleDateView.
     */
    private int mPage = 0;
    /**
     * Accumulators for both isTicketsFree overloads; they start false and keep their values
     * between calls.
     */
    private boolean isFree = false, isCost = false;
    private GoogleApiClient client;
    /**
     * Set by setBottomLayout and read by the ticket button. canBuyTickets starts true and
     * setBottomLayout only ever sets it false, so once cleared it stays cleared across reloads of
     * this screen; canBuyCoupons follows the first coupon's availability.
     */
    private boolean canBuyTickets = true, canBuyCoupons = false;
    private RecyclerView openTicketRecycler;
    /**
     * Image URLs for the gallery screen, one per MEDIUM path or one per gallery entry without such
     * a path, rebuilt on every load and passed to PhotoActivity as path_list.
     */
    private ArrayList<String> paths;
    /**
     * Non-null while a checkout screen is open; performCheckout only starts a new one when it is
     * null, which keeps repeated taps from opening several, and onActivityResult clears it when
     * the checkout returns data.
     */
    private Intent ReviewTicketsIntent;
    /**
     * Counter value handed to each hour and coupon adapter at construction; it keeps its default 0
     * throughout this class.
     */
    private int ticketCounter;
    /**
     * Single Toast reused by showToast, so a new message replaces the text on screen rather than
     * queueing a second toast.
     */
    private Toast toast;
    private RecyclerView rvEditorRating;
    /**
     * Index in mCount of the hour last tapped for a ticket; the ticket button reads that hour's
     * end time for the redemption check, and checkout passes it as Position.
     */
    private int mPosition;
    /**
     * Ticket list returned by TicketsPayActivity under the key Tickets.
     */
    private ArrayList<HourItem> mTempCount;
    /**
     * Date index chosen by the ticket button when nothing is selected; the delayed timer reads it
     * after the scroll settles, so it lives in a field rather than a local.
     */
    private int selectedDate;

    /**
     * Factory used by other screens; callers add the extras read in onCreate, such as
     * eventDetailGuid, eventName, eventPast and mComingFrom. Because it takes a Context it
     * overloads Activity.getIntent(), so the no-argument calls in this class still return the
     * launching intent.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, EventDetailParallaxActivity.class);
    }

    /**
     * App indexing action describing this page as viewed; onStart and onStop each build one, so
     * the start and end calls report matching actions.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("EventDetailParallax Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail_parallax);
        Crashlytics.setString("Last event GUID", mEventGuid);
        // mContext has to be assigned before getScreenWidthandHeight, which casts it to Activity.
        mContext = this;
        progress = (MaterialProgressBar) findViewById(R.id.progress);
        // Screen size must be known before EventDetailViewHolder is created, because its
        // constructor sizes the header pager, the surface layout and the load-more image from
        // mScreenWidth.
        getScreenWidthandHeight();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With extras present the values come straight from the bundle, and a link URI, when
        // present, replaces the event id with its last path segment.
        if (bundle != null) {
            mComingFrom = bundle.getString("mComingFrom");
            mEventGuid = bundle.getString("eventDetailGuid");
            mEventName = bundle.getString("eventName");
            isEventPast = intent.getBooleanExtra("eventPast", false);

            Bundle newBundle = new Bundle();
            intent.putExtras(newBundle);

            // For a link the name is set to empty so that setInfoOnView later replaces the header
            // title with the loaded event title.
            Uri URIdata = getIntent().getData();
            if(URIdata != null) {
                mEventGuid = URIdata.getLastPathSegment();
                mEventName = "";
            }
        } else {
            // Without extras the id comes from the push message when MyGcmListenerService.mMessage
            // is non-empty, and that shared static is cleared so the same message is consumed only
            // once.
            Bundle bundle1 = intent.getExtras();
            mComingFrom = bundle1.getString("mComingFrom");
            // Any non-empty message wins over the eventDetailGuid extra.
            if(!(MyGcmListenerService.mMessage.equalsIgnoreCase(""))){
                mEventGuid = MyGcmListenerService.mMessage;
                MyGcmListenerService.mMessage = "";
            } else {
                mEventGuid = intent.getExtras().getString("eventDetailGuid");
            }

            mEventName = intent.getStringExtra("eventName");
            isEventPast = intent.getBooleanExtra("eventPast", false);
        }

        // The header starts transparent; setScrollView and its listener raise its alpha as the
        // page scrolls.
        mHeaderLayout = new HeaderProfileLayout(findViewById(R.id.header_rl));
        mHeaderLayout.setBackGroundColor(getResources().getColor(R.color.Transparent));
        mHeaderLayout.setHeader(R.drawable.icon_back, 0,
                R.drawable.ic_photos_action_bar, R.drawable.ic_share);

        mHeaderLayout.gettitleView(getResources().getString(R.string.Events));
        // The second call sets the title to the shortened event name and returns the title view,
        // which stays invisible until scrolling fades it in.
        titleTv = mHeaderLayout.gettitleView(getTitleShortFormat(mEventName));
        titleTv.setAlpha(0);
        mRightHeaderBtn = mHeaderLayout.getRightFirstBtn();

        // The back handler picks the destination from mComingFrom: a push notification brings
        // PlanActivity to the front, the welcome flow goes through throughtToPlanScreen, and
        // anything else closes this screen with its animation.
        mHeaderLayout.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mComingFrom != null && mComingFrom.equalsIgnoreCase("gcm")) {
                    startActivity(PlanActivity.getIntent(EventDetailParallaxActivity.this).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                } else if (mComingFrom != null && mComingFrom.equalsIgnoreCase("WELCOME")) {
                    throughtToPlanScreen();
                } else {
                    finishActivityWithAnim();
                }
            }
        }, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPhotActivity();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing runs only when Utility.ShowDialogIfOffline returns true and uses an
                // empty URL when the event has no cover image. Without storage permission it asks
                // with request code 110, and onRequestPermissionsResult resumes the share once
                // granted; both paths read eventDetail, so the event must have loaded.
                if (Utility.ShowDialogIfOffline(EventDetailParallaxActivity.this)) {
                    String url = "";
                    if (eventDetail.eventCoverImagePath != null) {
                        url = eventDetail.eventCoverImagePath;
                    }
                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        android.support.v13.app.ActivityCompat.requestPermissions(EventDetailParallaxActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
                    } else {
                        shareImageEventDetail(url, eventDetail, EventDetailParallaxActivity.this);
                    }
                }
            }
        });

        // The holder wires its buttons to this activity, so their taps arrive in onClick.
        eventDetailViewHolder = new EventDetailViewHolder(findViewById(R.id.container_rl), this);
        // setScrollView needs the holder's scroll view, the title view and the right header
        // button, all assigned above this call.
        setScrollView();
        appSessionStore = AppSessionStore.getInstance(this);
        // Client for app indexing; onStart connects it and onStop disconnects it.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

        // The recyclers are only looked up here; their adapters are attached once an event and a
        // date are known.
        mMultipleHoursRecycler = (RecyclerView) findViewById(R.id.multiple_hours_rv);
        openTicketRecycler = (RecyclerView)findViewById(R.id.rv_open_tickets);
        rvEditorRating = (RecyclerView)findViewById(R.id.rv_editor_rating);

    }
    @Override
    protected void onDestroy() {
        // Pushes queued analytics events before the screen goes away.
        PostaPlanApplication.getMixpanel().flush();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // From a push the plan screen is brought forward and this one closed; from the welcome
        // flow throughtToPlanScreen opens the plan screen with CLEAR_TOP; otherwise the default
        // back handling runs before the closing animation.
        if (mComingFrom != null && mComingFrom.equalsIgnoreCase("gcm")) {
            startActivity(PlanActivity.getIntent(this).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            finishActivityWithAnim();
        } else if (mComingFrom != null && mComingFrom.equalsIgnoreCase("WELCOME")) {
            throughtToPlanScreen();
        } else {
            super.onBackPressed();
            finishActivityWithAnim();
        }
    }

    protected void throughtToPlanScreen() {
        // Opens PlanActivity with FLAG_ACTIVITY_CLEAR_TOP under request code 1005, a code
        // onActivityResult has no case for, so its result is ignored.
        Intent intent = PlanActivity.getIntent(mContext);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResultWithAnim(intent, 1005);
    }

    @Override
    protected void onStart() {
        // Every branch fetches the event, so data reloads each time the screen becomes visible,
        // including the first start; the first two branches also clear the marker left by
        // onActivityResult.
        if (RequestCODE == AppConstant.RES_CODE_VIEW_EVENT_IMAGE) {
            RequestCODE = 0;
            getEventDetail(mEventGuid);
        } else if (RequestCODE == AppConstant.RES_CODE_VIEW_EVENT_COMMENT) {
            RequestCODE = 0;
            getEventDetail(mEventGuid);
        } else
            getEventDetail(mEventGuid);
        super.onStart();
        // The indexing client is connected before the start call here and disconnected after the
        // matching end call in onStop.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    private void getScreenWidthandHeight() {
        int[] dimens = new int[2];
        // DisplayUtil.probeScreenSize fills a two-slot array that is read back through the
        // UIUtils.WIDTH and UIUtils.HEIGHT indexes.
        DisplayUtil.probeScreenSize((Activity) mContext, dimens);
        mScreenWidth = dimens[UIUtils.WIDTH];
        mScreenHeight = dimens[UIUtils.HEIGHT];
    }

    @SuppressLint({"SetTextI18n", "InflateParams"}) private void setComment(ArrayList<Comment> eventCommentList) {
        // The list is reversed in place and then read from its end, so rows appear in the received
        // order: with comments A to G the reversed list is G to A, i=0 reads index 6 which is A,
        // and rows A to E are shown. The reversal also changes eventDetail.eventCommentList
        // itself.
        Collections.reverse(eventCommentList);
        eventDetailViewHolder.mCommentContainerLl.removeAllViews();
        // Row count capped at five; three comments give 3.
        int Size = 5;
        if (eventCommentList.size() < 5)
            Size = eventCommentList.size();
        int netSize = Size;
        // The plural string is used when the event's total exceeds one, so a total of zero also
        // takes the plural.
        eventDetailViewHolder.mCommentCount.setText(eventDetail.mEventCommentCount + (eventDetail.mEventCommentCount > 1 ? " " + getResources().getString(R.string.Comments)
                : " " + getResources().getString(R.string.Comment)));
        for (int i = 0; i < netSize; i++) {
            Comment comments = eventCommentList.get((eventCommentList.size() - 1) - i);
            // Each comment row is inflated without a parent and given MATCH_PARENT size before it
            // is added to the container.
            convertView = getLayoutInflater().inflate(R.layout.item_comment, null, false);
            RelativeLayout.LayoutParams viewParamL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            convertView.setLayoutParams(viewParamL);
            CommentViewHolder commentViewHolder = new CommentViewHolder(convertView, this);
            setPostItemOnScroll(commentViewHolder, comments);
            eventDetailViewHolder.mCommentContainerLl.addView(convertView);
        }

        // Size is never negative, so the footer row with the view-all and post buttons is always
        // appended after the comments.
        if (Size >= 0) {
            convertView = getLayoutInflater().inflate(R.layout.item_comment, null, false);
            // Footer height is 7.5% of the screen height: a 1920 px tall screen gives 144 px.
            RelativeLayout.LayoutParams viewParamL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    (int) Math.round(mScreenHeight * 0.075));
            convertView.setLayoutParams(viewParamL);
            CommentViewHolder commentViewHolder = new CommentViewHolder(convertView, this);
            // The footer reuses the comment layout, showing its option buttons and hiding the
            // comment body that CommentViewHolder shows by default.
            commentViewHolder.mLayoutCommentOptionLl.setVisibility(View.VISIBLE);
            commentViewHolder.mLayoutCommentRl.setVisibility(View.GONE);

            commentViewHolder.mCommentViewAllBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = CommentActivity.getIntent(mContext);
                    // Past events open the comment list in view-only mode and also pass
                    // eventPastComment; the return arrives under RES_CODE_VIEW_EVENT_COMMENT and
                    // reloads the event.
                    if (isEventPast) {
                        intent.putExtra("mComingFrom", AppConstant.VIEW_EVENT_COMMENT_ONLY);
                    } else {
                        intent.putExtra("mComingFrom", AppConstant.VIEW_EVENT_COMMENT_SHOW);
                    }
                    intent.putExtra("eventGuid", eventDetail.eventGuid);
                    intent.putExtra("eventPastComment", isEventPast);
                    startActivityForResult(intent, AppConstant.RES_CODE_VIEW_EVENT_COMMENT);
                }
            });

            // Posting is offered only for current events; a user who skipped sign-in is sent to
            // PreRegisterActivity with intro type 1 under request code 198 instead of
            // CommentActivity.
            if (!isEventPast) {
                commentViewHolder.mCommentPostBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!PostaPlanPreferences.getSkipPressed(EventDetailParallaxActivity.this)) {
                            Intent intent = CommentActivity.getIntent(mContext);
                            intent.putExtra("mComingFrom", AppConstant.VIEW_EVENT_COMMENT);
                            intent.putExtra("eventGuid", eventDetail.eventGuid);
                            startActivityForResult(intent, AppConstant.RES_CODE_VIEW_EVENT_COMMENT);
                        } else {
                            Intent intent = new Intent(BaseActivity.getContext(), PreRegisterActivity.class);
                            intent.putExtra("intro_type", 1);
                            startActivityForResult(intent, 198);
                            overridePendingTransition(R.anim.slide_up_dialog, R.anim.slide_down_activity);
                        }

                    }
                });
            } else
                commentViewHolder.mCommentPostBtn.setVisibility(View.GONE);
            eventDetailViewHolder.mCommentContainerLl.addView(convertView);
        }
    }

    private void setPostItemOnScroll(final CommentViewHolder commentViewHolder, final Comment comments) {
        // The author image is loaded only when its string is longer than one character; otherwise
        // the bundled thumbnail is shown.
        if (comments.userBean.Image != null && comments.userBean.Image.length() > 1)
            setImageUrlView(comments.userBean.Image, commentViewHolder.mProfileIv, R.drawable.thumb);
        else
            commentViewHolder.mProfileIv.setImageDrawable(getResources().getDrawable(R.drawable.thumb));
        commentViewHolder.mCommentNameTv.setText(comments.userBean.FirstName);
        // The comment text is first unescaped from Java escape sequences and then parsed as HTML,
        // so escaped markup in the post renders as formatting.
        commentViewHolder.mCommentPostTv.setText(Html.fromHtml(StringEscapeUtils.unescapeJava(comments.commentPost)));
        // The creation date is turned into display text by DateTimeUtils.getStringForCommentDate.
        commentViewHolder.mCommentTimeTv.setText(DateTimeUtils.getStringForCommentDate(comments.commentCreatedDate));
    }

    public void setImageUrlView(String url, final ImageView imageView, int drawable) {
        // Glide loads the URL skipping the memory cache while caching every variant on disk, with
        // placeholder and error images and a fade-in; loader exceptions are only printed. When the
        // context or URL is null the given fallback drawable is set instead.
        if (imageView != null && mContext != null && url != null) {
            try {
                Glide.with(mContext)
                        .load(url)
                        .apply(
                                new RequestOptions()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.bg_placeholder_image)
                                .error(R.drawable.bg_placeholder_image_error)
                        )
                        .transition(GenericTransitionOptions.with(R.anim.fade_in))
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            imageView.setImageDrawable(getResources().getDrawable(drawable));
        }
    }

    /**
     * Fills the friend strip with at most five members and, when there are more than four, a
     * trailing load-all tile. Seven members give five rows plus the tile; four give four rows and
     * no tile. The label takes the singular form only for exactly one member.
     */
    @SuppressLint("InflateParams")
    private void setFriendList(ArrayList<UserBean> eventMembers) {
        friendListCollection = eventMembers;
        if (friendListCollection.size() == 1)
            eventDetailViewHolder.mEventFriendCount.setText(String.format(getString(R.string.d_Friend_join),
                    friendListCollection != null ? friendListCollection.size() : 0));
        else
            eventDetailViewHolder.mEventFriendCount.setText(String.format(getString(R.string.d_Friends_join),
                    friendListCollection != null ? friendListCollection.size() : 0));
        eventDetailViewHolder.mEventFriendViewLl.removeAllViews();
        int Size = 5;
        if (friendListCollection == null)
            Size = 0;
        else if (friendListCollection.size() < 5)
            Size = friendListCollection.size();
        for (int i = 0; i < Size; i++) {
            final UserBean userBean = friendListCollection.get(i);
            convertView = getLayoutInflater().inflate(R.layout.event_friend_view_row, null, false);
            final EventFriendViewViewHolder eventFriendViewViewHolder = new EventFriendViewViewHolder(convertView, this);
            setItemOnScroll(eventFriendViewViewHolder, userBean);
            eventDetailViewHolder.mEventFriendViewLl.addView(convertView);
            // The signed-in user's own entry gets no click handler, so only other members open a
            // profile.
            if (!userBean.getUserGuid().equalsIgnoreCase(PostaPlanPreferences.getUserGuid(this))) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = ProfileActivity.getIntent(mContext);
                        intent.putExtra("mComingFrom", AppConstant.SHOW_FRIEND_PROFILE);
                        intent.putExtra("userBean", userBean.getUserGuid());
                        // The tapped member's guid goes to ProfileActivity under the key userBean.
                        startActivityForResultWithAnim(intent, AppConstant.RES_CODE_SHOW_PROFILE);
                    }
                });
            }
        }
        // With exactly five members the tile is added as well, since the test is more than four.
        if (friendListCollection.size() > 4) {
            convertView = getLayoutInflater().inflate(R.layout.event_friend_view_row, null, false);
            final EventFriendViewViewHolder eventFriendViewViewHolder = new EventFriendViewViewHolder(convertView, this);
            eventFriendViewViewHolder.mLayoutFrndDetailLl.setVisibility(View.GONE);
            eventFriendViewViewHolder.mLoadAllFriend.setVisibility(View.VISIBLE);
            eventFriendViewViewHolder.mLoadAllFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = FriendRequestActivity.getIntent(mContext);
                    // The full member list goes to FriendRequestActivity; its return restores the
                    // strip's scroll offsets.
                    intent.putExtra("arrayListImage", friendListCollection);
                    intent.putExtra("eventGuid", eventDetail.eventGuid);
                    intent.putExtra("mComingFrom", AppConstant.VIEW_EVENT_FRIENDs);
                    startActivityForResult(intent, AppConstant.RES_CODE_VIEW_EVENT_FRIEND);
                }
            });
            eventDetailViewHolder.mEventFriendViewLl.addView(convertView);
        }
        // Offsets are read right after the rebuild and reapplied when the friend list screen
        // returns.
        scrollXPos = eventDetailViewHolder.mFriendDetailHsv.getScrollX();
        scrollYPos = eventDetailViewHolder.mFriendDetailHsv.getScrollY();
    }

    private void setItemOnScroll(final EventFriendViewViewHolder eventFriendViewViewHolder, final UserBean userBean){
        // Regular member tiles hide the load-all icon; only the trailing tile built in
        // setFriendList shows it.
        eventFriendViewViewHolder.mLoadAllFriend.setVisibility(View.INVISIBLE);
        // The avatar loads only when its string is longer than one character; otherwise the
        // thumbnail is shown.
        if (userBean.getImage() != null && userBean.getImage().length() > 1)
            setImageUrlView(userBean.getImage(), eventFriendViewViewHolder.mEventImage, R.drawable.thumb);
        else
            eventFriendViewViewHolder.mEventImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.thumb));
        eventFriendViewViewHolder.mEventFriendNameTv.setText(userBean.getFirstName());
    }

    private void setViewPager(ArrayList<GalleryBean> eventImageUpload) {
        // A new adapter replaces the one from the previous load, and the pager and the load-more
        // image are registered with the parallax scroll view in both branches.
        if (eventImageUpload != null && eventImageUpload.size() > 0) {
            eventDetailViewHolder.mEventImageVp.setVisibility(View.VISIBLE);
            eventDetailViewHolder.mEventImageHSV.setVisibility(View.GONE);
            eventDetailViewHolder.eventPagerAdapter = new EventHeaderViewPagerAdapter(mContext);
            eventDetailViewHolder.mEventImageVp.setAdapter(eventDetailViewHolder.eventPagerAdapter);
            eventDetailViewHolder.eventPagerAdapter.setItemPictureList(eventImageUpload);
            eventDetailViewHolder.scrollView.setViewPagerToParallax(eventDetailViewHolder.mEventImageVp);
            eventDetailViewHolder.scrollView.setImageToParallax(eventDetailViewHolder.mLoadMoreIv);
        } else {
            // With a null or empty gallery the header shows one entry built with id "0" and the
            // cover image path.
            eventImageUpload = new ArrayList<GalleryBean>();
            eventImageUpload.add(new GalleryBean("0", eventDetail.eventCoverImagePath));
            eventDetailViewHolder.mEventImageVp.setVisibility(View.VISIBLE);
            eventDetailViewHolder.mEventImageHSV.setVisibility(View.GONE);
            eventDetailViewHolder.eventPagerAdapter = new EventHeaderViewPagerAdapter(mContext);
            eventDetailViewHolder.mEventImageVp.setAdapter(eventDetailViewHolder.eventPagerAdapter);
            eventDetailViewHolder.eventPagerAdapter.setItemPictureList(eventImageUpload);
            eventDetailViewHolder.scrollView.setViewPagerToParallax(eventDetailViewHolder.mEventImageVp);
            eventDetailViewHolder.scrollView.setImageToParallax(eventDetailViewHolder.mLoadMoreIv);
        }
        // Page dots appear only for three or more images; with one or two the indicator is left
        // unattached.
        if (eventImageUpload.size() > 2) {
            eventDetailViewHolder.mIndicator.setViewPager(eventDetailViewHolder.mEventImageVp);
            eventDetailViewHolder.eventPagerAdapter.registerDataSetObserver(eventDetailViewHolder.mIndicator.getDataSetObserver());
        }
    }

    private void setScrollView() {
        // Header background, drop shadow, title and right button all start fully transparent, and
        // the page starts at the top, before the scroll listener takes over.
        mHeaderLayout.mBackroundLl.setAlpha(0.0f);
        mHeaderLayout.mDropShowView.setAlpha(0.0f);
        titleTv.setAlpha(0.0f);
        setImageButtonAlpha(0);
        eventDetailViewHolder.scrollView.fullScroll(View.FOCUS_UP);
        eventDetailViewHolder.scrollView.setOnScrollPlxViewListener(new ScrollParrallaxViewPagerX.OnScrollPlxViewListener() {

            @Override
            public void onScrollChanged(ScrollParrallaxViewPagerX v, int l, int t, int oldl, int oldt) {
                // The 0-255 alpha is scaled to 0-1 for the views, and the image button receives
                // the 0-255 form back.
                float alphaVal = (float) getAlphaforActionBar(v.getScrollY()) / 255;
                mHeaderLayout.mBackroundLl.setAlpha(alphaVal);
                titleTv.setAlpha(alphaVal);
                setImageButtonAlpha((int) (255 * alphaVal));
                mHeaderLayout.mDropShowView.setAlpha(alphaVal);
            }

            // alpha value for the action bar background: 255 completely visible, 0 completely invisible.
            // The background is completely visible once the scroll view has scrolled by a quarter of the screen height.
            private int getAlphaforActionBar(int scrollY) {
                // With a 1920 px tall screen dist is 480: scrollY 500 gives 255, scrollY 470 lies
                // within 15 px of dist and gives 255/480*470 truncated to 249, and scrollY 300
                // gives 0. The header therefore stays clear until the last 15 px before dist and
                // then appears almost opaque; negative scroll values give 0.
                int dist = 0, minDist = 0;
                dist = mScreenHeight / 4;
                if (scrollY > dist) {
                    return 255;
                } else if (scrollY < minDist) {
                    return 0;
                } else {
                    int alpha = 0;
                    if (scrollY > dist - 15) {
                        alpha = (int) (255 / (double) dist * scrollY);
                    }
                    return alpha;
                }
            }
        });
    }

    @SuppressLint("NewApi") private void setImageButtonAlpha(int alpha) {
        // ImageView.setImageAlpha takes 0-255 and needs API 16, which the class-level TargetApi
        // covers.
        mRightHeaderBtn.setImageAlpha(alpha);
    }

    @Override public void onClick(View v) {
        // Dispatches taps from the holder's views by id; most handlers read eventDetail and
        // therefore assume the event has loaded.
        switch (v.getId()) {
            // The load-more image, the header photo button and the image count all open the
            // gallery.
            case R.id.loadAllImage_Iv:
            case R.id.first_right_ib:
            case R.id.event_image_count_tv:
                gotoPhotActivity();
                break;
            case R.id.event_invite_friend_tv:
                // Inviting needs a non-empty login session key; the current members go along under
                // the extra key "1". Without a session the user is sent to PreRegisterActivity
                // with intro type 1 under request code 198.
                if (!PostaPlanPreferences.getLoginSessionKey(this).equals(""))
                    startActivityForResultWithAnim(InviteFriendOnEventActivity.getIntent(mContext).putExtra("1", eventDetail.eventMembers)
                            .putExtra("eventGuid", eventDetail.eventGuid), AppConstant.INVITE_FRIEND);
                else {
                    Intent intent = new Intent(getContext(), PreRegisterActivity.class);
                    intent.putExtra("intro_type", 1);
                    startActivityForResult(intent, 198);
                    overridePendingTransition(R.anim.slide_up_dialog, R.anim.slide_down_activity);
                }
                break;
            case R.id.event_invite_no_friend_tv:
                if (!PostaPlanPreferences.getLoginSessionKey(this).equals(""))
                    startActivityForResultWithAnim(InviteFriendOnEventActivity.getIntent(mContext).putExtra("1", eventDetail.eventMembers)
                            .putExtra("eventGuid", eventDetail.eventGuid), AppConstant.INVITE_FRIEND);
                else {
                    Intent intent = new Intent(getContext(), PreRegisterActivity.class);
                    intent.putExtra("intro_type", 1);
                    startActivityForResult(intent, 198);
                    overridePendingTransition(R.anim.slide_up_dialog, R.anim.slide_down_activity);
                }
                break;
            case R.id.event_location_rl:
                // Opens the map through validPermissions, which first requests the location,
                // storage and camera permissions if any of them is missing.
                validPermissions(MAP_PERMISSION);
                break;
            case R.id.comment_post_yet_tv:
                // Same gate as the footer post button: users who skipped sign-in go to
                // pre-registration instead of CommentActivity.
                if (!PostaPlanPreferences.getSkipPressed(this)) {
                    Intent intent = CommentActivity.getIntent(mContext);
                    intent.putExtra("mComingFrom", AppConstant.VIEW_EVENT_COMMENT);
                    intent.putExtra("eventGuid", eventDetail.eventGuid);
                    startActivityForResult(intent, AppConstant.RES_CODE_VIEW_EVENT_COMMENT);
                } else {
                    Intent intent = new Intent(getContext(), PreRegisterActivity.class);
                    intent.putExtra("intro_type", 1);
                    startActivityForResult(intent, 198);
                    overridePendingTransition(R.anim.slide_up_dialog, R.anim.slide_down_activity);
                }
                break;
            case R.id.phone_btn:
                // Acts only when the event has a phone number. EventStyleType 2 uses the booking
                // title and the venue wording, every other style the tickets title; a Call
                // analytics event with title, venue, description and user name is tracked before
                // the dialog opens.
                if (eventDetail.EventPhone != null && !eventDetail.EventPhone.equals("")) {
                    String dialogTitle;
                    if (eventDetail.EventStyleType == 2)
                        dialogTitle = getResources().getString(R.string.book);
                    else
                        dialogTitle = getResources().getString(R.string.tickets);
                    if (eventDetail != null) {
                        JSONObject props = new JSONObject();
                        try {
                            props.put("Title Event", "" + eventDetail.eventTitle);
                            props.put("Venue", "" + eventDetail.eventVenue);
                            props.put("Category", "" + eventDetail.eventDescription);
                            props.put("NameUser", "" + PostaPlanPreferences.getFirstName(this));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        PostaPlanApplication.getMixpanel().track("Call", props);
                    }
                    if (eventDetail.EventStyleType == 2) {
                        new DialogNoTicketsAvailablePhone(this, dialogTitle, eventDetail.EventPhone, Html.fromHtml(String.format(getResources().getString(R.string.no_tickets_available_call_venue), eventDetail.eventVenue))).show();
                    } else {
                        new DialogNoTicketsAvailablePhone(this, dialogTitle, eventDetail.EventPhone, Html.fromHtml(String.format(getResources().getString(R.string.no_tickets_available_call), eventDetail.eventVenue))).show();
                    }
                }
                break;

            case R.id.join_img_btn:
                // Any presence other than empty, NOT_ATTENDING or INVITED counts as joined, so the
                // tap toggles. The model and buttons change before the server answers;
                // getUpdateEventPresence with code 6 or 5 restores the old presence if the server
                // returns a non-200 code, and reloads the event afterwards.
                if (!eventDetail.eventPresence.equalsIgnoreCase("") && !eventDetail.eventPresence.equalsIgnoreCase("NOT_ATTENDING") && !eventDetail.eventPresence.equalsIgnoreCase("INVITED")) {
                    AnalyticsUtils.trackEvent("Action uncheck","I'm in","I'm in");

                    // Writes true under svd_profile_cache in AppSessionStore whenever the presence
                    // changes.
                    appSessionStore.save("svd_profile_cache", true);
                    eventDetail.eventPresence = "";
                    setBottomLayout(eventDetail);
                    getUpdateEventPresence(6, EventUpdateFilterType.NOT_ATTENDING.toString());
                    // The confirmation dialog opens at once, before the server has answered.
                    DialogUtil.showOkDialog(mContext, "\"" + eventDetail.eventTitle + "\" "  + getResources().getString(R.string.removed_to_wishlist));
                } else {
                    AnalyticsUtils.trackEvent("Action check","I'm in","I'm in");

                    appSessionStore.save("svd_profile_cache", true);
                    eventDetail.eventPresence = "1";
                    setBottomLayout(eventDetail);
                    getUpdateEventPresence(5, EventUpdateFilterType.ATTENDING.toString());
                    DialogUtil.showOkDialog(mContext, "\"" + eventDetail.eventTitle + "\" "  + getResources().getString(R.string.added_to_wishlist));
                    // Joining also tracks Event Liked with title, language key, venue and the user
                    // and event ids, and logs the same event name to the app event logger.
                    JSONObject props = new JSONObject();
                    try {
                        props.put("Event Name", "" + eventDetail.eventTitle);
                        String langKey;
                        // The language key is es for a Spanish default locale and en for every
                        // other language.
                        if (Locale.getDefault().getLanguage().equals("es"))
                            langKey = "es";
                        else
                            langKey = "en";
                        props.put("Language Key", langKey);
                        props.put("Venue", eventDetail.eventVenue);
                        props.put("user ID", PostaPlanPreferences.getUserId(this));
                        props.put("event ID", Integer.toString(eventDetail.getEventId()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PostaPlanApplication.getMixpanel().track("Event Liked", props);
                    PostaPlanApplication.getAppEventLogger().logEvent("Event Liked");
                }
                break;

            case R.id.ticket_btn:
                // Ticket button. A signed-in user with a free event without reservation only gets
                // the free notice; selling or style 1 or 2 events then try tickets, coupons and
                // finally an external phone or link; other events try coupons and fall back to
                // phone or link. Without a session the user is sent to pre-registration unless the
                // event is not selling, cannot sell and has no tickets for sale, in which case the
                // external option opens directly.
                if (!PostaPlanPreferences.getLoginSessionKey(this).equals("")) {
                    if (eventDetail.NoReservationRequired.equals("1")) {
                        new DialogNoTicketsAvailable(this, null, getString(R.string.free_event), getString(R.string.text_free)).show();
                        return;
                    }
                    if (eventDetail.IsSellingTickets.equals("1") || eventDetail.EventStyleType == 2 || eventDetail.EventStyleType == 1) {
                        if (canBuyTickets) {
                            if (eventDetail.HasTicketsForSale) {
                                // Scrolls the page to the date list first, so the selection is in
                                // view whichever dialog follows.
                                scrollToRow(eventDetailViewHolder.scrollView, eventDetailViewHolder.mEventDateTv);
                                if (eventDetail.NoReservationRequired.equals("1")) {
                                    new DialogNoTicketsAvailable(this, null, getString(R.string.tickets), getString(R.string.text_free)).show();
                                } else {
                                    // With at least one ticket chosen, a redemption time of 0 goes
                                    // straight to checkout; otherwise the minutes left until the
                                    // chosen hour ends decide between checkout, a warning and a
                                    // refusal.
                                    if (validateSelectedTickets()) {
                                        if (eventDetail.MinutesToRedeemTicket == 0) {
                                            performCheckout();
                                        } else {
                                            try {
                                                // The end date and time of the hour at mPosition are
                                                // parsed as yyyy-MM-dd HH:mm:ss in the zone TimeZone
                                                // returns for the id CDT.
                                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                dateFormat.setTimeZone(TimeZone.getTimeZone("CDT"));
                                                Date oldDate = dateFormat.parse(mCount.get(mPosition).getEnd_date() + " " + mCount.get(mPosition).getEnd_time());
                                                Date cDate = new Date();
                                                Long timeDiff = oldDate.getTime() - cDate.getTime();
                                                // Minutes are truncated, so 59 minutes 59 seconds
                                                // left counts as 59.
                                                int mm = (int) TimeUnit.MILLISECONDS.toMinutes(timeDiff);
                                                // With 60 minutes left and DisplayAlertMinutes "30",
                                                // 30 <= 60 and checkout starts. With
                                                // DisplayAlertMinutes "90" and MinutesToRedeemTicket
                                                // 15, time is 45 and the live dialog shows 45
                                                // minutes; when time is 0 or less the no-tickets
                                                // dialog appears instead.
                                                if (Integer.parseInt(eventDetail.DisplayAlertMinutes) <= mm)
                                                    performCheckout();
                                                else {
                                                    int time = mm - eventDetail.MinutesToRedeemTicket;
                                                    if (time > 0) {
                                                        eventDetailViewHolder.mTicketBtn.setEnabled(true);
                                                        // Dialogs are skipped when the activity is already
                                                        // finishing, since showing one then would have no
                                                        // window to attach to.
                                                        if (!((Activity) mContext).isFinishing()) {
                                                            String minuteLabel;
                                                            if (time == 1)
                                                                minuteLabel = getString(R.string.minute);
                                                            else
                                                                minuteLabel = getString(R.string.minutes);
                                                            String timeStr = time + " " + minuteLabel;
                                                            // Above an hour the text becomes hours plus minutes:
                                                            // 135 gives 2 hours 15 minutes and 120 gives 2 hours
                                                            // with the minutes left out, while exactly 60 stays
                                                            // 60 minutes because the test is strictly greater.
                                                            if (time > 60) {
                                                                int humanHours = time / 60;
                                                                int humanMinutes = time % 60;
                                                                String hourLabel;
                                                                if (humanHours == 1)
                                                                    hourLabel = getString(R.string.hour);
                                                                else
                                                                    hourLabel = getString(R.string.hours);
                                                                if (humanMinutes == 1)
                                                                    minuteLabel = getString(R.string.minute);
                                                                else
                                                                    minuteLabel = getString(R.string.minutes);
                                                                timeStr = humanHours + " " + hourLabel;
                                                                if (humanMinutes != 0)
                                                                    timeStr += " " + humanMinutes + " " + minuteLabel;
                                                            }
                                                            // Confirming this dialog reaches callback, which
                                                            // calls performCheckout.
                                                            new DialogLiveTicketsAvailable(mContext, getString(R.string.live_pay_text_1) + " "
                                                                    + timeStr + " " + getString(R.string.live_pay_text_2), this).show();
                                                        }
                                                    } else {
                                                        eventDetailViewHolder.mTicketBtn.setEnabled(true);
                                                        if (!((Activity) mContext).isFinishing()) {
                                                            new DialogNoTicketsAvailable(this,
                                                                    eventDetail.eventUrl, getString(R.string.tickets), getText(R.string.no_tickets_available_description_short))
                                                                    .show();
                                                        }

                                                    }
                                                }
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    } else if (validateSelectedCoupons()) {
                                        performCheckout();
                                    } else {
                                        // Nothing chosen: the button is re-enabled, the hour list
                                        // pulses, and a sellable date is picked for the user.
                                        eventDetailViewHolder.mTicketBtn.setEnabled(true);
                                        forceRippleAnimation(eventDetailViewHolder.hoursList);

                                        // getting the current selected date as it could have changed
                                        selectedDate = eventDetailViewHolder.multipleDateRecyclerAdapter.getSelected();
                                        // The adapter's selection is read again here because the
                                        // user may have changed date since the bottom layout was
                                        // built.
                                        DateItem dateItem = eventDetail.multipleDateData.get(selectedDate);

                                        // an hour of the current date that can't be sold makes us look for another date
                                        for (HourItem hour : dateItem.getTimes()) {
                                            // The selected date is kept only when every hour has a
                                            // positive numeric count and passes isOnTimeToBuy; one
                                            // failing hour sets selectedDate to -1.
                                            if (hour.getAvailable_tickets() == null || hour.getAvailable_tickets().equals("") ||
                                                    Integer.valueOf(hour.getAvailable_tickets()) <= 0 ||
                                                    !isOnTimeToBuy(eventDetail.multipleDateData.get(selectedDate), dateItem.getTimes().indexOf(hour))) {
                                                selectedDate = -1;
                                                break;
                                            }
                                        }
                                        // When the selected date was rejected, the first date with
                                        // any hour that has tickets and is on time to buy is
                                        // chosen; if none qualifies selectedDate stays -1. Dates 0
                                        // to 2 with date 0 selected, one of its hours sold out and
                                        // a sellable hour on date 1 give selectedDate 1.
                                        if (eventDetailViewHolder.multipleDateRecyclerAdapter.getSelected() != selectedDate) {
                                            search: for (DateItem date : eventDetail.multipleDateData) {
                                                for (HourItem hour : date.getTimes()) {
                                                    if (hour.getAvailable_tickets() != null && !hour.getAvailable_tickets().equals("") &&
                                                            Integer.valueOf(hour.getAvailable_tickets()) > 0) {
                                                        if (isOnTimeToBuy(date, date.getTimes().indexOf(hour))) {
                                                            selectedDate = eventDetail.multipleDateData.indexOf(date);
                                                            break search;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // A changed selection shows the different-date message,
                                        // otherwise the prompt to choose a quantity; the example
                                        // above shows the date message.
                                        showToast(eventDetailViewHolder.multipleDateRecyclerAdapter.getSelected() != selectedDate
                                                ? getString(R.string.ups_date) : getString(R.string.select_num), Toast.LENGTH_SHORT);

                                        // smoothly moving the view to the selected date position
                                        eventDetailViewHolder.multipleDateRecyclerAdapter.setSelected(selectedDate);
                                        RecyclerView.LayoutManager layoutManager = eventDetailViewHolder.dateRecyclerView.getLayoutManager();
                                        // The date list scrolls to selectedDate so its row can be
                                        // found when the timer fires.
                                        layoutManager.smoothScrollToPosition(eventDetailViewHolder.dateRecyclerView, new RecyclerView.State(), selectedDate);

                                        mMultipleHoursRecycler.invalidate();
                                        mMultipleHoursRecycler.setAdapter(mMultipleHoursRecyclerAdapterWithAnim);
                                        // Serves as a single 500 ms delay while the date list
                                        // scrolls; when it ends, the row at selectedDate, if it
                                        // has a view by then, gets a simulated tap on its
                                        // container, and without a view no tap happens.
                                        new CountDownTimer(500, 1000) {
                                            public void onTick(long millisUntilFinished) {
                                            }

                                            public void onFinish() {
                                                if (eventDetailViewHolder.dateRecyclerView.getLayoutManager().findViewByPosition(selectedDate) != null) {
                                                    MultipleDateSelectedViewHolder view = new MultipleDateSelectedViewHolder
                                                            (eventDetailViewHolder.dateRecyclerView.getLayoutManager().findViewByPosition(selectedDate));
                                                    view.llContainer.performClick();
                                                }
                                            }
                                        }.start();
                                        // refreshes tickets hours and sets the alpha animation to tickets
                                        openTicketRecycler.invalidate();
                                        openTicketRecycler.setAdapter(openTicketRecyclerAdapterWithAnim);
                                    }
                                }
                            } else {
                                // Sale allowed but HasTicketsForSale false: only the button is
                                // re-enabled.
                                eventDetailViewHolder.mTicketBtn.setEnabled(true);
                            }
                        } else if (canBuyCoupons) {
                            // Coupon-only sale: a chosen coupon leads to performCouponCheckout;
                            // otherwise the coupon list animates and a toast asks for a selection.
                            if (validateSelectedCoupons()) {
                                performCouponCheckout();
                            } else {
                                forceRippleAnimation(eventDetailViewHolder.hoursList);
                                scrollToRow(eventDetailViewHolder.scrollView, eventDetailViewHolder.mEventDateTv);
                                openTicketRecycler.invalidate();
                                openTicketRecycler.setAdapter(openTicketRecyclerAdapterWithAnim);

                                showToast(getString(R.string.select_coupons), Toast.LENGTH_SHORT);
                            }
                        } else {
                            // No in-app sale possible: a redirect event is logged, then the phone
                            // dialog is preferred over the link dialog; with neither the tap does
                            // nothing.
                            registerWebPhonePixel();
                            if (!eventDetail.EventPhone.equals("")) {
                                if (eventDetail.EventStyleType == 2)
                                    new DialogNoTicketsAvailablePhone(this, getResources().getString(R.string.book), eventDetail.EventPhone, Html.fromHtml(String.format(getResources().getString(R.string.no_tickets_available_call_venue), eventDetail.eventVenue))).show();
                                else {
                                    new DialogNoTicketsAvailablePhone(this, getResources().getString(R.string.tickets), eventDetail.EventPhone, Html.fromHtml(String.format(getResources().getString(R.string.no_tickets_available_call), eventDetail.eventVenue))).show();
                                }
                            } else if (!eventDetail.eventUrl.equals("")) {
                                if (eventDetail.EventStyleType == 2)
                                    new DialogNoTicketsAvailable(this, eventDetail.eventUrl, getString(R.string.book), getText(R.string.no_tickets_available_description_venue))
                                            .show();
                                else {
                                    new DialogNoTicketsAvailable(this, eventDetail.eventUrl, getString(R.string.tickets), getText(R.string.no_tickets_available_description))
                                            .show();
                                }
                            }
                        }
                    } else {
                        // Events that do not sell tickets can still sell coupons. The list
                        // animates when coupons exist but none was chosen, and the phone or link
                        // dialog appears only when, in addition, the model reports no on-time
                        // coupons.
                        boolean cantBuycoupons = false;
                        if (canBuyCoupons) {
                            if (validateSelectedCoupons())
                                performCouponCheckout();
                            else
                                cantBuycoupons = true;
                        }
                        if (cantBuycoupons) {
                            scrollToRow(eventDetailViewHolder.scrollView, eventDetailViewHolder.mEventDateTv);
                            openTicketRecycler.invalidate();
                            openTicketRecycler.setAdapter(openTicketRecyclerAdapterWithAnim);
                        }
                        if (!eventDetail.isHasOnTimeCoupons() && cantBuycoupons) {
                            if (!eventDetail.EventPhone.equals("")) {
                                if (eventDetail.EventStyleType == 2)
                                    new DialogNoTicketsAvailablePhone(this, getResources().getString(R.string.book), eventDetail.EventPhone, Html.fromHtml(String.format(getResources().getString(R.string.no_tickets_available_call_venue), eventDetail.eventVenue))).show();
                                else {
                                    new DialogNoTicketsAvailablePhone(this, getResources().getString(R.string.tickets), eventDetail.EventPhone, Html.fromHtml(String.format(getResources().getString(R.string.no_tickets_available_call), eventDetail.eventVenue))).show();
                                }
                            } else if (!eventDetail.eventUrl.equals("")) {
                                if (eventDetail.EventStyleType == 2)
                                    new DialogNoTicketsAvailable(this, eventDetail.eventUrl, getString(R.string.book), getText(R.string.no_tickets_available_description_venue))
                                            .show();
                                else {
                                    new DialogNoTicketsAvailable(this, eventDetail.eventUrl, getString(R.string.tickets), getText(R.string.no_tickets_available_description))
                                            .show();
                                }
                            }
                        }
                    }
                } else {
                    // Without a session, events with no in-app sale at all show the external
                    // option; every other case requires sign-in.
                    if (!eventDetail.IsSellingTickets.equals("1") && !canBuyTickets && !eventDetail.HasTicketsForSale) {
                        registerWebPhonePixel();
                        if (!eventDetail.EventPhone.equals("")) {
                            if (eventDetail.EventStyleType == 2)
                                new DialogNoTicketsAvailablePhone(this, getResources().getString(R.string.book), eventDetail.EventPhone, Html.fromHtml(String.format(getResources().getString(R.string.no_tickets_available_call_venue), eventDetail.eventVenue))).show();
                            else {
                                new DialogNoTicketsAvailablePhone(this, getResources().getString(R.string.tickets), eventDetail.EventPhone, Html.fromHtml(String.format(getResources().getString(R.string.no_tickets_available_call), eventDetail.eventVenue))).show();
                            }
                        } else if (!eventDetail.eventUrl.equals("")) {
                            if (eventDetail.EventStyleType == 2)
                                new DialogNoTicketsAvailable(this, eventDetail.eventUrl, getString(R.string.book), getText(R.string.no_tickets_available_description_venue))
                                        .show();
                            else {
                                new DialogNoTicketsAvailable(this, eventDetail.eventUrl, getString(R.string.tickets), getText(R.string.no_tickets_available_description))
                                        .show();
                            }
                        }
                    } else {
                        Intent intent = new Intent(getContext(), PreRegisterActivity.class);
                        // The first such prompt uses intro type 2 and records that the short
                        // tutorial was shown; later prompts use type 0.
                        if (!PostaPlanPreferences.getShortTutorial(this)) {
                            intent.putExtra("intro_type", 2);
                            PostaPlanPreferences.setShortTutorial(this, true);
                        } else
                            intent.putExtra("intro_type", 0);
                        startActivityForResult(intent, 198);
                        overridePendingTransition(R.anim.slide_up_dialog, R.anim.slide_down_activity);
                    }
                }
                break;
            case R.id.add_photo_btn:
            case R.id.add_photo_ll:
                // Opens the photo filter screen only when online, with isEventjoined true when
                // presence is empty, INVITED or NOT_ATTENDING; a RESULT_OK from it opens the
                // gallery.
                appSessionStore.save("svd_profile_cache", true);
                if (Utility.isOnline(mContext))
                    startActivityForResultWithAnim(PhotoAddImageFilterActivity.getIntent(mContext).putExtra("eventGuid", eventDetail.eventGuid).putExtra("mComingFrom", AppConstant.EVENT_DETAIL).putExtra("isEventjoined", (eventDetail.eventPresence.equalsIgnoreCase("")
                            || eventDetail.eventPresence.equalsIgnoreCase("INVITED") || eventDetail.eventPresence.equalsIgnoreCase("NOT_ATTENDING"))), AppConstant.VIEW_ADD_IMAGE);
                break;
        }
    }

    private void validPermissions(int PermissionState) {
        // Requests the whole PERMISSIONS array when any entry is missing; otherwise handles the
        // request code at once.
        if (!EventUtils.hasPermissions(this, PERMISSIONS)) {
            android.support.v13.app.ActivityCompat.requestPermissions(this, PERMISSIONS, PermissionState);
        } else {
            switch (PermissionState) {
                case MAP_PERMISSION:
                    // The map screen receives the event through the static
                    // MapLocationActivity.eventModel rather than through the intent, so the field
                    // must be set before the start call.
                    MapLocationActivity.eventModel = eventDetail;
                    startActivityWithAnim(MapLocationActivity.getIntent(mContext));
                    break;
            }
        }
    }

    protected void forceRippleAnimation(View view) {
        Drawable background = view.getBackground();
        // Only a RippleDrawable background on Lollipop or later can be pressed this way; other
        // cases return without any effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !(background instanceof RippleDrawable)) {
            return;
        }

        final RippleDrawable rippleDrawable = (RippleDrawable) background;
        // Pressed and enabled states start the ripple, and clearing the state 200 ms later through
        // a Handler on the calling thread's looper ends it.
        rippleDrawable.setState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled });
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                rippleDrawable.setState(new int[] {});
            }
        }, 200);
    }
    private void registerWebPhonePixel() {
        // Logs a Redirect To Provider app event before the phone or link dialog appears.
        Bundle params = new Bundle();
        params.putString("user ID", PostaPlanPreferences.getUserId(getContext()));
        params.putString("event ID", Integer.toString(eventDetail.getEventId()));
        PostaPlanApplication.getAppEventLogger().logEvent("Redirect To Provider");
    }

    private void scrollToRow(final ScrollView scrollView, final TextView tvDates) {
        // Scrolls the page so the date list shows, after the checks below.
        final Rect bounds = new Rect();

        // Needs a selected date in the adapter and at least that many dates in the model.
        int currSelectedDate = eventDetailViewHolder.multipleDateRecyclerAdapter.getSelected();
        DateItem dateItem = eventDetail.multipleDateData.get(currSelectedDate);

        boolean areTimesNull = false;
        // Each iteration overwrites areTimesNull, so it ends as whether the last hour of the
        // selected date has tickets: counts 3 then 0 give false, 0 then 3 give true.
        // Integer.parseInt requires every count to be a numeric string.
        for (HourItem time : dateItem.getTimes()) {
            if (Integer.parseInt(time.getAvailable_tickets()) > 0){
                areTimesNull = true;
            } else {
                areTimesNull = false;
            }
        }
        int i = 0;
        int j = 0;
        // i counts hours scanned before the first one with tickets in each date and keeps growing
        // across dates; j counts dates where i equals that date's hour count.
        if (!areTimesNull) {
            for (DateItem date : eventDetail.multipleDateData) {
                for (HourItem time : date.getTimes()) {
                    if (Integer.parseInt(time.getAvailable_tickets()) >= 1) {
                        break;
                    }
                    i++;
                }
                if (i == date.getTimes().size()) {
                    j++;
                }
            }
        }

        long delay = 100; // milliseconds
        // Runs 100 ms later so layout has settled. The target is the top of tvDates' grandparent
        // plus tvDates' own top minus 400 px: tops of 1200 and 50 give 850.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int scrollTo = ((View) tvDates.getParent().getParent()).getTop();
                scrollTo += tvDates.getTop() - 400;

                scrollView.smoothScrollTo(0, scrollTo);
            }
        }, delay);
    }

    private boolean validateSelectedTickets() {
        // True as soon as any hour of the selected date has a non-zero quantity; an empty list
        // gives false.
        for(int i = 0; i < mCount.size(); i++)
            if(mCount.get(i).getQuantityTickets() != 0) {
                return true;
            }
        return false;
    }

    private void performCouponCheckout() {
        // Coupon version of the ticket button's time check: a redemption time of 0 checks out at
        // once; otherwise the minutes until expiry are compared with DisplayAlertMinutes and
        // MinutesToRedeemTicket exactly as for tickets, leading to checkout, the live warning
        // whose confirmation also checks out, or the no-tickets dialog. A parse failure only
        // prints the trace.
        if (eventDetail.MinutesToRedeemTicket == 0)
            performCheckout();
        else {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                dateFormat.setTimeZone(TimeZone.getTimeZone("CDT"));
                // Only the first coupon's ValidUntil is used, whichever coupon was chosen; the
                // list must not be empty.
                Date oldDate = dateFormat.parse(mCouponCount.get(0).getValidUntil());
                Date cDate = new Date();
                Long timeDiff = oldDate.getTime() - cDate.getTime();
                int mm = 0;
                // With 20 minutes to expiry, DisplayAlertMinutes "30" and MinutesToRedeemTicket 5,
                // time is 15 and the warning shows 15 minutes.
                mm = (int) TimeUnit.MILLISECONDS.toMinutes(timeDiff);
                if (Integer.parseInt(eventDetail.DisplayAlertMinutes) <= mm)
                    performCheckout();
                else {
                    int time = mm - eventDetail.MinutesToRedeemTicket;
                    if (time > 0) {
                        eventDetailViewHolder.mTicketBtn.setEnabled(true);
                        if (!((Activity) mContext).isFinishing()) {
                            String minuteLabel;
                            if (time == 1)
                                minuteLabel = getString(R.string.minute);
                            else
                                minuteLabel = getString(R.string.minutes);
                            String timeStr = time + " " + minuteLabel;
                            if (time > 60) {
                                int humanHours = time / 60;
                                int humanMinutes = time % 60;
                                String hourLabel;
                                if (humanHours == 1)
                                    hourLabel = getString(R.string.hour);
                                else
                                    hourLabel = getString(R.string.hours);
                                if (humanMinutes == 1)
                                    minuteLabel = getString(R.string.minute);
                                else
                                    minuteLabel = getString(R.string.minutes);
                                timeStr = humanHours + " " + hourLabel;
                                if (humanMinutes != 0)
                                    timeStr += " " + humanMinutes + " " + minuteLabel;
                            }
                            new DialogLiveTicketsAvailable(mContext, getString(R.string.live_pay_text_1) + " "
                                    + timeStr + " " + getString(R.string.live_pay_text_2), this).show();
                        }
                    } else {
                        eventDetailViewHolder.mTicketBtn.setEnabled(true);
                        if (!((Activity) mContext).isFinishing()) {
                            new DialogNoTicketsAvailable(this,
                                    eventDetail.eventUrl, getString(R.string.tickets), getText(R.string.no_tickets_available_description_short))
                                    .show();
                        }

                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }


    private boolean validateSelectedCoupons() {
        // True when any coupon has a non-zero quantity; an empty list gives false.
        for (int i = 0; i < mCouponCount.size(); i++)
            if (mCouponCount.get(i).getQuantityCoupons() != 0) {
                return true;
            }
        return false;
    }

    public void performCheckout() {
        // Shared end point of the ticket, coupon and live-dialog paths; the button is re-enabled
        // even when a checkout is already open.
        eventDetailViewHolder.mTicketBtn.setEnabled(true);
        // Only when no checkout is open: logs the analytics events and starts TicketsPayActivity
        // with the event id and name, both lists, the tapped position and the venue; the result
        // arrives under REQ_GET_TICKET_BACK.
        if (ReviewTicketsIntent == null) {
            registerGetTicketsOnMixpanel();
            registerGetTicketsButtonPixel();
            ReviewTicketsIntent = TicketsPayActivity.getThisIntent(mContext);
            ReviewTicketsIntent.putExtra("Id", mEventGuid);
            ReviewTicketsIntent.putExtra("Name", mEventName);
            ReviewTicketsIntent.putExtra("Tickets", mCount);
            ReviewTicketsIntent.putExtra("Coupons", mCouponCount);
            ReviewTicketsIntent.putExtra("Position", mPosition);
            ReviewTicketsIntent.putExtra("Venue", eventDetail.eventVenue);
            startActivityForResultWithAnim(ReviewTicketsIntent, AppConstant.REQ_GET_TICKET_BACK);
        }
    }

    private void getUpdateEventPresence(final int request, String TargetPresence) {
        // Sends the new presence for this event with the session key. Request 5 is joining and 6
        // is leaving, matching the optimistic change in onClick.
        EventService eventService = Builder.create().withApiConfig(new ApiConfig()).buildEventService();
        eventService.getUpdateEventPresence(EndpointCatalog.updateEventPresence(PostaPlanPreferences.getLoginSessionKey(this), mEventGuid, TargetPresence))
                .enqueue(new Callback<ResponseBody>(){

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String json = response.body().string();
                        switch (request) {
                            case 5:
                                BaseParser parser = new BaseParser();
                                // A parsed reply whose code is not 200 shows the server message
                                // and puts back the presence the tap replaced, then redraws the
                                // buttons.
                                if(parser.parse(json) && !parser.getResponseCode().equalsIgnoreCase("200")){
                                    DialogUtil.showOkDialog(mContext, parser.getMessage());
                                    eventDetail.eventPresence = "";
                                    setBottomLayout(eventDetail);
                                }

                                // Any received body ends with a full reload, so the screen shows
                                // the server's state afterwards; a network failure only prints,
                                // leaving the optimistic state on screen.
                                getEventDetail(mEventGuid);
                                break;
                            case 6:
                                BaseParser parser1 = new BaseParser();
                                if(parser1.parse(json) && !parser1.getResponseCode().equalsIgnoreCase("200")){
                                    DialogUtil.showOkDialog(mContext, parser1.getMessage());
                                    eventDetail.eventPresence = "1";
                                    setBottomLayout(eventDetail);
                                }

                                getEventDetail(mEventGuid);
                                break;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {t.printStackTrace();}
        });
    }

    protected void gotoPhotActivity() {
        // Opens the gallery only when the loaded event has uploaded images, passing the gallery
        // entries and the paths list; its return resets the pager and sets the image marker.
        if (eventDetail != null && eventDetail.eventImageUpload != null && eventDetail.eventImageUpload.size() > 0)
            startActivityForResult(PhotoActivity.getIntent(mContext).putExtra("mComingFrom", AppConstant.VIEW_EVENT_IMAGE)
                    .putExtra("eventGuid", eventDetail.eventGuid)
                    .putExtra("eventName", eventDetail.eventTitle)
                    .putExtra("gallery", eventDetail.galleryBean)
                    .putExtra("path_list", paths), AppConstant.RES_CODE_VIEW_EVENT_IMAGE);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            // 198 is the pre-registration request; a successful sign-in sets the global
            // Constants.shouldRecreate flag.
            case 198:
                if (resultCode == RESULT_OK)
                    Constants.shouldRecreate = true;
                break;
            case AppConstant.VIEW_ADD_IMAGE:
                // A successful photo upload opens the gallery straight away.
                if (resultCode == RESULT_OK)
                    gotoPhotActivity();
                break;
            case AppConstant.RES_CODE_VIEW_EVENT_COMMENT:
                // Comments may have changed, so the marker is recorded and the event reloaded at
                // once.
                RequestCODE = requestCode;
                getEventDetail(mEventGuid);
                break;
            case AppConstant.RES_CODE_VIEW_EVENT_IMAGE:
                // Back from the gallery: the pager returns to the first image and the reload is
                // left to onStart.
                eventDetailViewHolder.mEventImageVp.setCurrentItem(0);
                RequestCODE = requestCode;
                break;
            case AppConstant.RES_CODE_VIEW_EVENT_FRIEND:
                eventDetailViewHolder.mFriendDetailHsv.scrollTo(scrollXPos, scrollYPos);
                break;
            case AppConstant.REQ_GET_TICKET_BACK:
                // Checkout returned data: its tickets and date page are kept, a new checkout is
                // allowed, and every quantity on the current date is reset to 0. Returning without
                // data closes this screen as well.
                if (intent != null) {
                    mTempCount = intent.getExtras().getParcelableArrayList("Tickets");
                    mPage = intent.getExtras().getInt("Page");
                    ReviewTicketsIntent = null;
                    for (int i = 0; i < mCount.size(); i++) {
                        mCount.get(i).setQuantityTickets(0);
                    }
                } else {
                    finishActivityWithAnim();
                }
                break;
        }
    }

    private void registerEventOnPixel() {
        // Logs an Event Details app event with the event id as fb_content_id, venue, title,
        // language key, user id and event id; nothing happens when no event has loaded.
        if (eventDetail != null) {
            String langKey;
            if (Locale.getDefault().getLanguage().equals("es"))
                langKey = "es";
            else
                langKey = "en";
            Bundle params = new Bundle();
            params.putInt("fb_content_id", eventDetail.getEventId());
            params.putString("Venue", eventDetail.eventVenue);
            params.putString("Event Name", eventDetail.eventTitle);
            params.putString("Language Key", langKey);
            params.putString("user ID", PostaPlanPreferences.getUserId(this));
            params.putString("event ID", Integer.toString(eventDetail.getEventId()));
            PostaPlanApplication.getAppEventLogger().logEvent("Event Details", params);
        }
    }

    private void registerEventOnMixpanel() {
        // Tracks Event Detail with the same fields; it runs after every successful load, including
        // the reloads from onStart.
        if (eventDetail != null) {
            JSONObject props = new JSONObject();
            String langKey;
            if (Locale.getDefault().getLanguage().equals("es"))
                langKey = "es";
            else
                langKey = "en";
            try {
                props.put("Event ID", "" + eventDetail.getEventId());
                props.put("Venue", "" + eventDetail.eventVenue);
                props.put("Event Name", "" + eventDetail.eventTitle);
                props.put("Language Key", "" + langKey);
                props.put("user ID", PostaPlanPreferences.getUserId(this));
                props.put("event ID", Integer.toString(eventDetail.getEventId()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            PostaPlanApplication.getMixpanel().track("Event Detail", props);
        }
    }

    public void registerWebOpenMixpanel(String url) {
        // Tracks URL Opened with the link, venue, title and language key when an event has loaded.
        if (eventDetail != null) {
            JSONObject props = new JSONObject();
            try {
                props.put("Url", url);
                props.put("Venue", "" + eventDetail.eventVenue);
                props.put("Event Name", "" + eventDetail.eventTitle);
                String langKey;
                if (Locale.getDefault().getLanguage().equals("es"))
                    langKey = "es";
                else
                    langKey = "en";
                props.put("Language Key", "" + langKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            PostaPlanApplication.getMixpanel().track("URL Opened", props);
        }
    }

    public void registerWebOpenPixel(String url) {
        // App-event counterpart of registerWebOpenMixpanel, sending the same fields plus the event
        // id as fb_content_id.
        if (eventDetail != null) {
            String langKey;
            if (Locale.getDefault().getLanguage().equals("es"))
                langKey = "es";
            else
                langKey = "en";
            Bundle params = new Bundle();
            params.putInt("fb_content_id", eventDetail.getEventId());
            params.putString("Venue", eventDetail.eventVenue);
            params.putString("Event Name", eventDetail.eventTitle);
            params.putString("Language Key", langKey);
            params.putString("Url", url);
            PostaPlanApplication.getAppEventLogger().logEvent("URL Opened", params);
        }
    }

    private void registerGetTicketsOnMixpanel() {
        // Tracks the tickets button press together with a purchase total computed below.
        if (eventDetail != null) {
            JSONObject props = new JSONObject();
            try {
                props.put("Venue", "" + eventDetail.eventVenue);
                props.put("Event Name", "" + eventDetail.eventTitle);
                String langKey;
                if (Locale.getDefault().getLanguage().equals("es"))
                    langKey = "es";
                else
                    langKey = "en";
                props.put("Language Key", "" + langKey);
                props.put("user ID", PostaPlanPreferences.getUserId(this));
                props.put("event ID", eventDetail.getEventId());
                int purchaseTotal = 0;
                // Ticket quantities are used when mCount has items and tickets can be bought,
                // coupon quantities otherwise. Prices go through Integer.valueOf, so they must be
                // whole-number strings: hours priced 150 with quantities 2 and 0 give 300.
                if (mCount != null && mCount.size() > 0 && canBuyTickets) {
                    for (HourItem ticket : mCount) {
                        purchaseTotal = purchaseTotal + (Integer.valueOf(ticket.getPrice()) * ticket.getQuantityTickets());
                    }
                } else {
                    for (CouponBean ticket : mCouponCount) {
                        purchaseTotal = purchaseTotal + (Integer.valueOf(ticket.getPrice()) * ticket.getQuantityCoupons());
                    }
                }
                props.put("Purchase Total", purchaseTotal);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            PostaPlanApplication.getMixpanel().track("Get Tickets Button Pressed", props);
        }
    }

    /**
     * Loads the event detail and fills the screen with it.
     *
     * @param eventGuid
     */
    private void getEventDetail(String eventGuid) {
        // Uses the lambda variant of the event service; the request body carries the session key
        // and the event id.
        EventService eventService = Builder.create().withApiConfig(new ApiConfig()).buildEventLambdaService();
        RequestBody body = EndpointCatalog.getEventDetail(PostaPlanPreferences.getLoginSessionKey(this), eventGuid);
        eventService.getEventDetail(body).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit delivers this callback on the main thread, so views are updated
                // directly here.
                try {
                    if (response.body() != null) {
                        String json = response.body().string();

                        EventModel data = null;
                        int responseCode = 0;

                        // data comes from the Data object and the code from the root ResponseCode;
                        // optInt gives 0 when the code is absent, which fails the 200 test below.
                        if(parse(json)) {
                            JSONObject jsonObject = getDataObject();
                            data = new EventModel(jsonObject, true);
                            responseCode = mRespJSONObject.optInt("ResponseCode");
                        }

                        if(responseCode == 200) {

                            if (data != null) {
                                // Sections hidden while loading become visible only after a
                                // successful reply.
                                eventDetailViewHolder.inviteDatacontainer.setVisibility(View.VISIBLE);
                                eventDetailViewHolder.eventDescriptionDataContainer.setVisibility(View.VISIBLE);
                                eventDetailViewHolder.eventDatetimeDataContainer.setVisibility(View.VISIBLE);
                                eventDetailViewHolder.mViewComments.setVisibility(View.VISIBLE);
                                eventDetailViewHolder.mCommentLayoutContainerLl.setVisibility(View.VISIBLE);
                                eventDetailViewHolder.mViewLine.setVisibility(View.VISIBLE);
                                eventDetailViewHolder.mEventLocationRl.setVisibility(View.VISIBLE);

                                // Scrolls back to the top after 100 ms so the new content has been
                                // laid out first.
                                eventDetailViewHolder.scrollView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        eventDetailViewHolder.scrollView.scrollTo(0, 0);
                                    }
                                }, 100);

                                progress.setVisibility(View.GONE);

                                // The model is replaced before anything below reads eventDetail,
                                // and the date adapter receives it through its eventID field.
                                eventDetail = data;
                                eventDetailViewHolder.multipleDateRecyclerAdapter.eventID = eventDetail;
                                // Editor stars show only for a rating other than null, "null" or
                                // empty; Integer.parseInt requires the rating to be numeric.
                                if (data.editorRating != null && !data.editorRating.equals("null") && !data.editorRating.equals("")) {
                                    rvEditorRating.setVisibility(View.VISIBLE);
                                    EditorRatingStarsAdapter editorRatingStarsAdapter = new EditorRatingStarsAdapter(EventDetailParallaxActivity.this, Integer.parseInt(data.editorRating));
                                    rvEditorRating.setAdapter(editorRatingStarsAdapter);
                                    rvEditorRating.setLayoutManager(new LinearLayoutManager(EventDetailParallaxActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                }

                                // Each gallery entry contributes every MEDIUM path, or its own URL
                                // when it has none: an entry with SMALL and MEDIUM paths adds one
                                // URL, one with only a LARGE path adds the entry's URL.
                                paths = new ArrayList<>();
                                for (GalleryBean gallery : eventDetail.galleryBean) {
                                    boolean hasSmall = false;
                                    for (PathsModel path : gallery.getPaths()) {
                                        if (path.getSize().equals("MEDIUM")) {
                                            hasSmall = true;
                                            paths.add(path.getURL());
                                        }
                                    }
                                    if (!hasSmall) {
                                        paths.add(gallery.getURL());
                                    }
                                }

                                // The exclusive banner shows only when IsSellingTickets is 1 and
                                // RemainingTickets is neither "null", empty nor zero: "5" shows
                                // it, "0" hides it.
                                if(eventDetail.IsSellingTickets != null && Integer.parseInt(eventDetail.IsSellingTickets) == 1){
                                    if(!eventDetail.RemainingTickets.equals("null")){
                                        if(!eventDetail.RemainingTickets.equals("") && Integer.parseInt(eventDetail.RemainingTickets) != 0){
                                            eventDetailViewHolder.mLlPlansExclusive.setVisibility(View.VISIBLE);
                                        } else {
                                            eventDetailViewHolder.mLlPlansExclusive.setVisibility(View.GONE);
                                        }
                                    } else {
                                        eventDetailViewHolder.mLlPlansExclusive.setVisibility(View.GONE);
                                    }
                                } else {
                                    eventDetailViewHolder.mLlPlansExclusive.setVisibility(View.GONE);
                                }

                                // Status below 1 keeps the event on this screen. setInfoOnView
                                // must run before setBottomLayout, because it builds the date list
                                // and, through the first date tap, assigns mCount and
                                // mCouponCount, which setBottomLayout reads.
                                if (eventDetail.mEventStatus < 1) {
                                    isEventPast = eventDetail.mEventStatus == 2;
                                    setInfoOnView(eventDetail);
                                    setBottomLayout(eventDetail);
                                    setViewPager(eventDetail.galleryBean);
                                    // Members and comments each switch between their filled layout
                                    // and their empty layout.
                                    if (eventDetail.eventMembers != null && eventDetail.eventMembers.size() > 0) {
                                        setFriendLayout(true);
                                        setFriendList(eventDetail.eventMembers);
                                    } else
                                        setFriendLayout(false);
                                    if (eventDetail.eventCommentList != null && eventDetail.eventCommentList.size() > 0) {
                                        setCommentLayout(true);
                                        setComment(eventDetail.eventCommentList);
                                    } else
                                        setCommentLayout(false);

                                    // Every branch applies the same shadow drawable and shows the
                                    // shadow view.
                                    if (!isEventPast) {
                                        if (eventDetail.eventIsLive) {
                                            setViewBackground(getResources().getDrawable(R.drawable.big_shadow));
                                            eventDetailViewHolder.shadowView.setVisibility(View.VISIBLE);
                                        } else {
                                            setViewBackground(getResources().getDrawable(R.drawable.big_shadow));
                                            eventDetailViewHolder.shadowView.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        setViewBackground(getResources().getDrawable(R.drawable.big_shadow));
                                        eventDetailViewHolder.shadowView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Status 1 or more hands the event to
                                    // EventDetailFinalizeActivity and closes this screen.
                                    startActivityForResult(EventDetailFinalizeActivity.getIntent(mContext)
                                            .putExtra("eventDetailGuid", eventDetail.eventGuid)
                                            .putExtra("eventName", eventDetail.eventTitle), AppConstant.VIEW_EVENT_DETAIL);
                                    finish();
                                }

                                // Analytics run after each successful load.
                                registerEventOnMixpanel();
                                registerEventOnPixel();
                            }
                        } else {
                            // A non-200 code opens PlanActivity; this screen stays beneath it.
                            startActivity(new Intent(EventDetailParallaxActivity.this, PlanActivity.class));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private boolean parse(String json) {
        // Logs the first ten characters, or the whole text when shorter.
        if(json != null) {
            try {
                Utility.showLog(json.substring(0, json.length() < 10 ? json.length() : 10));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null and the literal text "Socket closed" count as failures. Malformed JSON is caught
        // and gives false, leaving mRespJSONObject at its previous value; success stores the root
        // object and returns true.
        if(json != null && !json.equalsIgnoreCase("Socket closed")) {
            try {
                mRespJSONObject = new JSONObject(json);
                return mRespJSONObject != null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private JSONObject getDataObject() {
        // optJSONObject yields null when Data is missing or is not an object, and that null is
        // passed on to EventModel.
        return mRespJSONObject == null ? null : mRespJSONObject.optJSONObject("Data");
    }

    @SuppressLint("NewApi") private void setViewBackground(Drawable drawable) {
        // Sets the shadow view's background; on API 16 and above any exception from the call is
        // swallowed.
        if (Build.VERSION.SDK_INT >= 16) {
            try {
                eventDetailViewHolder.shadowView.setBackground(drawable);
            } catch (Exception e) {
            }
        } else
            eventDetailViewHolder.shadowView.setBackground(drawable);
    }

    private String getTitleShortFormat(String title) {
        // Titles longer than 15 characters are cut to 15 plus "...": a 26-character title keeps
        // its first 15; null or empty gives an empty string.
        String resp = "";
        if (title != null && title.length() > 0) {
            if (title.length() > 15)
                resp = title.substring(0, 15) + "...";
            else
                resp = title;
        }
        return resp;
    }

    @SuppressLint("SetTextI18n") private void setInfoOnView(EventModel eventDetail) {
        // Writes title, media count, description, dates and the two venue lines.
        eventDetailViewHolder.mEventNameTv.setText(eventDetail.eventTitle);
        // An empty name, as set for link launches, is replaced by the loaded title and the header
        // title updated.
        if (mEventName.equalsIgnoreCase("")) {
            mEventName = eventDetail.eventTitle;
            titleTv = mHeaderLayout.gettitleView(getTitleShortFormat(mEventName));
        }
        eventDetailViewHolder.mEventImageCountTv.setText(eventDetail.eventMediaCount + "");
        // A description of one character or less leaves the view's earlier text in place.
        if (eventDetail.HtmlDescription.length() > 1)
            eventDetailViewHolder.mEventDescriptionTv.setText(Html.fromHtml(eventDetail.HtmlDescription, null, new HtmlTagHandler()));
        // Builds the date list and selects a date, which also builds the hour or coupon lists.
        initMultipleDateView(eventDetail.multipleDateData);
        eventDetailViewHolder.mMapLocation1Tv.setText(eventDetail.eventVenue);
        eventDetailViewHolder.mMapLocation2Tv.setText(checkNull(eventDetail.eventLocationDao));
    }

    private String checkNull(LocationDao locationBean) {
        // Second venue line: street and state when both are non-empty, else state and country when
        // both are non-empty, else empty. Street S, state T and country U give "S, T"; without a
        // street they give "T, U".
        return locationBean != null ? locationBean.getStreetNumber() != null && locationBean.getStreetNumber().length() > 0
                && locationBean.getState() != null && locationBean.getState().length() > 0 ?
                checkNull(locationBean.getStreetNumber() + ", " + locationBean.getState()) :
                (locationBean.getState() != null && locationBean.getState().length() > 0
                && locationBean.getCountry() != null && locationBean.getCountry().length() > 0) ?
                checkNull(locationBean.getState() + ", " + locationBean.getCountry()) : ""
                : "";
    }

    private String checkNull(String string) {
        // Turns null into an empty string so the text views never receive null.
        return string == null ? "" : string;
    }

    private void setBottomLayout(EventModel eventDetail) {
        // Sets the bottom buttons from the model and the current quantities: join icon, ticket
        // button text, colour and clickability, phone button, and the canBuyTickets and
        // canBuyCoupons flags. It runs after each load and after each join toggle or presence
        // reply; past events hide the whole row.
        eventDetailViewHolder.mJointTicketLl.setVisibility(View.GONE);
        eventDetailViewHolder.mAddPhotcRl.setVisibility(View.GONE);
        eventDetailViewHolder.mPhoneBtn.setVisibility(View.GONE);

        if (!isEventPast) {
            // The join icon shows the selected state for any presence other than empty,
            // NOT_ATTENDING or INVITED.
            if (!eventDetail.eventPresence.equalsIgnoreCase("") && !eventDetail.eventPresence.equalsIgnoreCase("NOT_ATTENDING") && !eventDetail.eventPresence.equalsIgnoreCase("INVITED")) {
                eventDetailViewHolder.mJoinImgBtn.setImageResource(R.drawable.icon_favorite_over);
            } else
                eventDetailViewHolder.mJoinImgBtn.setImageResource(R.drawable.icon_favorite);

            eventDetailViewHolder.mJointTicketLl.setVisibility(View.VISIBLE);
            // Selling in the app: the label comes from the current quantities, the colour from
            // RemainingTickets, and the first date's purchase window can then switch sale off.
            if (eventDetail.IsSellingTickets.equals("1")) {
                eventDetailViewHolder.mTicketBtn.setVisibility(View.VISIBLE);
                if (!eventDetail.NoReservationRequired.equals("1")) {
                    // Each hour with zero quantity sets the free label when every price is the
                    // string "0", else Get Tickets; the first hour with a quantity sets comprar
                    // unless isTicketsFree reports the selection free, and ends the scan.
                    // Quantities 0 and 2 at price 100 end with comprar; an empty list leaves the
                    // label unchanged.
                    for(int i = 0; i < mCount.size(); i++) {
                        if (mCount.get(i).getQuantityTickets() == 0) {
                            boolean freeTickets = true;
                            for (HourItem item : mCount) {
                                if (!item.getPrice().equals("0")) {
                                    freeTickets = false;
                                    break;
                                }
                            }
                            if (freeTickets) {
                                eventDetailViewHolder.mTicketBtn.setText(R.string.free_money);
                            } else {
                                eventDetailViewHolder.mTicketBtn.setText(R.string.Get_Tickets);
                            }
                        } else{
                            if(!isTicketsFree(mCount)) {
                                eventDetailViewHolder.mTicketBtn.setText(R.string.comprar);
                            }
                            break;
                        }
                    }
                    // RemainingTickets "null" or a non-zero count gives the green button. Empty or
                    // zero greys the ticket button for a link, greys the phone button for a phone
                    // number, and otherwise applies the disabled colour.
                    if(!eventDetail.RemainingTickets.equals("null")){
                        if(!eventDetail.RemainingTickets.equals("") && Integer.parseInt(eventDetail.RemainingTickets) != 0) {
                            eventDetailViewHolder.mTicketBtn.setBackgroundResource(R.drawable.selector_btn_dark_green);
                        } else{
                            if (!eventDetail.eventUrl.equals("")) {
                                eventDetailViewHolder.mTicketBtn.setText(R.string.Get_Tickets);
                                eventDetailViewHolder.mTicketBtn.setBackgroundResource(R.drawable.selector_btn_dark_grey);
                            }
                            else if(!eventDetail.EventPhone.equals("")){
                                eventDetailViewHolder.mTicketBtn.setText(R.string.Get_Tickets);
                                eventDetailViewHolder.mPhoneBtn.setBackgroundResource(R.drawable.selector_btn_dark_grey);
                            } else {
                                eventDetailViewHolder.mTicketBtn.setBackgroundResource(R.color.disabled_cell);
                            }
                            // IsPlansExclusive must be numeric. Either way ticket sale is switched
                            // off; plan-exclusive events also make the button unresponsive and
                            // read sold out when no tickets are left and there are no coupons.
                            if(Integer.parseInt(eventDetail.IsPlansExclusive) == 0) {
                                canBuyTickets = false;
                            } else {
                                eventDetailViewHolder.mTicketBtn.setClickable(false);
                                if (eventDetail.IsTicketsLeft == 0 && eventDetail.couponsList.size() <= 0) {
                                    eventDetailViewHolder.mTicketBtn.setText(R.string.sold_out);
                                } else {
                                    eventDetailViewHolder.mTicketBtn.setText(R.string.tickets);
                                }
                                canBuyTickets = false;
                            }
                        }
                    } else {
                        eventDetailViewHolder.mTicketBtn.setBackgroundResource(R.drawable.selector_btn_dark_green);
                    }

                    // When no hour of the first date is on time to buy, sale is switched off: a
                    // link keeps a grey ticket button, a phone number swaps in the phone button,
                    // and otherwise the ticket button is disabled. get(0) needs at least one date.
                    if (!isOnTimeToBuy(eventDetail.multipleDateData.get(0))) {
                        if (!eventDetail.eventUrl.equals("")) {
                            eventDetailViewHolder.mTicketBtn.setVisibility(View.VISIBLE);
                            eventDetailViewHolder.mTicketBtn.setBackgroundResource(R.drawable.selector_btn_dark_grey);
                            canBuyTickets = false;
                        } else if (!eventDetail.EventPhone.equals("")) {
                            eventDetailViewHolder.mTicketBtn.setVisibility(View.GONE);
                            eventDetailViewHolder.mPhoneBtn.setVisibility(View.VISIBLE);
                            eventDetailViewHolder.mPhoneBtn.setText(R.string.tickets);
                            eventDetailViewHolder.mPhoneBtn.setBackgroundResource(R.drawable.selector_btn_dark_grey);
                            canBuyTickets = false;
                        } else {
                            eventDetailViewHolder.mTicketBtn.setClickable(false);
                            eventDetailViewHolder.mTicketBtn.setVisibility(View.VISIBLE);
                            eventDetailViewHolder.mTicketBtn.setBackgroundResource(R.color.disabled_cell);
                            canBuyTickets = false;
                        }
                    }
                } else {
                    // No reservation needed: free label on a grey button; canBuyTickets is left as
                    // it was.
                    eventDetailViewHolder.mTicketBtn.setText(R.string.free_money);
                    eventDetailViewHolder.mTicketBtn.setBackgroundResource(R.drawable.selector_btn_dark_grey);
                }
            } else {
                // Not selling in the app: free access, then booking link, then phone, then a
                // disabled button, tried in that order; every branch except free access switches
                // ticket sale off.
                if (eventDetail.NoReservationRequired.equals("1")) {
                    eventDetailViewHolder.mTicketBtn.setVisibility(View.VISIBLE);
                    eventDetailViewHolder.mTicketBtn.setText(R.string.free_access);
                    eventDetailViewHolder.mTicketBtn.setBackgroundResource(R.drawable.selector_btn_dark_grey);
                } else if (!eventDetail.eventUrl.equals("")) {
                    eventDetailViewHolder.mTicketBtn.setVisibility(View.VISIBLE);
                    // Style 1 keeps the button's existing text instead of the booking label.
                    if (eventDetail.EventStyleType != 1) {
                        eventDetailViewHolder.mTicketBtn.setText(R.string.book);
                    }
                    eventDetailViewHolder.mTicketBtn.setBackgroundResource(R.drawable.selector_btn_dark_grey);
                    canBuyTickets = false;
                } else if(!eventDetail.EventPhone.equals("")){
                    eventDetailViewHolder.mTicketBtn.setVisibility(View.GONE);
                    eventDetailViewHolder.mPhoneBtn.setVisibility(View.VISIBLE);
                    if (eventDetail.EventStyleType == 1)
                        eventDetailViewHolder.mPhoneBtn.setText(R.string.tickets);
                    eventDetailViewHolder.mPhoneBtn.setBackgroundResource(R.drawable.selector_btn_dark_grey);
                    canBuyTickets = false;
                } else {
                    eventDetailViewHolder.mTicketBtn.setClickable(false);
                    eventDetailViewHolder.mTicketBtn.setVisibility(View.VISIBLE);
                    eventDetailViewHolder.mTicketBtn.setBackgroundResource(R.color.disabled_cell);
                    if (eventDetail.IsPlansExclusive.equals("1")) {
                        eventDetailViewHolder.mTicketBtn.setText(R.string.sold_out);
                    }
                    canBuyTickets = false;
                    // Style 2 sets the booking label last, so it replaces sold out.
                    if (eventDetail.EventStyleType == 2) {
                        eventDetailViewHolder.mTicketBtn.setText(R.string.book);
                    }
                }
            }
        } else
            eventDetailViewHolder.mLayoutButtonsLl.setVisibility(View.GONE);

        // Coupons override the earlier styling: the first coupon's available count, which must be
        // numeric, decides whether coupons can be bought and whether the button is green and
        // clickable or disabled. mCouponCount already holds the coupon list here because the first
        // date tap assigned it.
        if (eventDetail.couponsList.size() > 0) {
            if (Integer.parseInt(mCouponCount.get(0).getAvailable()) > 0) {
                canBuyCoupons = true;
                eventDetailViewHolder.mTicketBtn.setClickable(true);
                eventDetailViewHolder.mTicketBtn.setBackgroundResource(R.drawable.selector_btn_dark_green);
            } else {
                canBuyCoupons = false;
                eventDetailViewHolder.mTicketBtn.setClickable(false);
                eventDetailViewHolder.mTicketBtn.setBackgroundResource(R.color.disabled_cell);
            }
        }
    }

    private boolean isTicketsFree(MultipleDateData multipleDateData) {
        // Scans every hour of every date: "0.00" or ".0" sets isFree and any other non-null price
        // sets isCost, so "0" counts as a cost here. The result is free only when no cost was
        // seen; the flags are fields this method only sets to true, so values from earlier calls
        // of either overload carry over.
        if (multipleDateData != null) {
            for (int i = 0; i < multipleDateData.size(); i++) {
                for (int j = 0; j < multipleDateData.get(i).getTimes().size(); j++) {
                    if (multipleDateData.get(i).getTimes().get(j).getPrice() != null) {
                        if (multipleDateData.get(i).getTimes().get(j).getPrice().equals("0.00")) {
                            isFree = true;
                        } else if(multipleDateData.get(i).getTimes().get(j).getPrice().equals(".0")){
                            isFree = true;
                        } else {
                            isCost = true;
                        }
                    }
                }
            }
        }
        return isFree && !isCost;
    }

    private boolean isTicketsFree(ArrayList<HourItem> mCount) {
        // Only hours with a quantity count: a "0.00" or ".0" price with a quantity sets isFree,
        // and any other price assigns isCost from whether that hour has a quantity, so the last
        // priced hour scanned decides isCost. isFree keeps any true value from earlier calls.
        if (mCount != null) {
            for (int i = 0; i < mCount.size(); i++) {
                if (mCount.get(i).getPrice() != null) {
                    if (mCount.get(i).getPrice().equals("0.00")) {
                        if (mCount.get(i).getQuantityTickets() != 0) {
                            isFree = true;
                        }
                    } else if(mCount.get(i).getPrice().equals(".0")){
                        if (mCount.get(i).getQuantityTickets() != 0 && mCount.get(i).getQuantityTickets() != 0) {
                            isFree = true;
                        }
                    } else {
                        isCost = mCount.get(i).getQuantityTickets() != 0;
                    }
                }
            }
        }
        return isFree && !isCost;
    }

    /**
     * Distance from the current location to the event location.
     */
    public float getLocation(LocationDao eventLocationDao) {
        Location current_loc = new Location("currentLoc");
        // The current position comes from Utility.getCurrentLatLng and is copied into a Location
        // so the platform can compute the distance.
        LatLong latlng = Utility.getCurrentLatLng(mContext);
        current_loc.setLatitude(latlng.getLatitude());
        current_loc.setLongitude(latlng.getLogitude());

        Location event_locations = new Location("eventLoc");
        // Event coordinates arrive as strings and Double.parseDouble requires them numeric;
        // Location.distanceTo returns the distance in metres.
        event_locations.setLatitude(Double.parseDouble(eventLocationDao.getLatitude()));
        event_locations.setLongitude(Double.parseDouble(eventLocationDao.getLongitude()));
        return current_loc.distanceTo(event_locations);
    }

    private void setCommentLayout(boolean b) {
        // Shows comments and their count when there are any; otherwise hides both and shows the
        // prompt to post only for current events.
        if (b) {
            eventDetailViewHolder.mCommentContainerLl.setVisibility(View.VISIBLE);
            eventDetailViewHolder.mCommentCount.setVisibility(View.VISIBLE);
            eventDetailViewHolder.mNoCommentContainerRl.setVisibility(View.GONE);
        } else {
            eventDetailViewHolder.mCommentContainerLl.setVisibility(View.GONE);
            eventDetailViewHolder.mCommentCount.setVisibility(View.GONE);
            if (isEventPast)
                eventDetailViewHolder.mNoCommentContainerRl.setVisibility(View.GONE);
            else
                eventDetailViewHolder.mNoCommentContainerRl.setVisibility(View.VISIBLE);
        }
    }

    private void setFriendLayout(boolean b) {
        // With members, live or past events hide the invite link and its divider; without members,
        // past events show the layout with no invite option and current ones the invite layout.
        if (b) {
            if (eventDetail.eventIsLive) {
                eventDetailViewHolder.mEventInviteFriendTv.setVisibility(View.GONE);
                eventDetailViewHolder.mViewLine.setVisibility(View.GONE);
            } else if (isEventPast) {
                eventDetailViewHolder.mEventInviteFriendTv.setVisibility(View.GONE);
                eventDetailViewHolder.mViewLine.setVisibility(View.GONE);
            }

            eventDetailViewHolder.mLayoutNoFriendRl.setVisibility(View.GONE);
            eventDetailViewHolder.mLayoutFriendLl.setVisibility(View.VISIBLE);
        } else {
            if (isEventPast) {
                eventDetailViewHolder.mLayoutNoFriendRl.setVisibility(View.GONE);
                eventDetailViewHolder.mLayoutFriendLl.setVisibility(View.GONE);
                eventDetailViewHolder.mLayoutNoFriendWithoutRl.setVisibility(View.VISIBLE);
            } else {
                eventDetailViewHolder.mLayoutNoFriendRl.setVisibility(View.VISIBLE);
                eventDetailViewHolder.mLayoutFriendLl.setVisibility(View.GONE);
                eventDetailViewHolder.mLayoutNoFriendWithoutRl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only when Utility.ShowDialogIfOffline returns true.
        if (Utility.ShowDialogIfOffline(mContext))
            getEventDetail(mEventGuid);
    }

    @Override
    public void OnMultipledateClickListener(DateItem dateItem, int position) {
        // Scrolls the date list when the tapped date is the one just past the last fully visible
        // item or the first visible item. With items 0 to 3 fully visible, tapping 4 or 0 scrolls;
        // tapping 2 does not.
        if (position == ((LinearLayoutManager)eventDetailViewHolder.dateRecyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition()+1
                || position == ((LinearLayoutManager)eventDetailViewHolder.dateRecyclerView.getLayoutManager()).findFirstVisibleItemPosition()) {
            eventDetailViewHolder.dateRecyclerView.getLayoutManager().smoothScrollToPosition(eventDetailViewHolder.dateRecyclerView, new RecyclerView.State(), position);
        }

        // Both branches rebuild the hour lists for the tapped date and mark it selected; only the
        // flag passed differs.
        if (isFirstMulti) {
            setMultipleHours(dateItem, position, true, true);
            isFirstMulti = false;
        } else {
            setMultipleHours(dateItem, position, true, false);
        }
    }


    private void initMultipleDateView(MultipleDateData list) {
        // The second argument to setList is true when the event has coupons.
        if (eventDetail.couponsList.size() > 0)
            eventDetailViewHolder.multipleDateRecyclerAdapter.setList(list, true);
        else
            eventDetailViewHolder.multipleDateRecyclerAdapter.setList(list, false);
        // mPage is selected first, but the tap on date 0 below rebuilds the lists for that date
        // and, through setMultipleHours, moves the selection to 0.
        eventDetailViewHolder.multipleDateRecyclerAdapter.setSelected(mPage);
        if (list != null && !list.isEmpty())
            OnMultipledateClickListener(list.get(0), 0);
    }

    private void registerPixelNoTickets() {
        // Logs a No Tickets app event with the user and event ids; the hour tap handler calls it
        // on every tap.
        Bundle params = new Bundle();
        params.putString("user ID", PostaPlanPreferences.getUserId(this));
        params.putString("event ID", Integer.toString(eventDetail.getEventId()));
        PostaPlanApplication.getAppEventLogger().logEvent("No Tickets", params);
    }

    /**
     * this method will set the adapter for hours on tickets for by the selected day.
     * @param dateItem
     */
    private void buildMultipleHoursRecyclerView(final DateItem dateItem) {
        // From here mCount and mCouponCount describe this date and the event's coupons, and every
        // handler below reads them.
        mCount = dateItem.getTimes();
        mCouponCount = eventDetail.couponsList;

        OnMultipleHourClickListener onMultipleHourClickListener = new OnMultipleHourClickListener() {
            @Override
            public void onMultipleHourClickListener(View v, int position, String pQualityTickets, boolean canSellTickets, int ticketType) {
                // ticketType 0 is an hour and 1 a coupon; canSellTickets comes from the adapter.
                registerPixelNoTickets();
                // The button's label is saved once, unless it already reads comprar, so that
                // deleting every selection can restore it.
                if (!eventDetailViewHolder.mTicketBtn.getText().toString().equals(getString(R.string.comprar)) &&
                        eventDetailViewHolder.currentButtonText == null) {
                    eventDetailViewHolder.currentButtonText = eventDetailViewHolder.mTicketBtn.getText().toString();
                }
                if (ticketType == 0) {
                    if (canSellTickets) {
                        if (isOnTimeToBuy(dateItem, position)) {
                            // Choosing tickets for one hour resets every hour of other dates and
                            // this date's hours with a different start time, so only one time slot
                            // carries a quantity; a toast says so when any reset count was
                            // non-zero.
                            if (eventDetail.IsSellingTickets.equals("1")) {
                                boolean otherDateHasTickets = false;
                                for (DateItem date : eventDetail.multipleDateData) {
                                    if (date != dateItem) {
                                        for (HourItem hour :  date.getTimes()) {
                                            if (hour.getQuantityTickets() > 0)
                                                otherDateHasTickets = true;
                                            hour.setQuantityTickets(0);
                                        }
                                    } else {
                                        for (HourItem hour :  mCount) {
                                            if (mCount.indexOf(hour) == position) { // clicked time
                                                // One tap adds one ticket while the count is below
                                                // 12 and below the hour's available tickets: with 20
                                                // available, 11 becomes 12 and further taps are
                                                // ignored; with 5 available, 5 stays 5.
                                                if (hour.getQuantityTickets() < 12
                                                    && hour.getQuantityTickets() < Integer.valueOf(hour.getAvailable_tickets())) {
                                                    // The coupon at the same position is cleared, which
                                                    // needs at least position+1 coupons whenever any
                                                    // exist.
                                                    if (mCouponCount != null && mCouponCount.size() > 0) {
                                                        mCouponCount.get(position).setQuantityCoupons(0);
                                                    }
                                                    mCount.get(position).setQuantityTickets(mCount.get(position).getQuantityTickets() + 1);
                                                    // A price that parses to zero, such as "0.00",
                                                    // labels the button apuntarme; any other price
                                                    // labels it comprar.
                                                    if (Double.parseDouble(dateItem.getTimes().get(position).getPrice()) != 0) {
                                                        eventDetailViewHolder.mTicketBtn.setText(R.string.comprar);
                                                    } else {
                                                        eventDetailViewHolder.mTicketBtn.setText(R.string.apuntarme);
                                                    }
                                                }
                                            } else {
                                                // Hours sharing the tapped hour's start time keep
                                                // their quantities.
                                                if (!hour.getStart_time().equals(mCount.get(position).getStart_time())) {
                                                    if (hour.getQuantityTickets() > 0)
                                                        otherDateHasTickets = true;
                                                    hour.setQuantityTickets(0);
                                                }
                                            }
                                        }
                                    }
                                }
                                if (otherDateHasTickets)
                                    showToast(getResources().getString(R.string.tickets_reset_notice), Toast.LENGTH_LONG);
                                // Reinstalling the plain adapters redraws both lists with the new
                                // quantities.
                                mPosition = position;
                                openTicketRecycler.invalidate();
                                openTicketRecycler.setAdapter(openTicketRecyclerAdapter);
                                mMultipleHoursRecycler.invalidate();
                                mMultipleHoursRecycler.setAdapter(mMultipleHoursRecyclerAdapterNoAnim);
                            }
                        } else {
                            // The hour is outside its purchase window: the phone number is offered
                            // first, then the link; with neither nothing is shown.
                            if (!eventDetail.EventPhone.equals("")) {
                                if (eventDetail.EventStyleType == 2)
                                    new DialogNoTicketsAvailablePhone(EventDetailParallaxActivity.this, getResources().getString(R.string.book), eventDetail.EventPhone, Html.fromHtml(String.format(getResources().getString(R.string.no_tickets_available_call_venue), eventDetail.eventVenue))).show();
                                else {
                                    new DialogNoTicketsAvailablePhone(EventDetailParallaxActivity.this, getResources().getString(R.string.tickets), eventDetail.EventPhone, Html.fromHtml(String.format(getResources().getString(R.string.no_tickets_available_call), eventDetail.eventVenue))).show();
                                }
                            } else if (!eventDetail.eventUrl.equals("")) {
                                if (eventDetail.EventStyleType == 2)
                                    new DialogNoTicketsAvailable(EventDetailParallaxActivity.this, eventDetail.eventUrl, getString(R.string.book), getText(R.string.no_tickets_available_description_venue))
                                            .show();
                                else {
                                    new DialogNoTicketsAvailable(EventDetailParallaxActivity.this, eventDetail.eventUrl, getString(R.string.tickets), getText(R.string.no_tickets_available_description))
                                            .show();
                                }
                            }
                        }
                    } else {
                        // Hour not sellable: a free event shows the free notice; otherwise the
                        // external options appear only when RemainingTickets is "null" or "0".
                        if (eventDetail.NoReservationRequired.equals("1")) {
                            new DialogNoTicketsAvailable(EventDetailParallaxActivity.this, null, getString(R.string.no_reservation_required), mContext.getResources().getString(R.string.text_free)).show();
                        } else {
                            if (eventDetail.RemainingTickets.equals("null") || eventDetail.RemainingTickets.equals("0")) {
                                if (!eventDetail.EventPhone.equals("")) {
                                    if (eventDetail.EventStyleType == 2)
                                        new DialogNoTicketsAvailablePhone(EventDetailParallaxActivity.this, getString(R.string.book), eventDetail.EventPhone, Html.fromHtml(String.format(getResources().getString(R.string.no_tickets_available_call_venue), eventDetail.eventVenue))).show();
                                    else {
                                        new DialogNoTicketsAvailablePhone(EventDetailParallaxActivity.this, getString(R.string.tickets), eventDetail.EventPhone, Html.fromHtml(String.format(getResources().getString(R.string.no_tickets_available_call), eventDetail.eventVenue))).show();
                                    }
                                } else if (!eventDetail.eventUrl.equals("")) {
                                    if (eventDetail.EventStyleType == 2)
                                        new DialogNoTicketsAvailable(EventDetailParallaxActivity.this, eventDetail.eventUrl, getString(R.string.book), getText(R.string.no_tickets_available_description_venue))
                                                .show();
                                    else {
                                        new DialogNoTicketsAvailable(EventDetailParallaxActivity.this, eventDetail.eventUrl, getString(R.string.tickets), getText(R.string.no_tickets_available_description_venue))
                                                .show();
                                    }
                                }
                            }
                        }
                    }
                } else if (ticketType == 1 && canSellTickets) {
                    // Each tap adds one coupon, up to the tapped coupon's available count and below
                    // 12.
                    if (mCouponCount.size() > 0 && Integer.parseInt(mCouponCount.get(position).getAvailable()) > mCouponCount.get(position).getQuantityCoupons()
                            && mCouponCount.get(position).getQuantityCoupons() < 12) {
                        // Adds one coupon and clears the ticket at the same position, which needs
                        // mCount to hold at least position+1 hours.
                        mCouponCount.get(position).plusOne();
                        mCount.get(position).setQuantityTickets(0);
                        eventDetailViewHolder.mTicketBtn.setText(R.string.comprar);
                        openTicketRecycler.invalidate();
                        openTicketRecycler.setAdapter(openTicketRecyclerAdapter);
                        mMultipleHoursRecycler.invalidate();
                        mMultipleHoursRecycler.setAdapter(mMultipleHoursRecyclerAdapterNoAnim);
                    } else {
                        int available;

                        // The limit named in the toast is the available count once it is reached,
                        // else 12: available 3 with 3 chosen gives 3, available 20 with 12 chosen
                        // gives 12.
                        if (Integer.parseInt(mCouponCount.get(position).getAvailable()) == mCouponCount.get(position).getQuantityCoupons()) {
                            available = Integer.parseInt(mCouponCount.get(position).getAvailable());
                        } else {
                            available = 12;
                        }
                        showToast(String.format(getString(R.string.max_free_tickets_exceeded), available), Toast.LENGTH_SHORT);
                    }
                } else if (!eventDetail.EventPhone.equals("")) {
                    // Remaining cases, including coupons that cannot be sold, fall back to phone
                    // and then link.
                    if (eventDetail.EventStyleType == 2)
                        new DialogNoTicketsAvailablePhone(EventDetailParallaxActivity.this, getResources().getString(R.string.book), eventDetail.EventPhone, Html.fromHtml(String.format(getResources().getString(R.string.no_tickets_available_call_venue), eventDetail.eventVenue))).show();
                    else {
                        new DialogNoTicketsAvailablePhone(EventDetailParallaxActivity.this, getResources().getString(R.string.tickets), eventDetail.EventPhone, Html.fromHtml(String.format(getResources().getString(R.string.no_tickets_available_call), eventDetail.eventVenue))).show();
                    }
                } else if (!eventDetail.eventUrl.equals("")) {
                    if (eventDetail.EventStyleType == 2)
                        new DialogNoTicketsAvailable(EventDetailParallaxActivity.this, eventDetail.eventUrl, getString(R.string.book), getText(R.string.no_tickets_available_description_venue))
                                .show();
                    else {
                        new DialogNoTicketsAvailable(EventDetailParallaxActivity.this, eventDetail.eventUrl, getString(R.string.tickets), getText(R.string.no_tickets_available_description))
                                .show();
                    }
                }
            }

            @Override
            public void onDeleteMultipleHourClickListener(View v, int position, String pQualityTickets, int ticketType) {
                // Clears the tapped row's quantity and redraws its list; when no row of that type
                // still has a quantity, the label saved on the first tap comes back. Deleting one
                // of two chosen hours keeps the current label.
                boolean shouldChangeText = true;
                if (ticketType == 1) {
                    mCouponCount.get(position).setQuantityCoupons(0);
                    openTicketRecycler.invalidate();
                    openTicketRecycler.setAdapter(openTicketRecyclerAdapter);
                } else {
                    mCount.get(position).setQuantityTickets(0);
                    mMultipleHoursRecycler.invalidate();
                    mMultipleHoursRecycler.setAdapter(mMultipleHoursRecyclerAdapterNoAnim);
                }
                if (ticketType == 1) {
                    for (CouponBean couponBean : mCouponCount) {
                        if (couponBean.getQuantityCoupons() != 0)
                            shouldChangeText = false;
                    }
                } else {
                    for (HourItem hourItem :  mCount) {
                        if (hourItem.getQuantityTickets() != 0)
                            shouldChangeText = false;
                    }
                }
                if (shouldChangeText)
                    eventDetailViewHolder.mTicketBtn.setText(eventDetailViewHolder.currentButtonText);
            }
        };

        // Events with coupons show the coupon list and hide the date list; others get the hour
        // list for this date.
        if (eventDetail.couponsList.size() > 0) {
            setOpenTickets(dateItem, onMultipleHourClickListener);
            ((RelativeLayout)findViewById(R.id.rl_open_tickets_container)).setVisibility(View.VISIBLE);
            eventDetailViewHolder.dateRecyclerView.setVisibility(View.GONE);
        } else {
            setTicketSection(dateItem, onMultipleHourClickListener);
        }
    }

    private void setTicketSection(DateItem dateItem, OnMultipleHourClickListener onMultipleHourClickListener) {
        // Builds the plain and animated hour adapters over mCount with the same listener and
        // ticket type 0, and installs the plain one.
        mMultipleHoursRecycler.setHasFixedSize(true);                            // Letting the system know that the list objects are of fixed size
        final RecyclerView.LayoutManager mMultipleHoursLayoutManager = new LinearLayoutManager(getContext());
        mMultipleHoursRecycler.setLayoutManager(mMultipleHoursLayoutManager);
        mMultipleHoursRecyclerAdapterNoAnim = new MultipleHoursRecyclerAdapter(dateItem, eventDetail, ticketCounter, mCount, getContext(), false, 0);
        mMultipleHoursRecyclerAdapterWithAnim = new MultipleHoursRecyclerAdapter(dateItem, eventDetail, ticketCounter, mCount, getContext(), true, 0);
        mMultipleHoursRecyclerAdapterNoAnim.setMultipleHourClickListener(onMultipleHourClickListener);
        mMultipleHoursRecyclerAdapterWithAnim.setMultipleHourClickListener(onMultipleHourClickListener);
        mMultipleHoursRecycler.setAdapter(mMultipleHoursRecyclerAdapterNoAnim);
    }

    private void setOpenTickets(DateItem dateItem, OnMultipleHourClickListener onMultipleHourClickListener) {
        // Builds the plain and animated coupon adapters over mCouponCount with the same listener
        // and ticket type 1, and installs the plain one.
        openTicketRecycler.setHasFixedSize(true);                            // Letting the system know that the list objects are of fixed size
        final RecyclerView.LayoutManager mMultipleHoursLayoutManager = new LinearLayoutManager(getContext());
        openTicketRecycler.setLayoutManager(mMultipleHoursLayoutManager);
        openTicketRecyclerAdapter = new OpenTicketRecyclerAdapter(eventDetail, ticketCounter, mCouponCount, getContext(), false, 1);
        openTicketRecyclerAdapterWithAnim = new OpenTicketRecyclerAdapter(eventDetail, ticketCounter, mCouponCount, getContext(), true, 1);
        openTicketRecyclerAdapter.setMultipleHourClickListener(onMultipleHourClickListener);
        openTicketRecyclerAdapterWithAnim.setMultipleHourClickListener(onMultipleHourClickListener);
        openTicketRecycler.setAdapter(openTicketRecyclerAdapter);
    }

    @SuppressLint("SetTextI18n")private void setMultipleHours(DateItem dateItem, int position, boolean isCallByDate, boolean isFirstMulti) {
        // Rebuilds the lists for the date and, for taps coming from the date list, marks that date
        // selected in the adapter.
        buildMultipleHoursRecyclerView(dateItem);
        if (isCallByDate) {
            eventDetailViewHolder.multipleDateRecyclerAdapter.setSelected(position);
        }
    }

    @Override
    public void callback(Boolean result) {
        // Confirmation from DialogLiveTicketsAvailable proceeds to checkout.
        performCheckout();
    }

    @SuppressLint("SetTextI18n") public void ReducedDateTime(MultipleHourViewHolder multipleHourViewHolder, DateItem dateItem, int position) {
        // Shows the hour's higher price as $ plus its value with a strike-through when present and
        // non-empty, else hides it; the paint flags are copied from tvDataSubtitle before
        // STRIKE_THRU_TEXT_FLAG is added.
        if (dateItem.getTimes().get(position).getExpensivePrice() != null) {
            if (!dateItem.getTimes().get(position).getExpensivePrice().equals("")) {
                multipleHourViewHolder.tvReducedPrice.setVisibility(View.VISIBLE);
                multipleHourViewHolder.tvReducedPrice.setText("$" + dateItem.getTimes().get(position).getExpensivePrice());
                multipleHourViewHolder.tvReducedPrice.setPaintFlags(multipleHourViewHolder.tvDataSubtitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                multipleHourViewHolder.tvReducedPrice.setVisibility(View.GONE);
            }
        } else {
            multipleHourViewHolder.tvReducedPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether one hour can still be bought. Start and end are converted from UTC by
     * DateTimeUtils.getFullDateFromUTC and parsed as 12-hour times; any parse or number error is
     * caught and returns false.
     */
    @SuppressLint("SimpleDateFormat")
    public boolean isOnTimeToBuy(DateItem dateItem, int position) {
        boolean onTimeToBuy = false;
        try {
            SimpleDateFormat dateFormatymdhms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat dateFormatymdhms12h = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
            SimpleDateFormat dateFormatymd = new SimpleDateFormat("yyyy-MM-dd");

            Date eventStartDate = dateFormatymdhms12h.parse(DateTimeUtils.getFullDateFromUTC(
                    dateItem.getTimes().get(position).getStart_date() + " " + dateItem.getTimes().get(position).getStart_time()));
            Date eventEndDate = dateFormatymdhms12h.parse(DateTimeUtils.getFullDateFromUTC(
                    dateItem.getTimes().get(position).getEnd_date() + " " + dateItem.getTimes().get(position).getEnd_time()));

            Date rightNow = new Date();
            boolean purchaseHasBeenReached = false;

            // PurchaseTimeThreshold must be numeric and selects the rule; an hour is live when its
            // Live field is "1".
            int purchaseTimeThreshold = Integer.parseInt(eventDetail.PurchaseTimeThreshold);
            boolean isLive = false;
            if (dateItem.getTimes().get(position).getLive() != null && !dateItem.getTimes().get(position).getLive().isEmpty()
                    && dateItem.getTimes().get(position).getLive().contentEquals("1"))
                isLive = true;

            // Positive threshold: the limit is TicketValidationThreshold for live hours and the
            // threshold otherwise, and Math.abs makes the distance to the end unsigned. Threshold
            // 30 with the end 20 minutes away marks the window reached; 45 minutes away does not.
            if (purchaseTimeThreshold > 0) {
                int i = isLive ? Integer.parseInt(eventDetail.TicketValidationThreshold) : purchaseTimeThreshold;
                long timeToBuy = TimeUnit.MILLISECONDS.toMinutes(Math.abs(eventEndDate.getTime() - rightNow.getTime()));
                if (timeToBuy < i)
                    purchaseHasBeenReached = true;
            } else if (purchaseTimeThreshold == 0) {
                // Zero threshold: any hour that is not live is on time.
                if (!isLive)
                    onTimeToBuy = true;
            } else {
                // Negative threshold: the minute distance is never negative, so it always exceeds
                // the threshold and purchaseHasBeenReached becomes true.
                if (TimeUnit.MILLISECONDS.toMinutes(Math.abs(eventStartDate.getTime() - rightNow.getTime())) > purchaseTimeThreshold)
                    purchaseHasBeenReached = true;
                else
                    purchaseHasBeenReached = false;
            }
            // On time when the window is not reached and the hour is not live, or when the
            // threshold is exactly -1 and the window is reached. So -1 allows every hour, other
            // negative values allow none, and live hours pass only with -1.
            if (!purchaseHasBeenReached && !isLive || purchaseTimeThreshold == -1 && purchaseHasBeenReached)
                onTimeToBuy = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onTimeToBuy;
    }

    private void registerGetTicketsButtonPixel() {

        Bundle params = new Bundle();
        params.putString("user ID", PostaPlanPreferences.getUserId(mContext));
        params.putString("event ID", Integer.toString(eventDetail.getEventId()));

        PostaPlanApplication.getAppEventLogger().logEvent("Get Ticket Button Pressed");
    }

    @SuppressLint("SimpleDateFormat") public boolean isOnTimeToBuy(DateItem dateItem) {
        // Whole-date version: the same rule runs for every hour, and any hour that qualifies makes
        // the result true; later hours never set it back.
        boolean onTimeToBuy = false;
        try {
            SimpleDateFormat dateFormatymdhms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat dateFormatymdhms12h = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
            SimpleDateFormat dateFormatymd = new SimpleDateFormat("yyyy-MM-dd");

            Date rightNow = new Date();

            for (HourItem hour : dateItem.getTimes()) {
                Date eventStartDate = dateFormatymdhms12h.parse(DateTimeUtils.getFullDateFromUTC(hour.getStart_date() + " " + hour.getStart_time()));
                Date eventEndDate = dateFormatymdhms12h.parse(DateTimeUtils.getFullDateFromUTC(hour.getEnd_date() + " " + hour.getEnd_time()));

                boolean purchaseHasBeenReached = false;

                // PurchaseTimeThreshold is parsed again for each hour and must be numeric.
                int purchaseTimeThreshold = Integer.parseInt(eventDetail.PurchaseTimeThreshold);
                boolean isLive = false;
                if (hour.getLive() != null && !hour.getLive().isEmpty() && hour.getLive().contentEquals("1"))
                    isLive = true;

                if (purchaseTimeThreshold > 0) {
                    int i = isLive ? Integer.parseInt(eventDetail.TicketValidationThreshold) : purchaseTimeThreshold;
                    long timeToBuy = TimeUnit.MILLISECONDS.toMinutes(Math.abs(eventEndDate.getTime() - rightNow.getTime()));
                    if (timeToBuy < i)
                        purchaseHasBeenReached = true;
                } else if (purchaseTimeThreshold == 0) {
                    if (!isLive) {
                        onTimeToBuy = true;
                    }
                } else {
                    if (TimeUnit.MILLISECONDS.toMinutes(Math.abs(eventStartDate.getTime() - rightNow.getTime())) > purchaseTimeThreshold)
                        purchaseHasBeenReached = true;
                    else
                        purchaseHasBeenReached = false;
                }
                if (!purchaseHasBeenReached && !isLive || purchaseTimeThreshold == -1 && purchaseHasBeenReached)
                    onTimeToBuy = true;
            }

            // Both dates are formatted and reparsed as yyyy-MM-dd to drop the time of day before
            // comparing. An empty times list makes get(0) throw; the catch leaves the result
            // false.
            Date todayDate = dateFormatymd.parse(dateFormatymd.format(rightNow));
            Date eventDateOnly = dateFormatymd.parse(dateFormatymd.format(dateFormatymdhms12h.parse(
                    DateTimeUtils.getFullDateFromUTC(dateItem.getTimes().get(0).getStart_date() + " " + dateItem.getTimes().get(0).getStart_time()))));

            // a single-date event happening today keeps the value computed from its hours
            if (todayDate.getTime() - eventDateOnly.getTime() != 0 || eventDetail.hasMultipleDates != 0) {
                onTimeToBuy = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return onTimeToBuy;
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MAP_PERMISSION and 110 act only when the first result is granted, opening the map or
        // resuming the share.
        switch (requestCode) {
            case MAP_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    MapLocationActivity.eventModel = eventDetail;
                    startActivityWithAnim(MapLocationActivity.getIntent(mContext));
                }
                break;
            case 110:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    shareImageEventDetail(eventDetail.eventCoverImagePath, eventDetail, this);
                }
                break;
            // For 203, each denied permission the system will no longer explain leads to a dialog
            // whose OK opens this app's settings page; before Android M the rationale check is not
            // made, so every denial shows it.
            case 203:
                int len = permissions.length;
                for (int i = 0; i < len; i++) {
                    String permission = permissions[i];

                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        boolean showRationale = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            showRationale = shouldShowRequestPermissionRationale(permission);

                        if (!showRationale) {
                            // user also checked "never ask again": point to the app settings
                            new AlertDialog.Builder(this).setTitle(R.string.phone_permisison).setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The settings page is addressed by a package URI built from
                                    // this app's package name.
                                    Uri uri = Uri.fromParts("package",
                                            getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            }).setNegativeButton(R.string.Cancel_small, null).show();

                        }
                    }
                }
                break;
        }
    }

    public void showToast(CharSequence text, int duration) {
        // Reuses one Toast: the first call fixes the duration, and later calls only change the
        // text before showing again.
        if (toast == null) {
            toast = Toast.makeText(this, text, duration);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * Presence values sent by name through toString: ATTENDING when joining and NOT_ATTENDING when
     * leaving.
     */
    enum EventUpdateFilterType {
        ATTENDING, NOT_ATTENDING, ARRIVED;
    }

    /**
     * Holds the page's views, looked up once from the container. The constructor reads
     * mScreenWidth and mContext, so both must be set before it runs, and it hides the friend,
     * comment and button sections until a load fills them.
     */
    private class EventDetailViewHolder{
        private RelativeLayout mSurfaceLayoutRl;
        private TextView mEventDateTv;
        private CircleIndicator mIndicator;
        private LinearLayout inviteDatacontainer;
        private RelativeLayout eventDescriptionDataContainer, eventDatetimeDataContainer;
        private View mViewComments;
        private View shadowView;
        private ImageView mLoadMoreIv;
        private EventHeaderViewPagerAdapter eventPagerAdapter;
        private LinearLayout llOpenHours;
        private RelativeLayout mLayoutNoFriendWithoutRl;
        private LinearLayout mLayoutFriendLl;
        private RelativeLayout mLayoutNoFriendRl;
        private TextView mEventInviteNoFriendTv;
        private LinearLayout mCommentLayoutContainerLl;
        private RelativeLayout mNoCommentContainerRl;
        private TextView mCommentPostYetTv;
        private LinearLayout mCommentContainerLl;
        private TextView mCommentCount;
        private LinearLayout mLayoutButtonsLl, mJointTicketLl;
        private ImageButton mJoinImgBtn;
        private Button mTicketBtn, mAddPhotoBtn, mPhoneBtn;
        private RelativeLayout mAddPhotcRl;
        private LinearLayout mLlPlansExclusive;
        private RelativeLayout mEventLocationRl;
        private ViewPager mEventImageVp;
        private TextView mEventNameTv, mEventDescriptionTv, mMapLocation1Tv, mMapLocation2Tv, mEventImageCountTv, mEventFriendCount;
        private HorizontalScrollView mFriendDetailHsv;
        private LinearLayout mEventFriendViewLl;
        private TextView mEventInviteFriendTv;
        private View mViewLine;
        private RecyclerView dateRecyclerView; // Declaring RecyclerView
        /**
         * Page index recorded by the previous onPageScrolled call while on page 4; the load-more
         * image slides in on the second such call.
         */
        private int value = 0;
        private MultipleDateRecyclerAdapter multipleDateRecyclerAdapter; // Declaring Adapter For Recycler View
        private ScrollParrallaxViewPagerX scrollView;
        private HorizontalScrollView mEventImageHSV;
        private LinearLayout hoursList;
        /**
         * Button label saved before the first selection and restored when every selection is
         * deleted.
         */
        private String currentButtonText;
        private LinearLayoutManager layoutManager;

        EventDetailViewHolder(View v, final View.OnClickListener onClickListener) {
            shadowView = v.findViewById(R.id.shadowViewleft);
            mSurfaceLayoutRl = (RelativeLayout) v.findViewById(R.id.surface_rl);
            mLlPlansExclusive = (LinearLayout)v.findViewById(R.id.ll_plans_exclusive);
            mLayoutNoFriendWithoutRl = (RelativeLayout) v.findViewById(R.id.layout_no_friend_without_invite_rl);
            mLayoutNoFriendRl = (RelativeLayout) v.findViewById(R.id.layout_no_friend_rl);
            mEventInviteNoFriendTv = (TextView) v.findViewById(R.id.event_invite_no_friend_tv);
            mLayoutFriendLl = (LinearLayout) v.findViewById(R.id.layout_friend_ll);
            mEventDateTv = (TextView) v.findViewById(R.id.event_date_tv);
            mIndicator = (CircleIndicator) v.findViewById(R.id.indicator);
            inviteDatacontainer = (LinearLayout) v.findViewById(R.id.invite_datacontainer);
            eventDescriptionDataContainer = (RelativeLayout) v.findViewById(R.id.event_description_rl);
            eventDatetimeDataContainer = (RelativeLayout) v.findViewById(R.id.event_date_time_rl);
            mViewComments = v.findViewById(R.id.line_comments);
            llOpenHours = (LinearLayout)v.findViewById(R.id.ll_open_tickets_container);
            hoursList = (LinearLayout)v.findViewById(R.id.hours_container);
            // Dates scroll horizontally; the adapter receives this activity both as context and as
            // the date-tap listener.
            layoutManager = new LinearLayoutManager(EventDetailParallaxActivity.this, LinearLayoutManager.HORIZONTAL, false);
            dateRecyclerView = (RecyclerView)v.findViewById(R.id.rvh);
            dateRecyclerView.hasFixedSize();
            dateRecyclerView.setLayoutManager(layoutManager);
            // Creating an Adapter
            multipleDateRecyclerAdapter = new MultipleDateRecyclerAdapter(EventDetailParallaxActivity.this, EventDetailParallaxActivity.this);
            dateRecyclerView.setAdapter(multipleDateRecyclerAdapter);
            mLayoutNoFriendRl.setVisibility(View.GONE);
            mLayoutFriendLl.setVisibility(View.GONE);

            mCommentLayoutContainerLl = (LinearLayout) v.findViewById(R.id.comment_layout_container_ll);
            mNoCommentContainerRl = (RelativeLayout) v.findViewById(R.id.no_comment_container_rl);
            mCommentPostYetTv = (TextView) v.findViewById(R.id.comment_post_yet_tv);
            mCommentContainerLl = (LinearLayout) v.findViewById(R.id.comment_container_ll);
            mCommentCount = (TextView) v.findViewById(R.id.comment_count_tv);
            mNoCommentContainerRl.setVisibility(View.GONE);
            mCommentContainerLl.setVisibility(View.GONE);
            mLayoutButtonsLl = (LinearLayout) v.findViewById(R.id.layout_buttons_ll);
            mJointTicketLl = (LinearLayout) v.findViewById(R.id.joint_ticket_ll);
            mJoinImgBtn = (ImageButton) v.findViewById(R.id.join_img_btn);
            mTicketBtn = (Button) v.findViewById(R.id.ticket_btn);
            mAddPhotcRl = (RelativeLayout) v.findViewById(R.id.add_photo_ll);
            mAddPhotoBtn = (Button) v.findViewById(R.id.add_photo_btn);
            mPhoneBtn = (Button) v.findViewById(R.id.phone_btn);
            mEventLocationRl = (RelativeLayout) v.findViewById(R.id.event_location_rl);
            mEventImageVp = (ViewPager) v.findViewById(R.id.event_image_vp);
            mEventNameTv = (TextView) v.findViewById(R.id.event_name_tv);
            mEventDescriptionTv = (TextView) v.findViewById(R.id.event_description_tv);
            mMapLocation1Tv = (TextView) v.findViewById(R.id.notif_message_tv);
            mMapLocation2Tv = (TextView) v.findViewById(R.id.map_location2_tv);
            mEventImageCountTv = (TextView) v.findViewById(R.id.event_image_count_tv);
            mEventFriendCount = (TextView) v.findViewById(R.id.event_friend_count_tv);
            mFriendDetailHsv = (HorizontalScrollView) v.findViewById(R.id.friend_detail_hsv);
            mEventFriendViewLl = (LinearLayout) v.findViewById(R.id.event_friend_view_ll);
            mEventInviteFriendTv = (TextView) v.findViewById(R.id.event_invite_friend_tv);
            mViewLine = v.findViewById(R.id.line_invite);
            scrollView = (ScrollParrallaxViewPagerX) v.findViewById(R.id.scrollViewX1);
            scrollView.setOnscrollListener();
            // Setting the ViewPagerAdapter into ViewPager
            eventPagerAdapter = new EventHeaderViewPagerAdapter(mContext);
            mEventImageVp.setAdapter(eventPagerAdapter);

            TypefaceUtil.SetFontToButton(mContext, mTicketBtn, TypefaceUtil.MEDIUM);
            TypefaceUtil.SetFontToButton(mContext, mAddPhotoBtn, TypefaceUtil.MEDIUM);

            mJointTicketLl.setVisibility(View.GONE);
            mAddPhotcRl.setVisibility(View.GONE);
            mTicketBtn.setVisibility(View.GONE);
            mPhoneBtn.setVisibility(View.GONE);

            // Every tappable view reports to the same listener, the activity, whose onClick
            // switches on the view id.
            mEventInviteFriendTv.setOnClickListener(onClickListener);
            mEventImageCountTv.setOnClickListener(onClickListener);
            mEventLocationRl.setOnClickListener(onClickListener);
            // header height derived from the screen width
            RelativeLayout.LayoutParams params = new RelativeLayout.
                    LayoutParams(mScreenWidth, (int) Math.round(mScreenWidth * 0.6018518518518519));
            mEventImageVp.setLayoutParams(params);
            mSurfaceLayoutRl.setLayoutParams(params);

            mEventImageHSV = (HorizontalScrollView) v.findViewById(R.id.event_image_hsv);

            mJointTicketLl.setOnClickListener(onClickListener);
            mTicketBtn.setOnClickListener(onClickListener);
            mAddPhotcRl.setOnClickListener(onClickListener);
            mAddPhotoBtn.setOnClickListener(onClickListener);
            mEventInviteNoFriendTv.setOnClickListener(onClickListener);
            mCommentPostYetTv.setOnClickListener(onClickListener);
            mPhoneBtn.setOnClickListener(onClickListener);
            mJoinImgBtn.setOnClickListener(onClickListener);

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(mScreenWidth, (int) Math.round(mScreenWidth * 0.6018518518518519));
            mEventImageHSV.setLayoutParams(params1);
            mEventImageHSV.setVisibility(View.GONE);
            mLoadMoreIv = (ImageView) v.findViewById(R.id.loadAllImage_Iv);
            // The load-more image is 0.155555 of the width, 167 px on a 1080 px screen after
            // truncation, pinned to the right edge.
            RelativeLayout.LayoutParams params2 =  new RelativeLayout.LayoutParams((int) (0.155555 * mScreenWidth),
                    (int) Math.round(mScreenWidth * 0.6018518518518519));
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mLoadMoreIv.setLayoutParams(params2);
            mLoadMoreIv.setOnClickListener(onClickListener);
            mLoadMoreIv.setVisibility(View.GONE);

            // The surface layout is registered with the scroll view as its parallax image view.
            scrollView.setImageViewToParallax(mSurfaceLayoutRl);

            RelativeLayout.LayoutParams parameters = (RelativeLayout.LayoutParams)hoursList.getLayoutParams();
            // Left margin is the first entry of PostaPlanApplication.getSizes divided by 7, plus
            // 5: a first entry of 1080 gives 154 + 5 = 159; the top margin is 8.
            parameters.setMargins(PostaPlanApplication.getSizes(PostaPlanApplication.getAppContext())[0]/7 + 5,8,0,0);
            hoursList.setLayoutParams(parameters);

            mEventImageVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int arg0) {
                    Utility.showLog("onPageSelected" + arg0);
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                    Utility.showLog("onPageScrolled" + arg0+" "+arg1+" "+arg2);
                    // On page 4 with more than five uploads, the first callback records 4 and the
                    // next one slides the load-more image in; any other page clears the record and
                    // slides the image out if it is visible. It reads eventDetail, so paging
                    // assumes a loaded event.
                    if (arg0 == 4 && eventDetail.eventImageUpload.size() > 5) {
                        if (value == 4) {
                            visibleAnimation(mLoadMoreIv);
                        }
                        value = arg0;
                        return;
                    } else {
                        value = 0;
                        if (mLoadMoreIv.getVisibility() == View.VISIBLE) {
                            goneAnimation(mLoadMoreIv);
                        }
                    }
                }

                // Slides the image out to the right over 500 ms and hides it only when the
                // animation ends, so it stays visible while moving.
                private void goneAnimation(final ImageView mLoadMoreIv) {
                    Animation animation = AnimationUtils.loadAnimation(getBaseContext(),
                            android.R.anim.slide_out_right);
                    animation.setStartOffset(0);
                    animation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mLoadMoreIv.setVisibility(View.GONE);
                        }
                    });
                    animation.setDuration(500);
                    mLoadMoreIv.startAnimation(animation);
                }

                // Makes the image visible as the 500 ms slide-in starts, so it is seen during the
                // animation.
                private void visibleAnimation(final ImageView mLoadMoreIv) {
                    Animation animation = AnimationUtils.loadAnimation(getBaseContext(),
                            R.anim.slide_in_right);
                    animation.setStartOffset(0);
                    animation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                            mLoadMoreIv.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }
                    });
                    animation.setDuration(500);
                    mLoadMoreIv.startAnimation(animation);
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                    Utility.showLog("onPageScrollStateChanged" + arg0);
                }
            });
        }
    }

    /**
     * Views of one item_comment row; by default the comment body shows and the option buttons are
     * hidden, which the footer row reverses.
     */
    private class CommentViewHolder{
        private RelativeLayout mLayoutCommentRl;
        private LinearLayout mLayoutCommentOptionLl;
        private CirculerImageView mProfileIv;
        private RelativeLayout mLayoutCommentInfoRl;
        private TextView mCommentNameTv, mCommentPostTv, mCommentTimeTv;
        private Button mCommentViewAllBtn, mCommentPostBtn;

        CommentViewHolder(View view, View.OnClickListener onClickListener) {
            mLayoutCommentRl = (RelativeLayout) view.findViewById(R.id.layout_comment_rl);
            mLayoutCommentOptionLl = (LinearLayout) view.findViewById(R.id.layout_comment_button_ll);
            mProfileIv = (CirculerImageView) view.findViewById(R.id.profile_iv);
            mLayoutCommentInfoRl = (RelativeLayout) view.findViewById(R.id.layout_comment_info_rl);
            mCommentNameTv = (TextView) view.findViewById(R.id.notif_message_tv);
            mCommentPostTv = (TextView) view.findViewById(R.id.map_location2_tv);
            mCommentTimeTv = (TextView) view.findViewById(R.id.notif_type_iv);
            mCommentViewAllBtn = (Button) view.findViewById(R.id.comment_viewall_btn);
            mCommentPostBtn = (Button) view.findViewById(R.id.comment_enter_post_btn);

            TypefaceUtil.SetFontToButton(mContext, mCommentViewAllBtn, TypefaceUtil.MEDIUM);
            TypefaceUtil.SetFontToButton(mContext, mCommentPostBtn, TypefaceUtil.MEDIUM);

            mLayoutCommentOptionLl.setVisibility(View.GONE);
            mLayoutCommentRl.setVisibility(View.VISIBLE);

            mCommentViewAllBtn.setOnClickListener(onClickListener);
            mLayoutCommentInfoRl.setOnClickListener(onClickListener);
            TypefaceUtil.SetFontToButton(mContext, mCommentPostBtn, TypefaceUtil.MEDIUM);
            TypefaceUtil.SetFontToButton(mContext, mCommentViewAllBtn, TypefaceUtil.MEDIUM);
        }
    }

    /**
     * Views of one friend tile; the name and the load-all icon report taps to the listener given.
     */
    private class EventFriendViewViewHolder {
        private ImageView mLoadAllFriend;
        private TextView mEventFriendNameTv;
        private CirculerImageView mEventImage;
        private LinearLayout mLayoutFrndDetailLl;

        EventFriendViewViewHolder(View view, View.OnClickListener listener) {
            mLoadAllFriend = (ImageView) view.findViewById(R.id.loadAllImage_Iv);
            mEventFriendNameTv = (TextView) view.findViewById(R.id.event_friend_name_tv);
            mEventImage = (CirculerImageView) view.findViewById(R.id.refreshableImage_Iv);
            mLayoutFrndDetailLl = (LinearLayout) view.findViewById(R.id.layout_frnd_detail_ll);

            mEventFriendNameTv.setOnClickListener(listener);
            mLoadAllFriend.setOnClickListener(listener);
        }
    }

    /**
     * Views of one hour row, read by ReducedDateTime to show the crossed-out price.
     */
    private class MultipleHourViewHolder {
        private final LinearLayout cardMultitime;
        private TextView tvHour;
        private TextView tvLive;
        private TextView tvEndHour;
        private TextView tvDataTitle;
        private TextView tvDataSubtitle;
        private TextView tvTickets;
        private final RelativeLayout ivDelete;
        private TextView tvReducedPrice;

        MultipleHourViewHolder(View itemView) {
            cardMultitime = (LinearLayout) itemView.findViewById(R.id.card_multitime_time);
            tvHour = (TextView) itemView.findViewById(R.id.tvHour);
            tvLive = (TextView) itemView.findViewById(R.id.tvLive);
            tvEndHour = (TextView) itemView.findViewById(R.id.tvEndHour);
            tvDataTitle = (TextView) itemView.findViewById(R.id.tvDataTitle);
            tvDataSubtitle = (TextView) itemView.findViewById(R.id.tv_expensive_price);
            tvTickets = (TextView) itemView.findViewById(R.id.tv_tickets);
            ivDelete = (RelativeLayout) itemView.findViewById(R.id.rl_delete);
            tvReducedPrice = (TextView) itemView.findViewById(R.id.tv_final_price);
        }
    }
}
