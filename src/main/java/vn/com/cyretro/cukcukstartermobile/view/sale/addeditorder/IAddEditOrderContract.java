/*
 * Defines the model, view and presenter roles of the order screen. The model supplies categories
 * as an Observable, the presenter loads them and answers quick-add checks, and the view shows
 * categories and loaded additions and refreshes its parts.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.addeditorder;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;

public interface IAddEditOrderContract {
    interface Model {
        Observable<List<InventoryItemCategory>> getInventoryItemCategoryList();
    }

    interface View extends IView {
        /**
         * Receives null when loading fails.
         */
        void displayData(List<InventoryItemCategory> inventoryItemCategoryList);
        void onAdditionItemLoaded(List<InventoryItemAddition> itemAdditions,InventoryItem inventoryItem);
        void notifyBottomView();
        void notifyListCategoryView();
    }

    interface Presenter extends IPresenter, IView {
        void loadMenuData();
        boolean isQuickAddOrder(InventoryItem inventoryItem);
    }
}
