package com.veltalio.Filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * "Earlybird": a faded warm sepia with darkened corners.
 */
public class IFEarlybirdFilter extends GPUImageFilter {

    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 c = color.rgb;\n"
            + "    float lum = dot(c, vec3(0.299, 0.587, 0.114));\n"
            + "    c = mix(c, vec3(lum) * vec3(1.07, 0.92, 0.72), 0.5);\n"
            + "    c = c * 0.85 + vec3(0.10, 0.07, 0.03);\n"
            + "    float d = distance(textureCoordinate, vec2(0.5));\n"
            + "    c *= 1.0 - 0.5 * smoothstep(0.3, 0.8, d);\n"
            + "    gl_FragColor = vec4(c, color.a);\n"
            + "}";

    public IFEarlybirdFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
