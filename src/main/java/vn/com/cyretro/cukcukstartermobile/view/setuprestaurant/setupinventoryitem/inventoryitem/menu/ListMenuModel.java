/*
 * Serves as the screen's data layer by delegating to the InventoryItemDL singleton. Loading
 * returns the database observable unchanged. Deleting wraps the ID in a new InventoryItemBase and
 * reports the result as a boolean.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.menu;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemDL;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ListMenuModel implements ListMenuContract.IModel {
    @Override
    public Observable<List<InventoryItem>> loadInventoryItemByCategory(String inventoryItemID) {
        return InventoryItemDL.getInstance().getInventoryItemByCategoryID(inventoryItemID);
    }

    @Override
    public boolean deleteInventoryId(String inventoryID) {
        try {
            // Only the ID is set on the entity, so delete must find the row by ID alone.
            InventoryItemBase inventoryItemBase = new InventoryItemBase();
            inventoryItemBase.setInventoryItemID(inventoryID);
            return InventoryItemDL.getInstance().delete(inventoryItemBase);
        } catch (Exception e) {
            // Any exception is handled here and the method returns false. Callers therefore see a
            // failed delete and a thrown error the same way.
            MISACommon.handleException(e);
        }
        return false;
    }
}
