/*
 * Reads, deletes and reorders inventory categories through the database helpers.
 * getInventoryItemCategory returns the helper's observable list. deleteCategoryInventory removes a
 * category's items and then the category itself, and onSaveInventoryItemCategory writes the whole
 * list inside one transaction. Both write methods pass any exception to MISACommon.handleException
 * and return false instead of throwing.
 */
package vn.com.cyretro.cukcukstartermobile.view.setupinventory.inventorycategory;

import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryBase;
import vn.com.cyretro.cukcukstartermobile.enums.EnumSyncType;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemCategoryDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.sync.SynchronizeController;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

public class ListCategoryModel implements ListCategoryContract.Model {
    @Override
    public Observable<List<InventoryItemCategory>> getInventoryItemCategory() {
        return InventoryItemCategoryDL.getInstance().getInventoryItemCategoryList();
    }

    @Override
    public Boolean deleteCategoryInventory(InventoryItemCategory entity) {
        try {
            //Lấy Danh sách hàng hóa để xóa
            List<InventoryItemBase> lstInventoryItem = InventoryItemDL.getInstance().getListInventoryItemByCategoryID(entity.getInventoryItemCategoryID());
            // The items are deleted and a full sync (EnumSyncType.ALL with false) is started only
            // when the lookup returns a list; a null result goes straight to deleting the
            // category.
            if (lstInventoryItem != null) {
                //Xóa danh sách hàng hóa
                InventoryItemDL.getInstance().delete(lstInventoryItem);
                //Đồng bộ dữ liệu
                SynchronizeController.getInstance().syncData(EnumSyncType.ALL.getValue(), false);
            }
            //Xóa nhóm hàng tồn kho
            InventoryItemCategoryBase inventoryItemCategoryBase = new InventoryItemCategoryBase();
            // Only the ID is set on the base object handed to delete.
            inventoryItemCategoryBase.setInventoryItemCategoryID(entity.getInventoryItemCategoryID());
            InventoryItemCategoryDL.getInstance().delete(inventoryItemCategoryBase);

            return true;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return false;
    }

    @Override
    public boolean onSaveInventoryItemCategory(List<InventoryItemCategory> lstInventoryItemCategory) {
        // The transaction is opened before the try so the finally block can always end it.
        BriteDatabase.Transaction  transaction = BriteDatabaseManager.getInstance().newTransaction();
        try {

            List<InventoryItemCategoryBase> mList = new ArrayList<>();
            InventoryItemCategoryBase inventoryCategoryBase;
            // Each entity is copied into a new InventoryItemCategoryBase by
            // ObjectGeneric.convertObject; an empty list saves nothing and still returns true.
            for (InventoryItemCategory item : lstInventoryItemCategory) {
                inventoryCategoryBase = new InventoryItemCategoryBase();
                ObjectGeneric.convertObject(inventoryCategoryBase, item);
                mList.add(inventoryCategoryBase);
            }

            InventoryItemCategoryDL.getInstance().saveData(mList);

            // markSuccessful is reached only if the conversion and saveData did not throw;
            // otherwise end() closes the transaction without it being marked successful.
            transaction.markSuccessful();
            return true;


        } catch (Exception ex) {
            MISACommon.handleException(ex);
        } finally {
            // Ending the transaction and calling syncData both happen on success and on failure.
            transaction.end();
            // Đồng bộ dữ liệu
            BriteDatabaseManager.getInstance().syncData();
        }
        return false;
    }


}
