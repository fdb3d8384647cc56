/*
 * Declares the model, view and presenter roles for the screen that links service additions to an
 * inventory category. The presenter loads additions, either for one category or for all of them,
 * and hands the view either a grouped list or a single flat list. Its add and remove calls map
 * onto the model's link-row writes.
 */
package vn.com.cyretro.cukcukstartermobile.view.setupinventory.additioninventorycategory;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.ItemAdditionGroup;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryAdditionBase;

public interface AdditionCategoryContract {
    interface Model {
        public Observable<List<InventoryItemAddition>> getInventoryItemAdditionListByCategory(String categoryID);

        public Observable<List<InventoryItemAddition>> getInventoryItemAdditionList();

        /**
         * Returns a plain list rather than an Observable, so callers read it synchronously.
         */
        public List<InventoryItemCategoryAdditionBase> getInventoryItemAdditionCategoryList();

        boolean addAdditionItemForCategory(String categoryID, String itemAdditionID) throws Exception;

        /**
         * Callers in this document pass the item's addition-map ID here, not an addition ID, so
         * one call removes one category-addition link.
         */
        boolean removeAdditionItemForCategory(String itemAdditionID);
    }

    interface View extends IView {

        /**
         * Used when the additions fall into several groups, each shown as its own section.
         */
        void showAdditionCategoryList(List<ItemAdditionGroup> data);

        void showAdditionList(List<InventoryItemAddition> data);

    }

    interface Presenter extends IPresenter {
        void loadAdditionItem(int restaurantType, String categoryID);

        void loadAdditionItem(int restaurantType);

        void addAdditionItemForCategory(String categoryID, String itemAdditionID) throws Exception;

        void removeAdditionItemForCategory(String itemAdditionID) throws Exception;
    }
}
