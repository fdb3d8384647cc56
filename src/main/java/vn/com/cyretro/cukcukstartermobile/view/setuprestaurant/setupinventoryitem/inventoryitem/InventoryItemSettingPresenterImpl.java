/*
 * Drives the inventory item setup screen: it asks the model for starter restaurant data, hands it
 * to the view and then saves it, loads item categories, and runs bulk delete and price changes for
 * a category. The asynchronous work is built as RxJava chains whose results and failures come back
 * through view callbacks, and most chains add their subscription to the inherited
 * mCompositeDisposable. Each data set emitted by the load also starts a save, so one successful
 * load produces two view callbacks.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.InitRestaurantData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InventoryItemSettingPresenterImpl extends BasePresenter<IInventoryItemSettingContract.IView> implements IInventoryItemSettingContract.IPresenter {

    /**
     * Data source for every operation here; it is set once in the constructor and not replaced in
     * the shown code.
     */
    IInventoryItemSettingContract.IModel mModel;

    public InventoryItemSettingPresenterImpl(IInventoryItemSettingContract.IView view, IInventoryItemSettingContract.IModel model) {
        super(view);
        this.mModel = model;
    }

    @Override
    public void loadInitRestaurantData(int restaurantType) {

        try {
            // subscribeOn puts the subscription, and any upstream work that sets no scheduler of
            // its own, on the io scheduler, while observeOn moves emissions to the main thread;
            // their order in the chain does not change this. The surrounding try only catches
            // exceptions thrown while the chain is built or subscribed, and errors raised later
            // arrive in onError.
            mModel.getInventoryItemDataFromAssets(restaurantType).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<InitRestaurantData>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(InitRestaurantData data) {
                    // The view receives the data before the save begins, so if the save fails
                    // later, onInitRestaurantDataFailed is called even though the data is already
                    // on screen.
                    getView().onInitRestaurantDataLoaded(data);
                    saveInitRestaurantData(data);
                }

                @Override
                public void onError(Throwable e) {
                    getView().onInitRestaurantDataFailed();
                }

                @Override
                public void onComplete() {

                }
            });

        } catch (Exception e) {
            // Synchronous failures, such as the model throwing while it builds its Observable, are
            // logged and then reported to the view in the same way as an asynchronous error.
            MISACommon.handleException(e);
            getView().onInitRestaurantDataFailed();
        }

    }

    @Override
    public void saveInitRestaurantData(final InitRestaurantData initRestaurantData) {
        try {
            // The save runs on the io scheduler and its result is delivered on the main thread.
            Observable.fromCallable(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    // The boolean from the model is passed unchanged to
                    // onSaveInitRestaurantDataResult, while an exception thrown here goes to
                    // onError instead.
                    return mModel.saveInitRestaurantData(initRestaurantData);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {

                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(Boolean isSaved) {
                    // This view callback runs on the main thread.
                    getView().onSaveInitRestaurantDataResult(isSaved);

                }

                @Override
                public void onError(Throwable e) {
                    getView().onInitRestaurantDataFailed();
                }

                @Override
                public void onComplete() {

                }
            });

        } catch (Exception e) {
            getView().onInitRestaurantDataFailed();
            MISACommon.handleException(e);
        }

    }

    @Override
    public void loadCategoryItemFromEDb() {

        try {
            // Only observeOn is applied here, so the model's Observable decides which thread does
            // the loading.
            mModel.loadCategoryItemFromEDb().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<InventoryItemCategory>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(List<InventoryItemCategory> listCategoryItem) {
                    // hideLoading is called only here, after each emitted list, and the error path
                    // goes to onInitRestaurantDataFailed instead.
                    getView().onCategoryItemLoadedFromEdb(listCategoryItem);
                    getView().hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    getView().onInitRestaurantDataFailed();
                }

                @Override
                public void onComplete() {

                }

            });

        } catch (Exception e) {
            getView().onInitRestaurantDataFailed();
            MISACommon.handleException(e);
        }

    }

    @Override
    public void deleteAllInventoryItemonGroup(final String inventoryItemCategoryId) {
        try {
            // Runs synchronously on the calling thread and gives the view no result; any exception
            // is only logged.
            mModel.deleteAllInventoryItemOnGroup(inventoryItemCategoryId);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void updateAllInventoryItemPrice(final double newPrice, final String categoryId) {
        try {
            // Synchronous and with no view callback, and exceptions are only logged. The
            // four-argument overload below is the asynchronous one that reports a result.
            mModel.updateAllInventoryItemPrice(newPrice, categoryId);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void updateAllInventoryItemPrice(final double priceFrom, final double priceTo, final double newPrice, final String categoryId) {
        // changeAllInventoryItemPrice runs on the io scheduler and only the result reaches the
        // main thread.
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return mModel.changeAllInventoryItemPrice(priceFrom, priceTo, newPrice, categoryId);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(Boolean isChanged) {
                getView().onChangeAllInventoryItemPriceResult(isChanged);
            }

            @Override
            public void onError(Throwable e) {
                // Any failure comes back as a false result through the same callback as success,
                // so the view sees a single boolean outcome rather than the
                // onInitRestaurantDataFailed used by the other chains.
                getView().onChangeAllInventoryItemPriceResult(false);
            }

            @Override
            public void onComplete() {

            }
        });

    }

}
