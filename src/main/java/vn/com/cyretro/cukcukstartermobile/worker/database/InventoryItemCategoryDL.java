/*
 * Stores inventory item categories in one table through EntityDAO, as a single lazily created
 * instance. Entity lists are turned into base rows with ObjectGeneric.convertObject and inserted
 * through insertInventoryItemCategoryBase, which catches insert errors and returns false, so a
 * failed insert reaches callers as false rather than as an exception. Reads call stored procedures
 * and return an Observable or a plain list, or null after a handled error.
 * checkExitCategoryItemCode turns a scalar count into a boolean and lets its exceptions propagate.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

public class InventoryItemCategoryDL extends EntityDAO<InventoryItemCategoryBase> implements IInventoryItemCategoryDL {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static InventoryItemCategoryDL INSTANCE;

    /**
     * Private, so instances come only from getInstance.
     */
    private InventoryItemCategoryDL() {}

    public static InventoryItemCategoryDL getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new InventoryItemCategoryDL();
        }
        return INSTANCE;
    }

    @Override
    public boolean insertInventoryItemCategoryBase(List<InventoryItemCategoryBase> listInventoryItemCategoryBase) {
        try {
            // Exceptions from insert go to MISACommon.handleException, and the method then reports
            // false.
            return insert(this.getTableName(), listInventoryItemCategoryBase);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return false;
    }

    @Override
    public boolean insertInventoryItemCategory(List<InventoryItemCategory> listDataInventoryItemCategory) throws Exception {
        // Null or empty input returns true without any database call.
        if (listDataInventoryItemCategory == null || listDataInventoryItemCategory.isEmpty()) {
            return true;
        }
        List<InventoryItemCategoryBase> listInventoryItemCategoryBase = new ArrayList<>();
        // Builds one base object per item with ObjectGeneric.convertObject, keeping the input
        // order.
        for (InventoryItemCategory item :
                listDataInventoryItemCategory) {
            InventoryItemCategoryBase inventoryItemCategoryBase = new InventoryItemCategoryBase();
            ObjectGeneric.convertObject(inventoryItemCategoryBase, item);
            listInventoryItemCategoryBase.add(inventoryItemCategoryBase);
        }
        // Returns the catching overload's result, so insert errors come back here as false even
        // though this method declares throws.
        return insertInventoryItemCategoryBase(listInventoryItemCategoryBase);
    }


    @Override
    public Observable<List<InventoryItemCategory>> getInventoryItemCategoryList() {
        try {
            List<String> params = new ArrayList<>();
            // Empty parameter list; the Observable overload also takes the table-name list, and
            // null replaces the Observable after an exception.
            return this.getListObject(Arrays.asList(this.getTableName()), "dbo.Proc_GetInventoryItemCategoryList", params, InventoryItemCategory.class);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    @Override
    public Class<InventoryItemCategoryBase[]> getClassTypeList() {
        // Returns the array type of the base row class.
        return InventoryItemCategoryBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        // Key column name supplied through this EntityDAO override.
        return "InventoryItemCategoryID";
    }

    @Override
    public String getTableName() {
        // Table name used by the bulk insert and the Observable read.
        return "InventoryItemCategory";
    }

    @Override
    public List<InventoryItemCategoryBase> getInventoryItemCategoryBaseList() {
        try {
            List<String> params = new ArrayList<>();
            // A plain List of base rows from a parameterless procedure, or null after a handled
            // exception.
            return this.getListObject("dbo.Proc_SelectInventoryItemCategory", params, InventoryItemCategoryBase.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    @Override
    public boolean checkExitCategoryItemCode(String categoryItemCode) throws Exception {
        List<String> listParams = new ArrayList<>();
        // The code is the only parameter to the scalar procedure.
        listParams.add(categoryItemCode);
        // The scalar result is cast to Integer and unboxed; a count of 2 gives true, and 0 gives
        // false.
        int count = (Integer) super.executeScalar("dbo.Proc_CheckExitItemCategoryCode", listParams);
        return (count > 0);
    }
}
