/*
 * Records a link between one addition and one item category by their IDs. The link has its own map
 * ID, device and branch identifiers, an inactive flag and string audit fields. All members are
 * direct getters and setters with no checks, so nothing in this class rejects null or repeated
 * IDs.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

public class ItemAdditionMap {
    private String ItemAdditionMapID;
    /**
     * ItemAdditionID and ItemCategoryID together name the pair this record connects.
     * InventoryItemAddition has its own ItemAdditionMapID field, named the same as this record's
     * ID.
     */
    private String ItemAdditionID;
    private String ItemCategoryID;
    private String DeviceID;
    private String BranchID;
    /**
     * Defaults to false, so a new link counts as active until setInactive(true) is called.
     */
    private boolean Inactive;
    private String CreatedDate;
    private String CreatedBy;
    private String ModifiedDate;
    private String ModifiedBy;

    public String getItemAdditionMapID() {
        return ItemAdditionMapID;
    }

    public void setItemAdditionMapID(String itemAdditionMapID) {
        ItemAdditionMapID = itemAdditionMapID;
    }

    public String getItemAdditionID() {
        return ItemAdditionID;
    }

    public void setItemAdditionID(String itemAdditionID) {
        ItemAdditionID = itemAdditionID;
    }

    public String getItemCategoryID() {
        return ItemCategoryID;
    }

    public void setItemCategoryID(String itemCategoryID) {
        ItemCategoryID = itemCategoryID;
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

    public boolean isInactive() {
        return Inactive;
    }

    public void setInactive(boolean inactive) {
        Inactive = inactive;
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
