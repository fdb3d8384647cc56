/*
 * Data access for the ItemSizeMap table, shared as one lazily created instance based on EntityDAO.
 * Inserts take base rows directly or first convert ItemSizeMap entities into ItemSizeMapBase
 * copies and send them as one batch. The synchronous reads call stored procedures and return plain
 * lists, with null on failure after MISACommon.handleException reports the error. One read filters
 * by a category ID and a size ID together.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.ItemSizeMap;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemSizeMapBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

/**
 * Xử lý dữ liệu ItemSizeMap
 */
public class ItemSizeMapDL extends EntityDAO<ItemSizeMapBase> implements IItemSizeMapDL {
    private static ItemSizeMapDL INSTANCE;

    private ItemSizeMapDL() {
    }

    /**
     * Builds the instance on the first call only and hands back the same object afterwards.
     */
    public static ItemSizeMapDL getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ItemSizeMapDL();
        }
        return INSTANCE;
    }

    @Override
    public boolean insertItemSizeMapBase(ItemSizeMapBase itemSizeMapBase) throws Exception {
        return super.insert("ItemSizeMap", itemSizeMapBase);
    }

    @Override
    public boolean insertItemSizeMapBase(List<ItemSizeMapBase> itemSizeMapBases) throws Exception {
        return super.insert("ItemSizeMap", itemSizeMapBases);
    }

    @Override
    public boolean insertItemSizeMap(List<ItemSizeMap> itemSizeMaps) throws Exception {
        // A null or empty list returns false with no database call, the same result as a failed
        // insert.
        if (itemSizeMaps != null && !itemSizeMaps.isEmpty()) {
            List<ItemSizeMapBase> itemSizeMapBases = new ArrayList<>();
            for (ItemSizeMap sizeMap : itemSizeMaps) {
                ItemSizeMapBase itemSizeMapBase = new ItemSizeMapBase();
                // Fields are copied from the entity into the new base row before it joins the
                // batch.
                ObjectGeneric.convertObject(itemSizeMapBase, sizeMap);
                itemSizeMapBases.add(itemSizeMapBase);
            }
            return insertItemSizeMapBase(itemSizeMapBases);
        }
        return false;
    }

    @Override
    public List<ItemSizeMapBase> getItemSizeMapBaseList() {
        List<ItemSizeMapBase> itemSizeMapBases = null;
        try {
            List<String> params = new ArrayList<String>();
            // On any exception the error is reported and null is returned, not an empty list.
            itemSizeMapBases = getListObject("dbo.Proc_SelectItemSizeMap", params, ItemSizeMapBase.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return itemSizeMapBases;
    }

    @Override
    public List<ItemSizeMapBase> getItemSizeMapByCategoryIDAndItemSizeID(String itemCategoryID, String itemSizeID) {
        List<ItemSizeMapBase> itemSizeMapBases = null;
        try {
            List<String> params = new ArrayList<>();
            // Positional parameters: the category ID must come first and the size ID second, since
            // the list order alone pairs them with the procedure's inputs.
            params.add(itemCategoryID);
            params.add(itemSizeID);
            itemSizeMapBases = getListObject("dbo.Proc_GetItemSizeMapByCategoryIDAndItemSizeID", params, ItemSizeMapBase.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return itemSizeMapBases;
    }

    @Override
    public Class<ItemSizeMapBase[]> getClassTypeList() {
        return ItemSizeMapBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        // Primary-key column that the base class is given for ItemSizeMap rows.
        return "ItemSizeMapID";
    }

    @Override
    public String getTableName() {
        return "ItemSizeMap";
    }
}
