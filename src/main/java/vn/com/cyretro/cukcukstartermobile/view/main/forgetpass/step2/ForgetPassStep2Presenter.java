/*
 * Sends the confirm-code step's two network requests through AuthService and maps each result onto
 * the view. Both requests are RxJava Observables that run on a new thread and deliver results on
 * the Android main thread, so the view callbacks touch the UI safely. Each subscription's
 * Disposable goes into the inherited mCompositeDisposable when that container exists. Confirming a
 * code wraps the call in a loading indicator and tells success apart from a wrong code. Resending
 * shows no loading and ends in either a toast or an error.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.view.main.register.enterconfirmcode.IEnterConfirmCodeContract;
import vn.com.cyretro.cukcukstartermobile.worker.network.AuthService;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ForgetPassStep2Presenter extends BasePresenter<IEnterConfirmCodeContract.View> implements IForgetPassStep2Contract.Presenter {
    /**
     * The view is typed as the shared IEnterConfirmCodeContract.View, so getView() offers only
     * that interface's callbacks.
     */
    public ForgetPassStep2Presenter(IEnterConfirmCodeContract.View view) {
        super(view);
    }

    @Override
    public void requestConfirm(String contactNumber, String userName) {

    }

    @Override
    public void requestConfirm(String contactNumber, String userName, String confirmCode) {
        try {
            // Loading is shown before subscribing and hidden in both onNext and onError, so either
            // outcome clears it.
            getView().showLoading();
            // subscribeOn places the request on a new thread wherever it sits in the chain;
            // observeOn moves onNext and onError to the main thread.
            AuthService.getInstance().confirmVerifyCodeForgetPass(contactNumber, userName, confirmCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<BaseServiceResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The Disposable is tracked only if the inherited container exists;
                            // otherwise the subscription runs untracked.
                            if (mCompositeDisposable != null) {
                                mCompositeDisposable.add(d);
                            }

                        }

                        @Override
                        public void onNext(BaseServiceResult result) {
                            try {
                                getView().hideLoading();
                                // A true isSuccess leads the fragment to step three; false means
                                // the server rejected the code, reported as a wrong code rather
                                // than a generic error.
                                if (result.isSuccess()) {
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
                            // A stream failure hides loading first, then reports the error and
                            // resets the view.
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
    public void reSendConfirmCode(String code) {

    }

    @Override
    public void reSendConfirmCode(String phone, String userName, String email) {
        try {
            // No loading indicator is shown for a resend, so neither callback below hides one.
            AuthService.getInstance().reSendVerifyCodeForgetPass(phone, userName, email)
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
                        public void onNext(BaseServiceResult baseServiceResult) {
                            try {
                                // A successful resend shows a toast; a server-side failure falls
                                // back to the generic showError.
                                if (baseServiceResult.isSuccess()) {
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
                            // A transport failure during resend reports the same generic error as
                            // a rejected resend.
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
