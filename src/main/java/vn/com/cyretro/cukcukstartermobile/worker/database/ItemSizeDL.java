/*
 * Data access for the ItemSize table, shared as one lazily created instance on top of EntityDAO.
 * The insert methods accept base rows directly or convert ItemSize entities with
 * ObjectGeneric.convertObject first, then batch them into one insert. Reads come in two forms:
 * Observable-returning queries that pass a table-name list, and a synchronous query that returns a
 * plain list. Catching methods report errors to MISACommon.handleException and return null, while
 * the insert methods let exceptions propagate.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.ItemSize;
import vn.com.cyretro.cukcukstartermobile.entity.ItemSizeMap;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemSizeBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

/**
 * Xử lý dữ liệu ItemSize
 */
public class ItemSizeDL extends EntityDAO<ItemSizeBase> implements IItemSizeDL {
    private static ItemSizeDL INSTANCE;

    private ItemSizeDL() {
    }

    /**
     * Lazily creates the single instance on first call and returns it from then on.
     */
    public static ItemSizeDL getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ItemSizeDL();
        }
        return INSTANCE;
    }

    @Override
    public boolean insertItemSizeBase(ItemSizeBase itemSizeBase) throws Exception {
        return super.insert("ItemSize", itemSizeBase);
    }

    @Override
    public boolean insertItemSizeBase(List<ItemSizeBase> itemSizeBases) throws Exception {
        return super.insert("ItemSize", itemSizeBases);
    }

    @Override
    public boolean insertItemSize(List<ItemSize> itemSizes) throws Exception {
        // A null or empty list returns false without touching the database, so here false covers
        // both "nothing to insert" and a failed insert.
        if (itemSizes != null && !itemSizes.isEmpty()) {
            List<ItemSizeBase> itemSizeBases = new ArrayList<>();
            for (ItemSize size : itemSizes) {
                ItemSizeBase itemSizeBase = new ItemSizeBase();
                // Each ItemSize becomes a fresh ItemSizeBase; two sizes in give two base rows and
                // one call to the list insert.
                ObjectGeneric.convertObject(itemSizeBase, size);
                itemSizeBases.add(itemSizeBase);
            }
            return insertItemSizeBase(itemSizeBases);
        }
        return false;
    }

    @Override
    public Observable<List<ItemSizeMap>> getSaleByItemSizeList(String itemID) {
        try {
            List<String> params = new ArrayList<String>();
            params.add(itemID);
            // The name list holds only "ItemSizeMap" and the rows are mapped to ItemSizeMap, even
            // though this is the ItemSize DAO. If building the query throws, null is returned, so
            // subscribers must allow for a null Observable.
            return getListObject(Arrays.asList("ItemSizeMap"), "dbo.Proc_GetItemSizeMapByItemID", params, ItemSizeMap.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    @Override
    public Observable<List<ItemSize>> getItemSizeList() {
        try {
            ArrayList<String> params = new ArrayList<>();
            // The procedure takes no inputs; an empty list is passed rather than null.
            return getListObject(Arrays.asList("ItemSize"), "dbo.Proc_GetItemSizeList", params, ItemSize.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return null;
        }
    }

    @Override
    public List<ItemSizeBase> getItemSizeBaseList() {
        List<ItemSizeBase> itemSizeBases = null;

        try {
            List<String> params = new ArrayList<String>();
            // Left null if the query throws, so callers get null instead of an empty list on
            // failure.
            itemSizeBases = getListObject("dbo.Proc_SelectItemSize", params, ItemSizeBase.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return itemSizeBases;
    }

    @Override
    public Class<ItemSizeBase[]> getClassTypeList() {
        return ItemSizeBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        // Primary-key column that the base class is given for ItemSize rows.
        return "ItemSizeID";
    }

    @Override
    public String getTableName() {
        return "ItemSize";
    }
}
