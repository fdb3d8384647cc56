/*
 * Data access for order lines, shared as one lazily created instance on EntityDAO. Three
 * Observable reads load the lines of one order, each taking the order ID as its only positional
 * parameter. They differ in which stored procedure runs and whether the name list holds
 * "OrderDetail" or is null. A fourth method runs an update procedure for the same order. None of
 * the methods here catch exceptions; each declares throws and leaves handling to the caller.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.OrderDetailBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;

/**
 * Xử lý Order Detail nằm trong database
 */
public class OrderDetailDL extends EntityDAO<OrderDetailBase> implements IOrderDetailDL {
    private static OrderDetailDL INSTANCE;

    private OrderDetailDL() {
    }

    /**
     * Lazily creates the single instance on first call and returns it afterwards.
     */
    public static OrderDetailDL getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OrderDetailDL();
        }
        return INSTANCE;
    }

    @Override
    public Observable<List<OrderDetail>> getOrderDetailByOrderID(String orderID) throws Exception {
        List<String> params = new ArrayList<String>();
        params.add(orderID);
        // Lines are fetched with the master-ID procedure and mapped to OrderDetail, with
        // "OrderDetail" as the only name.
        return getListObject(Arrays.asList("OrderDetail"), "dbo.Proc_SelectOrderDetail_ByMasterID", params, OrderDetail.class);
    }

    @Override
    public Observable<List<OrderDetail>> GetOrderDetailForPrintByOrderID(String orderID) throws Exception {
        List<String> params = new ArrayList<String>();
        params.add(orderID);
        return getListObject(Arrays.asList("OrderDetail"), "dbo.Proc_GetOrderDetailForPrintByOrderID", params, OrderDetail.class);
    }

    @Override
    public Observable<List<OrderDetail>> GetOrderDetailForPrintByOrderIDPrint(String orderID) throws Exception {
        List<String> params = new ArrayList<String>();
        params.add(orderID);
        // Same procedure as GetOrderDetailForPrintByOrderID, but the name list is null instead of
        // holding "OrderDetail".
        return getListObject(null, "dbo.Proc_GetOrderDetailForPrintByOrderID", params, OrderDetail.class);
    }

    @Override
    public void UpdateOrderDetailIsPrint(String orderID) throws Exception {
        List<String> params = new ArrayList<String>();
        params.add(orderID);
        // Marks the sent and cancelled lines of the order as printed; exceptions propagate to the
        // caller.
        executeSQL("dbo.Proc_UpdateOrderDetailIsPrint", params);
    }

    @Override
    public Class<OrderDetailBase[]> getClassTypeList() {
        return OrderDetailBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        // Primary-key column that the base class is given for order lines.
        return "OrderDetailID";
    }

    @Override
    public String getTableName() {
        return "OrderDetail";
    }
}
