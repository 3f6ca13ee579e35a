/*
 * Wraps a header view with two optional image buttons and an always-visible EditText title. Both
 * buttons start hidden and appear only when setLeftRightIcon is given a nonzero drawable id.
 */
package com.veltalio.handler;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.veltalio.postaplan.R;

public class HeaderEdittextLayout {
	private static final int RES_NONE = 0;

	private ImageView mLeftIb;
	private ImageView mRightIb;
	public EditText mTitleTv;
	private View containerView;

	public HeaderEdittextLayout(View view) {
		containerView = view;
		// The casts require these ids to be ImageButtons in the layout.
		mLeftIb = (ImageButton) view.findViewById(R.id.left_ib);
		mRightIb = (ImageButton) view.findViewById(R.id.right_ib);
		mTitleTv = (EditText) view.findViewById(R.id.title_tv);

		mLeftIb.setVisibility(View.GONE);
		mRightIb.setVisibility(View.GONE);
		mTitleTv.setVisibility(View.VISIBLE);
	}

	/**
	 * Zero (RES_NONE) hides the matching button, any other value is used as a drawable id; for
	 * example (icon, 0) shows only the left button.
	 */
	public void setLeftRightIcon(int leftIconId, int rightIconId) {
		if (leftIconId != RES_NONE) {
			mLeftIb.setVisibility(View.VISIBLE);
			mLeftIb.setImageResource(leftIconId);
		} else {
			mLeftIb.setVisibility(View.GONE);
		}

		if (rightIconId != RES_NONE) {
			mRightIb.setVisibility(View.VISIBLE);
			mRightIb.setImageResource(rightIconId);
		} else {
			mRightIb.setVisibility(View.GONE);
		}
	}
	public EditText getEditetext(){
		return mTitleTv;
	}
	/**
	 * Listeners can be set while the buttons are GONE; they only receive clicks once
	 * setLeftRightIcon makes the buttons visible.
	 */
	public void setListener(View.OnClickListener leftListener, View.OnClickListener rightListener) {
		mLeftIb.setOnClickListener(leftListener);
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
