/*
 * Stores item category additions in one table through EntityDAO, as a single lazily created
 * instance. Entity lists are turned into base rows before the bulk insert, whose result and
 * exceptions pass straight to the caller. The base-row read and the name update call stored
 * procedures, hand any exception to MISACommon.handleException, and then return null or simply
 * return.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategoryAddition;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryAdditionBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

public class InventoryItemCategoryAdditionDL extends EntityDAO<InventoryItemCategoryAdditionBase> implements IInventoryItemCategoryAddition {

    /**
     * Shared instance, made on the first getInstance call and reused afterwards.
     */
    private static InventoryItemCategoryAdditionDL INSTANCE;

    /**
     * Private, so instances come only from getInstance.
     */
    private InventoryItemCategoryAdditionDL() {}

    public static InventoryItemCategoryAdditionDL getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new InventoryItemCategoryAdditionDL();
        }
        return INSTANCE;
    }

    @Override
    public boolean insertInventoryItemCategoryAdditionBase(List<InventoryItemCategoryAdditionBase> listDataOption) throws Exception {
        // Bulk insert into the table from getTableName; exceptions propagate.
        return insert(this.getTableName(), listDataOption);
    }

    @Override
    public boolean insertInventoryItemCategoryAddition(List<InventoryItemCategoryAddition> listInventoryItemCategoryAddition) throws Exception {
        // Null or empty input returns true without calling insert.
        if (listInventoryItemCategoryAddition == null || listInventoryItemCategoryAddition.isEmpty()) {
            return true;
        }
        List<InventoryItemCategoryAdditionBase> listOptionBase = new ArrayList<>();
        // One base object per input item, built with ObjectGeneric.convertObject, so the order
        // matches the input.
        for (InventoryItemCategoryAddition item :
                listInventoryItemCategoryAddition) {
            InventoryItemCategoryAdditionBase optionBase = new InventoryItemCategoryAdditionBase();
            ObjectGeneric.convertObject(optionBase, item);
            listOptionBase.add(optionBase);
        }
        // The base insert's boolean is returned unchanged, so a false from insert reaches the
        // caller.
        return insertInventoryItemCategoryAdditionBase(listOptionBase);
    }

    @Override
    public Class<InventoryItemCategoryAdditionBase[]> getClassTypeList() {
        return InventoryItemCategoryAdditionBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        // Key column name supplied through this EntityDAO override.
        return "InventoryItemCategoryAdditionID";
    }

    @Override
    public String getTableName() {
        // Table name passed to insert and to executeSQL in this class.
        return "InventoryItemCategoryAddition";
    }

    @Override
    public List<InventoryItemCategoryAdditionBase> getInventoryItemCategoryAdditionBaseList() {
        try {
            List<String> params = new ArrayList<>();
            // Returns a plain List from a parameterless procedure call, or null after a handled
            // exception.
            return this.getListObject("dbo.Proc_SelectInventoryItemCategoryAddition", params, InventoryItemCategoryAdditionBase.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    @Override
    public void updateCategoryAdditionNameByID(String categoryAdditionID, String categoryAdditionName) {
        try {
            // Parameters go in by position: the name first, then the ID, for example ["Toppings",
            // id].
            List<String> parms = new ArrayList<>();
            parms.add(categoryAdditionName);
            parms.add(categoryAdditionID);
            // Passes the table name along with the procedure; any error is handled in the catch
            // block and never reaches the caller.
            executeSQL(this.getTableName(), "dbo.Proc_UpdateCategoryAdditionNameByID", parms);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
