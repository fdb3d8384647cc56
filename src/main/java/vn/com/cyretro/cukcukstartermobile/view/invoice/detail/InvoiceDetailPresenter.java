/*
 * Drives the invoice detail screen. It fetches an invoice from the server or from the local
 * database, cancels it on the server and then records the cancellation locally, and prints it.
 * Streams are subscribed on a new thread and observed on the main thread, and results go back to
 * the view through showInvoice, onCancelInvoiceResponse and the loading and print dialog methods.
 * sort reorders detail lists so that each root item is followed by its child items.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.detail;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.bussiness.SAInvoiceDetailBusiness;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfoWrapper;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInvoiceData;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoicePayment;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.GetInvoiceDetailResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.SAInvoiceDetailCancelResponse;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterBusinessWrap;
import vn.com.cyretro.cukcukstartermobile.worker.network.CommonService;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoiceDetailPresenter extends BasePresenter<IInvoiceDetailContract.IView>
        implements IInvoiceDetailContract.IPresenter {

    /**
     * Local data and printing go through the model; server requests go straight to CommonService.
     */
    private IInvoiceDetailContract.IModel mModel;

    public InvoiceDetailPresenter(IInvoiceDetailContract.IView iView, IInvoiceDetailContract.IModel model) {
        super(iView);
        this.mModel = model;
    }

    /**
     * Loads the invoice from the server by its RefID and shows the details in server order,
     * unsorted. A null invoice clears the view at once without showing loading. In every branch of
     * this method the payment argument to showInvoice is null.
     */
    @Override
    public void getInvoiceData(SAInvoice invoice) {
        try {
            if (invoice == null) {
                getView().showInvoice(null, null, null);
                return;
            } else {
                getView().showLoading();
            }

            CommonService.getInstance().getListSAInvoiceDetail(invoice.getRefID())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<GetInvoiceDetailResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(GetInvoiceDetailResponse response) {
                            try {
                                getView().hideLoading();
                                // A success flag alone is not enough: a null detail list is
                                // treated like a failure and clears the view.
                                if (response.isSuccess() && response.getListDetail() != null) {
                                    SAInvoice tmpInvoice = response.getMaster();
                                    tmpInvoice.setTaxAmount(tmpInvoice.getVATAmount());
                                    getView().showInvoice(tmpInvoice, response.getListDetail(), null);
                                } else {
                                    getView().showInvoice(null, null, null);
                                }
                            } catch (Exception ex) {
                                // An exception here is only logged, because loading has already
                                // been hidden.
                                MISACommon.handleException(ex);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or parsing failures clear the view in the same way as an
                            // unsuccessful response.
                            getView().hideLoading();
                            getView().showInvoice(null, null, null);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception ex) {
            // Reached if the request could not be built or subscribed; the view is reset in the
            // same way as in onError.
            MISACommon.handleException(ex);
            getView().hideLoading();
            getView().showInvoice(null, null, null);
        }
    }

    /**
     * Performs the same server load by RefID, but reorders the detail list with sort before
     * display. refId is passed to the service as given, with no null check, and loading is shown
     * unconditionally.
     */
    @Override
    public void getInvoiceData(String refId) {
        try {
            getView().showLoading();
            CommonService.getInstance().getListSAInvoiceDetail(refId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<GetInvoiceDetailResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(GetInvoiceDetailResponse response) {
                            try {
                                getView().hideLoading();
                                if (response.isSuccess() && response.getListDetail() != null) {
                                    SAInvoice tmpInvoice = response.getMaster();
                                    tmpInvoice.setTaxAmount(tmpInvoice.getVATAmount());
                                    getView().showInvoice(tmpInvoice, sort(response.getListDetail()), null);
                                } else {
                                    getView().showInvoice(null, null, null);
                                }
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            getView().hideLoading();
                            getView().showInvoice(null, null, null);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            getView().hideLoading();
            getView().showInvoice(null, null, null);
        }
    }



    /**
     * Skips the server and writes the cancellation straight from the given records.
     */
    @Override
    public void cancelInvoice(SAInvoice cancelInvoice, List<SAInvoiceDetail> arrInvoiceDetail, List<SAInvoicePayment> arrInvoicePayment) {
        saveInvoiceDetailCancel(cancelInvoice, arrInvoiceDetail, arrInvoicePayment);
    }

    /**
     * Returns the roots (empty ParentID) in their input order, each followed by the children whose
     * ParentID equals its RefDetailID, ordered by SAInvoiceDetailBusiness.sortAdditionByUnitPrice.
     * Children whose parent is not a root in the list are left out. For example, [A root id a, B
     * parent a, C root id c, D parent a] becomes [A, then B and D by unit price, then C].
     */
    private List<SAInvoiceDetail> sort(List<SAInvoiceDetail> arrInvoiceDetail) {
        List<SAInvoiceDetail> invoiceDetailList = new ArrayList<>();
        // First pass: group the children by ParentID, keeping input order within each group.
        HashMap<String, List<SAInvoiceDetail>> hasherInvoiceDetail = new HashMap<>();
        for (SAInvoiceDetail saInvoiceDetail : arrInvoiceDetail) {
            if (!TextUtils.isEmpty(saInvoiceDetail.getParentID())) {
                if (hasherInvoiceDetail.containsKey(saInvoiceDetail.getParentID())) {
                    hasherInvoiceDetail.get(saInvoiceDetail.getParentID()).add(saInvoiceDetail);
                    continue;
                }
                List<SAInvoiceDetail> invoiceDetails = new ArrayList<>();
                invoiceDetails.add(saInvoiceDetail);
                hasherInvoiceDetail.put(saInvoiceDetail.getParentID(), invoiceDetails);
            }
        }


        // Second pass: emit the roots; a root with no group adds only itself.
        for (SAInvoiceDetail saInvoiceDetail : arrInvoiceDetail) {
            if (TextUtils.isEmpty(saInvoiceDetail.getParentID())) {
                invoiceDetailList.add(saInvoiceDetail);
                if (hasherInvoiceDetail.get(saInvoiceDetail.getRefDetailID()) != null) {
                    invoiceDetailList.addAll(SAInvoiceDetailBusiness.sortAdditionByUnitPrice(hasherInvoiceDetail.get(saInvoiceDetail.getRefDetailID())));
                }

            }
        }

        return invoiceDetailList;
    }

    /**
     * Asks the server to cancel the invoice by its RefID. On success the returned records are
     * saved locally through saveInvoiceDetailCancel; otherwise the view receives false. A null
     * invoice only hides loading and reports nothing.
     */
    @Override
    public void cancelInvoice(SAInvoice SAInvoice) {
        try {
            if (SAInvoice == null) {
                getView().hideLoading();
                return;
            } else {
                getView().showLoading();
            }

            CommonService.getInstance().cancelInvoice(SAInvoice.getRefID())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<SAInvoiceDetailCancelResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SAInvoiceDetailCancelResponse response) {
                            try {
                                getView().hideLoading();
                                // Once the server accepts the cancellation, the returned master,
                                // details and payments are saved locally; saveInvoiceDetailCancel
                                // reports the outcome of that save.
                                if (response.isSuccess()) {
                                    saveInvoiceDetailCancel(response.getMaster(),
                                            response.getListDetail(), response.getListpayment());
                                } else {
                                    getView().onCancelInvoiceResponse(false);
                                }
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            getView().hideLoading();
                            // Any failure of the request is reported as a failed cancellation.
                            getView().onCancelInvoiceResponse(false);
                        }

                        @Override
                        public void onComplete() {
                            getView().hideLoading();
                        }
                    });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            getView().hideLoading();
        }
    }

    /**
     * cancelSAInvoice runs right away on the calling thread, because Observable.just evaluates its
     * argument before the subscribeOn thread is used. onNext reports what the model returned.
     */
    public void saveInvoiceDetailCancel(SAInvoice cancelInvoice, List<SAInvoiceDetail> arrInvoiceDetail, List<SAInvoicePayment> arrInvoicePayment) {
        try {
            // When this is called from cancelInvoice's onNext, the model's transaction therefore
            // runs on the main thread, and the Observable only delivers the Boolean already
            // computed.
            Observable.just(mModel.cancelSAInvoice(cancelInvoice, arrInvoiceDetail, arrInvoicePayment)).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Boolean response) {
                            // The model also returns true when no rows were written because the
                            // detail list was empty; false covers a null invoice, errors while
                            // building the records and save failures.
                            getView().onCancelInvoiceResponse(response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            getView().onCancelInvoiceResponse(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * In hoa don
     *
     * @param info
     */
    @Override
    public void printInvoice(PrintInfoWrapper info) {
        try {
            // The dialog opened here is closed only through the callback; onPrePrint leaves it
            // open.
            getView().showPrintLoadingDialog();

            mModel.printInvoice(info, new PrinterBusinessWrap.IPrintCallback() {
                @Override
                public void onPrePrint() {

                }

                @Override
                public void onPrintSuccess() {
                    getView().hidePrintLoadingDialog();

                }

                @Override
                public void onPrintError() {
                    // Print errors and connection failures both close the dialog and show the same
                    // error.
                    getView().hidePrintLoadingDialog();
                    getView().showPrintInvoiceError();
                }

                @Override
                public void onConnectFailed() {
                    getView().hidePrintLoadingDialog();
                    getView().showPrintInvoiceError();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads the invoice, details and payments from the local database and reorders the details
     * with sort. This method does not call showLoading, but it hides loading on every outcome.
     */
    @Override
    public void getInvoiceDataOffline(String refId) throws Exception {
        try {
            // If the model returned null, calling observeOn throws a NullPointerException, which
            // the catch below logs before hiding loading.
            mModel.getSAInvoiceOfflineByRefId(refId).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<PrintInvoiceData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(PrintInvoiceData printInvoiceData) {
                            getView().hideLoading();
                            getView().showInvoice(printInvoiceData.getInvoice(), sort(printInvoiceData.getInvoiceDetailList()), printInvoiceData.getInvoicePaymentList());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the view is not told to clear or show anything; only
                            // loading is hidden.
                            getView().hideLoading();
                        }

                        @Override
                        public void onComplete() {
                            getView().hideLoading();
                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
            getView().hideLoading();
        }
    }

}
