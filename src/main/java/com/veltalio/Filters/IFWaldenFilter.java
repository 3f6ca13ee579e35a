package com.veltalio.Filters;

import android.content.Context;

/**
 * "Walden": bright and washed out, yellow highlights over blue shadows.
 */
public class IFWaldenFilter extends IFColorFilter {

    private static final String COLOR_MATH = ""
            + "    c = pow(c, vec3(0.85));\n"
            + "    c = c * vec3(0.95, 0.95, 0.70) + vec3(0.05, 0.05, 0.20);\n";

    public IFWaldenFilter(Context context) {
        super(COLOR_MATH);
    }
}
