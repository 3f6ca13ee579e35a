/*
 * Controls a profile header with a left icon, a title and three right-side image buttons.
 * setHeader shows each button with its drawable when given a nonzero id and hides it (GONE) for
 * zero. Unlike the other header classes, the constructor hides nothing; it only clears the title,
 * so visibility changes only when setHeader runs. The background container and drop_show_view are
 * public fields for callers to use directly.
 */
package com.veltalio.handler;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltalio.postaplan.R;

public class HeaderProfileLayout {
	private static final int RES_NONE = 0;

	private ImageView mLeftIb;
	private ImageView mRightIb;
	private TextView mTitleTv;
	private ImageButton mRightIbFirst;
	private ImageButton mRightIbSecond;
	public LinearLayout mBackroundLl;
	public View mDropShowView;
	private View containerView;

	public HeaderProfileLayout(View view) {
		containerView = view;
		mLeftIb = (ImageButton) view.findViewById(R.id.left_ib);
		mRightIb = (ImageButton) view.findViewById(R.id.right_ib);
		mRightIbFirst = (ImageButton) view.findViewById(R.id.first_right_ib);
		mRightIbSecond = (ImageButton) view.findViewById(R.id.second_right_ib);
		mTitleTv = (TextView) view.findViewById(R.id.title_tv);
		mTitleTv.setText("");
		mBackroundLl = (LinearLayout) view.findViewById(R.id.background_ll);
		mDropShowView = view.findViewById(R.id.drop_show_view);

	}

	/**
	 * Right ids come in the order second, first, plain right; for example (0, 0, a, b) hides the
	 * left icon and second button and shows the first and plain right buttons.
	 */
	public void setHeader(int leftIconId, int rightResidSecond,
			int rightResidFirst, int rightResid) {
		if (leftIconId != RES_NONE) {
			mLeftIb.setVisibility(View.VISIBLE);
			mLeftIb.setImageResource(leftIconId);
		} else {
			mLeftIb.setVisibility(View.GONE);
		}

		if (rightResidSecond != RES_NONE) {
			mRightIbSecond.setVisibility(View.VISIBLE);
			mRightIbSecond.setImageResource(rightResidSecond);
		} else {
			mRightIbSecond.setVisibility(View.GONE);
		}
		if (rightResidFirst != RES_NONE) {
			mRightIbFirst.setVisibility(View.VISIBLE);
			mRightIbFirst.setImageResource(rightResidFirst);
		} else {
			mRightIbFirst.setVisibility(View.GONE);
		}
		if (rightResid != RES_NONE) {
			mRightIb.setVisibility(View.VISIBLE);
			mRightIb.setImageResource(rightResid);
		} else {
			mRightIb.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets the title text as a side effect before returning the view.
	 */
	public TextView gettitleView(String titlename) {
		mTitleTv.setText(titlename);
		return mTitleTv;

	}

	public ImageButton getRightFirstBtn() {
		return mRightIbFirst;

	}

	/**
	 * Despite its name, returns the second right button, the same one setListener wires to
	 * leftfistListener.
	 */
	public ImageButton getLeftFirstBtn() {
		return mRightIbSecond;

	}

	/**
	 * Mapping: left to the left icon, leftfistListener to the second right button,
	 * rightFirstlistener to the first right button, rightListener to the plain right button.
	 */
	public void setListener(View.OnClickListener leftListener,
			View.OnClickListener leftfistListener, View.OnClickListener rightFirstlistener,
			View.OnClickListener rightListener) {
		mLeftIb.setOnClickListener(leftListener);
		mRightIbSecond.setOnClickListener(leftfistListener);
		mRightIbFirst.setOnClickListener(rightFirstlistener);

		mRightIb.setOnClickListener(rightListener);
	}
	/**
	 * 
	 * @param color int ex 0xff00 ffff
	 * 
	 */
	public void setBackGroundColor(int color){
		containerView.setBackgroundColor(color);
	}
}
