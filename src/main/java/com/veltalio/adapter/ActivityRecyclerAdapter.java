/*
 * Feeds a RecyclerView with activity-feed rows built from a list of EventActivityDao, choosing one
 * of four row kinds from each entry's ActivityTypeID (13 to 16). onCreateViewHolder inflates the
 * row for that kind. onBindViewHolder sends the holder to a helper that fills the headline,
 * timestamp and avatar. The helper then inflates one or more event or photo tiles into the row's
 * horizontal strip. Tile sizes are fractions of the screen width, which the constructor measures
 * once. Taps start event-detail, photo or profile activities, or report photo taps to the
 * OnActivityClickListener passed in.
 */
package com.veltalio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.veltalio.adapter.ActivityViewHolders.ActivityType14SubitemViewHolder;
import com.veltalio.adapter.ActivityViewHolders.ActivityType1SubitemViewHolder;
import com.veltalio.adapter.ActivityViewHolders.ActivityTypeSecondViewHolder;
import com.veltalio.adapter.ActivityViewHolders.ActivityTypeThreeViewHolder;
import com.veltalio.adapter.ActivityViewHolders.ActivityTypeZeroViewHolder;
import com.veltalio.listener.OnActivityClickListener;
import com.veltalio.model.EventActivityDao;
import com.veltalio.model.EventModel;
import com.veltalio.model.ImageUpload;
import com.veltalio.model.UserBean;
import com.veltalio.postaplan.EventDetailFinalizeActivity;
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

