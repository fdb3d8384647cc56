/*
 * Defines the contract between the reset screen, its presenter and its model. The view offers
 * loading, error and navigation callbacks, and the presenter offers full or option-based clearing.
 * The model supplies the reset version, the server reset observables and the local reset results.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.changerestauranttype;

import io.reactivex.Observable;

import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;

public interface IChangeRestaurantTypeContact {
    interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {
        void gotoFirstStepSetting();

        void gotoLogin();

        void showClearDataError();

        void showLoading();

        void hideLoading();
    }

    interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {
        void clearAllData();

        void clearAllDataCustom(boolean deleteAll, boolean keepInventoryData, boolean keepMapObject);
    }

    interface IModel {
        int getResetVersion();

        Observable<BaseServiceResult> resetDataServer();

        Observable<BaseServiceResult> resetDataServerCustom(int resetVersion, boolean deleteAll, boolean keepInventoryData, boolean keepMapObject);

        Boolean resetDataLocal();

        Boolean resetDataLocalCustom();
    }
}
