/*
 * Scroll listener that calls hide when one vertical scroll event moves down by more than 5 pixels.
 * It calls show when the list can no longer scroll up; subclasses supply both actions.
 */
package com.veltalio.adapter;

import android.support.v7.widget.RecyclerView;

public abstract class OnScrollMainAdapter extends RecyclerView.OnScrollListener {

    private static final float MINIMUM = 5;
    private int scrollDist = 0;
    private boolean isVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // For example, an event with dy of 8 hides, while one with dy of 3 does not.
        if (dy > MINIMUM) {
            hide();
            scrollDist = 0;
            isVisible = false;
        }
        if (!recyclerView.canScrollVertically(-1)) {
            show();
            scrollDist = 0;
            isVisible = true;
        }

        if ((isVisible && dy > 0) || (!isVisible && dy < 0)) {
            scrollDist += dy;
        }
    }

    public abstract void hide();

    public abstract void show();
}
