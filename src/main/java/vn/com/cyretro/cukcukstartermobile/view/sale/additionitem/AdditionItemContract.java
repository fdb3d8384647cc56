/*
 * Declares the roles of the addition-item screen. The model supplies the sizes for a category as
 * an Observable. The presenter loads addition groups and sizes for an item and resets selection
 * state from existing order details. The view renders the groups and the sizes and reloads when
 * the additions change.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.additionitem;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.ItemAdditionGroup;
import vn.com.cyretro.cukcukstartermobile.entity.ItemSizeMap;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;

/**
 * interface chứa các contract giữa Fragment và Presenter
 */
public interface AdditionItemContract {
    interface IModel {
        Observable<List<ItemSizeMap>> getSaleByItemSizeList(String categoryId);
    }

    interface View extends IView {
        void showAdditionItemList(List<ItemAdditionGroup> additionItems);

        /**
         * refItemSizeID names the size to mark as chosen; the fragment compares it, ignoring case,
         * with each size's id.
         */
        void showItemSizeList(List<ItemSizeMap> list, String refItemSizeID);

        void notifyOnAdditionItemChange();
    }

    interface Presenter extends IPresenter {
        void reloadCurrentAdditionItem();

        void resetAdditionItemState(List<OrderDetail> additionItems, List<ItemAdditionGroup> additionGroups, double quantity);

        void loadAdditionItemAndSize(boolean isUseSize, String itemCateId, String itemId, String itemSizeIdDefault, double quantity, List<OrderDetail> selectedAdditionItems);
    }
}
