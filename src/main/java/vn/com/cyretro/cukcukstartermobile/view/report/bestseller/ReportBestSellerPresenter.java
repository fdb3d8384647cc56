/*
 * Drives the best-seller report screen. It asks the model for report data, runs that work on an
 * I/O thread and delivers each result on the Android main thread to the view. loadReport hands
 * server data straight to showReport, while loadReportOffline first converts the model's
 * revenue-by-item data with ReportBusiness.buildBestSellerReportZip. Errors from the server path
 * become a SOMETHING_ERROR message; errors from the offline path hide loading and show a null
 * report.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.bestseller;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.bussiness.ReportBusiness;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.BestSellerReportZip;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.RevenueByItemReportZip;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Best Seller Report Presenter
 */
public class ReportBestSellerPresenter extends BasePresenter<IBestSellerContact.IView>
        implements IBestSellerContact.IPresenter {
    /**
     * May be null: loadReport checks it and then sends nothing, while in loadReportOffline the
     * call throws inside the try and the exception is passed to MISACommon.handleException.
     */
    private IBestSellerContact.IModel model;

    public ReportBestSellerPresenter(IBestSellerContact.IView mvpView, IBestSellerContact.IModel mvpModel) {
        super(mvpView);
        model = mvpModel;
    }

    @Override
    public void loadReport(Date beginDate, Date endDate) {
        if (model != null) {
            // subscribeOn affects the upstream wherever it sits in the chain, so the network call
            // runs on Schedulers.io(), while observeOn moves every callback to the main thread,
            // where the view may be touched. This method never calls showLoading; it only hides
            // loading when a result or an error arrives.
            model.getReport(beginDate, endDate)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BestSellerReportZip>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Adding the Disposable to the mCompositeDisposable inherited from
                            // BasePresenter lets this request be disposed along with the
                            // presenter's other subscriptions.
                            mCompositeDisposable.add(disposable);
                        }

                        @Override
                        public void onNext(BestSellerReportZip revenueByItemReportZip) {
                            // The view calls run later on the main thread, outside any try around
                            // subscribe, so this block sends an exception from the view to
                            // MISACommon.handleException instead of throwing it out of onNext.
                            try {
                                getView().hideLoading();
                                getView().showReport(revenueByItemReportZip);
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            try {
                                getView().hideLoading();
                                // Every failure, whether from the network or from building the
                                // report, is shown as the same SOMETHING_ERROR type.
                                getView().showError(EMVPErrorType.SOMETHING_ERROR);
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    @Override
    public void loadReportOffline(Date beginDate, Date endDate) {
        try {
            // Loading is shown synchronously before subscribing, so it appears even if the
            // database query fails later; both onNext and onError hide it again.
            getView().showLoading();
            model.loadItemReportOffline(beginDate, endDate)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<RevenueByItemReportZip>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // As in loadReport, the subscription joins the shared composite so it
                            // can be disposed with the others.
                            mCompositeDisposable.add(disposable);
                        }

                        @Override
                        public void onNext(RevenueByItemReportZip revenueByItemReportZip) {
                            getView().hideLoading();
                            // The model emits revenue-by-item data, so it is converted to the
                            // best-seller form here on the main thread just before it is shown.
                            getView().showReport(ReportBusiness.buildBestSellerReportZip(revenueByItemReportZip));
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error the loading view is hidden and a null report is passed, which
                            // the view shows as an empty report.
                            getView().hideLoading();
                            getView().showReport(null);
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
