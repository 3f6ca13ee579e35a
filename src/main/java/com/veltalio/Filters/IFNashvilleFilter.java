package com.veltalio.Filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * "Nashville": peach-pink highlights over lifted blue-purple shadows, low contrast.
 */
public class IFNashvilleFilter extends GPUImageFilter {

    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 c = color.rgb;\n"
            + "    c = c * vec3(0.90, 0.82, 0.70) + vec3(0.12, 0.10, 0.20);\n"
            + "    gl_FragColor = vec4(c, color.a);\n"
            + "}";

    public IFNashvilleFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
