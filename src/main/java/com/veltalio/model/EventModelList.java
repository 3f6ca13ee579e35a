/*
 * Gives a list of EventModel objects its own type, adding no behavior.
 */
package com.veltalio.model;

import java.util.ArrayList;

public class EventModelList extends ArrayList<EventModel> {
}
