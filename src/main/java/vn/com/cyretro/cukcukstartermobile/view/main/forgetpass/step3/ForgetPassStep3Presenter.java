/*
 * Checks the new password pair and then submits it through the model, mapping the outcome onto the
 * step-three view. Both field checks always run, so both inputs can show warnings at the same
 * time. Only when both pass is loading shown and the request sent on a new thread, with results
 * delivered on the main thread. A rejected response, a recognised auth error code or a stream
 * error each hide loading and show the failure toast.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step3;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.enums.EAuthServiceError;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ForgetPassStep3Presenter extends BasePresenter<IForgetPassStep3Contract.View> implements IForgetPassStep3Contract.Presenter {

    /**
     * Source of the change-password Observable, supplied through the constructor.
     */
    private IForgetPassStep3Contract.Model mModel;

    public ForgetPassStep3Presenter(IForgetPassStep3Contract.View view, IForgetPassStep3Contract.Model model) {
        super(view);
        mModel = model;
    }

    @Override
    public void changeNewPass(String phone, String userName, String passWord, String confirmPass) {
        try {
            // Nothing is shown or sent unless validation passes; the warnings come from
            // validateParam itself.
            if (validateParam(passWord, confirmPass)) {
                getView().showLoading();
                mModel.changeNewPassword(phone, userName, passWord)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new Observer<BaseServiceResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(BaseServiceResult baseServiceResult) {
                                try {
                                    getView().hideLoading();
                                    // Success needs both conditions: a result with isSuccess true
                                    // whose error type maps to an EAuthServiceError still goes to
                                    // showError.
                                    if (baseServiceResult.isSuccess() && EAuthServiceError.getAuthServiceError(baseServiceResult.getErrorType()) == null) {
                                        getView().showChangePassSuccess();
                                    } else {
                                        getView().showError();
                                    }
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A transport error hides loading and shows an error message to the
                                // user.
                                getView().hideLoading();
                                getView().showError();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Method thực hiện validate mật khẩu mới và mật khẩu nhập lại
     *
     * @return : true nếu valid, false nếu invalid
     */
    private boolean validateParam(String password, String confirmPass) {
        // result starts true, and each failing check sets it to false without stopping the others.
        // For example, password "abc" with confirm "" gives PARAM_WRONG on the new field and
        // PARAM_EMPTY on the confirm field, and returns false.
        boolean result = true;
        try {
            if (TextUtils.isEmpty(password)) {
                getView().showNewPassInvalidate(EMVPErrorType.PARAM_EMPTY);
                result = false;
            } else if (password.length() < 8) {
                getView().showNewPassInvalidate(EMVPErrorType.PARAM_WRONG);
                result = false;
            }
            if (TextUtils.isEmpty(confirmPass)) {
                getView().showConfirmPassInvalidate(EMVPErrorType.PARAM_EMPTY);
                result = false;
            } else if (!confirmPass.equals(password)) {
                getView().showConfirmPassInvalidate(EMVPErrorType.PARAM_WRONG);
                result = false;
            }
        } catch (Exception e) {
            // Any exception during validation counts as invalid, so no request is sent.
            result = false;
            MISACommon.handleException(e);
        }
        return result;
    }
}
