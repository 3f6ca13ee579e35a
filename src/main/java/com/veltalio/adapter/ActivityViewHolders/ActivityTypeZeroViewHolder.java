/*
 * Caches the views of one activity row for a RecyclerView adapter. These are the user image, title
 * and time texts, a container, a horizontal scroll view and a linear layout. The constructor finds
 * each view once and logs each touch on the scroll view through Utility.showLog.
 */
package com.veltalio.adapter.ActivityViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltalio.postaplan.R;
import com.veltalio.utility.Utility;
import com.veltalio.widget.CirculerImageView;

public class ActivityTypeZeroViewHolder extends RecyclerView.ViewHolder {
    public CirculerImageView mUserIv;
    public TextView mTitleTv, mTimeTv;
    public RelativeLayout mContainerRl;
    public HorizontalScrollView mEventImageHzScroll;
    public LinearLayout mEventImageViewLl;


    public ActivityTypeZeroViewHolder(View view) {
        super(view);
        mContainerRl = (RelativeLayout) view.findViewById(R.id.container_rl);
        mUserIv = (CirculerImageView) view.findViewById(R.id.user_iv);
        mTitleTv = (TextView) view.findViewById(R.id.title_tv);
        mTimeTv = (TextView) view.findViewById(R.id.time_tv);
        mEventImageHzScroll = (HorizontalScrollView) view.findViewById(R.id.friend_detail_hsv);
        // Marks the scroll view as a scroll container, so that the window resizes rather than pans
        // for a soft input area.
        mEventImageHzScroll.setScrollContainer(true);
        // The hover callback is called directly here rather than left to the framework, which sets
        // the hovered state to true.
        mEventImageHzScroll.onHoverChanged(true);
        mEventImageHzScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only logs the touch; the event is left to the scroll view
                Utility.showLog(event.getAction() + "---" + view.getTranslationX() + ":" + view.getTranslationY());
                return false;
            }
        });
        // The lookups match ActivityTypeThreeViewHolder id for id and field for field, so a layout
        // built for one holder also fits the other.
        mEventImageViewLl = (LinearLayout) view.findViewById(R.id.event_friend_view_ll);
    }
}
