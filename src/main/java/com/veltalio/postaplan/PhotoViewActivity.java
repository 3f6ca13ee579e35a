/*
 * Shows a full-screen, swipeable pager of the images in the static eventImageList, starting at the
 * "position" extra, with a header showing the one-based index and count and a bottom panel
 * describing the current image. The header's right button opens a popup. Owned images get share,
 * delete and save options; other images get a report option. PopupOptionClickListener routes each
 * option. Delete and report each build an EventService and send an asynchronous request. A
 * successful delete removes the image from the shared list and moves the pager; a successful
 * report flags the image and sets result 150 with its media GUID. The current image (imageDao) and
 * the current popup (popupWindow) are fields shared by the page listener, the popup actions and
 * the request callbacks.
 */
package com.veltalio.postaplan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltalio.adapter.PopupAdapter;
import com.veltalio.adapter.ViewPagerAdapter;
import com.veltalio.endpoints.EndpointCatalog;
import com.veltalio.endpoints.EventService;
import com.veltalio.handler.HeaderLayout;
import com.veltalio.httpClient.ApiConfig;
import com.veltalio.httpClient.Builder;
import com.veltalio.httpClient.parser.BaseParser;
import com.veltalio.main.BaseActivity;
import com.veltalio.model.EventModel;
import com.veltalio.model.ImageDao;
import com.veltalio.model.ImageUpload;
import com.veltalio.model.LocationDao;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utility.DialogUtil;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utility.WordUtil;
import com.veltalio.utils.UIUtils;
import com.veltalio.widget.CirculerImageView;

