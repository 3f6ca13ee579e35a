package com.veltalio.Filters;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Base of the IF* looks: a GPUImage filter whose fragment shader applies one colour formula to
 * each pixel. The formula works on {@code vec3 c}, the pixel's colour, and leaves its result there.
 */
abstract class IFColorFilter extends GPUImageFilter {

    IFColorFilter(String colorMath) {
        super(NO_FILTER_VERTEX_SHADER, ""
                + "precision mediump float;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "void main() {\n"
                + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    vec3 c = color.rgb;\n"
                + colorMath
                + "    gl_FragColor = vec4(c, color.a);\n"
                + "}");
    }
}
