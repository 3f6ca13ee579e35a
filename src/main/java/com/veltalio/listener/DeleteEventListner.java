/*
 * Callback receiving a joined event chosen for deletion and its position.
 */
package com.veltalio.listener;

import com.veltalio.model.UserJoindEvent;

public interface DeleteEventListner {
	public void onDeleteEvent(UserJoindEvent event, int position);

}
