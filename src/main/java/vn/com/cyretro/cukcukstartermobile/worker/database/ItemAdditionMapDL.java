/*
 * Data access for the ItemAdditionMap table, shared as a single lazily created instance built on
 * EntityDAO. It reads rows through stored procedures, inserts one or many base rows, and deletes
 * rows by ID or by category ID. The table name, primary-key column and array type it supplies
 * through overrides are what the base class asks for. insertItemAdditionMap copies each rich
 * entity into a new ItemAdditionMapBase with ObjectGeneric.convertObject and then hands the whole
 * batch to the list insert. Methods that catch exceptions report them through
 * MISACommon.handleException and return null or false; the insert methods and getAdditionMapByID
 * let exceptions reach the caller.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.ItemAdditionMap;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemAdditionMapBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

/**
 * Xử lý dữ liệu ItemAdditionMap
 */
public class ItemAdditionMapDL extends EntityDAO<ItemAdditionMapBase> implements IItemAdditionMapDL {
    /**
     * Single shared instance, created by getInstance on first use and reused afterwards.
     */
    private static ItemAdditionMapDL INSTANCE;

    private ItemAdditionMapDL() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * private constructor makes this the only way to get one.
     */
    public static ItemAdditionMapDL getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ItemAdditionMapDL();
        }
        return INSTANCE;
    }

    @Override
    public Observable getAdditionMapByID(String itemAdditionMapID) throws Exception {
        List<String> params = new ArrayList<String>();
        params.add(itemAdditionMapID);
        // Passes null as the table-name list and the ID as the only positional parameter; there is
        // no catch, so query errors reach the caller.
        return super.getObject(null, "dbo.Proc_GetItemAdditionMapByID", params, ItemAdditionMapBase.class);
    }

    @Override
    public boolean insertItemAdditionMapBase(List<ItemAdditionMapBase> itemAdditionMapBases) throws Exception {
        return super.insert("ItemAdditionMap", itemAdditionMapBases);
    }

    @Override
    public boolean insertItemAdditionMap(List<ItemAdditionMap> itemAdditionMaps) throws Exception {
        // A null or empty list returns true without any database call, so true covers both
        // "nothing to insert" and a successful insert.
        if (itemAdditionMaps != null && !itemAdditionMaps.isEmpty()) {
            List<ItemAdditionMapBase> itemAdditionMapBases = new ArrayList<>();
            for (ItemAdditionMap additionMap : itemAdditionMaps) {
                ItemAdditionMapBase itemAdditionMapBase = new ItemAdditionMapBase();
                // Copies fields from the entity into the new base object; for example, three maps
                // in give three base rows and a single batched insert call.
                ObjectGeneric.convertObject(itemAdditionMapBase, additionMap);
                itemAdditionMapBases.add(itemAdditionMapBase);
            }
            return insertItemAdditionMapBase(itemAdditionMapBases);
        }
        return true;
    }

    @Override
    public boolean insertItemAdditionMapBase(ItemAdditionMapBase itemAdditionMapBase) throws Exception {
        return super.insert("ItemAdditionMap", itemAdditionMapBase);
    }

    @Override
    public List<ItemAdditionMapBase> getItemAdditionMapBaseList() {

        // Stays null if the query throws, so on failure the caller gets null rather than an empty
        // list.
        List<ItemAdditionMapBase> itemAdditionMapBases = null;
        try {
            List<String> params = new ArrayList<String>();
            itemAdditionMapBases = getListObject("dbo.Proc_SelectItemAdditionMap", params, ItemAdditionMapBase.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return itemAdditionMapBases;
    }

    @Override
    public boolean deleteAllItemAdditionMapByCategoryID(String categoryID) {
        try {
            List<String> params = new ArrayList<>();
            params.add(categoryID);
            executeSQL("dbo.Proc_DeleteItemAdditionMapByCategoryID", params);
            // true only means executeSQL returned without throwing; the number of rows removed is
            // not checked.
            return true;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return false;
        }
    }

    @Override
    public boolean deleteItemAdditionMap(String itemAdditionMapID) {
        try {
            // Only the ID is set on this placeholder; every other field keeps its default before
            // it is passed to delete.
            ItemAdditionMapBase objEntity = new ItemAdditionMapBase();
            objEntity.setItemAdditionMapID(itemAdditionMapID);
            return delete(objEntity);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return false;
        }
    }

    @Override
    public Class<ItemAdditionMapBase[]> getClassTypeList() {
        return ItemAdditionMapBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        // Primary-key column given to the base class; it matches the field set in
        // deleteItemAdditionMap.
        return "ItemAdditionMapID";
    }

    @Override
    public String getTableName() {
        return "ItemAdditionMap";
    }
}
