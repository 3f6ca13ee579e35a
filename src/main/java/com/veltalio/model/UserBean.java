/*
 * Holds one user profile built from several sources: server JSON in three shapes, a
 * FacebookProfile, plain constructor arguments, or a Parcel when passed between Android
 * components. Each JSON constructor reads a different subset of keys and builds image and
 * thumbnail addresses from ProfilePicture or ProfileMedia, so which fields are filled depends on
 * the constructor used. getList turns a JSONArray into users through the event-creator variant.
 * equals and hashCode rest only on UserGuid, and the Parcel constructor and writeToParcel must
 * keep the same field order.
 */
package com.veltalio.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.veltalio.facebook.FacebookProfile;
import com.veltalio.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserBean implements Parcelable {

    public String LoginSessionKey;
    private int StatusID;
    public String FacebookId;
    public String FirstName;
    private String LastName;
    public String Email;
    private String UserId;
    public String UserGuid;
    public String Image;
    public String ImageThumb;
    private String contactNo;
    private String CanPostOnWall;
    private String Presence;
    private String ModuleRoleID;
    public String DOb;
    private String mRoleId;
    private String mLatitude;
    private String mLongitude;
    private String IsPasswordChange;
    private String IsFirstLogin;
    public String Gender;
    /**
     * Free-text location string, separate from the structured locationBean. Only the constructors
     * that take a location String, and the Parcel, fill it.
     */
    public String location;
    private String Cities;
    private String UserWallStatus;
    public String FriendCount;
    public String MediaCount;
    public String JoinedEventCount;
    public String FriendStatus;
    /**
     * Structured location, filled by the JSON constructors and the four-argument constructor and
     * carried through the Parcel.
     */
    private LocationDao locationBean;
    /**
     * Selection marker kept as an int. Both branches of the user-type JSON constructor reset it to
     * 0, and it travels through the Parcel.
     */
    public int isSelected;
    /**
     * Filled from the Facebook profile location or from the ten-argument constructor.
     */
    public String Residence;
    /**
     * The full-profile JSON constructor fills this from UnseenNotCount, defaulting to 0 when the
     * key is absent.
     */
    public int mNotificationCount;

    public void setmNotificationCount(int mNotificationCount) {
        this.mNotificationCount = mNotificationCount;
    }

    public UserBean(String name, String email, String userId, String imageUrl, String contactNo) {
        this.FirstName = name;
        this.Email = email;
        this.UserId = userId;
        // UserGuid receives the same value as UserId, so equals and hashCode, which look only at
        // UserGuid, distinguish users built here by their id.
        this.UserGuid = userId;
        this.Image = imageUrl;
        this.ImageThumb = imageUrl;
        this.contactNo = contactNo;
        // Every user made by this constructor starts with FriendStatus set to the fixed string
        // "4".
        this.FriendStatus = "4";
    }

    // latitude and roleId are accepted but not stored
    public UserBean(String name, String userGuid, String imageUrl, String imageThumb,
                    String latitude, String roleId) {
        this.FirstName = name;
        this.UserGuid = userGuid;
        this.Image = imageUrl;
        this.ImageThumb = imageThumb;
    }

    public UserBean(String facebookId, String name, String urlUser) {
        this.FacebookId = facebookId;
        this.FirstName = name;
        this.Image = urlUser;
        // Only FacebookId, name and image are set. Assigning 0 to StatusID matches its default.
        this.StatusID = 0;
    }

    public UserBean() {
    }

    /**
     * Stores the structured LocationDao, not the free-text location string.
     */
    public UserBean(String name, String dob, String gender, LocationDao location) {
        this.FirstName = name;
        this.DOb = dob;
        this.Gender = gender;
        this.locationBean = location;
    }

    public UserBean(int StatusID, String FirstName, String LastName,
                    String Email, String UserId, String Image,
                    String DOb, String gender) {
        super();
        this.StatusID = StatusID;
        this.FirstName = FirstName;
        this.LastName = LastName;
        this.Email = Email;
        this.UserId = UserId;
        this.Image = Image;
        this.DOb = DOb;
        this.Gender = gender;
    }




    /**
     * Sets only UserId and the image. UserGuid stays null, so this user equals every other user
     * whose UserGuid is null.
     */
    public UserBean(String UserId, String imageUrl) {
        super();
        this.UserId = UserId;
        this.Image = imageUrl;
    }

    @SuppressWarnings("unused")
    public UserBean(int StatusID, String FirstName, String LastName,
                    String Email, String UserId, String Image,
                    String DOb, String gender, String location) {
        super();
        this.StatusID = StatusID;
        this.FirstName = FirstName;
        this.LastName = LastName;
        this.Email = Email;
        this.UserId = UserId;
        this.Image = Image;
        this.DOb = DOb;
        this.Gender = gender;
        this.location = location;
    }

    @SuppressWarnings("unused")
    public UserBean(int StatusID, String FirstName, String LastName,
                    String Email, String UserId, String Image,
                    String DOb, String gender, String location,
                    String Residence) {
        super();
        this.StatusID = StatusID;
        this.FirstName = FirstName;
        this.LastName = LastName;
        this.Email = Email;
        this.UserId = UserId;
        this.Image = Image;
        this.DOb = DOb;
        this.Gender = gender;
        this.location = location;
        this.Residence = Residence;
    }

    public UserBean(int StatusID, String FirstName, String LastName,
                    String Email, String UserId, String Image) {
        super();
        this.StatusID = StatusID;
        this.FirstName = FirstName;
        this.LastName = LastName;
        this.Email = Email;
        this.UserId = UserId;
        this.Image = Image;
    }

    /**
     * Builds the user from a full profile JSON object.
     *
     * @param jsonObject
     */
    public UserBean(JSONObject jsonObject) {
        // A null object leaves every field at its default instead of throwing.
        if (jsonObject != null) {
            this.LoginSessionKey = jsonObject.optString("LoginSessionKey");
            this.Gender = jsonObject.optString("Gender");
            // optString yields an empty string for a missing key, so trim() does not fail on
            // absent values. Most string fields here end up "" rather than null.
            this.DOb = jsonObject.optString("DateOfBirth").trim();
            this.Cities = jsonObject.optString("Cities").trim();
            this.mLatitude = jsonObject.optString("Latitude").trim();
            this.mLongitude = jsonObject.optString("Longitude").trim();
            this.UserGuid = jsonObject.optString("UserGUID").trim();
            // The full name passes through Utility.forURLDecode before being stored in FirstName.
            // LastName is read from its own key.
            this.FirstName = (Utility.forURLDecode(jsonObject
                    .optString("FullName").trim()));
            this.LastName = jsonObject.optString("LastName").trim();
            this.Email = jsonObject.optString("Email").trim();
            // Without a ProfilePicture, both image fields stay null. With ProfilePicture "a.jpg",
            // Image is the upload path with 264x264/a.jpg appended, and ImageThumb is the same
            // path with 192x192/a.jpg.
            if (!jsonObject.optString("ProfilePicture")
                    .equalsIgnoreCase("")) {
                this.Image = "https://www.app-host.example/uploads/profile/264x264/"
                        + jsonObject
                        .optString("ProfilePicture");
                this.ImageThumb = "https://www.app-host.example/uploads/profile/192x192/"
                        + jsonObject.optString("ProfilePicture");
            }
            this.mRoleId = jsonObject.optString("RoleGuID");

            this.IsPasswordChange = jsonObject.optString("IsPasswordChange");
            this.IsFirstLogin = jsonObject.optString("IsFirstLogin");
            this.UserWallStatus = jsonObject.optString("UserWallStatus");
            this.FriendCount = jsonObject.optString("FriendCount");
            this.MediaCount = jsonObject.optString("MediaCount");
            this.JoinedEventCount = jsonObject.optString("JoinedEventCount");
            this.FriendStatus = jsonObject.optString("FriendStatus");
            this.UserId = jsonObject.optString("UserID");
            // A LocationDao is built even when the Location key is absent; it then receives the
            // null returned by optJSONObject.
            this.locationBean = new LocationDao(jsonObject.optJSONObject("Location"));
            setLocationBean(locationBean);
            mNotificationCount = jsonObject.optInt("UnseenNotCount", 0);
        }
    }


    /**
     * Reads CanPostOnWall, Presence and ModuleRoleID as well unless isEventCreator is set.
     *
     * @param jsonObject
     */

    public UserBean(JSONObject jsonObject, boolean isEventCreator) {
        if (jsonObject != null) {
            // Event-creator entries skip the wall and role fields. getList always passes true, so
            // users from getList never carry CanPostOnWall, Presence or ModuleRoleID.
            if (!isEventCreator) {
                this.CanPostOnWall = jsonObject.optString("CanPostOnWall");
                this.Presence = jsonObject.optString("Presence");
                this.ModuleRoleID = jsonObject.optString("ModuleRoleID");
            }
            this.Email = jsonObject.optString("Email");
            this.UserGuid = jsonObject.optString("UserGUID");
            // FullName is stored as received, without the decoding or trimming that the
            // full-profile constructor applies.
            this.FirstName = (jsonObject.optString("FullName"));
            // ProfileMedia takes priority over ProfilePicture. When present, its URL supplies
            // Image.
            if (!jsonObject.optString("ProfileMedia").equalsIgnoreCase("")) {
                this.Image = jsonObject.optJSONObject("ProfileMedia").optString("URL");
                // The size variants in paths are searched only when IsS3Available reads as the
                // string "1". Otherwise the thumbnail simply equals Image.
                if (jsonObject.optJSONObject("ProfileMedia").optString("IsS3Available").equals("1")) {

                    JSONArray array = jsonObject.optJSONObject("ProfileMedia").optJSONArray("paths");

                    // use the 36px version as thumbnail when present
                    for (int i = 0; i < array.length(); i++) {
                        // If several entries have Size 36, the last one wins because the loop
                        // keeps overwriting ImageThumb.
                        if (array.optJSONObject(i).optString("Size").equals("36")) {
                            this.ImageThumb = array.optJSONObject(i).optString("URL");
                        }
                    }

                    // With no Size 36 entry, or one whose URL is empty, the thumbnail falls back
                    // to the main ProfileMedia URL.
                    if (ImageThumb == null || ImageThumb.equals("")) {
                        ImageThumb = jsonObject.optJSONObject("ProfileMedia").optString("URL");

                    }


                } else {
                    ImageThumb = Image;
                }
            } else if (!jsonObject.optString("ProfilePicture").equalsIgnoreCase("")) {
                // In this branch, Image is the upload path plus the file name with no size folder,
                // while the thumbnail uses the 192x192 folder.
                this.Image = "https://www.app-host.example/uploads/profile/"
                        + jsonObject.optString("ProfilePicture");
                this.ImageThumb = "https://www.app-host.example/uploads/profile/192x192/"
                        + jsonObject.optString("ProfilePicture");
            }
        }
    }

    /**
     * A user type of 10 reads a friend entry; any other value also reads gender and date of birth.
     *
     * @param jsonObject
     */


    public UserBean(int nUserType, JSONObject jsonObject) {
        if (jsonObject != null) {
            if (nUserType == 10) {

                this.UserGuid = jsonObject.optString("UserGUID");
                if (!jsonObject.optString("ProfilePicture").equalsIgnoreCase("")) {
                    this.Image = "https://www.app-host.example/uploads/profile/"
                            + jsonObject.optString("ProfilePicture");
                    this.ImageThumb = "https://www.app-host.example/uploads/profile/192x192/"
                            + jsonObject.optString("ProfilePicture");
                }
                this.FirstName = (jsonObject.optString("FullName"));
                // StatusID and FriendStatus both come from the FriendStatus key, one as an int and
                // one as a string. A value of "2" gives StatusID 2 and FriendStatus "2", while a
                // non-numeric value gives StatusID 0 and FriendStatus keeps the text.
                this.StatusID = (jsonObject.optInt("FriendStatus"));
                this.isSelected = 0;
                this.FriendStatus = jsonObject.optString("FriendStatus");
                this.UserId = jsonObject.optString("UserID");
                // getJSONObject throws when Location is missing or not an object. The exception is
                // caught and printed, so locationBean stays null while the fields already read are
                // kept.
                try {
                    this.locationBean = new LocationDao(jsonObject.getJSONObject("Location"));
                    setLocationBean(locationBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else {
                this.Gender = jsonObject.optString("Gender");
                this.DOb = jsonObject.optString("DateOfBirth");
                this.UserGuid = jsonObject.optString("UserGUID");
                if (!jsonObject.optString("ProfilePicture").equalsIgnoreCase("")) {
                    this.Image = "https://www.app-host.example/uploads/profile/"
                            + jsonObject.optString("ProfilePicture");
                    this.ImageThumb = "https://www.app-host.example/uploads/profile/192x192/"
                            + jsonObject.optString("ProfilePicture");
                }
                this.FirstName = (jsonObject.optString("FullName"));
                this.StatusID = (jsonObject.optInt("FriendStatus"));
                this.isSelected = 0;
                this.FriendStatus = jsonObject.optString("FriendStatus");
                this.UserId = jsonObject.optString("UserID");

                try {
                    // The key is checked first here, so a missing Location is skipped quietly.
                    // Only a Location that is not an object reaches the catch.
                    if (jsonObject.has("Location")) {
                        this.locationBean = new LocationDao(jsonObject.getJSONObject("Location"));
                        setLocationBean(locationBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    public UserBean(String LoginSessionKey, int StatusID, String FirstName, String LastName,
                    String Email, String UserId, String UserGuid, String Image,
                    String DOb, String Role, String Latitude, String Longitude,
                    String IsPasswordChange, String IsFirstLogin) {
        // Copies each argument as given. Fields with no parameter, including ImageThumb, Gender
        // and location, stay null.
        super();
        this.LoginSessionKey = LoginSessionKey;
        this.StatusID = StatusID;
        this.FirstName = FirstName;
        this.LastName = LastName;
        this.Email = Email;
        this.UserId = UserId;
        this.UserGuid = UserGuid;
        this.Image = Image;
        this.DOb = DOb;
        this.mRoleId = Role;
        this.mLatitude = Latitude;
        this.mLongitude = Longitude;
        this.IsPasswordChange = IsPasswordChange;
        this.IsFirstLogin = IsFirstLogin;
    }

    public UserBean(Context mContext, FacebookProfile mFacebookProfile) {
        super();
        this.FacebookId = mFacebookProfile.id;
        // FirstName holds the whole name, first and last joined by one space: firstName "A" and
        // lastName "B" give "A B". LastName stays null, and FacebookId is assigned again further
        // down with the same value.
        this.FirstName = mFacebookProfile.firstName + " " + mFacebookProfile.lastName;
        this.Email = mFacebookProfile.email;
        this.Image = mFacebookProfile.getImage();
        try {
            // Converts the birthday from MM/dd/yyyy to the server's yyyy-MM-dd; on any failure the
            // raw birthday string is kept.
            this.DOb = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(mFacebookProfile.birthday));
        } catch (Exception ex) {
            this.DOb = mFacebookProfile.birthday;
        }
        this.FacebookId = mFacebookProfile.id;
        this.Gender = (mFacebookProfile.gender);
        // The profile's location goes into Residence, not into the free-text location field.
        this.Residence = mFacebookProfile.location;
    }

    /**
     * Reads in the exact order writeToParcel writes. For example, Residence sits between
     * mLongitude and IsPasswordChange on both sides, and any change to one list must be mirrored
     * in the other or every later field receives the wrong value.
     */
    protected UserBean(Parcel in) {
        LoginSessionKey = in.readString();
        StatusID = in.readInt();
        FacebookId = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
        Email = in.readString();
        UserId = in.readString();
        UserGuid = in.readString();
        Image = in.readString();
        ImageThumb = in.readString();
        contactNo = in.readString();
        CanPostOnWall = in.readString();
        Presence = in.readString();
        ModuleRoleID = in.readString();
        DOb = in.readString();
        mRoleId = in.readString();
        mLatitude = in.readString();
        mLongitude = in.readString();
        Residence = in.readString();
        IsPasswordChange = in.readString();
        IsFirstLogin = in.readString();
        Gender = in.readString();
        location = in.readString();
        Cities = in.readString();
        UserWallStatus = in.readString();
        FriendCount = in.readString();
        FriendStatus = in.readString();
        // Read with LocationDao's class loader. A null written by writeParcelable comes back as
        // null.
        locationBean = in.readParcelable(LocationDao.class.getClassLoader());
        isSelected = in.readInt();
        MediaCount = in.readString();
        JoinedEventCount = in.readString();
        mNotificationCount = in.readInt();
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    /**
     * Returns an empty list for a null array. Each element is built with isEventCreator set to
     * true. An element that is not a JSON object makes getJSONObject throw; it is printed and
     * skipped while the loop continues, so the result can be shorter than the array.
     */
    public static ArrayList<UserBean> getList(JSONArray jsonArray) {

        UserBean model;

        ArrayList<UserBean> list = new ArrayList<UserBean>();

        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    model = new UserBean(jsonArray.getJSONObject(i), true);
                    list.add(model);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return list;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getFacebookId() {
        return FacebookId;
    }

    public void setFacebookId(String mFacebookId) {
        this.FacebookId = mFacebookId;
    }

    public String getImageThumb() {
        return ImageThumb;
    }

    public void setImageThumb(String mImageThumb) {
        this.ImageThumb = mImageThumb;
    }

    public LocationDao getLocationBean() {
        return locationBean;
    }

    public void setLocationBean(LocationDao locationBean) {
        this.locationBean = locationBean;
    }

    public String getCities() {
        return Cities;
    }

    public void setCities(String cities) {
        this.Cities = cities;
    }

    public String getLoginSessionKey() {
        return LoginSessionKey;
    }

    public void setLoginSessionKey(String mLoginSessionKey) {
        this.LoginSessionKey = mLoginSessionKey;
    }

    public String getUserGuid() {
        return UserGuid;
    }

    public void setUserGuid(String mUserGuid) {
        this.UserGuid = mUserGuid;
    }

    public String getmRoleId() {
        return mRoleId;
    }

    public void setmRoleId(String mRoleId) {
        this.mRoleId = mRoleId;
    }

    public String getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    public String getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public String getIsPasswordChange() {
        return IsPasswordChange;
    }

    public void setIsPasswordChange(String mIsPasswordChange) {
        this.IsPasswordChange = mIsPasswordChange;
    }

    public String getIsFirstLogin() {
        return IsFirstLogin;
    }

    public void setIsFirstLogin(String mIsFirstLogin) {

        this.IsFirstLogin = mIsFirstLogin;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getStatusID() {
        return StatusID;
    }

    public void setStatusID(int statusID) {

        this.StatusID = statusID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {

        this.FirstName = firstName;
    }

    public String getResidence() {
        return Residence;
    }

    public String getDOb() {
        return DOb;
    }

    public void setDOb(String dOb) {
        this.DOb = dOb;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        this.LastName = lastName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        this.Image = image;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        this.Gender = gender;
    }

    public void setResidence(String residence) {
        this.Residence = residence;
    }

    @Override
    public String toString() {
        // Leaves out CanPostOnWall, Presence, ModuleRoleID, MediaCount, JoinedEventCount and
        // mNotificationCount, but includes LoginSessionKey.
        return "UserBean [LoginSessionKey=" + LoginSessionKey + ", StatusID="
                + StatusID + ", FacebookId=" + FacebookId + ", FirstName="
                + FirstName + ", LastName=" + LastName + ", Email=" + Email
                + ", UserId=" + UserId + ", UserGuid=" + UserGuid + ", Image="
                + Image + ", ImageThumb=" + ImageThumb + ", contactNo="
                + contactNo + ", DOb=" + DOb + ", mRoleId=" + mRoleId
                + ", mLatitude=" + mLatitude + ", mLongitude=" + mLongitude
                + ", IsPasswordChange=" + IsPasswordChange + ", IsFirstLogin="
                + IsFirstLogin + ", Gender=" + Gender + ", location="
                + location + ", Cities=" + Cities + ", UserWallStatus="
                + UserWallStatus + ", FriendCount=" + FriendCount
                + ", FriendStatus=" + FriendStatus + ", locationBean="
                + locationBean + ", isSelected=" + isSelected + ", Residence="
                + Residence + "]";
    }

    // compares the guids
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UserBean) {
            UserBean s = (UserBean) obj;
            // TextUtils.equals treats two null guids as equal, so all users without a UserGuid
            // compare equal. Every other field, UserId included, is ignored.
            return TextUtils.equals(s.UserGuid, UserGuid);
        }
        return false;
    }


    @Override
    public int hashCode() {
        // Derived from UserGuid alone to stay consistent with equals, returning 0 for a null guid,
        // so users without one collide in a HashMap or HashSet.
        return this.UserGuid == null ? 0 : this.UserGuid.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(LoginSessionKey);
        dest.writeInt(StatusID);
        dest.writeString(FacebookId);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(Email);
        dest.writeString(UserId);
        dest.writeString(UserGuid);
        dest.writeString(Image);
        dest.writeString(ImageThumb);
        dest.writeString(contactNo);
        dest.writeString(CanPostOnWall);
        dest.writeString(Presence);
        dest.writeString(ModuleRoleID);
        dest.writeString(DOb);
        dest.writeString(mRoleId);
        dest.writeString(mLatitude);
        dest.writeString(mLongitude);
        dest.writeString(Residence);
        dest.writeString(IsPasswordChange);
        dest.writeString(IsFirstLogin);
        dest.writeString(Gender);
        dest.writeString(location);
        dest.writeString(Cities);
        dest.writeString(UserWallStatus);
        dest.writeString(FriendCount);
        dest.writeString(FriendStatus);
        // The flags are passed on so the nested LocationDao is written under the same conditions
        // as this object.
        dest.writeParcelable(locationBean, flags);
        dest.writeInt(isSelected);
        dest.writeString(MediaCount);
        dest.writeString(JoinedEventCount);
        dest.writeInt(mNotificationCount);
    }
}
