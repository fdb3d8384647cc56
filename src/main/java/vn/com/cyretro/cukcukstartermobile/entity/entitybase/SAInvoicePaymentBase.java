/*
 * Row shape for one payment, tied to its invoice through RefID. Code can read PaymentID, RefID and
 * EditMode, but can change only EditMode, so the card and amount fields are filled and read only
 * by reflection.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * Thanh toán hóa đơn: one row of table SAInvoicePayment, filled from entity SAInvoicePayment by
 * field name.
 */
public class SAInvoicePaymentBase {
    @IPrimaryKey
    private String PaymentID;
    private String RefID;
    private int PaymentType;
    private String PaymentName;
    private String CardID;
    private double Amount;
    private int CardType;
    private String CardName;
    private Date CreatedDate;
    private String CreatedBy;
    private Date ModifiedDate;
    private String ModifiedBy;
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;

    public String getPaymentID() {
        return PaymentID;
    }

    public String getRefID() {
        return RefID;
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
