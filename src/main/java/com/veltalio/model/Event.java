/*
 * Wraps one MultipleDateData value behind a plain getter and setter.
 */
package com.veltalio.model;

public class Event {
    private MultipleDateData Dates;

    public MultipleDateData getDates() {
        return Dates;
    }

    public void setDates(MultipleDateData dates) {
        Dates = dates;
    }
}
