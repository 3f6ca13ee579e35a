/*
 * Represents a category as the app passes it around, including UI state such as a selected
 * position and a drawable id, and makes it Parcelable so it can travel in Android bundles and
 * intents. The Parcel constructor and writeToParcel mirror each other field by field. CoreUtils
 * converts between this type and the stored Category, and getDefault builds an entry that exists
 * only on the device.
 */
package com.veltalio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltalio.postaplan.R;

public class CategoryModel implements Parcelable {
    private String CategoryID;
    private String CategoryName;
    private String ModuleID;
    private String ParentID;
    private String Name;
    private String StatusID;
    private String Icon;
    private String BorderedIconUrl;
    /**
     * Plain UI state with no use inside this class. It survives parceling but has no counterpart
     * in the stored Category.
     */
    private int positionSelected;
    /**
     * Starts at the unknown-category drawable, so any instance whose icon resource is never set,
     * including ones converted from stored rows, shows that image.
     */
    private int iconResource = R.drawable.ic_cat_unknown;
    private boolean HasEventsToday;
    private boolean HasEventsTomorrow;
    private boolean HasEventsWeekend;
    private boolean HasEventsLater;

    public CategoryModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: eight strings, two ints, then four bytes.
     * Adding or moving a field means changing both methods together, or every later field reads
     * the wrong data.
     */
    protected CategoryModel(Parcel in) {
        CategoryID = in.readString();
        CategoryName = in.readString();
        ModuleID = in.readString();
        ParentID = in.readString();
        Name = in.readString();
        StatusID = in.readString();
        Icon = in.readString();
        BorderedIconUrl = in.readString();
        positionSelected = in.readInt();
        iconResource = in.readInt();
        // Each flag was written as 1 or 0, and any nonzero byte reads back as true.
        HasEventsToday = in.readByte() != 0;
        HasEventsTomorrow = in.readByte() != 0;
        HasEventsWeekend = in.readByte() != 0;
        HasEventsLater = in.readByte() != 0;
    }

    /**
     * Builds a category from a drawable id, a display name and an id, with every event flag false
     * and the bordered URL set to an empty string rather than null. Other strings, such as Icon,
     * ModuleID and CategoryName, stay null.
     */
    public static CategoryModel getDefault(int resource, String name, String id) {
        CategoryModel cat = new CategoryModel();
        cat.setIconResource(resource);
        cat.setName(name);
        cat.setCategoryID(id);
        cat.setHasEventsToday(false);
        cat.setHasEventsTomorrow(false);
        cat.setHasEventsWeekend(false);
        cat.setHasEventsLater(false);
        cat.setBorderedIconUrl("");
        return cat;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getModuleID() {
        return ModuleID;
    }

    public void setModuleID(String moduleID) {
        ModuleID = moduleID;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getStatusID() {
        return StatusID;
    }

    public void setStatusID(String statusID) {
        StatusID = statusID;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getBorderedIconUrl() {
        return BorderedIconUrl;
    }

    public void setBorderedIconUrl(String borderedIconUrl) {
        BorderedIconUrl = borderedIconUrl;
    }

    public int getPositionSelected() {
        return positionSelected;
    }

    public void setPositionSelected(int positionSelected) {
        this.positionSelected = positionSelected;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public boolean getHasEventsToday() {
        return HasEventsToday;
    }

    public void setHasEventsToday(boolean hasEventsToday) {
        HasEventsToday = hasEventsToday;
    }

    public boolean getHasEventsTomorrow() {
        return HasEventsTomorrow;
    }

    public void setHasEventsTomorrow(boolean hasEventsTomorrow) {
        HasEventsTomorrow = hasEventsTomorrow;
    }

    public boolean getHasEventsWeekend() {
        return HasEventsWeekend;
    }

    public void setHasEventsWeekend(boolean hasEventsWeekend) {
        HasEventsWeekend = hasEventsWeekend;
    }

    public boolean getHasEventsLater() {
        return HasEventsLater;
    }

    public void setHasEventsLater(boolean hasEventsLater) {
        HasEventsLater = hasEventsLater;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CategoryID);
        dest.writeString(CategoryName);
        dest.writeString(ModuleID);
        dest.writeString(ParentID);
        dest.writeString(Name);
        dest.writeString(StatusID);
        dest.writeString(Icon);
        dest.writeString(BorderedIconUrl);
        dest.writeInt(positionSelected);
        dest.writeInt(iconResource);
        // Booleans go out as one byte each, 1 for true and 0 for false, matching the reads in the
        // Parcel constructor.
        dest.writeByte((byte) (HasEventsToday ? 1 : 0));
        dest.writeByte((byte) (HasEventsTomorrow ? 1 : 0));
        dest.writeByte((byte) (HasEventsWeekend ? 1 : 0));
        dest.writeByte((byte) (HasEventsLater ? 1 : 0));
    }

    /**
     * Android uses this creator to rebuild single instances and arrays when unparceling, so the
     * field must stay public, static and named CREATOR.
     */
    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel in) {
            return new CategoryModel(in);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };
}
