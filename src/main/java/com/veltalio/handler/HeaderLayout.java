/*
 * Controls a header view with a left icon, a title, right text, a right image button and a right
 * progress bar, all hidden at construction. The setHeader variants decide per part whether it
 * shows, with a zero resource id (or null title) meaning hidden. The two setProgress overloads
 * swap the progress bar with either the right image button or the right text. Left clicks are
 * taken on a container view rather than on the icon, and right clicks on the text, the button or
 * both.
 */
package com.veltalio.handler;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltalio.postaplan.R;

public class HeaderLayout {
	private static final int RES_NONE = 0;

	private ImageView mLeftIb;
	private RelativeLayout mLeftClickIb;
	private ImageButton mRightIb;
	private ProgressBar mRightPb;
	private TextView mTitleTv;
	private TextView mRightTv;
	private View containerView;

	public HeaderLayout(View view) {
		containerView = view;
		// The icon lives in left_ib_click, while left_ib is the RelativeLayout that setListener
		// attaches the left click to, so the whole container area is clickable.
		mLeftIb = (ImageButton) view.findViewById(R.id.left_ib_click);
		mLeftClickIb =  view.findViewById(R.id.left_ib);
		mRightIb =  view.findViewById(R.id.right_ib);
		mRightPb =  view.findViewById(R.id.right_pb);
		mTitleTv =  view.findViewById(R.id.title_tv);
		mRightTv = (TextView) view.findViewById(R.id.right_tv);

		mLeftIb.setVisibility(View.GONE);
		mRightIb.setVisibility(View.GONE);
		mRightPb.setVisibility(View.GONE);
		mTitleTv.setVisibility(View.GONE);
		mRightTv.setVisibility(View.GONE);
	}

	/**
	 * Swaps the bar with the right image button; passing false makes that button visible even if a
	 * setHeader call had hidden it.
	 */
	public void setProgress(boolean loading) {
		if (loading) {
			mRightPb.setVisibility(View.VISIBLE);
			mRightIb.setVisibility(View.GONE);
		} else {
			mRightPb.setVisibility(View.GONE);
			mRightIb.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Here the right part is text from a string resource; the right image button is left as it is.
	 */
	public void setHeader(int leftIconId, int titleResid, int rightResid) {
		if (leftIconId != RES_NONE) {
			mLeftIb.setVisibility(View.VISIBLE);
			mLeftIb.setImageResource(leftIconId);
		} else {
			mLeftIb.setVisibility(View.GONE);
		}

		if (titleResid != RES_NONE) {
			mTitleTv.setVisibility(View.VISIBLE);
			mTitleTv.setText(titleResid);
		} else {
			mTitleTv.setVisibility(View.GONE);
		}

		if (rightResid != RES_NONE) {
			mRightTv.setVisibility(View.VISIBLE);
			mRightTv.setText(rightResid);
		} else {
			mRightTv.setVisibility(View.GONE);
		}
	}

	/**
	 * A zero right id makes the button INVISIBLE rather than GONE, so it still keeps its space in
	 * the layout; the right text is always hidden.
	 */
	public void setHeaderWithRightHasIcon(int leftIconId, int titleResid, int rightResid) {
		mRightTv.setVisibility(View.GONE);
		if (leftIconId != RES_NONE) {
			mLeftIb.setVisibility(View.VISIBLE);
			mLeftIb.setImageResource(leftIconId);
		} else {
			mLeftIb.setVisibility(View.GONE);
		}

		if (titleResid != RES_NONE) {
			mTitleTv.setVisibility(View.VISIBLE);
			mTitleTv.setText(titleResid);
		} else {
			mTitleTv.setVisibility(View.GONE);
		}

		if (rightResid != RES_NONE) {
			mRightIb.setVisibility(View.VISIBLE);
			mRightIb.setImageResource(rightResid);
		} else {
			mRightIb.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * Same as the int overload but the title is a String: null hides it, while an empty string
	 * shows an empty title.
	 */
	public void setHeaderWithRightHasIcon(int leftIconId, String titleResid, int rightResid) {
		mRightTv.setVisibility(View.GONE);
		if (leftIconId != RES_NONE) {
			mLeftIb.setVisibility(View.VISIBLE);
			mLeftIb.setImageResource(leftIconId);
		} else {
			mLeftIb.setVisibility(View.GONE);
		}

		if (titleResid != null) {
			mTitleTv.setVisibility(View.VISIBLE);
			mTitleTv.setText(titleResid);
		} else {
			mTitleTv.setVisibility(View.GONE);
		}

		if (rightResid != RES_NONE) {
			mRightIb.setVisibility(View.VISIBLE);
			mRightIb.setImageResource(rightResid);
		} else {
			mRightIb.setVisibility(View.INVISIBLE);
		}
	}

	public TextView getTitleText() {
		return mTitleTv;
	}

	public void setTitleText(final String s) {
		mTitleTv.setVisibility(View.VISIBLE);
		mTitleTv.setText(s);
	}

	/**
	 * The two-argument form leaves the right text's listener unchanged.
	 */
	public void setListener(View.OnClickListener leftListener, View.OnClickListener rightListener) {
		mLeftClickIb.setOnClickListener(leftListener);
		mRightIb.setOnClickListener(rightListener);
	}

	public void setListener(View.OnClickListener leftListener,
			View.OnClickListener rightListener, View.OnClickListener rightIvListener) {
		mLeftClickIb.setOnClickListener(leftListener);
		mRightTv.setOnClickListener(rightListener);
		mRightIb.setOnClickListener(rightIvListener);
	}

	/**
	 * Shows the bar only for values strictly between 0 and 100: 50 shows the bar and hides the
	 * text, while 0 or 100 hide the bar and show the text. The right image button is not touched.
	 */
	public void setProgress(final int index) {
		if (index > 0 && index < 100) {
			mRightPb.setVisibility(View.VISIBLE);
			mRightTv.setVisibility(View.GONE);
		} else {
			mRightPb.setVisibility(View.GONE);
			mRightTv.setVisibility(View.VISIBLE);
		}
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
