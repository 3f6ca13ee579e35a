package com.veltalio.Filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * "1977": a faded, rosy look with lifted blacks and a pink-red cast.
 */
public class IF1977Filter extends GPUImageFilter {

    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 c = color.rgb;\n"
            + "    c = c * vec3(0.95, 0.82, 0.88) + vec3(0.12, 0.08, 0.10);\n"
            + "    gl_FragColor = vec4(c, color.a);\n"
            + "}";

    public IF1977Filter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
