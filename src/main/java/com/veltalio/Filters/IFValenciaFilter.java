/*
 * Gives IFColorFilter a formula that compresses and lifts the range, warms it and then slightly
 * lowers saturation.
 */
package com.veltalio.Filters;

import android.content.Context;

/**
 * "Valencia": a faded, warm yellow look with raised exposure.
 */
public class IFValenciaFilter extends IFColorFilter {

    /**
     * Black becomes (0.126, 0.09, 0.044) before the final mix, which keeps 90% of each channel's
     * distance from grey.
     */
    private static final String COLOR_MATH = ""
            + "    c = c * 0.85 + vec3(0.12, 0.09, 0.05);\n"
            + "    c *= vec3(1.05, 1.0, 0.88);\n"
            + "    float lum = dot(c, vec3(0.299, 0.587, 0.114));\n"
            + "    c = mix(vec3(lum), c, 0.9);\n";

    public IFValenciaFilter(Context context) {
        super(COLOR_MATH);
    }
}
