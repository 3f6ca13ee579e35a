/*
 * Gives IFColorFilter a formula that lowers saturation, compresses the range upward and lightly
 * darkens the corners.
 */
package com.veltalio.Filters;

import android.content.Context;

/**
 * "Sierra": faded and soft, slightly warm, with lightly darkened corners.
 */
public class IFSierraFilter extends IFColorFilter {

    /**
     * Black becomes (0.15, 0.13, 0.10) and white becomes (0.90, 0.88, 0.85). Darkening starts at d
     * = 0.4, and a corner is scaled by about 0.74.
     */
    private static final String COLOR_MATH = ""
            + "    float lum = dot(c, vec3(0.299, 0.587, 0.114));\n"
            + "    c = mix(vec3(lum), c, 0.8);\n"
            + "    c = c * 0.75 + vec3(0.15, 0.13, 0.10);\n"
            + "    float d = distance(textureCoordinate, vec2(0.5));\n"
            + "    c *= 1.0 - 0.3 * smoothstep(0.4, 0.8, d);\n";

    public IFSierraFilter(Context context) {
        super(COLOR_MATH);
    }
}
