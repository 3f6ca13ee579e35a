/*
 * Callback delivering a home-screen notice: count, link, message, title and image path.
 */
package com.veltalio.listener;

public interface HomescreenNoticeListener {
	public void onHomescreenWebViewReady(int count, String link, String message, String title, String imagePath);
}
