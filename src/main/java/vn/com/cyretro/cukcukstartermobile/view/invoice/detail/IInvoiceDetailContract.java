/*
 * Defines the three layers of the invoice detail screen. The view shows invoice data, loading and
 * print dialogs, and cancel results. The presenter takes load, cancel and print requests. The
 * model reads an invoice offline by reference ID, cancels an invoice, and prints through a
 * PrinterBusinessWrap callback. The fragment picks the online or offline overload of load and
 * cancel by checking the network.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.detail;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.PrintInfoWrapper;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInvoiceData;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoicePayment;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterBusinessWrap;

public interface IInvoiceDetailContract {
    interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {
        void showInvoice(SAInvoice invoice, List<SAInvoiceDetail> listDetail, List<SAInvoicePayment> listPayment);

        /**
         * Sau khi huỷ hoá đơn
         *
         * @param checkDestroyInvoice - true: huỷ thành công, false: huỷ không thành công
         */
        void onCancelInvoiceResponse(boolean checkDestroyInvoice);

        void showPrintLoadingDialog();

        void hidePrintLoadingDialog();

        void showPrintInvoiceError();

        void showLoading();

        void hideLoading();
    }

    interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {
        /**
         * Online load by reference ID; the fragment calls the overload that takes an SAInvoice
         * when it reloads after print settings change.
         */
        void getInvoiceData(String refID);

        void getInvoiceData(SAInvoice invoice);

        /**
         * Offline read by reference ID; it declares a checked exception, which the fragment
         * catches and only prints.
         */
        void getInvoiceDataOffline(String invoiceRefID) throws Exception;

        void cancelInvoice(SAInvoice invoice);

        /**
         * Offline cancel variant; the fragment passes in the detail and payment lists it already
         * holds when there is no network.
         */
        void cancelInvoice(SAInvoice saInvoice,List<SAInvoiceDetail> listSAInvoiceDetail,List<SAInvoicePayment> listSAInvoicePayment);

        void printInvoice(PrintInfoWrapper printInfoWrapper);
    }

    interface IModel {
        Observable<PrintInvoiceData> getSAInvoiceOfflineByRefId(String invoiceRefID) throws Exception;

        /**
         * Returns a boolean of the same type as the success flag that
         * IView.onCancelInvoiceResponse receives.
         */
        boolean cancelSAInvoice(SAInvoice saInvoice, List<SAInvoiceDetail> listSAInvoiceDetail, List<SAInvoicePayment> listSAInvoicePayment);

        /**
         * Hàm thực hiện in hoá đơn
         *
         * @param printInfoWrapper wrapper cần in
         * @param callback         call back xử lý kết quả bên trong hàm
         */
        void printInvoice(PrintInfoWrapper printInfoWrapper, PrinterBusinessWrap.IPrintCallback callback);
    }
}
