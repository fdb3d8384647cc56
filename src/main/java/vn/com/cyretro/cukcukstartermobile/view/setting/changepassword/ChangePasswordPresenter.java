/*
 * Validates the three password texts, then, if the device has a network connection, calls
 * ChangePasswordModel off the main thread and reports the outcome to the view. Validation errors
 * go to the view as EMVPErrorType values per field. The request's subscription is added to
 * mCompositeDisposable, and every result path hides the progress dialog before reporting success
 * or failure.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.changepassword;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.base.MyApplication;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {

    private ChangePasswordModel changePasswordModel;

    public ChangePasswordPresenter(ChangePasswordContract.View view, ChangePasswordModel changePasswordModel) {
        super(view);
        this.changePasswordModel = changePasswordModel;
    }

    @Override
    public void onChangePassword(String oldPass, String newPass, String confirmPass) {
        if (validateForm(oldPass, newPass, confirmPass)) {
            // The network check comes after validation, so field errors show even offline. It
            // comes before showLoading, so no dialog opens for a request that is never sent.
            if (!MISACommon.checkNetwork(MyApplication.getInstance().getApplicationContext())) {
                getView().showNetWorkError();
                return;
            }
            getView().showLoading();
            // The request runs on the io scheduler and results arrive on the main thread, since
            // every callback touches views.
            changePasswordModel.changePassword(oldPass, newPass)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseServiceResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the subscription in mCompositeDisposable lets the
                            // presenter dispose of it together with its other work.
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(BaseServiceResult baseServiceResult) {
                            getView().hideLoading();
                            // On success the view shows its toast first and then closes; on a
                            // non-success result the form stays open for another try.
                            if (baseServiceResult.isSuccess()) {
                                getView().changePasswordSuccess();
                                getView().closeView();
                            } else {
                                getView().changePasswordFailed();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            getView().hideLoading();
                            getView().changePasswordFailed();
                        }

                        @Override
                        public void onComplete() {
                            // hideLoading may already have run in onNext; the view ignores the
                            // second call once the dialog is gone.
                            getView().hideLoading();

                        }
                    });
        }
    }

    /**
     * Validate các trường khi truyền lên server.
     */
    private boolean validateForm(String oldPass, String newPass, String confirmPass) {
        boolean isValid = true;
        try {
            // An empty or null current password stops validation at once, so only that one message
            // appears.
            if (TextUtils.isEmpty(oldPass)) {
                getView().showPassInvalidate(EMVPErrorType.PARAM_EMPTY);
                return false;
            }
            // The new-password and confirmation checks both run, so up to two messages can appear.
            // For newPass "abc" and confirmPass "abcd", the length check fails (3 < 8), the match
            // fails, and false is returned.
            if (TextUtils.isEmpty(newPass)) {
                getView().showNewPassInvalidate(EMVPErrorType.PARAM_EMPTY);
                isValid = false;
            } else {
                // Length counts Java chars, so exactly 8 characters passes.
                if (newPass.length() < 8) {
                    getView().showNewPassInvalidate(EMVPErrorType.PARAM_WRONG);
                    isValid = false;
                }
            }
            if (TextUtils.isEmpty(confirmPass)) {
                getView().showConfirmPassInvalidate(EMVPErrorType.PARAM_EMPTY);
                isValid = false;
            } else {
                // The match is exact and case-sensitive, with no trimming of spaces.
                if (!confirmPass.equals(newPass)) {
                    getView().showConfirmPassInvalidate(EMVPErrorType.PARAM_WRONG);
                    isValid = false;
                }
            }
            return isValid;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }
}
