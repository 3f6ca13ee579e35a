package com.veltalio.Filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * "Rise": a soft, warm glow: brighter midtones and gentle contrast.
 */
public class IFRiseFilter extends GPUImageFilter {

    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 c = color.rgb;\n"
            + "    c = pow(c, vec3(0.8));\n"
            + "    c = c * 0.88 + 0.08;\n"
            + "    c *= vec3(1.05, 1.0, 0.9);\n"
            + "    gl_FragColor = vec4(c, color.a);\n"
            + "}";

    public IFRiseFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
