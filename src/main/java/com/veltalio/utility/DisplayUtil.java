package com.veltalio.utility;

import android.app.Activity;

import com.veltalio.utils.UIUtils;

/**
 * Screen size in pixels, as UIUtils.getDisplaySize measures it.
 */
public class DisplayUtil {

    /**
     * Fills widthHeight with the screen width at 0 and height at 1.
     */
    public static void probeScreenSize(Activity activity, int[] widthHeight) {
        int[] size = UIUtils.getDisplaySize(activity);
        widthHeight[UIUtils.WIDTH] = size[UIUtils.WIDTH];
        widthHeight[UIUtils.HEIGHT] = size[UIUtils.HEIGHT];
    }
}
