package vn.com.cyretro.cukcukstartermobile.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.util.KidCal;

/**
 * Menu item row. It also carries order-detail values: quantity, serving flag and item price.
 */
public class InventoryItem implements Serializable {

	//////////// InventoryItemID: PK. ID của mặt hàng
	private String InventoryItemID;

	//////////// InventoryItemCategoryID: FK. ID của nhóm hàng
	private String InventoryItemCategoryID;

	////////////InventoryItemCode: nvarchar(50), Mã của mặt hàng
	private String InventoryItemCode;

	//////////// InventoryItemName: nvarchar(255), Tên của mặt hàng
	private String InventoryItemName;

	////////////InventoryItemNameNonUnicode: nvarchar(255), Tên của mặt hàng không dấu
	private String InventoryItemNameNonUnicode;

	//////////// InventoryItemType: int. (Value0,Value1,Value2,Value3) Loại mặt hàng: Kho, Dịch vụ
	private int InventoryItemType;

	//////////// CourseType: int. Loại món: Khai vị, Món chính, Tráng miệng
	private int CourseType;

	//////////// Price: Giá của mặt hàng
	private double Price;

	//////////// UnitID: FK, Đơn vị tính
	private String UnitID;

	//////////// UnitName: nvarchar(255), Tên đơn vị tính
	private String UnitName;

	//////////// ImagePath: nvarchar(255), Đường dẫn ảnh
	private String ImagePath;

	////////// ItemSize vs ItemSizeName ( Tên size)
	private String ItemSizeID;
	private String ItemSizeName;
	
	
	/**
	 * Defaults to 1. Subclasses may read it directly because it is protected.
	 */
	protected int ApplyType = 1;

	
	public double getQuantity() {
		return Quantity;
	}

	public void setQuantity(double quantity) {
		Quantity = quantity;
	}

	//////////// Quantity (FOR ORDER DETAIL)
	private double Quantity;

	public String getInventoryItemID() {
		return InventoryItemID;
	}

	public void setInventoryItemID(String inventoryItemID) {
		this.InventoryItemID = inventoryItemID;
	}

	public String getInventoryItemCategoryID() {
		return InventoryItemCategoryID;
	}

	public void setInventoryItemCategoryID(String inventoryItemCategoryID) {
		this.InventoryItemCategoryID = inventoryItemCategoryID;
	}

	public String getInventoryItemCode() {
		return InventoryItemCode;
	}

	public void setInventoryItemCode(String inventoryItemCode) {
		this.InventoryItemCode = inventoryItemCode;
	}

	public String getInventoryItemName() {
		return InventoryItemName;
	}

	public void setInventoryItemName(String inventoryItemName) {
		this.InventoryItemName = inventoryItemName;
	}

	public String getInventoryItemNameNonUnicode() {
		return InventoryItemNameNonUnicode;
	}

	public void setInventoryItemNameNonUnicode(String inventoryItemNameNonUnicode) {
		this.InventoryItemNameNonUnicode = inventoryItemNameNonUnicode;
	}

	public int getInventoryItemType() {
		return InventoryItemType;
	}

	public void setInventoryItemType(int inventoryItemType) {
		this.InventoryItemType = inventoryItemType;
	}

	public int getCourseType() {
		return CourseType;
	}

	public void setCourseType(int courseType) {
		this.CourseType = courseType;
	}

	public double getPrice() {
		return Price;
	}

	public void setPrice(double price) {
		this.Price = price;
	}

	public String getUnitID() {
		return UnitID;
	}

	public void setUnitID(String unitID) {
		UnitID = unitID;
	}

	public String getUnitName() {
		return UnitName;
	}

	public void setUnitName(String UnitName) {
		this.UnitName = UnitName;
	}

	public String getImagePath() {
		return ImagePath;
	}

	public void setImagePath(String imagePath) {
		this.ImagePath = imagePath;
	}
	
	/**
	 * True only when ItemSizeID is neither null nor empty.
	 */
	public boolean IsUseSize()
	{
		return !TextUtils.isEmpty(getItemSizeID());
			}

	public String getItemSizeID() {
		return ItemSizeID;
	}

	public void setItemSizeID(String itemSizeID) {
		ItemSizeID = itemSizeID;
	}

