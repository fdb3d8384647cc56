/*
 * Stores inventory items in one table through EntityDAO, as a single lazily created instance, and
 * reads them by category through dbo.Proc_GetInventoryItemByCategoryID, either as an RxJava
 * Observable through this class or as a plain list through iBaseDL. Entity lists become base rows
 * before insert, and both insert overloads catch errors and return false. The bulk price update
 * and the bulk delete run procedures directly and then, unless iBaseDL reports an in-memory
 * database, queue the affected category's items for sync. Read methods return null after
 * MISACommon.handleException has handled an error.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemBase;
import vn.com.cyretro.cukcukstartermobile.enums.EnumSyncAction;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

public class InventoryItemDL extends EntityDAO<InventoryItemBase> implements IInventoryItemDL {

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static InventoryItemDL INSTANCE;

    /**
     * Private, so instances come only from getInstance.
     */
    private InventoryItemDL() {}

    public static InventoryItemDL getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new InventoryItemDL();
        }
        return INSTANCE;
    }

    @Override
    public Observable<List<InventoryItem>> getInventoryItemByCategoryID(String categoryID) {
        try {
            List<String> params = new ArrayList<>();
            // The category ID is the sole procedure parameter; the result is an Observable, or
            // null after a handled exception.
            params.add(categoryID);
            return this.getListObject(Arrays.asList(this.getTableName()), "dbo.Proc_GetInventoryItemByCategoryID", params, InventoryItem.class);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    @Override
    public List<InventoryItemBase> getListInventoryItemByCategoryID(String categoryId) {
        try {
            List<String> params = new ArrayList<>();
            params.add(categoryId);
            // Same procedure as getInventoryItemByCategoryID, but read through iBaseDL as a plain
            // List of base rows; the bulk price update and bulk delete below use it to find the
            // items they affect.
            return iBaseDL.getListObject("dbo.Proc_GetInventoryItemByCategoryID", params, InventoryItemBase.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    @Override
    public boolean checkExitInventoryItemCode(String inventoryItemCode) throws Exception {
        List<String> listParams = new ArrayList<>();
        // The code is the only parameter to the scalar procedure.
        listParams.add(inventoryItemCode);
        // The result is cast to Integer; a count above zero gives true, so 1 gives true and 0
        // gives false.
        int count = (Integer) super.executeScalar("dbo.Proc_CheckExitInventoryItemCode", listParams);
        return (count > 0);
    }

    @Override
    public boolean insertInventoryItemBase(InventoryItemBase inventoryItemBase) {
        try {
            // On exception this returns false, so a failed insert reads as failure.
            return insert(this.getTableName(), inventoryItemBase);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return false;
        }
    }

    @Override
    public boolean insertInventoryItemBase(List<InventoryItemBase> listDataInventoryItemBase) {
        try {
            return insert(this.getTableName(), listDataInventoryItemBase);
        } catch (Exception e) {
            MISACommon.handleException(e);
            // Same as the single-row overload: failure is logged and reported as false.
            return false;
        }
    }

    @Override
    public boolean insertInventoryItem(List<InventoryItem> listDataInventoryItem) throws Exception {
        // Null or empty input returns true without calling insert.
        if (listDataInventoryItem == null || listDataInventoryItem.isEmpty()) {
            return true;
        }
        List<InventoryItemBase> listInventoryItemBase = new ArrayList<>();
        // One base object per item, built by ObjectGeneric.convertObject with the target first, in
        // input order.
        for (InventoryItem item :
                listDataInventoryItem) {
            InventoryItemBase inventoryItemBase = new InventoryItemBase();
            ObjectGeneric.convertObject(inventoryItemBase, item);
            listInventoryItemBase.add(inventoryItemBase);
        }

        // Calls the catching list overload, so a failed insert returns false instead of throwing.
        return insertInventoryItemBase(listInventoryItemBase);
    }

    @Override
    public Class<InventoryItemBase[]> getClassTypeList() {
        // Returns the array type of the base row class.
        return InventoryItemBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        // Key column name supplied through this EntityDAO override.
        return "InventoryItemID";
    }

    @Override
    public String getTableName() {
        // Table name used by both insert overloads and by the Observable category read.
        return "InventoryItem";
    }

    @Override
    public boolean updateAllInventoryItemPrice(double changedPrice, String sourceID) {
        try {
            List<String> parms = new ArrayList<>();
            // The price is sent as text through Double.toString, so 12500.0 becomes "12500.0",
            // followed by the source ID as the second positional parameter.
            parms.add(Double.toString(changedPrice));
            parms.add(sourceID);

            // The items are read only after this update has run, so the queued rows carry the
            // values the procedure left.
            executeSQL("dbo.Proc_UpdateAllPriceInventoryItemByPrice", parms);
            // The procedure writes past EntityDAO, so the changed items are queued here as
            // update() queues them.
            if (!iBaseDL.isDatabaseInMemory()) {
                // When iBaseDL reports an in-memory database, the update stays in place and no
                // sync entry is queued.
                insertOrUpdateToSyncData(getListInventoryItemByCategoryID(sourceID), EnumSyncAction.UPDATE);
            }
            return true;
        } catch (Exception e) {
            MISACommon.handleException(e);
            // Any exception, whether from the procedure or from the sync step, is handled and
            // reported as false, even if the update has already run.
            return false;
        }
    }

    @Override
    public boolean deleteAllInventoryItemPrice(String sourceID) {
        try {
            List<String> parms = new ArrayList<>();
            parms.add(sourceID);
            // The items are read first so their deletes can be queued as delete() queues them.
            List<InventoryItemBase> items = getListInventoryItemByCategoryID(sourceID);
            // This executeSQL call takes only the procedure and parameters, with no table name.
            executeSQL("dbo.Proc_DeleteInventoryItemByCategoryID", parms);
            if (!iBaseDL.isDatabaseInMemory()) {
                // One deleteToSyncData call per item read earlier, so a category holding three
                // items queues three deletes.
                for (InventoryItemBase item : items) {
                    deleteToSyncData(item);
                }
            }
            return true;
        } catch (Exception e) {
            MISACommon.handleException(e);
            // As with the price update, a failure raised after the procedure ran still produces
            // false.
            return false;
        }
    }

    @Override
    public List<InventoryItemBase> getInventoryItemBaseList() {
        try {
            List<String> params = new ArrayList<>();
            // Passes the fixed ID string below as the category argument; getInventoryItemList
            // passes the same string to the Observable read.
            params.add("00000000-0000-0000-0000-000000000000");
            return iBaseDL.getListObject("dbo.Proc_GetInventoryItemByCategoryID", params, InventoryItemBase.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    @Override
    public Observable<List<InventoryItem>> getInventoryItemList() {
        // Delegates to the Observable category read with the same fixed ID as
        // getInventoryItemBaseList, so both lists come from one procedure and one argument; it can
        // return null as that method does.
        return getInventoryItemByCategoryID("00000000-0000-0000-0000-000000000000");
    }
}
