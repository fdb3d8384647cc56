/*
 * Presenter for the addition-item setup list: it loads items from the model, deletes one,
 * validates and inserts a new item, and saves the whole list, passing results back to the view.
 * Each call builds an RxJava chain that subscribes on a new thread, observes on the Android main
 * thread, and registers its Disposable in the inherited mCompositeDisposable. Adding works on the
 * caller's list in place: it shifts existing positions, inserts the new item at index 0, then
 * saves every item through the model, so the list the view gets back and the list that was saved
 * are the same object.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemaddition;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryAdditionBase;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class AdditionInventoryPresenter extends BasePresenter<AdditionInventoryContract.View> implements AdditionInventoryContract.Presenter {

    /**
     * Source for loading, deleting, category lookup and saving; set once in the constructor.
     */
    private AdditionInventoryContract.Model mModel;

    public AdditionInventoryPresenter(AdditionInventoryContract.View view, AdditionInventoryContract.Model model) {
        super(view);
        mModel = model;
    }

    @Override
    public void getAllAdditionItems() {
        // The model's stream is consumed off the main thread, and each emitted list is handed to
        // the view on the main thread; an exception thrown by the view is passed to
        // MISACommon.handleException rather than reaching onError.
        mModel.getAllAdditionItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<List<InventoryItemAddition>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable puts this load in the presenter's composite,
                        // so it can be disposed together with the other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<InventoryItemAddition> listAdditionItems) {
                        try {
                            getView().showListAdditionItems(listAdditionItems);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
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

    @Override
    public void deleteAdditionItem(InventoryItemAddition additionItem) {
        // The model does the removal on a background thread; on success the view receives the same
        // item instance that was passed in, not a value produced by the model.
        try {
            // Observable.fromCallable defers the delete until subscription, so it runs on the new
            // thread and any exception it throws reaches onError.
            Observable.fromCallable(new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            return mModel.deleteAdditionItem(additionItem);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Boolean output) {
                            // The view is told of success only when the model reports true.
                            if (Boolean.TRUE.equals(output)) {
                                getView().deleteAdditionSuccess(additionItem);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void addAdditionItem(String additionName, Double price, List<InventoryItemAddition> listAdditionItems, String categoryAdditionId) {
        // Two checks run before anything is changed: a null or empty name reports PARAM_EMPTY, and
        // a name equal to any item's description ignoring case, e.g. "Sugar" against "sugar",
        // reports SOMETHING_ERROR; either way the method returns without touching the list.
        try {
            //validate
            if (TextUtils.isEmpty(additionName)) {
                getView().validateNameAddition(EMVPErrorType.PARAM_EMPTY);
                return;
            }
            if (listAdditionItems.size() > 0) {
                for (InventoryItemAddition inventoryItem : listAdditionItems) {
                    // Null entries are skipped; the check covers items in every edit mode,
                    // including ones marked for deletion.
                    if (inventoryItem != null) {
                        // trùng name addition
                        if (additionName.compareToIgnoreCase(inventoryItem.getDescription()) == 0) {
                            getView().validateNameAddition(EMVPErrorType.SOMETHING_ERROR);
                            return;
                        }
                    }
                }
            }

            // A fresh id from MISACommon.randomID identifies the item; its position starts at 0
            // and is replaced by updatePositionForAdditionsBeforeAdd when the list already has
            // items.
            InventoryItemAddition newAdditionItem = new InventoryItemAddition();
            newAdditionItem.setInventoryItemAdditionID(MISACommon.randomID());
            newAdditionItem.setDescription(additionName);
            newAdditionItem.setInActive(false);
            newAdditionItem.setInventoryItemCategoryAdditionID(categoryAdditionId);
            // addition mới sẽ có mode là add để mobile sync --> server
            newAdditionItem.setEditMode(EditMode.ADD.getValue());
            newAdditionItem.setPosition(0);
            // With no price given, the unit price stays at the entity's default.
            if (price != null) {
                newAdditionItem.setUnitPrice(price);
            }
            //cap nhat toan bo danh sach addition item hien tai
            updatePositionForAdditionsBeforeAdd(newAdditionItem, listAdditionItems);
            //them addition moi vao danh sach chung
            listAdditionItems.add(0, newAdditionItem);
            Observable<Boolean> saveObservable;
            // With no category id, the first category from the model is assigned inside flatMap,
            // so the lookup and the save both run after subscription on the new thread; if the
            // category list is null or empty the item keeps a null category id.
            if (categoryAdditionId == null) {
                //lấy danh sách category addition
                saveObservable = mModel.getListCategoryAddition()
                        .flatMap(new Function<List<InventoryItemCategoryAdditionBase>, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(List<InventoryItemCategoryAdditionBase> inventoryItemCategoryAdditions) throws Exception {
                                // nếu danh sách không rỗng
                                if (inventoryItemCategoryAdditions != null && !inventoryItemCategoryAdditions.isEmpty()) {
                                    //lay category addition dau tien cho addition item moi them
                                    newAdditionItem.setInventoryItemCategoryAdditionID(inventoryItemCategoryAdditions.get(0).getInventoryItemCategoryAdditionID());
                                }
                                //danh sách all addition items
                                return Observable.just(mModel.saveAllAdditionItem(listAdditionItems));
                            }
                        });
            } else {
                // Observable.just evaluates its argument at once, so on this branch
                // saveAllAdditionItem runs on the calling thread before subscribing, and an
                // exception it throws is caught by the outer catch rather than reaching onError.
                saveObservable = Observable.just(mModel.saveAllAdditionItem(listAdditionItems));
            }
            saveObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Boolean output) {
                            // When the save succeeds, the view gets the same mutated list that
                            // was saved, with the new item at index 0.
                            if (Boolean.TRUE.equals(output)) {
                                getView().addAdditionSuccess(listAdditionItems);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void saveAllAdditionItem(List<InventoryItemAddition> listAdditionItems) {
        try {
            // saveAllAdditionItem is called immediately on the calling thread as the argument to
            // Observable.just; the chain only delivers its result, which onNext does not use.
            Observable.just(mModel.saveAllAdditionItem(listAdditionItems))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Boolean output) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Makes room at the head of the list: the new item takes the current first item's position and
     * every existing item moves up by one. For positions [0, 1, 2] the new item gets 0 and the
     * others become [1, 2, 3], so after insertion at index 0 the order runs 0 to 3. Items in NONE
     * mode switch to EDIT so their changed position is saved, while items in any other mode keep
     * it. A null or empty list leaves the new item at position 0.
     */
    private void updatePositionForAdditionsBeforeAdd(InventoryItemAddition newAdditionItem, List<InventoryItemAddition> listAdditionItems) {
        if ((listAdditionItems != null && !listAdditionItems.isEmpty())) {
            newAdditionItem.setPosition(listAdditionItems.get(0).getPosition());
            //lặp danh sách addition item hiện tại để save lại toàn bộ , chính là tăng position = position của mỗi addition item lên 1
            for (InventoryItemAddition inventoryItem : listAdditionItems) {
                inventoryItem.setPosition(inventoryItem.getPosition() + 1);
                if (inventoryItem.getEditMode() == EditMode.NONE.getValue()) {
                    inventoryItem.setEditMode(EditMode.EDIT.getValue());
                }
            }
        }

    }
}
