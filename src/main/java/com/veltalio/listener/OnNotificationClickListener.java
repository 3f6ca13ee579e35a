/*
 * Callback delivering a notification together with an operation code.
 */
package com.veltalio.listener;

import com.veltalio.model.Notification;

public interface OnNotificationClickListener {

	public void OnNotificationClickListener(Notification notification, int operation);

}
