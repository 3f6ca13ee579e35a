/*
 * Caches the views of one activity row for a RecyclerView adapter: a circular user image, title,
 * time, event name and location texts, and a horizontal scroll view beside an inner linear layout.
 * The constructor sets no listeners, so clicks are handled outside this holder.
 */
package com.veltalio.adapter.ActivityViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltalio.postaplan.R;
import com.veltalio.widget.CirculerImageView;

public class ActivityTypeSecondViewHolder extends RecyclerView.ViewHolder {
    public CirculerImageView mUserIv;
    public TextView mTitleTv, mTimeTv, mEventNameTv, mEventLocationTv;
    public HorizontalScrollView mFriendDetailHsv;
    public LinearLayout mEventFriendViewLl, mContainerLl;


    /**
     * Each lookup is cast without a check, so a layout view of another type under one of these ids
     * makes the cast throw ClassCastException.
     */
    public ActivityTypeSecondViewHolder(View view) {
        super(view);
        mContainerLl = (LinearLayout) view.findViewById(R.id.container_ll);
        mUserIv = (CirculerImageView) view.findViewById(R.id.user_iv);
        mTitleTv = (TextView) view.findViewById(R.id.title_tv);
        mTimeTv = (TextView) view.findViewById(R.id.time_tv);
        mFriendDetailHsv = (HorizontalScrollView) view.findViewById(R.id.friend_detail_hsv);
        mEventFriendViewLl = (LinearLayout) view.findViewById(R.id.event_friend_view_ll);
        mEventNameTv = (TextView) view.findViewById(R.id.event_name_tv);
        mEventLocationTv = (TextView) view.findViewById(R.id.event_location_tv);
    }
}
