/*
 * Holds one category-of-additions record as mutable fields with pass-through accessors: audit
 * stamps, an edit-state number, an identifier, a name, device and branch identifiers and an
 * inactive flag. No accessor validates or derives a value, so each getter returns the last value
 * set or the Java default. The identifier carries IPrimaryKey, and edit mode carries both
 * IEditMode and IIgnoreAnnotation.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

public class InventoryItemCategoryAdditionBase {

    /**
     * Thời gian tạo
     */
    protected Date CreatedDate;

    /**
     * Returns the stored Date object itself, so mutating the result changes this record's creation
     * time.
     */
    public Date getCreatedDate() {
        return CreatedDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy.
     */
    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
    }

    /**
     * Người tạo
     */
    protected String CreatedBy;

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    /**
     * Thời gian sửa
     */
    protected Date ModifiedDate;

    public Date getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    /**
     * Người sửa
     */
    protected String ModifiedBy;

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    /**
     * Trạng thái
     */
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;

    public int getEditMode() {
        return EditMode;
    }

    /**
     * Any int is stored as given, with no range check here.
     */
    public void setEditMode(int editMode) {
        EditMode = editMode;
    }

    /**
     * Id
     */
    @IPrimaryKey
    protected String InventoryItemCategoryAdditionID;

    /**
     * Null until set; nothing here generates the identifier.
     */
    public String getInventoryItemCategoryAdditionID() {
        return InventoryItemCategoryAdditionID;
    }

    public void setInventoryItemCategoryAdditionID(String inventoryItemCategoryAdditionID) {
        InventoryItemCategoryAdditionID = inventoryItemCategoryAdditionID;
    }

    /**
     * Tên
     */
    protected String InventoryItemCategoryAdditionName;

    /**
     * Null until set; an empty or duplicate name is accepted.
     */
    public String getInventoryItemCategoryAdditionName() {
        return InventoryItemCategoryAdditionName;
    }

    public void setInventoryItemCategoryAdditionName(String inventoryItemCategoryAdditionName) {
        InventoryItemCategoryAdditionName = inventoryItemCategoryAdditionName;
    }

    /**
     * ID thiết bị
     */
    protected String DeviceID;

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    /**
     * Chi nhánh
     */
    protected String BranchID;

    public String getBranchID() {
        return BranchID;
    }

    public void setBranchID(String branchID) {
        BranchID = branchID;
    }

    /**
     * Ngừng hoạt động
     */
    protected boolean Inactive;

    /**
     * False until set.
     */
    public boolean isInactive() {
        return Inactive;
    }

    public void setInactive(boolean inactive) {
        Inactive = inactive;
    }

}
