/*
 * Holds one payment row as plain state: identifiers, payment and card type codes, the amount and
 * audit fields. Each getter and setter reads or stores its field directly, with no checks or
 * conversion. The key field is marked with IPrimaryKey, and EditMode carries IEditMode and
 * IIgnoreAnnotation, so code that reads those markers finds the key and edit state on the fields
 * themselves. No method depends on another, so calls may come in any order.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

public class SAInvoicePayment {
    @IPrimaryKey
    private String PaymentID;
    private String RefID;
    private int PaymentType;
    private String PaymentName;
    private String CardID;
    /**
     * Stored as a double, so the amount is kept in binary floating point and nothing in this class
     * rounds it.
     */
    private double Amount;
    private int CardType;
    private String CardName;
    private String ModifiedBy;

    public String getPaymentID() {
        return PaymentID;
    }

    public void setPaymentID(String paymentID) {
        this.PaymentID = paymentID;
    }

    public String getRefID() {
        return RefID;
    }

    public void setRefID(String refID) {
        this.RefID = refID;
    }

    public int getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(int paymentType) {
        this.PaymentType = paymentType;
    }

    public String getPaymentName() {
        return PaymentName;
    }

    public void setPaymentName(String paymentName) {
        this.PaymentName = paymentName;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String cardID) {
        this.CardID = cardID;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        this.Amount = amount;
    }

    public int getCardType() {
        return CardType;
    }

    public void setCardType(int cardType) {
        this.CardType = cardType;
    }

    public String getCardName() {
        return CardName;
    }

    public void setCardName(String cardName) {
        this.CardName = cardName;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.ModifiedBy = modifiedBy;
    }

    /**
     * CreatedDate, CreatedBy and ModifiedDate are declared near the end of the class. Java
     * resolves fields anywhere in the class body, so these accessors compile and work as written.
     */
    public Date getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.CreatedDate = createdDate;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        this.CreatedBy = createdBy;
    }

    public Date getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(Date modifiedDate) {
        this.ModifiedDate = modifiedDate;
    }
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;
    public int getEditMode() {
        return EditMode;
    }
    public void setEditMode(int editMode) {
        EditMode = editMode;
    }

    private Date CreatedDate;
    private String CreatedBy;
    private Date ModifiedDate;

}