public class ActivityRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    /**
     * Must be an Activity: the constructor casts it to measure the screen, and the helpers cast it
     * again to get a LayoutInflater for tiles.
     */
    private Context mContext;
    /**
     * Static, so every instance of this adapter shares one list; calling setList on any instance
     * changes what all of them read.
     */
    private static ArrayList<EventActivityDao> mList;
    /**
     * Screen width in pixels, measured once at construction; every tile size below is a fraction
     * of it.
     */
    private int mScreenWidth;
    /**
     * Subtracted from the screen width before tile sizes are scaled; it is never reassigned in
     * this class, so it stays 0.
     */
    private int fixMargin = 0;
    private OnActivityClickListener onActivityClickListener;
    /**
     * Created on the thread that builds the adapter; setItemOnView14 posts the photo-strip binding
     * through it so that work runs after the current bind returns.
     */
    private Handler reload = new Handler();
    /**
     * Turned off while a finger is on a row's horizontal strip, so a sideways drag there is not
     * taken as a pull-to-refresh.
     */
    private SwipeRefreshLayout mSwipeRefreshWidget;

    public ActivityRecyclerAdapter(Context context, OnActivityClickListener groupCardClickListener,
                                   SwipeRefreshLayout mSwipeRefreshWidget) {
        mContext = context;
        int[] dimens = new int[2];
        // Fills dimens with the screen size; UIUtils.WIDTH picks which slot holds the width.
        DisplayUtil.probeScreenSize((Activity) context, dimens);
        mScreenWidth = dimens[UIUtils.WIDTH];
        onActivityClickListener = groupCardClickListener;
        this.mSwipeRefreshWidget = mSwipeRefreshWidget;
    }

    /**
     * Loads a URL into the view with a placeholder while loading, an error drawable on failure and
     * a fade-in. skipMemoryCache(true) bypasses Glide's memory cache, so each bind is served from
     * the disk cache or the network. DiskCacheStrategy.ALL keeps both the fetched data and the
     * decoded result on disk.
     */
    public void setImageUrlView(String str, ImageView imageView) {
        Glide.with(mContext)
                .load(str)
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.bg_placeholder_image)
                        .error(R.drawable.bg_placeholder_image_error))
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                .into(imageView);
    }

    /**
     * The shadow overlay is shown and an image loaded only when the event has at least one gallery
     * entry, and only the first entry is used. The click handler is attached in either case.
     * Status 1 opens the finalize screen; any other status opens the parallax detail screen,
     * passing the GUID and title in both cases.
     */
    private void setEventImage(final EventModel eventModel, ImageView imageView, ImageView mPlanShadow) {
        if (eventModel.galleryBean != null && eventModel.galleryBean.size() > 0) {
            mPlanShadow.setVisibility(View.VISIBLE);
            setImageUrlView(eventModel.galleryBean.get(0).getURL(), imageView);

        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventModel.mEventStatus != 1) {
                    mContext.startActivity(EventDetailParallaxActivity.getIntent(mContext)
                            .putExtra("eventDetailGuid", eventModel.eventGuid)
                            .putExtra("eventName", eventModel.eventTitle));
                } else {
                    mContext.startActivity(EventDetailFinalizeActivity.getIntent(mContext)
                            .putExtra("eventDetailGuid", eventModel.eventGuid)
                            .putExtra("eventName", eventModel.eventTitle));
                }
            }
        });
    }

    /**
     * Binds the avatar tap to the profile screen for the given user. The user is captured now, so
     * a recycled avatar keeps pointing at the user of its latest bind.
     */
    private void setClickOnProfileImage(CirculerImageView mUserIv, final UserBean userBean) {
        mUserIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCallMemberProfile(userBean);
            }
        });
    }

    /**
     * Opens ProfileActivity in friend-profile mode. The extra named "userBean" carries only the
     * user's GUID string, not the object.
     */
    private void setCallMemberProfile(final UserBean member) {
        Intent intent = ProfileActivity.getIntent(mContext);
        intent.putExtra("mComingFrom", AppConstant.SHOW_FRIEND_PROFILE);
        // Throws NullPointerException if member is null, because the GUID is read without a check.
        intent.putExtra("userBean", member.getUserGuid());
        mContext.startActivity(intent);
    }


    /**
     * Copies the incoming list, so later changes to the caller's list do not reach the adapter
     * until setList is called again. It then redraws every row.
     */
    public void setList(ArrayList<EventActivityDao> list) {
        mList = new ArrayList<EventActivityDao>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setList, counts as zero rows. This keeps the other
        // overrides from touching mList until data exists.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The superclass result is discarded; the id is the position, so ids are not stable when
        // rows move.
        super.getItemId(position);
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The ActivityTypeID is used directly as the view type; onCreateViewHolder and
        // onBindViewHolder handle only 13, 14, 15 and 16.
        return mList.get(position).ActivityTypeID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View mView;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Any view type other than 13–16 falls through and returns a null holder.
        switch (viewType) {
            case 13:
                mView = inflater.inflate(R.layout.item_type_zero, viewGroup, false);
                viewHolder = new ActivityTypeZeroViewHolder(mView);
                mView.setTag(viewHolder);
                break;
            case 14:
                mView = inflater.inflate(R.layout.item_type_second, viewGroup, false);
                viewHolder = new ActivityTypeSecondViewHolder(mView);
                mView.setTag(viewHolder);
                break;
            // Type 15 reuses the type 13 layout and holder; only the binding differs.
            case 15:
                mView = inflater.inflate(R.layout.item_type_zero, viewGroup, false);
                viewHolder = new ActivityTypeZeroViewHolder(mView);
                mView.setTag(viewHolder);
                break;
            // Type 16 reuses the type 13 layout with a different holder class, swapping in a
            // ticket icon. The icon is fitted with 12 px padding on each side.
            case 16:
                mView = inflater.inflate(R.layout.item_type_zero, viewGroup, false);
                viewHolder = new ActivityTypeThreeViewHolder(mView);
                ImageView iv = (ImageView) mView.findViewById(R.id.feed_type_iv);
                iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icn_mini_ticket_vector));
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setPadding(12, 12, 12, 12);
                mView.setTag(viewHolder);
                break;
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final EventActivityDao activityDao = mList.get(position);
        // Dispatches on the holder's own view type, which RecyclerView set from getItemViewType
        // for this position.
        switch (viewHolder.getItemViewType()) {
            case 13:
                ((ActivityTypeZeroViewHolder) viewHolder).mContainerRl.setTag(viewHolder);
                // The touch listener is installed after this helper, replacing the one
                // stopTouchEventOnScroll may have set. As a result, the strip scrolls and only the
                // refresh gesture is suspended.
                setItemOnView13((ActivityTypeZeroViewHolder) viewHolder, activityDao);
                ((ActivityTypeZeroViewHolder) viewHolder).mEventImageHzScroll.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        Utility.showLog(event.getAction() + "---" + v.getTranslationX() + ":" + v.getTranslationY());
                        // Any event other than UP or CANCEL (DOWN, MOVE and so on) disables
                        // pull-to-refresh, and lifting or cancelling the gesture restores it.
                        // Returning false leaves the event to the scroll view, so it still
                        // scrolls.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                mSwipeRefreshWidget.setEnabled(true);
                                break;
                            default:
                                mSwipeRefreshWidget.setEnabled(false);
                                break;
                        }
                        return false;
                    }
                });

                break;
            case 14:
                ((ActivityTypeSecondViewHolder) viewHolder).mContainerLl.setTag(viewHolder);
                setItemOnView14((ActivityTypeSecondViewHolder) viewHolder, activityDao, position);
                break;
            case 15:
                ((ActivityTypeZeroViewHolder) viewHolder).mContainerRl.setTag(viewHolder);
                ((ActivityTypeZeroViewHolder) viewHolder).mEventImageViewLl.removeAllViews();
                setItemOnTypeAddEventPerFriend((ActivityTypeZeroViewHolder) viewHolder, activityDao);
                ((ActivityTypeZeroViewHolder) viewHolder).mEventImageHzScroll.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        Utility.showLog(event.getAction() + "---" + v.getTranslationX() + ":" + v.getTranslationY());
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                mSwipeRefreshWidget.setEnabled(true);
                                break;
                            default:
                                mSwipeRefreshWidget.setEnabled(false);
                                break;
                        }
                        return false;
                    }
                });
                break;

            case 16:
                ((ActivityTypeThreeViewHolder) viewHolder).mContainerRl.setTag(viewHolder);
                setItemOnTypeAddTickets((ActivityTypeThreeViewHolder) viewHolder, activityDao);
                ((ActivityTypeThreeViewHolder) viewHolder).mEventImageHzScroll.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        Utility.showLog(event.getAction() + "---" + v.getTranslationX() + ":" + v.getTranslationY());
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                mSwipeRefreshWidget.setEnabled(true);
                                break;
                            default:
                                mSwipeRefreshWidget.setEnabled(false);
                                break;
                        }
                        return false;
                    }
                });
                break;
        }
    }


    private void setItemOnView13(final ActivityTypeZeroViewHolder activityTypeViewHolder,
                                 final EventActivityDao activityDao) {
        // Message type 1 shows every event in the entry as a tile; any other type shows the
        // single-event layout for the first event.
        switch (activityDao.ActivityMessageType) {
            case 1:
                setItemOnTypeAddEvent(activityTypeViewHolder, activityDao);
                break;
            default:
                // Cleared only when the entry has events. The per-friend helper reads the first
                // event either way, so an empty list fails there rather than here.
                if (activityDao.ActivityEventsList != null && activityDao.ActivityEventsList.size() > 0) {
                    activityTypeViewHolder.mEventImageViewLl.removeAllViews();
                }
                setItemOnTypeAddEventPerFriend(activityTypeViewHolder, activityDao);
                break;
        }

    }

    /**
     * Needs at least one user and one event in the entry, since index 0 of both lists is read
     * without a check. Only the first event becomes a tile.
     */
    private void setItemOnTypeAddEventPerFriend(final ActivityTypeZeroViewHolder activityTypeZeroViewHolder,
                                                final EventActivityDao eventActivityDao) {
        // Message type 3 uses a fixed "joined" label. Other types fill the format string with the
        // number of other users; for example, 4 users gives 3.
        if (eventActivityDao.ActivityMessageType == 3) {
            String labelWish = mContext.getString(R.string.user_joined_event_single);
            TextSpanUtil.generateSpannableText(getFirstname(eventActivityDao.ActivityUserList.get(0).getFirstName()),
                    labelWish, activityTypeZeroViewHolder.mTitleTv, mContext, eventActivityDao);
        } else {

            String msg = String.format(mContext.getResources()
                    .getString(R.string.user_joined_event), eventActivityDao.ActivityUserList.size() - 1);
            TextSpanUtil.generateSpannableTextWithNumber(getFirstname(eventActivityDao.ActivityUserList.get(0).getFirstName()),
                    msg, activityTypeZeroViewHolder.mTitleTv, mContext, eventActivityDao);
        }
        activityTypeZeroViewHolder.mTimeTv.setText(DateTimeUtils.getStringForCommentDate(eventActivityDao.ActivityCreateDate));
        View convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.activity_type0_subitem_view, null, false);
        // A wide banner tile. With a 1080 px screen and fixMargin 0, w = round(983.9988) = 984 and
        // h = round(263.9952) = 264.
        int w = (int) Math.round((mScreenWidth - fixMargin) * 0.91111);
        int h = (int) Math.round((mScreenWidth - fixMargin) * 0.24444);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        // This touch listener blocks the strip, but onBindViewHolder replaces it right after this
        // helper returns.
        stopTouchEventOnScroll(activityTypeZeroViewHolder.mEventImageHzScroll);
        convertView.setLayoutParams(params);
        final ActivityType1SubitemViewHolder viewHolder = new ActivityType1SubitemViewHolder(convertView, this);
        // The title and the image open the same detail screen; the title listener here and the
        // image listener in setEventImage make the same status check.
        viewHolder.mTitleTv.setText(eventActivityDao.ActivityEventsList.get(0).eventTitle);
        viewHolder.mTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventActivityDao.ActivityEventsList.get(0).mEventStatus != 1) {
                    mContext.startActivity(EventDetailParallaxActivity.getIntent(mContext)
                            .putExtra("eventDetailGuid", eventActivityDao.ActivityEventsList.get(0).eventGuid)
                            .putExtra("eventName", eventActivityDao.ActivityEventsList.get(0).eventTitle));
                } else {
                    mContext.startActivity(EventDetailFinalizeActivity.getIntent(mContext)
                            .putExtra("eventDetailGuid", eventActivityDao.ActivityEventsList.get(0).eventGuid)
                            .putExtra("eventName", eventActivityDao.ActivityEventsList.get(0).eventTitle));
                }
            }
        });
        setEventImage(eventActivityDao.ActivityEventsList.get(0), viewHolder.mActivityIv, viewHolder.mPlanShadow);

        activityTypeZeroViewHolder.mEventImageViewLl.addView(convertView);
        setImageUrlView(eventActivityDao.ActivityUserList.get(0).getImageThumb(), activityTypeZeroViewHolder.mUserIv);
        setClickOnProfileImage(activityTypeZeroViewHolder.mUserIv, eventActivityDao.ActivityUserList.get(0));
    }

    /**
     * Same steps as the per-friend helper but for the ticket row. It clears the strip itself
     * before adding its single tile, so callers need not.
     */
    private void setItemOnTypeAddTickets(final ActivityTypeThreeViewHolder activityTypeThreeViewHolder,
                                         final EventActivityDao eventActivityDao) {
        // Message type 3 shows the plain "Joined" label. Other types pass the ticket string
        // unformatted, so no count is inserted here.
        if (eventActivityDao.ActivityMessageType == 3) {
            String labelWish = mContext.getString(R.string.Joined);
            TextSpanUtil.generateSpannableText(getFirstname(eventActivityDao.ActivityUserList.get(0).getFirstName()),
                    labelWish, activityTypeThreeViewHolder.mTitleTv, mContext, eventActivityDao);
        } else {

            String msg = mContext.getResources()
                    .getString(R.string.user_tickets_event);
            TextSpanUtil.generateSpannableTextWithNumber(getFirstname(eventActivityDao.ActivityUserList.get(0).getFirstName()),
                    msg, activityTypeThreeViewHolder.mTitleTv, mContext, eventActivityDao);
        }
        activityTypeThreeViewHolder.mTimeTv.setText(DateTimeUtils.getStringForCommentDate(eventActivityDao.ActivityCreateDate));
        View convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.activity_type0_subitem_view, null, false);
        int w = (int) Math.round((mScreenWidth - fixMargin) * 0.91111);
        int h = (int) Math.round((mScreenWidth - fixMargin) * 0.24444);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        stopTouchEventOnScroll(activityTypeThreeViewHolder.mEventImageHzScroll);
        convertView.setLayoutParams(params);
        final ActivityType1SubitemViewHolder viewHolder = new ActivityType1SubitemViewHolder(convertView, this);
        viewHolder.mTitleTv.setText(eventActivityDao.ActivityEventsList.get(0).eventTitle);
        viewHolder.mTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventActivityDao.ActivityEventsList.get(0).mEventStatus != 1) {
                    mContext.startActivity(EventDetailParallaxActivity.getIntent(mContext)
                            .putExtra("eventDetailGuid", eventActivityDao.ActivityEventsList.get(0).eventGuid)
                            .putExtra("eventName", eventActivityDao.ActivityEventsList.get(0).eventTitle));
                } else {
                    mContext.startActivity(EventDetailFinalizeActivity.getIntent(mContext)
                            .putExtra("eventDetailGuid", eventActivityDao.ActivityEventsList.get(0).eventGuid)
                            .putExtra("eventName", eventActivityDao.ActivityEventsList.get(0).eventTitle));
                }
            }
        });
        setEventImage(eventActivityDao.ActivityEventsList.get(0), viewHolder.mActivityIv, viewHolder.mPlanShadow);
        activityTypeThreeViewHolder.mEventImageViewLl.removeAllViews();
        activityTypeThreeViewHolder.mEventImageViewLl.addView(convertView);
        setImageUrlView(eventActivityDao.ActivityUserList.get(0).getImageThumb(), activityTypeThreeViewHolder.mUserIv);
        setClickOnProfileImage(activityTypeThreeViewHolder.mUserIv, eventActivityDao.ActivityUserList.get(0));
    }

    /**
     * Returns the text before the first space; for example, "Mary Ann Lee" gives "Mary". A null
     * name throws here. A leading space gives an empty first part: " Ann" gives "". A name made
     * only of spaces splits into an empty array, and the catch returns it unchanged.
     */
    private String getFirstname(String firstName) {
        if (firstName.contains(" ")) {
            try {
                return firstName.split(" ")[0];
            } catch (Exception e) {
                return firstName;
            }
        }
        return firstName;
    }

    /**
     * Requires ActivityEventsList to be non-null, since its size is read first. Also needs at
     * least one user, because index 0 of ActivityUserList is read without a check.
     */
    private void setItemOnTypeAddEvent(final ActivityTypeZeroViewHolder activityTypeZeroViewHolder, final EventActivityDao eventActivityDao) {
        // With one event, the headline is the server message with the user's full first name
        // removed everywhere and trimmed; "Ann added a wish" for Ann becomes "added a wish". With
        // several events, the headline is built from the count instead.
        if (eventActivityDao.ActivityEventsList.size() == 1) {
            TextSpanUtil.generateSpannableText(getFirstname(eventActivityDao.ActivityUserList.get(0).getFirstName()),
                    eventActivityDao.ActivityMessage.replace(eventActivityDao.ActivityUserList.get(0).getFirstName(), "").trim(),
                    activityTypeZeroViewHolder.mTitleTv, mContext, eventActivityDao);
        } else {
            TextSpanUtil.generateSpannableText(getFirstname(eventActivityDao.ActivityUserList.get(0).getFirstName()),
                    mContext.getString(R.string.have) + " " + eventActivityDao.ActivityEventsList.size() + " " + mContext.getString(R.string.new_wishes),
                    activityTypeZeroViewHolder.mTitleTv, mContext, eventActivityDao);
        }
        activityTypeZeroViewHolder.mTimeTv.setText(DateTimeUtils.getStringForCommentDate(eventActivityDao.ActivityCreateDate));
        // The cast throws ClassCastException if the list is any other List type.
        final ArrayList<EventModel> eventList = (ArrayList<EventModel>) eventActivityDao.ActivityEventsList;
        // Cleared before the loop so a recycled holder shows only this entry's tiles.
        activityTypeZeroViewHolder.mEventImageViewLl.removeAllViews();
        if (eventList != null && eventList.size() > 0) {
            for (int i = 0; i < eventList.size(); i++) {
                final EventModel eventModel = eventList.get(i);
                View convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.activity_type3_subitem_view, null, false);
                // Narrow tiles, about a third of the screen each; a 1080 px screen gives w = 360
                // and h = 264, with a 24 px right gap between tiles.
                int w = (int) Math.round((mScreenWidth - fixMargin) * 0.33333);
                int h = (int) Math.round((mScreenWidth - fixMargin) * 0.24444);
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
                params.setMargins(0, 0, 24, 0);
                convertView.setLayoutParams(params);
                final ActivityType1SubitemViewHolder viewHolder = new ActivityType1SubitemViewHolder(convertView, this);
                setEventImage(eventModel, viewHolder.mActivityIv, viewHolder.mPlanShadow);
                viewHolder.mTitleTv.setText(eventModel.eventTitle);
                viewHolder.mTitleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (eventModel.mEventStatus != 1) {
                            mContext.startActivity(EventDetailParallaxActivity.getIntent(mContext)
                                    .putExtra("eventDetailGuid", eventModel.eventGuid)
                                    .putExtra("eventName", eventModel.eventTitle));
                        } else {
                            mContext.startActivity(EventDetailFinalizeActivity.getIntent(mContext)
                                    .putExtra("eventDetailGuid", eventModel.eventGuid)
                                    .putExtra("eventName", eventModel.eventTitle));
                        }
                    }
                });
                activityTypeZeroViewHolder.mEventImageViewLl.addView(convertView);
            }
        }

        setImageUrlView(eventActivityDao.ActivityUserList.get(0).getImageThumb(), activityTypeZeroViewHolder.mUserIv);
        setClickOnProfileImage(activityTypeZeroViewHolder.mUserIv, eventActivityDao.ActivityUserList.get(0));
    }

    private void setItemOnView14(final ActivityTypeSecondViewHolder activityTypeSecondViewHolder,
                                 final EventActivityDao activityDao, final int mPosition) {
        // The upload list must be non-null here, because its size is read before any null check.
        int listSize = activityDao.ActivityUploadsList.size();
        // One thumbnail slot is about 0.178 of the width; a 1080 px screen gives 192 × 192. With
        // more than one upload the width doubles, and 24 px is added for the gap, so 408 px for
        // two or more.
        int width = (int) Math.round(mScreenWidth * 0.17777);
        int height = (int) Math.round(mScreenWidth * 0.1777);
        width = width * (listSize > 1 ? 2 : 1);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width + 24, height);
        activityTypeSecondViewHolder.mFriendDetailHsv.setLayoutParams(params);
        // The photo strip is bound after this method returns, not inline. The runnable keeps this
        // holder and entry, so if the holder is rebound before it runs, each posted binding still
        // executes in the order posted.
        reload.post(new Runnable() {
            @Override
            public void run() {
                setItemOnTypeUploadPhotos(activityTypeSecondViewHolder, activityDao, mPosition);
            }
        });
        activityTypeSecondViewHolder.mEventNameTv.setText(activityDao.ActivityEventsList.get(0).eventTitle);
        activityTypeSecondViewHolder.mEventNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same status rule as the event tiles: 1 goes to the finalize screen, anything
                // else to the parallax detail screen.
                if (activityDao.ActivityEventsList.get(0).mEventStatus != 1) {
                    mContext.startActivity(EventDetailParallaxActivity.getIntent(mContext)
                            .putExtra("eventDetailGuid", activityDao.ActivityEventsList.get(0).eventGuid)
                            .putExtra("eventName", activityDao.ActivityEventsList.get(0).eventTitle));
                } else {
                    mContext.startActivity(EventDetailFinalizeActivity.getIntent(mContext)
                            .putExtra("eventDetailGuid", activityDao.ActivityEventsList.get(0).eventGuid)
                            .putExtra("eventName", activityDao.ActivityEventsList.get(0).eventTitle));
                }
            }
        });
        // Venue comes from the first event only; the entry must have at least one event, or the
        // indexing above throws.
        activityTypeSecondViewHolder.mEventLocationTv.setText(activityDao.ActivityEventsList.get(0).eventVenue);
    }

    @SuppressLint("SetTextI18n")
    private void setItemOnTypeUploadPhotos(final ActivityTypeSecondViewHolder activityTypeSecondViewHolder,
                                           final EventActivityDao eventActivityDao, final int mPosition) {
        TextSpanUtil.generateSpannableText(getFirstname(eventActivityDao.ActivityUserList.get(0).getFirstName()),
                eventActivityDao.ActivityMessage.replace(eventActivityDao.ActivityUserList.get(0).getFirstName(), "").trim(),
                activityTypeSecondViewHolder.mTitleTv, mContext, eventActivityDao);
        activityTypeSecondViewHolder.mTimeTv.setText(DateTimeUtils.getStringForCommentDate(eventActivityDao.ActivityCreateDate));
        final ArrayList<ImageUpload> imageUploadList = eventActivityDao.ActivityUploadsList;
        // Cleared first because this can run for a recycled holder that already holds thumbnails.
        activityTypeSecondViewHolder.mEventFriendViewLl.removeAllViews();
        if (imageUploadList != null && imageUploadList.size() > 0) {
            int count;
            // At most two thumbnails are built, matching the width that setItemOnView14 gave the
            // scroll view.
            if (imageUploadList.size() == 1)
                count = 1;
            else
                count = 2;
            for (int i = 0; i < count; i++) {
                final ImageUpload imageUpload = imageUploadList.get(i);
                View convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.activity_type1_subitem_view, null, false);
                int w = (int) Math.round((mScreenWidth) * 0.1777);
                int h = (int) Math.round((mScreenWidth) * 0.1777);
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
                params.setMargins(0, 0, 24, 0);
                convertView.setLayoutParams(params);
                final ActivityType14SubitemViewHolder viewHolder = new ActivityType14SubitemViewHolder(convertView, this);
                // The overlay is hidden by default and shown only on the second thumbnail when
                // there are more than two uploads.
                viewHolder.mOverLay.setVisibility(View.GONE);
                if (i == 0) {
                    setImageUrlView(imageUpload.MediaName, viewHolder.mActivityIv);
                    // The first thumbnail always reports its tap, with index 0, to the outer
                    // listener.
                    setAdPhotOClickListener(viewHolder.mActivityIv, eventActivityDao, i, mPosition);
                } else {
                    setImageUrlView(imageUpload.MediaName, viewHolder.mActivityIv);
                    // With three or more uploads, the second thumbnail becomes a "+N" badge with N
                    // = size − 1; five uploads show "+4". Tapping it opens the event's full photo
                    // screen instead of reporting to the listener.
                    if (imageUploadList.size() > 2) {
                        viewHolder.mOverLay.setVisibility(View.VISIBLE);
                        viewHolder.mImageCountTv.setText("+" + (imageUploadList.size() - 1));
                        viewHolder.mActivityIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mContext.startActivity(PhotoActivity.getIntent(mContext)
                                        .putExtra("mComingFrom", AppConstant.VIEW_EVENT_IMAGE)
                                        .putExtra("eventGuid", eventActivityDao.ActivityEventsList.get(0).eventGuid)
                                        .putExtra("eventName", eventActivityDao.ActivityEventsList.get(0).eventTitle));
                            }
                        });
                    } else {
                        // With exactly two uploads, the second thumbnail reports its tap with
                        // index 1.
                        setAdPhotOClickListener(viewHolder.mActivityIv, eventActivityDao, i, mPosition);
                    }
                }
                activityTypeSecondViewHolder.mEventFriendViewLl.addView(convertView);
            }
        }

        // Only the avatar image is set here; unlike the other rows, no profile click is attached
        // to it.
        setImageUrlView(eventActivityDao.ActivityUserList.get(0).getImageThumb(), activityTypeSecondViewHolder.mUserIv);
    }

    /**
     * Forwards the entry, the thumbnail index within the strip and the adapter position captured
     * at bind time. Because the position is captured then, it can be out of date if rows shift
     * before the tap.
     */
    private void setAdPhotOClickListener(ImageView mActivityIv, final EventActivityDao eventActivityDao, final int i, final int mPosition) {
        mActivityIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onActivityClickListener.OnActivityClickListener(eventActivityDao, i, mPosition);
            }
        });
    }

    /**
     * Returning true consumes every touch, so the scroll view's own handling never runs while this
     * listener is set.
     */
    private void stopTouchEventOnScroll(HorizontalScrollView mEventImageHzScroll) {
        mEventImageHzScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Sub-item holders receive this adapter as their click listener; this override has an empty
     * body, so clicks routed to it do nothing.
     */
    @Override
    public void onClick(View view) {

    }

}
