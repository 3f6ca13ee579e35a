/*
 * Wraps JSON text as an OkHttp request body. The text is encoded to UTF-8 once, in the
 * constructor, and contentType, contentLength and writeTo all serve that same byte array.
 */
package com.veltalio.utils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A request body holding JSON text, sent as UTF-8 with the JSON media type.
 */
public class TypedJsonString extends RequestBody {

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private final byte[] bytes;

    public TypedJsonString(String json) {
        bytes = json.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public MediaType contentType() {
        return JSON;
    }

    @Override
    public long contentLength() {
        // This is the length in bytes, not in chars: each accented letter takes more than one byte
        // in UTF-8.
        return bytes.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes);
    }
}
