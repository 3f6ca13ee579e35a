/*
 * Mutable holder of five string values: a login session key, an event GUID, a target presence and
 * a page size and page number. Callers fill it through the setters after the empty constructor and
 * read it back through the getters. Paging values are kept as text, with no parsing or checking.
 */
package com.veltalio.model;

public class DetailEventCmnd {
    private String LoginSessionKey;
    private String EventGUID;
    private String TargetPresence;
    private String PageSize;
    private String PageNo;

    /**
     * Sets nothing, so every getter returns null until its setter has been called.
     */
    public DetailEventCmnd() {
    }

    public String getLoginSessionKey() {
        return LoginSessionKey;
    }

    public void setLoginSessionKey(String loginSessionKey) {
        LoginSessionKey = loginSessionKey;
    }

    public String getEventGUID() {
        return EventGUID;
    }

    public void setEventGUID(String eventGUID) {
        EventGUID = eventGUID;
    }

    public String getTargetPresence() {
        return TargetPresence;
    }

    public void setTargetPresence(String targetPresence) {
        TargetPresence = targetPresence;
    }

    public String getPageNo() {
        return PageNo;
    }

    public void setPageNo(String pageNo) {
        PageNo = pageNo;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String pageSize) {
        PageSize = pageSize;
    }

}
