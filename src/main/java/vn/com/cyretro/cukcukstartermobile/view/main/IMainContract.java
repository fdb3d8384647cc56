/*
 * Declares the contract for the main screen's view, presenter and model. The presenter exposes
 * startup actions: app configuration, database options, a device check, addition items and a
 * branch check. The model supplies data, mostly as RxJava Observables, and the view receives
 * outcomes through callbacks that carry typed results or an error code.
 */
package vn.com.cyretro.cukcukstartermobile.view.main;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Branch;
import vn.com.cyretro.cukcukstartermobile.entity.DBOption;
import vn.com.cyretro.cukcukstartermobile.entity.DBOptionValues;
import vn.com.cyretro.cukcukstartermobile.entity.InitConfigData;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.ItemAdditionGroup;
import vn.com.cyretro.cukcukstartermobile.entity.PrintOption;
import vn.com.cyretro.cukcukstartermobile.entity.PrintOptionValues;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.InventoryItemCategoryAdditionBase;
import vn.com.cyretro.cukcukstartermobile.enums.EAuthServiceError;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;

public interface IMainContract {

    public interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {
        void onInitConfigResult(InitConfigData initConfigData);

        void onInitDBOptionResult(DBOptionValues dbOptionValues);

        /**
         * Receives the device check outcome as an EAuthServiceError value rather than a boolean,
         * so the view can react to each kind of failure.
         */
        void onCheckDeviceResult(EAuthServiceError errorCode);

        /**
         * Receives the addition groups as a map from a String key to that key's list of groups.
         */
        void loadAllAdditionItemDone(HashMap<String, List<ItemAdditionGroup>> itemAdditionGroup);
    }

    /**
     * Most queries return Observables so the caller picks the threads and when they run;
     * reflectPrintOptionValue, getInventoryItemAdditionCategoryList and insertBranchInfo return
     * plain values.
     */
    public interface IModel {
        Observable<InitConfigData> initApplicationConfiguration();

        Observable<List<Branch>> initBranch();

        Observable<PrintOptionValues> initPrintOption();

        Observable<List<PrintOption>> getPrintOptionList();

        /**
         * Turns raw print option rows into one typed PrintOptionValues object and does no I/O
         * itself.
         */
        PrintOptionValues reflectPrintOptionValue(List<PrintOption> listPrintOption);

        Observable<DBOptionValues> initDBOption();

        Observable<List<DBOption>> getDBOptionList();

        Observable<List<InventoryItemAddition>> getAllInventoryItemAdditionList();

        List<InventoryItemCategoryAdditionBase> getInventoryItemAdditionCategoryList();

        /**
         * Returns a list rather than a single Branch, so callers handle a null or empty result, as
         * initApplicationConfiguration does.
         */
        Observable<List<Branch>> getBranchByID(String branchId);
        boolean insertBranchInfo(Branch branch);
    }

    public interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {
        void initConfigApp();

        void initDBOption();

        void checkDevice();

        void loadAllAdditionItem(ERestaurantType restaurantType);

        void checkBranchExist(String branchID);
    }
}
