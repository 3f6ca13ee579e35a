package com.veltalio.handler;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Search-as-you-type on an EditText: the listener gets the typed text once typing has paused for
 * 350 ms, the same delay as SearchHandler. Text equal to the last text delivered is not delivered
 * again, so a listener that sets the field's text itself does not start a loop.
 */
public class SearchEditHandler {

	private Handler mHandler;
	private SearchHandler.SearchListener mSearchListener;
	private String mLastText;

	{
		mHandler = new Handler();
	}

	public SearchEditHandler(EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				final String text = s.toString();
				mHandler.removeCallbacksAndMessages(null);
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (mSearchListener != null && !text.equals(mLastText)) {
							mLastText = text;
							mSearchListener.onSearch(text);
						}
					}
				}, 350);
			}
		});
	}

	public void setSearchListener(final SearchHandler.SearchListener listener) {
		mSearchListener = listener;
	}
}
