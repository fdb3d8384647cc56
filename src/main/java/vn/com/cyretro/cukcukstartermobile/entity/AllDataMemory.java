/*
 * Groups ten lists of the entitybase types into one container, with one getter and one setter per
 * list. The lists cover items, sizes, size maps, additions, categories, units, areas and map
 * objects. The class declares no constructor of its own, so a new instance starts with every list
 * null until that list's setter runs. Each setter stores the reference it is handed, and each
 * getter returns that same reference, so callers share the list rather than get a copy.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.entitybase.AreaBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemAdditionBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryAdditionBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemAdditionMapBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemSizeBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemSizeMapBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.MapObjectBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.UnitBase;

public class AllDataMemory {
    /**
     * The field names start with a capital letter and the setter parameters do not, which lets the
     * setters assign without this. If a parameter were renamed to the capitalized name, the plain
     * assignment would set the parameter to itself and leave the field unchanged.
     */
    List<InventoryItemBase> InventoryItemList;

    /**
     * Like the other nine fields, this one is package-private, so classes in the same package can
     * read or replace it directly without the accessors.
     */
    List<ItemSizeBase> ItemSizeList;

    List<ItemSizeMapBase> ItemSizeMapList;

    List<InventoryItemAdditionBase> InventoryItemAdditionList;

    List<InventoryItemCategoryAdditionBase> InventoryItemCategoryAdditionList;

    List<InventoryItemCategoryBase> InventoryItemCategoryList;

    List<ItemAdditionMapBase> ItemAdditionMapList;

    List<UnitBase> UnitList;

    List<AreaBase> AreaList;

    List<MapObjectBase> MapObjectList;

    public List<InventoryItemBase> getInventoryItemList() {
        return InventoryItemList;
    }

    public void setInventoryItemList(List<InventoryItemBase> inventoryItemList) {
        InventoryItemList = inventoryItemList;
    }

    public List<ItemSizeBase> getItemSizeList() {
        return ItemSizeList;
    }

    public void setItemSizeList(List<ItemSizeBase> itemSizeList) {
        ItemSizeList = itemSizeList;
    }

    public List<ItemSizeMapBase> getItemSizeMapList() {
        return ItemSizeMapList;
    }

    public void setItemSizeMapList(List<ItemSizeMapBase> itemSizeMapList) {
        ItemSizeMapList = itemSizeMapList;
    }

    public List<InventoryItemAdditionBase> getInventoryItemAdditionList() {
        return InventoryItemAdditionList;
    }

    public void setInventoryItemAdditionList(List<InventoryItemAdditionBase> inventoryItemAdditionList) {
        InventoryItemAdditionList = inventoryItemAdditionList;
    }

    public List<InventoryItemCategoryAdditionBase> getInventoryItemCategoryAdditionList() {
        return InventoryItemCategoryAdditionList;
    }

    public void setInventoryItemCategoryAdditionList(List<InventoryItemCategoryAdditionBase> inventoryItemCategoryAdditionList) {
        InventoryItemCategoryAdditionList = inventoryItemCategoryAdditionList;
    }

    public List<InventoryItemCategoryBase> getInventoryItemCategoryList() {
        return InventoryItemCategoryList;
    }

    public void setInventoryItemCategoryList(List<InventoryItemCategoryBase> inventoryItemCategoryList) {
        InventoryItemCategoryList = inventoryItemCategoryList;
    }

    public List<ItemAdditionMapBase> getItemAdditionMapList() {
        return ItemAdditionMapList;
    }

    public void setItemAdditionMapList(List<ItemAdditionMapBase> itemAdditionMapList) {
        ItemAdditionMapList = itemAdditionMapList;
    }

    public List<UnitBase> getUnitList() {
        return UnitList;
    }

    public void setUnitList(List<UnitBase> unitList) {
        UnitList = unitList;
    }

    public List<AreaBase> getAreaList() {
        return AreaList;
    }

    public void setAreaList(List<AreaBase> areaList) {
        AreaList = areaList;
    }

    public List<MapObjectBase> getMapObjectList() {
        return MapObjectList;
    }

    /**
     * Passing null here is accepted and clears the list, and any later getMapObjectList call then
     * returns null.
     */
    public void setMapObjectList(List<MapObjectBase> mapObjectList) {
        MapObjectList = mapObjectList;
    }
}
