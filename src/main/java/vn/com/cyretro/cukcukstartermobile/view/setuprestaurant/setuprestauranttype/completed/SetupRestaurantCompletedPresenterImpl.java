/*
 * Runs the setup conversion off the main thread. It reads all in-memory lists through the model,
 * switches the data layer to the local database, runs the model's transfer, and hands the single
 * Boolean result back to the view on the main thread.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.completed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.AllDataMemory;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;

/**
 * Mô tả: implement interface {@link ISetupRestaurantCompletedContract.IPresenter} của {@link SetupRestaurantCompletedFragment}
 */
public class SetupRestaurantCompletedPresenterImpl extends BasePresenter<ISetupRestaurantCompletedContract.IView>
        implements ISetupRestaurantCompletedContract.IPresenter {

    // Khai báo các interface
    ISetupRestaurantCompletedContract.IModel mModel;

    /**
     * Constructor
     *
     * @param view
     */
    public SetupRestaurantCompletedPresenterImpl(ISetupRestaurantCompletedContract.IView view,
                                                 ISetupRestaurantCompletedContract.IModel model) {
        super(view);
        this.mModel = model;
    }

    @Override
    public void startConvertDataIntoDatabaseLocal(ERestaurantType eRestaurantType) {
        // Observable.just evaluates its argument at once, so the memory read runs on the calling
        // thread before subscribeOn applies. An exception there leaves this method instead of
        // reaching onError. The eRestaurantType argument is not used here; the model uses the type
        // from its constructor.
        Observable.just(mModel.getAllDataOnMemoryDatabase())
                .flatMap(new Function<AllDataMemory, ObservableSource<Boolean>>() {
                    // The switch happens after the lists are read and before the transfer, so the
                    // inserts go to the local database. The transfer itself runs here on the io
                    // thread.
                    @Override
                    public ObservableSource<Boolean> apply(AllDataMemory allDataMemory) {
                        //thay đổi db
                        mModel.changeActionDLWorkWithDBLocal();
                        //bắt đầu chuyển database
                        return mModel.startConvertDataIntoDatabaseLocal(allDataMemory);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Boolean isOK) {
                        getView().onConvertDataResult(isOK);
                    }

                    // Exceptions from the switch or the transfer arrive here and are shown as a
                    // failed conversion. The model's own catch already turns insert failures into
                    // a false onNext.
                    @Override
                    public void onError(Throwable e) {
                        //báo lỗi
                        getView().onConvertDataResult(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
