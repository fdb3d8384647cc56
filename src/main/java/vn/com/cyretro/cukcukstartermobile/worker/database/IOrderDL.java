/*
 * Declares order data access: a boolean check, deletion by order ID, Observable reads of all
 * orders, of quick-service orders and of orders by table ID, and lookups of one order as a
 * synchronous base row or as an Observable.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.OrderBase;

public interface IOrderDL {
    boolean checkExistOrderNonePayment() throws Exception;

    boolean deleteOrderByOrderID(String orderID) throws Exception;

    Observable<List<Order>> getListOrder();

    Observable<List<Order>> getListOrderForQuickService();

    OrderBase getOrderByID(String orderID);

    /**
     * The plain variant emits one Order, while the Print variant emits a list of orders for the
     * same ID.
     */
    Observable<Order> getOrderByOrderID(String orderID) throws Exception;

    Observable<List<Order>> getOrderByOrderIDPrint(String orderID) throws Exception;

    Observable<List<Order>> getOrderListByTableID(String tableID) throws Exception;
}
