/*
 * Defines how the first registration step's view and presenter talk to each other. The presenter
 * validates and sends the phone and email, then answers through the view's loading, field-error,
 * service-error and nextStep callbacks.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register.step1;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;
import vn.com.cyretro.cukcukstartermobile.enums.ERegisterServiceError;

public interface IRegisterStep1Contract {
    interface View extends IView{
        void showLoading();
        void hideLoading();
        void showPhoneError(EMVPErrorType error);
        void showEmailError(EMVPErrorType error);
        void showError(ERegisterServiceError error);
        /**
         * Shows a message that is already text, whereas the enum overload first turns a service
         * error into a message.
         */
        void showError(String message);
        void nextStep();
    }
    interface Presenter extends IPresenter{
        void sendInfo(String phone, String email);
    }
}
