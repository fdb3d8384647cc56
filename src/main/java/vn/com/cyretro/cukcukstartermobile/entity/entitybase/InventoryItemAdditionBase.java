/*
 * Holds one addition record as mutable fields with pass-through getters and setters. The fields
 * cover audit stamps, an edit-state number, an identifier, a description, a category link, device
 * and branch identifiers, a unit price, an inactive flag, a menu flag and a position. No accessor
 * validates, copies or derives a value, so each getter returns the last value set, or the Java
 * default (null, 0, 0.0 or false) if nothing was set. Markers from the database base package tag
 * the identifier as IPrimaryKey and both the menu flag and edit mode with IIgnoreAnnotation.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

public class InventoryItemAdditionBase {

    /**
     * IsMenu is private, unlike every other field here, so subclasses can reach it only through
     * isMenu and setMenu.
     */
    @IIgnoreAnnotation
    private boolean IsMenu;

    public boolean isMenu() {
        return IsMenu;
    }

    public void setMenu(boolean menu) {
        IsMenu = menu;
    }

    /**
     * Starts at 0 and accepts any int; nothing here keeps positions unique or in order.
     */
    protected int Position;

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }

    /**
     * Ngày tạo
     */
    protected Date CreatedDate;

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it also changes
     * this record's creation date.
     */
    public Date getCreatedDate() {
        return CreatedDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that Date object show through this
     * record.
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
    protected String InventoryItemAdditionID;

    /**
     * Returns null until set; nothing here generates or checks the identifier.
     */
    public String getInventoryItemAdditionID() {
        return InventoryItemAdditionID;
    }

    public void setInventoryItemAdditionID(String inventoryItemAdditionID) {
        InventoryItemAdditionID = inventoryItemAdditionID;
    }

    /**
     * Tên
     */
    protected String Description;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Id Phân loại
     */
    protected String InventoryItemCategoryAdditionID;

    public String getInventoryItemCategoryAdditionID() {
        return InventoryItemCategoryAdditionID;
    }

    /**
     * Stores only the identifier string; no lookup confirms that a matching category exists.
     */
    public void setInventoryItemCategoryAdditionID(String inventoryItemCategoryAdditionID) {
        InventoryItemCategoryAdditionID = inventoryItemCategoryAdditionID;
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
     * Đơn giá
     */
    protected double UnitPrice;

    public double getUnitPrice() {
        return UnitPrice;
    }

    /**
     * Any double, including a negative value, is stored unchanged.
     */
    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
    }

    /**
     * Trạng thái hoạt động
     */
    protected boolean InActive;

    public boolean isInActive() {
        return InActive;
    }

    /**
     * The flag's accessors are isInActive and setInActive, with a capital A, while the sibling
     * classes use isInactive and setInactive.
     */
    public void setInActive(boolean inActive) {
        InActive = inActive;
    }
}
