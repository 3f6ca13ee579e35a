/*
 * Caches the views of one sub-item row for a RecyclerView adapter. The constructor finds each view
 * once and sends clicks on the frame, image and title to one listener supplied by the caller.
 */
package com.veltalio.adapter.ActivityViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltalio.postaplan.R;

public class ActivityType14SubitemViewHolder extends RecyclerView.ViewHolder {
    public TextView mTitleTv, mImageCountTv;
    public ImageView mActivityIv, mOverLay;

    public ActivityType14SubitemViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        RelativeLayout mFrameView = (RelativeLayout) view.findViewById(R.id.frame_view_fl);
        mActivityIv = (ImageView) view.findViewById(R.id.activity_iv);
        mOverLay = (ImageView) view.findViewById(R.id.overLay);
        mTitleTv = (TextView) view.findViewById(R.id.title_tv);
        mImageCountTv = (TextView) view.findViewById(R.id.image_count_tv);
        // One listener serves three views, so it must either tell them apart by the View it
        // receives or treat them all alike.
        mFrameView.setOnClickListener(onClickListener);
        mActivityIv.setOnClickListener(onClickListener);
        mTitleTv.setOnClickListener(onClickListener);
    }
}
