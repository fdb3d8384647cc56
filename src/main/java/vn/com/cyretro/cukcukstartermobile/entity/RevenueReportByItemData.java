/*
 * One row of a revenue-by-item report. It holds item and category ids and names, quantity, a gross
 * amount, promotion and allocation deductions, a detail reference and a parent id. getReportAmount
 * derives net revenue on each call. sumAmount adds further amounts into the gross Amount.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import vn.com.cyretro.cukcukstartermobile.worker.util.KidCal;

public class RevenueReportByItemData {

    private String ItemID;

    private String ItemName;

    private String ItemCategoryID;

    private String ItemCategoryName;

    private double Quantity;

    /**
     * Net revenue is Amount minus AllocationAmount minus PromotionAmount, chained through KidCal.
     * For example, 100000 - 10000 - 5000 gives 85000. The result is not stored, so it always
     * reflects the current fields.
     */
    public double getReportAmount() {
        return KidCal.newInstance(Amount).subtract(AllocationAmount).subtract(PromotionAmount).get();
    }

    private double Amount;

    private double PromotionAmount;

    private double AllocationAmount;
    private String RefDetailID;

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

    public String getItemCategoryID() {
        return ItemCategoryID;
    }

    public void setItemCategoryID(String itemCategoryID) {
        ItemCategoryID = itemCategoryID;
    }

    public String getItemCategoryName() {
        return ItemCategoryName;
    }

    public void setItemCategoryName(String itemCategoryName) {
        ItemCategoryName = itemCategoryName;
    }

    public double getQuantity() {

        return Quantity;
    }

    public void setQuantity(double quantity) {
        Quantity = quantity;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public double getPromotionAmount() {
        return PromotionAmount;
    }

    public void setPromotionAmount(double promotionAmount) {
        PromotionAmount = promotionAmount;
    }

    public double getAllocationAmount() {
        return AllocationAmount;
    }

    public void setAllocationAmount(double allocationAmount) {
        AllocationAmount = allocationAmount;
    }

    public String getRefDetailID() {
        return RefDetailID;
    }

    public void setRefDetailID(String refDetailID) {
        RefDetailID = refDetailID;
    }


    private String ParentID;

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }


    /**
     * Adds only to Amount, leaving PromotionAmount and AllocationAmount as set. For example, 60000
     * plus sumAmount(40000) gives 100000, and getReportAmount then subtracts the one stored set of
     * deductions from that combined amount.
     */
    public void sumAmount(double amount) {
        Amount = KidCal.add(amount, Amount).get();
    }
}
