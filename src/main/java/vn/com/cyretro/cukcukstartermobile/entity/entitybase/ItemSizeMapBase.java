/*
 * Holds one record that pairs an item identifier with a size identifier and carries its own size
 * name and price. It also has audit stamps, edit state, an identifier, an inactive flag and device
 * and branch identifiers. Each accessor only reads or writes its field. The size name and price
 * here are therefore not read from any size record, and nothing keeps them in step with one. The
 * record identifier carries IPrimaryKey, and edit mode carries IEditMode and IIgnoreAnnotation.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

public class ItemSizeMapBase {
    /**
     * Ngày tạo
     */
    protected Date CreatedDate;

    /**
     * Returns the stored Date object itself, so mutating the result changes this record's creation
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
    protected String ItemSizeMapID;

    /**
     * Null until set; the field carries the IPrimaryKey marker.
     */
    public String getItemSizeMapID() {
        return ItemSizeMapID;
    }

    public void setItemSizeMapID(String itemSizeMapID) {
        ItemSizeMapID = itemSizeMapID;
    }

    /**
     * Id món ăn
     */
    protected String ItemID;

    /**
     * Holds only the identifier string; no check ties it to an existing item.
     */
    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    /**
     * Id kích cỡ
     */
    protected String ItemSizeID;

    /**
     * Holds only the identifier string, and a duplicate item-and-size pair is not rejected here.
     */
    public String getItemSizeID() {
        return ItemSizeID;
    }

    public void setItemSizeID(String itemSizeID) {
        ItemSizeID = itemSizeID;
    }

    /**
     * Tên
     */
    protected String ItemSizeName;

    /**
     * A separate copy of the size name, so changing it does not affect any size record, and the
     * reverse also holds.
     */
    public String getItemSizeName() {
        return ItemSizeName;
    }

    public void setItemSizeName(String itemSizeName) {
        ItemSizeName = itemSizeName;
    }

    /**
     * Giá
     */
    protected double Price;

    /**
     * Starts at 0.0, and any double, including a negative value, is stored unchanged.
     */
    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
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
}
