/*
 * Declares the three roles of the print hub's model-view-presenter split. The model loads order
 * and invoice print data as RxJava observables and marks an order's details as printed. The
 * presenter turns IDs into those loads and updates. The view shows the invoice dialog and loading
 * state and reports the result of a kitchen send.
 */
package vn.com.cyretro.cukcukstartermobile.printer.hub;

import io.reactivex.Observable;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInvoiceData;
import vn.com.cyretro.cukcukstartermobile.entity.PrintOrderData;

public interface IPrintHubContact {
    interface Model {
        Observable<PrintOrderData> getPrintOrderDataByOrderID(String orderID);
        Observable<PrintInvoiceData> getPrintInvoiceDataByRefID(String refID);
        void updateOrderPrintStatus(String orderID);
    }
    interface View extends IView {
        void showPrintInvoiceDialog(PrintInvoiceData printInvoiceData);
        void hidePrintDialog();
        void showSendKitchenBarSuccessfully();

        void showSendKitchenBarFailed();

        void showPrintLoading();
    }
    interface Presenter extends IPresenter {
        void preparePrintOrderData(String orderID);
        void preparePrintInvoiceData(String refID);
        void updateOrderPrintStatus(String orderID);
    }
}
