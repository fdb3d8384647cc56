/*
 * Bundles three lists of inventory-related objects so they travel together. Each setter stores the
 * list reference it is given, and each getter returns that same list, not a copy.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.List;

public class ZipDataInventoryItem {
    /**
     * Package-private, so code in the same package can read or replace these lists directly; all
     * three are null until set.
     */
    List<InventoryItem> inventoryItemList;
    List<InventoryItemCategory> inventoryItemCategoryList;
    List<InventoryItemAddition> inventoryItemAdditionList;

    public List<InventoryItem> getInventoryItemList() {
        return inventoryItemList;
    }

    public void setInventoryItemList(List<InventoryItem> inventoryItemList) {
        this.inventoryItemList = inventoryItemList;
    }

    public List<InventoryItemCategory> getInventoryItemCategoryList() {
        return inventoryItemCategoryList;
    }

    public void setInventoryItemCategoryList(List<InventoryItemCategory> inventoryItemCategoryList) {
        this.inventoryItemCategoryList = inventoryItemCategoryList;
    }

    public List<InventoryItemAddition> getInventoryItemAdditionList() {
        return inventoryItemAdditionList;
    }

    public void setInventoryItemAdditionList(List<InventoryItemAddition> inventoryItemAdditionList) {
        this.inventoryItemAdditionList = inventoryItemAdditionList;
    }
}
