/*
 * Makes sure the AutoID table holds an order reference number and an invoice reference number, so
 * later orders have values to draw from. Each value is read first. Only when it is null or empty
 * is a new AutoID generated, converted into an AutoIDBase marked as ADD, and inserted. Both checks
 * run inside one transaction. The data sync runs afterwards, whether the work succeeded or failed.
 */
package vn.com.cyretro.cukcukstartermobile.bussiness;

import com.squareup.sqlbrite3.BriteDatabase;

import vn.com.cyretro.cukcukstartermobile.entity.AutoID;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.AutoIDBase;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.AutoIDDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

/**
 * @ description: Xử lý các đơn hàng
 */
public class OrderBusiness {
    /**
     * kiểm tra và tạo mới mã chứng từ và số hóa đơn nếu chưa tồn tại
     */
    public static void checkAndResetOrderNoIfNeed() {
        // One transaction covers both checks and both inserts, so neither new row is committed
        // unless the whole block finishes.
        BriteDatabase.Transaction transaction = BriteDatabaseManager.getInstance().newTransaction();
        try {
            String orderRefNo = AutoIDDL.getInstance().getOrderRefNo();
            if (MISACommon.isNullOrEmpty(orderRefNo)) {
                AutoID autoID = ObjectFactory.genAutoIDThisDay();
                AutoIDBase autoIDBase = new AutoIDBase();
                ObjectGeneric.convertObject(autoIDBase, autoID);
                autoIDBase.setEditMode(EditMode.ADD.getValue());
                AutoIDDL.getInstance().insert("AutoID", autoIDBase);
            }
            String invoiceRefNo = AutoIDDL.getInstance().getInvoiceRefNo();
            if (MISACommon.isNullOrEmpty(invoiceRefNo)) {
                AutoID autoID = ObjectFactory.genInvoiceRefNo();
                AutoIDBase autoIDBase = new AutoIDBase();
                ObjectGeneric.convertObject(autoIDBase, autoID);
                autoIDBase.setEditMode(EditMode.ADD.getValue());
                AutoIDDL.getInstance().insert("AutoID", autoIDBase);
            }

            // Reached only if every read and insert ran without throwing. An exception skips this
            // line, so ending the transaction rolls back any insert already made.
            transaction.markSuccessful();
        } catch (Exception e) {
            MISACommon.handleException(e);
        } finally {
            // Runs on both the success and the failure paths, so the transaction is always closed
            // before syncData is called.
            transaction.end();
            BriteDatabaseManager.getInstance().syncData();
        }
    }
}
