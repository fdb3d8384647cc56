/*
 * Runs the two network calls of the confirm-code step, checking an entered code and resending it,
 * and reports each outcome to the step-2 view. Each call shows loading, subscribes on a new thread
 * and delivers its result on the Android main thread. Each call also registers its subscription in
 * the presenter's composite disposable. A reply counts as a success only when isSuccess is true
 * and its error type maps to no known ERegisterServiceError.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register.step2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.enums.ERegisterServiceError;
import vn.com.cyretro.cukcukstartermobile.view.main.register.enterconfirmcode.IEnterConfirmCodeContract;
import vn.com.cyretro.cukcukstartermobile.worker.network.RegisterService;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class RegisterStep2Presenter extends BasePresenter<IRegisterStep2Contract.View> implements IEnterConfirmCodeContract.Presenter {
    public RegisterStep2Presenter(IRegisterStep2Contract.View view) {
        super(view);
    }

    @Override
    public void requestConfirm(String phone, final String code) {
        try {
            getView().showLoading();
            // subscribeOn moves the request onto a new thread wherever it sits in the chain, while
            // observeOn puts every callback below on the main thread, where the view may be
            // touched.
            RegisterService.getInstance().confirmVerifyCodeRegister(phone, code)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<BaseServiceResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Adding the subscription to the composite lets it be cancelled
                            // together with the presenter's other work; with no composite it is
                            // not tracked.
                            if (mCompositeDisposable != null) {
                                mCompositeDisposable.add(d);
                            }
                        }

                        @Override
                        public void onNext(BaseServiceResult result) {
                            try {
                                getView().hideLoading();
                                // A failed reply, or one carrying a known error type, resets the
                                // input and passes the mapped error to the view. That error may be
                                // null, and a null makes the view show only the generic message.
                                if (!result.isSuccess() || ERegisterServiceError.getRegisterServiceError(result.getErrorType()) != null) {
                                    getView().reset();
                                    getView().showError(ERegisterServiceError.getRegisterServiceError(result.getErrorType()));
                                    return;
                                }
                                // On success the data string decides the outcome: "true" in any
                                // letter case confirms the code, and anything else, such as
                                // "false", marks the code as wrong.
                                if (result.getData().equalsIgnoreCase("true")) {
                                    getView().showConfirmSuccess();
                                } else {
                                    getView().showConfirmCodeWrong();
                                }
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport failure hides loading, shows the generic error and then
                            // resets the input.
                            getView().hideLoading();
                            getView().showError();
                            getView().reset();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void reSendConfirmCode(String phone) {
        try {
            getView().showLoading();
            RegisterService.getInstance().sendVerifyCodeRegister(phone, phone)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<BaseServiceResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (mCompositeDisposable != null) {
                                mCompositeDisposable.add(d);
                            }
                        }

                        @Override
                        public void onNext(BaseServiceResult result) {
                            try {
                                getView().hideLoading();
                                // Resend success needs the same two conditions as confirmation;
                                // any other reply ends in the generic error without resetting the
                                // input.
                                if (result.isSuccess() && ERegisterServiceError.getRegisterServiceError(result.getErrorType()) == null) {
                                    getView().showResendConfirmCodeSuccess();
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
}
