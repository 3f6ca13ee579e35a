package com.veltalio.Filters;

import android.content.Context;

/**
 * "Inkwell": black and white with a little more contrast.
 */
public class IFInkwellFilter extends IFColorFilter {

    private static final String COLOR_MATH = ""
            + "    float lum = dot(c, vec3(0.299, 0.587, 0.114));\n"
            + "    c = vec3((lum - 0.5) * 1.1 + 0.5);\n";

    public IFInkwellFilter(Context context) {
        super(COLOR_MATH);
    }
}
