package com.veltalio.model;

import org.json.JSONObject;

/**
 * One push or privacy setting from the Data array of getPushNotificationSettings. It is read
 * with the keys the update sends back (EndpointCatalog.getUpdatePushNotificationSettings):
 * PushNotificationID and Status (1 on, 0 off), plus its Title. Equality is identity, which is
 * what the settings screen's contains/remove rely on.
 */
public class ItemValue {
    private String itemId;
    private String title;
    private int value;

    public ItemValue(JSONObject json) {
        itemId = json.optString("PushNotificationID");
        title = json.isNull("Title") ? null : json.optString("Title");
        value = json.optInt("Status");
    }

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
