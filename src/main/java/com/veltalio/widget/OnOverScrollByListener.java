package com.veltalio.widget;

/**
 * Gets every over-scroll the scroll view receives, with the arguments of View.overScrollBy.
 * Returning true tells the scroll view that the listener used the movement.
 */
interface OnOverScrollByListener {

    boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                         int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);

}
