/*
 * Row shape for an invoice header. Code can read RefID and the cancel flag, and can both read and
 * change EditMode to track the row's edit state. Every other field, amounts and customer data
 * included, is reached only by reflection.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * Hóa đơn: one row of table SAInvoice, filled from entity SAInvoice by field name; it is also the
 * JSON sent to the server. The response-only values of SAInvoice (VATAmount, HasCancel,
 * IsExistsDestroyInvoice) are not columns and are left out.
 */
public class SAInvoiceBase {
    @IPrimaryKey
    private String RefID;
    private int RefType;
    private String RefNo;
    private Date RefDate;
    private int OrderType;
    /**
     * All amounts are primitive doubles, so an unset amount reads as 0.0 rather than null, and
     * sums built from them carry binary floating-point rounding.
     */
    private double Amount;
    private double PromotionItemsAmount;
    private double TotalItemAmount;
    private double PromotionRate;
    private double PromotionAmount;
    private double DiscountAmount;
    private double PreTaxAmount;
    private double TaxRate;
    private double TaxAmount;
    private double TotalAmount;
    private double ReceiveAmount;
    private double RemainAmount;
    private double ReturnAmount;
    private int PaymentStatus;
    private String CancelReason;
    private String CustomerID;
    private String CustomerName;
    private String CustomerTel;
    private int NumberOfPeople;
    private String OrderID;
    private String OrderNo;
    private String TableID;
    private String TableName;
    private String ReferenceRefID;
    private String ReferenceRefNo;
    private String EmployeeID;
    private String ShiftRecordID;
    private String BranchID;
    private String DeviceID;
    private Date CreatedDate;
    private String CreatedBy;
    private Date ModifiedDate;
    private String ModifiedBy;
    /**
     * Hóa đơn hủy (hóa đơn âm tham chiếu tới hóa đơn gốc)
     */
    private boolean IsCancelInvoice;
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;

    public String getRefID() {
        return RefID;
    }

    /**
     * Because the getter is named isCancelInvoice, tools that derive property names from getters
     * see cancelInvoice rather than the field name.
     */
    public boolean isCancelInvoice() {
        return IsCancelInvoice;
    }

    public int getEditMode() {
        return EditMode;
    }

    /**
     * Accepts any int without a range check.
     */
    public void setEditMode(int editMode) {
        EditMode = editMode;
    }
}
