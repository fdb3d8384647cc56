/*
 * Declares the presenter and view pair for confirmation-code screens. The presenter confirms or
 * resends a code for an account, and the view shows loading, error, wrong-code, success,
 * resend-success and reset states.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register.enterconfirmcode;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;

public interface IEnterConfirmCodeContract {
    interface Presenter extends IPresenter {
        /**
         * xác nhận đăng kí tài khoản cho user
         */
        void requestConfirm(String account, String code);

        void reSendConfirmCode(String account);

    }

    interface View extends IView {

        void showLoading();

        void hideLoading();

        void showError();

        void reset();

        void showConfirmCodeWrong();

        void showConfirmSuccess();

        void showResendConfirmCodeSuccess();

    }
}
