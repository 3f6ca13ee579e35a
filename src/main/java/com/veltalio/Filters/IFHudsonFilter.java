package com.veltalio.Filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * "Hudson": a cool, icy blue look, bright with more contrast and darkened corners.
 */
public class IFHudsonFilter extends GPUImageFilter {

    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 c = color.rgb;\n"
            + "    c = (c - 0.5) * 1.15 + 0.55;\n"
            + "    c *= vec3(0.88, 1.0, 1.15);\n"
            + "    float d = distance(textureCoordinate, vec2(0.5));\n"
            + "    c *= 1.0 - 0.4 * smoothstep(0.35, 0.8, d);\n"
            + "    gl_FragColor = vec4(c, color.a);\n"
            + "}";

    public IFHudsonFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
