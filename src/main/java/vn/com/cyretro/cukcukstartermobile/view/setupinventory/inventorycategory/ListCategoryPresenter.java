/*
 * Connects the category list screen to the model using RxJava. Each public method builds a stream
 * around one model call, delivers the result on the main thread and keeps the subscription in
 * mCompositeDisposable. Loading pushes each emitted list to the view. Deleting tells the view only
 * when the model returns true, and saving does nothing with its result.
 */
package vn.com.cyretro.cukcukstartermobile.view.setupinventory.inventorycategory;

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

public class ListCategoryPresenter extends BasePresenter<ListCategoryContract.View> implements ListCategoryContract.Presenter {
    /**
     * Model used for all three operations; the fragment supplies it through createPresenter.
     */
    private ListCategoryContract.Model mModel;

    public ListCategoryPresenter(ListCategoryContract.View view, ListCategoryContract.Model model) {
        super(view);
        mModel = model;
    }

    /**
     * Load danh sách nhóm hàng tồn kho
     */
    @Override
    public void loadDataInventoryCategory() {
        // The model's observable is subscribed on a new thread and its lists are delivered on the
        // main thread, so the view receives every list the observable emits, not only the first.
        mModel.getInventoryItemCategory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<InventoryItemCategory>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<InventoryItemCategory> lst) {
                        getView().getListInventoryItemCategory(lst);
                    }

                    @Override
                    public void onError(Throwable e) {
                      // On error the view is sent null through the same method;
                      // getListInventoryItemCategoryFailed is not called.
                      getView().getListInventoryItemCategory(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Xóa nhóm hàng tồn kho
     *
     * @param inventoryItemCategory : đối tượng nhóm hàng tồn kho
     */
    @Override
    public void deleteItemCategoryInventory(InventoryItemCategory inventoryItemCategory) {
        // Observable.fromCallable defers the delete until subscription, so it runs on the io
        // thread and any exception it throws reaches onError.
        Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return mModel.deleteCategoryInventory(inventoryItemCategory);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        // The view is told about success only when the model returned true.
                        if (Boolean.TRUE.equals(isSuccess)) {
                            getView().deleteInventoryCategorySuccess();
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

    /**
     * Lưu danh sách hoán đổi nhóm hàng tồn kho
     * @param lstInventoryItemCategory : danh sách nhóm hàng tồn kho
     */
    @Override
    public void saveSwapInventoryCategory(List<InventoryItemCategory> lstInventoryItemCategory) {
        try {
            // The argument of Observable.just is evaluated right here, so the save runs on the
            // calling thread before subscribeOn takes effect; the stream only carries the finished
            // Boolean.
            Observable.just(mModel.onSaveInventoryItemCategory(lstInventoryItemCategory))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            mCompositeDisposable.add(disposable);
                        }

                        // The save result is not passed on to the view.
                        @Override
                        public void onNext(Boolean isSuccess) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
