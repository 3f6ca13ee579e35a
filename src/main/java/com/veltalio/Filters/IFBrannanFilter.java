package com.veltalio.Filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * "Brannan": high contrast, low saturation and a metallic yellow-green tint.
 */
public class IFBrannanFilter extends GPUImageFilter {

    private static final String FRAGMENT_SHADER = ""
            + "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 c = color.rgb;\n"
            + "    float lum = dot(c, vec3(0.299, 0.587, 0.114));\n"
            + "    c = mix(vec3(lum), c, 0.6);\n"
            + "    c = (c - 0.5) * 1.3 + 0.5;\n"
            + "    c *= vec3(1.05, 1.03, 0.85);\n"
            + "    gl_FragColor = vec4(c, color.a);\n"
            + "}";

    public IFBrannanFilter(Context context) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
