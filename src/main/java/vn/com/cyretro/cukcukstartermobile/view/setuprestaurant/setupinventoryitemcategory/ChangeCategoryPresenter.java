/*
 * Drives the category edit screen: it loads addition items for display, supplies the icon list,
 * and saves the category with only the additions whose selection changed. The two loadAdditionItem
 * overloads turn the model's addition stream into ItemAdditionGroup lists on the io scheduler and
 * hand them to the view on the main thread. Each subscription is added to mCompositeDisposable
 * from BasePresenter. saveInventoryCategoryItem compares the original and current selection lists
 * by addition ID and sends only the flipped items to the model.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemcategory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.bussiness.AdditionItemBusiness;
import vn.com.cyretro.cukcukstartermobile.entity.IconData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.entity.ItemAdditionGroup;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryAdditionBase;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ChangeCategoryPresenter extends BasePresenter<ChangeCategoryContract.View> implements ChangeCategoryContract.Presenter {
    /**
     * Data source for every load and save; set once in the constructor.
     */
    private ChangeCategoryContract.Model model;

    public ChangeCategoryPresenter(ChangeCategoryContract.View view, ChangeCategoryContract.Model model) {
        super(view);
        this.model = model;
    }

    /**
     * Lấy danh sách addition item
     */
    @Override
    public void loadAdditionItem(final int restaurantType, String categoryId) {
        model.getInventoryItemAdditionListByCategory(categoryId)
                .flatMap(new Function<List<InventoryItemAddition>, ObservableSource<List<ItemAdditionGroup>>>() {
                    @Override
                    public ObservableSource<List<ItemAdditionGroup>> apply(List<InventoryItemAddition> listAdditionOfItem) throws Exception {
                        List<ItemAdditionGroup> result = new ArrayList<>();
                        // A restaurant type other than TRA_SUA gets exactly one group holding all
                        // items; TRA_SUA gets items grouped by addition category.
                        if (restaurantType != ERestaurantType.TRA_SUA.getValueType()){
                            ItemAdditionGroup itemGroup = new ItemAdditionGroup();
                            itemGroup.setInventoryItemAdditionList(listAdditionOfItem);
                            result.add(itemGroup);
                        } else {
                            // This synchronous model read runs inside apply, on the thread that
                            // emits the source list.
                            List<InventoryItemCategoryAdditionBase> listCategoryAddition = model.getInventoryItemAdditionCategoryList();
                            result = AdditionItemBusiness.groupAdditionItem(listCategoryAddition, listAdditionOfItem);
                        }
                        return Observable.just(result);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ItemAdditionGroup>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ItemAdditionGroup> listAdditionGroup) {
                        // Branches on the same type as apply did, so get(0) in the else branch
                        // always finds the single group added there.
                        if (restaurantType == ERestaurantType.TRA_SUA.getValueType()){
                            getView().showAdditionCategoryList(listAdditionGroup);
                        } else {
                            getView().showAdditionList(listAdditionGroup.get(0).getInventoryItemAdditionList());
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
     * Lấy danh sách addition item
     */
    @Override
    public void loadAdditionItem(int restaurantType) {
        model.getInventoryItemAdditionList()
                .flatMap(new Function<List<InventoryItemAddition>, ObservableSource<List<ItemAdditionGroup>>>() {
                    @Override
                    public ObservableSource<List<ItemAdditionGroup>> apply(List<InventoryItemAddition> listAdditionOfItem) throws Exception {
                        List<ItemAdditionGroup> result;
                        List<InventoryItemCategoryAdditionBase> listCategoryAddition = model.getInventoryItemAdditionCategoryList();
                        // This overload always groups, whatever restaurantType is; the parameter
                        // is not read.
                        result = AdditionItemBusiness.groupAdditionItem(listCategoryAddition, listAdditionOfItem);
                        return Observable.just(result);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ItemAdditionGroup>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ItemAdditionGroup> listAdditionGroup) {
                        // The layout follows the group count: two or more groups show the category
                        // view, and exactly one shows its items as a flat list.
                        if (listAdditionGroup.size() > 1) {
                            getView().showAdditionCategoryList(listAdditionGroup);
                        } else if (!listAdditionGroup.isEmpty()) {
                            // An empty grouping result shows nothing.
                            getView().showAdditionList(listAdditionGroup.get(0).getInventoryItemAdditionList());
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
     * Lấy danh sách icon data
     */
    @Override
    public void loadIconDataList() {
        List<IconData> listIconData = model.getIconDataForInventoryItemCategory();
        // A null or empty icon list leaves the view untouched.
        if (listIconData != null && !listIconData.isEmpty()) {
            getView().onIconDataListLoaded(listIconData);
        }
    }


    /**
     * Lưu nhóm inventoryItemCategory
     *  @param additionListSelectedOriginal - danh sách addition ban đầu
     * @param additionListSelectedCurrent - danh sách addition hiện tại
     * @param inventoryItemCategoryEntity - entity lưu dữ liệu
     */
    @Override
    public void saveInventoryCategoryItem(List<InventoryItemAddition> additionListSelectedOriginal,
                                          List<InventoryItemAddition> additionListSelectedCurrent, InventoryItemCategory inventoryItemCategoryEntity) throws Exception {
        try {
            List<InventoryItemAddition> lstSelectedItemAdditionPostList = new ArrayList<>();
            // Pairs every original item with every current item by addition ID. For example, if A
            // was selected and is now cleared, the current A is kept, while an unchanged B and an
            // ID found in only one list are skipped.
            for (InventoryItemAddition itemAdditionOriginal : additionListSelectedOriginal) {
                for (InventoryItemAddition itemAdditionCurrent : additionListSelectedCurrent) {
                    if (itemAdditionOriginal.getInventoryItemAdditionID().equals(itemAdditionCurrent.getInventoryItemAdditionID())) {
                        if (itemAdditionOriginal.isSelected() != itemAdditionCurrent.isSelected()) {
                            lstSelectedItemAdditionPostList.add(itemAdditionCurrent);
                        }
                    }
                }
            }
            // Observable.just takes an already computed value, so onSaveInventoryItemCategory runs
            // at once on the calling thread; only delivery of its result moves to the main thread.
            Observable.just(model.onSaveInventoryItemCategory(inventoryItemCategoryEntity, lstSelectedItemAdditionPostList))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Boolean valid) {
                            // A false result gives the view no callback.
                            if (valid) {
                                getView().onAddOrUpdateCategorySuccess();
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
            // An exception thrown while comparing the lists or while calling the model's save
            // lands here and is handled, not rethrown.
            MISACommon.handleException(e);
        }

    }

    /**
     * Kiểm tra mã category có hợp lệ hay không
     *
     * @param categoryItemCode
     */
    @Override
    public boolean checkExitCategoryItemCode(String categoryItemCode) throws Exception {
        return false;
    }
}
