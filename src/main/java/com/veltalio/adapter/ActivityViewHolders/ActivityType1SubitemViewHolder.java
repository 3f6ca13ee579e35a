/*
 * Caches the image, shadow and title views of one sub-item row for a RecyclerView adapter. The
 * constructor sends clicks on the frame, image and title to one listener supplied by the caller.
 */
package com.veltalio.adapter.ActivityViewHolders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltalio.postaplan.R;

public class ActivityType1SubitemViewHolder extends RecyclerView.ViewHolder {
    public ImageView mActivityIv, mPlanShadow;
    public TextView mTitleTv;

    public ActivityType1SubitemViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        RelativeLayout mFrameView = (RelativeLayout) view.findViewById(R.id.frame_view_fl);
        mActivityIv = (ImageView) view.findViewById(R.id.activity_iv);
        mPlanShadow = (ImageView) view.findViewById(R.id.plan_shadowiv);
        // The shadow starts out invisible in every new holder, so it appears only if the binding
        // code makes it visible.
        mPlanShadow.setVisibility(View.INVISIBLE);
        mTitleTv = (TextView) view.findViewById(R.id.title_tv);
        mFrameView.setOnClickListener(onClickListener);
        mActivityIv.setOnClickListener(onClickListener);
        mTitleTv.setOnClickListener(onClickListener);
    }
}
