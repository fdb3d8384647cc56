/*
 * Reads and writes addition items through the data layer singletons for the presenter. Single-item
 * adds and deletes return Booleans. Full reads return Observables. saveAllAdditionItem writes the
 * whole reordered list inside one database transaction.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemaddition;

import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemAdditionBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryAdditionBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemAdditionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemCategoryAdditionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

/**
 * Data access for addition items; failures are handed to handleException and come back as an
 * error, null or false.
 */
public class AdditionInventoryModel implements AdditionInventoryContract.Model {

    /**
     * load tat ca modifier
     */
    @Override
    public Observable<List<InventoryItemAddition>> getAllAdditionItems() {
        try {

            // The data layer's Observable is returned as it is, so the caller does the
            // subscribing.
            return InventoryItemAdditionDL.getInstance().getInventoryItemAdditionList();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            // A failure building the query comes back as an error Observable, so it reaches the
            // subscriber's error path.
            return Observable.error(ex);
        }
    }

    /**
     * Tiến hành xoas tuỳ chọn
     * @param inventoryItemAddition
     * @return
     */
    @Override
    public Boolean deleteAdditionItem(InventoryItemAddition inventoryItemAddition) {
        try {
            // Deletion is by the item's ID only; the rest of the object is not used.
            return InventoryItemAdditionDL.getInstance().deleteInventoryItemAddition(inventoryItemAddition.getInventoryItemAdditionID());
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
        return false;
    }

    /**
     * khoi tao tuy chon
     *
     * @param inventoryItemAddition
     * @return
     */
    @Override
    public Boolean addAdditionItem(InventoryItemAddition inventoryItemAddition) {
        try {
            // The item is wrapped in a one-element list because the insert call takes a list.
            List<InventoryItemAddition> inventoryItemAdditionList = new ArrayList<>();
            inventoryItemAdditionList.add(inventoryItemAddition);
            return InventoryItemAdditionDL.getInstance().insertInventoryItemAddition(inventoryItemAdditionList);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return false;
    }

    @Override
    public Observable<List<InventoryItemCategoryAdditionBase>> getListCategoryAddition() {
        try {
            // The category list is read at once, when this method is called, and then wrapped with
            // just. It is not read again on each subscription.
            return Observable.just(InventoryItemCategoryAdditionDL.getInstance().getInventoryItemCategoryAdditionBaseList());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    @Override
    public Boolean saveAllAdditionItem(List<InventoryItemAddition> additionList) {
        // The transaction is opened before the try so the finally block can always end it.
        BriteDatabase.Transaction transaction = BriteDatabaseManager.getInstance().newTransaction();
        Boolean isSave = true;
        try {
            // A null or empty list skips the write, and the method returns true.
            if (additionList != null && !additionList.isEmpty()) {
                List<InventoryItemAdditionBase> inventoryItemAdditionBaseList = new ArrayList<>();
                for (InventoryItemAddition itemAddition : additionList) {
                    InventoryItemAdditionBase inventoryItemAdditionBase = new InventoryItemAdditionBase();
                    // Each item is copied into a base entity, which is the type that saveData
                    // takes.
                    ObjectGeneric.convertObject(inventoryItemAdditionBase, itemAddition);
                    inventoryItemAdditionBaseList.add(inventoryItemAdditionBase);
                }
                isSave = InventoryItemAdditionDL.getInstance().saveData(inventoryItemAdditionBaseList);

                // The transaction is marked successful as soon as saveData returns without
                // throwing. An exception skips this, so ending the transaction does not commit.
                transaction.markSuccessful();
            }
        } catch (Exception ex) {
            isSave = false;
            MISACommon.handleException(ex);
        } finally {
            transaction.end();
            // syncData runs in the finally block, so it runs whether the save worked or failed.
            BriteDatabaseManager.getInstance().syncData();
        }
        return isSave;
    }
}
