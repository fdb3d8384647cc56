/*
 * Holds one line of a sales order: item, unit, size, price and quantity, line promotion and
 * discount amounts, status and print flags, cancel details and audit fields. Each field has a
 * getter and setter. OrderDetailID is marked as primary key, OrderID ties the line to its order,
 * and ParentID refers to another line. No method follows or checks these links. Unlike the order
 * record, this class has no EntityTable annotation. The audit fields, EditMode and
 * AllocationAmount are protected, so subclasses can assign them directly. Every setter stores its
 * argument unchanged, so Amount and the promotion and discount figures are whatever callers
 * compute.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * No constructor is declared, so Java supplies a public no-argument one. It leaves strings and
 * dates null, numbers 0 and booleans false.
 */
public class OrderDetailBase {
    /**
     * Protected, like the other audit fields, so subclass code can assign it without calling the
     * setter. None of the audit fields is filled automatically.
     */
    protected String CreatedBy;
    protected Date CreatedDate;
    /**
     * Carries the same IEditMode and IIgnoreAnnotation markers as the order's EditMode. A new line
     * holds 0.
     */
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;
    /**
     * Only stored and returned here; nothing in this class derives it from order totals. Being
     * protected, subclasses can also write it directly.
     */
    protected double AllocationAmount;
    protected Date ModifiedDate;
    protected String ModifiedBy;
    /**
     * mã chi tiết hoá đơn
     */
    @IPrimaryKey
    private String OrderDetailID;
    /**
     * mã hoá đơn
     */
    private String OrderID;
    /**
     * MÃ TÁCH MÓN
     */
    private String ParentID;
    /**
     * MÃ MẶT HÀNG
     */
    private String ItemID;
    /**
     * TÊN MẶT HÀNG
     */
    private String ItemName;
    /**
     * MÃ ĐƠN VỊ
     */
    private String UnitID;
    /**
     * TÊN ĐƠN VỊ
     */
    private String UnitName;
    /**
     * GIÁ
     */
    private double UnitPrice;
    /**
     * MÃ SIZE
     */
    private String ItemSizeID;
    /**
     * TÊN SIZE
     */
    private String ItemSizeName;
    /**
     * SỐ LƯỢNG
     */
    private double Quantity;
    /**
     * TỈ LỆ CHIẾT KHẤU
     */
    private double PromotionRate;
    /**
     * TIỀN CHIẾT KHẤU
     */
    private double PromotionAmount;
    /**
     * Chiết khấu HD
     */
    private double DiscountAmount;
    /**
     * Thành tiền
     */
    private double Amount;
    /**
     * Sắp xếp
     */
    private int SortOrder;
    /**
     * Trạng thái chi tiết
     */
    private int DetailStatus;
    /**
     * Đã in mã chưa ?
     */
    private boolean PrintStatus;
    /**
     * Ngày báo bếp
     */
    private Date SendKitchenDate;
    /**
     * Ghi chú
     */
    private String Description;
    /**
     * MÃ LOẠI CHI TIẾT
     */
    private int OrderDetailType;
    /**
     * MÃ LÝ DO
     */
    private String CancelReasonID;
    /**
     * TÊN LÝ DO
     */
    private String CancelReasonName;
    /**
     * MÃ NHÂN VIÊN
     */
    private String CancelEmployeeID;
    /**
     * TÊN NHÂN VIÊN
     */
    private String CancelEmployeeName;
    /**
     * Là món mang về?
     */
    private boolean IsTakeAwayItem;
    /**
     * Loại Mặt Hàng
     */
    private int InventoryItemType;
    /**
     * A plain String with no length note, read and written through getDeviceID and setDeviceID.
     */
    private String DeviceID;

    public String getOrderDetailID() {
        return OrderDetailID;
    }

    /**
     * Stores the key as given, with no generation or uniqueness check.
     */
    public void setOrderDetailID(String orderDetailID) {
        OrderDetailID = orderDetailID;
    }

    public String getOrderID() {
        return OrderID;
    }

    /**
     * The link to the order is only this string, and nothing checks that such an order exists. A
     * line left with a null OrderID is tied to no order.
     */
    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getParentID() {
        return ParentID;
    }

