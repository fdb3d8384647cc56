/*
 * Holds one item's running totals in a best-seller report, tied to a category ID and an item ID.
 * Totals start from the constructor values and grow through sum for each further report row of the
 * same item. Position and percent are set by the caller.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj;

import vn.com.cyretro.cukcukstartermobile.entity.RevenueReportByItemData;
import vn.com.cyretro.cukcukstartermobile.worker.util.KidCal;

public class BestSellItemObject {
    private String InventoryItemCategoryID;
    private String ItemID;
    private int Position;
    private double totalAmount;
    private double promotion;
    private double itemAmount;
    private double quantity;
    /**
     * The percent is not computed here; it stays 0 until setPercent runs.
     */
    private double percent;
    private String name;

    public BestSellItemObject() {
    }

    /**
     * The three money figures are kept apart so sum can add each from its own field of a report
     * row. Position and percent stay zero here.
     */
    public BestSellItemObject(String inventoryItemCategoryID, String itemID, double totalAmount, double promotion, double itemAmount, double quantity,String itemName) {
        InventoryItemCategoryID = inventoryItemCategoryID;
        ItemID = itemID;
        this.totalAmount = totalAmount;
        this.promotion = promotion;
        this.itemAmount = itemAmount;
        this.quantity = quantity;
        this.name = itemName;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getInventoryItemCategoryID() {
        return InventoryItemCategoryID;
    }

    public void setInventoryItemCategoryID(String inventoryItemCategoryID) {
        InventoryItemCategoryID = inventoryItemCategoryID;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getPromotion() {
        return promotion;
    }

    public void setPromotion(double promotion) {
        this.promotion = promotion;
    }

    public double getItemAmount() {
        return itemAmount;
    }

    public void setItemAmount(double itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accumulates one more row: the report amount goes into totalAmount, the amount into
     * itemAmount, promotion plus allocation amount into promotion, and the quantity into quantity.
     * For example, a promotion of 5 with a row of promotion 2 and allocation 1 becomes 8.
     */
    public void sum(RevenueReportByItemData bestSellItemObject) {
        totalAmount = KidCal.add(totalAmount, bestSellItemObject.getReportAmount()).get();
        itemAmount = KidCal.add(itemAmount, bestSellItemObject.getAmount()).get();
        promotion = KidCal.add(promotion, bestSellItemObject.getPromotionAmount()).add(bestSellItemObject.getAllocationAmount()).get();
        quantity = KidCal.add(quantity, bestSellItemObject.getQuantity()).get();
    }
}
