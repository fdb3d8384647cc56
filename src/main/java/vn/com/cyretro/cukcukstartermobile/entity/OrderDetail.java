package vn.com.cyretro.cukcukstartermobile.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.enums.EOrderDetailType;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.util.KidCal;

/**
 * public class bản ghi chi tiết đơn hàng
 * 1 OrderID có nhiều OrderDetailID
 */
public class OrderDetail implements Serializable
{
    /**
     * Trạng thái của đối tượng
     */
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;

    /**
     * Khóa chính
     */
    private String OrderDetailID;

    /**
     * Khóa ngoại. Bản ghi chi tiết đơn thuộc đơn hàng nào
     */
    private String OrderID;

    /**
     * Tên hàng hóa
     */
    private String ItemName;

    /**
     * Đơn giá của hàng tính theo đơn vị
     */
    private double UnitPrice;

    /**
     * Số lượng của hàng
     */
    private double Quantity;

    /**
     * Tên đơn vị tính
     */
    private String UnitName;

    /**
     * Diễn giải cho các món ăn
     */
    private String Description;

    /**
     * Tỷ lệ chiết khấu của hàng hóa theo mỗi hàng
     */
    private double PromotionRate;

    /**
     * Tiền chiết khấu của hàng hóa theo mỗi hàng
     */
    private double PromotionAmount;

    /**
     * DiscountAmount has no comment of its own and is changed only through its setter. It is
     * separate from PromotionAmount and AllocationAmount.
     */
    private double DiscountAmount;

    /**
     * Lưu tổng giá bán của hàng
     * là Quantity * UnitPrice
     */
    private double Amount;

    /**
     * Thứ tự sắp xếp bản ghi chi tiết đơn hàng
     */
    private int SortOrder;

    /**
     * Lưu thông tin hàng lõi(hay là hàng chính chứa nó)
     * 1 hàng con có trường ParentID bằng với OrderDetailID của hàng cha
     */
    private String ParentID;

    /**
     * Trường để lưu trạng thái của option thêm đồ bếp
     */
    private int DetailStatus;

    /**
     * Cờ xác định có in bếp hay không
     */
    private boolean PrintStatus;

    /**
     * Thời gian gửi bếp của từng bản ghi
     */
    private Date SendKitchenDate;

    /**
     * Id thuộc bảng ItemUnit
     */
    private String UnitID;

    /**
     * Id thuộc bảng ItemSize
     */
    private String ItemSizeID;

    /**
     * Tên thuộc bảng ItemSize
     */
    private String ItemSizeName;

    /**
     * Id thuộc bảng InventoryItem
     */
    private String ItemID;

    /**
     * Tổng giảm giá bằng tiền của hóa đơn
     */
    protected double AllocationAmount;

    /**
     * Lý do hủy theo cột ID của bảng lý do
     */
    private String CancelReasonID;

    /**
     * Lý do hủy theo cột Name của bảng lý do
     */
    private String CancelReasonName;

    /**
     * Trường lưu người thao tác hủy
     */
    private String CancelEmployeeID;

    /**
     * Trường lưu người hủy
     */
    private String CancelEmployeeName;

    /**
     * Trường lưu id của thiết bị
     */
    private String DeviceID;

    /**
     * Ngày tạo bản ghi
     */
    private Date CreatedDate;

    /**
     * Người tạo bản ghi
     */
    private String CreatedBy;

    /**
     * Ngày chỉnh sửa bản ghi
     */
    private Date ModifiedDate;

    /**
     * Người chỉnh sửa bản ghi
     */
    private String ModifiedBy;

    /**
     * Cờ xác định hàng này có mang về hay không
     */
    private boolean IsTakeAwayItem;

    /**
     * Id thuộc bảng InventoryItemCategory
     */
    private String InventoryItemCategoryID;

    /**
     * Nếu có sử dụng size
     */
    private boolean IsUseSize;

    /**
     * Loại hàng hóa hay là vật tư
     */
    private int InventoryItemType;

    /**
     * Loại OrderDetail (xem EOrderDetailType)
     */
    private int OrderDetailType;

    /**
     * Thông tin bổ sung của món
     */
    private String AdditionDescription;

    /**
     * Declared protected like EditMode, unlike the other fields.
     */
    public double getAllocationAmount()
    {
        return AllocationAmount;
    }

    public void setAllocationAmount(double allocationAmount)
    {
        AllocationAmount = allocationAmount;
    }

    public String getOrderDetailID()
    {
        return OrderDetailID;
    }

