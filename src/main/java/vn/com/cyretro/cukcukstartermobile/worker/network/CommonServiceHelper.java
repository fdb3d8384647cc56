/*
 * Declares the report, invoice and notification calls that CommonService implements; each returns
 * an RxJava Observable that emits the parsed server response, so callers depend on this contract
 * rather than on the Retrofit setup.
 */
package vn.com.cyretro.cukcukstartermobile.worker.network;

import io.reactivex.Observable;

import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.GetInvoiceDetailResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.GetListInvoiceResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ReportOverviewResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ReportRevenueByItemResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.SAInvoiceDetailCancelResponse;
import vn.com.cyretro.cukcukstartermobile.entity.request.RegisterDeviceParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.UnRegisterDeviceParam;
import vn.com.cyretro.cukcukstartermobile.enums.EGetListInvoicePaymentStatus;

public interface CommonServiceHelper {
    Observable<ReportOverviewResponse> getReportOverView(String fromDate, String toDate);

    Observable<ReportRevenueByItemResponse> getReportRevenueByItem(String fromDate, String toDate);

    /**
     * The dates are plain strings, not Date objects; paymentStatus must be non-null because the
     * implementation calls getValue() on it.
     */
    Observable<GetListInvoiceResponse> GetListSAInvoice(String fromDate, String toDate, EGetListInvoicePaymentStatus paymentStatus, String searchText);

    Observable<GetInvoiceDetailResponse> getListSAInvoiceDetail(String invoiceID);

    Observable<BaseServiceResult> registerNotification(RegisterDeviceParam param);

    Observable<BaseServiceResult> unregisterNotification(UnRegisterDeviceParam param);

    /**
     * Takes a record ID and returns the cancel-specific response type rather than
     * BaseServiceResult.
     */
    Observable<SAInvoiceDetailCancelResponse> cancelInvoice(String recordID);

}
