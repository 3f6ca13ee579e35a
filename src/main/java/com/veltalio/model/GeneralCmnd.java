package com.veltalio.model;

/**
 * Session key and paging body of the notification and activity lists. Serialized by Gson, so the
 * field names are the JSON keys.
 */
public class GeneralCmnd {
    private String LoginSessionKey;
    private String PageSize;
    private String PageNo;

    public void setLoginSessionKey(String loginSessionKey) {
        LoginSessionKey = loginSessionKey;
    }

    public void setPageSize(String pageSize) {
        PageSize = pageSize;
    }

    public void setPageNo(String pageNo) {
        PageNo = pageNo;
    }
}
