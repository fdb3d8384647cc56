/*
 * Loads the screen's lookup data, counts the items in a category, checks camera permission and
 * saves items, each as a single-shot Rx pipeline that works on the io scheduler and delivers to
 * the view on the main thread. The view receives the static data and then hands the lists back
 * through the setters. Those cached lists back the position lookups and the size names filled into
 * new size-price rows. Every subscription joins the base presenter's composite disposable. A
 * failure is logged through handleException instead of reaching the view, so a failed query gives
 * no callback at all.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.addeditinventoryitem;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.AddEditInventoryItemStaticData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.entity.ItemSize;
import vn.com.cyretro.cukcukstartermobile.entity.ItemSizeMap;
import vn.com.cyretro.cukcukstartermobile.entity.Unit;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Presenter màn hình thêm/sửa món: tải dữ liệu tĩnh, tạo giá theo size, lưu món
 */
public class IAddEditInventoryItemPresenterImpl extends BasePresenter<IAddEditInventoryItemContract.IView>
        implements IAddEditInventoryItemContract.IPresenter {

    /**
     * Supplied by the caller; all database and permission work goes through it.
     */
    private IAddEditInventoryItemContract.IModel mModel;

    /**
     * Filled only by the view through the setters below, never by loadStaticData itself, so these
     * stay null until the view calls them.
     */
    private List<ItemSizeMap> mSaleByItemSizeList;
    private List<ItemSize> mItemSizeList;
    private List<Unit> mUnitList;
    private List<InventoryItemCategory> mCategoryList;

    public IAddEditInventoryItemPresenterImpl(IAddEditInventoryItemContract.IView view, IAddEditInventoryItemContract.IModel model) {
        super(view);
        mModel = model;
    }

    /**
     * Giao kết quả đầu tiên của truy vấn về view (các truy vấn sqlbrite phát lại khi bảng đổi)
     */
    private <T> void subscribeFirst(Observable<T> observable, final Consumer<T> onNext) {
        // take(1) limits each call to one view callback and completes the stream, which also
        // unsubscribes from a query that would otherwise keep emitting.
        observable.take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the shared composite disposable from BasePresenter, so clearing
                        // that container cancels a pipeline that is still running.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(T t) {
                        try {
                            // A view callback that throws is logged here instead of being passed
                            // into the stream.
                            onNext.accept(t);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the view gets no result callback when a query
                        // or save fails this way.
                        MISACommon.handleException(new Exception(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Local callback type whose accept declares no checked exception, unlike the RxJava Consumer.
     */
    private interface Consumer<T> {
        void accept(T t);
    }

    @Override
    public void loadStaticData(String inventoryItemID) {
        try {
            // zip waits for one emission from each of the four queries and combines them into one
            // static data object, so the view gets a single onStaticDataLoaded; if any query
            // errors, nothing is delivered. For a new item the ID is null and is passed to the
            // sale-by-size query as is.
            subscribeFirst(Observable.zip(mModel.getUnitList(), mModel.getInventoryItemCategoryList(),
                    mModel.getItemSizeList(), mModel.getSaleByItemSizeList(inventoryItemID),
                    new Function4<List<Unit>, List<InventoryItemCategory>, List<ItemSize>, List<ItemSizeMap>, AddEditInventoryItemStaticData>() {
                        @Override
                        public AddEditInventoryItemStaticData apply(List<Unit> units, List<InventoryItemCategory> categories, List<ItemSize> sizes, List<ItemSizeMap> saleBySizes) {
                            return new AddEditInventoryItemStaticData(units, categories, sizes, saleBySizes);
                        }
                    }), new Consumer<AddEditInventoryItemStaticData>() {
                @Override
                public void accept(AddEditInventoryItemStaticData staticData) {
                    getView().onStaticDataLoaded(staticData);
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while building the pipeline; errors during the
            // queries go to onError above.
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getListItemSizeByCategoryId(String categoryID) {
        try {
            subscribeFirst(mModel.getInventoryItemByCategoryID(categoryID), new Consumer<List<InventoryItem>>() {
                @Override
                public void accept(List<InventoryItem> inventoryItems) {
                    // Reports a count, not the list: a category with 3 items gives
                    // onListItemLoaded(3), and a null list counts as 0.
                    getView().onListItemLoaded(inventoryItems != null ? inventoryItems.size() : 0);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public ItemSizeMap createItemSizeMap(String itemID, String itemSizeID) {
        ItemSizeMap itemSizeMap = new ItemSizeMap();
        // Each call gets a fresh random ID, so calling twice for the same size gives two distinct
        // rows.
        itemSizeMap.setItemSizeMapID(UUID.randomUUID().toString());
        itemSizeMap.setItemID(itemID);
        itemSizeMap.setItemSizeID(itemSizeID);
        // The size name comes from the cached size list; if that list is not set yet or holds no
        // matching ID, the row gets no size name.
        if (mItemSizeList != null) {
            for (ItemSize itemSize : mItemSizeList) {
                if (TextUtils.equals(itemSize.getItemSizeID(), itemSizeID)) {
                    itemSizeMap.setItemSizeName(itemSize.getItemSizeName());
                    break;
                }
            }
        }
        itemSizeMap.setBranchID(MISACommon.getBranchID());
        itemSizeMap.setDeviceID(MISACommon.getDeviceID());
        itemSizeMap.setSelected(true);
        itemSizeMap.setEditMode(EditMode.ADD.getValue());
        return itemSizeMap;
    }

    @Override
    public void checkCameraPermission() {
        try {
            // This subscribeOn sits closer to the source than the io one added in subscribeFirst,
            // so it wins and the permission check is subscribed on the main thread.
            subscribeFirst(mModel.checkCameraPermission().subscribeOn(AndroidSchedulers.mainThread()), new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isGranted) {
                    // A null emission is treated as denied.
                    getView().onCheckCameraPermissionResult(isGranted != null && isGranted);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void saveInventoryItem(final InventoryItem inventoryItem, final List<ItemSizeMap> itemSizeMaps) {
        // fromCallable runs the blocking transaction on the io scheduler; exceptions are caught
        // inside so the view still receives false instead of no callback.
        subscribeFirst(Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    return mModel.saveInventoryItem(inventoryItem, itemSizeMaps);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                    return false;
                }
            }
        }), new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) {
                getView().onSaveInventoryItemResult(result);
            }
        });
    }

    @Override
    public void setSaleByItemSizeList(List<ItemSizeMap> saleByItemSizeList) {
        mSaleByItemSizeList = saleByItemSizeList;
    }

    @Override
    public void setItemSizeList(List<ItemSize> itemSizeList) {
        mItemSizeList = itemSizeList;
    }

    @Override
    public void setUnitList(List<Unit> unitList) {
        mUnitList = unitList;
    }

    @Override
    public void setInventoryItemCategory(List<InventoryItemCategory> categoryList) {
        mCategoryList = categoryList;
    }

    /**
     * Returns the index of the matching unit, or 0 when the list is unset or nothing matches; for
     * example, units [A, B, C] with ID "C" give 2, and an unknown ID selects the first unit.
     */
    @Override
    public int getUnitPositionByUnitID(String unitID) {
        if (mUnitList != null) {
            for (int i = 0; i < mUnitList.size(); i++) {
                if (TextUtils.equals(mUnitList.get(i).getUnitID(), unitID)) return i;
            }
        }
        return 0;
    }

    /**
     * Không tìm thấy thì giữ size mặc định ban đầu của màn hình (vị trí 1)
     */
    @Override
    public int getDefaultSizePositionByItemSizeID(String itemSizeID) {
        // Same linear search as the unit lookup but with 1 as the fallback; for example, sizes [S,
        // M, L] with "L" give 2, and an unknown ID gives 1.
        if (mItemSizeList != null) {
            for (int i = 0; i < mItemSizeList.size(); i++) {
                if (TextUtils.equals(mItemSizeList.get(i).getItemSizeID(), itemSizeID)) return i;
            }
        }
        return 1;
    }

    @Override
    public void insertUnit(final List<Unit> units) {
        // Runs the insert on the io scheduler; the empty consumer means the result is not passed
        // on and the view gets no callback.
        subscribeFirst(Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mModel.insertUnit(units);
            }
        }), new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) {
            }
        });
    }
}
