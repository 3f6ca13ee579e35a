package com.veltalio.Filters;

import android.content.Context;

/**
 * "Nashville": peach-pink highlights over lifted blue-purple shadows, low contrast.
 */
public class IFNashvilleFilter extends IFColorFilter {

    private static final String COLOR_MATH = ""
            + "    c = c * vec3(0.90, 0.82, 0.70) + vec3(0.12, 0.10, 0.20);\n";

    public IFNashvilleFilter(Context context) {
        super(COLOR_MATH);
    }
}
