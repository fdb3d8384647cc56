/*
 * Defines the three roles of the change-password screen. The View shows validation messages,
 * progress and results; the Model sends the old and new passwords to the server. The Presenter
 * takes the raw form texts from the View, validates them and drives both.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.changepassword;

import io.reactivex.Observable;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;

public interface ChangePasswordContract {
    interface View extends IView {
        void showPassInvalidate(EMVPErrorType emvpErrorType);

        void showNewPassInvalidate(EMVPErrorType emvpErrorType);

        void showConfirmPassInvalidate(EMVPErrorType emvpErrorType);

        void showLoading();

        void hideLoading();

        void changePasswordSuccess();

        void changePasswordFailed();

        void showNetWorkError();

        void closeView();
    }

    interface Model {
        /**
         * Emits the server's answer; the caller reads success from BaseServiceResult.isSuccess.
         */
        Observable<BaseServiceResult> changePassword(String oldPass, String newPass);
    }

    interface Presenter extends IPresenter {
        /**
         * Takes all three texts, but only oldPass and newPass reach the Model, and only after
         * validation passes.
         */
        void onChangePassword(String oldPass, String newPass, String confirmPass);
    }
}