import java.io.IOException;
import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class PhotoViewActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Shared with whichever screen starts this one. It must be filled before launch, since
     * onCreate indexes it at once. Deletions and abuse flags made here act on this same list
     * object.
     */
    public static ArrayList<ImageDao> eventImageList;
    private Context mContext;
    private PhotoViewViewHolder photoViewViewHolder;
    /**
     * Set from the "event" extra. It chooses what the bottom panel shows, where a tap on that
     * panel leads, and which event GUID a delete sends.
     */
    private boolean isComingFromEvent = false;
    private int position;
    private HeaderLayout mHeaderLayout;
    /**
     * The image on the current page. onPageScrolled replaces it as the pager moves, and the popup
     * actions and request callbacks read it.
     */
    private ImageDao imageDao;
    private int mScreenWidth;
    private ListView listViewOptions;
    /**
     * Holds the popup built most recently. The option listener and the delete methods dismiss
     * whatever this refers to at the time of the tap.
     */
    private PopupWindow popupWindow;
    /**
     * Event GUID from the "eventGuid" extra, sent with deletes made in event mode.
     */
    private String eventGuid;

    /**
     * Returns a plain launch intent. Callers add the "event", "eventGuid" and "position" extras
     * that onCreate reads, and must fill eventImageList first.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, PhotoViewActivity.class);
    }

    /**
     * mContext is set before the screen size is probed, because the probe casts it to Activity.
     * The width must exist before the view holder is built, since the pager is sized from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        mContext = this;
        getScreenWidthandHeight();
        isComingFromEvent = getIntent().getBooleanExtra("event", false);
        mHeaderLayout = new HeaderLayout(findViewById(R.id.header));
        mHeaderLayout.setBackGroundColor(getResources().getColor(R.color.Black));
        mHeaderLayout.setHeaderWithRightHasIcon(R.drawable.icon_back, 0, R.drawable.icon_menu_dot);
        mHeaderLayout.setListener(this, this, this);
        photoViewViewHolder = new PhotoViewViewHolder(findViewById(R.id.container_rl), this);
        Intent intent = getIntent();
        eventGuid = getIntent().getStringExtra("eventGuid");
        position = intent.getIntExtra("position", 0);
        photoViewViewHolder.pagerAdapter.setItemPictureList(eventImageList);
        photoViewViewHolder.mImageSlideVp.setOnPageChangeListener(this);
        // The position extra must be a valid index of eventImageList, because the next line
        // fetches it directly. The title shows it one-based: position 2 of 5 images gives "3/5".
        photoViewViewHolder.mImageSlideVp.setCurrentItem(position, true);
        imageDao = eventImageList.get(position);
        mHeaderLayout.setTitleText((position + 1) + "/" + eventImageList.size());
        setDataOnBottomView(imageDao);
        listViewOptions = new ListView(this);
        PopupAdapter popupAdapter = new PopupAdapter(mContext);
        listViewOptions.setAdapter(popupAdapter);
        // Pre-builds the share/delete popup for owned images outside event mode. onClick builds a
        // new popup on each menu tap and replaces this one.
        if (!isComingFromEvent && imageDao.isOwner) {
            popupWindow = popupWindowSharenDelete(R.string.share, R.string.delete);
        }
    }

    /**
     * Offsets are fractions of the screen width, measured from the top-right corner. On a
     * 1080-pixel-wide screen, x rounds from 9.99999 to 10 and y from 99.99999 to 100 pixels.
     */
    @SuppressLint("RtlHardcoded")
    private void ShowPopupWindow(View v, PopupWindow popupWindow) {
        int x = (int) Math.round(mScreenWidth * 0.00925925);
        int y = (int) Math.round(mScreenWidth * 0.09259259);
        popupWindow.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, x, y);
    }

    /**
     * The back button finishes the screen. The menu button rebuilds the popup on every tap from
     * the current image's owner flag, so the options follow paging.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_ib:
                finish();
                break;
            case R.id.right_ib:
                if (isComingFromEvent) {
                    if (imageDao.isOwner) {
                        popupWindow = popupWindowSharenDelete(R.string.share, R.string.delete);
                        ShowPopupWindow(v, popupWindow);
                    } else {
                        popupWindow = popupViewWindowReport();
                        ShowPopupWindow(v, popupWindow);
                    }

                } else {
                    if (imageDao.isOwner) {
                        popupWindow = popupWindowSharenDelete(R.string.share, R.string.delete);
                        ShowPopupWindow(v, popupWindow);
                    } else {
                        popupWindow = popupViewWindowReport();
                        ShowPopupWindow(v, popupWindow);
                    }
                }
                break;

            // In event mode, tapping the bottom panel opens the profile screen with the uploader's
            // UserGuid. Otherwise it opens the image's event in a detail screen chosen by the
            // event's status.
            case R.id.layout_event_rl:
                if (isComingFromEvent) {
                    switch (1) {
                        case 1:
                            Intent intent = ProfileActivity.getIntent(mContext);
                            intent.putExtra("mComingFrom", AppConstant.SHOW_FRIEND_PROFILE);
                            intent.putExtra("userBean", imageDao.UserGuid);
                            startActivityForResultWithAnim(intent, AppConstant.RES_CODE_SHOW_PROFILE);
                            break;
                        case 2:
                            Intent intent1 = ProfileActivity.getIntent(mContext);
                            intent1.putExtra("mComingFrom", AppConstant.SHOW_PENDING_REQUEST_PROFILE);
                            intent1.putExtra("userBean", imageDao.UserGuid);
                            startActivityForResultWithAnim(intent1, AppConstant.RES_CODE_SHOW_PROFILE);
                            break;
                        case 3:
                            Intent intent2 = ProfileActivity.getIntent(mContext);
                            intent2.putExtra("mComingFrom", AppConstant.SHOW_REQUEST_PROFILE);
                            intent2.putExtra("userBean", imageDao.UserGuid);
                            startActivityForResultWithAnim(intent2, AppConstant.RES_CODE_SHOW_PROFILE);
                            break;
                        case 4:
                            Intent intent3 = ProfileActivity.getIntent(mContext);
                            intent3.putExtra("mComingFrom", AppConstant.SHOW_OTHER_VISITOR_PROFILE);
                            intent3.putExtra("userBean", imageDao.UserGuid);
                            startActivityForResultWithAnim(intent3, AppConstant.RES_CODE_SHOW_PROFILE);
                            break;

                        default:
                            Intent intent4 = ProfileActivity.getIntent(mContext);
                            intent4.putExtra("mComingFrom", AppConstant.SHOW_PERSONAL_PROFILE);
                            intent4.putExtra("userBean", imageDao.UserGuid);
                            startActivityForResultWithAnim(intent4, AppConstant.RES_CODE_SHOW_PROFILE);
                            break;
                    }
                } else {
                    EventModel eventModel = imageDao.eventModel;
                    // Status 0 opens the parallax detail screen, 1 the finalize screen, and 2 the
                    // parallax screen with eventPast set. Any other status starts nothing.
                    switch (eventModel.mEventStatus) {

                        case 0:
                            startActivityForResult(EventDetailParallaxActivity.getIntent(mContext).putExtra("eventDetailGuid", eventModel.eventGuid).putExtra("eventName", eventModel.eventTitle), AppConstant.VIEW_EVENT_DETAIL);
                            break;
                        case 1:
                            startActivityForResult(EventDetailFinalizeActivity.getIntent(mContext).putExtra("eventDetailGuid", eventModel.eventGuid).putExtra("eventName", eventModel.eventTitle), AppConstant.VIEW_EVENT_DETAIL);
                            break;
                        case 2:
                            startActivityForResult(EventDetailParallaxActivity.getIntent(mContext).putExtra("eventDetailGuid", eventModel.eventGuid).putExtra("eventPast", true).putExtra("eventName", eventModel.eventTitle), AppConstant.VIEW_EVENT_DETAIL);
                            break;
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * The option text is report_abused once the image is flagged, otherwise report_photo. Sizes
     * are fractions of the screen width truncated to int: on a 1080-pixel screen the popup is 207
     * pixels high (from 207.99936) by 399 wide (from 399.9996). Besides returning the popup, this
     * also stores it in the popupWindow field.
     */
    public PopupWindow popupViewWindowReport() {
        String ReportText;
        if (imageDao.IsMediaAbused) {
            ReportText = this.mContext.getResources().getString(R.string.report_abused);
        } else {
            ReportText = this.mContext.getResources().getString(R.string.report_photo);
        }
        LayoutInflater inflater = (LayoutInflater) getBaseContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.new_report_popup_window, null);
        int MY_SCREEN_AVATAR_HEIGHT = (int) (mScreenWidth * 0.192592);
        int MY_SCREEN_AVATAR_WIDTH = (int) (mScreenWidth * 0.37037);

        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                MY_SCREEN_AVATAR_WIDTH, MY_SCREEN_AVATAR_HEIGHT);

        popupView.setLayoutParams(params);
        popupView.setPadding(9, 2, 9, 14);

        RelativeLayout.LayoutParams paramsTv = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsTv.addRule(RelativeLayout.CENTER_IN_PARENT);
        paramsTv.addRule(RelativeLayout.CENTER_VERTICAL);
        paramsTv.setMargins(8, 4, 8, 8);
        TextView optionTV = (TextView) popupView.findViewById(R.id.optionTv);
        optionTV.setLayoutParams(paramsTv);
        optionTV.setText(ReportText);
        PopupOptionClickListener optionClickListener = new PopupOptionClickListener();
        optionTV.setOnClickListener(optionClickListener);
        popupWindow = new PopupWindow(popupView);
        popupWindow.setWidth(MY_SCREEN_AVATAR_WIDTH);
        popupWindow.setHeight(MY_SCREEN_AVATAR_HEIGHT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        return popupWindow;
    }

    /**
     * Builds three options: the two given string resources on top and bottom, plus a fixed Save to
     * Device entry, all using the option listener. On a 1080-pixel screen the height truncates
     * from 527.9985 to 527. The popup is kept in a local and only returned; the caller stores it.
     */
    @SuppressLint("SetTextI18n")
    public PopupWindow popupWindowSharenDelete(int topText, int bottomtext) {
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.new_share_delete_popup_window, null);
        int MY_SCREEN_AVATAR_HEIGHT = (int) (mScreenWidth * 0.4888875);
        int MY_SCREEN_AVATAR_WIDTH = (int) (mScreenWidth * 0.3796296296296296);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                MY_SCREEN_AVATAR_WIDTH, MY_SCREEN_AVATAR_HEIGHT);
        popupView.setLayoutParams(params);
        TextView optiontopTV = (TextView) popupView.findViewById(R.id.optionTvtop);
        optiontopTV.setText(topText);
        PopupOptionClickListener optionClickListener = new PopupOptionClickListener();
        optiontopTV.setOnClickListener(optionClickListener);

        TextView optiondownTV = (TextView) popupView.findViewById(R.id.optionTvdown);
        optiondownTV.setText(bottomtext);
        PopupOptionClickListener optionClicknewListener = new PopupOptionClickListener();
        optiondownTV.setOnClickListener(optionClicknewListener);

        TextView optionSaveToDevice = (TextView) popupView.findViewById(R.id.optionTvsave);
        optionSaveToDevice.setText(getString(R.string.Save_to_Device));
        PopupOptionClickListener optionClickSaveToDevice = new PopupOptionClickListener();
        optionSaveToDevice.setOnClickListener(optionClickSaveToDevice);

        PopupWindow popupWindow = new PopupWindow(popupView);
        popupWindow.setWidth(MY_SCREEN_AVATAR_WIDTH);
        popupWindow.setHeight(MY_SCREEN_AVATAR_HEIGHT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        return popupWindow;
    }

    /**
     * One listener class serves both popup layouts and tells the options apart by view id. A 10 ms
     * fade gives tap feedback before the action runs.
     */
    private class PopupOptionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Animation fadeInAnimation = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in);
            fadeInAnimation.setDuration(10);
            view.startAnimation(fadeInAnimation);
            switch (view.getId()) {
                case R.id.optionTv:
                    // An image already flagged as abused sends no second report; the popup just
                    // closes.
                    if (!imageDao.IsMediaAbused) {
                        reportEventImageRequest(imageDao.imageUpload);
                    }
                    popupWindow.dismiss();
                    break;
                case R.id.optionTvtop:
                    popupWindow.dismiss();
                    // Sharing proceeds only when ShowDialogIfOffline returns true. Event mode
                    // shares through SharePhoto, own photos through ShareOwnerPhoto.
                    if (Utility.ShowDialogIfOffline(PhotoViewActivity.this)) {
                        if (isComingFromEvent) {
                            SharePhoto();
                        } else {
                            ShareOwnerPhoto();

                        }
                    }
                    break;
                case R.id.optionTvdown:
                    popupWindow.dismiss();
                    // Event mode deletes under the eventGuid extra; own-photos mode deletes under
                    // the GUID of the image's own event.
                    if (isComingFromEvent) {
                        DeletePhoto();
                    } else {
                        DeleteOwnerPhoto();

                    }

                    break;
                case R.id.optionTvsave:
                    popupWindow.dismiss();

                    break;
                default:
                    break;
            }
            popupWindow.dismiss();
        }
    }

    /**
     * Asks for confirmation first. The OK listener expects DialogUtil to have put the Dialog in
     * the clicked view's tag, dismisses it, and then sends the delete for the image shown at the
     * moment of the OK tap.
     */
    public void DeleteOwnerPhoto() {
        popupWindow.dismiss();
        DialogUtil.showOkCancelDialogBlack(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = (Dialog) v.getTag();
                dialog.dismiss();
                deleteEventImageRequest(imageDao.eventModel.eventGuid, imageDao.imageUpload);
            }
        });
    }

    /**
     * Same confirmation flow as DeleteOwnerPhoto, but the request carries the eventGuid from the
     * launch intent.
     */
    public void DeletePhoto() {
        popupWindow.dismiss();
        DialogUtil.showOkCancelDialogBlack(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = (Dialog) v.getTag();
                dialog.dismiss();
                deleteEventImageRequest(eventGuid, imageDao.imageUpload);
            }
        });
    }

    public void SharePhoto() {
        // The image's MediaName is what gets handed to shareImage.
        String url = imageDao.imageUpload.MediaName;
        if (url != null && url.length() > 1) {
            shareImage(url);
        } else {
            shareImage(url);
        }
    }

    /**
     * Own photos go to imageSend with their MediaName instead of shareImage.
     */
    public void ShareOwnerPhoto() {
        String url = imageDao.imageUpload.MediaName;
        imageSend(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On success, this removes the image that was shown when the request was sent, wherever it
     * sits in the list by the time the response arrives.
     */
    protected void deleteEventImageRequest(String guid, ImageUpload imageUpload) {
        EventService eventService = Builder.create().withApiConfig(new ApiConfig())
                .buildEventService();
        retrofit2.Call<ResponseBody> call = eventService.getDeleteMedia(EndpointCatalog.getDeleteMedia(this, guid, imageUpload));
        // Captured now because imageDao moves with paging while the request is in flight. The
        // callback looks this object up in the list rather than trusting whatever page is current
        // then.
        final ImageDao deletedImage = imageDao;
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                try {
                    // If reading the body fails, the user is told and nothing is parsed.
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    json = body != null ? body.string() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                    showRequestError(e);
                    return;
                }
                BaseParser baseParser = new BaseParser();
                if (baseParser.parse(json)) {
                    DialogUtil.showOkDialog(PhotoViewActivity.this.mContext, baseParser.getMessage());
                    // If the image has already left the list, indexOf gives -1, and
                    // removeViewFromAdapterVp then closes the screen with RESULT_OK.
                    removeViewFromAdapterVp(eventImageList.indexOf(deletedImage));
                } else {
                    DialogUtil.showOkDialog(PhotoViewActivity.this.mContext, baseParser.getMessage());
                }
            }

            // Network failures are shown to the user.
            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                showRequestError(t);
            }
        });

    }

    protected void reportEventImageRequest(ImageUpload imageUpload) {
        EventService eventService = Builder.create().withApiConfig(new ApiConfig())
                .buildEventService();
        retrofit2.Call<ResponseBody> call = eventService.getMarkMediaAsAbuse(EndpointCatalog.getMarkMediaAsAbuse(this, imageUpload));
        // Captured as in deletes, so the flag lands on the image that was reported, not on the one
        // on screen when the reply arrives.
        final ImageDao reportedImage = imageDao;
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                try {
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    json = body != null ? body.string() : null;
                } catch (IOException e) {
                    // Unlike the delete callback, a read failure here is only logged; json stays
                    // null and is still handed to the parser.
                    e.printStackTrace();
                }
                BaseParser baseParser = new BaseParser();
                if (baseParser.parse(json)) {
                    Intent i = new Intent();
                    i.putExtra("MEDIA", reportedImage.imageUpload.MediaGUID);
                    // Result code 150, with the media GUID under "MEDIA", tells the launching
                    // screen which image was flagged once this one closes.
                    setResult(150, i);
                    // With the flag set, reopening the menu on this image shows report_abused, and
                    // tapping that option sends no request.
                    reportedImage.IsMediaAbused = true;
                    int reportedIndex = eventImageList.indexOf(reportedImage);
                    if (reportedIndex >= 0) {
                        eventImageList.set(reportedIndex, reportedImage);
                    }
                    DialogUtil.showOkDialog(PhotoViewActivity.this.mContext, baseParser.getMessage());
                } else {
                    DialogUtil.showOkDialog(PhotoViewActivity.this.mContext, baseParser.getMessage());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                showRequestError(t);
            }
        });
    }

    /**
     * Shows the localized message, falling back to the throwable's toString when that is null, so
     * the dialog always gets some text.
     */
    private void showRequestError(Throwable t) {
        String message = t.getLocalizedMessage();
        DialogUtil.showOkDialog(mContext, message != null ? message : t.toString());
    }

    /**
     * Binds the layout's views once in onCreate. It reads the outer mScreenWidth and mContext, so
     * it must be built after the width probe.
     */
    private class PhotoViewViewHolder {
        private RelativeLayout mLayoitDetailRl;
        private ViewPager mImageSlideVp;
        private CirculerImageView mProfileIv;
        private RelativeLayout mLayoutEventRl;
        private TextView mEventTitleTv;
        private TextView mEventSubtitleTv;
        private TextView mEventTimeTv;
        private CircleIndicator mIndicator;
        ViewPagerAdapter pagerAdapter;

        PhotoViewViewHolder(View view, View.OnClickListener listener) {
            mImageSlideVp = (ViewPager) view.findViewById(R.id.image_slide_vp);
            // The pager is a square as wide as the screen, placed below simple_view.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    mScreenWidth, mScreenWidth);
            params.addRule(RelativeLayout.BELOW, R.id.simple_view);
            mImageSlideVp.setLayoutParams(params);
            mLayoitDetailRl = (RelativeLayout) view.findViewById(R.id.layoit_detail_rl);
            mProfileIv = (CirculerImageView) view.findViewById(R.id.profile_iv);
            mProfileIv.setSquareImage(true);
            mLayoutEventRl = (RelativeLayout) view.findViewById(R.id.layout_event_rl);
            mEventTitleTv = (TextView) view.findViewById(R.id.event_title_tv);
            mEventSubtitleTv = (TextView) view.findViewById(R.id.event_subtitle_tv);
            mEventTimeTv = (TextView) view.findViewById(R.id.event_time_tv);
            mIndicator = (CircleIndicator) view.findViewById(R.id.indicator);
            // All three views route to the activity's onClick, which acts only on layout_event_rl;
            // taps on the other two reach its default case.
            mLayoitDetailRl.setOnClickListener(listener);
            mProfileIv.setOnClickListener(listener);
            mLayoutEventRl.setOnClickListener(listener);
            pagerAdapter = new ViewPagerAdapter(mContext);
            mImageSlideVp.setAdapter(pagerAdapter);
            mIndicator.setViewPager(mImageSlideVp);
            // Registering the indicator as an observer keeps its dots in step when a delete calls
            // notifyDataSetChanged.
            pagerAdapter.registerDataSetObserver(mIndicator.getDataSetObserver());
        }

    }

    /**
     * probeScreenSize fills the two-slot array, and only the slot at UIUtils.WIDTH is kept.
     */
    private void getScreenWidthandHeight() {
        int[] wh = new int[2];
        DisplayUtil.probeScreenSize((Activity) mContext, wh);
        mScreenWidth = wh[UIUtils.WIDTH];
    }

    /**
     * Event mode shows the uploader's first name and location, plus a round avatar with the thumb
     * placeholder. Otherwise it shows the event's title and location with a square event picture.
     * Both branches format eventCreateDate with " h:mm aa", capitalize first letters, then
     * upper-case the whole string.
     */
    private void setDataOnBottomView(ImageDao imageDao) {
        if (isComingFromEvent) {
            photoViewViewHolder.mEventTitleTv.setText(imageDao.FirstName);
            photoViewViewHolder.mEventSubtitleTv.setText(checkNull(imageDao.locationBean));
            photoViewViewHolder.mProfileIv.setSquareImage(false);
            setImageUrlView(imageDao.Image, photoViewViewHolder.mProfileIv, mContext, R.drawable.thumb);
            photoViewViewHolder.mEventTimeTv.setText(WordUtil.toUCFirstSentence(DateTimeUtils.getStringFromServerDate
                    (imageDao.eventCreateDate, " h:mm aa")).toUpperCase());
        } else {
            photoViewViewHolder.mEventTitleTv.setText(imageDao.eventModel.eventTitle);
            photoViewViewHolder.mEventSubtitleTv.setText(checkNull(imageDao.eventModel.eventLocationDao));
            photoViewViewHolder.mProfileIv.setSquareImage(true);
            setEventImage(imageDao.eventModel, photoViewViewHolder.mProfileIv);
            photoViewViewHolder.mEventTimeTv.setText(WordUtil.toUCFirstSentence(DateTimeUtils.getStringFromServerDate
                    (imageDao.eventCreateDate, " h:mm aa")).toUpperCase());
        }

    }

    /**
     * Prefers the first uploaded event image; with a null or empty list it falls back to
     * eventCoverImagePath, with no placeholder (0).
     */
    private void setEventImage(EventModel eventModel, ImageView image) {
        if (eventModel.eventImageUpload != null && eventModel.eventImageUpload.size() > 0) {
            setImageUrlView(eventModel.eventImageUpload.get(0).MediaName, image, mContext, 0);
        } else {
            setImageUrlView(eventModel.eventCoverImagePath, image, mContext, 0);
        }
    }

    /**
     * Street number plus state wins when both are non-empty, else state plus country, else an
     * empty string. For example, street "A" and state "B" give "A, B". An empty street with state
     * "B" and country "C" gives "B, C". A null location gives "".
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

    private String checkNull(String string) {
        return string == null ? "" : string;
    }

    @Override
    public void onPageScrollStateChanged(int page) {

    }

    /**
     * Called on every scroll frame with the index of the first page being displayed. Title,
     * imageDao and bottom panel therefore follow the leftmost visible page during a swipe; page 0
     * of 5 shows "1/5".
     */
    @Override
    public void onPageScrolled(int page, float arg1, int arg2) {
        if (eventImageList.size() == 0) {
            mHeaderLayout.setTitleText((page + 1) + "/" + eventImageList.size());
        } else {
            mHeaderLayout.setTitleText((page + 1) + "/" + eventImageList.size());
            position = page;
            imageDao = eventImageList.get(page);
            position = page;
            setDataOnBottomView(imageDao);
        }
    }

    @Override
    public void onPageSelected(int page) {
    }

    /**
     * This moves the pager off the deleted page, removes the image and tells the adapter the data
     * changed; the pager stays on the neighbour, at its index after the removal. With five images,
     * deleting the current page 4 or 2 shows the old page 3, and deleting page 0 the old page 1.
     * If pos is not the current page, selection jumps to page 0. A one-item list or an
     * out-of-range pos closes the screen with RESULT_OK.
     */
    private void removeViewFromAdapterVp(int pos) {
        if (pos >= 0 && pos < eventImageList.size() && eventImageList.size() > 1) {
            int selectionPost = 0;
            int currentPage = photoViewViewHolder.mImageSlideVp.getCurrentItem();
            // Moving the pager before the removal keeps it off the page being removed.
            // selectionPost records the neighbour's index before the removal, or stays 0 when
            // another page is deleted.
            if (pos == currentPage) {
                if (pos == eventImageList.size() - 1) {
                    photoViewViewHolder.mImageSlideVp.setCurrentItem(pos - 1);
                    selectionPost = pos - 1;
                } else if (pos == 0) {
                    if (eventImageList.size() - 1 > 0) {
                        photoViewViewHolder.mImageSlideVp.setCurrentItem(1);
                        selectionPost = 1;
                    } else {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                } else {
                    photoViewViewHolder.mImageSlideVp.setCurrentItem(pos + 1);
                    selectionPost = pos + 1;
                }
            }
            eventImageList.remove(pos);
            // Removal shifts every later page down by one, so a neighbour on the right moves from
            // pos + 1 to pos: deleting page 2 turns target 3 into 2.
            if (selectionPost > pos) selectionPost--;
            // The adapter is told about the shorter list before the final setCurrentItem, so the
            // pager clamps and scrolls against the new count.
            photoViewViewHolder.pagerAdapter.notifyDataSetChanged();
            photoViewViewHolder.mImageSlideVp.setCurrentItem(selectionPost, true);
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }

    }
}
