/*
 * Drives the screen for choosing an item's size and toppings. loadAdditionItemAndSize records the
 * item category, looks up that category's topping groups in MainActivity.GroupItemAdditionsCache,
 * passes them through MISAClone.cloneList, marks the toppings already ordered with their per-item
 * quantity, and shows them. It then either shows no sizes or loads the item's sizes through the
 * model on a new thread and shows them on the main thread. reloadCurrentAdditionItem depends on
 * the category id stored by loadAdditionItemAndSize and shows the same groups with every topping
 * unselected.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.additionitem;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.ItemAdditionGroup;
import vn.com.cyretro.cukcukstartermobile.entity.ItemSizeMap;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.view.main.MainActivity;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAClone;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 *
 * @description presenter cho màn hình chọn size và topping
 */
public class AdditionItemPresenter extends BasePresenter<AdditionItemContract.View> implements AdditionItemContract.Presenter {

    /**
     * Source of the size list fetched in loadAdditionItemAndSize.
     */
    private AdditionItemContract.IModel mModel;

    /**
     * Written by loadAdditionItemAndSize and read by reloadCurrentAdditionItem, so a reload before
     * any load looks up a null key.
     */
    private String curInventoryItemCategoryID;

    /**
     * Constructor
     */
    public AdditionItemPresenter(AdditionItemContract.View mView, AdditionItemContract.IModel mModel) {
        super(mView);
        this.mModel = mModel;
    }

    /**
     * Khởi tạo lại màn hình
     */
    @Override
    public void reloadCurrentAdditionItem() {
        try {
            List<ItemAdditionGroup> cachedGroupItemAdditionList = null;
            if (MainActivity.GroupItemAdditionsCache != null) {
                cachedGroupItemAdditionList = MainActivity.GroupItemAdditionsCache.get(curInventoryItemCategoryID);
            }
            List<ItemAdditionGroup> groupItemAdditionList = MISAClone.getInstance().cloneList(cachedGroupItemAdditionList, ItemAdditionGroup.class);

            // With no order details every topping ends unselected; the quantity of 1 is never used
            // as a divisor in this case.
            resetAdditionItemState(null, groupItemAdditionList, 1d);
            getView().showAdditionItemList(groupItemAdditionList);

        } catch (final Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo dữ liệu cho màn hình
     * @param isEnableItemSize : là booleen kiểm tra xem có hiển thị size lên màn hình hay k
     * @param inventoryItemCategoryID: là id của nhóm sản phẩm
     * @param itemId: là id của sản phẩm cần chọn size
     * @param lastItemSizeID
     * @param actualQuantity: số lượng của sản phẩm
     * @param subOrderDetailList: danh sách orderdetail  {@link OrderDetail}
     */
    @Override
    public void loadAdditionItemAndSize(final boolean isEnableItemSize, final String inventoryItemCategoryID, String itemId, final String lastItemSizeID, double actualQuantity, List<OrderDetail> subOrderDetailList) {
        try {
            this.curInventoryItemCategoryID = inventoryItemCategoryID;
            List<ItemAdditionGroup> cachedGroupItemAdditionList = null;
            if (MainActivity.GroupItemAdditionsCache != null) {
                cachedGroupItemAdditionList = MainActivity.GroupItemAdditionsCache.get(inventoryItemCategoryID);
            }
            List<ItemAdditionGroup> groupItemAdditionList = MISAClone.getInstance().cloneList(cachedGroupItemAdditionList, ItemAdditionGroup.class);
            resetAdditionItemState(subOrderDetailList, groupItemAdditionList, actualQuantity);
            getView().showAdditionItemList(groupItemAdditionList);
            // When sizes are disabled, both arguments are null, the same call the error path
            // makes.
            if (!isEnableItemSize) {
                getView().showItemSizeList(null, null);
            } else {
                // The query runs on a new thread and results are delivered on the main thread, so
                // the view is updated only on the UI thread.
                mModel.getSaleByItemSizeList(itemId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new Observer<List<ItemSizeMap>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Registering the subscription with the presenter's composite
                                // keeps it tracked with the presenter's other subscriptions.
                                if (mCompositeDisposable != null) {
                                    mCompositeDisposable.add(d);
                                }
                            }

                            @Override
                            public void onNext(List<ItemSizeMap> itemSizeList) {
                                try {
                                    // lastItemSizeID is handed to the view along with the list,
                                    // presumably so the size chosen earlier can be shown as
                                    // selected.
                                    getView().showItemSizeList(itemSizeList, lastItemSizeID);
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                try {
                                    // A failed query shows no sizes instead of leaving the size
                                    // area in its previous state.
                                    getView().showItemSizeList(null, null);
                                } catch (Exception e1) {
                                    MISACommon.handleException(e1);
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

        } catch (final Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Gán lại trạng thái của các topping {@link ItemAdditionGroup}
     * @param subOrderDetailList: danh sách orderdetail  {@link OrderDetail}
     * @param itemAdditionGroupList: danh sách topping {@link ItemAdditionGroup}
     * @param actualQuantity: số lượng của sản phẩm
     */
    @Override
    public void resetAdditionItemState(List<OrderDetail> subOrderDetailList, List<ItemAdditionGroup> itemAdditionGroupList, double actualQuantity) {
        // A null group list is left alone; an exception during the pass is handled and stops it,
        // leaving later groups unchanged.
        if (itemAdditionGroupList == null) {
            return;
        }
        try {
            for (ItemAdditionGroup itemAdditionGroup : itemAdditionGroupList) {
                for (InventoryItemAddition inventoryItemAddition : itemAdditionGroup.getInventoryItemAdditionList()) {
                    // Every topping starts unselected, so only toppings found in the order details
                    // end up selected.
                    inventoryItemAddition.setSelected(false);
                    if (subOrderDetailList != null) {
                        for (OrderDetail subOrderDetail : subOrderDetailList) {
                            // A topping matches an order detail by comparing its addition id with
                            // the detail's item id.
                            if (TextUtils.equals(inventoryItemAddition.getInventoryItemAdditionID(), subOrderDetail.getItemID())) {
                                // Deleted details are skipped, so the search continues to a later,
                                // non-deleted detail with the same id; the first such detail wins
                                // because of the break.
                                if (subOrderDetail.getEditMode() != EditMode.DELETE.getValue()) {
                                    // Stored quantity is per item: a detail with quantity 6 on an
                                    // item of quantity 3 gives 6 / 3 = 2.
                                    inventoryItemAddition.setQuantity(subOrderDetail.getQuantity() / actualQuantity);
                                    inventoryItemAddition.setSelected(true);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (final Exception e) {
            MISACommon.handleException(e);
        }
    }
}
