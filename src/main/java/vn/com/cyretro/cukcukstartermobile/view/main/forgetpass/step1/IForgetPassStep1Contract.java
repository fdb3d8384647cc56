/*
 * Defines the three sides of step 1: the view the presenter drives, the presenter action the
 * fragment triggers, and the model that returns the service call as an Observable.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step1;

import io.reactivex.Observable;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ForgetPassStep1Response;
import vn.com.cyretro.cukcukstartermobile.enums.EAuthServiceError;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;

public interface IForgetPassStep1Contract {
    interface View extends IView {
        void showLoading();

        void hideLoading();

        void showPhoneNoError(EMVPErrorType eMVPErrorType);

        void showError(EAuthServiceError authServiceError);

        /**
         * Receives the company code and data from a successful response, which the fragment passes
         * on to step 2.
         */
        void nextStep(String companyCode, String data);

    }

    interface Presenter extends IPresenter {
        /**
         * Phone and content are passed to the model unchanged; the presenter validates only
         * content.
         */
        void sendInfoForgetPassword(String phone ,String content);
    }

    interface Model {
        Observable<ForgetPassStep1Response> sendInfoForgetPassword(String phone, String content);
    }
}
