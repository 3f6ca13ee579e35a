/*
 * Gives IFColorFilter a formula that boosts saturation, steepens contrast with a smoothstep
 * S-curve and fades the image toward black away from the centre.
 */
package com.veltalio.Filters;

import android.content.Context;

/**
 * "Lomo": vivid colours, strong contrast and a heavy vignette.
 */
public class IFLomoFilter extends IFColorFilter {

    /**
     * smoothstep also clamps c to 0..1. A corner pixel (d about 0.71) keeps only about 2% of its
     * brightness.
     */
    private static final String COLOR_MATH = ""
            + "    float lum = dot(c, vec3(0.299, 0.587, 0.114));\n"
            + "    c = mix(vec3(lum), c, 1.4);\n"
            + "    c = smoothstep(0.0, 1.0, c);\n"
            + "    float d = distance(textureCoordinate, vec2(0.5));\n"
            + "    c *= 1.0 - smoothstep(0.25, 0.75, d);\n";

    public IFLomoFilter(Context context) {
        super(COLOR_MATH);
    }
}
