/*
 * Debounces a search trigger: each setSearchListener call cancels everything pending on its
 * handler and schedules onSearch after 350 ms, so only the last of rapid calls fires. The listener
 * always receives the fixed text "go", not any search input.
 */
package com.veltalio.handler;

import android.os.Handler;

public class SearchHandler {

	public interface SearchListener {
		public void onSearch(final String text);
	}

	private Handler mHandler;
	private SearchListener mSearchListener;

	{
		mHandler = new Handler();
	}

	public void setSearchListener(final SearchListener listener) {
		mSearchListener = listener;
		mHandler.removeCallbacksAndMessages(null);
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if (mSearchListener != null) {
					mSearchListener.onSearch("go");
				}				
			}
		}, 350);
	}
}
