package com.veltalio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image cut to the largest circle that fits its content area, or as a
 * plain square image after setSquareImage(true).
 */
public class CirculerImageView extends ImageView {

    private final Path clipPath = new Path();
    private boolean squareImage = false;

    public CirculerImageView(Context context) {
        super(context);
        init();
    }

    public CirculerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CirculerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Hardware canvases only support clipPath from API 18.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * @param squareImage true shows the image uncut, false cuts it to a circle
     */
    public void setSquareImage(boolean squareImage) {
        this.squareImage = squareImage;
        invalidate();
    }

    /**
     * Drops the shown image, so its bitmap can be freed once nothing else holds it.
     */
    public void releaseMemory() {
        setImageDrawable(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (squareImage) {
            super.onDraw(canvas);
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        clipPath.reset();
        clipPath.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
                Math.min(width, height) / 2f, Path.Direction.CW);
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
