package com.veltalio.Filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * "Inkwell": black and white with a little more contrast.
 */
public class IFInkwellFilter extends GPUImageFilter {

    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 c = color.rgb;\n"
            + "    float lum = dot(c, vec3(0.299, 0.587, 0.114));\n"
            + "    c = vec3((lum - 0.5) * 1.1 + 0.5);\n"
            + "    gl_FragColor = vec4(c, color.a);\n"
            + "}";

    public IFInkwellFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