	/**
	 * Adds through KidCal rather than plain +. For example, 1.5 increased by 2 gives 3.5.
	 */
	public void increaseQuantity(double quantity) {
		Quantity = KidCal.add(Quantity,quantity).get();
	}

	public int getApplyType() {
		return ApplyType;
	}

	public void setApplyType(int applyType) {
		ApplyType = applyType;
	}

	//////////// Position: int.Vị trí của mặt hàng
	private int Position;

	/**
	 * @return the position
	 */
	public int getPosition() {
		return Position;
	}

	/**
	 * @param position the position to set
	 */
	public void setPosition(int position) {
		this.Position = position;
	}

	//////////// --------------------BEGIN META DATA
	
	/**
	 * Mục đích: đánh dấu dòng insert là dòng nào (is edit)
	 */
	@IEditMode
	protected int EditMode;
	//////////// Inactive: bit. Đã xóa hay chưa
	private boolean Inactive;

	/**
	 * @return the inactive
	 */
	public boolean isInactive() {
		return Inactive;
	}

	/**
	 * @param inactive the inactive to set
	 */
	public void setInactive(boolean inactive) {
		this.Inactive = inactive;
	}

	////////// DeviceID: uniqueidentifier. ID thiết bị
	private String DeviceID;
	
	//////////// BranchID: uniqueidentifier. ID cửa hàng
	private String BranchID;
	
	private Date CreatedDate;
	
	private String CreatedBy;
	
	private Date ModifiedDate;
	
	private String ModifiedBy;
	

	/**
	 * @return the deviceID
	 */
	public String getDeviceID() {
		return DeviceID;
	}

	/**
	 * @param deviceID the deviceID to set
	 */
	public void setDeviceID(String deviceID) {
		this.DeviceID = deviceID;
	}

	/**
	 * @return the branchID
	 */
	public String getBranchID() {
		return BranchID;
	}

	/**
	 * @param branchID the branchID to set
	 */
	public void setBranchID(String branchID) {
		this.BranchID = branchID;
	}

	/**
	 * @return the createdDate
	 */
	public Date getCreatedDate() {
		return CreatedDate;
	}

	/**
	 * @param createdDate the createdDate to set
	 */
	public void setCreatedDate(Date createdDate) {
		this.CreatedDate = createdDate;
	}

	/**
	 * @return the createdBy
	 */
	public String getCreatedBy() {
		return CreatedBy;
	}

	/**
	 * @param createdBy the createdBy to set
	 */
	public void setCreatedBy(String createdBy) {
		this.CreatedBy = createdBy;
	}

	/**
	 * @return the modifiedDate
	 */
	public Date getModifiedDate() {
		return ModifiedDate;
	}

	/**
	 * @param modifiedDate the modifiedDate to set
	 */
	public void setModifiedDate(Date modifiedDate) {
		this.ModifiedDate = modifiedDate;
	}

	/**
	 * @return the modifiedBy
	 */
	public String getModifiedBy() {
		return ModifiedBy;
	}

	/**
	 * @param modifiedBy the modifiedBy to set
	 */
	public void setModifiedBy(String modifiedBy) {
		this.ModifiedBy = modifiedBy;
	}

	/**
	 * @return the editMode
	 */
	public int getEditMode() {
		return EditMode;
	}

	/**
	 * @param editMode the editMode to set
	 */
	public void setEditMode(int editMode) {
		this.EditMode = editMode;
	}

	/**
	 * @return the itemSizeName
	 */
	public String getItemSizeName() {
		return ItemSizeName;
	}

	/**
	 * @param itemSizeName the itemSizeName to set
	 */
	public void setItemSizeName(String itemSizeName) {
		this.ItemSizeName = itemSizeName;
	}

	private boolean IsServing;
	
	public boolean isServing() {
		return IsServing;
	}

	public void setServing(boolean isServing) {
		IsServing = isServing;
	}

	
	/**
	 * Kept apart from Price, and no code here keeps the two in step.
	 */
	private double PriceItem;

	
	public double getPriceItem() {
		return PriceItem;
	}

	public void setPriceItem(double priceItem) {
		PriceItem = priceItem;
	}
}
