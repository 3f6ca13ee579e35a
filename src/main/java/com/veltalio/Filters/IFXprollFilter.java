package com.veltalio.Filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * "X-Pro II": cross-processed: strong contrast, yellow highlights, blue shadows, darkened corners.
 */
public class IFXprollFilter extends GPUImageFilter {

    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 c = color.rgb;\n"
            + "    c = smoothstep(0.0, 1.0, c);\n"
            + "    c = vec3(c.r, c.g * 1.05, 0.2 + c.b * 0.6);\n"
            + "    float d = distance(textureCoordinate, vec2(0.5));\n"
            + "    c *= 1.0 - 0.5 * smoothstep(0.3, 0.8, d);\n"
            + "    gl_FragColor = vec4(c, color.a);\n"
            + "}";

    public IFXprollFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
