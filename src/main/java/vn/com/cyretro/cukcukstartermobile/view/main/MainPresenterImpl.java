/*
 * Presenter for the main screen: it runs model and network calls through RxJava and hands the
 * results to the view through IMainContract.IView callbacks. Each public method starts one
 * subscription and registers its Disposable with mCompositeDisposable, inherited from
 * BasePresenter. Besides DB options, app configuration, device validation and the branch check, it
 * builds the map of addition items the view shows. Items are grouped by category ID and each group
 * is sorted by position. AdditionItemBusiness turns each group into ItemAdditionGroup lists, and
 * groups left empty are dropped. Failures are logged, printed, passed to
 * MISACommon.handleException or ignored, and none of them reaches the view.
 */
package vn.com.cyretro.cukcukstartermobile.view.main;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.bussiness.AdditionItemBusiness;
import vn.com.cyretro.cukcukstartermobile.entity.Branch;
import vn.com.cyretro.cukcukstartermobile.entity.DBOptionValues;
import vn.com.cyretro.cukcukstartermobile.entity.InitConfigData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.ItemAdditionGroup;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryAdditionBase;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ValidateDeviceResponse;
import vn.com.cyretro.cukcukstartermobile.entity.request.ValidateDeviceParam;
import vn.com.cyretro.cukcukstartermobile.enums.EAuthServiceError;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.worker.network.AuthService;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class MainPresenterImpl extends BasePresenter<IMainContract.IView> implements IMainContract.IPresenter {
    private static final String TAG = "MainPresenterImpl";
    /**
     * Data source for every call; it is set once in the constructor and read from the Rx
     * callbacks.
     */
    private IMainContract.IModel mModel;

    public MainPresenterImpl(IMainContract.IView mView, IMainContract.IModel model) {
        super(mView);
        this.mModel = model;
    }

    @Override
    public void initDBOption() {
        // Both subscription and delivery use the main thread, so onInitDBOptionResult runs on the
        // UI thread for each emitted DBOptionValues; errors are only printed.
        this.mModel.initDBOption().subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DBOptionValues>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is kept only when the composite exists.
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(DBOptionValues dbOptionValues) {
                getView().onInitDBOptionResult(dbOptionValues);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void checkBranchExist(String branchId) {
        // The query and the map run on new threads, and the consumer runs on the thread that
        // delivers the mapped value, so the insert happens off the UI thread.
        Disposable disposable = this.mModel.getBranchByID(branchId).subscribeOn(Schedulers.newThread()).
                observeOn(Schedulers.newThread()).map(new Function<List<Branch>, Branch>() {
            @Override
            public Branch apply(List<Branch> branches) throws Exception {
                Branch branch;
                // A missing branch (a null or empty result) is replaced by a new Branch with a
                // fixed ID and an empty name and address, which the consumer then inserts.
                if (branches == null || branches.isEmpty()) {
                    branch = new Branch();
                    branch.setBranchID("994c6fe5-da83-441b-a0e8-57a6fed98fb2");
                    branch.setBranchName("");
                    branch.setAddress("");
                    return branch;
                }
                return null;
            }
        }).subscribe(new Consumer<Branch>() {
            @Override
            public void accept(Branch branch) throws Exception {
                // Only the placeholder built above is inserted; when a branch is found, nothing is
                // written.
                if (branch != null) {
                    // Insert branch
                    mModel.insertBranchInfo(branch);
                    Log.d("checkBranchExist", "Update branch success!");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("checkBranchExist", "getBranchByID error!");
            }
        });
        // This is registered without a null check, so mCompositeDisposable must exist when this
        // method is called.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void initConfigApp() {
        // This uses the same threading as initDBOption; exceptions thrown by the view's handler
        // are caught and passed to MISACommon.handleException instead of reaching onError.
        this.mModel.initApplicationConfiguration().subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<InitConfigData>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mCompositeDisposable != null) {
                    mCompositeDisposable.add(d);
                }
            }

            @Override
            public void onNext(InitConfigData configData) {
                try {
                    getView().onInitConfigResult(configData);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.d("InitConfigData", "InitConfigData error!");
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void checkDevice() {
        try {
            // The request pairs the company code cached under COMPANY_CODE with this device's
            // hardware ID.
            ValidateDeviceParam validateParam = new ValidateDeviceParam();
            validateParam.setCompanyCode(MISACache.getInstance().getString("COMPANY_CODE"));
            validateParam.setDeviceID(MISACommon.getHardwareId());

            // The request is subscribed on a new thread and the response is handled on the main
            // thread.
            AuthService.getInstance().validateDevice(validateParam).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread()).subscribe(new Observer<ValidateDeviceResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    if (mCompositeDisposable != null) {
                        mCompositeDisposable.add(d);
                    }
                }

                @Override
                public void onNext(ValidateDeviceResponse response) {
                    try {
                        // The view hears only about a failed validation, with the error type
                        // mapped to EAuthServiceError; a null or successful response, an error or
                        // completion produce no callback.
                        if (response != null && !response.isSuccess()) {
                            getView().onCheckDeviceResult(EAuthServiceError.getAuthServiceError(response.getErrorType()));
                        }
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
        } catch (Exception e) {
            // Catches exceptions thrown while building the request or subscribing.
            MISACommon.handleException(e);
        }
    }

    @Override
    public void loadAllAdditionItem(final ERestaurantType restaurantType) {
        try {
            // Loads every addition item, then inside flatMap reads the category list synchronously
            // and groups both into a map keyed by category ID.
            this.mModel.getAllInventoryItemAdditionList().flatMap(new Function<List<InventoryItemAddition>, ObservableSource<HashMap<String, List<ItemAdditionGroup>>>>() {
                @Override
                public ObservableSource<HashMap<String, List<ItemAdditionGroup>>> apply(List<InventoryItemAddition> additionItems) throws Exception {
                    return Observable.just(groupItemAdditionsByCategoryID(restaurantType,
                            mModel.getInventoryItemAdditionCategoryList(), additionItems)
                    );
                }
            }).observeOn(Schedulers.newThread()).subscribeOn(Schedulers.newThread()).subscribe(new Observer<HashMap<String, List<ItemAdditionGroup>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                // Because of observeOn(Schedulers.newThread()), loadAllAdditionItemDone is called
                // on a newly created thread, not the main thread, so any UI work there needs a
                // switch to the main thread.
                @Override
                public void onNext(HashMap<String, List<ItemAdditionGroup>> mapItemAdditions) {
                    Log.d(TAG, "onNext: ");
                    try {
                        getView().loadAllAdditionItemDone(mapItemAdditions);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only logged; the view gets no callback.
                    Log.d(TAG, "onError: ");
                }

                @Override
                public void onComplete() {
                    Log.d(TAG, "onComplete: ");
                }
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns an empty map when there are no items. If an exception occurs part way, the groups
     * already put remain in the map. The caller's list is sorted in place, so its order changes.
     */
    private HashMap<String, List<ItemAdditionGroup>> groupItemAdditionsByCategoryID(ERestaurantType restaurantType, List<InventoryItemCategoryAdditionBase> additionCategories, List<InventoryItemAddition> additionItems) {
        HashMap<String, List<ItemAdditionGroup>> mapItemAddition = new HashMap<>();
        try {
            if (additionItems == null || additionItems.isEmpty()) {
                return mapItemAddition;
            }
            // Sort theo categoryID có trong list
            final Collator collator = Collator.getInstance(Locale.getDefault());
            // Sorting by category ID with a locale Collator brings equal IDs together, so one pass
            // can split the list into runs.
            Collections.sort(additionItems, new Comparator<InventoryItemAddition>() {
                @Override
                public int compare(InventoryItemAddition lhs, InventoryItemAddition rhs) {
                    return collator.compare(lhs.getInventoryItemCategoryID(),
                            rhs.getInventoryItemCategoryID());
                }
            });

            // Tách các phần tử có cùng CategoryID để nhóm
            String categoryID;
            List<InventoryItemAddition> sameCategoryAddition = new ArrayList<>();
            // The first item's category starts the first run; the list is known to be non-empty
            // here.
            categoryID = additionItems.get(0).getInventoryItemCategoryID();
            for (InventoryItemAddition additionItem : additionItems) {
                // A change of ID closes the current run. For example, sorted IDs A, A, B put A
                // with its two items when B is reached, then start a new run holding B. The
                // comparison ignores case, so adjacent IDs that differ only in case join one run.
                if (!additionItem.getInventoryItemCategoryID().equalsIgnoreCase(categoryID)) {
                    mapItemAddition.put(categoryID, getAdditionGroups(additionCategories, sameCategoryAddition));
                    categoryID = additionItem.getInventoryItemCategoryID();
                    sameCategoryAddition = new ArrayList<>();
                }
                sameCategoryAddition.add(additionItem);
            }
            // The last run is never closed inside the loop, so it is put here (B in the example
            // above); it is skipped when its category ID is empty.
            if (!sameCategoryAddition.isEmpty() && !TextUtils.isEmpty(categoryID)) {
                mapItemAddition.put(categoryID, getAdditionGroups(additionCategories, sameCategoryAddition));
            }
            return mapItemAddition;
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
        return mapItemAddition;
    }

    /**
     * Sorts one category's items by ascending Position in place, builds the groups from them and
     * the category list, then drops groups that have no items.
     */
    private List<ItemAdditionGroup> getAdditionGroups(List<InventoryItemCategoryAdditionBase> additionCategories, List<InventoryItemAddition> additionItems) {
        // Sort theo Position
        Collections.sort(additionItems, new Comparator<InventoryItemAddition>() {
            @Override
            public int compare(InventoryItemAddition o1, InventoryItemAddition o2) {
                // Equal positions compare as 0, and Collections.sort is stable, so such items keep
                // their earlier relative order.
                if (o1.getPosition() < o2.getPosition()) {
                    return -1;
                } else if (o1.getPosition() == o2.getPosition()) {
                    return 0;
                }
                return 1;
            }
        });
        List<ItemAdditionGroup> itemAdditionGroups = AdditionItemBusiness.groupAdditionItem(additionCategories, additionItems);
        removeEmptyItem(itemAdditionGroups);
        return itemAdditionGroups;
    }

    /**
     * Removes, in place, every group whose item list is null or empty; a null list argument is
     * left alone.
     */
    private void removeEmptyItem(List<ItemAdditionGroup> additionGroups) {
        if (additionGroups == null) return;
        try {
            for (int i = 0, size = additionGroups.size(); i < size; i++) {
                ItemAdditionGroup additionGroup = additionGroups.get(i);
                if (additionGroup.getInventoryItemAdditionList() == null
                        || additionGroup.getInventoryItemAdditionList().isEmpty()) {
                    additionGroups.remove(additionGroup);
                    // After a removal the next group shifts into index i, so i and size step back
                    // to re-check that slot and keep the bound at the new length; with groups
                    // [empty, X], removing index 0 brings X back to index 0.
                    i--;
                    size--;
                }
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }
}
