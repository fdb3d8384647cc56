/*
 * Data layer for the category list: it reads categories as an Observable from
 * InventoryItemCategoryDL, deletes one by its ID, and writes back a reordered list. The presenter
 * runs each call and turns the Boolean results into view callbacks.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemcategory;

import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemCategoryDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

public class ListCategoryInventoryModel implements ListCategoryInventoryContract.Model {
    @Override
    public Observable<List<InventoryItemCategory>> getInventoryItemCategory() {
        return InventoryItemCategoryDL.getInstance().getInventoryItemCategoryList();
    }

    @Override
    public Boolean deleteCategoryInventory(InventoryItemCategory inventoryItemCategory) {
        try {
            // The base object handed to delete carries only the ID. Exceptions are handled here
            // and returned as false rather than thrown.
            InventoryItemCategoryBase inventoryItemCategoryBase = new InventoryItemCategoryBase();
            inventoryItemCategoryBase.setInventoryItemCategoryID(inventoryItemCategory.getInventoryItemCategoryID());
            InventoryItemCategoryDL.getInstance().delete(inventoryItemCategoryBase);
            return true;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return false;
        }
    }

    @Override
    public Boolean onSaveInventoryItemCategory(List<InventoryItemCategory> lst) {
        // markSuccessful is reached only if every conversion and saveData succeed. Otherwise end
        // in finally rolls the transaction back, and syncData runs in either case.
        BriteDatabase.Transaction transaction = BriteDatabaseManager.getInstance().newTransaction();
        try {
            List<InventoryItemCategoryBase> lstInventoryItemCategoryBase = new ArrayList<>();
            for (InventoryItemCategory inventoryItemCategory:lst){
                InventoryItemCategoryBase inventoryItemCategoryBase = new InventoryItemCategoryBase();
                // Fills a fresh InventoryItemCategoryBase from each category, because saveData
                // takes base objects rather than the view's entities.
                ObjectGeneric.convertObject(inventoryItemCategoryBase, inventoryItemCategory);
                lstInventoryItemCategoryBase.add(inventoryItemCategoryBase);
            }
            InventoryItemCategoryDL.getInstance().saveData(lstInventoryItemCategoryBase);
            transaction.markSuccessful();
            return true;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return false;
        } finally {
            transaction.end();
            BriteDatabaseManager.getInstance().syncData();
        }
    }


}
