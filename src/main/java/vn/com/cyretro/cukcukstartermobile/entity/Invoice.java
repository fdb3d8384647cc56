/*
 * Holds an invoice header: reference ID, reference date and number, total amount, an edit mode,
 * audit fields and a generated flag. Setters store values exactly as given and getters return the
 * same references. Because Date is mutable, a caller that changes a returned Date also changes the
 * one stored in this invoice.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.Date;

public class Invoice {
    private String RefID;
    private Date RefDate;
    private String RefNo;
    private double TotalAmount;
    /**
     * EditMode is a plain int with no marker annotation here, unlike the annotated EditMode fields
     * in InventoryItemAddition and ItemSizeMap.
     */
    private int EditMode;
    private Date CreatedDate;
    private String CreatedBy;
    private Date ModifiedDate;
    private String ModifiedBy;
    /**
     * Exposed as isGenerate and setGenerate, the usual boolean accessor naming that drops the Is
     * prefix. It defaults to false.
     */
    private boolean IsGenerate;

    public Date getRefDate() {
        return RefDate;
    }

    public void setRefDate(Date refDate) {
        RefDate = refDate;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public int getEditMode() {
        return EditMode;
    }

    public void setEditMode(int editMode) {
        EditMode = editMode;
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

    public boolean isGenerate() {
        return IsGenerate;
    }

    public void setGenerate(boolean generate) {
        IsGenerate = generate;
    }

    public String getRefID() {
        return RefID;
    }

    public void setRefID(String refID) {
        RefID = refID;
    }
}
