/*
 * Gathers the additions that share one addition category: that category's ID and name, the list of
 * InventoryItemAddition objects in it, and a topping flag. The list is stored and returned as the
 * same reference, so edits made through the getter change this group's contents. The list stays
 * null until setInventoryItemAdditionList is called.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.List;

public class ItemAdditionGroup {
    private String InventoryItemCategoryAdditionID;
    private String InventoryItemCategoryAdditionName;
    private List<InventoryItemAddition> inventoryItemAdditionList;
    /**
     * Defaults to false. Only setTopping changes it.
     */
    private boolean isTopping;

    public String getInventoryItemCategoryAdditionName() {
        return InventoryItemCategoryAdditionName;
    }

    public void setInventoryItemCategoryAdditionName(String inventoryItemCategoryAdditionName) {
        InventoryItemCategoryAdditionName = inventoryItemCategoryAdditionName;
    }

    public String getInventoryItemCategoryAdditionID() {
        return InventoryItemCategoryAdditionID;
    }

    public void setInventoryItemCategoryAdditionID(String inventoryItemCategoryAdditionID) {
        InventoryItemCategoryAdditionID = inventoryItemCategoryAdditionID;
    }

    public List<InventoryItemAddition> getInventoryItemAdditionList() {
        return inventoryItemAdditionList;
    }

    public void setInventoryItemAdditionList(List<InventoryItemAddition> inventoryItemAdditionList) {
        this.inventoryItemAdditionList = inventoryItemAdditionList;
    }

    public boolean isTopping() {
        return isTopping;
    }

    public void setTopping(boolean topping) {
        isTopping = topping;
    }
}
