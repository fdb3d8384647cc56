/*
 * Links a size to an item by their IDs and gives that pairing its own price. It also holds a copy
 * of the size name, an inactive flag, device and branch identifiers, string audit fields, a
 * selection flag and an edit mode. Getters and setters read and write single fields directly, with
 * no validation, so any price, including zero or negative, is stored as given.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;

public class ItemSizeMap {
    private String ItemSizeMapID;
    private String ItemID;
    private String ItemSizeID;
    /**
     * The size name is stored next to ItemSizeID. Nothing in this class keeps it equal to the name
     * on the matching ItemSize.
     */
    private String ItemSizeName;
    /**
     * The price belongs to this item-and-size pairing. ItemSize itself has no price field, so the
     * same size can carry a different price for each item.
     */
    private double Price;
    private boolean Inactive;
    private String DeviceID;
    private String BranchID;
    private String CreatedDate;
    private String CreatedBy;
    private String ModifiedDate;
    private String ModifiedBy;
    /**
     * Defaults to false and changes only through setSelected.
     */
    private boolean IsSelected;
    /**
     * EditMode is protected and carries the IEditMode marker, like the same field in
     * InventoryItemAddition. Here it has no IIgnoreAnnotation marker.
     */
    @IEditMode
    protected int EditMode;

    public String getItemSizeMapID() {
        return ItemSizeMapID;
    }

    public void setItemSizeMapID(String itemSizeMapID) {
        ItemSizeMapID = itemSizeMapID;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public String getItemSizeID() {
        return ItemSizeID;
    }

    public void setItemSizeID(String itemSizeID) {
        ItemSizeID = itemSizeID;
    }

    public String getItemSizeName() {
        return ItemSizeName;
    }

    public void setItemSizeName(String itemSizeName) {
        ItemSizeName = itemSizeName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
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

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

    public int getEditMode() {
        return EditMode;
    }

    public void setEditMode(int editMode) {
        EditMode = editMode;
    }
}
