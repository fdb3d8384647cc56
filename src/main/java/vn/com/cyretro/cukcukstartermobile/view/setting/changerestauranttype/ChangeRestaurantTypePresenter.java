/*
 * Runs the reset flow for ChangeRestaurantTypeActivity. It asks the model for the server reset,
 * clears local data only when the server reports success, and then tells the view to navigate or
 * show an error. Both flows show loading first, do the work off the main thread, and return to the
 * main thread for view callbacks. Each subscription is added to mCompositeDisposable.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.changerestauranttype;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ChangeRestaurantTypePresenter extends BasePresenter<IChangeRestaurantTypeContact.IView> implements IChangeRestaurantTypeContact.IPresenter {
    private IChangeRestaurantTypeContact.IModel iModel;

    /**
     * Hàm khởi tạo
     *
     */
    ChangeRestaurantTypePresenter(IChangeRestaurantTypeContact.IView view, IChangeRestaurantTypeContact.IModel iModel) {
        super(view);
        this.iModel = iModel;
    }

    /**
     * Xoá tuỳ chọn data
     *
     */
    @Override
    public void clearAllDataCustom(boolean deleteAll, boolean keepInventoryData, boolean keepMapObject) {
        getView().showLoading();
        // The reset version is read on the calling thread before the request is built. It is 0
        // when no valid version is stored.
        int resetVersion = iModel.getResetVersion();
        iModel.resetDataServerCustom(resetVersion, deleteAll, keepInventoryData, keepMapObject)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseServiceResult, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(BaseServiceResult baseServiceResult) {
                        // A failed server result maps to false without touching local data, so
                        // local data is wiped only after the server side has succeeded.
                        if (baseServiceResult.isSuccess())
                            return Observable.just(iModel.resetDataLocalCustom());
                        else return Observable.just(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // true opens the login screen. false, from a failed server result or from
                        // a local wipe that threw, shows the error.
                        getView().hideLoading();
                        if (aBoolean)
                            getView().gotoLogin();
                        else {
                            getView().showClearDataError();
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        getView().showClearDataError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void clearAllData() {
        try {
            getView().showLoading();
            // This flow calls resetDataServer with no version or options. On success it goes to
            // the first setup step instead of the login screen.
            iModel.resetDataServer()
                    .flatMap(new Function<BaseServiceResult, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(BaseServiceResult baseServiceResult) throws Exception {
                            if (baseServiceResult.isSuccess())
                                return Observable.just(iModel.resetDataLocal());
                            else return Observable.just(false);
                        }
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            getView().hideLoading();
                            if (aBoolean) {
                                getView().gotoFirstStepSetting();
                            } else {
                                getView().showClearDataError();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            getView().hideLoading();
                            getView().showClearDataError();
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
