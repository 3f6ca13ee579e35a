package com.veltalio.widget.materialdesign;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * EditText with a floating label: once the field holds text, its hint stays visible as a small
 * label above the text. Errors use the EditText's own setError/getError.
 */
public class MaterialEditText extends AppCompatEditText {

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int labelSpace;

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        // Room above the text for the label, so the label never overlaps what is typed.
        labelSpace = Math.round(labelPaint.getTextSize() * 1.25f);
        setPadding(getPaddingLeft(), getPaddingTop() + labelSpace, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence label = getHint();
        if (label != null && length() > 0) {
            labelPaint.setColor(getCurrentHintTextColor());
            // The canvas is scrolled with the text, so the label is placed relative to the scroll.
            canvas.drawText(label.toString(), getScrollX() + getPaddingLeft(),
                    getScrollY() + getPaddingTop() - labelSpace + labelPaint.getTextSize(), labelPaint);
        }
    }
}
