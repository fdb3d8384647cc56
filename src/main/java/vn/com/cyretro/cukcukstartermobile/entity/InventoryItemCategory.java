/*
 * Describes an item category: ID, code, name, icon path and icon type, sort order, an inactive
 * flag, device and branch identifiers, audit fields, an edit mode and a serving flag. It supports
 * two transfer paths, Java serialization through Serializable and Android parcelling through
 * Parcelable. On the parcel path, writeToParcel emits values in a fixed order and the Parcel
 * constructor, reached through CREATOR, must read them back in that same order.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;

public class InventoryItemCategory implements Serializable, Parcelable {

    private String InventoryItemCategoryID;
    private String ItemCategoryCode;
    private String ItemCategoryName;
    private String IconPath;
    private int SortOrder;
    private boolean Inactive;
    private String DeviceID;
    private String BranchID;
    private Date CreatedDate;
    private String CreatedBy;
    private Date ModifiedDate;
    private String ModifiedBy;
    /**
     * IconType is public and also has a getter and setter, so callers may read or change it
     * through either route.
     */
    public int IconType;
    @IIgnoreAnnotation
    private int EditMode;
    private boolean IsServing;

    public InventoryItemCategory() {
    }

    /**
     * Sets only the ID and name. SortOrder, IconType and EditMode stay 0, the flags stay false and
     * the other references stay null.
     */
    public InventoryItemCategory(String InventoryItemCategoryID, String ItemCategoryName) {
        this.InventoryItemCategoryID = InventoryItemCategoryID;
        this.ItemCategoryName = ItemCategoryName;
    }

    /**
     * Same as the two-argument constructor, but also assigns IconType.
     */
    public InventoryItemCategory(String InventoryItemCategoryID, String ItemCategoryName, int IconType) {
        this.InventoryItemCategoryID = InventoryItemCategoryID;
        this.ItemCategoryName = ItemCategoryName;
        this.IconType = IconType;
    }

    public int getEditMode() {
        return EditMode;
    }

    public void setEditMode(int editMode) {
        EditMode = editMode;
    }

    public String getInventoryItemCategoryID() {
        return InventoryItemCategoryID;
    }

    public void setInventoryItemCategoryID(String employeeCategoryID) {
        this.InventoryItemCategoryID = employeeCategoryID;
    }

    public int getIconType() {
        return IconType;
    }

    public void setIconType(int IconType) {
        this.IconType = IconType;
    }

    public String getItemCategoryCode() {
        return ItemCategoryCode;
    }

    public void setItemCategoryCode(String itemCategoryCode) {
        ItemCategoryCode = itemCategoryCode;
    }

    public String getItemCategoryName() {
        return ItemCategoryName;
    }

    public void setItemCategoryName(String itemCategoryName) {
        ItemCategoryName = itemCategoryName;
    }

    public String getIconPath() {
        return IconPath;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public boolean isInactive() {
        return Inactive;
    }

    public void setInactive(boolean inactive) {
        Inactive = inactive;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getBranchID() {
        return BranchID;
    }

    public void setBranchID(String branchID) {
        BranchID = branchID;
    }

    public Date getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public Date getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    /**
     * IsServing has a getter but no setter. Only the parcel constructor assigns it, so objects
     * built by the public constructors always report false.
     */
    public boolean isServing() {
        return IsServing;
    }

    /**
     * The order must match writeToParcel exactly: four strings, then SortOrder, the Inactive byte,
     * four more strings, IconType, EditMode and finally the IsServing byte. Changing one side
     * alone shifts every following read.
     */
    protected InventoryItemCategory(Parcel in) {
        InventoryItemCategoryID = in.readString();
        ItemCategoryCode = in.readString();
        ItemCategoryName = in.readString();
        IconPath = in.readString();
        SortOrder = in.readInt();
        // A non-zero byte reads as true. writeToParcel writes 1 for true and 0 for false.
        Inactive = in.readByte() != 0;
        DeviceID = in.readString();
        BranchID = in.readString();
        CreatedBy = in.readString();
        ModifiedBy = in.readString();
        IconType = in.readInt();
        EditMode = in.readInt();
        IsServing = in.readByte() != 0;
    }

    /**
     * Android rebuilds instances from a Parcel through this static CREATOR. newArray returns a
     * null-filled array of the requested size.
     */
    public static final Creator<InventoryItemCategory> CREATOR = new Creator<InventoryItemCategory>() {
        @Override
        public InventoryItemCategory createFromParcel(Parcel in) {
            return new InventoryItemCategory(in);
        }

        @Override
        public InventoryItemCategory[] newArray(int size) {
            return new InventoryItemCategory[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are parcelled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(InventoryItemCategoryID);
        dest.writeString(ItemCategoryCode);
        dest.writeString(ItemCategoryName);
        dest.writeString(IconPath);
        dest.writeInt(SortOrder);
        dest.writeByte((byte) (Inactive ? 1 : 0));
        dest.writeString(DeviceID);
        dest.writeString(BranchID);
        dest.writeString(CreatedBy);
        dest.writeString(ModifiedBy);
        dest.writeInt(IconType);
        dest.writeInt(EditMode);
        dest.writeByte((byte) (IsServing ? 1 : 0));
    }
}
