/*
 * Holds one member's profile details as plain strings: full name, user GUID, profile picture,
 * CanPostOnWall, email, ModuleRoleID and Presence. There is only the default constructor, so every
 * field starts null and is filled only through the setters. Values are stored and returned
 * unchanged, with no parsing or checks.
 */
package com.veltalio.model;

public class Member {

    private String FullName;
    private String UserGUID;
    private String ProfilePicture;
    /**
     * Kept as a String, so callers have to compare or parse the value themselves.
     */
    private String CanPostOnWall;
    private String Email;
    private String ModuleRoleID;
    private String Presence;

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getUserGUID() {
        return UserGUID;
    }

    public void setUserGUID(String userGUID) {
        UserGUID = userGUID;
    }

    public String getProfilePicture() {
        return ProfilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        ProfilePicture = profilePicture;
    }

    public String getCanPostOnWall() {
        return CanPostOnWall;
    }

    public void setCanPostOnWall(String canPostOnWall) {
        CanPostOnWall = canPostOnWall;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getModuleRoleID() {
        return ModuleRoleID;
    }

    public void setModuleRoleID(String moduleRoleID) {
        ModuleRoleID = moduleRoleID;
    }

    public String getPresence() {
        return Presence;
    }

    public void setPresence(String presence) {
        Presence = presence;
    }
}
