/*
 * Gives IFColorFilter a formula that blends each pixel halfway to a warm-tinted grey, lifts its
 * blacks and darkens it with distance from the image centre.
 */
package com.veltalio.Filters;

import android.content.Context;

/**
 * "Earlybird": a faded warm sepia with darkened corners.
 */
public class IFEarlybirdFilter extends IFColorFilter {

    /**
     * Pure black becomes (0.10, 0.07, 0.03). A corner pixel (d about 0.71) is scaled by about
     * 0.55.
     */
    private static final String COLOR_MATH = ""
            + "    float lum = dot(c, vec3(0.299, 0.587, 0.114));\n"
            + "    c = mix(c, vec3(lum) * vec3(1.07, 0.92, 0.72), 0.5);\n"
            + "    c = c * 0.85 + vec3(0.10, 0.07, 0.03);\n"
            + "    float d = distance(textureCoordinate, vec2(0.5));\n"
            + "    c *= 1.0 - 0.5 * smoothstep(0.3, 0.8, d);\n";

    public IFEarlybirdFilter(Context context) {
        super(COLOR_MATH);
    }
}
