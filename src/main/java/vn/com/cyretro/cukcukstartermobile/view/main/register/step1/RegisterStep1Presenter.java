/*
 * Validates the phone and email for the first registration step. If they pass, it calls
 * RegisterService.registerStep1 on a new thread and handles the result on the main thread. A
 * failed check reports a field error and returns before any request is made. Otherwise the field
 * errors are hidden, loading is shown, and the response chooses between nextStep and showError.
 * Each subscription is added to mCompositeDisposable when that is not null.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register.step1;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;
import vn.com.cyretro.cukcukstartermobile.enums.ERegisterServiceError;
import vn.com.cyretro.cukcukstartermobile.worker.network.RegisterService;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class RegisterStep1Presenter extends BasePresenter<IRegisterStep1Contract.View> implements IRegisterStep1Contract.Presenter {
    public RegisterStep1Presenter(IRegisterStep1Contract.View view) {
        super(view);
    }

    @Override
    public void sendInfo(String phone, String email) {
        try{
            if(!checkParam(phone,email)){
                return;
            }
            getView().showPhoneError(EMVPErrorType.HIDE_ERROR);
            getView().showEmailError(EMVPErrorType.HIDE_ERROR);
            getView().showLoading();

            // The phone is sent as entered, for both of the first two parameters. The spaces and
            // plus signs removed in checkParam are only stripped for the length check.
            RegisterService.getInstance().registerStep1(phone,phone,email)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<BaseServiceResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if(mCompositeDisposable != null)
                                mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(BaseServiceResult baseServiceResult) {
                            try {
                                getView().hideLoading();
                                // Moving on requires both isSuccess and an error type that maps to
                                // null. A failed result whose type maps to nothing reaches
                                // showError(null), which the fragment shows as a generic message.
                                if (baseServiceResult.isSuccess() && ERegisterServiceError.getRegisterServiceError(baseServiceResult.getErrorType()) == null) {
                                    getView().nextStep();
                                } else {
                                    getView().showError(ERegisterServiceError.getRegisterServiceError(baseServiceResult.getErrorType()));
                                }
                            }catch (Exception ex){
                                MISACommon.handleException(ex);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any error from the request ends up here and is reported as
                            // ERegisterServiceError.Exception. Unlike onNext, this callback has no
                            // try/catch.
                            getView().hideLoading();
                            getView().showError(ERegisterServiceError.Exception);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }

    }
    /**
     * The checks run in order and stop at the first failure, so only one field error shows at a
     * time. Example: "+84 912 345 678" becomes "84912345678", 11 characters, which passes. "0912
     * 345" becomes 7 characters, which gets PARAM_WRONG. Only spaces and plus signs are removed,
     * so any other character still counts toward the length.
     */
    private boolean checkParam(String phone, String email) {
        String phoneNo = phone;
        if (MISACommon.isNullOrEmpty(phone)) {
            getView().showPhoneError(EMVPErrorType.PARAM_EMPTY);
            return false;
        }
        phoneNo = phoneNo.replace(" ", "");
        phoneNo = phoneNo.replace("+", "");
        if (phoneNo.length() < 10 || phoneNo.length() > 11) {
            getView().showPhoneError(EMVPErrorType.PARAM_WRONG);
            return false;
        }

        // An empty email skips validation entirely, which makes the email optional.
        if (!TextUtils.isEmpty(email)) {
            if (!emailValidator(email)) {
                getView().showEmailError(EMVPErrorType.PARAM_WRONG);
                return false;
            }
        }
        return true;
    }
    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[\\w-\\+]+(\\.[\\w]+)*@[\\w-]+(\\.[\\w]+)*(\\.[a-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }
}
