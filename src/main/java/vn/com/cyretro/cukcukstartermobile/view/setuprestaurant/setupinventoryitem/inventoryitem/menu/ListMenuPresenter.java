/*
 * Links the list view to its model and moves model work off the UI thread. Each operation
 * subscribes on Schedulers.io() and observes on the Android main thread, so view callbacks run on
 * the UI thread. Each subscription's Disposable goes into mCompositeDisposable from BasePresenter.
 * Loading reports either the list or a failure. Deleting calls the model inside fromCallable and
 * reports only a successful delete, passing back the same item.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.menu;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;

public class ListMenuPresenter extends BasePresenter<ListMenuContract.View> implements ListMenuContract.Presenter {
    ListMenuContract.IModel mModel;

    public ListMenuPresenter(ListMenuContract.View mView, ListMenuContract.IModel mModel) {
        super(mView);
        this.mModel = mModel;
    }


    @Override
    public void loadInventoryItemByCategory(String inventoryItemID) {
        // The model returns a cold observable, so the database read starts only at subscribe and
        // runs on the io thread set here.
        mModel.loadInventoryItemByCategory(inventoryItemID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<InventoryItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in the shared composite so the base presenter
                        // can manage it with the others.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<InventoryItem> inventoryItems) {
                        // A null list counts as failure, but an empty list is passed on as a
                        // normal load so the view can show its empty state.
                        if (inventoryItems != null) {
                            getView().onInventoryItemByCategoryLoaded(inventoryItems);
                        } else
                            getView().onInventoryItemByCategoryFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the load use the same failure callback as a null list, so
                        // the view handles one failure path.
                        getView().onInventoryItemByCategoryFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void deleteInventoryItem(InventoryItem inventoryItem) {
        // Observable.fromCallable defers the delete until subscription, so it runs on the io
        // thread and any exception it throws reaches onError.
        Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        // inventoryItem is captured from the method argument, so the success
                        // callback gets the same object the user picked.
                        return mModel.deleteInventoryId(inventoryItem.getInventoryItemID());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    // The view is told of success only when the model returns true.
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (Boolean.TRUE.equals(aBoolean)) {
                            getView().onDeleteItemInventorySuccess(inventoryItem);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
