/*
 * Reads and writes item additions in one table through EntityDAO, exposed as a single lazily
 * created instance. Entity lists are turned into base rows with ObjectGeneric.convertObject before
 * the bulk insert, updates match a row by its InventoryItemAdditionID, and reads call stored
 * procedures that return either an RxJava Observable or a plain list. Read and delete methods pass
 * exceptions to MISACommon.handleException and return null or false, while the insert and update
 * methods let exceptions reach the caller.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemAdditionBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

public class InventoryItemAdditionDL extends EntityDAO<InventoryItemAdditionBase> implements IInventoryItemAdditionDL {

    /**
     * Shared instance, created on the first getInstance call and reused on every later call.
     */
    private static InventoryItemAdditionDL INSTANCE;

    /**
     * Private, so instances come only from getInstance.
     */
    private InventoryItemAdditionDL() {}

    public static InventoryItemAdditionDL getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new InventoryItemAdditionDL();
        }
        return INSTANCE;
    }

    /**
     * Inserts every row into the table named by getTableName; exceptions propagate to the caller.
     */
    @Override
    public boolean insertInventoryItemAdditionBase(List<InventoryItemAdditionBase> listDataItemAddition) throws Exception {
        return insert(this.getTableName(), listDataItemAddition);
    }

    /**
     * Binds the object's own ID to the placeholder, so only the row with that ID changes; the
     * where clause uses the same column that getPrimaryKeyOfObject returns.
     */
    @Override
    public boolean updateInventoryItemAdditionBase(InventoryItemAdditionBase dataItemAddition) throws Exception {
        return this.update(this.getTableName(), dataItemAddition, "InventoryItemAdditionID = ?", dataItemAddition.getInventoryItemAdditionID());
    }

    @Override
    public boolean insertInventoryItemAddition(List<InventoryItemAddition> listDataItemAddition) throws Exception {
        // A null or empty list counts as success: passing an empty list returns true and makes no
        // insert call.
        if (listDataItemAddition == null || listDataItemAddition.isEmpty()) {
            return true;
        }
        List<InventoryItemAdditionBase> listItemAdditionBase = new ArrayList<>();
        // Each item gets a fresh base object filled by ObjectGeneric.convertObject, with the
        // target first and the source second, so the base list keeps the input order.
        for (InventoryItemAddition item :
                listDataItemAddition) {
            InventoryItemAdditionBase additionBase = new InventoryItemAdditionBase();
            ObjectGeneric.convertObject(additionBase, item);
            listItemAdditionBase.add(additionBase);
        }
        // Exceptions from the base insert propagate to the caller.
        insertInventoryItemAdditionBase(listItemAdditionBase);
        return true;
    }

    @Override
    public Observable<List<InventoryItemAddition>> getInventoryItemAdditionListByCategory(String inventoryItemCategoryID) {
        try {
            // The category ID is the procedure's only parameter.
            List<String> params = new ArrayList<>();
            params.add(inventoryItemCategoryID);
            // This getListObject overload also takes a list of table names and returns an
            // Observable; after a handled exception the caller receives null instead of an
            // Observable.
            return this.getListObject(Arrays.asList(this.getTableName()), "dbo.Proc_GetInventoryItemAdditionByCategoryID", params, InventoryItemAddition.class);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    @Override
    public Class<InventoryItemAdditionBase[]> getClassTypeList() {
        return InventoryItemAdditionBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        // Key column name; it is the same column the update where clause filters on.
        return "InventoryItemAdditionID";
    }

    @Override
    public String getTableName() {
        // Table name used by the inserts, the update and the Observable reads here, except
        // GetAllItemAdditionUsedList, which lists its tables directly.
        return "InventoryItemAddition";
    }

    @Override
    public Observable<List<InventoryItemAddition>> getInventoryItemAdditionList() {
        try {
            List<String> params = new ArrayList<>();
            // The procedure is called with an empty parameter list.
            return this.getListObject(Arrays.asList(this.getTableName()), "dbo.Proc_GettAllInventoryItemAddition", params, InventoryItemAddition.class);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    @Override
    public List<InventoryItemAdditionBase> getInventoryItemAdditionBaseList() {
        try {
            List<String> params = new ArrayList<>();
            // The overload without table names returns a plain List of base rows rather than an
            // Observable; null after a handled exception.
            return this.getListObject("dbo.Proc_SelectInventoryItemAddition", params, InventoryItemAdditionBase.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    @Override
    public Observable<List<InventoryItemAddition>> GetAllItemAdditionUsedList() {
        try {
            List<String> params = new ArrayList<>();
            // Passes three table names, InventoryItemAddition, ItemAdditionMap and
            // InventoryItemCategoryAddition, rather than getTableName alone, with an empty
            // parameter list.
            return this.getListObject(Arrays.asList(new String[]{"InventoryItemAddition","ItemAdditionMap", "InventoryItemCategoryAddition"}), "dbo.Proc_GetAllItemAdditionUsedList", params, InventoryItemAddition.class);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    @Override
    public boolean deleteInventoryItemAddition(String inventoryItemAdditionID) {
        try {
            // Only the ID is set on the object passed to delete; no other field is filled here.
            InventoryItemAdditionBase inventoryItemAdditionBase = new InventoryItemAdditionBase();
            inventoryItemAdditionBase.setInventoryItemAdditionID(inventoryItemAdditionID);
            return delete(inventoryItemAdditionBase);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Reached only after an exception has been handled; a false can also come back directly
        // from delete.
        return false;
    }
}