    public void setOrderDetailID(String orderDetailID)
    {
        OrderDetailID = orderDetailID;
    }

    public String getOrderID()
    {
        return OrderID;
    }

    public void setOrderID(String orderID)
    {
        OrderID = orderID;
    }

    public String getParentID()
    {
        return ParentID;
    }

    public void setParentID(String parentID)
    {
        ParentID = parentID;
    }

    public String getItemID()
    {
        return ItemID;
    }

    public void setItemID(String itemID)
    {
        ItemID = itemID;
    }

    public String getItemName()
    {
        return ItemName;
    }

    public void setItemName(String itemName)
    {
        ItemName = itemName;
    }

    public String getUnitID()
    {
        return UnitID;
    }

    public void setUnitID(String unitID)
    {
        UnitID = unitID;
    }

    public String getUnitName()
    {
        return UnitName;
    }

    public void setUnitName(String unitName)
    {
        UnitName = unitName;
    }

    public double getUnitPrice()
    {
        return UnitPrice;
    }

    public void setUnitPrice(double unitPrice)
    {
        UnitPrice = unitPrice;
    }

    public String getItemSizeID()
    {
        return ItemSizeID;
    }

    public void setItemSizeID(String itemSizeID)
    {
        ItemSizeID = itemSizeID;
    }

    public String getItemSizeName()
    {
        return ItemSizeName;
    }

    public void setItemSizeName(String itemSizeName)
    {
        ItemSizeName = itemSizeName;
    }

    public double getQuantity()
    {
        return Quantity;
    }

    public void setQuantity(double quantity)
    {
        Quantity = quantity;
    }

    public double getPromotionRate()
    {
        return PromotionRate;
    }

    public void setPromotionRate(double promotionRate)
    {
        PromotionRate = promotionRate;
    }

    public double getPromotionAmount()
    {
        return PromotionAmount;
    }

    public void setPromotionAmount(double promotionAmount)
    {
        PromotionAmount = promotionAmount;
    }

    public double getDiscountAmount()
    {
        return DiscountAmount;
    }

    public void setDiscountAmount(double discountAmount)
    {
        DiscountAmount = discountAmount;
    }

    public double getAmount()
    {
        return Amount;
    }

    public void setAmount(double amount)
    {
        Amount = amount;
    }

    public int getSortOrder()
    {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder)
    {
        SortOrder = sortOrder;
    }

    public int getDetailStatus()
    {
        return DetailStatus;
    }

    public void setDetailStatus(int detailStatus)
    {
        DetailStatus = detailStatus;
    }

    public boolean isPrintStatus()
    {
        return PrintStatus;
    }

    public void setPrintStatus(boolean printStatus)
    {
        PrintStatus = printStatus;
    }

    public Date getSendKitchenDate()
    {
        return SendKitchenDate;
    }

    public void setSendKitchenDate(Date sendKitchenDate)
    {
        SendKitchenDate = sendKitchenDate;
    }

    public String getDescription()
    {
        return Description;
    }

    public void setDescription(String description)
    {
        Description = description;
    }

    public String getCancelReasonID()
    {
        return CancelReasonID;
    }

    public void setCancelReasonID(String cancelReasonID)
    {
        CancelReasonID = cancelReasonID;
    }

    public String getCancelReasonName()
    {
        return CancelReasonName;
    }

    public void setCancelReasonName(String cancelReasonName)
    {
        CancelReasonName = cancelReasonName;
    }

    public String getCancelEmployeeID()
    {
        return CancelEmployeeID;
    }

    public void setCancelEmployeeID(String cancelEmployeeID)
    {
        CancelEmployeeID = cancelEmployeeID;
    }


    public String getCancelEmployeeName()
    {
        return CancelEmployeeName;
    }

    public void setCancelEmployeeName(String cancelEmployeeName)
    {
        CancelEmployeeName = cancelEmployeeName;
    }

    public String getDeviceID()
    {
        return DeviceID;
    }

    public void setDeviceID(String deviceID)
    {
        DeviceID = deviceID;
    }

    public int getEditMode()
    {
        return EditMode;
    }

    public void setEditMode(int editMode)
    {
        EditMode = editMode;
    }

    public Date getCreatedDate()
    {
        return CreatedDate;
    }

    public void setCreatedDate(Date createdDate)
    {
        CreatedDate = createdDate;
    }

    public String getCreatedBy()
    {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy)
    {
        CreatedBy = createdBy;
    }

    public Date getModifiedDate()
    {
        return ModifiedDate;
    }

