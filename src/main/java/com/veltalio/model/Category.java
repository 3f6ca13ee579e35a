/*
 * Defines the Realm-stored form of a category, keyed by categoryID, with name, icon URLs, module,
 * parent and status ids, four event-period flags and an order flag. CoreUtils copies fields
 * between this type and CategoryModel and sorts stored rows on order. The id, module, parent,
 * status and order accessors are package-private, so only code in this package can reach them.
 */
package com.veltalio.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Category extends RealmObject {
    /**
     * copyToRealmOrUpdate matches rows on this key, so saving a category with an id already stored
     * overwrites that row instead of adding one.
     */
    @PrimaryKey
    private String categoryID;
    private String name;
    private String icon;
    private String BorderedIconUrl;
    private String moduleID;
    private String parentID;
    private String statusID;
    private boolean hasEventsToday;
    private boolean hasEventsTomorrow;
    private boolean hasEventsWeekend;
    private boolean hasEventsLater;
    /**
     * Because this is a boolean, an ascending sort on it lists false rows before true ones, and no
     * other field breaks ties.
     */
    private boolean order;

    /**
     * Realm needs a public no-argument constructor to create instances of stored objects.
     */
    public Category(){

    }

    public String getBorderedIconUrl() {
        return BorderedIconUrl;
    }

    public void setBorderedIconUrl(String borderedIconUrl) {
        BorderedIconUrl = borderedIconUrl;
    }

    boolean getOrder() {
        return order;
    }

    void setOrder(boolean order) {
        this.order = order;
    }

    String getStatusID() {
        return statusID;
    }

    void setStatusID(String status_id) {
        this.statusID = status_id;
    }

    String getParentID() {
        return parentID;
    }

    void setParentID(String parent_id) {
        this.parentID = parent_id;
    }

    String getModuleID() {
        return moduleID;
    }

    void setModuleID(String module_id) {
        this.moduleID = module_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    String getCategoryID() {
        return categoryID;
    }

    void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHasEventsToday() {
        return hasEventsToday;
    }

    public void setHasEventsToday(boolean hasEventsToday) {
        this.hasEventsToday = hasEventsToday;
    }

    public boolean isHasEventsTomorrow() {
        return hasEventsTomorrow;
    }

    public void setHasEventsTomorrow(boolean hasEventsTomorrow) {
        this.hasEventsTomorrow = hasEventsTomorrow;
    }

    public boolean isHasEventsWeekend() {
        return hasEventsWeekend;
    }

    public void setHasEventsWeekend(boolean hasEventsWeekend) {
        this.hasEventsWeekend = hasEventsWeekend;
    }

    public boolean isHasEventsLater() {
        return hasEventsLater;
    }

    public void setHasEventsLater(boolean hasEventsLater) {
        this.hasEventsLater = hasEventsLater;
    }

}
