/*
 * Moves the category list's database work to background threads with RxJava and passes results to
 * the view. Loading subscribes to the model's Observable, deleting wraps the model call in
 * fromCallable, and both deliver on the main thread. Saving the drag order evaluates the model
 * call at once. Each subscription's Disposable is added to mCompositeDisposable from
 * BasePresenter.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemcategory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ListCategoryInventoryPresenter extends BasePresenter<ListCategoryInventoryContract.View> implements ListCategoryInventoryContract.Presenter {
    /**
     * Supplies the reads, deletes and saves; the fragment constructs it as a
     * ListCategoryInventoryModel.
     */
    private ListCategoryInventoryContract.Model model;

    public ListCategoryInventoryPresenter(ListCategoryInventoryContract.View view, ListCategoryInventoryContract.Model model) {
        super(view);
        this.model = model;

    }

    @Override
    public void loadDataInventoryCategory() {
        // subscribeOn runs the query on a new thread, and observeOn hands each emitted list to the
        // view on the main thread. An error arrives as a null list, which leaves only the add row,
        // because getData cleared the items before loading.
        model.getInventoryItemCategory().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<InventoryItemCategory>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected in mCompositeDisposable along with the other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<InventoryItemCategory> lst) {
                        getView().getListInventoryItemCategory(lst);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().getListInventoryItemCategory(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void deleteItemCategoryInventory(InventoryItemCategory inventoryItemCategory) {
        // Observable.fromCallable defers the delete until subscription, so it runs on the io
        // thread and any exception it throws reaches onError.
        Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return model.deleteCategoryInventory(inventoryItemCategory);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Success is reported only when the model returns true.
                        if (Boolean.TRUE.equals(aBoolean)) {
                            getView().deleteInventoryCategorySuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only when the callable throws. A false result from the model
                        // goes to onNext instead, so it triggers neither view callback.
                        getView().deleteInventoryCategoryFailed();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void saveSwapItemCategoryInventory(List<InventoryItemCategory> lst) {
        try {
            // Observable.just takes an already computed value, so
            // model.onSaveInventoryItemCategory runs synchronously on the calling thread before
            // subscribeOn applies. The observer only receives the finished Boolean and ignores it.
            Observable.just(model.onSaveInventoryItemCategory(lst))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            /*
                             * khong can code
                             *
                             * */
                        }

                        @Override
                        public void onError(Throwable e) {
                            /*
                             * khong can code
                             * */
                        }

                        @Override
                        public void onComplete() {
                            /*
                             * khong can code
                             * */
                        }
                    });


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
