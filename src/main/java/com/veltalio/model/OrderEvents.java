/*
 * Holds one event's details, mostly as strings, and passes them between Android components as a
 * Parcelable. The private Parcel constructor reads in exactly the order writeToParcel writes. That
 * order is 27 strings, two ints, one byte for HasMultipleHours, the Dates list, the Category and
 * Location parcelables, then LastQuery, SupportEmail and SupportPhone. Activities, Members, Media
 * and CreatedBy are never written, so an object rebuilt from a parcel has them null. The getters
 * and setters only read or store a field.
 */
package com.veltalio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderEvents implements Parcelable {

    private String Title;
    private String EventID;
    private String EventGUID;
    private String Venue;
    private String Description;
    private String CreatedDate;
    private String EventUrl;
    private String VenueGUID;
    /**
     * Kept as text, like IsSellingTickets, ShowLive and HasTicketsForSale; nothing in this class
     * turns these into booleans.
     */
    private String SoldOut;
    private String EventPhone;
    private String EventStyleType;
    private String IsSellingTickets;
    private String ShowLive;
    private String Multidate_Title;
    private String Multidate_Description;
    private String Privacy;
    private String ArchiveThreshold;
    private String ArchiveDayCount;
    /**
     * These date-time values stay as strings; no parsing or time-zone conversion happens in this
     * class.
     */
    private String CurrentDateTime;
    private String StartDateTime;
    private String EndDateTime;
    private String EventStatus;
    /**
     * Counts are kept as strings, like MediaCount, Radius and ArchiveDayCount, so callers must
     * parse them and handle null themselves.
     */
    private String MemberCount;
    private String Presence;
    private String Radius;
    private String MediaCount;
    private String HasTicketsForSale;

    /**
     * IsLive and HasMultipleDates are ints while HasMultipleHours is a boolean; each travels in
     * the parcel through its own write call.
     */
    private int IsLive;
    private int HasMultipleDates;
    private boolean HasMultipleHours;
    /**
     * Written with writeTypedList and rebuilt with DateItem.CREATOR, so a null list comes back as
     * null.
     */
    private ArrayList<DateItem> Dates;


    /**
     * Category and Location go through writeParcelable, so their own classes decide which of their
     * data survives the parcel.
     */
    private CategoryModel Category;
    private LocationDao Location;
    /**
     * Activities, Members, Media and CreatedBy are not written to the parcel and are lost on a
     * round trip.
     */
    private Activities Activities;
    private ArrayList<Member> Members;
    private Media Media;
    /**
     * Parcelled, unlike its neighbours, and written right after Location.
     */
    private String LastQuery;
    private Member CreatedBy;
    /**
     * The support contact fields are the last two values in the parcel; their accessors sit below
     * writeToParcel.
     */
    private String SupportEmail;
    private String SupportPhone;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getEventID() {
        return EventID;
    }

    public void setEventID(String eventID) {
        EventID = eventID;
    }

    public String getVenue() {
        return Venue;
    }

    public void setVenue(String venue) {
        Venue = venue;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getEventUrl() {
        return EventUrl;
    }

    public void setEventUrl(String eventUrl) {
        EventUrl = eventUrl;
    }

    public String getVenueGUID() {
        return VenueGUID;
    }

    public void setVenueGUID(String venueGUID) {
        VenueGUID = venueGUID;
    }

    public String getEventPhone() {
        return EventPhone;
    }

    public void setEventPhone(String eventPhone) {
        EventPhone = eventPhone;
    }

    public String getEventStyleType() {
        return EventStyleType;
    }

    public void setEventStyleType(String eventStyleType) {
        EventStyleType = eventStyleType;
    }

    public String getIsSellingTickets() {
        return IsSellingTickets;
    }

    public void setIsSellingTickets(String isSellingTickets) {
        IsSellingTickets = isSellingTickets;
    }

    public String getShowLive() {
        return ShowLive;
    }

    public void setShowLive(String showLive) {
        ShowLive = showLive;
    }

    public String getMultidate_Title() {
        return Multidate_Title;
    }

    public void setMultidate_Title(String multidate_Title) {
        Multidate_Title = multidate_Title;
    }

    public String getMultidate_Description() {
        return Multidate_Description;
    }

    public void setMultidate_Description(String multidate_Description) {
        Multidate_Description = multidate_Description;
    }

    public String getPrivacy() {
        return Privacy;
    }

    public void setPrivacy(String privacy) {
        Privacy = privacy;
    }

    public String getArchiveThreshold() {
        return ArchiveThreshold;
    }

    public void setArchiveThreshold(String archiveThreshold) {
        ArchiveThreshold = archiveThreshold;
    }

    public String getArchiveDayCount() {
        return ArchiveDayCount;
    }

    public void setArchiveDayCount(String archiveDayCount) {
        ArchiveDayCount = archiveDayCount;
    }

    public String getCurrentDateTime() {
        return CurrentDateTime;
    }

    public void setCurrentDateTime(String currentDateTime) {
        CurrentDateTime = currentDateTime;
    }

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

    public String getEventStatus() {
        return EventStatus;
    }

    public void setEventStatus(String eventStatus) {
        EventStatus = eventStatus;
    }

    public String getMemberCount() {
        return MemberCount;
    }

    public void setMemberCount(String memberCount) {
        MemberCount = memberCount;
    }

    public String getPresence() {
        return Presence;
    }

    public void setPresence(String presence) {
        Presence = presence;
    }

    public String getRadius() {
        return Radius;
    }

    public void setRadius(String radius) {
        Radius = radius;
    }

    public String getMediaCount() {
        return MediaCount;
    }

    public void setMediaCount(String mediaCount) {
        MediaCount = mediaCount;
    }

    public String getHasTicketsForSale() {
        return HasTicketsForSale;
    }

    public void setHasTicketsForSale(String hasTicketsForSale) {
        HasTicketsForSale = hasTicketsForSale;
    }

    public int getIsLive() {
        return IsLive;
    }

    public void setIsLive(int isLive) {
        IsLive = isLive;
    }

    public int getHasMultipleDates() {
        return HasMultipleDates;
    }

    public void setHasMultipleDates(int hasMultipleDates) {
        HasMultipleDates = hasMultipleDates;
    }

    public boolean isHasMultipleHours() {
        return HasMultipleHours;
    }

    public void setHasMultipleHours(boolean hasMultipleHours) {
        HasMultipleHours = hasMultipleHours;
    }

    /**
     * Returns the list reference itself, so a caller's changes to it show in this object.
     */
    public ArrayList<DateItem> getDates() {
        return Dates;
    }

    /**
     * Stores the caller's list without copying it, so later changes to that list are visible here
     * and get parcelled.
     */
    public void setDates(ArrayList<DateItem> dates) {
        Dates = dates;
    }

    public LocationDao getLocation() {
        return Location;
    }

    public void setLocation(LocationDao location) {
        Location = location;
    }

    public Activities getActivities() {
        return Activities;
    }

    public void setActivities(Activities activities) {
        Activities = activities;
    }

    public CategoryModel getCategory() {
        return Category;
    }

    public void setCategory(CategoryModel category) {
        Category = category;
    }

    public String getSoldOut() {
        return SoldOut;
    }

    public void setSoldOut(String soldOut) {
        SoldOut = soldOut;
    }

    public  String getEventGUID() {
        return EventGUID;
    }

    public  void setEventGUID(String eventGUID) {
        EventGUID = eventGUID;
    }

    /**
     * Same shared-reference behaviour as Dates, but the list is not parcelled.
     */
    public ArrayList<Member> getMembers() {
        return Members;
    }

    public void setMembers(ArrayList<Member> members) {
        Members = members;
    }

    public Media getMedia() {
        return Media;
    }

    public void setMedia(Media media) {
        Media = media;
    }

    public String getLastQuery() {
        return LastQuery;
    }

    public void setLastQuery(String lastQuery) {
        LastQuery = lastQuery;
    }

    public Member getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Member createdBy) {
        CreatedBy = createdBy;
    }

    /**
     * Every read must match writeToParcel position for position. A field added to one method and
     * not the other shifts every later read.
     */
    private OrderEvents(Parcel in) {
        Title = in.readString();
        EventID = in.readString();
        EventGUID = in.readString();
        Venue = in.readString();
        Description = in.readString();
        CreatedDate = in.readString();
        EventUrl = in.readString();
        VenueGUID = in.readString();
        SoldOut = in.readString();
        EventPhone = in.readString();
        EventStyleType = in.readString();
        IsSellingTickets = in.readString();
        ShowLive = in.readString();
        Multidate_Title = in.readString();
        Multidate_Description = in.readString();
        Privacy = in.readString();
        ArchiveThreshold = in.readString();
        ArchiveDayCount = in.readString();
        CurrentDateTime = in.readString();
        StartDateTime = in.readString();
        EndDateTime = in.readString();
        EventStatus = in.readString();
        MemberCount = in.readString();
        Presence = in.readString();
        Radius = in.readString();
        MediaCount = in.readString();
        HasTicketsForSale = in.readString();
        IsLive = in.readInt();
        HasMultipleDates = in.readInt();
        // Any non-zero byte means true, matching the 1 or 0 written for this flag.
        HasMultipleHours = in.readByte() != 0;
        // Uses DateItem's Creator to rebuild each element that writeTypedList wrote.
        Dates = in.createTypedArrayList(DateItem.CREATOR);
        // Each type's own class loader lets the parcel create the right class for Category and
        // Location.
        Category = in.readParcelable(CategoryModel.class.getClassLoader());
        Location = in.readParcelable(LocationDao.class.getClassLoader());
        // Read after Location because writeToParcel writes it there.
        LastQuery=in.readString();
        SupportEmail = in.readString();
        SupportPhone = in.readString();
    }

    /**
     * Typed Creator that Android uses to rebuild single instances and arrays from a parcel.
     */
    public static final Creator<OrderEvents> CREATOR = new Creator<OrderEvents>() {
        @Override
        public OrderEvents createFromParcel(Parcel in) {
            return new OrderEvents(in);
        }

        @Override
        public OrderEvents[] newArray(int size) {
            return new OrderEvents[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeString(EventID);
        dest.writeString(EventGUID);
        dest.writeString(Venue);
        dest.writeString(Description);
        dest.writeString(CreatedDate);
        dest.writeString(EventUrl);
        dest.writeString(VenueGUID);
        dest.writeString(SoldOut);
        dest.writeString(EventPhone);
        dest.writeString(EventStyleType);
        dest.writeString(IsSellingTickets);
        dest.writeString(ShowLive);
        dest.writeString(Multidate_Title);
        dest.writeString(Multidate_Description);
        dest.writeString(Privacy);
        dest.writeString(ArchiveThreshold);
        dest.writeString(ArchiveDayCount);
        dest.writeString(CurrentDateTime);
        dest.writeString(StartDateTime);
        dest.writeString(EndDateTime);
        dest.writeString(EventStatus);
        dest.writeString(MemberCount);
        dest.writeString(Presence);
        dest.writeString(Radius);
        dest.writeString(MediaCount);
        dest.writeString(HasTicketsForSale);
        dest.writeInt(IsLive);
        dest.writeInt(HasMultipleDates);
        // Writes the boolean as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (HasMultipleHours ? 1 : 0));
        // Each DateItem writes itself through its own writeToParcel; a null list is written so
        // that it reads back as null.
        dest.writeTypedList(Dates);
        // flags is passed on unchanged to the nested parcelables.
        dest.writeParcelable(Category, flags);
        dest.writeParcelable(Location, flags);
        dest.writeString(LastQuery);
        dest.writeString(SupportEmail);
        // Last value in the parcel; a new field belongs after it here and after SupportPhone in
        // the constructor.
        dest.writeString(SupportPhone);
    }

	public String getSupportEmail() {
		return SupportEmail;
	}

	public void setSupportEmail(String supportEmail) {
		SupportEmail = supportEmail;
	}

	public String getSupportPhone() {
		return SupportPhone;
	}

	public void setSupportPhone(String supportPhone) {
		SupportPhone = supportPhone;
	}
}
