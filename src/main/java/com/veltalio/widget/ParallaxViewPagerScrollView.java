/*
 * Stretches a header layout, and optionally a pager below it, when the user over-scrolls past the
 * top, and shrinks it back as scrolling reverses or the finger lifts. overScrollBy and
 * onTouchEvent pass each event to registered listener lists, and setImageViewToParallax registers
 * the resize and release handlers, which share the header, its resting and maximum heights, the
 * pager and an optional image. The heights come from the screen height read in the constructors
 * and are fixed once by setViewsBounds, which a posted runnable calls after construction.
 * setImageViewToParallax must run before that posted call, or setViewsBounds must be called again
 * later; otherwise the heights stay unset and the header never resizes.
 */
package com.veltalio.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.veltalio.postaplan.R;
import com.veltalio.utility.DisplayUtil;
import com.veltalio.utility.Utility;
import com.veltalio.utils.UIUtils;

import java.util.ArrayList;

/**
 * ScrollView that stretches a header layout and its view pager when over-scrolled,
 * and animates them back when the touch is released.
 */
public class ParallaxViewPagerScrollView extends ScrollView {

    /**
     * Every listener is asked about each over-scroll; if any returns true, the scroll view's own
     * over-scroll is skipped.
     */
    private ArrayList<OnOverScrollByListener> mOnOverScrollByList;
    private ArrayList<OnTouchEventListener> mOnTouchEventList;
    /**
     * Tallest the header may stretch to; while it is -1, the height check in onScroll fails for
     * any real height, so nothing resizes.
     */
    private int mDrawableMaxHeight = -1;
    public static final double NO_ZOOM = 1.0;
    /**
     * Resting header height; -1 also marks that setViewsBounds has not computed the bounds yet.
     */
    private int mImageViewHeight = -1;
    private RelativeLayout mRelativeView;

    private int viewPagerHeight = 0;
    private int mScreenHeight;
    private int mScreenWidth;
    private View mEventPager;
    /**
     * Visibility the image had when it was handed over, restored when the header shrinks.
     */
    private int imageVisibility;
    private ImageView mImageView;

    /**
     * @param context Simple First Parameter of this method, Pass the ctx of Activity
     */
    public ParallaxViewPagerScrollView(Context context) {
        super(context);
        mOnOverScrollByList = new ArrayList<>();
        mOnTouchEventList = new ArrayList<>();
        getScreenWidthandHeight(context);
        init(context, null);
    }

    /**
     * @param context    In context method, pass ctx of current activity
     * @param attributes XML attributes of the view
     */
    public ParallaxViewPagerScrollView(Context context, AttributeSet attributes) {
        super(context, attributes);
        mOnOverScrollByList = new ArrayList<>();
        mOnTouchEventList = new ArrayList<>();
        getScreenWidthandHeight(context);

        init(context, attributes);
    }

