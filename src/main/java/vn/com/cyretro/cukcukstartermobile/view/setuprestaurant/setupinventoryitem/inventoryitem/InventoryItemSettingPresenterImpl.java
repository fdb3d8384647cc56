package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.InitRestaurantData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Presenter for the inventory item setup screen; every subscription it makes is either added to
 * mCompositeDisposable or left untracked, and results are passed to the view as callbacks.
 */
public class InventoryItemSettingPresenterImpl extends BasePresenter<IInventoryItemSettingContract.IView> implements IInventoryItemSettingContract.IPresenter {

    IInventoryItemSettingContract.IModel mModel;

    public InventoryItemSettingPresenterImpl(IInventoryItemSettingContract.IView view, IInventoryItemSettingContract.IModel model) {
        super(view);
        this.mModel = model;
    }

    @Override
    public void loadInitRestaurantData(int restaurantType) {

        try {
            // Reads the seed data on the io scheduler and delivers it on the main thread, so the
            // view callbacks run on the UI thread.
            mModel.getInventoryItemDataFromAssets(restaurantType).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<InitRestaurantData>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(InitRestaurantData data) {
                    getView().onInitRestaurantDataLoaded(data);
                    // The view is told about the data before saving starts, so the list can show
                    // even if the save then fails.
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
            MISACommon.handleException(e);
            getView().onInitRestaurantDataFailed();
        }

    }

    @Override
    public void saveInitRestaurantData(final InitRestaurantData initRestaurantData) {
        try {
            // Observable.just evaluates saveInitRestaurantData right here on the calling thread;
            // the schedulers only move where onNext runs, not the save itself.
            Observable.just(mModel.saveInitRestaurantData(initRestaurantData)).observeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.newThread()).subscribe(new Observer<Boolean>() {

                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(Boolean isSaved) {
                    // With the last observeOn on a new thread, this view callback does not run on
                    // the main thread.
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
            // Neither subscription here is added to mCompositeDisposable, so this load is not
            // disposed with the presenter.
            mModel.loadCategoryItemFromEDb().observeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.newThread()).subscribe(new Observer<List<InventoryItemCategory>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(List<InventoryItemCategory> listCategoryItem) {
                    getView().onCategoryItemLoadedFromEdb(listCategoryItem);
                    // Loading is hidden only on success; the error path leaves it to the view.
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
            // Runs synchronously on the caller's thread and gives the view no result.
            mModel.deleteAllInventoryItemOnGroup(inventoryItemCategoryId);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void updateAllInventoryItemPrice(final double newPrice, final String categoryId) {
        try {
            mModel.updateAllInventoryItemPrice(newPrice, categoryId);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void updateAllInventoryItemPrice(double priceFrom, double priceTo, double newPrice, String categoryId) {
        // As with just above, changeAllInventoryItemPrice runs immediately on the calling thread;
        // subscribeOn does not move it, and only the result reaches the main thread.
        Observable.just(mModel.changeAllInventoryItemPrice(priceFrom, priceTo, newPrice, categoryId)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Boolean>() {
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
                // Any error is reported to the view as an unchanged result.
                getView().onChangeAllInventoryItemPriceResult(false);
            }

            @Override
            public void onComplete() {

            }
        });

    }

}
