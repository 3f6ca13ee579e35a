package com.veltalio.model;

/**
 * Body of the event feed (production/originalFeed). Serialized by Gson, so the field names are
 * the JSON keys. Paging values are strings, as the other bodies send them.
 */
public class EventsCmnd {
    private String LoginSessionKey;
    private String ShowLive;
    private String PageNo;
    private String PageSize;
    private String Lang;
    private String UserID;
    private Filter Filter;

    public void setLoginSessionKey(String loginSessionKey) {
        LoginSessionKey = loginSessionKey;
    }

    public void setShowLive(String showLive) {
        ShowLive = showLive;
    }

    public void setPageNo(String pageNo) {
        PageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        PageSize = pageSize;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setFilter(Filter filter) {
        Filter = filter;
    }
}
