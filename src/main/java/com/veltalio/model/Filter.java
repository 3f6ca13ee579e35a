/*
 * Carries search and listing criteria as plain string properties: a date range, a keyword, a list
 * type, a date-filter type, a time zone and a category. It does no validation or conversion, so
 * each getter returns exactly what its setter stored.
 */
package com.veltalio.model;

public class Filter {
    private String StartDateTime;
    private String EndDateTime;
    private String Keyword;
    private String ListType;
    private String DateFilterType;
    private String TimeZone;

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    /**
     * Declared after its accessors; like every other field here, it stays null until set.
     */
    private String CategoryID;

    public String getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        StartDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        EndDateTime = endDateTime;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public String getListType() {
        return ListType;
    }

    public void setListType(String listType) {
        ListType = listType;
    }

    public String getDateFilterType() {
        return DateFilterType;
    }

    public void setDateFilterType(String dateFilterType) {
        DateFilterType = dateFilterType;
    }

    public String getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(String timeZone) {
        TimeZone = timeZone;
    }
}
