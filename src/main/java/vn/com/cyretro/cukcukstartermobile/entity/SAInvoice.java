/*
 * Sales invoice header, held as a Serializable bean. It carries the amounts at each stage (items,
 * promotions, discount, pre-tax, tax, VAT, total, received, remaining, returned). It also holds
 * payment and cancel state; customer, order, table, shift and branch ids; a link through
 * ReferenceRefID/ReferenceRefNo; and audit fields. The setters store values as given, and no
 * amount is derived from another here, so callers must keep them consistent. The only logic is
 * isInvoiceNegative, which combines the cancel flag, the signs of three amounts and the reference
 * link.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;

public class SAInvoice implements Serializable {

    /**
     * Kept apart from TaxAmount and TaxRate; nothing in this class ties them together.
     */
    private double VATAmount;

    public double getVATAmount() {
        return VATAmount;
    }

    public void setVATAmount(double vatAmount) {
        VATAmount = vatAmount;
    }

    /**
     * This is one of three independent cancel-related flags, alongside IsCancelInvoice and
     * IsExistsDestroyInvoice. isInvoiceNegative reads only IsCancelInvoice.
     */
    private boolean HasCancel;

    public boolean isHasCancel() {
        return HasCancel;
    }

    public void setHasCancel(boolean hasCancel) {
        HasCancel = hasCancel;
    }

    private int OrderType;

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    private String RefID;

    public String getRefID() {
        return RefID;
    }

    public void setRefID(String refID) {
        RefID = refID;
    }

    private int RefType;

    public int getRefType() {
        return RefType;
    }

    public void setRefType(int refType) {
        RefType = refType;
    }

    private String RefNo;

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    private Date RefDate;

    public Date getRefDate() {
        return RefDate;
    }

    public void setRefDate(Date refDate) {
        RefDate = refDate;
    }

    /**
     * One of three amounts whose sign isInvoiceNegative checks, along with TotalAmount and
     * DiscountAmount.
     */
    private double Amount;

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    private double PromotionItemsAmount;

    public double getPromotionItemsAmount() {
        return PromotionItemsAmount;
    }

    public void setPromotionItemsAmount(double promotionItemsAmount) {
        PromotionItemsAmount = promotionItemsAmount;
    }

    private double TotalItemAmount;

    public double getTotalItemAmount() {
        return TotalItemAmount;
    }

    public void setTotalItemAmount(double totalItemAmount) {
        TotalItemAmount = totalItemAmount;
    }

    /**
     * The rate and PromotionAmount are stored separately; setting one does not recompute the
     * other.
     */
    private double PromotionRate;

    public double getPromotionRate() {
        return PromotionRate;
    }

    public void setPromotionRate(double promotionRate) {
        PromotionRate = promotionRate;
    }

    private double PromotionAmount;

    public double getPromotionAmount() {
        return PromotionAmount;
    }

    public void setPromotionAmount(double promotionAmount) {
        PromotionAmount = promotionAmount;
    }

    /**
     * A value below zero makes isInvoiceNegative go on to check ReferenceRefID.
     */
    private double DiscountAmount;

    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        DiscountAmount = discountAmount;
    }

    private double PreTaxAmount;

    public double getPreTaxAmount() {
        return PreTaxAmount;
    }

    public void setPreTaxAmount(double preTaxAmount) {
        PreTaxAmount = preTaxAmount;
    }

    private double TaxRate;

    public double getTaxRate() {
        return TaxRate;
    }

    public void setTaxRate(double taxRate) {
        TaxRate = taxRate;
    }

    private double TaxAmount;

    public double getTaxAmount() {
        return TaxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        TaxAmount = taxAmount;
    }

    /**
     * Not computed from the other amounts here; a value below zero counts toward
     * isInvoiceNegative.
     */
    private double TotalAmount;

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    /**
     * Received, remaining and returned amounts are not derived from TotalAmount here; each is set
     * by callers.
     */
    private double ReceiveAmount;

    public double getReceiveAmount() {
        return ReceiveAmount;
    }

    public void setReceiveAmount(double receiveAmount) {
        ReceiveAmount = receiveAmount;
    }

    private double RemainAmount;

    public double getRemainAmount() {
        return RemainAmount;
    }

    public void setRemainAmount(double remainAmount) {
        RemainAmount = remainAmount;
    }

    private double ReturnAmount;

    public double getReturnAmount() {
        return ReturnAmount;
    }

    public void setReturnAmount(double returnAmount) {
        ReturnAmount = returnAmount;
    }

    /**
     * An int code whose values are defined outside this class; it is stored without checks.
     */
    private int PaymentStatus;

    public int getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    private String CancelReason;

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String cancelReason) {
        CancelReason = cancelReason;
    }

    private String CustomerID;

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    private String CustomerName;

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    private String CustomerTel;

    public String getCustomerTel() {
        return CustomerTel;
    }

    public void setCustomerTel(String customerTel) {
        CustomerTel = customerTel;
    }

    private int NumberOfPeople;

    public int getNumberOfPeople() {
        return NumberOfPeople;
    }

    public void setNumberOfPeople(int numberOfPeople) {
        NumberOfPeople = numberOfPeople;
    }

    private String OrderID;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    private String OrderNo;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    private String TableID;

    public String getTableID() {
        return TableID;
    }

    public void setTableID(String tableID) {
        TableID = tableID;
    }

    private String TableName;

    public String getTableName() {
        return TableName;
    }

    public void setTableName(String tableName) {
        TableName = tableName;
    }

    /**
     * Its emptiness decides isInvoiceNegative once a negative condition holds. Null or an empty
     * string makes that method return false whatever the amounts are.
     */
    private String ReferenceRefID;

    public String getReferenceRefID() {
        return ReferenceRefID;
    }

    public void setReferenceRefID(String referenceRefID) {
        ReferenceRefID = referenceRefID;
    }

    private String ReferenceRefNo;

    public String getReferenceRefNo() {
        return ReferenceRefNo;
    }

    public void setReferenceRefNo(String referenceRefNo) {
        ReferenceRefNo = referenceRefNo;
    }

    private String EmployeeID;

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    private String ShiftRecordID;

    public String getShiftRecordID() {
        return ShiftRecordID;
    }

    public void setShiftRecordID(String shiftRecordID) {
        ShiftRecordID = shiftRecordID;
    }

    private String BranchID;

    public String getBranchID() {
        return BranchID;
    }

    public void setBranchID(String branchID) {
        BranchID = branchID;
    }

    private Date CreatedDate;

    public Date getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
    }

    private String DeviceID;

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    private String CreatedBy;

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    private Date ModifiedDate;

    public Date getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    private String ModifiedBy;

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    /**
     * Carries the IEditMode and IIgnoreAnnotation markers. Unlike the other fields, it is
     * protected, so subclasses can set it directly.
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

    private boolean IsCancelInvoice;

    public boolean isCancelInvoice() {
        return IsCancelInvoice;
    }

    public void setCancelInvoice(boolean cancelInvoice) {
        IsCancelInvoice = cancelInvoice;
    }

    /**
     * Stored for callers; isInvoiceNegative does not read it.
     */
    private boolean IsExistsDestroyInvoice;

    public boolean isExistsDestroyInvoice() {
        return IsExistsDestroyInvoice;
    }

    public void setExistsDestroyInvoice(boolean existsDestroyInvoice) {
        IsExistsDestroyInvoice = existsDestroyInvoice;
    }

    /**
     * Returns true only when ReferenceRefID is non-empty and at least one of these holds:
     * IsCancelInvoice is set, or Amount, TotalAmount or DiscountAmount is below zero. For example,
     * TotalAmount -50000 with ReferenceRefID set gives true, but the same amounts with
     * ReferenceRefID null give false. Zero does not count as negative.
     */
    public boolean isInvoiceNegative() {
        if (IsCancelInvoice || Amount < 0 || TotalAmount < 0 || DiscountAmount < 0) {
            // Reached only when a negative condition holds; TextUtils.isEmpty treats null and
            // empty alike, so either one returns false.
            return !TextUtils.isEmpty(ReferenceRefID);
        }
        // With no cancel flag and no negative amount, the result is false whatever ReferenceRefID
        // holds.
        return false;
    }
}
