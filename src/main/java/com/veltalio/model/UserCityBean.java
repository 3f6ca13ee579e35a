/*
 * Holds one city entry read from a JSON object: ids, name and short code as strings, plus a
 * selection flag that callers can toggle through an int or a boolean.
 */
package com.veltalio.model;

import org.json.JSONObject;

public class UserCityBean {
    private String CityID;
    private String StateID;
    private String Name;
    private String ShortCode;

   /**
    * Public and mutable, so callers can flip selection directly. The JSON constructor overwrites
    * the false default.
    */
   public boolean IsSelected = false;

    public UserCityBean(JSONObject jsonObject) {
        this.CityID = jsonObject.optString("CityID");
        this.StateID = jsonObject.optString("StateID");
        this.Name = jsonObject.optString("Name");
        this.ShortCode = jsonObject.optString("ShortCode");
        // Any non-zero IsSelected counts as selected, so 1 or 2 give true, while 0 or a missing
        // key give false.
        this.IsSelected = jsonObject.optInt("IsSelected",0) == 0 ? false :true;
    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String CityID) {
        this.CityID = CityID;
    }

    public String getStateID() {
        return StateID;
    }

    public void setStateID(String StateID) {
        this.StateID = StateID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getShortCode() {
        return ShortCode;
    }

    public void setShortCode(String ShortCode) {
        this.ShortCode = ShortCode;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    /**
     * Follows the same rule as the constructor: 0 clears the flag, and any other int, such as -1,
     * sets it.
     */
    public void setIsSelected(int IsSelected) {
        this.IsSelected = IsSelected == 0 ? false :true;
    }

    public void setIsSelected(boolean IsSelected) {
        this.IsSelected = IsSelected;
    }
}
