/*
 * Declares an Observable read of the payments for one sales-invoice reference ID, which may throw.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.SAInvoicePayment;

public interface ISAInvoicePaymentDL {
    Observable<List<SAInvoicePayment>> getSAInvoicePaymentByRefID(String refID) throws Exception;
}
