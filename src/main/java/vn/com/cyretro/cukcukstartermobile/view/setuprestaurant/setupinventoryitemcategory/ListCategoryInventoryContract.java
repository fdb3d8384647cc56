/*
 * Declares the view, presenter and model roles for a screen that lists inventory item categories,
 * deletes one, and saves a list of them through saveSwapItemCategoryInventory. The view learns
 * each outcome through separate success and failure callbacks. The model returns loaded categories
 * as an Observable, while its save and delete return a Boolean directly.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemcategory;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;

public interface ListCategoryInventoryContract {
    interface View extends IView {
        void getListInventoryItemCategory(List<InventoryItemCategory> inventoryItemCategoryList);

        void getListInventoryItemCategoryFailed();

        void deleteInventoryCategorySuccess();

        void deleteInventoryCategoryFailed();
    }

    interface Presenter extends IPresenter {
        void loadDataInventoryCategory();

        void deleteItemCategoryInventory(InventoryItemCategory itemCategoryEntity);

        void saveSwapItemCategoryInventory(List<InventoryItemCategory> itemCategoryList);
    }

    interface Model {
        Observable<List<InventoryItemCategory>> getInventoryItemCategory();

        /**
         * Returns a boxed Boolean, so callers that unbox it depend on the implementation never
         * returning null.
         */
        Boolean onSaveInventoryItemCategory(List<InventoryItemCategory> itemCategoryList);

        Boolean deleteCategoryInventory(InventoryItemCategory inventoryCategoryItem);
    }
}
