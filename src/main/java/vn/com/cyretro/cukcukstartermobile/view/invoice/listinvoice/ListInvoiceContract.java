/*
 * MVP contract for the invoice list screen. The presenter loads period options from a Context, and
 * loads invoices either online (by date strings, payment status, search text and a load-more flag)
 * or offline (by Date bounds). It reports back through View callbacks for options, day-grouped
 * invoices, loading start and end, and errors. Model supplies the options and an Observable of
 * SAInvoice records in a date range.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.listinvoice;

import android.content.Context;

import io.reactivex.Observable;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.Invoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.enums.EGetListInvoicePaymentStatus;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.SettingObject;

public interface ListInvoiceContract {
    interface View extends IView {

        void getListSearchTimeInvoice(List<SettingObject> data);

        /**
         * Each key is a day label that the list screen parses as dd/MM/yyyy, and the map's
         * iteration order becomes the display order.
         */
        void showListInvoice(LinkedHashMap<String, List<Invoice>> mListInvoice, boolean isLoadMore);

        void onLoadingData(boolean isLoadMore);

        void onLoadDone();

        void showError();

    }

    interface Presenter extends IPresenter {
        void getListSearchTimeInvoice(Context context);

        void getListInvoice(String fromDate, String toDate, EGetListInvoicePaymentStatus invoicePaymentStatus, String search, boolean isLoadMore);

        void getListInvoiceOffline(Date fromDate, Date toDate);
    }

    interface Model{
        List<SettingObject> getListSetting(Context context);

        Observable<List<SAInvoice>> getAllSAInvoiceInPeriod(final Date fromDate, final Date toDate);
    }
}
