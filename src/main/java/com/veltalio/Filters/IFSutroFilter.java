package com.veltalio.Filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * "Sutro": dark, muted purple-brown tones with a heavy vignette.
 */
public class IFSutroFilter extends GPUImageFilter {

    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 c = color.rgb;\n"
            + "    float lum = dot(c, vec3(0.299, 0.587, 0.114));\n"
            + "    c = mix(vec3(lum), c, 0.5);\n"
            + "    c = pow(clamp(c, 0.0, 1.0), vec3(1.2));\n"
            + "    c *= vec3(1.0, 0.85, 0.95);\n"
            + "    float d = distance(textureCoordinate, vec2(0.5));\n"
            + "    c *= 1.0 - 0.8 * smoothstep(0.25, 0.75, d);\n"
            + "    gl_FragColor = vec4(c, color.a);\n"
            + "}";

    public IFSutroFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
