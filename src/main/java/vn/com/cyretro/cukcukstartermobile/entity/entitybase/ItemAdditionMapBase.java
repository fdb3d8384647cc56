/*
 * Holds one link record that pairs an addition identifier with a category identifier. It also has
 * audit stamps, edit state, its own identifier, device and branch identifiers and an inactive
 * flag. Each accessor only reads or writes its field, so no link is resolved or checked. Duplicate
 * pairs or null identifiers are accepted here. The link's own identifier carries IPrimaryKey, and
 * edit mode carries IEditMode and IIgnoreAnnotation.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

public class ItemAdditionMapBase {

    /**
     * Ngày tạo
     */
    protected Date CreatedDate;

    /**
     * Returns the stored Date object itself, so mutating the result changes this link's creation
     * date.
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
     * Ngày sửa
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

    public void setEditMode(int editMode) {
        EditMode = editMode;
    }

    /**
     * Id
     */
    @IPrimaryKey
    protected String ItemAdditionMapID;

    /**
     * Null until set; the field carries the IPrimaryKey marker.
     */
    public String getItemAdditionMapID() {
        return ItemAdditionMapID;
    }

    public void setItemAdditionMapID(String itemAdditionMapID) {
        ItemAdditionMapID = itemAdditionMapID;
    }

    /**
     * Id món ăn mở rộng
     */
    protected String ItemAdditionID;

    /**
     * Holds only the identifier string, with no lookup or existence check.
     */
    public String getItemAdditionID() {
        return ItemAdditionID;
    }

    public void setItemAdditionID(String itemAdditionID) {
        ItemAdditionID = itemAdditionID;
    }

    /**
     * Id phân loại món ăn
     */
    protected String ItemCategoryID;

    /**
     * Holds only the identifier string, so nothing confirms that the category exists.
     */
    public String getItemCategoryID() {
        return ItemCategoryID;
    }

    public void setItemCategoryID(String itemCategoryID) {
        ItemCategoryID = itemCategoryID;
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
     * False until set. Setting it does not clear or change either linked identifier.
     */
    public boolean isInactive() {
        return Inactive;
    }

    public void setInactive(boolean inactive) {
        Inactive = inactive;
    }
}
