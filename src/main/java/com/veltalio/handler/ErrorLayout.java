/*
 * Shows a transient error banner in a TextView. showError slides the text in with the move_down
 * animation and, after 2500 ms (short) or 5500 ms (long), slides it out with move_up. An
 * AtomicBoolean marks a banner as showing, so calls arriving during that window with new text are
 * dropped rather than queued.
 */
package com.veltalio.handler;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.veltalio.postaplan.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class ErrorLayout {

	public static final long LENGTH_SHORT = 2500;
	private static final long LENGTH_LONG = 5500;

	private TextView mErrorTv;
	private Animation mMoveUpAnim;
	private Animation mMoveDownAnim;
	private AtomicBoolean mErrorShown;

	/**
	 * Handler() binds to the looper of the constructing thread, so the layout must be built on a
	 * thread with a looper, such as the main thread.
	 */
	private final Handler handler = new Handler();

	public ErrorLayout(View view) {
		mErrorTv = (TextView) view.findViewById(R.id.error_tv);
		mErrorTv.setVisibility(View.GONE);
		mMoveUpAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.move_up);
		mMoveDownAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.move_down);
		mErrorShown = new AtomicBoolean(false);
	}

	/**
	 * Null or empty text hides the view at once but leaves any pending slide-out scheduled and the
	 * shown flag set, so new text is still ignored until that timer runs.
	 */
	public void showError(final String text, final boolean shortDuration) {
		mErrorTv.clearAnimation();

		if (TextUtils.isEmpty(text)) {
			mErrorTv.setVisibility(View.GONE);
		} else {
			if (!mErrorShown.get()) {
				mErrorShown.set(true);
				mErrorTv.setVisibility(View.VISIBLE);
				mErrorTv.setText(text);
				mErrorTv.startAnimation(mMoveDownAnim);

				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						mErrorTv.startAnimation(mMoveUpAnim);
						mErrorShown.set(false);
					}
				}, shortDuration ? LENGTH_SHORT : LENGTH_LONG);
			}
		}
	}	
}
