package com.veltalio.Filters;

import android.content.Context;

/**
 * "Rise": a soft, warm glow: brighter midtones and gentle contrast.
 */
public class IFRiseFilter extends IFColorFilter {

    private static final String COLOR_MATH = ""
            + "    c = pow(c, vec3(0.8));\n"
            + "    c = c * 0.88 + 0.08;\n"
            + "    c *= vec3(1.05, 1.0, 0.9);\n";

    public IFRiseFilter(Context context) {
        super(COLOR_MATH);
    }
}
