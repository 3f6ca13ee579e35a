/*
 * Centres a short row of fixed-width items by padding both ends equally; once the items fill or
 * exceed the parent, the normal padding applies.
 */
package com.veltalio.viewUtils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class CenterItemLayoutManager extends LinearLayoutManager {
    private final int parentWidth;
    private final int itemWidth;
    private final int numItems;

    public CenterItemLayoutManager(Context context, int orientation, int parentWidth, int itemWidth, int numItems) {
        super(context, orientation, false);
        this.parentWidth = parentWidth;
        this.itemWidth = itemWidth;
        this.numItems = numItems;
    }

    @Override
    public int getPaddingLeft() {
        // Example: a 1080 parent with three 200-wide items gives 600, so each side gets round(540
        // - 300) = 240.
        int totalItemWidth = itemWidth * numItems;
        return totalItemWidth >= parentWidth ?
                super.getPaddingLeft() : Math.round(parentWidth / 2f - totalItemWidth / 2f);
    }

    @Override
    public int getPaddingRight() {
        return getPaddingLeft();
    }
}
