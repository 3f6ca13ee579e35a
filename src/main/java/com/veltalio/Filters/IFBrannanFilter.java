package com.veltalio.Filters;

import android.content.Context;

/**
 * "Brannan": high contrast, low saturation and a metallic yellow-green tint.
 */
public class IFBrannanFilter extends IFColorFilter {

    private static final String COLOR_MATH = ""
            + "    float lum = dot(c, vec3(0.299, 0.587, 0.114));\n"
            + "    c = mix(vec3(lum), c, 0.6);\n"
            + "    c = (c - 0.5) * 1.3 + 0.5;\n"
            + "    c *= vec3(1.05, 1.03, 0.85);\n";

    public IFBrannanFilter(Context context) {
        super(COLOR_MATH);
    }
}
