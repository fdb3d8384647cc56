/*
 * Declares sales-invoice data access: revenue reports, per-item revenue and the invoice list for a
 * from/to Date pair, all emitted through RxJava Observable, plus lookups by reference ID that
 * return a synchronous base row or Observable lists for display and printing.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.RevenueReportByItemData;
import vn.com.cyretro.cukcukstartermobile.entity.RevenueReportData;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoiceBase;

public interface ISAInvoiceDL {
    Observable<List<RevenueReportData>> GetRevenueReport(Date fromDate, Date toDate);

    Observable<List<RevenueReportByItemData>> GetRevenueReportByItem(Date fromDate, Date toDate);

    Observable<List<SAInvoice>> getAllSAInvoiceInPeriod(Date fromDate, Date toDate);

    SAInvoiceBase getSAInvoiceBaseByRefID(String refID);

    Observable<List<SAInvoice>> getSAInvoiceByRefID(String refID) throws Exception;

    Observable<List<SAInvoice>> getSAInvoiceByRefIDPrint(String refID) throws Exception;

    /**
     * Takes a single SAInvoiceBase, reports success as a boolean and declares no checked
     * exception; searchSAInvoice below takes a text argument and emits a list.
     */
    boolean insertSAInvoice(SAInvoiceBase listData);

    Observable<List<SAInvoice>> searchSAInvoice(String text);
}
