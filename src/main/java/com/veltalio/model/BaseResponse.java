package com.veltalio.model;

/**
 * Base of the Gson replies (CategoriesResponse). The envelope keys beside Data (ResponseCode,
 * Message) are read by nobody, so Gson skips them.
 */
public class BaseResponse {
}
