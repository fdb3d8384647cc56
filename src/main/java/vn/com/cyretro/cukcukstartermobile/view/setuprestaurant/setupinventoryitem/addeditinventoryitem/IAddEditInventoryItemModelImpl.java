/*
 * Implements the model by handing every query to the singleton DL classes, which return
 * observables, while the two writes run synchronously on the calling thread. Saving copies the
 * screen entities into their Base forms and writes the item and all its size prices inside one
 * transaction, then asks the database manager to sync. Only the camera check uses the activity
 * kept from construction.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.addeditinventoryitem;

import androidx.fragment.app.FragmentActivity;

import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.entity.ItemSize;
import vn.com.cyretro.cukcukstartermobile.entity.ItemSizeMap;
import vn.com.cyretro.cukcukstartermobile.entity.Unit;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.ItemSizeMapBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemCategoryDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.ItemSizeDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.ItemSizeMapDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.UnitDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;
import vn.com.cyretro.cukcukstartermobile.worker.util.Permission;

/**
 * Model màn hình thêm/sửa món
 */
public class IAddEditInventoryItemModelImpl implements IAddEditInventoryItemContract.IModel {
    /**
     * Used only for the camera permission check; no other member reads it.
     */
    private FragmentActivity mActivity;

    public IAddEditInventoryItemModelImpl(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public Observable<List<Unit>> getUnitList() {
        return UnitDL.getInstance().getUnitList();
    }

    @Override
    public Observable<List<InventoryItemCategory>> getInventoryItemCategoryList() {
        return InventoryItemCategoryDL.getInstance().getInventoryItemCategoryList();
    }

    @Override
    public Observable<List<ItemSize>> getItemSizeList() {
        return ItemSizeDL.getInstance().getItemSizeList();
    }

    @Override
    public Observable<List<ItemSizeMap>> getSaleByItemSizeList(String inventoryItemID) {
        return ItemSizeDL.getInstance().getSaleByItemSizeList(inventoryItemID);
    }

    @Override
    public Observable<List<InventoryItem>> getInventoryItemByCategoryID(String categoryID) {
        return InventoryItemDL.getInstance().getInventoryItemByCategoryID(categoryID);
    }

    @Override
    public Observable<Boolean> checkCameraPermission() {
        return Permission.checkCamera(mActivity);
    }

    @Override
    public boolean saveInventoryItem(InventoryItem inventoryItem, List<ItemSizeMap> itemSizeMaps) {
        // Stays false unless every write ran without throwing, so callers get a plain success flag
        // instead of an exception.
        boolean result = false;
        // Opened before any write so the item row and its size prices are committed together or
        // not at all; for example, if the third size price fails, the item and the first two
        // prices are rolled back too.
        BriteDatabase.Transaction transaction = BriteDatabaseManager.getInstance().newTransaction();
        try {
            InventoryItemBase inventoryItemBase = new InventoryItemBase();
            // The Base types are what the DL classes persist; convertObject fills the Base copy
            // from the screen entity before it is saved.
            ObjectGeneric.convertObject(inventoryItemBase, inventoryItem);
            // InventoryItem tính IsUseSize từ ItemSizeID, không có trường riêng để copy
            inventoryItemBase.setIsUseSize(inventoryItem.IsUseSize());
            InventoryItemDL.getInstance().saveData(inventoryItemBase);
            // A null list means there are no size prices to write; the item itself is still saved
            // and committed.
            if (itemSizeMaps != null) {
                for (ItemSizeMap itemSizeMap : itemSizeMaps) {
                    ItemSizeMapBase itemSizeMapBase = new ItemSizeMapBase();
                    ObjectGeneric.convertObject(itemSizeMapBase, itemSizeMap);
                    ItemSizeMapDL.getInstance().saveData(itemSizeMapBase);
                }
            }
            // Must come before end(), because end() without markSuccessful rolls the transaction
            // back, which is how an exception from any save undoes all of them.
            transaction.markSuccessful();
            result = true;
        } catch (Exception e) {
            MISACommon.handleException(e);
        } finally {
            // In finally so the transaction is always closed, even after an exception; syncData
            // then runs on success and on failure alike.
            transaction.end();
            BriteDatabaseManager.getInstance().syncData();
        }
        return result;
    }

    @Override
    public boolean insertUnit(List<Unit> units) {
        try {
            // No transaction here: the inserted units are synced only when insertUnitList returns
            // without throwing; on an exception false is returned and the sync is skipped.
            boolean result = UnitDL.getInstance().insertUnitList(units);
            BriteDatabaseManager.getInstance().syncData();
            return result;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }
}
