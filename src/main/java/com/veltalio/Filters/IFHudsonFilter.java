package com.veltalio.Filters;

import android.content.Context;

/**
 * "Hudson": a cool, icy blue look, bright with more contrast and darkened corners.
 */
public class IFHudsonFilter extends IFColorFilter {

    private static final String COLOR_MATH = ""
            + "    c = (c - 0.5) * 1.15 + 0.55;\n"
            + "    c *= vec3(0.88, 1.0, 1.15);\n"
            + "    float d = distance(textureCoordinate, vec2(0.5));\n"
            + "    c *= 1.0 - 0.4 * smoothstep(0.35, 0.8, d);\n";

    public IFHudsonFilter(Context context) {
        super(COLOR_MATH);
    }
}
