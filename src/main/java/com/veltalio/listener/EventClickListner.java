/*
 * Callback reporting a tap on a joined event at a position.
 */
package com.veltalio.listener;

import com.veltalio.model.UserJoindEvent;

public interface EventClickListner {

	public void onClickEvent(UserJoindEvent userjoindevent, int position);

}
