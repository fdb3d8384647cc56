/*
 * Loads additions from the model, groups them with AdditionItemBusiness.groupAdditionItem against
 * the addition-category list, and pushes the result to the view. Each load subscribes on the io
 * scheduler and delivers on the Android main thread. Each subscription's Disposable goes into
 * mCompositeDisposable from BasePresenter. The add and remove methods call the model directly on
 * the caller's thread.
 */
package vn.com.cyretro.cukcukstartermobile.view.setupinventory.additioninventorycategory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.bussiness.AdditionItemBusiness;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.ItemAdditionGroup;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class AdditionCategoryPresenter extends BasePresenter<AdditionCategoryContract.View> implements AdditionCategoryContract.Presenter {

    /**
     * Set once in the constructor; every load and write goes through it.
     */
    AdditionCategoryContract.Model mModel;

    public AdditionCategoryPresenter(AdditionCategoryContract.View view, AdditionCategoryContract.Model model) {
        super(view);
        this.mModel = model;
    }

    @Override
    public void loadAdditionItem(int restaurantType, String categoryID) {

        // The category list is read again inside apply for every emission of the addition list, so
        // each re-emission is regrouped against the current categories.
        mModel.getInventoryItemAdditionListByCategory(categoryID).flatMap(new Function<List<InventoryItemAddition>, ObservableSource<List<ItemAdditionGroup>>>() {
            @Override
            public ObservableSource<List<ItemAdditionGroup>> apply(List<InventoryItemAddition> inventoryItemAdditions) throws Exception {
                return Observable.just(AdditionItemBusiness.groupAdditionItem(mModel.getInventoryItemAdditionCategoryList(), inventoryItemAdditions));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new Observer<List<ItemAdditionGroup>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets BasePresenter's composite cancel the
                        // subscription along with the others.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ItemAdditionGroup> itemAdditionGroups) {
                        try {
                            // More than one group shows the grouped sections. Exactly one group
                            // shows that group's items as a flat tag list. An empty list makes
                            // get(0) throw IndexOutOfBoundsException, which the catch hands to
                            // handleException.
                            if (itemAdditionGroups.size() > 1) {
                                getView().showAdditionCategoryList(itemAdditionGroups);
                            } else {
                                getView().showAdditionList(itemAdditionGroups.get(0).getInventoryItemAdditionList());
                            }

                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }

                    // An error ends the stream here with no view update.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadAdditionItem(int restaurantType) {

        // Same grouping pipeline as the category variant, but over every addition. The fragment
        // uses it when no category was passed.
        mModel.getInventoryItemAdditionList().flatMap(new Function<List<InventoryItemAddition>, ObservableSource<List<ItemAdditionGroup>>>() {
            @Override
            public ObservableSource<List<ItemAdditionGroup>> apply(List<InventoryItemAddition> inventoryItemAdditions) throws Exception {
                return Observable.just(AdditionItemBusiness.groupAdditionItem(mModel.getInventoryItemAdditionCategoryList(), inventoryItemAdditions));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new Observer<List<ItemAdditionGroup>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ItemAdditionGroup> itemAdditionGroups) {

                        // Unlike the category variant there is no try/catch here; an empty
                        // result shows nothing, as in the category variant.
                        if (itemAdditionGroups.size() > 1) {
                            getView().showAdditionCategoryList(itemAdditionGroups);
                        } else if (!itemAdditionGroups.isEmpty()) {
                            getView().showAdditionList(itemAdditionGroups.get(0).getInventoryItemAdditionList());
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
    public void addAdditionItemForCategory(String categoryID, String additionID) throws Exception {
        // Runs on the caller's thread. The model's boolean result is discarded, and the model
        // itself reports insert failures through handleException.
        mModel.addAdditionItemForCategory(categoryID, additionID);
    }

    @Override
    public void removeAdditionItemForCategory(String additionID) throws Exception {
        // The ID passed is the link row's map ID, as the fragment supplies it.
        mModel.removeAdditionItemForCategory(additionID);
    }
}
