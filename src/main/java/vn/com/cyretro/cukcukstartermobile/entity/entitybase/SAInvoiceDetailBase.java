/*
 * Row shape for one invoice line that code reads and edits through accessors. RefDetailID is the
 * key, and RefID matches the invoice header's key field name. Quantity, prices and amounts are
 * doubles, and no setter keeps them consistent: Amount stays whatever was last set, even when
 * Quantity times UnitPrice would give another value.
 */
package vn.com.cyretro.cukcukstartermobile.entity.entitybase;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IPrimaryKey;

/**
 * Chi tiết hóa đơn: one row of table SAInvoiceDetail, filled from entity SAInvoiceDetail by field
 * name. InventoryItemAdditionID is only set on upload, where an addition line moves its ItemID
 * there.
 */
public class SAInvoiceDetailBase {
    @IPrimaryKey
    private String RefDetailID;
    private String RefID;
    private String ParentID;
    private String ItemID;
    private String ItemName;
    private String InventoryItemAdditionID;
    private String UnitID;
    private String UnitName;
    /**
     * UnitPrice and Quantity have getters but no setters, so code only reads them; their values
     * arrive through reflection.
     */
    private double UnitPrice;
    private String ItemSizeID;
    private String ItemSizeName;
    private double Quantity;
    private double PromotionRate;
    private double PromotionAmount;
    private double DiscountAmount;
    private double Amount;
    /**
     * AllocationAmount has no accessor, so it is filled and read only by reflection.
     */
    private double AllocationAmount;
    private String Description;
    private int SortOrder;
    private int InventoryItemType;
    private int RefDetailType;
    private boolean IsTakeAwayItem;
    private Date CreatedDate;
    private String CreatedBy;
    private Date ModifiedDate;
    private String ModifiedBy;
    @IEditMode
    @IIgnoreAnnotation
    protected int EditMode;

    public String getRefDetailID() {
        return RefDetailID;
    }

    public void setRefDetailID(String refDetailID) {
        RefDetailID = refDetailID;
    }

    public String getRefID() {
        return RefID;
    }

    public void setRefID(String refID) {
        RefID = refID;
    }

    /**
     * ParentID is write-only here; nothing in this class reads it back.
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

    /**
     * Sets only this field; ItemID keeps its value unless setItemID is also called.
     */
    public void setInventoryItemAdditionID(String inventoryItemAdditionID) {
        InventoryItemAdditionID = inventoryItemAdditionID;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public double getQuantity() {
        return Quantity;
    }

    public double getPromotionRate() {
        return PromotionRate;
    }

    /**
     * Rate and amount are set separately, and neither setter recomputes the other or Amount.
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

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public void setInventoryItemType(int inventoryItemType) {
        InventoryItemType = inventoryItemType;
    }

    public int getRefDetailType() {
        return RefDetailType;
    }

    /**
     * Stores any int without a check, and getRefDetailType returns it unchanged.
     */
    public void setRefDetailType(int refDetailType) {
        RefDetailType = refDetailType;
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
