/*
 * Callback for an event activity item, its position and an operation code.
 */
package com.veltalio.listener;

import com.veltalio.model.EventActivityDao;

public interface OnActivityClickListener {

	public void OnActivityClickListener(EventActivityDao eventDao, int position, int operation);

}
