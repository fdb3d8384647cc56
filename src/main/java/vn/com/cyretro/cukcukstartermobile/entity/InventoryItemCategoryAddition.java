/*
 * Plain mutable holder for a named group of additions: its ID and name, device and branch
 * identifiers, an inactive flag and audit fields stored as strings. Each getter and setter reads
 * or writes one field directly, with no validation, defaulting or copying. A new instance
 * therefore has null strings and Inactive false until its setters are called.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

public class InventoryItemCategoryAddition {
    private String InventoryItemCategoryAdditionID;
    private String InventoryItemCategoryAdditionName;
    private String DeviceID;
    private String BranchID;
    /**
     * Defaults to false, so an object counts as active until setInactive(true) is called.
     */
    private boolean Inactive;
    /**
     * Audit dates are plain strings, unlike the Date fields of InventoryItemCategory. Any parsing
     * or formatting happens outside this class.
     */
    private String CreatedDate;
    private String CreatedBy;
    private String ModifiedDate;
    private String ModifiedBy;

    public String getInventoryItemCategoryAdditionID() {
        return InventoryItemCategoryAdditionID;
    }

    public void setInventoryItemCategoryAdditionID(String inventoryItemCategoryAdditionID) {
        InventoryItemCategoryAdditionID = inventoryItemCategoryAdditionID;
    }

    public String getInventoryItemCategoryAdditionName() {
        return InventoryItemCategoryAdditionName;
    }

    public void setInventoryItemCategoryAdditionName(String inventoryItemCategoryAdditionName) {
        InventoryItemCategoryAdditionName = inventoryItemCategoryAdditionName;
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
