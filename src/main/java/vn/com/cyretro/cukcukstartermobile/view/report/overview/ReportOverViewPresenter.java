/*
 * Loads the overview report for a date range and pushes it to the view, from the server through
 * loadReport or from the local database through loadReportOffline. Both run the model's observable
 * on Schedulers.io() and deliver on the main thread, where onNext hides loading and shows the
 * report and onError hides loading and calls showError. Neither method calls showLoading.
 * Exceptions thrown while building or subscribing, and those thrown by the view calls, go to
 * MISACommon.handleException instead of propagating.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.overview;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.OverViewReportDataZip;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Over View Report Presenter
 */
public class ReportOverViewPresenter extends BasePresenter<IOverViewContact.IView> implements IOverViewContact.IPresenter {
    /**
     * Null is tolerated by loadReport, which then does nothing; in loadReportOffline a null model
     * throws inside the try and the exception is passed to MISACommon.handleException.
     */
    private IOverViewContact.IModel mModel;

    public ReportOverViewPresenter(IOverViewContact.IView mvpView, IOverViewContact.IModel mvpModel) {
        super(mvpView);
        mModel = mvpModel;
    }

    @Override
    public void loadReport(Date beginDate, Date endDate) {
        // This try covers only building and subscribing; the callbacks run later on the main
        // thread, so each one catches its own exceptions.
        try {
            if (mModel != null) {
                // subscribeOn applies to the upstream regardless of its place in the chain, so the
                // request runs on Schedulers.io() and observeOn delivers results on the main
                // thread for the view.
                mModel.getReport(beginDate, endDate)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<OverViewReportDataZip>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // Kept in the composite from BasePresenter so this request can be
                                // disposed with the presenter's other subscriptions.
                                mCompositeDisposable.add(disposable);
                            }

                            @Override
                            public void onNext(OverViewReportDataZip overViewReportDataZip) {
                                // An exception from a view call is sent to
                                // MISACommon.handleException instead of escaping onNext.
                                try {
                                    getView().hideLoading();
                                    getView().showReport(overViewReportDataZip);
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                try {
                                    getView().hideLoading();
                                    // Any failure, from the network or from building the report,
                                    // is shown through the same showError().
                                    getView().showError();
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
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

    @Override
    public void loadReportOffline(Date beginDate, Date endDate) {
        try {
            // Unlike loadReport there is no null check on mModel here; a null model throws inside
            // this try and reaches MISACommon.handleException.
            mModel.getReportOffline(beginDate, endDate)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<OverViewReportDataZip>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(OverViewReportDataZip overViewReportDataZip) {
                            // As in loadReport, the view calls are guarded so an exception from
                            // them goes to MISACommon.handleException.
                            try {
                                getView().hideLoading();
                                getView().showReport(overViewReportDataZip);
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            try {
                                // Offline errors are reported to the view the same way as server
                                // errors, through showError().
                                getView().hideLoading();
                                getView().showError();
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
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
