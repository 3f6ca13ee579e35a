/*
 * This stub drags the surface only to the left, over a single bottom view. daimajia's SwipeLayout
 * also supports right, top and bottom drag edges.
 */
package com.daimajia.swipe;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for daimajia's SwipeLayout: a FrameLayout whose last child (the surface) is dragged to
 * the left to uncover its first child (the bottom view, e.g. a delete button). The drag distance
 * is the bottom view's width unless setDragDistance (in dp) sets it. Released past half the
 * distance it opens, otherwise it closes. LayDown leaves the bottom view in place; PullOut slides
 * it in with the surface. Listeners hear when it starts to open or close and when it is open or
 * closed; a double tap is reported with whether it hit the surface. Taps without a drag are
 * ordinary clicks on the layout.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        LayDown,
        PullOut
    }

    /**
     * The library's SwipeListener also declares onUpdate and onHandRelease, which this stub's
     * interface leaves out.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    public interface DoubleClickListener {
        void onDoubleClick(SwipeLayout layout, boolean surface);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private final GestureDetector gestureDetector;
    private DoubleClickListener doubleClickListener;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;
    private int dragDistance = -1;
    private float offset;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleClickListener != null) {
                    View surface = getSurfaceView();
                    boolean onSurface = surface != null && e.getX() >= surface.getLeft() + surface.getTranslationX()
                            && e.getX() < surface.getRight() + surface.getTranslationX();
                    doubleClickListener.onDoubleClick(SwipeLayout.this, onSurface);
                }
                return true;
            }
        });
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /**
     * @param dp the distance the surface can be dragged, in dp
     */
    public void setDragDistance(int dp) {
        dragDistance = Math.round(dp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        applyOffset();
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        doubleClickListener = listener;
    }

    public void close(boolean smooth) {
        close(smooth, true);
    }

    public void close(boolean smooth, boolean callListener) {
        moveTo(0, smooth, callListener);
    }

    private void open(boolean smooth) {
        moveTo(-getDragDistance(), smooth, true);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getDragDistance() {
        if (dragDistance >= 0) {
            return dragDistance;
        }
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    private boolean canSwipe() {
        return swipeEnabled && isEnabled() && getDragDistance() > 0;
    }

    private void moveTo(float target, boolean smooth, final boolean callListener) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!smooth || offset == target) {
            setOffset(target, callListener);
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue(), callListener);
            }
        });
        animator.start();
    }

    private void setOffset(float newOffset, boolean callListener) {
        float distance = -getDragDistance();
        float old = offset;
        offset = Math.max(distance, Math.min(0, newOffset));
        applyOffset();
        if (!callListener || old == offset) {
            return;
        }
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (old == 0) {
                listener.onStartOpen(this);
            } else if (old == distance) {
                listener.onStartClose(this);
            }
            if (offset == distance) {
                listener.onOpen(this);
            } else if (offset == 0) {
                listener.onClose(this);
            }
        }
    }

    private void applyOffset() {
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(offset);
        }
        View bottom = getBottomView();
        if (bottom != null) {
            bottom.setTranslationX(showMode == ShowMode.PullOut ? getDragDistance() + offset : 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (doubleClickListener != null) {
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canSwipe() && detectDrag(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return super.onTouchEvent(ev);
        }
        boolean wasDragging = dragging;
        detectDrag(ev);
        if (!dragging) {
            super.onTouchEvent(ev);
            return true;
        }
        if (!wasDragging) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setOffset(startOffset + ev.getX() - downX, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset < -getDragDistance() / 2f) {
                    open(true);
                } else {
                    close(true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Tracks a gesture; true once it has become a horizontal drag.
     */
    private boolean detectDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    downX = ev.getX();
                    startOffset = offset;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }
}
