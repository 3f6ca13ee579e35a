package com.veltalio.model;

/**
 * The event's "Activities" object ({Data: [comments], TotalRecords}) inside an order's event.
 * Orders only carry it; nothing reads its content, so Gson skips the keys.
 */
public class Activities {
}
