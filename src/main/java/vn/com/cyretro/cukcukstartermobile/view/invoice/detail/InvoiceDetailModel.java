/*
 * Writes the local records for cancelling an invoice and reads an invoice back for printing.
 * cancelSAInvoice builds a negative copy of the original invoice, its details and its payments
 * under a new RefID. saveMasterDetailInvoice then stores them in one database transaction,
 * increases the invoice auto ID and queues the result for sync. getSAInvoiceOfflineByRefId zips
 * three local queries into one PrintInvoiceData. Printing is handed to the IPrintInvoiceProvider
 * given at construction, and the Context is used only to format the cancel reason.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.detail;

import android.content.Context;

import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.bussiness.SAInvoiceDataBusiness;
import vn.com.cyretro.cukcukstartermobile.bussiness.SAInvoiceDetailBusiness;
import vn.com.cyretro.cukcukstartermobile.bussiness.SAInvoicePaymentBusiness;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfoWrapper;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInvoiceData;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoicePayment;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoiceBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoiceDetailBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoicePaymentBase;
import vn.com.cyretro.cukcukstartermobile.enums.ERefType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.listener.IPrintInvoiceProvider;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterBusinessWrap;
import vn.com.cyretro.cukcukstartermobile.worker.database.AutoIDDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoiceDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoiceDetailDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoicePaymentDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

public class InvoiceDetailModel implements IInvoiceDetailContract.IModel {

    private Context mContext;
    /**
     * Receives print requests; it may be null, in which case printInvoice does nothing.
     */
    private IPrintInvoiceProvider mProvider;

    public InvoiceDetailModel(IPrintInvoiceProvider iPrintInvoiceProvider, Context context) {
        mProvider = iPrintInvoiceProvider;
        mContext = context;
    }
    /**
     * Saves cancelInvoice as the new master row, with its details and payments, inside one
     * transaction. Rows are written only when cancelInvoice is non-null and details is non-empty;
     * otherwise the empty transaction is still marked successful and true is returned. Any
     * exception returns false, and since markSuccessful was not reached, end() rolls the writes
     * back.
     */
    private boolean saveMasterDetailInvoice(SAInvoice invoice, SAInvoice cancelInvoice, List<SAInvoiceDetail> details, List<SAInvoicePayment> payments) {
        BriteDatabase.Transaction db = BriteDatabaseManager.getInstance().newTransaction();
        try {
            if (cancelInvoice != null && details != null && !details.isEmpty()) {

                SAInvoiceBase InvoiceBase = new SAInvoiceBase();
                ObjectGeneric.convertObject(InvoiceBase, cancelInvoice);
                InvoiceBase.setEditMode(EditMode.ADD.getValue());

                SAInvoiceDL.getInstance().saveData(InvoiceBase);

                List<SAInvoiceDetailBase> listSAInvoiceDetailBase = saveSAInvoiceDetailList(details);

                List<SAInvoicePaymentBase> listSAInvoicePaymentBase = saveSAInvoicePaymentList(payments);

                // The invoice auto ID is increased only after the master, details and payments
                // were saved without error.
                AutoIDDL.getInstance().increaseAutoIDByType(ERefType.INVOICE);

                // The base objects just saved, rather than the incoming entities, go into the sync
                // record, so it carries the ADD edit mode set on each of them.
                SAInvoiceDataBusiness.insertSAInvoiceDataToSyncQueue(SAInvoiceDataBusiness.createSAInvoiceDataSyncData(InvoiceBase, listSAInvoiceDetailBase, listSAInvoicePaymentBase));
            }

            db.markSuccessful();

            return true;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return false;
        } finally {
            db.end();
            // syncData runs whether the transaction committed or rolled back, and also when
            // nothing was written.
            BriteDatabaseManager.getInstance().syncData();
        }
    }

    /**
     * Converts every detail to its base form and saves the whole list with a single saveData call;
     * the returned list feeds the sync record. The caller only gets here with a non-null,
     * non-empty list.
     */
    private List<SAInvoiceDetailBase> saveSAInvoiceDetailList(List<SAInvoiceDetail> InvoiceDetail) throws Exception {
        List<SAInvoiceDetailBase> InvoiceDetailBaseList = new ArrayList<>();

        for (SAInvoiceDetail saInvoiceDetail : InvoiceDetail) {
            SAInvoiceDetailBase InvoiceDetailBase = new SAInvoiceDetailBase();
            ObjectGeneric.convertObject(InvoiceDetailBase, saInvoiceDetail);
            InvoiceDetailBase.setEditMode(EditMode.ADD.getValue());
            InvoiceDetailBaseList.add(InvoiceDetailBase);
        }

        SAInvoiceDetailDL.getInstance().saveData(InvoiceDetailBaseList);

        return InvoiceDetailBaseList;
    }


    /**
     * Converts payments the same way, but accepts a null or empty list: that yields an empty list
     * and no saveData call, so an invoice without payments can still be cancelled.
     */
    private List<SAInvoicePaymentBase> saveSAInvoicePaymentList(List<SAInvoicePayment> InvoicePayment) throws Exception {
        List<SAInvoicePaymentBase> InvoicePaymentBaseList = new ArrayList<>();

        if (InvoicePayment != null && !InvoicePayment.isEmpty())  {
            for (SAInvoicePayment saInvoicePayment : InvoicePayment) {
                SAInvoicePaymentBase InvoicePaymentBase = new SAInvoicePaymentBase();
                ObjectGeneric.convertObject(InvoicePaymentBase, saInvoicePayment);
                InvoicePaymentBase.setEditMode(EditMode.ADD.getValue());
                InvoicePaymentBaseList.add(InvoicePaymentBase);
            }

            SAInvoicePaymentDL.getInstance().saveData(InvoicePaymentBaseList);
        }

        return InvoicePaymentBaseList;
    }

    /**
     * In hoa don
     */
    @Override
    public void printInvoice(PrintInfoWrapper info, PrinterBusinessWrap.IPrintCallback iPrintCallback) {
        try {
            // With no provider nothing prints and the callback receives no call.
            if (mProvider != null)
                mProvider.printInvoice(iPrintCallback, info);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Cập nhật refId cho hóa đơn gốc, hóa đơn chi tiết và hóa đơn thanh toán
     */
    @Override
    public boolean cancelSAInvoice(SAInvoice originalInvoice, List<SAInvoiceDetail> arrInvoiceDetail, List<SAInvoicePayment> arrInvoicePayment) {
        try {
            if (originalInvoice != null) {
                // The new RefNo is read here, before anything is saved; saveMasterDetailInvoice
                // increases the counter once the rows are stored.
                String refNo = AutoIDDL.getInstance().getInvoiceRefNo();

                // The cancel reason embeds the original invoice's RefNo through a format string
                // resource.
                String cancelReason = String.format(mContext.getString(R.string.cancel_invoice_format_cancel_reason), originalInvoice.getRefNo());

                SAInvoice InvoiceToInsert = SAInvoiceDataBusiness.buildNegativeSAInvoice(originalInvoice, refNo, cancelReason);

                // Details and payments are rebuilt under the negative invoice's RefID, so they
                // attach to the new master and not to the original.
                List<SAInvoiceDetail> InvoiceDetailToInsert = SAInvoiceDetailBusiness.buildNegativeSAInvoiceDetail(arrInvoiceDetail, InvoiceToInsert.getRefID());

                List<SAInvoicePayment> InvoicePaymentToInsert = SAInvoicePaymentBusiness.buildNegativeSaInvoicePayment(arrInvoicePayment, InvoiceToInsert.getRefID());

                // originalInvoice fills the first parameter, but InvoiceToInsert is the invoice
                // that is actually written.
                return saveMasterDetailInvoice(originalInvoice, InvoiceToInsert, InvoiceDetailToInsert, InvoicePaymentToInsert);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Reached when originalInvoice is null or when building the negative records threw.
        return false;
    }

    @Override
    public Observable<PrintInvoiceData> getSAInvoiceOfflineByRefId(String refId) {
        try {
            // zipWith pairs emissions by position: the first invoice list joins the first detail
            // list, and that result then joins the first payment list.
            return SAInvoiceDL.getInstance().getSAInvoiceByRefIDPrint(refId)
                    .zipWith(SAInvoiceDetailDL.getInstance().getSAInvoiceDetailListByRefIDPrint(refId), new BiFunction<List<SAInvoice>, List<SAInvoiceDetail>, PrintInvoiceData>() {
                        @Override
                        public PrintInvoiceData apply(List<SAInvoice> invoices, List<SAInvoiceDetail> saInvoiceDetails) throws Exception {
                            PrintInvoiceData data = new PrintInvoiceData();
                            // With no matching invoice the result has neither an invoice nor a
                            // detail list set, but the payment list is still attached in the next
                            // step.
                            if (invoices != null && !invoices.isEmpty()) {
                                data.setInvoice(invoices.get(0));
                                data.setInvoiceDetailList(saInvoiceDetails);
                            }
                            return data;
                        }
                    }).zipWith(SAInvoicePaymentDL.getInstance().getSAInvoicePaymentByRefID(refId), new BiFunction<PrintInvoiceData, List<SAInvoicePayment>, PrintInvoiceData>() {
                        @Override
                        public PrintInvoiceData apply(PrintInvoiceData printInvoiceData, List<SAInvoicePayment> invoicePayments) throws Exception {
                            if (printInvoiceData != null) {
                                printInvoiceData.setInvoicePaymentList(invoicePayments);
                            }
                            return printInvoiceData;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null is returned only if building the chain itself threw; errors raised inside the
        // queries reach the subscriber's onError instead.
        return null;
    }
}
