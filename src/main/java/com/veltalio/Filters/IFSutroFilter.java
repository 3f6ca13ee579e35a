/*
 * Gives IFColorFilter a formula that halves saturation, darkens midtones with a power curve, tints
 * toward purple and darkens strongly away from the centre.
 */
package com.veltalio.Filters;

import android.content.Context;

/**
 * "Sutro": dark, muted purple-brown tones with a heavy vignette.
 */
public class IFSutroFilter extends IFColorFilter {

    /**
     * GLSL pow is undefined for a negative base, so c is clamped first. Mid-grey 0.5 becomes about
     * 0.44 in red and blue, and a corner keeps about 22% of its brightness.
     */
    private static final String COLOR_MATH = ""
            + "    float lum = dot(c, vec3(0.299, 0.587, 0.114));\n"
            + "    c = mix(vec3(lum), c, 0.5);\n"
            + "    c = pow(clamp(c, 0.0, 1.0), vec3(1.2));\n"
            + "    c *= vec3(1.0, 0.85, 0.95);\n"
            + "    float d = distance(textureCoordinate, vec2(0.5));\n"
            + "    c *= 1.0 - 0.8 * smoothstep(0.25, 0.75, d);\n";

    public IFSutroFilter(Context context) {
        super(COLOR_MATH);
    }
}
