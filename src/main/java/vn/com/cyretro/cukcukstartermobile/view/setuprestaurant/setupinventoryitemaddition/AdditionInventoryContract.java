/*
 * Defines the three roles of the addition-items setup screen: View, Presenter and Model. The
 * presenter loads, adds, bulk-saves and deletes addition items, and the view gets a callback for
 * each outcome. Reads in the model return Observables, while writes return a Boolean directly.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemaddition;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryAdditionBase;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;

public interface AdditionInventoryContract {
    interface View extends IView {
        void showListAdditionItems(List<InventoryItemAddition> listAdditionItems);

        /**
         * Receives the updated list after an add, not only the new item.
         */
        void addAdditionSuccess(List<InventoryItemAddition> listResult);

        /**
         * Thông báo người dùng tên món thêm rỗng
         */
        void validateNameAddition(EMVPErrorType errorType);

        void deleteAdditionSuccess(InventoryItemAddition inventoryItemAddition);

    }

    interface Presenter extends IPresenter {
        void getAllAdditionItems();

        /**
         * The caller passes the current list along with the name, price and id, so adding works
         * against that list.
         */
        void addAdditionItem(String textName, Double price, List<InventoryItemAddition> listAdditionItem, String id);

        void saveAllAdditionItem(List<InventoryItemAddition> listResult);

        void deleteAdditionItem(InventoryItemAddition item);
    }

    /**
     * Write methods return Boolean synchronously, so they run on the caller's thread and a
     * presenter must schedule them itself.
     */
    interface Model {
        Observable<List<InventoryItemAddition>> getAllAdditionItems();

        /**
         * Lấy danh sách category thêm all
         */
        Observable<List<InventoryItemCategoryAdditionBase>> getListCategoryAddition();

        /**
         * Lưu danh sách các món thêm xuống db
         */
        Boolean saveAllAdditionItem(List<InventoryItemAddition> listAdditionItems);

        /**
         * Xóa 1 món thêm
         */
        Boolean deleteAdditionItem(InventoryItemAddition item);

        Boolean addAdditionItem(InventoryItemAddition additionItem);
    }
}
