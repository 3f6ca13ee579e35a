/*
 * Callback delivering a filtered bitmap together with its filter's name.
 */
package com.veltalio.listener;

import android.graphics.Bitmap;

public interface OnBitmapFilterClickListener {
	public void OnBitmapFilterClickListener(Bitmap filterBitmap, String filterName);
}
