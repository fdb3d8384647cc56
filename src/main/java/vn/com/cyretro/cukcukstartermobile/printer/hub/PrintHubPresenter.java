/*
 * Connects the print hub view to the model and to the two print builders. Each prepare call
 * subscribes to a model observable on a new thread and receives the result on the main thread. It
 * then pushes the data into the matching builder and tells that builder printing can start.
 * Subscriptions are added to the base presenter's mCompositeDisposable. Status updates are passed
 * straight to the model.
 */
package vn.com.cyretro.cukcukstartermobile.printer.hub;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInvoiceData;
import vn.com.cyretro.cukcukstartermobile.entity.PrintOrderData;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAClone;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class PrintHubPresenter extends BasePresenter<IPrintHubContact.View> implements IPrintHubContact.Presenter {
    private IPrintHubContact.Model model;
    /**
     * The builders receive the loaded data. The presenter does no printing itself; it only fills a
     * builder and notifies it.
     */
    private IPrintOrderBuilder printOrderBuilder;
    private IPrintInvoiceBuilder printInvoiceBuilder;

    public PrintHubPresenter(IPrintHubContact.View view, IPrintHubContact.Model model, IPrintOrderBuilder printOrderBuilder, IPrintInvoiceBuilder printInvoiceBuilder) {
        super(view);
        this.model = model;
        this.printOrderBuilder = printOrderBuilder;
        this.printInvoiceBuilder = printInvoiceBuilder;
    }

    @Override
    public void preparePrintOrderData(String orderID) {
        try {
            // subscribeOn runs the data loading on a new thread, and observeOn delivers onNext on
            // the main thread. Their order in the chain does not change which thread does which
            // part.
            model.getPrintOrderDataByOrderID(orderID).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Observer<PrintOrderData>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Adding the Disposable to mCompositeDisposable ties this load to that
                    // container, so disposing the container stops a pending delivery.
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(PrintOrderData printOrderData) {
                    try {
                        // Each setter returns the builder, which lets the calls be chained.
                        // notifyToReadyPrintOrder comes last, after both the process data and the
                        // cancel data are set. Each setter gets its own clone call for the order.
                        printOrderBuilder.setPrintOrderProcessData(MISAClone.getInstance().clone(printOrderData.getOrder(), Order.class), printOrderData.getListDetailProcess())
                                .setPrintOrderCancelData(MISAClone.getInstance().clone(printOrderData.getOrder(), Order.class), printOrderData.getListDetailCancelled())
                                .notifyToReadyPrintOrder();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.d("onError: ", "Lấy Order Lỗi");
                    e.printStackTrace();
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
    public void preparePrintInvoiceData(String refID) {
        try {
            model.getPrintInvoiceDataByRefID(refID).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new Observer<PrintInvoiceData>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(PrintInvoiceData printInvoiceData) {
                    try {
                        // Printing starts only when there is an invoice header and at least one
                        // detail line. The empty object the model builds when no invoice row
                        // exists is ignored without any message.
                        if (printInvoiceData.getInvoice() != null &&
                                printInvoiceData.getInvoiceDetailList() != null &&
                                !printInvoiceData.getInvoiceDetailList().isEmpty()) {
                            printInvoiceBuilder.setPrintInvoiceData(printInvoiceData).
                                    notifyToReadyPrintInvoice();

                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.d("onError: ", "Lấy Hóa đơn Lỗi");
                    e.printStackTrace();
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
    public void updateOrderPrintStatus(String orderID) {
        try {
            // Forwards to the model, and any exception goes to the common handler instead of
            // reaching the caller.
            model.updateOrderPrintStatus(orderID);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }
}
