/*
 * Declares Observable reads of sales-invoice detail lines by reference ID, one for display and one
 * for printing, both able to throw.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;

public interface ISAInvoiceDetailDL {
    Observable<List<SAInvoiceDetail>> getSAInvoiceDetailListByRefID(String refID) throws Exception;

    Observable<List<SAInvoiceDetail>> getSAInvoiceDetailListByRefIDPrint(String refID) throws Exception;
}
