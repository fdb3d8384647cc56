/*
 * Defines the login screen's three roles. The View shows validation messages, loading, errors and
 * the next screen. The Presenter takes the phone and password, runs online or offline login, and
 * then routes the user onward. The Model calls the auth service, stores the session, opens the
 * company database, and reads license status and store options. Model calls return Observables, so
 * the presenter picks the threads and subscribes.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.login;

import io.reactivex.Observable;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.DBOptionValues;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.LicenseResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.LoginResponse;
import vn.com.cyretro.cukcukstartermobile.enums.EAuthServiceError;

/**
 * Đăng nhập: dùng cho màn đăng nhập và bước cuối của đăng ký.
 */
public interface LoginContract {
    interface View extends IView {
        void showPhoneNumberEmpty();

        void showPasswordEmpty();

        void showMessage(String message);

        void gotoMain();

        void gotoFirstStepSetting();

        void showLoginError(EAuthServiceError error);

        void showLoading();

        void hideLoading();

        /**
         * overDay is passed straight from the license data once the remaining days have run out.
         */
        void showLicenseOverDue(int overDay);
    }

    interface Presenter extends IPresenter {
        void checkCompanyCode(String phone, String password);

        void login(String phone, String password, boolean isResetDevice);

        void doLoginOfflineMode(String phone, String password);

        void checkSetupRestaurant();
    }

    interface Model {
        Observable<LoginResponse> login(String phone, String password, boolean isResetDevice);

        void saveLoginInfo(String phone, String password, LoginResponse response) throws Exception;

        void openCompanyDatabase();

        Observable<LicenseResponse> checkLicense();

        Observable<DBOptionValues> getDBOption();
    }
}
