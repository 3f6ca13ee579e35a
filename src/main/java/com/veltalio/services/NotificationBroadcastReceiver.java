/*
 * Broadcast receiver whose onReceive is empty, so every intent it receives is ignored.
 */
package com.veltalio.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
