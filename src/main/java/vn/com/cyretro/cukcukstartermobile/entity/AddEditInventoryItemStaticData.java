/*
 * Bundles four lists into one object so units, inventory item categories, sizes and size-to-item
 * mappings can be passed together. The constructor takes all four at once, and each getter and
 * setter pair reads or replaces one list.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.List;

public class AddEditInventoryItemStaticData {
    /**
     * These fields are package-private, so classes in this package can read or replace the lists
     * without the setters. The constructor and setters store the given references as they are,
     * with no copy and no null check.
     */
    List<Unit> unitList;
    List<InventoryItemCategory> inventoryItemCategoryList;
    List<ItemSize> sizeList;
    List<ItemSizeMap> saleBySizeList;

    public AddEditInventoryItemStaticData(List<Unit> unitList, List<InventoryItemCategory> inventoryItemCategoryList, List<ItemSize> sizeList, List<ItemSizeMap> saleBySizeList) {
        this.unitList = unitList;
        this.inventoryItemCategoryList = inventoryItemCategoryList;
        this.sizeList = sizeList;
        this.saleBySizeList = saleBySizeList;
    }

    public List<ItemSize> getSizeList() {
        return sizeList;
    }

    public void setSizeList(List<ItemSize> sizeList) {
        this.sizeList = sizeList;
    }

    public List<Unit> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<Unit> unitList) {
        this.unitList = unitList;
    }

    public List<InventoryItemCategory> getInventoryItemCategoryList() {
        return inventoryItemCategoryList;
    }

    public void setInventoryItemCategoryList(List<InventoryItemCategory> inventoryItemCategoryList) {
        this.inventoryItemCategoryList = inventoryItemCategoryList;
    }

    public List<ItemSizeMap> getSaleBySizeList() {
        return saleBySizeList;
    }

    public void setSaleBySizeList(List<ItemSizeMap> saleBySizeList) {
        this.saleBySizeList = saleBySizeList;
    }
}
