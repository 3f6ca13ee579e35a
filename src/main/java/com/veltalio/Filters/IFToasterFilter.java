package com.veltalio.Filters;

import android.content.Context;

/**
 * "Toaster": a warm orange glow in the centre and burnt, dark edges.
 */
public class IFToasterFilter extends IFColorFilter {

    private static final String COLOR_MATH = ""
            + "    c = c * vec3(1.1, 0.9, 0.75) + vec3(0.05, 0.02, 0.0);\n"
            + "    float d = distance(textureCoordinate, vec2(0.5));\n"
            + "    c += (1.0 - smoothstep(0.0, 0.5, d)) * vec3(0.12, 0.06, 0.0);\n"
            + "    c *= mix(vec3(1.0), vec3(0.55, 0.35, 0.30), smoothstep(0.3, 0.8, d));\n";

    public IFToasterFilter(Context context) {
        super(COLOR_MATH);
    }
}
