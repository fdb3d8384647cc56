/*
 * Holds one item category as mutable fields with pass-through accessors: audit stamps, edit state,
 * identifier, code, name, icon path, icon type, sort order, leaf flag, inactive flag, device and
 * branch. IconType, CategoryType and IsLeaf are public, so code can reach them directly as well as
 * through the accessors. The rest are protected. IsLeaf, CategoryType and edit mode carry
 * IIgnoreAnnotation, and the identifier carries IPrimaryKey.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

public class InventoryItemCategoryBase {

    /**
     * Public and without IIgnoreAnnotation, unlike IsLeaf and CategoryType below. It starts at 0.
     */
    public int IconType;

    public int getIconType() {
        return IconType;
    }

    public void setIconType(int iconType) {
        this.IconType = iconType;
    }

    /**
     * Loại phân loại
     */
    @IIgnoreAnnotation
    public int CategoryType;

    public void setCategoryType(int categoryType) {
        CategoryType = 2;
    }

    /**
     * Public and marked IIgnoreAnnotation. It starts false, and nothing here derives it from other
     * categories.
     */
    @IIgnoreAnnotation
    public boolean IsLeaf;

    public boolean isLeaf() {
        return IsLeaf;
    }

    public void setLeaf(boolean leaf) {
        IsLeaf = leaf;
    }

    /**
     * Ngày tạo
     */
    protected Date CreatedDate;

    /**
     * Returns the stored Date object itself, not a copy.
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
     * ID
     */
    @IPrimaryKey
    protected String InventoryItemCategoryID;

    /**
     * Null until set; the field carries the IPrimaryKey marker.
     */
    public String getInventoryItemCategoryID() {
        return InventoryItemCategoryID;
    }

    public void setInventoryItemCategoryID(String inventoryItemCategoryID) {
        InventoryItemCategoryID = inventoryItemCategoryID;
    }

    /**
     * Mã
     */
    protected String ItemCategoryCode;

    /**
     * Stored as given, so an empty or duplicate code is not rejected here.
     */
    public String getItemCategoryCode() {
        return ItemCategoryCode;
    }

    public void setItemCategoryCode(String itemCategoryCode) {
        ItemCategoryCode = itemCategoryCode;
    }

    /**
     * Tên
     */
    protected String ItemCategoryName;

    public String getItemCategoryName() {
        return ItemCategoryName;
    }

    public void setItemCategoryName(String itemCategoryName) {
        ItemCategoryName = itemCategoryName;
    }

    /**
     * Đường dẫn icon
     */
    protected String IconPath;

    /**
     * Independent of IconType; setting one leaves the other unchanged.
     */
    public String getIconPath() {
        return IconPath;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }

    /**
     * Vị trí
     */
    protected int SortOrder;

    /**
     * Starts at 0 and accepts any int; nothing here keeps sort orders distinct.
     */
    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    /**
     * Trạng thái hoạt động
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

    public int getCategoryType() {
        return 2;
    }
}