    /**
     * @param context      ctx of current activity
     * @param attributes   XML attributes of the view
     * @param defStyleAttr This is style declaration
     */
    public ParallaxViewPagerScrollView(Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);
        mOnOverScrollByList = new ArrayList<>();
        mOnTouchEventList = new ArrayList<>();
        getScreenWidthandHeight(context);
        init(context, attributes);
    }

    public void setOnscrollListener() {


    }

    /**
     * Replaces the pager's layout params with fresh ones at screen width and the given height, so
     * any rules on its previous params are dropped; does nothing before setViewPagerToParallax.
     */
    protected void setViewPagerHeight(int height) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mScreenWidth,
                height);
        if (mEventPager != null) {
            mEventPager.setLayoutParams(layoutParams);
        }
    }

    private void getScreenWidthandHeight(Context ctx) {
        int[] screenDimens = new int[2];
        // DisplayUtil fills the slots UIUtils.WIDTH and UIUtils.HEIGHT; the cast means building
        // this view from a context that is not an Activity throws ClassCastException.
        DisplayUtil.probeScreenSize((Activity) ctx, screenDimens);
        mScreenWidth = screenDimens[UIUtils.WIDTH];
        mScreenHeight = screenDimens[UIUtils.HEIGHT];

    }

    /**
     * @param context context of the view
     * @param attrs   XML attributes of the view, may be null
     */
    private void init(Context context, AttributeSet attrs) {
        if (null != attrs) {
            context.getTheme().obtainStyledAttributes(attrs, R.styleable.ParallaxNewScrollView,
                    0, 0);
        }

        // Defines the height of the images.
        post(new Runnable() {
            @Override
            public void run() {
                // Runs from the message queue after construction, so a header set right after
                // construction is already present; it always uses the 3.0 ratio held in
                // mZoomRatio.
                setViewsBounds(mZoomRatio);
            }
        });
    }

    private double mZoomRatio = 3.0;

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        boolean isCollapseAnimation = false;
        for (int i = 0; i < mOnOverScrollByList.size(); i++) {
            // The listener is called before the flag is checked, so every listener sees each event
            // even after an earlier one returned true.
            if (mOnOverScrollByList.get(i).overScrollBy(deltaX, deltaY, scrollX,
                    scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)||isCollapseAnimation) {
                isCollapseAnimation=true;
            }
        }
        // A true from any listener skips the platform over-scroll, so the scroll position does not
        // move while the header collapses.
        return isCollapseAnimation||super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                maxOverScrollY, isTouchEvent);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Listeners see every event first; the return value always comes from the normal
        // ScrollView handling.
        for (int i = 0; i < mOnTouchEventList.size(); i++) {
            mOnTouchEventList.get(i).onTouchEvent(event);
        }

        return super.onTouchEvent(event);

    }

    private OnTouchEventListener onTouched = new OnTouchEventListener() {
        @Override
        public void onTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // This compares stored heights rather than the live header height; both with the
                // initial -1 and 0 and with the equal values setViewsBounds assigns, it holds, so
                // each lift starts the 300 ms animation with the header and its resting height.
                if ((mImageViewHeight - 1) < viewPagerHeight) {
                    BackAnimimation ba = new BackAnimimation(mRelativeView,mImageViewHeight);
                    ba.setDuration(300);
                    mRelativeView.startAnimation(ba);
                }

            }

        }
    };


    /**
     * Registers the resize and release handlers; calling this twice adds them twice, so each event
     * would be handled twice.
     */
    public void setImageViewToParallax(RelativeLayout mSurfaceLayoutRl) {
        mRelativeView = mSurfaceLayoutRl;
        addOnScrolledListener(onScroll);
        addOnTouchListener(onTouched);
    }

    private OnOverScrollByListener onScroll = new OnOverScrollByListener() {

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX,
                                    int scrollY, int scrollRangeX, int scrollRangeY,
                                    int maxOverScrollX, int maxOverScrollY,
                                    boolean isTouchEvent
        ) {
            // Only finger-driven over-scroll resizes, and only while the header is no taller than
            // the maximum; other over-scroll goes straight to the scroll view.
            if (( mRelativeView.getHeight()
                    <= mDrawableMaxHeight) && isTouchEvent) {
                // A negative deltaY is a pull past the top, and the header grows by half the pull,
                // capped at the maximum. Example on a 1920-pixel screen: resting 654, maximum
                // 1962; a height of 654 with deltaY -40 gives 674, and since integer division
                // truncates, -41 also adds 20.
                if (deltaY < 0) {
                    if (mRelativeView.getHeight() - (deltaY / 2) >= mImageViewHeight) {
                        int headerSurfaceHeight = mRelativeView.getHeight() - (deltaY / 2) < mDrawableMaxHeight ? mRelativeView.getHeight() - (deltaY / 2) : mDrawableMaxHeight;
                        Utility.showLog(" " + mDrawableMaxHeight + " : " + (mRelativeView.getHeight()) + " : " + headerSurfaceHeight + " : " + deltaY);
                        mRelativeView.getLayoutParams().height = headerSurfaceHeight;
                        setViewPagerHeight(headerSurfaceHeight);
                        mRelativeView.requestLayout();
                        if (null != mImageView) {
                            // The image is hidden while the header is stretched; this branch
                            // returns false, so the scroll view still applies its own over-scroll.
                            mImageView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Any other delta shrinks a stretched header by the full delta, never below
                    // resting height: a height of 700 with deltaY 60 gives 640, clamped to 654.
                    // Returning true then holds the scroll view still until the header is back at
                    // rest.
                    if (mRelativeView.getHeight() > mImageViewHeight) {
                        int headerSurfaceHeight = mRelativeView.getHeight() - deltaY > mImageViewHeight ? (mRelativeView.getHeight() - deltaY) : mImageViewHeight;
                        mRelativeView.getLayoutParams().height = headerSurfaceHeight;
                        setViewPagerHeight(headerSurfaceHeight);
                        mRelativeView.requestLayout();
                        if (null != mImageView) {
                            mImageView.setVisibility(imageVisibility);
                        }
                        return true;
                    }
                }
            }
            return false;
        }
    };

    private void addOnScrolledListener(OnOverScrollByListener onScrolled) {
        mOnOverScrollByList.add(onScrolled);
    }

    private void addOnTouchListener(OnTouchEventListener onTouched) {
        mOnTouchEventList.add(onTouched);
    }


    public interface onScrollLoad {
        void onScollLoad();
    }

    public void setViewPagerToParallax(View mEventImageVp) {
        this.mEventPager = mEventImageVp;
    }

    /**
     * @param imageView Image hidden while the header is stretched and restored
     *                  to its original visibility when it shrinks back.
     */
    public void setImageToParallax(ImageView imageView) {
        // A null image is ignored and leaves any earlier one in place; the visibility is captured
        // now and restored on every shrink.
        if (imageView != null) {
            this.mImageView = imageView;
            imageVisibility = mImageView.getVisibility();
        }
    }

    /**
     * @param zoomRatio Ratio that defines the maximum stretched height of the header
     *                  (values below 1.0 are treated as 1.0)
     */
    public void setViewsBounds(double zoomRatio) {
        // Computes only once, and only after the header is set; later calls, even with another
        // zoomRatio, change nothing.
        if (mImageViewHeight == -1 && mRelativeView != null) {
            // Resting height is a fixed fraction of screen height; a 1920-pixel screen gives 654.
            mImageViewHeight = (int) Math.round(mScreenHeight * 0.340625);
            double imageRatio = 1.0;
            int SurfaceSize = (int) Math.round(mScreenHeight * 0.340625);
            viewPagerHeight = SurfaceSize;
            // The maximum is the resting height times the ratio, with the ratio raised to at least
            // 1 and the result truncated: 654 with 3.0 gives 1962, and with 0.5 gives 654.
            mDrawableMaxHeight = (int) (SurfaceSize / imageRatio * (zoomRatio > 1.0 ? zoomRatio : 1.0));
        }
    }

}
