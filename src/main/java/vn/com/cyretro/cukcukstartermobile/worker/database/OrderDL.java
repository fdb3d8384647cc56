/*
 * Data access for orders, shared as one lazily created instance on EntityDAO, with the table name
 * quoted as "[Order]". Most reads go through stored procedures and return Observables. The
 * table-name list passed with each call varies: it may hold both [Order] and OrderDetail, only
 * [Order], or be null. getOrderByID and checkExistOrderNonePayment use the synchronous overload
 * and work on the returned list directly. Deletion binds the order ID into a where clause. Some
 * methods catch exceptions, report them through MISACommon.handleException and return null, while
 * others declare throws and let errors reach the caller.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.OrderBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.EntityDAO;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Xử lý Order trong database
 */
public class OrderDL extends EntityDAO<OrderBase> implements IOrderDL {
    private static OrderDL INSTANCE;

    private OrderDL() {
    }

    /**
     * Creates the instance only on the first call and returns the same one afterwards.
     */
    public static OrderDL getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OrderDL();
        }
        return INSTANCE;
    }

    @Override
    public String getTableName() {
        // Yields "[Order]": the brackets quote the identifier because ORDER is an SQL keyword, and
        // every call below that passes getTableName() carries that quoting.
        return String.format("[%s]", "Order");
    }

    @Override
    public Observable<List<Order>> getListOrder() {
        Observable<List<Order>> orders = null;
        try {
            // Passes null instead of a parameter list, and names both [Order] and OrderDetail; if
            // building the query throws, null is returned.
            orders = getListObject(Arrays.asList(getTableName(), "OrderDetail"), "dbo.Proc_SelectListOrderByOrderStatus", null, Order.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return orders;
    }

    @Override
    public Observable<List<Order>> getListOrderForQuickService() {
        Observable<List<Order>> orders = null;
        try {
            // Same procedure as getListOrder, but with a null name list instead of the two table
            // names.
            orders = getListObject(null, "dbo.Proc_SelectListOrderByOrderStatus", null, Order.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return orders;
    }

    @Override
    public Observable<Order> getOrderByOrderID(String orderID) throws Exception {
        List<String> params = new ArrayList<String>();
        params.add(orderID);
        // Uses getObject with [Order] in the name list, while getOrderByOrderIDPrint calls the
        // same procedure through getListObject with a null name list.
        return getObject(Arrays.asList(getTableName()), "dbo.Proc_GetOrderByOrderID", params, Order.class);
    }

    @Override
    public Observable<List<Order>> getOrderByOrderIDPrint(String orderID) throws Exception {
        List<String> params = new ArrayList<String>();
        params.add(orderID);
        return getListObject(null, "dbo.Proc_GetOrderByOrderID", params, Order.class);
    }

    @Override
    public OrderBase getOrderByID(String orderID) {
        OrderBase order = null;
        try {
            List<String> param = new ArrayList<String>();
            param.add(orderID);
            // Uses the same procedure through the synchronous overload and keeps only the first
            // row; the result stays null when no row matches or the query fails.
            List<OrderBase> lstOrder = getListObject("dbo.Proc_GetOrderByOrderID", param, OrderBase.class);
            if (lstOrder != null && !lstOrder.isEmpty()) {
                order = lstOrder.get(0);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return order;
    }

    @Override
    public Observable<List<Order>> getOrderListByTableID(String tableID) throws Exception {
        List<String> params = new ArrayList<String>();
        params.add(tableID);
        return getListObject(Arrays.asList(getTableName()), "dbo.Proc_SelectListOrderTable_ByTableID", params, Order.class);
    }

    @Override
    public boolean deleteOrderByOrderID(String orderID) throws Exception {
        // Deletes with an "OrderID = ?" clause bound to the ID, rather than by passing an entity
        // object.
        return delete("OrderID = ?", orderID);
    }

    @Override
    public Class<OrderBase[]> getClassTypeList() {
        return OrderBase[].class;
    }

    @Override
    public String getPrimaryKeyOfObject() {
        return "OrderID";
    }

    @Override
    public boolean checkExistOrderNonePayment() throws Exception {
        // Returns true when the procedure yields at least one order; exceptions from the query
        // propagate.
        List<Order> orders = getListObject("dbo.Proc_CheckExistOrderNonePayment", new ArrayList<>(), Order.class);
        return !orders.isEmpty();
    }
}
