package com.veltalio.Filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * "Toaster": a warm orange glow in the centre and burnt, dark edges.
 */
public class IFToasterFilter extends GPUImageFilter {

    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 c = color.rgb;\n"
            + "    c = c * vec3(1.1, 0.9, 0.75) + vec3(0.05, 0.02, 0.0);\n"
            + "    float d = distance(textureCoordinate, vec2(0.5));\n"
            + "    c += (1.0 - smoothstep(0.0, 0.5, d)) * vec3(0.12, 0.06, 0.0);\n"
            + "    c *= mix(vec3(1.0), vec3(0.55, 0.35, 0.30), smoothstep(0.3, 0.8, d));\n"
            + "    gl_FragColor = vec4(c, color.a);\n"
            + "}";

    public IFToasterFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
