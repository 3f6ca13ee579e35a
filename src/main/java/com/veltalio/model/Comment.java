/*
 * Models a comment posted on an event. It is built either from explicit values or from a server
 * JSON activity object, and it is carried between Android components as a Parcelable. The JSON
 * constructor reformats dates through DateTimeUtils and builds a UserBean for the author. The
 * Parcel constructor and writeToParcel must keep the same field order.
 */
package com.veltalio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltalio.utility.DateTimeUtils;

import org.json.JSONObject;

public class Comment implements Parcelable {
    /**
     * Filled as an int from the CanDelete key, and 0 when that key is absent.
     */
    public int CanDelete;
    private int commentID;
    public String commentGUID;
    private String commentEventName;
    private String commentEventGUID;
    public String commentPost;
    public String commentCreatedDate;
    private String commentModifiedDate;
    private String UserId;
    private String CommentEventImage;
    private String CommentOwner;
    public UserBean userBean;


    /**
     * Leaves commentGUID, the modified date, the event GUID, the owner and userBean null and
     * CanDelete at 0, so readers of those fields must allow for that.
     */
    public Comment(int commentID, String commentName, String comentPost, String commentDate, String userId, String image) {
        this.commentID = commentID;
        this.commentEventName = commentName;
        this.commentPost = comentPost;
        this.commentCreatedDate = commentDate;
        this.UserId = userId;
        this.CommentEventImage = image;
    }

    /**
     * Sets every field except commentID, commentGUID and CanDelete, which stay 0, null and 0.
     */
    public Comment(String commentEventName, String commentEventGUID, String commentPost, String commentDate,
                   String commentModifiedDate, String userId, String commentImage, String commentOwner, UserBean userCommentFrom) {
        this.commentEventName = commentEventName;
        this.commentEventGUID = commentEventGUID;
        this.commentPost = commentPost;
        this.commentCreatedDate = commentDate;
        this.commentModifiedDate = commentModifiedDate;
        this.UserId = userId;
        this.CommentEventImage = commentImage;
        this.CommentOwner = commentOwner;
        this.userBean = userCommentFrom;
    }

    /**
     * commentID is never set here and stays 0. The comment is identified instead by the
     * ActivityGUID string.
     */
    public Comment(JSONObject comment) {
        this.commentGUID = comment.optString("ActivityGUID");
        this.commentCreatedDate = DateTimeUtils.getFullDateFromUTC(comment.optString("CreatedDate"));
        // Without a ModifiedDate key the field stays null. CreatedDate, by contrast, is always
        // passed to the converter, as an empty string when the key is missing.
        if (comment.has("ModifiedDate"))
            this.commentModifiedDate = DateTimeUtils.getFullDateFromUTC(comment.optString("ModifiedDate"));

        this.commentPost = comment.optString("PostContent");
        this.commentEventName = comment.optString("EntityName");
        this.commentEventGUID = comment.optString("EntityGUID");
        this.CommentEventImage = comment.optString("EntityProfilePicture");
        // IsOwner is kept in text form, so a JSON boolean true is stored as the string "true".
        this.CommentOwner = comment.optString("IsOwner");
        this.CanDelete = comment.optInt("CanDelete");
        // The payload must hold a User object. optJSONObject returns null when the key is missing
        // or not an object, and the next call would then throw.
        JSONObject userC = comment.optJSONObject("User");
        // The profile picture file name is appended to two upload paths, one for the full image
        // and one for a 56x56 version. The last two UserBean arguments are passed as empty
        // strings.
        this.userBean = new UserBean(userC.optString("UserName"),
                userC.optString("UserGUID"),
                "https://www.eventapp.example/uploads/profile/" + userC.optString("UserProfilePicture"),
                "https://www.eventapp.example/uploads/profile/56x56/" + userC.optString("UserProfilePicture"), "", "");


    }

    /**
     * Reads commentID first and CanDelete last, the same order writeToParcel writes. userBean is
     * unparceled with UserBean's class loader.
     */
    protected Comment(Parcel in) {
        commentID = in.readInt();
        commentGUID = in.readString();
        commentEventName = in.readString();
        commentEventGUID = in.readString();
        commentPost = in.readString();
        commentCreatedDate = in.readString();
        commentModifiedDate = in.readString();
        UserId = in.readString();
        CommentEventImage = in.readString();
        CommentOwner = in.readString();
        userBean = in.readParcelable(UserBean.class.getClassLoader());
        CanDelete = in.readInt();
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    public int getCommentID() {
        return commentID;
    }

    public void setCommentID(int commentID) {
        this.commentID = commentID;
    }

    /**
     * Returns the event name field, not the text of the comment.
     */
    public String getCommentName() {
        return commentEventName;
    }

    public void setCommentName(String commentName) {
        this.commentEventName = commentName;
    }

    public String getCommentPost() {
        return commentPost;
    }

    public void setCommentPost(String commentPost) {
        this.commentPost = commentPost;
    }

    public String getCommentDate() {
        return commentCreatedDate;
    }

    public void setCommentDate(String commentDate) {
        this.commentCreatedDate = commentDate;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    /**
     * Returns the event image stored in CommentEventImage.
     */
    public String getImage() {
        return CommentEventImage;
    }

    public void setImage(String image) {
        this.CommentEventImage = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(commentID);
        dest.writeString(commentGUID);
        dest.writeString(commentEventName);
        dest.writeString(commentEventGUID);
        dest.writeString(commentPost);
        dest.writeString(commentCreatedDate);
        dest.writeString(commentModifiedDate);
        dest.writeString(UserId);
        dest.writeString(CommentEventImage);
        dest.writeString(CommentOwner);
        // A null userBean is written as a null marker and comes back as null from readParcelable.
        dest.writeParcelable(userBean, flags);
        dest.writeInt(CanDelete);
    }
}
