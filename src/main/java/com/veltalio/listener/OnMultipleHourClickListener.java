/*
 * Callbacks for choosing an hour entry or deleting one; each gives the view, position and hour
 * format.
 */
package com.veltalio.listener;

import android.view.View;

public interface OnMultipleHourClickListener {
	
	public void onMultipleHourClickListener(View view, int position, String hourformat,boolean isInEvent,int type);
	public void onDeleteMultipleHourClickListener(View view, int position, String hourformat,int deleteHourPos);

}
