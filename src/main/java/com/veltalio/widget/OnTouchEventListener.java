package com.veltalio.widget;

import android.view.MotionEvent;

/**
 * Gets every touch event the scroll view receives, before the view handles it.
 */
interface OnTouchEventListener {

    /**
     * Called whenever a touch event is triggered.
     * @param ev the MotionEvent for the touch event
     */
    void onTouchEvent(MotionEvent ev);

}
