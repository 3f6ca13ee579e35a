/*
 * Gathers the sign-up values through plain setters that neither validate nor transform anything.
 * ProfilePicture and Location are serialized as nested JSON objects under keys of the same names.
 * The same object can feed both sign-up calls, since the caller chooses which fields to set.
 */
package com.veltalio.model;

/**
 * Body of the sign-up calls (/api/signup and /api/signup/SignUpWithFB). Serialized by Gson, so
 * the field names are the JSON keys; fields left null (UserSocialID and Residence on the e-mail
 * sign-up) are not sent.
 */
public class RegisterCmnd {
    private String FullName;
    private String DeviceType;
    private String DeviceID;
    private String SocialType;
    private String Email;
    private String Password;
    private String Gender;
    private String DateOfBirth;
    private String UserTypeID;
    private String UserSocialID;
    private String IPAddress;
    private String Token;
    /**
     * Each of these two fields is named like its own type. Inside this class the bare name
     * therefore refers to the field, as the setters below rely on.
     */
    private ProfilePicture ProfilePicture;
    private Location Location;
    private String Residence;

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setSocialType(String socialType) {
        SocialType = socialType;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setPassword(String password) {
        // The password is stored exactly as passed, and nothing in this class changes it before it
        // is serialized.
        Password = password;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public void setUserTypeID(String userTypeID) {
        UserTypeID = userTypeID;
    }

    public void setUserSocialID(String userSocialID) {
        UserSocialID = userSocialID;
    }

    /**
     * The parameter has the same name as the field, so "this." is needed. Without it the
     * assignment would set the parameter to itself and leave the field null.
     */
    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setProfilePicture(ProfilePicture profilePicture) {
        ProfilePicture = profilePicture;
    }

    public void setLocation(Location location) {
        Location = location;
    }

    public void setResidence(String residence) {
        Residence = residence;
    }
}
