/*
 * Declares the three roles for the screen that adds or edits an inventory item category and its
 * addition items. Model methods return additions, addition groups and icons, and persist a
 * category. View methods receive those results and answer a duplicate-name check. Presenter
 * methods are what the view calls to start loads and to save.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemcategory;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.IconData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.entity.ItemAdditionGroup;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryAdditionBase;

public interface ChangeCategoryContract {

    interface Model {
        /**
         * Returned as an RxJava Observable, so results reach a subscriber asynchronously, unlike
         * the two list getters below, which return directly.
         */
        Observable<List<InventoryItemAddition>> getInventoryItemAdditionList();

        Observable<List<InventoryItemAddition>> getInventoryItemAdditionListByCategory(String inventoryItemCategoryID);

        List<InventoryItemCategoryAdditionBase> getInventoryItemAdditionCategoryList();

        List<IconData> getIconDataForInventoryItemCategory();

        /**
         * add or update InventoryItemCategory
         *
         * @param mInventoryItemCategory InventoryItemCategory
         */
        Boolean onSaveInventoryItemCategory(InventoryItemCategory mInventoryItemCategory, List<InventoryItemAddition> listItemAddition);

        boolean removeAdditionItemForCategory(String listAdditionItemID);

        /**
         * Unlike the removal call above, this one declares a checked Exception that callers must
         * handle.
         */
        boolean addAdditionItemForCategory(String listAdditionItemID, String inventoryItemCategoryID) throws Exception;
    }

    interface View extends IView {

        void showAdditionList(List<InventoryItemAddition> additionList);

        void showAdditionCategoryList(List<ItemAdditionGroup> groupList);

        void onIconDataListLoaded(List<IconData> iconDataList);

        /**
         * The view answers this from the category list it was given, not from the model.
         */
        boolean isDuplicateCategoryName(String categoryName);

        void onAddOrUpdateCategorySuccess();

    }

    interface Presenter extends IPresenter {

        void loadAdditionItem(int restaurantType);

        void loadAdditionItem(int restaurantType, String inventoryItemCategoryID);

        void loadIconDataList();

        boolean checkExitCategoryItemCode(String categoryCode) throws Exception;

        /**
         * The fragment passes its cloned snapshot from load time as the first list and its live,
         * selection-edited list as the second.
         */
        void saveInventoryCategoryItem(List<InventoryItemAddition> oldListItemAddition,
                                       List<InventoryItemAddition> listItemAddition,
                                       InventoryItemCategory mInventoryItemCategory) throws Exception;
    }
}