    public void setModifiedDate(Date modifiedDate)
    {
        ModifiedDate = modifiedDate;
    }

    public String getModifiedBy()
    {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy)
    {
        ModifiedBy = modifiedBy;
    }

    public boolean isTakeAwayItem()
    {
        return IsTakeAwayItem;
    }

    public void setTakeAwayItem(boolean takeAwayItem)
    {
        IsTakeAwayItem = takeAwayItem;
    }

    public String getInventoryItemCategoryID()
    {
        return InventoryItemCategoryID;
    }

    public void setInventoryItemCategoryID(String inventoryItemCategoryID)
    {
        InventoryItemCategoryID = inventoryItemCategoryID;
    }

    public boolean isUseSize()
    {
        return IsUseSize;
    }

    public void setUseSize(boolean useSize)
    {
        IsUseSize = useSize;
    }

    public int getInventoryItemType()
    {
        return InventoryItemType;
    }

    public void setInventoryItemType(int inventoryItemType)
    {
        InventoryItemType = inventoryItemType;
    }

    public int getOrderDetailType()
    {
        return OrderDetailType;
    }

    public void setOrderDetailType(int orderDetailType)
    {
        OrderDetailType = orderDetailType;
    }

    public String getAdditionDescription()
    {
        return AdditionDescription;
    }

    public void setAdditionDescription(String additionDescription)
    {
        AdditionDescription = additionDescription;
    }

    /**
     * Adds byValue to Quantity and refreshes Amount. UnitPrice is not touched, so set it before
     * calling this or Amount comes out as zero.
     */
    public void increaseQuantity(double byValue)
    {
        // Quantity must be updated first, because the Amount line below reads the new value.
        Quantity += byValue;
        // Amount is recomputed from the new total Quantity rather than adjusted by byValue, so it
        // always equals Quantity * UnitPrice afterwards. For example, Quantity 2 plus 1 at
        // UnitPrice 15000 gives Amount 45000. A negative byValue lowers both fields.
        Amount = KidCal.mul(Quantity, UnitPrice).get();
    }

    /**
     * Adds to PromotionAmount only. Amount, PromotionRate and DiscountAmount are not recalculated.
     */
    public void increasePromotionAmount(double byValue)
    {
        PromotionAmount += byValue;
    }

    /**
     * Adds to AllocationAmount without any bound check, so repeated calls simply accumulate.
     */
    public void increaseAllocationAmount(double byValue)
    {
        AllocationAmount += byValue;
    }

    /**
     * Function để xác định xem 1 OrderDetail có phải là hàng con hay không
     * @param orderDetail
     *                  - là OrderDetail cần kiểm tra
     * @return
     *                  - 'true':có
     *                  - 'false': không
     */
    public boolean isChildItem(OrderDetail orderDetail)
    {
        // This compares this row's ParentID with the argument's OrderDetailID, which means it
        // answers whether this row is a child of orderDetail, not whether orderDetail is a child.
        // TextUtils.equals treats two nulls as equal, so a row with no ParentID matches an
        // argument with no OrderDetailID. A null argument throws.
        return TextUtils.equals(ParentID, orderDetail.getOrderDetailID());
    }

    public boolean equalInventoryItem(String itemID)
    {
        // Two null ItemIDs count as equal here.
        return TextUtils.equals(ItemID, itemID);
    }

    public boolean equalInventoryItem(OrderDetail orderDetail)
    {
        // Same null handling as the overload above. A null orderDetail throws.
        return TextUtils.equals(ItemID, orderDetail.getItemID());
    }

    /**
     * Function để xác định 1 bản ghi xem có phải là bản ghi bổ sung hay không
     * @param orderDetail
     *              - bản ghi cần kiểm tra
     *
     * @return
     *              - 'true': bằng nhau
     *              - 'false': không bằng
     */
    public boolean equalInventoryItemAddition(OrderDetail orderDetail)
    {
        // Both raw int codes are mapped through EOrderDetailType before comparing, so the result
        // depends on how that mapping handles codes it does not know.
        EOrderDetailType This = EOrderDetailType.getOrderDetailType(OrderDetailType);
        EOrderDetailType Other = EOrderDetailType.getOrderDetailType(orderDetail.getOrderDetailType());
        // Both rows must map to ADDITION_ITEM and share the same ItemID. Two rows of any other
        // matching type return false.
        return This == Other && This == EOrderDetailType.ADDITION_ITEM && TextUtils.equals(ItemID, orderDetail.getItemID());
    }
}
