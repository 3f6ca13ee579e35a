/*
 * Callback delivering an event model and a path from a camera action.
 */
package com.veltalio.listener;

import com.veltalio.model.EventModel;

public interface OnCameraClickListener {

	public void OnCameraClickListener(EventModel eventModel, String path);

}
