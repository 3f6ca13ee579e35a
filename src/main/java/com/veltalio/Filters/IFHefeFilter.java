/*
 * Gives IFColorFilter a formula that pushes saturation and contrast, warms the tint and darkens
 * pixels by their distance from the centre.
 */
package com.veltalio.Filters;

import android.content.Context;

/**
 * "Hefe": strong contrast and saturation, warm, with darkened corners.
 */
public class IFHefeFilter extends IFColorFilter {

    /**
     * A mix weight of 1.3 extrapolates away from grey. Red (1, 0, 0), with lum 0.299, becomes
     * about (1.21, -0.09, -0.09) before the contrast step.
     */
    private static final String COLOR_MATH = ""
            + "    float lum = dot(c, vec3(0.299, 0.587, 0.114));\n"
            + "    c = mix(vec3(lum), c, 1.3);\n"
            + "    c = (c - 0.5) * 1.25 + 0.5;\n"
            + "    c *= vec3(1.08, 1.0, 0.85);\n"
            + "    float d = distance(textureCoordinate, vec2(0.5));\n"
            + "    c *= 1.0 - 0.6 * smoothstep(0.3, 0.8, d);\n";

    public IFHefeFilter(Context context) {
        super(COLOR_MATH);
    }
}
