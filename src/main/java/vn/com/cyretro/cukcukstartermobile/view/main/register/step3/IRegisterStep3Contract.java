/*
 * Defines the password step of registration. The view shows loading, per-field password warnings,
 * success or a generic error, and the presenter registers a phone with a password and its
 * confirmation.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register.step3;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;

public interface IRegisterStep3Contract {
    interface View extends IView {
        void showLoading();

        void hideLoading();

        void showPassInvalidate(EMVPErrorType errorType);

        void showConfirmPassInvalidate(EMVPErrorType errorType);

        void showRegisterSuccess();

        void showError();

    }

    interface Presenter extends IPresenter {
        void register(String phone, String password, String confirmPassword);
    }
}
