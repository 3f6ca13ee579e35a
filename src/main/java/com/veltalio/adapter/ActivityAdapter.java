/*
 * Turns a list of activity-feed entries into ListView rows, choosing a layout by each entry's
 * ActivityTypeID: 13 and 15 use the "zero" row layout, 14 uses the "second" layout. getView
 * inflates a fresh row and view holder on every call and hands it to a setItemOn... method. That
 * method fills the title span, time, user thumbnail and a strip of inflated sub-item views for
 * events or uploaded photos. Images load through Glide via setImageUrlView. Taps open event
 * detail, profile or photo screens, or go to the OnActivityClickListener. seList must be called
 * before rows are drawn.
 */
package com.veltalio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.veltalio.listener.OnActivityClickListener;
import com.veltalio.main.BaseFragmentActivity;
import com.veltalio.model.EventActivityDao;
import com.veltalio.model.EventModel;
import com.veltalio.model.ImageUpload;
import com.veltalio.model.UserBean;
import com.veltalio.postaplan.EventDetailParallaxActivity;
import com.veltalio.postaplan.PhotoActivity;
import com.veltalio.postaplan.ProfileActivity;
import com.veltalio.postaplan.R;
import com.veltalio.utility.AppConstant;
import com.veltalio.utility.DateTimeUtils;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utility.TextSpanUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.UIUtils;
import com.veltalio.widget.CirculerImageView;

import java.util.ArrayList;

/**
 * Also registered as the click listener of every sub-item view holder, but its own onClick is
 * empty, so those taps only act once a specific listener replaces it.
 */
