/*
 * Holds one sales order as a plain data record. Its private fields cover identifiers, order kind
 * and status, money totals, table, customer and delivery details, cashier, cancel reason and audit
 * fields, and each field has a matching getter and setter. The class carries the EntityTable
 * annotation naming the table "Order" with its useSquareBrackets flag set. Field markers come from
 * the database layer's base package: OrderID is the primary key, and EditMode carries IEditMode
 * and IIgnoreAnnotation. Every setter stores its argument as given and every getter returns the
 * field, so keeping totals, codes and related fields consistent is left to callers.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityTable;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * Class đối tượng hoá đơn
 */
@EntityTable(tabelName = "Order",useSquareBrackets = true)
public class OrderBase {
    /**
     * Assigns nothing, so a new order has every String and Date null and every int and double 0.
     * That means OrderType and OrderStatus both read 0 until a setter changes them.
     */
    public OrderBase() {
    }

    /**
     * Mã hoá đơn
     */
    @IPrimaryKey
    private String OrderID;
    /**
     * Số hoá đơn
     * length(20)
     */
    private String OrderNo;
    /**
     * Ngày đặt hàng
     */
    private Date OrderDate;
    /**
     * Loại hoá đơn
     * 0 : tại quầy , 1: giao hàng, 2: gọi món tại bàn, 3: gọi về chế biến, 4: gọi về đổi trả
     */

    private int OrderType;
    /**
     * Trạng thái
     * 0: normal, 3: delete
     */
    private int OrderStatus;
    /**
     * Tổng giá gốc
     */

    private double Amount;
    /**
     * Tổng CK mặt hàng
     */
    private double PromotionItemsAmount;
    /**
     * Tổng tiền hàng
     */
    private double TotalItemAmount;
    /**
     * Tỉ lệ chiết khấu
     */

    private double PromotionRate;
    /**
     * Tổng tiền CK
     */
    private double PromotionAmount;
    /**
     * Chiết khấu tay
     */

    private double DiscountAmount;
    /**
     * Tổng tiền truoc thuế
     */
    private double PreTaxAmount;
    /**
     * % Thuế
     */

    private double TaxRate;
    /**
     * Tiền thuế
     */

    private double TaxAmount;
    /**
     * Tổng cộng => TotalItemAmount+ TaxAmount-PromotionAmount-DiscountAmount
     */

    private double TotalAmount;
    /**
     * Mã bàn ăn
     * length(@LenTableID)
     */
    private String TableID;
    /**
     * Tên bàn ăn
     * length(@LenTableName)
     */
    private String  TableName;
    /**
     * Ký hiệu bàn ăn
     * length(@LenTableID)
     */
    private String TableSymbol;
    /**
     * Mã khách hàng
     */

    private String CustomerID;
    /**
     * Tên khách hàng
     */

    private String CustomerName;
    /**
     * Số điện thoại
     * length(15)
     */
    private String CustomerTel;
    /**
     * Địa chỉ giao hàng
     * length(255)
     */
    private String ShippingAddress;
    /**
     * Ngày giao hàng
     */

    private Date ShippingDate;
    /**
     * Mã thu ngân
     */

    private String CashierID;
    /**
     * Tên thu ngân
     */

    private String CashierName;
    /**
     * Số người
     */
    private int NumberOfPeople;
    /**
     * Ghi chú
     * length(255)
     */
    private String Description;
    /**
     * Mã lý do (huỷ bỏ). length(@LenReasonID)
     */
    private String CancelReasonID;
    /**
     * Tên lý do (huỷ bỏ). length(255)
     */
    private String CancelReasonName;
    /**
     * Tên món ăn
     */

    private String ItemNames;
    /**
     * Mã loại chứng từ
     */

    private String SARefID;
    /**
     * Số loại chứng từ
     * length(20)
     */
    private String SARefNo;
    /**
     * Mã thiết bị
     * length(@LenDeviceID)
     */
    private String DeviceID;
    /**
     * Nhánh của hóa đơn
     */

    private String BranchID;
    /**
     * Ngày tạo
     */

    private Date CreatedDate;
    /**
     * Tạo bởi
     * length(50)
     */
    private String CreatedBy;
    /**
     * Ngày sửa
     */

    private Date ModifiedDate;
    /**
     * Sửa bởi
     * length(50)
     */
    private String ModifiedBy;


    /**
     * Protected rather than private, so subclass code can read and write it without going through
     * setEditMode. It is the only field here marked with both IEditMode and IIgnoreAnnotation. Its
     * int codes are not defined in this class, and a new order holds 0.
     */
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;
    /**
     * Returns null until setOrderID is called, because the constructor assigns no identifier.
     */
    public String getOrderID() {
        return OrderID;
    }

