package com.veltalio.Filters;

import android.content.Context;

/**
 * "X-Pro II": cross-processed: strong contrast, yellow highlights, blue shadows, darkened corners.
 */
public class IFXprollFilter extends IFColorFilter {

    private static final String COLOR_MATH = ""
            + "    c = smoothstep(0.0, 1.0, c);\n"
            + "    c = vec3(c.r, c.g * 1.05, 0.2 + c.b * 0.6);\n"
            + "    float d = distance(textureCoordinate, vec2(0.5));\n"
            + "    c *= 1.0 - 0.5 * smoothstep(0.3, 0.8, d);\n";

    public IFXprollFilter(Context context) {
        super(COLOR_MATH);
    }
}
