/*
 * Holds one category's running totals for a best-seller report and the item rows grouped under it.
 * Totals grow through sum, one report row at a time, and items are appended through addItem.
 * Position and percent are plain fields that the caller sets after grouping.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.RevenueReportByItemData;
import vn.com.cyretro.cukcukstartermobile.worker.util.KidCal;

public class BestSellCategoryObject {
    private String InventoryItemCategoryID;
    private int Position;
    private double percent;
    private double amount;
    private double quantity;
    private String name;
    private List<BestSellItemObject> bestSellItemObjects;

    public BestSellCategoryObject() {
    }

    /**
     * Seeds the totals from a first row. The item list stays null until addItem is first called.
     */
    public BestSellCategoryObject(String inventoryItemCategoryID, double amount, double quantity,String categoryName) {
        InventoryItemCategoryID = inventoryItemCategoryID;
        this.amount = amount;
        this.quantity = quantity;
        this.name = categoryName;
    }

    public List<BestSellItemObject> getBestSellItemObjects() {
        return bestSellItemObjects;
    }

    public void setBestSellItemObjects(List<BestSellItemObject> bestSellItemObjects) {
        this.bestSellItemObjects = bestSellItemObjects;
    }

    public String getInventoryItemCategoryID() {
        return InventoryItemCategoryID;
    }

    public void setInventoryItemCategoryID(String inventoryItemCategoryID) {
        InventoryItemCategoryID = inventoryItemCategoryID;
    }

    public int getPosition() {
        return Position;
    }

    public void setPosition(int position) {
        Position = position;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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
     * Adds the row's report amount to amount and its quantity to quantity. The row's category is
     * not checked, so grouping rows by category is up to the caller.
     */
    public void sum(RevenueReportByItemData bestSellItemObject) {
        amount = KidCal.add(amount, bestSellItemObject.getReportAmount()).get();
        quantity = KidCal.add(quantity, bestSellItemObject.getQuantity()).get();
    }

    public void addItem(BestSellItemObject bestSellItemObject) {
        // Creates the list lazily, so a category built by either constructor can take items. Until
        // then getBestSellItemObjects returns null.
        if (bestSellItemObjects == null)
            bestSellItemObjects = new ArrayList<>();
        bestSellItemObjects.add(bestSellItemObject);
    }
}
