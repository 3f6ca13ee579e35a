package com.veltalio.Filters;

import android.content.Context;

/**
 * "1977": a faded, rosy look with lifted blacks and a pink-red cast.
 */
public class IF1977Filter extends IFColorFilter {

    private static final String COLOR_MATH = ""
            + "    c = c * vec3(0.95, 0.82, 0.88) + vec3(0.12, 0.08, 0.10);\n";

    public IF1977Filter(Context context) {
        super(COLOR_MATH);
    }
}
