/*
 * Defines how the per-category menu list screen, its presenter and its model work together. The
 * model loads a category's items as an Observable and deletes one item by id synchronously,
 * returning a boolean. The view is told of the loaded list, a load failure or a deleted item.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.menu;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;

public interface ListMenuContract {
    interface IModel {
        Observable<List<InventoryItem>> loadInventoryItemByCategory(String inventoryItemCategoryID);

        boolean deleteInventoryId(String inventoryItemId);

    }

    interface Presenter extends IPresenter {
        void loadInventoryItemByCategory(String id);

        void deleteInventoryItem(InventoryItem inventoryItem);
    }

    interface View extends IView {
        void onInventoryItemByCategoryLoaded(List<InventoryItem> list);

        void onInventoryItemByCategoryFailed();

        void onDeleteItemInventorySuccess(InventoryItem inventoryItem);
    }
}
