/*
 * Loads the inventory items of a category from the local database and sets each item's quantity
 * from what the current order already holds. It then hands the list to the view. searchItem
 * filters the last loaded list in memory by accent-stripped name. Because of this,
 * loadInventoryItemByCategory has to deliver a list before search has anything to filter. Both
 * subscriptions are added to mCompositeDisposable from BasePresenter.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.listinventoryitem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.view.sale.IOrderProvider;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemDL;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ListInventoryPresenter extends BasePresenter<IListInventoryContact.View> implements IListInventoryContact.Presenter {

    /**
     * Supplies quantities already in the order. When it is null, items keep whatever quantity the
     * database returned.
     */
    private IOrderProvider mProvider;

    public ListInventoryPresenter(IListInventoryContact.View mView, IOrderProvider provider) {
        super(mView);
        mProvider = provider;
    }

    /**
     * Cache of the last loaded list, read by searchItem. It is null before the first load, and
     * Observable.just rejects null, so searching then ends in searchItem's catch block with no
     * view update.
     */
    List<InventoryItem> mListInventoryItems;
    @Override
    public void loadInventoryItemByCategory(String itemCategoryID) {
        InventoryItemDL.getInstance()
                .getInventoryItemByCategoryID(itemCategoryID)
                .flatMap(new Function<List<InventoryItem>, ObservableSource<List<InventoryItem>>>() {
                    @Override
                    public ObservableSource<List<InventoryItem>> apply(List<InventoryItem> inventoryItems) throws Exception {
                        if (mProvider != null) {
                            for (InventoryItem item : inventoryItems) {
                                // The quantity is looked up by the pair of category ID and item
                                // ID, not by item ID alone.
                                double quantity = mProvider.getQuantityByItemID(item.getInventoryItemCategoryID(),item.getInventoryItemID());
                                // Only positive quantities are kept. For example, 2.5 stays 2.5,
                                // while 0 or -1 is written as 0.
                                if(quantity > 0){
                                    item.setQuantity(quantity);
                                } else {
                                    item.setQuantity(0);
                                }
                            }
                        }
                        // Wrapping the same list in just makes this flatMap act as a plain map
                        // that emits the list once.
                        return Observable.just(inventoryItems);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<InventoryItem>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(List<InventoryItem> inventoryItems) {
                        // The list is cached before the view gets it, so a later search filters
                        // exactly what is shown.
                        mListInventoryItems = inventoryItems;
                        getView().onInventoryItemByCategoryLoaded(inventoryItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is reported as a null list, so the view callback must accept
                        // null.
                        getView().onInventoryItemByCategoryLoaded(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void searchItem(final String key) {
        try {
            Observable.just(mListInventoryItems)
                    .flatMap(new Function<List<InventoryItem>, ObservableSource<InventoryItem>>() {
                        @Override
                        public ObservableSource<InventoryItem> apply(List<InventoryItem> inventoryItems) throws Exception {
                            return Observable.fromIterable(inventoryItems);
                        }
                    })
                    .filter(new Predicate<InventoryItem>() {
                        @Override
                        public boolean test(InventoryItem inventoryItem) throws Exception {
                            try {
                                // Only the item name is lowercased here. The key goes through
                                // removeVietnameseSign as passed in.
                                String lowerKey = MISACommon.removeVietnameseSign(key);
                                String itemName = MISACommon.removeVietnameseSign(inventoryItem.getInventoryItemName().toLowerCase());
                                return itemName.contains(lowerKey);
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                            return false;
                        }
                    })
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new SingleObserver<List<InventoryItem>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            if (mCompositeDisposable != null){
                                mCompositeDisposable.add(disposable);
                            }
                        }

                        @Override
                        public void onSuccess(List<InventoryItem> inventoryItems) {
                            // The result reuses the load callback, but mListInventoryItems is not
                            // replaced, so every search filters the full loaded list.
                            getView().onInventoryItemByCategoryLoaded(inventoryItems);
                        }

                        // Errors are ignored, and the view keeps its previous list.
                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
