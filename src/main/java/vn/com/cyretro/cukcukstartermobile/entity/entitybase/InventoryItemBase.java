/*
 * Holds one inventory item as mutable fields with pass-through accessors. The fields cover audit
 * stamps, edit state, identifier, category link, code, two name fields, type and course numbers,
 * price, unit, image path, size settings, position, inactive flag, device and branch, plus stock,
 * expiry and sale-price values. No accessor checks or derives anything, so each getter returns the
 * last value set or the Java default. Edit mode and the stock, expiry, outward-price, time-slot
 * and apply-type fields carry IIgnoreAnnotation, and the item identifier carries IPrimaryKey.
 * ApplyType starts at 1 rather than 0.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

public class InventoryItemBase {
    /**
     * Ngày tạo
     */
    protected Date CreatedDate;

    /**
     * Returns the stored Date object itself, so mutating the result changes this item's creation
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
     * ID
     */
    @IPrimaryKey
    protected String InventoryItemID;

    /**
     * Null until set; the field carries the IPrimaryKey marker.
     */
    public String getInventoryItemID() {
        return InventoryItemID;
    }

    public void setInventoryItemID(String inventoryItemID) {
        InventoryItemID = inventoryItemID;
    }

    /**
     * ID phân loại
     */
    protected String InventoryItemCategoryID;

    /**
     * Stores only the category identifier; no check ties it to an existing category.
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
    protected String InventoryItemCode;

    public String getInventoryItemCode() {
        return InventoryItemCode;
    }

    public void setInventoryItemCode(String inventoryItemCode) {
        InventoryItemCode = inventoryItemCode;
    }

    /**
     * Tên
     */
    protected String InventoryItemName;

    public String getInventoryItemName() {
        return InventoryItemName;
    }

    public void setInventoryItemName(String inventoryItemName) {
        InventoryItemName = inventoryItemName;
    }

    /**
     * Tên không dấu
     */
    protected String InventoryItemNameNonUnicode;

    /**
     * Not derived from InventoryItemName, so the two names change independently and a caller who
     * renames the item must set this field as well if both should match.
     */
    public String getInventoryItemNameNonUnicode() {
        return InventoryItemNameNonUnicode;
    }

    public void setInventoryItemNameNonUnicode(String inventoryItemNameNonUnicode) {
        InventoryItemNameNonUnicode = inventoryItemNameNonUnicode;
    }

    /**
     * Loại hàng hóa
     */
    protected int InventoryItemType;

    /**
     * The type number is stored as given, with no range enforced here.
     */
    public int getInventoryItemType() {
        return InventoryItemType;
    }

    public void setInventoryItemType(int inventoryItemType) {
        InventoryItemType = inventoryItemType;
    }

    /**
     * Loại thực đơn
     */
    protected int CourseType;

    /**
     * Stored as given; no accessor relates it to InventoryItemType.
     */
    public int getCourseType() {
        return CourseType;
    }

    public void setCourseType(int courseType) {
        CourseType = courseType;
    }

    /**
     * Giá
     */
    protected double Price;

    /**
     * Price and OutwardPrice are separate fields, and neither accessor reads the other, so setting
     * one leaves the other as it was.
     */
    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    /**
     * Id đơn vị tính
     */
    protected String UnitID;

    /**
     * UnitID and UnitName are set separately; changing one does not update the other.
     */
    public String getUnitID() {
        return UnitID;
    }

    public void setUnitID(String unitID) {
        UnitID = unitID;
    }

    /**
     * Tên đơn vị tính
     */
    protected String UnitName;

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    /**
     * Đường dẫn ảnh
     */
    protected String ImagePath;

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    /**
     * Có sử dụng size không
     */
    protected boolean IsUseSize;

    /**
     * getIsUseSize and isUseSize both read the same IsUseSize field, and setIsUseSize and
     * setUseSize both write it, so either pair gives the same result.
     */
    public boolean getIsUseSize() {
        return IsUseSize;
    }

    public void setIsUseSize(boolean isUseSize) {
        IsUseSize = isUseSize;
    }

    /**
     * Id size
     */
    protected String ItemSizeID;

    /**
     * Stored independently of IsUseSize, so a size identifier can be present while the flag is
     * false.
     */
    public String getItemSizeID() {
        return ItemSizeID;
    }

    public void setItemSizeID(String itemSizeID) {
        ItemSizeID = itemSizeID;
    }

    /**
     * Vị trí
     */
    protected int Position;

    /**
     * Starts at 0, and any int is accepted.
     */
    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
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

    /**
     * Second getter for IsUseSize; it returns the same value as getIsUseSize.
     */
    public boolean isUseSize() {
        return IsUseSize;
    }

    public void setUseSize(boolean useSize) {
        IsUseSize = useSize;
    }

    /**
     * Tồn kho tối thiểu
     */
    @IIgnoreAnnotation
    protected double MinimumStock;

    /**
     * Starts at 0.0, and any double, including a negative one, is kept.
     */
    public double getMinimumStock() {
        return MinimumStock;
    }

    public void setMinimumStock(double minimumStock) {
        MinimumStock = minimumStock;
    }

    /**
     * Hạn sử dụng
     */
    @IIgnoreAnnotation
    protected int Expiration;

    /**
     * Stored without reference to ExpirationType; the two values are set separately and
     * interpreted elsewhere.
     */
    public int getExpiration() {
        return Expiration;
    }

    public void setExpiration(int expiration) {
        Expiration = expiration;
    }

    /**
     * Loại hạn sử dụng
     */
    @IIgnoreAnnotation
    protected int ExpirationType;

    public int getExpirationType() {
        return ExpirationType;
    }

    public void setExpirationType(int expirationType) {
        ExpirationType = expirationType;
    }

    /**
     * Giá bán
     */
    @IIgnoreAnnotation
    protected double OutwardPrice;

    /**
     * Separate from Price; see getPrice.
     */
    public double getOutwardPrice() {
        return OutwardPrice;
    }

    public void setOutwardPrice(double outwardPrice) {
        OutwardPrice = outwardPrice;
    }

    /**
     * Sử dụng giá bán theo từng khung giờ
     */
    @IIgnoreAnnotation
    protected boolean UsedSalePriceByTimeSlot;

    /**
     * False until set; nothing here reads the flag to choose between prices.
     */
    public boolean isUsedSalePriceByTimeSlot() {
        return UsedSalePriceByTimeSlot;
    }

    public void setUsedSalePriceByTimeSlot(boolean usedSalePriceByTimeSlot) {
        UsedSalePriceByTimeSlot = usedSalePriceByTimeSlot;
    }

    /**
     * Kiểu áp dụng
     */
    @IIgnoreAnnotation
    protected int ApplyType = 1;

}
