package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Stand-in for biz.kasual's MaterialNumberPicker: Android's NumberPicker whose range can come from
 * the layout. It reads the integer attributes npMinValue and npMaxValue (app namespace; the app's
 * attrs.xml declares them with format "integer").
 */
public class MaterialNumberPicker extends NumberPicker {

    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public MaterialNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        readRange(attrs);
    }

    public MaterialNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readRange(attrs);
    }

    private void readRange(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        Integer min = null;
        Integer max = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("npMinValue".equals(name)) {
                min = attrs.getAttributeIntValue(i, 0);
            } else if ("npMaxValue".equals(name)) {
                max = attrs.getAttributeIntValue(i, 0);
            }
        }
        if (max != null) {
            setMaxValue(max);
        }
        if (min != null) {
            setMinValue(min);
        }
    }
}
