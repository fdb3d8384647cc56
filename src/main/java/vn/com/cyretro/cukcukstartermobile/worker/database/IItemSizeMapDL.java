package vn.com.cyretro.cukcukstartermobile.worker.database;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.ItemSizeMap;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemSizeMapBase;

/**
 * Declares item-size-map data access: synchronous reads of all base rows or of those matching a
 * size and category, and inserts of entity lists, base lists or one base row.
 */
public interface IItemSizeMapDL {
    List<ItemSizeMapBase> getItemSizeMapBaseList();

    /**
     * Takes itemSizeID first and itemCategoryID second, the reverse of the order in the method
     * name.
     */
    List<ItemSizeMapBase> getItemSizeMapByCategoryIDAndItemSizeID(String itemSizeID, String itemCategoryID);

    boolean insertItemSizeMap(List<ItemSizeMap> listDataItemSizeMap) throws Exception;

    boolean insertItemSizeMapBase(List<ItemSizeMapBase> itemSizeMapBaseList) throws Exception;

    boolean insertItemSizeMapBase(ItemSizeMapBase itemSizeMapBase) throws Exception;
}
