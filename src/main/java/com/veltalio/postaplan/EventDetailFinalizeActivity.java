/*
 * Shows one event's details and lets the user manage it from a single screen. The event GUID and
 * name arrive as Intent extras, and getEventDetail fetches the event each time the Activity
 * starts, when the user pulls to refresh, and after a photo upload or an RSVP change. The reply is
 * parsed into eventDetail, which then drives the image pager, info text, friend strip and comment
 * list. A single click handler serves the header and holder views, and it chooses by view id among
 * photo, comment, invite, map and join actions. The photo path goes gallery, then path lookup,
 * then EXIF date and GPS checks against the event window and radius, then a filter screen, then
 * the event's photo list.
 */
package com.veltalio.postaplan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v13.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.google.android.gms.maps.model.LatLng;
import com.veltalio.adapter.EventHeaderViewPagerAdapter;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.endpoints.SessionService;
import com.veltalio.handler.HeaderProfileLayout;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.main.BaseActivity;
import com.veltalio.model.Comment;
import com.veltalio.model.EventModel;
import com.veltalio.model.GalleryBean;
import com.veltalio.model.ImageUpload;
import com.veltalio.model.LocationDao;
import com.veltalio.model.UserBean;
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
import com.veltalio.utils.EventUtils;
import com.veltalio.utils.UIUtils;
import com.veltalio.widget.CirculerImageView;
import com.veltalio.widget.ScrollParrallaxViewPagerX;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The Activity itself is the click listener handed to every view holder, so onClick must branch on
 * view id. It is also the refresh listener, which setScrollView adds and removes as the page
 * scrolls.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class EventDetailFinalizeActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for the permission prompt. The same value tells validPermissions and
     * onRequestPermissionsResult to open the gallery afterwards.
     */
    private static final int GALLERY_PERMISSION = 30;
    /**
     * Request code for the permission prompt. The same value makes the follow-up step open
     * MapLocationActivity for the loaded event.
     */
    private static final int LOCATION_PERMISSION = 49;

    /**
     * Holds the row most recently inflated by setComment or setFriendList. Each row is only used
     * while it is being built and added.
     */
    private View convertView;
    private TextView titleTv;

    /**
     * Created in onCreate after the screen size is known, because its constructor sizes the pager
     * and header from mScreenWidth.
     */
    private EventDetailViewHolder eventDetailViewHolder;
    private HeaderProfileLayout mHeaderLayout;

    private int mScreenWidth;
    private int mScreenHeight;
    private EventModel eventDetail;

    private Context mContext;
    private ArrayList<UserBean> friendListCollection;
    /**
     * The last reply parsed by parse(). getDataObject reads its "Data" object, so parse must run
     * first on the same reply.
     */
    private JSONObject mRespJSONObject;
    private AppSessionStore appSessionStore = null;
    /**
     * Set by onActivityResult to the request code of a returning comment or photo screen, then
     * read and reset to 0 by onStart.
     */
    private int RequestCODE = 0;
    /**
     * Equal (ignoring case) to "gcm" when the screen was opened from a push notification. In that
     * case the back button opens PlanActivity instead of just finishing.
     */
    private String mComingFrom;
    /**
     * The chosen or captured image file. It is set before the EXIF check and read by
     * AddFilterOnImage when starting the filter screen.
     */
    private File finalFilePath;
    private String imagePath;
    private ImageButton mRightHeaderBtn;
    private ImageButton mLefttHeaderBtn;
    private SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * GUID of the event shown. It is used for every detail reload and presence update, even after
     * eventDetail is loaded.
     */
    private String mEventGuid;
    /**
     * Horizontal and vertical scroll of the friend strip, saved after it is rebuilt. They are
     * restored when returning from the full friend list.
     */
    private int scrollXPos;
    private int scrollYPos;
    /**
     * The order matters: onRequestPermissionsResult reads index 0, ACCESS_COARSE_LOCATION, and
     * index 2, WRITE_EXTERNAL_STORAGE.
     */
    private String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};


    /**
     * Bare Intent for this screen. Callers must add "eventDetailGuid", and may add "eventName" and
     * "mComingFrom", which onCreate reads.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, EventDetailFinalizeActivity.class);
    }

    /**
     * Converts an EXIF GPS value to signed decimal degrees. rationalString is the output of
     * getTagString, so the text after the first colon holds three "num/den" parts. For
     * "40/1,26/1,4612/100", degrees are 40, minutes 26 and seconds 46.12, giving 40 + 26/60 +
     * 46.12/3600 ≈ 40.4461. A ref ending in S or W negates the result. A missing tag shows up as
     * the text "null", fails parsing and returns 0.0, as does any other malformed value.
     */
    private static double convertRationalLatLonToFloat(String rationalString, String ref) {
        try {
            // Splitting on ":" and taking index 1 drops the "tag : " prefix that getTagString
            // adds. The trailing newline is later removed by trim.
            String[] parts = rationalString.split(":")[1].split(",");
            String[] pair;

            pair = parts[0].split("/");
            // Degrees and minutes are cast to int, so any fraction in those two parts is dropped.
            // Only the seconds keep their fraction.
            int degrees = (int) (Float.parseFloat(pair[0].trim()) / Float.parseFloat(pair[1].trim()));

            pair = parts[1].split("/");
            int minutes = (int) (Float.parseFloat(pair[0].trim()) / Float.parseFloat(pair[1].trim()));

            pair = parts[2].split("/");
            float seconds = Float.parseFloat(pair[0].trim()) / Float.parseFloat(pair[1].trim());

            float result = degrees + (minutes / 60F) + (seconds / 3600F);
            // Trimming removes the newline from getTagString. Without it, "...Ref : S\n" would not
            // end with "S".
            if ((ref.trim().endsWith("S") || ref.trim().endsWith("W"))) {
                Utility.showLog("-reult" + -result);
                return -result;
            }
            Utility.showLog("reult" + result);
            return result;
        } catch (RuntimeException e) {
            return 0.0;
        }
    }

    /**
     * Sets up the refresh widget, reads the launch extras, builds the header with its three click
     * handlers, then the view holder and scroll effects. The event itself is loaded later, in
     * onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_detail_finalize_activity);

        mSwipeRefreshWidget = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeRefreshWidget.setOnRefreshListener(this);
        // Four colours cycle in the spinner. The null click and touch listeners leave gestures to
        // the refresh behaviour alone.
        mSwipeRefreshWidget.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
        mSwipeRefreshWidget.setOnClickListener(null);
        mSwipeRefreshWidget.setOnTouchListener(null);
        appSessionStore = AppSessionStore.getInstance(this);
        mContext = this;
        // Must run before the EventDetailViewHolder is built below, because that constructor uses
        // mScreenWidth for its layout sizes.
        getScreenWidthandHeight();
        String mEventName;
        final Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Extras are read from the bundle when present. The fallback reads the same three keys
        // through getStringExtra.
        if (bundle != null) {
            mComingFrom = bundle.getString("mComingFrom");
            mEventGuid = bundle.getString("eventDetailGuid");
            mEventName = bundle.getString("eventName");
            Bundle newBundle = new Bundle();
            intent.putExtras(newBundle);
            // Opening from a notification cancels the one with sNotificationId and then every
            // notification of this app, when the notification manager exists.
            if (MyGcmListenerService.mNotificationManager != null) {
                MyGcmListenerService.mNotificationManager.cancel(MyGcmListenerService.sNotificationId);
                MyGcmListenerService.mNotificationManager.cancelAll();
            }
        } else {
            mComingFrom = intent.getStringExtra("mComingFrom");
            mEventGuid = intent.getStringExtra("eventDetailGuid");
            mEventName = intent.getStringExtra("eventName");
        }
        mHeaderLayout = new HeaderProfileLayout(findViewById(R.id.header_rl));
        mHeaderLayout.setBackGroundColor(getResources().getColor(R.color.Transparent));
        mHeaderLayout.setHeader(R.drawable.icon_back, R.drawable.label_final_detail, R.drawable.ic_photos_action_bar, R.drawable.ic_share);
        mHeaderLayout.gettitleView(getResources().getString(R.string.Events));
        // The header title shows the event name and starts fully transparent. setScrollView fades
        // it in as the page scrolls.
        titleTv = mHeaderLayout.gettitleView(mEventName);
        titleTv.setAlpha(0f);
        mRightHeaderBtn = mHeaderLayout.getRightFirstBtn();
        mLefttHeaderBtn = mHeaderLayout.getLeftFirstBtn();
        mHeaderLayout.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back from a push-opened screen brings PlanActivity to the front rather than
                // finishing, so the user lands inside the app instead of leaving it.
                if (mComingFrom != null && mComingFrom.equalsIgnoreCase("gcm")) {
                    startActivity(PlanActivity.getIntent(EventDetailFinalizeActivity.this).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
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
                // Sharing needs the event to be loaded and ShowDialogIfOffline to report being
                // online. A missing cover image path is sent as an empty URL.
                if (eventDetail != null && Utility.ShowDialogIfOffline(EventDetailFinalizeActivity.this)) {
                    String url = "";
                    if (eventDetail.eventCoverImagePath != null) {
                        url = eventDetail.eventCoverImagePath;
                    }
                    shareImageEventDetail(url, eventDetail, EventDetailFinalizeActivity.this);
                }
            }
        });

        // The holder wires its clickable views to this Activity. setScrollView must come after it
        // because it attaches to the holder's scroll view.
        eventDetailViewHolder = new EventDetailViewHolder(findViewById(R.id.container_rl), this);
        setScrollView();

    }

    /**
     * Every branch reloads the event. A returning photo or comment screen also clears RequestCODE,
     * so the UI reflects images or comments added there.
     */
    @Override
    protected void onStart() {
        if (RequestCODE == AppConstant.RES_CODE_VIEW_EVENT_IMAGE) {
            RequestCODE = 0;
            getEventDetail(mEventGuid);
        } else if (RequestCODE == AppConstant.RES_CODE_VIEW_EVENT_COMMENT) {
            RequestCODE = 0;
            getEventDetail(mEventGuid);
        } else {
            getEventDetail(mEventGuid);
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Fills mScreenWidth and mScreenHeight from DisplayUtil, using the index constants from
     * UIUtils.
     */
    private void getScreenWidthandHeight() {
        int[] dimens = new int[2];
        DisplayUtil.probeScreenSize((Activity) mContext, dimens);
        mScreenWidth = dimens[UIUtils.WIDTH];
        mScreenHeight = dimens[UIUtils.HEIGHT];
    }

    /**
     * Rebuilds the comment area: up to five comment rows, then a footer row with "view all" and
     * "post" buttons. The list is reversed in place, then read from its end, so rows appear in the
     * order the server sent them. With eight comments, rows show comments 1 to 5. The count label
     * uses the plural string only for counts above 1.
     */
    @SuppressLint("SetTextI18n")
    private void setComment(ArrayList<Comment> eventCommentList) {
        Collections.reverse(eventCommentList);
        eventDetailViewHolder.mCommentContainerLl.removeAllViews();
        final int Size, netSize;
        // Size is 0, the list size or 5, so it is never negative and the footer below is always
        // added.
        if (eventCommentList == null) {
            Size = 0;
        } else if (eventCommentList.size() < 5) {
            Size = eventCommentList.size();
        } else {
            Size = 5;
        }
        netSize = Size;
        // The label uses the server's mEventCommentCount, not the list length. It can exceed the
        // five rows shown.
        eventDetailViewHolder.mCommentCount.setText(eventDetail.mEventCommentCount + (eventDetail.mEventCommentCount > 1 ? (" " + getResources().getString(R.string.Comments)) : (" " + getResources().getString(R.string.Comment))));
        for (int i = 0; i < netSize; i++) {
            // Index size-1-i in the reversed list is index i in the server order.
            final Comment comments = eventCommentList.get((eventCommentList.size() - 1) - i);
            convertView = getLayoutInflater().inflate(R.layout.item_comment, null, false);
            RelativeLayout.LayoutParams viewParamL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            convertView.setLayoutParams(viewParamL);
            CommentViewHolder commentViewHolder = new CommentViewHolder(convertView, this);
            setPostItemOnScroll(commentViewHolder, comments);
            eventDetailViewHolder.mCommentContainerLl.addView(convertView);
        }
        // The footer is a comment row whose content is hidden and whose buttons are shown. Its
        // height is 7.5% of the screen height, so 1920 px gives 144 px.
        if ((Size) >= 0) {
            convertView = getLayoutInflater().inflate(R.layout.item_comment, null, false);
            RelativeLayout.LayoutParams viewParamL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) Math.round(mScreenHeight * 0.075));
            convertView.setLayoutParams(viewParamL);
            CommentViewHolder commentViewHolder = new CommentViewHolder(convertView, this);
            commentViewHolder.mLayoutCommentOptionLl.setVisibility(View.VISIBLE);
            commentViewHolder.mLayoutCommentRl.setVisibility(View.GONE);
            // "View all" and "post" both open CommentActivity with the same result code, and they
            // differ only in the mComingFrom value. On return onStart reloads the event.
            commentViewHolder.mCommentViewAllBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = CommentActivity.getIntent(mContext);
                    intent.putExtra("mComingFrom", AppConstant.VIEW_EVENT_COMMENT_SHOW);
                    intent.putExtra("eventGuid", eventDetail.eventGuid);
                    startActivityForResult(intent, AppConstant.RES_CODE_VIEW_EVENT_COMMENT);
                }
            });
            commentViewHolder.mCommentPostBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = CommentActivity.getIntent(mContext);
                    intent.putExtra("mComingFrom", AppConstant.VIEW_EVENT_COMMENT);
                    intent.putExtra("eventGuid", eventDetail.eventGuid);
                    startActivityForResult(intent, AppConstant.RES_CODE_VIEW_EVENT_COMMENT);
                }
            });
            eventDetailViewHolder.mCommentContainerLl.addView(convertView);
        }
    }

    /**
     * Fills one comment row. An image URL of length 1 or less falls back to the thumb drawable,
     * and the date is formatted by DateTimeUtils.
     */
    private void setPostItemOnScroll(CommentViewHolder commentViewHolder, Comment comments) {
        if (comments.userBean.Image != null && comments.userBean.Image.length() > 1) {
            setImageUrlView(comments.userBean.Image, commentViewHolder.mProfileIv, R.drawable.thumb);
        } else {
            commentViewHolder.mProfileIv.setImageDrawable(getResources().getDrawable(R.drawable.thumb));
        }
        commentViewHolder.mCommentNameTv.setText(comments.userBean.FirstName);
        commentViewHolder.mCommentPostTv.setText(comments.commentPost);
        commentViewHolder.mCommentTimeTv.setText(DateTimeUtils.getStringForCommentDate((comments.commentCreatedDate)));
    }

    /**
     * Loads an image with AQuery. A URL already in AQuery's file cache is shown from that file.
     * Otherwise it is fetched with memory caching off and file caching on. A null or one-character
     * URL shows the given placeholder.
     */
    public void setImageUrlView(String url, ImageView imageView, int drawable) {
        AQuery query = new AQuery(mContext);
        if (url != null && url.length() > 1) {
            File file = query.getCachedFile(url);
            if (file != null && file.exists()) {
                Utility.showLog("Aquery File: " + file.getAbsoluteFile());
                query.id(imageView).image(file, 0);
            } else {
                query.id(imageView).image(url, false, true, 0, 0);
            }
        } else {
            imageView.setImageDrawable(getResources().getDrawable(drawable));
        }
    }

    /**
     * Rebuilds the friend strip: a count label, up to five member tiles, and a "load all" tile
     * when there are five or more members. Tiles for other users open their profile, while the
     * signed-in user's tile has no click action.
     */
    private void setFriendList(ArrayList<UserBean> eventMembers) {
        friendListCollection = eventMembers;
        // Only exactly one member uses the singular string. Two or more use the plural string,
        // e.g. "2 friends join".
        if ((friendListCollection.size()) == 1) {
            eventDetailViewHolder.mEventFriendCount.setText(String.format(getString(R.string.d_Friend_join), friendListCollection != null ? friendListCollection.size() : 0));
        } else {
            eventDetailViewHolder.mEventFriendCount.setText(String.format(getString(R.string.d_Friends_join), friendListCollection != null ? friendListCollection.size() : 0));
        }
        eventDetailViewHolder.mEventFriendViewLl.removeAllViews();
        final int Size, netSize;
        if (friendListCollection == null) {
            Size = 0;
        } else if (friendListCollection.size() < 5) {
            Size = friendListCollection.size();
        } else {
            Size = 5;
        }
        netSize = Size;
        for (int i = 0; i < netSize; i++) {
            final UserBean userBean = friendListCollection.get(i);
            convertView = getLayoutInflater().inflate(R.layout.event_friend_view_row, null, false);
            EventFriendViewViewHolder eventFriendViewViewHolder = new EventFriendViewViewHolder(convertView, this);
            setItemOnScroll(eventFriendViewViewHolder, userBean);
            eventDetailViewHolder.mEventFriendViewLl.addView(convertView);
            // The tile is compared with the signed-in user's GUID, ignoring case. Only other
            // members become clickable.
            if (!userBean.getUserGuid().equalsIgnoreCase(PostaPlanPreferences.getUserGuid(this))) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = ProfileActivity.getIntent(mContext);
                        intent.putExtra("mComingFrom", AppConstant.SHOW_FRIEND_PROFILE);
                        intent.putExtra("userBean", userBean.getUserGuid());
                        startActivityForResultWithAnim(intent, AppConstant.RES_CODE_SHOW_PROFILE);
                    }
                });
            }
        }
        // With five or more members the extra tile opens FriendRequestActivity with the whole
        // member list. Returning restores the saved strip scroll.
        if (friendListCollection.size() > 4) {
            convertView = getLayoutInflater().inflate(R.layout.event_friend_view_row, null, false);
            EventFriendViewViewHolder eventFriendViewViewHolder = new EventFriendViewViewHolder(convertView, this);
            eventFriendViewViewHolder.mLayoutFrndDetailLl.setVisibility(View.GONE);
            eventFriendViewViewHolder.mLoadAllFriend.setVisibility(View.VISIBLE);
            eventFriendViewViewHolder.mLoadAllFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = FriendRequestActivity.getIntent(mContext);
                    intent.putExtra("arrayListImage", friendListCollection);
                    intent.putExtra("eventGuid", eventDetail.eventGuid);
                    intent.putExtra("mComingFrom", AppConstant.VIEW_EVENT_FRIENDs);
                    startActivityForResult(intent, AppConstant.RES_CODE_VIEW_EVENT_FRIEND);
                }
            });
            eventDetailViewHolder.mEventFriendViewLl.addView(convertView);
        }
        // Read right after the rebuild, so these are the strip's current offsets. onActivityResult
        // scrolls back to them when the friend list closes.
        scrollXPos = eventDetailViewHolder.mFriendDetailHsv.getScrollX();
        scrollYPos = eventDetailViewHolder.mFriendDetailHsv.getScrollY();
    }

    /**
     * Fills a friend tile and hides its "load all" image, which only the extra tile in
     * setFriendList shows.
     */
    private void setItemOnScroll(EventFriendViewViewHolder eventFriendViewViewHolder, UserBean userBean) {
        eventFriendViewViewHolder.mLoadAllFriend.setVisibility(View.INVISIBLE);
        if (userBean.getImage() != null && userBean.getImage().length() > 1) {
            setImageUrlView(userBean.getImage(), eventFriendViewViewHolder.mEventImage, R.drawable.thumb);
        } else {
            eventFriendViewViewHolder.mEventImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.thumb));
        }
        eventFriendViewViewHolder.mEventFriendNameTv.setText(userBean.getFirstName());
    }

    /**
     * Puts the event's gallery into a fresh pager adapter. With no gallery items it shows a single
     * item made from the cover image path with id "0", so the header is never empty. Both branches
     * register the pager and the "load more" image with the parallax scroll view, and link the
     * page indicator to the new adapter.
     */
    private void setViewPager(ArrayList<GalleryBean> eventImageUpload) {

        if (eventImageUpload != null && eventImageUpload.size() > 0) {
            eventDetailViewHolder.mEventImageVp.setVisibility(View.VISIBLE);
            eventDetailViewHolder.mEventImageHSV.setVisibility(View.GONE);
            eventDetailViewHolder.eventPagerAdapter = new EventHeaderViewPagerAdapter(mContext);
            eventDetailViewHolder.mEventImageVp.setAdapter(eventDetailViewHolder.eventPagerAdapter);
            eventDetailViewHolder.eventPagerAdapter.setItemPictureList(eventImageUpload);
            eventDetailViewHolder.scrollView.setViewPagerToParallax(eventDetailViewHolder.mEventImageVp);
            eventDetailViewHolder.scrollView.setImageToParallax(eventDetailViewHolder.mLoadMoreIv);
        } else {
            ArrayList<GalleryBean> fallbackImages = new ArrayList<GalleryBean>();
            fallbackImages.add(new GalleryBean("0", eventDetail.eventCoverImagePath));
            eventDetailViewHolder.mEventImageVp.setVisibility(View.VISIBLE);
            eventDetailViewHolder.mEventImageHSV.setVisibility(View.GONE);
            eventDetailViewHolder.eventPagerAdapter = new EventHeaderViewPagerAdapter(mContext);
            eventDetailViewHolder.mEventImageVp.setAdapter(eventDetailViewHolder.eventPagerAdapter);
            eventDetailViewHolder.eventPagerAdapter.setItemPictureList(fallbackImages);
            eventDetailViewHolder.scrollView.setViewPagerToParallax(eventDetailViewHolder.mEventImageVp);
            eventDetailViewHolder.scrollView.setImageToParallax(eventDetailViewHolder.mLoadMoreIv);
        }
        // The indicator is rebound after each new adapter and observes its data set, so dot count
        // follows setItemPictureList.
        eventDetailViewHolder.mIndicator.setViewPager(eventDetailViewHolder.mEventImageVp);
        eventDetailViewHolder.eventPagerAdapter.registerDataSetObserver(eventDetailViewHolder.mIndicator.getDataSetObserver());
    }

    /**
     * The header starts transparent and fades in with scrolling. Pull-to-refresh works only near
     * the top of the page.
     */
    private void setScrollView() {
        mHeaderLayout.mBackroundLl.setAlpha(0.0f);
        mHeaderLayout.mDropShowView.setAlpha(0.0f);
        titleTv.setAlpha(0f);
        setImageButtonAlpha(0);
        eventDetailViewHolder.scrollView.setOnScrollPlxViewListener(new ScrollParrallaxViewPagerX.OnScrollPlxViewListener() {
            @Override
            public void onScrollChanged(ScrollParrallaxViewPagerX v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At 50 px or less from the top the refresh listener is attached and the widget
                // shown. Further down both are removed, so a downward drag scrolls the page
                // instead of refreshing.
                if (v.getScrollY() <= 50) {
                    mSwipeRefreshWidget.setOnRefreshListener(EventDetailFinalizeActivity.this);
                    mSwipeRefreshWidget.setVisibility(View.VISIBLE);
                } else {
                    mSwipeRefreshWidget.setOnRefreshListener(null);
                    mSwipeRefreshWidget.setVisibility(View.INVISIBLE);
                }
                // Maps the scroll offset to 0..1 and applies it to the header background, title,
                // buttons and shadow together.
                float alphaVal = getAlphaforActionBar(v.getScrollY()) / 255.0f;
                mHeaderLayout.mBackroundLl.setAlpha(alphaVal);
                titleTv.setAlpha(alphaVal);
                Utility.showLog("ALPHA " + alphaVal + ":(int) alphaVal * 10 " + (int) (alphaVal * 255) + " v.getScrollY() " + v.getScrollY());
                setImageButtonAlpha((int) (alphaVal * 255));
                mHeaderLayout.mDropShowView.setAlpha(alphaVal);
            }

            // Fades linearly over the first one hundredth of the screen height. With a 1920 px
            // screen, maxDist is 19, so scrollY 10 gives (int)(255.0/19*10) = 134, and anything
            // past 19 gives 255.
            private int getAlphaforActionBar(int scrollY) {
                int minDist = 0, maxDist = mScreenHeight / 100;
                if (scrollY > maxDist) {
                    return 255;
                } else if (scrollY < minDist) {
                    return 0;
                } else {
                    int alpha = (int) (255.0 / maxDist * scrollY);
                    return alpha;
                }
            }
        });
    }

    /**
     * Applies an alpha value from 0 to 255 to both header image buttons. Below API 16 an
     * AlphaAnimation with fillAfter holds the level.
     */
    @SuppressLint("ObsoleteSdkInt")
    private void setImageButtonAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < 16) {
            AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setFillAfter(true);
            mRightHeaderBtn.startAnimation(animation);
            mLefttHeaderBtn.startAnimation(animation);
        } else {
            mRightHeaderBtn.setImageAlpha(alpha);
        }
        mLefttHeaderBtn.setImageAlpha(alpha);
    }

    /**
     * One handler for every clickable view the holders and header registered. It branches on view
     * id.
     */
    @Override
    public void onClick(View v) {
        // Until the event has loaded, only the description toggle works; the rest read eventDetail.
        if (eventDetail == null && v.getId() != R.id.event_detail_rl) {
            return;
        }
        switch (v.getId()) {
            case R.id.event_detail_rl:
                // Toggles the collapsible description block and switches the arrow icon to match.
                if (eventDetailViewHolder.mEventDetailView.getVisibility() == View.GONE) {
                    eventDetailViewHolder.mEventDetailView.setVisibility(View.VISIBLE);
                    eventDetailViewHolder.mCollapseSelectedIv.setImageResource(R.drawable.icon_arrow_up);
                } else {
                    eventDetailViewHolder.mEventDetailView.setVisibility(View.GONE);
                    eventDetailViewHolder.mCollapseSelectedIv.setImageResource(R.drawable.icon_dropdown);
                }
                break;
            // The "load more" image, the photo count and the header photo button all open
            // PhotoActivity, which gotoPhotActivity allows only when there are uploaded images.
            case R.id.loadAllImage_Iv:
            case R.id.event_image_count_tv:
            case R.id.first_right_ib:
                gotoPhotActivity();
                break;
            case R.id.comment_post_yet_tv:
                Intent intent = CommentActivity.getIntent(mContext);
                intent.putExtra("mComingFrom", AppConstant.VIEW_EVENT_COMMENT);
                intent.putExtra("eventGuid", eventDetail.eventGuid);
                startActivityForResult(intent, AppConstant.RES_CODE_VIEW_EVENT_COMMENT);
                break;
            case R.id.event_invite_no_friend_tv:
            case R.id.event_invite_friend_tv:
                // Passes the current member list under the key "1" and the event GUID, and expects
                // the INVITE_FRIEND result code.
                startActivityForResultWithAnim(InviteFriendOnEventActivity.getIntent(mContext).putExtra("1", eventDetail.eventMembers).putExtra("eventGuid", eventDetail.eventGuid),
                        AppConstant.INVITE_FRIEND);
                break;
            case R.id.event_location_rl:
                validPermissions(LOCATION_PERMISSION);
                break;
            case R.id.add_photo_btn:
                validPermissions(GALLERY_PERMISSION);
                break;
            case R.id.join_img_btn:
                // Empty, NOT_ATTENDING or INVITED counts as not joined, so a tap joins. Any other
                // presence value leaves. The local state changes first and the server is told
                // afterwards. getUpdateEventPresence puts it back if the server does not answer
                // with code 200.
                if (eventDetail.eventPresence.equalsIgnoreCase("") || eventDetail.eventPresence.equalsIgnoreCase("NOT_ATTENDING") || eventDetail.eventPresence.equalsIgnoreCase("INVITED")) {
                    AnalyticsUtils.trackEvent("Action check", "I'm in", "I'm in");
                    // Stores true under "svd_profile_cache" in the session store, on both join and
                    // leave.
                    appSessionStore.save("svd_profile_cache", true);
                    // "1" is what the leave branch later puts back when leaving fails. Here it
                    // marks the event as joined until the reload replaces it.
                    eventDetail.eventPresence = "1";
                    setBottomLayout(eventDetail);
                    // Request code 5 is the join case in getUpdateEventPresence. Code 6 below is
                    // the leave case.
                    getUpdateEventPresence(5, EventDetailParallaxActivity.EventUpdateFilterType.ATTENDING.toString());
                    DialogUtil.showOkDialog(mContext, getResources().getString(R.string.added_to_wishlist));
                } else {
                    AnalyticsUtils.trackEvent("Action uncheck", "I'm in", "I'm in");
                    appSessionStore.save("svd_profile_cache", true);
                    eventDetail.eventPresence = "";
                    setBottomLayout(eventDetail);
                    getUpdateEventPresence(6, EventDetailParallaxActivity.EventUpdateFilterType.NOT_ATTENDING.toString());
                    DialogUtil.showOkDialog(mContext, getResources().getString(R.string.removed_to_wishlist));
                }
                break;
        }
    }

    /**
     * Opens an image picker whose result comes back with REQ_CODE_GALLARY. Below API 19 it uses
     * ACTION_GET_CONTENT, otherwise ACTION_PICK on external MediaStore images.
     */
    private void takePhotofromGallery() {
        if (Build.VERSION.SDK_INT < 19) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, AppConstant.REQ_CODE_GALLARY);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, AppConstant.REQ_CODE_GALLARY);
        }
    }

    /**
     * All four PERMISSIONS are requested together whenever any is missing. The permission code
     * comes back in onRequestPermissionsResult and picks the next step. If all are granted, that
     * step runs at once.
     */
    private void validPermissions(int permission) {
        if (!EventUtils.hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, permission);
        } else {
            switch (permission) {
                case GALLERY_PERMISSION:
                    takePhotofromGallery();
                    break;
                case LOCATION_PERMISSION:
                    MapLocationActivity.eventModel = eventDetail;
                    startActivityWithAnim(MapLocationActivity.getIntent(mContext));
                    break;
            }
        }
    }

    /**
     * Resumes the action the prompt interrupted. Each case checks only the one grant it needs, and
     * a denied grant does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case GALLERY_PERMISSION:
                // Only the third grant result is checked, which belongs to WRITE_EXTERNAL_STORAGE,
                // the third entry in PERMISSIONS.
                if ((grantResults.length > 2) && (grantResults[2] == PackageManager.PERMISSION_GRANTED)) {
                    takePhotofromGallery();
                }
                break;
            // Location only checks index 0, ACCESS_COARSE_LOCATION. The event is handed over
            // through MapLocationActivity's static eventModel field before the map screen starts.
            case LOCATION_PERMISSION:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    MapLocationActivity.eventModel = eventDetail;
                    startActivityWithAnim(MapLocationActivity.getIntent(mContext));
                }
                break;
        }
    }


    /**
     * Does nothing until the event is loaded and has at least one uploaded image. Otherwise it
     * opens PhotoActivity with the event GUID and title.
     */
    protected void gotoPhotActivity() {
        if ((eventDetail != null) && (eventDetail.eventImageUpload != null) && (eventDetail.eventImageUpload.size() > 0)) {
            startActivityForResult(PhotoActivity.getIntent(mContext).putExtra("mComingFrom", AppConstant.VIEW_EVENT_IMAGE).putExtra("eventGuid", eventDetail.eventGuid).putExtra("eventName", eventDetail.eventTitle), AppConstant.RES_CODE_VIEW_EVENT_IMAGE);
        }
    }

    /**
     * Returning screens are matched by request code. Photo and comment screens arm a reload in
     * onStart, the friend list restores the strip scroll, the filter screen either shows photos or
     * reopens the gallery, and gallery or camera results start the image checks or an upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == AppConstant.RES_CODE_VIEW_EVENT_IMAGE) {
            // Returning from the photo screen resets the header pager to its first page before the
            // reload.
            eventDetailViewHolder.mEventImageVp.setCurrentItem(0);
            RequestCODE = requestCode;
        } else if (requestCode == AppConstant.RES_CODE_VIEW_EVENT_FRIEND) {
            eventDetailViewHolder.mFriendDetailHsv.scrollTo(scrollXPos, scrollYPos);
        } else if ((requestCode == AppConstant.VIEW_ADD_IMAGE) && (resultCode == RESULT_OK)) {
            gotoPhotActivity();
        } else if ((requestCode == AppConstant.VIEW_ADD_IMAGE) && (resultCode == RESULT_CANCELED)) {
            validPermissions(GALLERY_PERMISSION);
        } else if (requestCode == AppConstant.RES_CODE_VIEW_EVENT_COMMENT) {
            RequestCODE = requestCode;
        } else if (requestCode == AppConstant.SHARE_EVENT) {

        } else if (requestCode == AppConstant.REQ_CODE_GALLARY) {
            if ((intent != null) && (resultCode == RESULT_OK)) {
                Uri selectedImage = intent.getData();
                // Only on API 22, a picker URI from the Google Photos provider is rewritten. The
                // part after "/1/" is kept, "/ACTUAL" removed and the rest URL-decoded into the
                // inner URI. Any exception keeps the URI as it was.
                if (Build.VERSION.SDK_INT == 22) {
                    if ((selectedImage != null) && (selectedImage.toString().length() > 0)) {
                        try {
                            String extractUriFrom = selectedImage.toString();
                            if (extractUriFrom.contains("com.google.android.apps.photos.contentprovider")) {
                                extractUriFrom = extractUriFrom.split("/1/")[1];
                            }
                            if (extractUriFrom.contains("/ACTUAL")) {
                                extractUriFrom = extractUriFrom.replace("/ACTUAL", "");
                            }
                            String secondExtraction = URLDecoder.decode(extractUriFrom, "UTF-8");
                            selectedImage = Uri.parse(secondExtraction);
                        } catch (Exception e) {

                        }
                    }
                }
                checkfIsMetadataSet(selectedImage);
            }
        } else if (requestCode == 1002) {
            if ((intent != null) && (intent.getExtras() != null)) {
                Bitmap mPhotoBitmap = (Bitmap) intent.getExtras().get("data");
                finalFilePath = new File(getRealPathFromURI(getImageUri(mContext, mPhotoBitmap)));
                Utility.showLog(finalFilePath.getAbsolutePath());
                imagePath = finalFilePath.getAbsolutePath();
                uploadImage();
            }
        }
    }

    /**
     * Turns the URI into a file path and reads its EXIF data. Any exception here or in ShowExif,
     * such as a bad path, unreadable EXIF or unparsable event coordinates, shows the "image not
     * belongs" dialog. The error line below is reached only after an exception, because success
     * returns early.
     */
    private void checkfIsMetadataSet(Uri selectedImage) {
        try {
            String filename = getRealPathFromURI(selectedImage);
            finalFilePath = new File(filename);
            finalFilePath.exists();
            ExifInterface exif = new ExifInterface(filename);
            ShowExif(exif);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ShowErrorMessage();
    }

    /**
     * Accepts the image only if its EXIF date falls within the event's create and end dates and
     * its GPS point lies within eventRadius of the event location. Then it opens the filter
     * screen. Otherwise it shows the error dialog.
     */
    private void ShowExif(ExifInterface exif) {
        Utility.showLog(getTagString(ExifInterface.TAG_DATETIME, exif));
        String imageDate = "";
        try {
            // getTagString returns "DateTime : value\n", so splitting once on ":" and trimming
            // leaves the value in "yyyy:MM:dd HH:mm:ss" form. If that fails, the empty string is
            // passed on.
            imageDate = (getTagString(ExifInterface.TAG_DATETIME, exif).split(":", 2)[1].trim());
        } catch (Exception e) {

        }
        String ImageCreatedDate = DateTimeUtils.getFullDateFromUTC(imageDate, "yyyy:MM:dd HH:mm:ss");
        // Images without GPS tags get 0,0 here, so the distance below is measured from that point.
        double latitude = convertRationalLatLonToFloat(getTagString(ExifInterface.TAG_GPS_LATITUDE, exif), getTagString(ExifInterface.TAG_GPS_LATITUDE_REF, exif));
        double longitude = convertRationalLatLonToFloat(getTagString(ExifInterface.TAG_GPS_LONGITUDE, exif), getTagString(ExifInterface.TAG_GPS_LONGITUDE_REF, exif));
        boolean isDateInside = DateTimeUtils.getComparisonDate(eventDetail.eventCreateDate, eventDetail.eventEndDate, ImageCreatedDate);
        if (isDateInside) {
            // distanceTo gives metres. The result is compared with eventRadius as is.
            float distance = getLocation(eventDetail.eventLocationDao, new LatLng(latitude, longitude));
            if (distance <= eventDetail.eventRadius) {
                AddFilterOnImage();
            } else {
                ShowErrorMessage();
            }
        } else {
            ShowErrorMessage();
        }
    }

    /**
     * Opens the filter screen with the file path, the event GUID and whether the user has not yet
     * joined, which is true for empty, INVITED or NOT_ATTENDING presence. Its result returns as
     * VIEW_ADD_IMAGE.
     */
    private void AddFilterOnImage() {
        startActivityForResultWithAnim(PhotoAddImageFilterActivity.getIntent(mContext).
                putExtra("eventGuid", eventDetail.eventGuid).putExtra("mComingFrom", AppConstant.EVENT_FINALIZE)
                .putExtra("ImageFilePath", finalFilePath.getAbsolutePath())
                .putExtra("isEventjoined", eventDetail.eventPresence.equalsIgnoreCase("") || eventDetail.eventPresence.equalsIgnoreCase("INVITED") || eventDetail.eventPresence.equalsIgnoreCase("NOT_ATTENDING"))
                , AppConstant.VIEW_ADD_IMAGE);
    }

    private void ShowErrorMessage() {
        DialogUtil.showOkDialog(mContext, mContext.getResources().getString(R.string.image_not_belongs));
    }

    /**
     * Distance in metres between the given point and the event location, whose latitude and
     * longitude are stored as strings. A non-numeric string makes parseDouble throw.
     */
    public float getLocation(LocationDao eventLocationDao, LatLng latlng) {
        Location current_loc = new Location("currentLoc");
        current_loc.setLatitude(latlng.latitude);
        current_loc.setLongitude(latlng.longitude);
        Location event_locations = new Location("eventLoc");
        event_locations.setLatitude(Double.parseDouble(eventLocationDao.getLatitude()));
        event_locations.setLongitude(Double.parseDouble(eventLocationDao.getLongitude()));
        Utility.showLog("(current_loc.distanceTo(event_locations))" + (current_loc.distanceTo(event_locations)));
        return current_loc.distanceTo(event_locations);
    }

    /**
     * Returns "tag : value\n". A missing attribute becomes "tag : null\n". The parsers above
     * remove the prefix and rely on trim for the newline.
     */
    private String getTagString(String tag, ExifInterface exif) {
        return (tag + " : " + exif.getAttribute(tag) + "\n");
    }


    /**
     * Inserts the bitmap into the MediaStore with title "Title" and returns the content URI that
     * insertImage reports.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Queries the URI with all columns and returns the DATA column of the first row as a file
     * path. The cursor is closed in the finally block even when reading fails.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            // The result of this second query is only written to the log.
            String Path = getVideoPathFromURI(uri);
            Utility.showLog("Path : " + Path);
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String realPath = cursor.getString(idx);
            return realPath;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads MediaStore DATA from the first row, or returns null when there is no row.
     */
    private String getVideoPathFromURI(Uri contentUri) {
        String videoPath = null;
        String[] proj = {MediaStore.Video.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            videoPath = cursor.getString(column_index);
        }
        cursor.close();
        return videoPath;
    }

    /**
     * Uploads imagePath as the multipart part "qqfile", with plain-text type fields. A successful
     * reply's Data object supplies the name, GUID and server path that UploadEventImageRequest
     * then attaches to the event. Failures and unparseable replies show an error.
     */
    protected void uploadImage() {
        SessionService sessionService = Builder.create().withApiConfig(new ApiConfig()).buildSessionService();
        File filePhoto = new File(imagePath);
        RequestBody pType = RequestBody.create(MediaType.parse("text/plain"), "eventmedia");
        RequestBody dType = RequestBody.create(MediaType.parse("text/plain"), "AndroidPhone");
        MultipartBody.Part fbody = MultipartBody.Part.createFormData("qqfile", filePhoto.getName(), RequestBody.create(MediaType.parse("image/*"), filePhoto));

        sessionService.uploadPhoto(pType, dType, fbody).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                try {
                    json = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // When the body could not be read, json stays null and nothing is shown.
                if (json != null) {
                    try {
                        JSONObject object = new JSONObject(json).getJSONObject("Data");
                        String mediaName = object.optString("ImageName");
                        String MediaGuid = object.optString("MediaGUID");
                        String imageServerPath = object.optString("ImageServerPath");
                        ImageUpload imageUpload = new ImageUpload(MediaGuid, mediaName, imageServerPath);
                        // The second request links the uploaded media to the event currently
                        // loaded.
                        UploadEventImageRequest(eventDetail, imageUpload);
                    } catch (JSONException e) {
                        DialogUtil.showOkDialog(mContext, R.string.Network_erro, R.string.Try_again);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                DialogUtil.showOkDialog(mContext, R.string.Network_erro, R.string.Try_again);
            }
        });

    }

    /**
     * Attaches an uploaded image to an event through getAddEventMedia. BaseParser decides success.
     * On success the dialog's OK button dismisses the dialog, which DialogUtil passes as the view
     * tag, and then reloads the event. On failure only the server message is shown.
     */
    protected void UploadEventImageRequest(EventModel eventModel, ImageUpload imageUpload) {
        EventService eventService = Builder.create()
                .withApiConfig(new ApiConfig())
                .buildEventService();
        eventService.getAddEventMedia(EndpointCatalog.getAddEventMedia(this, eventModel.eventGuid, imageUpload)).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                try {
                    json = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                BaseParser baseParser = new BaseParser();
                if (baseParser.parse(json)) {
                    DialogUtil.showOkDialog(mContext, baseParser.getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Dialog dialog = (Dialog) v.getTag();
                            dialog.dismiss();
                            getEventDetail(mEventGuid);
                        }
                    });
                } else {
                    DialogUtil.showOkDialog(mContext, baseParser.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                DialogUtil.showOkDialog(mContext, R.string.Network_erro, R.string.Try_again);
            }
        });
    }

    /**
     * Writes title, media count, venue and a short address line. The description is replaced only
     * when longer than one character, so otherwise the previous text stays.
     */
    @SuppressLint("SetTextI18n")
    private void setInfoOnView(EventModel eventDetail) {
        eventDetailViewHolder.mEventNameTv.setText(eventDetail.eventTitle);
        eventDetailViewHolder.mEventImageCountTv.setText(eventDetail.eventMediaCount + "");
        if (eventDetail.eventDescription != null && eventDetail.eventDescription.length() > 1) {
            eventDetailViewHolder.mEventDescriptionTv.setText(eventDetail.eventDescription);
        }
        eventDetailViewHolder.mDateTimeIv.setImageResource(R.drawable.icon_date);
        eventDetailViewHolder.mMapLocation1Tv.setText(eventDetail.eventVenue);
        eventDetailViewHolder.mMapLocation2Tv.setText(checkNull(eventDetail.eventLocationDao));
    }

    /**
     * Builds the address line. "street, state" is used when both are non-empty, else "state,
     * country" when both are non-empty, else "". A null location also gives "".
     */
    private String checkNull(LocationDao locationBean) {
        if (locationBean != null) {
            if (locationBean.getStreetNumber() != null && locationBean.getStreetNumber().length() > 0
                    && locationBean.getState() != null && locationBean.getState().length() > 0) {
                return checkNull(locationBean.getStreetNumber() + ", " + locationBean.getState());
            } else if (locationBean.getState() != null && locationBean.getState().length() > 0
                    && locationBean.getCountry() != null && locationBean.getCountry().length() > 0) {
                return checkNull(locationBean.getState() + ", " + locationBean.getCountry());
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Maps null to "" so the result can go straight into setText.
     */
    private String checkNull(String string) {
        if (string == null) {
            return "";
        } else {
            return string;
        }
    }

    /**
     * Shows the bottom button bar. It runs after every load and after every local presence change.
     */
    private void setBottomLayout(EventModel eventDetail) {
        if (eventDetail.eventPresence.equalsIgnoreCase("") || eventDetail.eventPresence.equalsIgnoreCase(EventDetailParallaxActivity.EventUpdateFilterType.ARRIVED.toString())
                || eventDetail.eventPresence.equalsIgnoreCase(EventDetailParallaxActivity.EventUpdateFilterType.ATTENDING.toString())
                || eventDetail.eventPresence.equalsIgnoreCase("INVITED")) {
            eventDetailViewHolder.mLayoutButtonsLl.setVisibility(View.VISIBLE);
        } else {
            eventDetailViewHolder.mLayoutButtonsLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true shows the comment list and count and hides the "no comments" block. false does the
     * reverse.
     */
    private void setCommentLayout(boolean b) {
        if (b) {
            eventDetailViewHolder.mCommentContainerLl.setVisibility(View.VISIBLE);
            eventDetailViewHolder.mCommentCount.setVisibility(View.VISIBLE);
            eventDetailViewHolder.mNoCommentContainerRl.setVisibility(View.GONE);
        } else {
            eventDetailViewHolder.mCommentContainerLl.setVisibility(View.GONE);
            eventDetailViewHolder.mCommentCount.setVisibility(View.GONE);
            eventDetailViewHolder.mNoCommentContainerRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true hides the invite text, divider and "no friends" block and shows the friend strip. false
     * only shows the "no friends" block.
     */
    private void setfriendLayout(boolean b) {
        if (b) {
            eventDetailViewHolder.mEventInviteFriendTv.setVisibility(View.GONE);
            eventDetailViewHolder.mViewLine.setVisibility(View.GONE);
            eventDetailViewHolder.mLayoutNoFriendRl.setVisibility(View.GONE);
            eventDetailViewHolder.mLayoutFriendLl.setVisibility(View.VISIBLE);
        } else {
            eventDetailViewHolder.mLayoutNoFriendRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // ShowDialogIfOffline returns true when online; offline, the spinner is stopped at once.
        // When the request ends getEventDetail stops it.
        if (!Utility.ShowDialogIfOffline(mContext)) {
            mSwipeRefreshWidget.setRefreshing(false);
        } else {
            getEventDetail(mEventGuid);
        }
        // A second online check stops the spinner again whenever the device is offline.
        if (!Utility.isOnline(mContext)) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }

    /**
     * Fetches the event through the lambda event service using the login session key. On a
     * parsable reply it rebuilds eventDetail from the "Data" object and refreshes every section in
     * turn: info, buttons, pager, friends, comments and shadow. The spinner stops on every reply
     * and on failure. An unparsable reply leaves the screen unchanged.
     */
    private void getEventDetail(String eventGuid) {
        EventService eventService = Builder.create()
                .withApiConfig(new ApiConfig())
                .buildEventLambdaService();
        RequestBody request = EndpointCatalog.getEventDetail(PostaPlanPreferences.getLoginSessionKey(this), eventGuid);
        eventService.getEventDetail(request).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stopped before parsing, so a bad or empty reply still ends the refresh
                // animation.
                mSwipeRefreshWidget.setRefreshing(false);
                String json = null;
                try {
                    if (response.body() != null) {
                        json = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (json != null) {
                    EventModel data = null;
                    // parse stores the reply in mRespJSONObject, and getDataObject then reads its
                    // "Data" object. The two calls must stay in this order.
                    if (parse(json)) {
                        JSONObject jsonObject = getDataObject();
                        data = new EventModel(jsonObject, true);
                    }
                    if (data != null) {
                        mSwipeRefreshWidget.setRefreshing(false);
                        eventDetail = data;
                        setInfoOnView(eventDetail);
                        setBottomLayout(eventDetail);
                        // Uses the galleryBean list. An empty or null list gives the single
                        // cover-image fallback.
                        setViewPager(eventDetail.galleryBean);
                        if (eventDetail.eventMembers != null && eventDetail.eventMembers.size() > 0) {
                            setfriendLayout(true);
                            setFriendList(eventDetail.eventMembers);
                        } else {
                            setfriendLayout(false);
                        }
                        if (eventDetail.eventCommentList != null && eventDetail.eventCommentList.size() > 0) {
                            setCommentLayout(true);
                            setComment(eventDetail.eventCommentList);
                        } else {
                            setCommentLayout(false);
                        }
                        // Both branches show the shadow. For events that are not live, its
                        // background is set to big_shadow first.
                        if (eventDetail.eventIsLive) {
                            eventDetailViewHolder.shadowView.setVisibility(View.VISIBLE);
                        } else {
                            eventDetailViewHolder.shadowView.setBackground(getResources().getDrawable(R.drawable.big_shadow));
                            eventDetailViewHolder.shadowView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mSwipeRefreshWidget.setRefreshing(false);
                t.printStackTrace();
            }
        });
    }

    /**
     * Returns true when json is non-null, is not the literal text "Socket closed", and parses as a
     * JSON object. The parsed object replaces mRespJSONObject, which stays unchanged on failure.
     * Only the first ten characters are logged.
     */
    private boolean parse(String json) {


        boolean parsed = false;
        try {
            if (json != null) {
                Utility.showLog(json.substring(0, json.length() < 10 ? json.length() : 10));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ((json != null) && !json.equalsIgnoreCase("Socket closed")) {
            try {
                mRespJSONObject = new JSONObject(json);
                if (mRespJSONObject != null) {
                    parsed = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return parsed;
    }

    /**
     * Sends the new presence to the server. request 5 is join and 6 is leave. A parsed reply whose
     * code is not "200" shows the server message and puts the local presence back: "" for a failed
     * join, "1" for a failed leave. Every readable reply then reloads the event, and a network
     * failure is only logged.
     */
    private void getUpdateEventPresence(final int request, final String TargetPresence) {
        EventService eventService = Builder.create()
                .withApiConfig(new ApiConfig())
                .buildEventService();
        eventService.getUpdateEventPresence(EndpointCatalog.updateEventPresence(PostaPlanPreferences.getLoginSessionKey(this), mEventGuid, TargetPresence)).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String json = response.body().string();
                        switch (request) {
                            case 5:
                                BaseParser parser = new BaseParser();
                                if (parser.parse(json) && !parser.getResponseCode().equalsIgnoreCase("200")) {
                                    DialogUtil.showOkDialog(mContext, parser.getMessage());
                                    eventDetail.eventPresence = "";
                                    setBottomLayout(eventDetail);
                                }
                                // The reload runs on success too, so server-side presence values
                                // replace the "1" or "" set locally in onClick.
                                getEventDetail(mEventGuid);
                                break;
                            case 6:
                                BaseParser parser1 = new BaseParser();
                                if (parser1.parse(json) && !parser1.getResponseCode().equalsIgnoreCase("200")) {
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
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Null until a reply has parsed. It is also null when the reply has no "Data" object.
     */
    private JSONObject getDataObject() {
        return (mRespJSONObject == null) ? null : mRespJSONObject.optJSONObject("Data");
    }

// holder

    private class EventDetailViewHolder {
        /**
         * Fields of the detail view holder, which binds every view of the detail layout once,
         * registers the Activity as their click listener, and sizes the header pager and parallax
         * surface to the screen width.
         */
        private RelativeLayout mSurfaceLayoutRl;
        private RelativeLayout mLayoutNoFriendRl;
        private LinearLayout mLayoutFriendLl;
        private RelativeLayout mNoCommentContainerRl;
        private LinearLayout mCommentContainerLl;
        private TextView mCommentCount;
        private Button mTicketBtn;
        private LinearLayout mLayoutButtonsLl;
        private Button mAddPhotoBtn;
        private RelativeLayout mEventLocationRl;
        private ViewPager mEventImageVp;
        private TextView mEventNameTv;
        private TextView mEventDescriptionTv;
        private ImageView mDateTimeIv;
        private TextView mMapLocation1Tv;
        private TextView mMapLocation2Tv;
        private TextView mEventImageCountTv;
        private TextView mEventFriendCount;
        private HorizontalScrollView mFriendDetailHsv;
        private LinearLayout mEventFriendViewLl;
        private TextView mEventInviteFriendTv;
        private View mViewLine;
        private ScrollParrallaxViewPagerX scrollView;
        private HorizontalScrollView mEventImageHSV;
        private EventHeaderViewPagerAdapter eventPagerAdapter;
        private LinearLayout mEventDetailView;
        private ImageView mCollapseSelectedIv;
        private RelativeLayout mEventDetailRl;
        private ImageView mLoadMoreIv;
        private CircleIndicator mIndicator;
        private View shadowView;

        EventDetailViewHolder(View view, View.OnClickListener listener) {
            shadowView = view.findViewById(R.id.shadowViewleft);
            mSurfaceLayoutRl = (RelativeLayout) view.findViewById(R.id.surface_rl);
            mLayoutNoFriendRl = (RelativeLayout) view.findViewById(R.id.layout_no_friend_rl);
            mLayoutFriendLl = (LinearLayout) view.findViewById(R.id.layout_friend_ll);
            mIndicator = (CircleIndicator) view.findViewById(R.id.indicator);
            mLayoutFriendLl.setVisibility(View.GONE);
            mNoCommentContainerRl = (RelativeLayout) view.findViewById(R.id.no_comment_container_rl);
            mCommentContainerLl = (LinearLayout) view.findViewById(R.id.comment_container_ll);
            mCommentCount = (TextView) view.findViewById(R.id.comment_count_tv);
            mNoCommentContainerRl.setVisibility(View.GONE);
            mCommentContainerLl.setVisibility(View.GONE);
            mTicketBtn = (Button) view.findViewById(R.id.ticket_btn);
            mLayoutButtonsLl = (LinearLayout) view.findViewById(R.id.layout_buttons_ll);
            mAddPhotoBtn = (Button) view.findViewById(R.id.add_photo_btn);
            mLayoutButtonsLl.setVisibility(View.GONE);
            TypefaceUtil.SetFontToButton(mContext, mAddPhotoBtn, TypefaceUtil.MEDIUM);
            TypefaceUtil.SetFontToButton(mContext, mTicketBtn, TypefaceUtil.MEDIUM);
            mEventLocationRl = (RelativeLayout) view.findViewById(R.id.event_location_rl);
            mEventImageVp = (ViewPager) view.findViewById(R.id.event_image_vp);
            mEventNameTv = (TextView) view.findViewById(R.id.event_name_tv);
            mEventDescriptionTv = (TextView) view.findViewById(R.id.event_description_tv);
            mDateTimeIv = (ImageView) view.findViewById(R.id.date_time_iv);
            mMapLocation1Tv = (TextView) view.findViewById(R.id.notif_message_tv);
            mMapLocation2Tv = (TextView) view.findViewById(R.id.map_location2_tv);
            mEventImageCountTv = (TextView) view.findViewById(R.id.event_image_count_tv);
            mEventFriendCount = (TextView) view.findViewById(R.id.event_friend_count_tv);
            mFriendDetailHsv = (HorizontalScrollView) view.findViewById(R.id.friend_detail_hsv);
            mEventFriendViewLl = (LinearLayout) view.findViewById(R.id.event_friend_view_ll);
            mEventInviteFriendTv = (TextView) view.findViewById(R.id.event_invite_friend_tv);
            mViewLine = view.findViewById(R.id.line_invite);
            scrollView = (ScrollParrallaxViewPagerX) view.findViewById(R.id.scrollViewX1);
            // The scroll view's own listener is set up before any other view is linked to it.
            scrollView.setOnscrollListener();
            // A placeholder adapter keeps the pager valid until setViewPager installs one with
            // real items.
            eventPagerAdapter = new EventHeaderViewPagerAdapter(mContext);
            mEventImageVp.setAdapter(eventPagerAdapter);
            mEventInviteFriendTv.setOnClickListener(listener);
            mEventImageCountTv.setOnClickListener(listener);
            mEventLocationRl.setOnClickListener(listener);
            mEventImageHSV = (HorizontalScrollView) view.findViewById(R.id.event_image_hsv);
            mAddPhotoBtn.setOnClickListener(listener);
            mTicketBtn.setOnClickListener(listener);
            // The pager and parallax surface share one size: full width, and a height of about
            // 0.602 of the width. On a 1080 px screen that is 650 px.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mScreenWidth, (int) Math.round(mScreenWidth * 0.6018518518518519));
            mEventImageVp.setLayoutParams(params);
            mSurfaceLayoutRl.setLayoutParams(params);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(mScreenWidth, (int) Math.round(mScreenWidth * 0.6018518518518519));
            mEventImageHSV.setLayoutParams(params1);
            mEventImageHSV.setVisibility(View.GONE);
            mEventDetailView = (LinearLayout) view.findViewById(R.id.container_event_detail_ll);
            mCollapseSelectedIv = (ImageView) view.findViewById(R.id.collapse_selected_iv);
            mEventDetailRl = (RelativeLayout) view.findViewById(R.id.event_detail_rl);
            mEventDetailRl.setOnClickListener(listener);
            mLoadMoreIv = (ImageView) view.findViewById(R.id.loadAllImage_Iv);
            // The "load more" image sits at the right edge. It is about 15.6% of the width and as
            // tall as the pager, so 168 by 650 px on a 1080 px screen. It starts hidden until the
            // pager reveals it.
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((int) (0.155555 * mScreenWidth), (int) Math.round(mScreenWidth * 0.6018518518518519));
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mLoadMoreIv.setLayoutParams(params2);
            mLoadMoreIv.setOnClickListener(listener);
            mLoadMoreIv.setVisibility(View.GONE);
            // The parallax effect is applied to the header surface.
            scrollView.setImageViewToParallax(mSurfaceLayoutRl);

            // Slides the "load more" image in while the user drags on page index 4 of an event
            // with more than five uploaded images. Any other position slides it out.
            mEventImageVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Utility.showLog("onPageScrolled" + position + " " + positionOffset + " " + positionOffsetPixels);
                    // This reads eventImageUpload, so eventDetail must be loaded before the pager
                    // can be scrolled.
                    if (position == 4 && eventDetail.eventImageUpload.size() > 5) {
                        // value records that the previous callback was already at position 4. The
                        // image appears only from the second callback there, which skips the first
                        // callback of a drag.
                        if (value == 4) {
                            visibleAnimation(mLoadMoreIv);
                        }
                        value = position;
                    } else {
                        value = 0;
                        if (mLoadMoreIv.getVisibility() == View.VISIBLE) {
                            goneAnimation(mLoadMoreIv);
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    Utility.showLog("onPageSelected" + position);
                }

                // Last page position seen while the "load more" conditions held, or 0 after
                // leaving them.
                private int value = 0;

                // Slides the image out to the right over 500 ms and hides it only when the
                // animation ends, so it stays visible during the slide.
                private void goneAnimation(final ImageView mLoadMoreIv) {
                    Animation animation = AnimationUtils.loadAnimation(EventDetailFinalizeActivity.this.getBaseContext(), android.R.anim.slide_out_right);
                    animation.setStartOffset(0);
                    animation.setAnimationListener(new Animation.AnimationListener() {

                        public void onAnimationStart(Animation animation) {

                        }

                        public void onAnimationRepeat(Animation animation) {
                        }

                        public void onAnimationEnd(Animation animation) {
                            mLoadMoreIv.setVisibility(View.GONE);
                        }
                    });
                    animation.setDuration(500);
                    mLoadMoreIv.startAnimation(animation);
                }

                // Makes the image visible when the 500 ms slide-in starts, so it is drawn during
                // the animation.
                private void visibleAnimation(final ImageView mLoadMoreIv) {
                    Animation animation = AnimationUtils.loadAnimation(EventDetailFinalizeActivity.this.getBaseContext(), R.anim.slide_in_right);
                    animation.setStartOffset(0);
                    animation.setAnimationListener(new Animation.AnimationListener() {

                        public void onAnimationStart(Animation animation) {
                            mLoadMoreIv.setVisibility(View.VISIBLE);
                        }

                        public void onAnimationRepeat(Animation animation) {
                        }

                        public void onAnimationEnd(Animation animation) {

                        }
                    });
                    animation.setDuration(500);
                    mLoadMoreIv.startAnimation(animation);

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    Utility.showLog("onPageScrollStateChanged" + state);
                }
            });
        }
    }

    /**
     * Binds one comment row. By default the comment content shows and the option buttons are
     * hidden, and setComment flips both for its footer row.
     */
    private class CommentViewHolder {
        private RelativeLayout mLayoutCommentRl;
        private LinearLayout mLayoutCommentOptionLl;
        private CirculerImageView mProfileIv;
        private RelativeLayout mLayoutCommentInfoRl;
        private TextView mCommentNameTv;
        private TextView mCommentPostTv;
        private TextView mCommentTimeTv;
        private Button mCommentViewAllBtn;
        private Button mCommentPostBtn;

        /**
         * The name, text and time fields reuse ids from other layouts: notif_message_tv,
         * map_location2_tv and notif_type_iv.
         */
        CommentViewHolder(View view, View.OnClickListener listener) {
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
            mCommentViewAllBtn.setOnClickListener(listener);
            mLayoutCommentInfoRl.setOnClickListener(listener);
        }
    }

    /**
     * Binds one tile of the friend strip: photo, name, the detail block and the "load all" image,
     * which setItemOnScroll hides and setFriendList shows on the extra tile.
     */
    private class EventFriendViewViewHolder {
        private ImageView mLoadAllFriend;
        private TextView mEventFriendNameTv;
        private CirculerImageView mEventImage;
        private LinearLayout mLayoutFrndDetailLl;


        /**
         * The name and "load all" views get the Activity listener. setFriendList sets separate
         * listeners on the row itself and on the extra tile.
         */
        EventFriendViewViewHolder(View view, View.OnClickListener listener) {
            mLoadAllFriend = (ImageView) view.findViewById(R.id.loadAllImage_Iv);
            mEventFriendNameTv = (TextView) view.findViewById(R.id.event_friend_name_tv);
            mEventImage = (CirculerImageView) view.findViewById(R.id.refreshableImage_Iv);
            mLayoutFrndDetailLl = (LinearLayout) view.findViewById(R.id.layout_frnd_detail_ll);
            mEventFriendNameTv.setOnClickListener(listener);
            mLoadAllFriend.setOnClickListener(listener);
        }
    }

}
