/*
 * One line of a sales invoice. It holds an invoice id in RefID, a ParentID, the item with its unit
 * and size, quantity, unit price, and the promotion, discount, allocation and line amounts. It
 * also holds sort order, two int type codes, a take-away flag and audit fields. Unlike SAInvoice,
 * it does not implement Serializable, and it has no logic. Every value is stored as given, so
 * Amount is not derived from Quantity and UnitPrice here. AllocationAmount and EditMode are
 * protected; all other fields are private.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.database.base.IEditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.IIgnoreAnnotation;

public class SAInvoiceDetail {

    /**
     * Protected, so subclasses can read or change it directly. No other amount on this line is
     * adjusted when it changes.
     */
    protected double AllocationAmount;

    public double getAllocationAmount() {
        return AllocationAmount;
    }

    public void setAllocationAmount(double allocationAmount) {
        AllocationAmount = allocationAmount;
    }

    private String RefDetailID;

    public String getRefDetailID() {
        return RefDetailID;
    }

    public void setRefDetailID(String refDetailID) {
        RefDetailID = refDetailID;
    }

    private String RefID;

    public String getRefID() {
        return RefID;
    }

    public void setRefID(String refID) {
        RefID = refID;
    }

    /**
     * Stored as given; nothing here checks that it matches another line's id.
     */
    private String ParentID;

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    private String ItemID;

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    private String ItemName;

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    private String UnitID;

    public String getUnitID() {
        return UnitID;
    }

    public void setUnitID(String unitID) {
        UnitID = unitID;
    }

    private String UnitName;

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    /**
     * A price per unit only; Amount is set separately, so Quantity times UnitPrice need not equal
     * it. For example, 2 × 30000 may sit next to an Amount of 55000.
     */
    private double UnitPrice;

    public double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
    }

    private String ItemSizeID;

    public String getItemSizeID() {
        return ItemSizeID;
    }

    public void setItemSizeID(String itemSizeID) {
        ItemSizeID = itemSizeID;
    }

    private String ItemSizeName;

    public String getItemSizeName() {
        return ItemSizeName;
    }

    public void setItemSizeName(String itemSizeName) {
        ItemSizeName = itemSizeName;
    }

    /**
     * A double, so fractional quantities such as 0.5 can be stored.
     */
    private double Quantity;

    public double getQuantity() {
        return Quantity;
    }

    public void setQuantity(double quantity) {
        Quantity = quantity;
    }

    /**
     * The rate and PromotionAmount are independent fields; neither is recomputed from the other.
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

    private double DiscountAmount;

    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        DiscountAmount = discountAmount;
    }

    /**
     * The line amount exactly as set; no promotion, discount or allocation is applied to it here.
     */
    private double Amount;

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    private String Description;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Stored only; nothing in this class sorts by it.
     */
    private int SortOrder;

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    private Date CreatedDate;

    public Date getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(Date createdDate) {
        CreatedDate = createdDate;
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
     * An int code whose values are defined elsewhere; it is stored without range checks, as is
     * RefDetailType.
     */
    private int InventoryItemType;

    public int getInventoryItemType() {
        return InventoryItemType;
    }

    public void setInventoryItemType(int inventoryItemType) {
        InventoryItemType = inventoryItemType;
    }

    private int RefDetailType;

    public int getRefDetailType() {
        return RefDetailType;
    }

    public void setRefDetailType(int refDetailType) {
        RefDetailType = refDetailType;
    }

    /**
     * Hàng bán mang về
     */
    private boolean IsTakeAwayItem;

    public boolean isTakeAwayItem() {
        return IsTakeAwayItem;
    }

    public void setTakeAwayItem(boolean takeAwayItem) {
        IsTakeAwayItem = takeAwayItem;
    }

    /**
     * Carries the same IEditMode and IIgnoreAnnotation markers as the invoice header's EditMode,
     * and is protected so subclasses can set it directly.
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
}
