package com.daimajia.swipe;

/**
 * Stand-in for daimajia's SimpleSwipeListener: a SwipeLayout.SwipeListener whose methods do
 * nothing, to override only the ones needed.
 */
public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onStartOpen(SwipeLayout layout) {
    }

    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onStartClose(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }
}
