package com.veltalio.Filters;

import android.content.Context;

/**
 * "Amaro": brighter, softer midtones, teal in the shadows and a light centre.
 */
public class IFAmaroFilter extends IFColorFilter {

    private static final String COLOR_MATH = ""
            + "    c = pow(c, vec3(0.85));\n"
            + "    c = c * vec3(1.0, 1.0, 0.94) + vec3(0.0, 0.03, 0.06);\n"
            + "    float d = distance(textureCoordinate, vec2(0.5));\n"
            + "    c += (1.0 - smoothstep(0.0, 0.6, d)) * 0.08;\n";

    public IFAmaroFilter(Context context) {
        super(COLOR_MATH);
    }
}
