/*
 * Presenter for step 1: it checks the entered value, shows loading, subscribes to the model's
 * request and turns the result into calls on the view. A response counts as success only when
 * isSuccess is true and its error type maps to no EAuthServiceError. On success the view moves to
 * step 2 with the company code and data; otherwise it shows the mapped error. A stream error is
 * shown as EAuthServiceError.Exception, and each subscription is added to mCompositeDisposable
 * from BasePresenter.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step1;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ForgetPassStep1Response;
import vn.com.cyretro.cukcukstartermobile.enums.EAuthServiceError;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ForgetPassStep1Presenter extends BasePresenter<IForgetPassStep1Contract.View> implements IForgetPassStep1Contract.Presenter {
    
    /**
     * Supplied by the fragment in createPresenter, so any implementation of the model contract can
     * be passed in.
     */
    private IForgetPassStep1Contract.Model model;

    public ForgetPassStep1Presenter(IForgetPassStep1Contract.View view, IForgetPassStep1Contract.Model model) {
        super(view);
        this.model = model;
    }

    private boolean checkParam(String phone) {
        // Rejects a null or empty value and tells the view to warn about an empty phone number.
        if (phone == null || MISACommon.isNullOrEmpty(phone)) {
            getView().showPhoneNoError(EMVPErrorType.PARAM_EMPTY);
            return false;
        }
        return true;
    }

    @Override
    public void sendInfoForgetPassword(String phone, String content) {
        try {
            // Validation returns before showLoading, so an empty value never opens the dialog.
            if (!checkParam(content)) return;
            getView().showLoading();
            // The request runs on a new thread, and results arrive on the Android main thread,
            // where the view can be touched.
            model.sendInfoForgetPassword(phone ,content)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<ForgetPassStep1Response>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept in the shared composite disposable so the base presenter can
                            // dispose the request.
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(ForgetPassStep1Response response) {
                            try {
                                getView().hideLoading();
                                // For example, a response with isSuccess true but an error type
                                // that maps to NotExitsCompanyCode goes to showError, which shows
                                // the phone-in-use toast.
                                if (response.isSuccess() && EAuthServiceError.getAuthServiceError(response.getErrorType()) == null) {
                                    getView().nextStep(response.getCompanyCode(), response.getData());

                                } else {
                                    getView().showError(EAuthServiceError.getAuthServiceError(response.getErrorType()));
                                }
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                // Any error from the stream lands here; the dialog is closed
                                // before the generic error toast is shown.
                                getView().hideLoading();
                                getView().showError(EAuthServiceError.Exception);
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }
}
