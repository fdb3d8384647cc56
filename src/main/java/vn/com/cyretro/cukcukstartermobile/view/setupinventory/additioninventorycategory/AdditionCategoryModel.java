/*
 * Data access for linking additions to categories, delegating to the InventoryItemAdditionDL,
 * InventoryItemCategoryAdditionDL and ItemAdditionMapDL singletons. The reads return those results
 * unchanged: two Observables of additions and one plain list of addition categories. Adding builds
 * a fresh map row and inserts it inside a BriteDatabase transaction, then triggers a data sync.
 * Removing deletes by map ID without a transaction. Exceptions from the insert or delete go to
 * MISACommon.handleException, and the method then returns false instead of throwing.
 */
package vn.com.cyretro.cukcukstartermobile.view.setupinventory.additioninventorycategory;

import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryAdditionBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemAdditionMapBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemAdditionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemCategoryAdditionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.ItemAdditionMapDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class AdditionCategoryModel implements AdditionCategoryContract.Model {
    @Override
    public Observable<List<InventoryItemAddition>> getInventoryItemAdditionListByCategory(String categoryID) {
        return InventoryItemAdditionDL.getInstance().getInventoryItemAdditionListByCategory(categoryID);
    }

    @Override
    public Observable<List<InventoryItemAddition>> getInventoryItemAdditionList() {
        return InventoryItemAdditionDL.getInstance().getInventoryItemAdditionList();
    }

    @Override
    public List<InventoryItemCategoryAdditionBase> getInventoryItemAdditionCategoryList() {
        return InventoryItemCategoryAdditionDL.getInstance().getInventoryItemCategoryAdditionBaseList();
    }

    @Override
    public boolean addAdditionItemForCategory(String categoryID, String itemAdditionID) throws Exception {
        boolean result = false;
        ItemAdditionMapBase itemAdditionMapBase = createItemAdditionMap(categoryID, itemAdditionID);
        // The transaction is opened before the try so that finally can always end it. When the
        // insert throws, markSuccessful is skipped, so ending the transaction discards the write.
        BriteDatabase.Transaction transaction = BriteDatabaseManager.getInstance().newTransaction();
        try {
            result = ItemAdditionMapDL.getInstance().insertItemAdditionMapBase(itemAdditionMapBase);
            transaction.markSuccessful();
        } catch (Exception e) {
            MISACommon.handleException(e);
        } finally {
            transaction.end();
            // Because it sits in finally, syncData runs after every add attempt, whether the
            // insert succeeded or not.
            BriteDatabaseManager.getInstance().syncData();
        }

        return result;
    }

    @Override
    public boolean removeAdditionItemForCategory(String itemAdditionID) {
        boolean result = false;
        try {
            // No transaction or sync here, unlike the add path; the delete's result is returned as
            // is.
            result = ItemAdditionMapDL.getInstance().deleteItemAdditionMap(itemAdditionID);
        } catch (Exception e){
            MISACommon.handleException(e);
        }
        return result;
    }

    /**
     * Each call makes a new random map ID. Nothing here checks whether the category already has
     * this addition.
     */
    private ItemAdditionMapBase createItemAdditionMap(String categoryID, String itemAdditionID) {
        ItemAdditionMapBase additionMap = new ItemAdditionMapBase();
        additionMap.setBranchID("00000000-0000-0000-0000-000000000000");
        additionMap.setDeviceID(MISACommon.getDeviceID());
        additionMap.setItemAdditionID(itemAdditionID);
        additionMap.setItemAdditionMapID(UUID.randomUUID().toString());
        additionMap.setItemCategoryID(categoryID);
        return additionMap;
    }
}