    /**
     * Refers to another line's OrderDetailID by string only. Nothing here checks that the
     * referenced line exists.
     */
    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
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

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    /**
     * Setting the price does not update Amount.
     */
    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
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

    public double getQuantity() {
        return Quantity;
    }

    /**
     * Quantity is a double, so fractional values such as 0.5 are kept exactly as passed. Zero and
     * negative values are not rejected.
     */
    public void setQuantity(double quantity) {
        Quantity = quantity;
    }

    public double getPromotionRate() {
        return PromotionRate;
    }

    /**
     * The rate does not drive PromotionAmount; each must be set separately.
     */
    public void setPromotionRate(double promotionRate) {
        PromotionRate = promotionRate;
    }

    public double getPromotionAmount() {
        return PromotionAmount;
    }

    public void setPromotionAmount(double promotionAmount) {
        PromotionAmount = promotionAmount;
    }

    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        DiscountAmount = discountAmount;
    }

    public double getAmount() {
        return Amount;
    }

    /**
     * Amount is never recomputed from UnitPrice and Quantity. With UnitPrice 25000 and Quantity 2,
     * Amount stays 0 on a fresh line until a caller sets it, for example to 50000.
     */
    public void setAmount(double amount) {
        Amount = amount;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public int getDetailStatus() {
        return DetailStatus;
    }

    /**
     * Accepts any int, because no status codes are defined in this class.
     */
    public void setDetailStatus(int detailStatus) {
        DetailStatus = detailStatus;
    }

    public boolean isPrintStatus() {
        return PrintStatus;
    }

    /**
     * A new line reads false here until this setter is called.
     */
    public void setPrintStatus(boolean printStatus) {
        PrintStatus = printStatus;
    }

    public Date getSendKitchenDate() {
        return SendKitchenDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object alter this line's kitchen
     * date.
     */
    public void setSendKitchenDate(Date sendKitchenDate) {
        SendKitchenDate = sendKitchenDate;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getCancelReasonID() {
        return CancelReasonID;
    }

    public void setCancelReasonID(String cancelReasonID) {
        CancelReasonID = cancelReasonID;
    }

    public String getCancelReasonName() {
        return CancelReasonName;
    }

    public void setCancelReasonName(String cancelReasonName) {
        CancelReasonName = cancelReasonName;
    }

    public String getCancelEmployeeID() {
        return CancelEmployeeID;
    }

    /**
     * The employee ID and name are independent strings, and setting one does not fill the other.
     */
    public void setCancelEmployeeID(String cancelEmployeeID) {
        CancelEmployeeID = cancelEmployeeID;
    }

    public String getCancelEmployeeName() {
        return CancelEmployeeName;
    }

    public void setCancelEmployeeName(String cancelEmployeeName) {
        CancelEmployeeName = cancelEmployeeName;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public Date getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public Date getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public int getEditMode() {
        return EditMode;
    }

    /**
     * Stores any int without validation; a new line starts at 0.
     */
    public void setEditMode(int editMode) {

        EditMode = editMode;
    }

    /**
     * The pair isTakeAwayItem and setTakeAwayItem follows the JavaBeans boolean pattern.
     * Bean-style tools therefore see a property named takeAwayItem, not IsTakeAwayItem as the
     * field is spelled.
     */
    public boolean isTakeAwayItem() {
        return IsTakeAwayItem;
    }

    public void setTakeAwayItem(boolean takeAwayItem) {
        IsTakeAwayItem = takeAwayItem;
    }

    public int getInventoryItemType() {
        return InventoryItemType;
    }

    public void setInventoryItemType(int inventoryItemType) {
        InventoryItemType = inventoryItemType;
    }

    public int getOrderDetailType() {
        return OrderDetailType;
    }

    public void setOrderDetailType(int orderDetailType) {
        OrderDetailType = orderDetailType;
    }

    public double getAllocationAmount() {
        return AllocationAmount;
    }

    /**
     * Writes the protected field that subclasses may also assign directly. No other amount is
     * adjusted with it.
     */
    public void setAllocationAmount(double allocationAmount) {
        AllocationAmount = allocationAmount;
    }
}
