package com.veltalio.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The parallax scroll view of the event detail screens: ParallaxViewPagerScrollView that also
 * reports each scroll change to one listener.
 */
public class ScrollParrallaxViewPagerX extends ParallaxViewPagerScrollView {

    private OnScrollPlxViewListener onScrollPlxViewListener;

    public interface OnScrollPlxViewListener {
        void onScrollChanged(ScrollParrallaxViewPagerX v, int l, int t, int oldl, int oldt);
    }

    public ScrollParrallaxViewPagerX(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    /**
     * Replaces any earlier listener; null stops the reports.
     */
    public void setOnScrollPlxViewListener(OnScrollPlxViewListener listener) {
        onScrollPlxViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollPlxViewListener != null) {
            onScrollPlxViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
