/*
 * Named list type of Notification items with no added behaviour.
 */
package com.veltalio.model;

import java.util.ArrayList;

public class NotificationModelList extends ArrayList<Notification> {

}
