/*
 * Drives the order screen's menu. loadMenuData fetches categories off the main thread and hands
 * them to the view. isQuickAddOrder checks whether an item uses no sizes and whether its category
 * has no cached additions.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.addeditorder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.view.main.MainActivity;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class AddEditOrderPresenter extends BasePresenter<IAddEditOrderContract.View> implements IAddEditOrderContract.Presenter {
    private IAddEditOrderContract.Model mModel;

    public AddEditOrderPresenter(IAddEditOrderContract.View view, IAddEditOrderContract.Model model) {
        super(view);
        mModel = model;
    }

    @Override
    public void loadMenuData() {
        try {
            // The query runs on the IO scheduler and results arrive on the main thread, so
            // displayData may touch views. The subscription is added to mCompositeDisposable,
            // which the base presenter holds.
            mModel.getInventoryItemCategoryList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<InventoryItemCategory>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(List<InventoryItemCategory> inventoryItemCategories) {
                            getView().displayData(inventoryItemCategories);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the view gets null instead of a list, so displayData must
                            // accept null.
                            getView().displayData(null);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception ex) {
            // This catches only what is thrown while building the chain; errors raised during the
            // query reach onError instead.
            MISACommon.handleException(ex);
        }
    }

    @Override
    public boolean isQuickAddOrder(InventoryItem inventoryItem) {
        try {
            // Items that use sizes never count as quick-add; they fall through to false.
            if (!inventoryItem.IsUseSize()) {
                // This is true when the item's category has no entry in GroupItemAdditionsCache or
                // has an empty one. For example, a category mapped to two additions gives false.
                return ((MainActivity.GroupItemAdditionsCache.get(inventoryItem.getInventoryItemCategoryID()) == null ||
                        MainActivity.GroupItemAdditionsCache.get(inventoryItem.getInventoryItemCategoryID()).size() == 0));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Also reached after an exception, so a failure counts as not quick-add.
        return false;
    }
}
