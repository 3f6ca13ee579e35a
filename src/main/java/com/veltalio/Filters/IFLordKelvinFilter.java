/*
 * Gives IFColorFilter a formula that scales and offsets the channels toward orange, then raises
 * saturation.
 */
package com.veltalio.Filters;

import android.content.Context;

/**
 * "Lord Kelvin": a saturated, burnt orange retro look.
 */
public class IFLordKelvinFilter extends IFColorFilter {

    /**
     * The warming runs before the saturation step, so white first becomes (1.23, 0.99, 0.6).
     */
    private static final String COLOR_MATH = ""
            + "    c = c * vec3(1.15, 0.95, 0.6) + vec3(0.08, 0.04, 0.0);\n"
            + "    float lum = dot(c, vec3(0.299, 0.587, 0.114));\n"
            + "    c = mix(vec3(lum), c, 1.2);\n";

    public IFLordKelvinFilter(Context context) {
        super(COLOR_MATH);
    }
}
