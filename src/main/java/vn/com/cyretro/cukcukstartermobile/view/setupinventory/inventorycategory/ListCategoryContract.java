package vn.com.cyretro.cukcukstartermobile.view.setupinventory.inventorycategory;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;

public interface ListCategoryContract {

    /**
     * The data side of the category list: load the list, delete one category together with its
     * items, and save the reordered list.
     */
    interface Model {
        Observable<List<InventoryItemCategory>> getInventoryItemCategory();
        /**
         * Returns true once the delete finishes and false if an exception was handled.
         */
        Boolean deleteCategoryInventory(InventoryItemCategory entity);

        /**
         * Returns true only when the whole list was saved inside one committed transaction.
         */
        boolean onSaveInventoryItemCategory(List<InventoryItemCategory> lstInventoryItemCategory);

    }

    interface Presenter extends IPresenter {
        /**
         * Load danh sách nhóm hàng tồn kho
         */
        void loadDataInventoryCategory();

        /**
         * Xóa nhóm hàng tồn kho
         * @param inventoryItemCategory : đối tượng nhóm hàng tồn kho
         * */
        void deleteItemCategoryInventory(InventoryItemCategory inventoryItemCategory);
        /**
         * Lưu danh sách hoán đổi nhóm hàng tồn kho
         * @param lstInventoryItemCategory : danh sách nhóm hàng tồn kho
         * */
        void saveSwapInventoryCategory(List<InventoryItemCategory> lstInventoryItemCategory);
    }

    interface View extends IView {
        /**
         * The list is null when loading failed.
         */
        void getListInventoryItemCategory(List<InventoryItemCategory> lstInventoryItemCategory);

        void getListInventoryItemCategoryFailed();

        void deleteInventoryCategorySuccess();
    }
}