    /**
     * Stores the key as given. Nothing here generates an ID, rejects null or checks that the value
     * is unique.
     */
    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    /**
     * The field note limits OrderNo to 20 characters, but this setter neither checks nor trims the
     * length, so a longer value is stored unchanged.
     */
    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    /**
     * Returns the stored Date object itself, not a copy. Because java.util.Date is mutable, a
     * caller that changes the returned object also changes this order.
     */
    public Date getOrderDate() {
        return OrderDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that object show up in this order.
     */
    public void setOrderDate(Date orderDate) {
        OrderDate = orderDate;
    }

    public int getOrderType() {
        return OrderType;
    }

    /**
     * Accepts any int. A value outside the codes listed on the field is stored without complaint.
     */
    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    /**
     * Storing 3 here marks the order deleted, but no other field changes with it. CancelReasonID
     * and CancelReasonName must be set separately.
     */
    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public double getAmount() {
        return Amount;
    }

    /**
     * Amount is not derived from the order's lines here; it holds whatever the caller passes.
     */
    public void setAmount(double amount) {
        Amount = amount;
    }

    public double getPromotionItemsAmount() {
        return PromotionItemsAmount;
    }

    public void setPromotionItemsAmount(double promotionItemsAmount) {
        PromotionItemsAmount = promotionItemsAmount;
    }

    public double getTotalItemAmount() {
        return TotalItemAmount;
    }

    /**
     * TotalItemAmount is independent of Amount and PromotionItemsAmount in this class. Updating
     * one does not recompute the others.
     */
    public void setTotalItemAmount(double totalItemAmount) {
        TotalItemAmount = totalItemAmount;
    }

    public double getPromotionRate() {
        return PromotionRate;
    }

    /**
     * The rate and PromotionAmount are separate fields, and setting one does not recompute the
     * other. A caller that changes the rate must also set the amount.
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

    public double getPreTaxAmount() {
        return PreTaxAmount;
    }

    public void setPreTaxAmount(double preTaxAmount) {
        PreTaxAmount = preTaxAmount;
    }

    public double getTaxRate() {
        return TaxRate;
    }

    /**
     * TaxRate and TaxAmount are stored separately and never reconciled, so both need setting when
     * the tax changes.
     */
    public void setTaxRate(double taxRate) {
        TaxRate = taxRate;
    }

    public double getTaxAmount() {
        return TaxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        TaxAmount = taxAmount;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    /**
     * The value is not checked against the formula noted on the field. For example, with
     * TotalItemAmount 100000, TaxAmount 10000, PromotionAmount 5000 and DiscountAmount 2000, that
     * formula gives 100000 + 10000 - 5000 - 2000 = 103000. The caller must compute that figure and
     * pass it in.
     */
    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getTableID() {
        return TableID;
    }

    /**
     * Table ID, name and symbol are three independent strings, and none is looked up from another.
     * Moving an order to a different table means setting all three.
     */
    public void setTableID(String tableID) {
        TableID = tableID;
    }

    public String getTableName() {
        return TableName;
    }

    public void setTableName(String tableName) {
        TableName = tableName;
    }

    public String getTableSymbol() {
        return TableSymbol;
    }

    public void setTableSymbol(String tableSymbol) {
        TableSymbol = tableSymbol;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCustomerTel() {
        return CustomerTel;
    }

    /**
     * The 15-character note on the field is not enforced here; a longer string is stored as is.
     */
    public void setCustomerTel(String customerTel) {
        CustomerTel = customerTel;
    }

    public String getShippingAddress() {
        return ShippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        ShippingAddress = shippingAddress;
    }

    public Date getShippingDate() {
        return ShippingDate;
    }

    /**
     * Keeps the caller's Date reference, the same as setOrderDate does.
     */
    public void setShippingDate(Date shippingDate) {
        ShippingDate = shippingDate;
    }

    public String getCashierID() {
        return CashierID;
    }

    public void setCashierID(String cashierID) {
        CashierID = cashierID;
    }

    public String getCashierName() {
        return CashierName;
    }

    public void setCashierName(String cashierName) {
        CashierName = cashierName;
    }

    public int getNumberOfPeople() {
        return NumberOfPeople;
    }

    /**
     * Any int is accepted, including 0 and negative counts.
     */
    public void setNumberOfPeople(int numberOfPeople) {
        NumberOfPeople = numberOfPeople;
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

    /**
     * Setting a cancel reason leaves OrderStatus unchanged; the reason and the deleted status are
     * set through separate calls.
     */
    public void setCancelReasonID(String cancelReasonID) {
        CancelReasonID = cancelReasonID;
    }

    public String getCancelReasonName() {
        return CancelReasonName;
    }

    public void setCancelReasonName(String cancelReasonName) {
        CancelReasonName = cancelReasonName;
    }

    public String getItemNames() {
        return ItemNames;
    }

    /**
     * ItemNames is a single String rather than a list. How several names are joined into it is
     * decided by whoever sets it.
     */
    public void setItemNames(String itemNames) {
        ItemNames = itemNames;
    }

    public String getSARefID() {
        return SARefID;
    }

    /**
     * Needs this. because the parameter has the same name as the field. Without it, the assignment
     * would write the parameter to itself and leave the field null.
     */
    public void setSARefID(String SARefID) {
        this.SARefID = SARefID;
    }

    public String getSARefNo() {
        return SARefNo;
    }

    /**
     * Uses this. for the same reason as setSARefID: the parameter shadows the field.
     */
    public void setSARefNo(String SARefNo) {
        this.SARefNo = SARefNo;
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

    public Date getCreatedDate() {
        return CreatedDate;
    }

    /**
     * The audit fields are not filled automatically. Created and modified dates and users stay
     * null unless callers set them.
     */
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
     * Stores any int without validation, because no EditMode codes are defined in this class.
     */
    public void setEditMode(int editMode) {
        EditMode = editMode;
    }
}
