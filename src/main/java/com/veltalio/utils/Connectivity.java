/*
 * Reports whether the device has a connected network, delegating to Utility.isOnline.
 */
package com.veltalio.utils;

import android.content.Context;

import com.veltalio.utility.Utility;

public class Connectivity {

    public static boolean isConnected(Context context) {
        return Utility.isOnline(context);
    }
}
