/*
 * Pairs one category's item list view with its presenter. The presenter loads the items of a
 * category and hands them back through the view callback. searchItem then filters what was already
 * loaded, so a load must come first.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.listinventoryitem;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;

/**
 * Contract giữa danh sách món của một nhóm (màn gọi món) và presenter
 */
public interface IListInventoryContact {
    interface Presenter extends IPresenter {
        void loadInventoryItemByCategory(String itemCategoryID);

        /**
         * Lọc danh sách đã tải theo tên món, key phải là chữ thường
         */
        void searchItem(String key);
    }

    interface View extends IView {
        /**
         * null khi tải lỗi
         */
        void onInventoryItemByCategoryLoaded(List<InventoryItem> items);
    }
}
