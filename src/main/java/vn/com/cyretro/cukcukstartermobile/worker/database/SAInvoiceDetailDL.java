/*
 * Loads the line items that belong to a sales invoice, looked up by refID through
 * Proc_SelectSAInvoiceDetail_ByMasterID, using a lazily created shared instance. The two query
 * methods pass the same argument to the same procedure and differ only in whether the
 * SAInvoiceDetail table list or null goes first. Both let exceptions propagate to the caller. The
 * last three methods give EntityDAO the array type, the key column RefDetailID and the table name.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoiceDetailBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;

/**
 * Chứa các hàm truy vấn dữ liệu trong bảng SAInvoiceDetail
 */
public class SAInvoiceDetailDL extends EntityDAO<SAInvoiceDetailBase> implements ISAInvoiceDetailDL {
    private static SAInvoiceDetailDL INSTANCE;

    private SAInvoiceDetailDL() {
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static SAInvoiceDetailDL getInstance() {
        if (INSTANCE == null) {
            return INSTANCE = new SAInvoiceDetailDL();
        }
        return INSTANCE;
    }

    /**
     * refID is the sole procedure argument; the single-entry table list is what separates this
     * from the Print variant.
     */
    @Override
    public Observable<List<SAInvoiceDetail>> getSAInvoiceDetailListByRefID(String refID) throws Exception {
        List<String> args = new ArrayList<>();
        args.add(refID);
        return getListObject(Arrays.asList("SAInvoiceDetail"), "dbo.Proc_SelectSAInvoiceDetail_ByMasterID", args, SAInvoiceDetail.class);
    }

    /**
     * Same query as getSAInvoiceDetailListByRefID but with null in place of the table list.
     */
    @Override
    public Observable<List<SAInvoiceDetail>> getSAInvoiceDetailListByRefIDPrint(String refID) throws Exception {
        List<String> args = new ArrayList<>();
        args.add(refID);
        return getListObject(null, "dbo.Proc_SelectSAInvoiceDetail_ByMasterID", args, SAInvoiceDetail.class);
    }

    @Override
    public Class<SAInvoiceDetailBase[]> getClassTypeList() {
        return SAInvoiceDetailBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        return "RefDetailID";
    }

    @Override
    public String getTableName() {
        return "SAInvoiceDetail";
    }
}
