/*
 * Fetches the payment rows of a sales invoice by refID through Proc_GetSAInvoicePaymentByRefID and
 * returns them as an Observable. It also supplies the array type, key column and table name for
 * the inherited EntityDAO operations, with a single instance created lazily by getInstance.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.SAInvoicePayment;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoicePaymentBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;

/**
 * xử lý các hàm liên quan đến SAInvoicePayment
 */
public class SAInvoicePaymentDL extends EntityDAO<SAInvoicePaymentBase> implements ISAInvoicePaymentDL {
    private static SAInvoicePaymentDL INSTANCE;

    private SAInvoicePaymentDL() {
    }

    public static SAInvoicePaymentDL getInstance() {
        if (INSTANCE == null) {
            return INSTANCE = new SAInvoicePaymentDL();
        }
        return INSTANCE;
    }

    /**
     * Unlike the invoice and detail lookups, passes null rather than a table list; any exception
     * raised while building the query reaches the caller.
     */
    @Override
    public Observable<List<SAInvoicePayment>> getSAInvoicePaymentByRefID(String refID) throws Exception {
        List<String> args = new ArrayList<>();
        args.add(refID);
        return getListObject(null, "dbo.Proc_GetSAInvoicePaymentByRefID", args, SAInvoicePayment.class);
    }

    @Override
    public Class<SAInvoicePaymentBase[]> getClassTypeList() {
        return SAInvoicePaymentBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        // Key column used by EntityDAO for SAInvoicePayment rows (the @IPrimaryKey field PaymentID).
        return "PaymentID";
    }

    @Override
    public String getTableName() {
        return "SAInvoicePayment";
    }
}
