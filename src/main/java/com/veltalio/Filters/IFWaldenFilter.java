package com.veltalio.Filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * "Walden": bright and washed out, yellow highlights over blue shadows.
 */
public class IFWaldenFilter extends GPUImageFilter {

    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 c = color.rgb;\n"
            + "    c = pow(c, vec3(0.85));\n"
            + "    c = c * vec3(0.95, 0.95, 0.70) + vec3(0.05, 0.05, 0.20);\n"
            + "    gl_FragColor = vec4(c, color.a);\n"
            + "}";

    public IFWaldenFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
