/*
 * Validates the chosen password and its confirmation, then submits the registration for the phone
 * number and reports the outcome to the step-3 view. Validation runs first and sends its warnings
 * straight to the view, and the network call starts only when validation passes. The request runs
 * on a new thread and its callbacks run on the Android main thread. The subscription is kept in
 * the presenter's composite disposable.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register.step3;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;
import vn.com.cyretro.cukcukstartermobile.enums.ERegisterServiceError;
import vn.com.cyretro.cukcukstartermobile.worker.network.RegisterService;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class RegisterStep3Presenter extends BasePresenter<IRegisterStep3Contract.View> implements IRegisterStep3Contract.Presenter {

    public RegisterStep3Presenter(IRegisterStep3Contract.View view) {
        super(view);
    }

    @Override
    public void register(String phone, String password, String confirmPassword) {
        try {
            // A failed check returns before showLoading, so there is no loading indicator to hide.
            if (!validateParam(password, confirmPassword)) {
                return;
            }
            getView().showLoading();
            RegisterService.getInstance().doRegister(phone, password)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<BaseServiceResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            try {
                                if (mCompositeDisposable != null) {
                                    mCompositeDisposable.add(d);
                                }
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                        @Override
                        public void onNext(BaseServiceResult result) {
                            try {
                                getView().hideLoading();
                                // Registration succeeds only when isSuccess is true and the error
                                // type maps to no known ERegisterServiceError; every other reply
                                // gets the generic error.
                                if (result.isSuccess() && ERegisterServiceError.getRegisterServiceError(result.getErrorType()) == null) {
                                    getView().showRegisterSuccess();
                                } else {
                                    getView().showError();
                                }
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            getView().hideLoading();
                            getView().showError();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private boolean validateParam(String password, String confirmPassword) {
        // Both fields are checked rather than stopping at the first failure, so the view can warn
        // on each field at once.
        boolean res = true;
        try {
            if (TextUtils.isEmpty(password)) {
                getView().showPassInvalidate(EMVPErrorType.PARAM_EMPTY);
                res = false;
            } else if (password.length() < 8) {
                getView().showPassInvalidate(EMVPErrorType.PARAM_WRONG);
                res = false;
            }
            if (TextUtils.isEmpty(confirmPassword)) {
                getView().showConfirmPassInvalidate(EMVPErrorType.PARAM_EMPTY);
                res = false;
            } else if (!confirmPassword.equals(password)) {
                getView().showConfirmPassInvalidate(EMVPErrorType.PARAM_WRONG);
                res = false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            // Any exception counts as invalid, so no request is sent.
            res = false;
        }
        return res;
    }
}
