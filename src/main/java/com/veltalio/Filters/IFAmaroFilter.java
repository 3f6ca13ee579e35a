package com.veltalio.Filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * "Amaro": brighter, softer midtones, teal in the shadows and a light centre.
 */
public class IFAmaroFilter extends GPUImageFilter {

    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 c = color.rgb;\n"
            + "    c = pow(c, vec3(0.85));\n"
            + "    c = c * vec3(1.0, 1.0, 0.94) + vec3(0.0, 0.03, 0.06);\n"
            + "    float d = distance(textureCoordinate, vec2(0.5));\n"
            + "    c += (1.0 - smoothstep(0.0, 0.6, d)) * 0.08;\n"
            + "    gl_FragColor = vec4(c, color.a);\n"
            + "}";

    public IFAmaroFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
