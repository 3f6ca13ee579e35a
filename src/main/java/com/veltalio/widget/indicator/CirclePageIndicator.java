package com.veltalio.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;

import me.relex.circleindicator.CircleIndicator;

/**
 * Row of dots, one per page of the ViewPager given to setViewPager, with the current page's dot
 * highlighted. The circle indicator the other pagers of the app use.
 */
public class CirclePageIndicator extends CircleIndicator {

    public CirclePageIndicator(Context context) {
        super(context);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
