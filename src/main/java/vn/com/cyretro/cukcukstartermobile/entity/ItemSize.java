/*
 * Stores one size option: an ID and name, an inactive flag, device and branch identifiers and
 * string audit fields. Each field is reached through a direct getter and setter, with no checks or
 * conversion.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

public class ItemSize {
    private String ItemSizeID;
    private String ItemSizeName;
    private boolean Inactive;
    private String DeviceID;
    private String BranchID;
    /**
     * Audit dates are kept as strings, so any date handling happens outside this class.
     */
    private String CreatedDate;
    private String CreatedBy;
    private String ModifiedDate;
    private String ModifiedBy;

    /**
     * Leaves every string null and Inactive false.
     */
    public ItemSize() {
    }

    /**
     * Sets only the name. The ID stays null until setItemSizeID is called, and Inactive stays
     * false.
     */
    public ItemSize(String itemSizeName) {
        ItemSizeName = itemSizeName;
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
}