public class ActivityAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    /**
     * Static, so shared by every instance; each constructor call overwrites it with the inflater
     * from its own context.
     */
    private static LayoutInflater mLayoutInflater;
    /**
     * Static as well: calling seList on one adapter changes the list that every instance reads.
     */
    private static ArrayList<EventActivityDao> mList;
    /**
     * Screen width in pixels, measured once in the constructor; all sub-item sizes are fractions
     * of it.
     */
    private int mScreenWidth;
    /**
     * An empty anonymous subclass used only as a helper object for checkNull when filling the
     * event location in type 14 rows.
     */
    private BaseFragmentActivity activity;
    private OnActivityClickListener onActivityClickListener;
    /**
     * The context is cast to Activity both here and when sub-items are inflated, so it must be an
     * Activity.
     */
    public ActivityAdapter(Context context, OnActivityClickListener onActivityClickListener) {
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int[] screenSizeArray = new int[2];
        DisplayUtil.probeScreenSize((Activity) context, screenSizeArray);
        mScreenWidth = screenSizeArray[UIUtils.WIDTH];
        activity = new BaseFragmentActivity() {
        };
        this.onActivityClickListener = onActivityClickListener;
    }

    /**
     * Memory caching is skipped but results are disk cached, so a row that is rebuilt reloads its
     * images from disk. The placeholder shows while loading and the error drawable shows on
     * failure.
     */
    public void setImageUrlView(String url, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.bg_placeholder_image)
                .error(R.drawable.bg_placeholder_image_error);
        Glide.with(mContext)
                .load(url)
                .apply(requestOptions)
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                .into(imageView);
    }

    /**
     * Prefers the first uploaded event image and otherwise falls back to the cover path. The click
     * listener set here replaces the adapter-wide listener that the sub-item holder attached to
     * the same ImageView.
     */
    private void setEventImage(final EventModel eventModel, ImageView imageView) {
        if (eventModel.eventImageUpload != null && eventModel.eventImageUpload.size() > 0) {
            setImageUrlView(eventModel.eventImageUpload.get(0).MediaName, imageView);
        } else {
            setImageUrlView(eventModel.eventCoverImagePath, imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(EventDetailParallaxActivity.getIntent(mContext)
                        .putExtra("eventDetailGuid", eventModel.eventGuid)
                        .putExtra("eventName",eventModel.eventTitle));
            }
        });
    }


    private void setClickOnProfileImage(CirculerImageView mUserIv, final UserBean userBean) {
        mUserIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCallMemberProfile(userBean);
            }
        });
    }

    /**
     * Only the user's GUID is passed, under the key "userBean", along with a flag telling
     * ProfileActivity to show a friend's profile.
     */
    private void setCallMemberProfile(UserBean userBean) {
        Intent intent = ProfileActivity.getIntent(mContext);
        intent.putExtra("mComingFrom", AppConstant.SHOW_FRIEND_PROFILE);
        intent.putExtra("userBean", userBean.getUserGuid());
        mContext.startActivity(intent);
    }

    /**
     * Scales a width to a given aspect ratio with integer math, truncating. For example, 410 wide
     * at 264:360 gives 410*264/360 = 300.
     */
    private int getImageHeight(int imageactualwidth, int aspectHeightratio, int aspectWidthratio) {
        return (imageactualwidth * aspectHeightratio) / aspectWidthratio;
    }

    /**
     * Replaces the list reference without copying it and triggers a redraw. A null list gives a
     * count of zero.
     */
    public void seList(ArrayList<EventActivityDao> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public EventActivityDao getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The raw ActivityTypeID is returned as the view type, and getView switches on the same
        // value.
        return mList.get(position).ActivityTypeID;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        View itemView = contentView;
        int viewType = getItemViewType(position);
        Utility.showLog("" + viewType);
        final EventActivityDao activityDao = mList.get(position);
        switch (viewType) {
            // Type 13 depends on ActivityMessageType and is split further in setItemOnView13.
            case 13:
                View mViewZero = mLayoutInflater.inflate(R.layout.item_type_zero, null, true);
                ActivityTypeZeroViewHolder activityTypeZeroViewHolder = new ActivityTypeZeroViewHolder(mViewZero);
                mViewZero.setTag(activityTypeZeroViewHolder);
                itemView = mViewZero;
                setItemOnView13(activityTypeZeroViewHolder, activityDao);
                break;
            case 14:
                View mViewSecond = mLayoutInflater.inflate(R.layout.item_type_second, null, true);
                ActivityTypeSecondViewHolder activityTypeSecondViewHolder = new ActivityTypeSecondViewHolder(mViewSecond);
                mViewSecond.setTag(activityTypeSecondViewHolder);
                itemView = mViewSecond;
                setItemOnView14(activityTypeSecondViewHolder, activityDao, position);
                break;

            // Type 15 reuses the type 13 layout and always takes the per-friend path.
            case 15:
                View mThreeView = mLayoutInflater.inflate(R.layout.item_type_zero, null, true);
                ActivityTypeZeroViewHolder activityTypeThreeViewHolder = new ActivityTypeZeroViewHolder(mThreeView);
                mThreeView.setTag(activityTypeThreeViewHolder);
                itemView = mThreeView;
                setItemOnTypeAddEventPerFriend(activityTypeThreeViewHolder, activityDao);
                break;
        }
        return itemView;
    }

    /**
     * Message type 1 shows the strip of added events; every other message type uses the
     * single-event "joined" rendering.
     */
    private void setItemOnView13(ActivityTypeZeroViewHolder activityTypeZeroViewHolder, EventActivityDao activityDao) {
        switch (activityDao.ActivityMessageType) {
            case 1:
                setItemOnTypeAddEvent(activityTypeZeroViewHolder, activityDao);
                break;
            default:
                setItemOnTypeAddEventPerFriend(activityTypeZeroViewHolder, activityDao);
                break;
        }
    }


    /**
     * Assumes ActivityUserList and ActivityEventsList each have at least one entry, and only the
     * first event is shown. For message type 3 the title is the first user's name plus the
     * joined_event text. Otherwise the count of other users is formatted into user_joined_event,
     * so 4 users show 3.
     */
    private void setItemOnTypeAddEventPerFriend(ActivityTypeZeroViewHolder activityTypeZeroViewHolder, EventActivityDao eventActivityDao) {
        if (eventActivityDao.ActivityMessageType == 3) {
            TextSpanUtil.generateSpannableText(eventActivityDao.ActivityUserList.get(0).getFirstName(),
                    mContext.getString(R.string.joined_event), activityTypeZeroViewHolder.mTitleTv, mContext, eventActivityDao);
        } else {
            String msg = String.format(mContext.getResources().getString(R.string.user_joined_event), (eventActivityDao.ActivityUserList.size() - 1));
            TextSpanUtil.generateSpannableTextWithNumber(eventActivityDao.ActivityUserList.get(0).getFirstName(),
                    msg, activityTypeZeroViewHolder.mTitleTv, mContext, eventActivityDao);
        }
        activityTypeZeroViewHolder.mTimeTv.setText(DateTimeUtils.getStringForCommentDate(eventActivityDao.ActivityCreateDate));
        // The sub-item fills the screen width minus 32 pixels, with a height of 0.24444 of the
        // width. A 1080-pixel screen gives 1048 by 263.
        final View convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.activity_type0_subitem_view, null, false);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((mScreenWidth - 32), (int) (mScreenWidth * 0.24444));
        // The strip is locked against user scrolling because it holds a single full-width card.
        stopTouchEventOnScroll(activityTypeZeroViewHolder.mEventImageHzScroll);
        convertView.setLayoutParams(param);
        ActivityType1SubitemViewHolder activityTypeSubiTemViewHolder1 = new ActivityType1SubitemViewHolder(convertView, this);
        activityTypeSubiTemViewHolder1.mTitleTv.setText(eventActivityDao.ActivityEventsList.get(0).eventTitle);
        setEventImage(eventActivityDao.ActivityEventsList.get(0), activityTypeSubiTemViewHolder1.mActivityIv);
        activityTypeZeroViewHolder.mEventImageViewLl.addView(convertView);
        setImageUrlView(eventActivityDao.ActivityUserList.get(0).getImageThumb(), activityTypeZeroViewHolder.mUserIv);
        setClickOnProfileImage(activityTypeZeroViewHolder.mUserIv, eventActivityDao.ActivityUserList.get(0));
    }

    private void setItemOnTypeAddEvent(ActivityTypeZeroViewHolder activityTypeZeroViewHolder, final EventActivityDao eventActivityDao) {
        // With one event, the title is ActivityMessage with every occurrence of the user's first
        // name removed and trimmed, and the name is added back as the span's lead. With several
        // events it is built as the joined text, then the count, then the event text.
        if (eventActivityDao.ActivityEventsList.size() == 1) {
            TextSpanUtil.generateSpannableText(eventActivityDao.ActivityUserList.get(0).getFirstName(),
                    eventActivityDao.ActivityMessage.replace(eventActivityDao.ActivityUserList.get(0).getFirstName(), "").trim(), activityTypeZeroViewHolder.mTitleTv, mContext, eventActivityDao);
        }else {
            TextSpanUtil.generateSpannableText(eventActivityDao.ActivityUserList.get(0).getFirstName(),mContext.getString(R.string.joined)+eventActivityDao.ActivityEventsList.size()+mContext.getString(R.string.event), activityTypeZeroViewHolder.mTitleTv, mContext, eventActivityDao);
        }

        activityTypeZeroViewHolder.mTimeTv.setText(DateTimeUtils.getStringForCommentDate(eventActivityDao.ActivityCreateDate));
        ArrayList<EventModel> eventList = (ArrayList<EventModel>) eventActivityDao.ActivityEventsList;
        // Clears the container before one sub-item per event is added, so a row is never filled
        // twice.
        activityTypeZeroViewHolder.mEventImageViewLl.removeAllViews();
        if (eventList != null && eventList.size() > 0) {
            for (int i = 0; i < eventList.size(); i++) {
                final EventModel eventModel = eventList.get(i);
                final View convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.activity_type3_subitem_view, null, false);
                // Each event card is 38% of the screen width at a 360:264 aspect ratio. On a
                // 1080-pixel screen that is 410 by 300.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams((mScreenWidth * 38 / 100), getImageHeight(mScreenWidth * 38 / 100, 264, 360));
                convertView.setLayoutParams(param);
                ActivityType1SubitemViewHolder activityTypeSubiTemViewHolder1 = new ActivityType1SubitemViewHolder(convertView, this);
                setEventImage(eventModel, activityTypeSubiTemViewHolder1.mActivityIv);
                activityTypeSubiTemViewHolder1.mTitleTv.setText(eventModel.eventTitle);
                activityTypeZeroViewHolder.mEventImageViewLl.addView(convertView);
            }
        }
        setImageUrlView(eventActivityDao.ActivityUserList.get(0).getImageThumb(), activityTypeZeroViewHolder.mUserIv);
    }

    /**
     * The photo strip is one thumbnail wide (width/5.62) for a single upload and two wide
     * otherwise. On a 1080-pixel screen that is 192 or 384 pixels, matching the at most two
     * thumbnails added below. Assumes ActivityUploadsList is non-null and at least one event
     * exists.
     */
    private void setItemOnView14(ActivityTypeSecondViewHolder activityTypeSecondViewHolder, final EventActivityDao activityDao, int position) {
        int photoCount = activityDao.ActivityUploadsList.size();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) ((mScreenWidth / 5.62) * (photoCount > 1 ? 2 : 1)), (int) (mScreenWidth / 5.62));
        activityTypeSecondViewHolder.mFriendDetailHsv.setLayoutParams(layoutParams);
        setItemOnTypeUploadPhotos(activityTypeSecondViewHolder, activityDao, position);
        activityTypeSecondViewHolder.mEventNameTv.setText(activityDao.ActivityEventsList.get(0).eventTitle);
        activityTypeSecondViewHolder.mEventLocationTv.setText(activity.checkNull(activityDao.ActivityEventsList.get(0).eventLocationDao));
    }

    @SuppressLint("SetTextI18n")
    private void setItemOnTypeUploadPhotos(ActivityTypeSecondViewHolder activityTypeSecondViewHolder, final EventActivityDao eventActivityDao, final int adapterPosition) {
        // The title is built the same way as the single-event case: the user's name is stripped
        // from ActivityMessage and added back as the span's lead.
        TextSpanUtil.generateSpannableText(eventActivityDao.ActivityUserList.get(0).getFirstName(),
                eventActivityDao.ActivityMessage.replace(eventActivityDao.ActivityUserList.get(0).getFirstName(), "").trim(), activityTypeSecondViewHolder.mTitleTv, mContext, eventActivityDao);
        activityTypeSecondViewHolder.mTimeTv.setText(DateTimeUtils.getStringForCommentDate(eventActivityDao.ActivityCreateDate));
        ArrayList<ImageUpload> imageUploadList = eventActivityDao.ActivityUploadsList;
        activityTypeSecondViewHolder.mEventFriendViewLl.removeAllViews();
        if (imageUploadList != null && imageUploadList.size() > 0) {
            // At most two thumbnails are shown whatever the list size, and exactly one when there
            // is only one upload.
            int imageCount = 2;
            if (imageUploadList.size() == 1) {
                imageCount = 1;
            }
            for (int i = 0; i < imageCount; i++) {
                final ImageUpload imageUpload = imageUploadList.get(i);
                final View convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.activity_type1_subitem_view, null, false);
                // Each square thumbnail is width/5.62 pixels with a 5-pixel right margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (mScreenWidth / 5.62), (int) (mScreenWidth / 5.62));
                layoutParams.setMargins(0, 0, 5, 0);
                convertView.setLayoutParams(layoutParams);
                ActivityType14SubitemViewHolder activityType14SubitemViewHolder = new ActivityType14SubitemViewHolder(convertView, this);
                // The overlay is hidden by default and only shown for the second thumbnail when
                // more uploads are hidden.
                activityType14SubitemViewHolder.mOverLay.setVisibility(View.GONE);
                if (i == 0) {
                    setImageUrlView(imageUpload.MediaName, activityType14SubitemViewHolder.mActivityIv);
                    setAdPhotOClickListener(activityType14SubitemViewHolder.mActivityIv, eventActivityDao, i, adapterPosition);
                } else {
                    setImageUrlView(imageUpload.MediaName, activityType14SubitemViewHolder.mActivityIv);
                    // With more than two uploads, the second thumbnail shows "+" and the hidden
                    // count (5 uploads show "+3"). Tapping it opens the event's full photo list
                    // instead of reporting that photo.
                    if (imageUploadList.size() > 2) {
                        activityType14SubitemViewHolder.mOverLay.setVisibility(View.VISIBLE);
                        activityType14SubitemViewHolder.mImageCountTv.setText("+" + (imageUploadList.size() - 2));
                        activityType14SubitemViewHolder.mActivityIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mContext.startActivity(PhotoActivity.getIntent(mContext)
                                        .putExtra("mComingFrom", AppConstant.VIEW_EVENT_IMAGE)
                                        .putExtra("eventGuid",eventActivityDao.ActivityEventsList.get(0).eventGuid)
                                        .putExtra("eventName",eventActivityDao.ActivityEventsList.get(0).eventTitle));
                            }
                        });
                    } else {
                        setAdPhotOClickListener(activityType14SubitemViewHolder.mActivityIv, eventActivityDao, i, adapterPosition);
                    }
                }
                activityTypeSecondViewHolder.mEventFriendViewLl.addView(convertView);
            }
        }
        setImageUrlView(eventActivityDao.ActivityUserList.get(0).getImageThumb(), activityTypeSecondViewHolder.mUserIv);
    }

    /**
     * Reports the tapped photo's index within the entry (0 or 1) and the row's position in the
     * adapter to the outside listener.
     */
    private void setAdPhotOClickListener(ImageView mActivityIv, final EventActivityDao eventActivityDao, final int position, final int adapterPosition) {
        mActivityIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActivityClickListener.OnActivityClickListener(eventActivityDao, position, adapterPosition);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Holds views for the "zero" layout used by types 13 and 15. It is only stored as a tag, since
     * rows are always inflated fresh.
     */
    private class ActivityTypeZeroViewHolder {
        private CirculerImageView mUserIv;
        private TextView mTitleTv,mTimeTv;
        private HorizontalScrollView mEventImageHzScroll;
        private LinearLayout mEventImageViewLl;

        ActivityTypeZeroViewHolder(View mViewzero) {
            mUserIv = (CirculerImageView) mViewzero.findViewById(R.id.user_iv);
            mTitleTv = (TextView) mViewzero.findViewById(R.id.title_tv);
            mTimeTv = (TextView) mViewzero.findViewById(R.id.time_tv);
            mEventImageHzScroll = (HorizontalScrollView) mViewzero.findViewById(R.id.friend_detail_hsv);
            mEventImageViewLl = (LinearLayout) mViewzero.findViewById(R.id.event_friend_view_ll);
        }
    }

    /**
     * Holds views for the type 14 layout; mFriendDetailHsv is resized to fit the thumbnail count.
     */
    private class ActivityTypeSecondViewHolder {
        private CirculerImageView mUserIv;
        private TextView mTitleTv,mTimeTv;
        private HorizontalScrollView mFriendDetailHsv;
        private LinearLayout mEventFriendViewLl;
        private TextView mEventNameTv;
        private TextView mEventLocationTv;

        ActivityTypeSecondViewHolder(View mSecondView) {
            mUserIv = (CirculerImageView) mSecondView.findViewById(R.id.user_iv);
            mTitleTv = (TextView) mSecondView.findViewById(R.id.title_tv);
            mTimeTv = (TextView) mSecondView.findViewById(R.id.time_tv);
            mFriendDetailHsv = (HorizontalScrollView) mSecondView.findViewById(R.id.friend_detail_hsv);
            mEventFriendViewLl = (LinearLayout) mSecondView.findViewById(R.id.event_friend_view_ll);
            mEventNameTv = (TextView) mSecondView.findViewById(R.id.event_name_tv);
            mEventLocationTv = (TextView) mSecondView.findViewById(R.id.event_location_tv);
        }
    }

    /**
     * Holds views for a photo thumbnail. The parameter named mContext is the click listener
     * attached to the frame, the image and the title.
     */
    private class ActivityType14SubitemViewHolder {
        private RelativeLayout mFrameView;
        private ImageView mActivityIv;
        private ImageView mOverLay;
        private TextView mTitleTv;
        private TextView mImageCountTv;

        ActivityType14SubitemViewHolder(View convertView, View.OnClickListener mContext) {
            mFrameView = (RelativeLayout) convertView.findViewById(R.id.frame_view_fl);
            mActivityIv = (ImageView) convertView.findViewById(R.id.activity_iv);
            mOverLay = (ImageView) convertView.findViewById(R.id.overLay);
            mTitleTv = (TextView) convertView.findViewById(R.id.title_tv);
            mImageCountTv = (TextView) convertView.findViewById(R.id.image_count_tv);
            mFrameView.setOnClickListener(mContext);
            mActivityIv.setOnClickListener(mContext);
            mTitleTv.setOnClickListener(mContext);
        }
    }

    /**
     * Holds views for an event card. The given listener goes on the frame, the image and the
     * title, and setEventImage later replaces the image's listener.
     */
    private class ActivityType1SubitemViewHolder {
        private RelativeLayout mFrameView;
        private ImageView mActivityIv;
        private TextView mTitleTv;

        ActivityType1SubitemViewHolder(View convertView, View.OnClickListener listener) {
            mFrameView = (RelativeLayout) convertView.findViewById(R.id.frame_view_fl);
            mActivityIv = (ImageView) convertView.findViewById(R.id.activity_iv);
            mTitleTv = (TextView) convertView.findViewById(R.id.title_tv);
            mFrameView.setOnClickListener(listener);
            mActivityIv.setOnClickListener(listener);
            mTitleTv.setOnClickListener(listener);
        }
    }

    /**
     * Returning true consumes the touch events handed to the scroll view itself, so it never
     * handles drags or flings.
     */
    private void stopTouchEventOnScroll(HorizontalScrollView mEventImageHzScroll) {
        mEventImageHzScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
}
