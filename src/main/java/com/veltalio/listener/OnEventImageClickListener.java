/*
 * Callback reporting the position of the event image that was tapped.
 */
package com.veltalio.listener;

public interface OnEventImageClickListener {
   public void onEventImageClick(int currentPosition);
}
