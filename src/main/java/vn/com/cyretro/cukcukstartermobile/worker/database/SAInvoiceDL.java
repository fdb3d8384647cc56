/*
 * Reads and writes sales invoice rows by calling named stored procedures through the inherited
 * EntityDAO helpers, and shares one instance through getInstance. Each query method puts its
 * parameters into a list of strings in the order the procedure takes them, with dates first turned
 * into text. The query methods return an RxJava Observable of mapped entities, except
 * getSAInvoiceBaseByRefID, which returns a single entity directly. Apart from the two methods that
 * declare throws Exception, failures go to MISACommon.handleException and a fallback of null or
 * false is returned, so callers must check for null before subscribing.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.RevenueReportByItemData;
import vn.com.cyretro.cukcukstartermobile.entity.RevenueReportData;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoiceBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Chứa các hàm truy vấn dữ liệu trong bảng SAInvoice
 */
public class SAInvoiceDL extends EntityDAO<SAInvoiceBase> implements ISAInvoiceDL {
    /**
     * Single shared instance, created lazily on the first getInstance call.
     */
    private static SAInvoiceDL INSTANCE;

    private SAInvoiceDL() {
    }

    /**
     * Returns INSTANCE, creating it first while it is still null; later calls return the same
     * object.
     */
    public static SAInvoiceDL getInstance() {
        if (INSTANCE == null) {
            return INSTANCE = new SAInvoiceDL();
        }
        return INSTANCE;
    }

    /**
     * Passes refID as the only procedure argument, together with a table list holding SAInvoice;
     * exceptions raised while building the query reach the caller.
     */
    @Override
    public Observable<List<SAInvoice>> getSAInvoiceByRefID(String refID) throws Exception {
        List<String> args = new ArrayList<>();
        args.add(refID);
        return getListObject(Arrays.asList("SAInvoice"), "dbo.Proc_GetSAInvoiceByRefID", args, SAInvoice.class);
    }

    /**
     * Runs the same procedure with the same argument as getSAInvoiceByRefID, differing only in
     * passing null instead of the SAInvoice table list.
     */
    @Override
    public Observable<List<SAInvoice>> getSAInvoiceByRefIDPrint(String refID) throws Exception {
        List<String> args = new ArrayList<>();
        args.add(refID);
        return getListObject(null, "dbo.Proc_GetSAInvoiceByRefID", args, SAInvoice.class);
    }

    /**
     * Synchronous lookup through getObject with refID as the only argument to
     * Proc_GetSAInvoiceByOrderID; any exception is handled and turned into null, so callers must
     * null-check the result.
     */
    @Override
    public SAInvoiceBase getSAInvoiceBaseByRefID(String refID) {
        try {
            List<String> args = new ArrayList<>();
            args.add(refID);
            return getObject("dbo.Proc_GetSAInvoiceByOrderID", args, SAInvoiceBase.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return null;
        }
    }

    @Override
    public Observable<List<SAInvoice>> getAllSAInvoiceInPeriod(Date fromDate, Date toDate) {
        try {
            List<String> args = new ArrayList<>();
            // Both bounds are formatted as yyyy-MM-dd, so any time of day in fromDate or toDate is
            // dropped before the procedure receives them.
            args.add(MISACommon.convertDateToString(fromDate, "yyyy-MM-dd"));
            args.add(MISACommon.convertDateToString(toDate, "yyyy-MM-dd"));
            return getListObject(null, "dbo.Proc_GetAllSAInvoiceInPeriod", args, SAInvoice.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return null;
        }
    }

    @Override
    public boolean insertSAInvoice(SAInvoiceBase sAInvoiceBase) {
        try {
            // Returns false both when insert reports failure and when it throws.
            return insert("SAInvoice", sAInvoiceBase);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return false;
        }
    }

    @Override
    public Observable<List<SAInvoice>> searchSAInvoice(String keyWord){
        try {
            List<String> args = new ArrayList<>();
            args.add(keyWord);
            // The keyword goes to the procedure unchanged; no trimming or empty check is done
            // here.
            return getListObject(Arrays.asList("SAInvoice"), "dbo.Proc_SearchSAInvoices", args, SAInvoice.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return null;
        }
    }

    @Override
    public Observable<List<RevenueReportData>> GetRevenueReport(Date fromDate, Date toDate) {
        try {
            List<String> args = new ArrayList<>();
            // Unlike getAllSAInvoiceInPeriod, both report methods keep the time down to
            // milliseconds, so the bounds reach the procedure at full precision.
            args.add(MISACommon.convertDateToString(fromDate, "yyyy-MM-dd HH:mm:ss.SSS"));
            args.add(MISACommon.convertDateToString(toDate, "yyyy-MM-dd HH:mm:ss.SSS"));
            return getListObject(null, "dbo.Proc_GetRevenueReport", args, RevenueReportData.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return null;
        }
    }

    @Override
    public Observable<List<RevenueReportByItemData>> GetRevenueReportByItem(Date fromDate, Date toDate) {
        try {
            List<String> args = new ArrayList<>();
            args.add(MISACommon.convertDateToString(fromDate, "yyyy-MM-dd HH:mm:ss.SSS"));
            args.add(MISACommon.convertDateToString(toDate, "yyyy-MM-dd HH:mm:ss.SSS"));
            // Takes the same arguments as GetRevenueReport; only the procedure and the mapped row
            // type differ.
            return getListObject(null, "dbo.Proc_GetRevenueReportByItem", args, RevenueReportByItemData.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return null;
        }
    }

    /**
     * Hooks overridden from EntityDAO: the array type for list mapping, the key column RefID and
     * the table SAInvoice.
     */
    @Override
    public Class<SAInvoiceBase[]> getClassTypeList() {
        return SAInvoiceBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        return "RefID";
    }

    @Override
    public String getTableName() {
        return "SAInvoice";
    }
}
