/*
 * Declares order-detail access by order ID: Observable lists for display and for two print reads,
 * plus UpdateOrderDetailIsPrint, which returns nothing and may throw.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;

public interface IOrderDetailDL {
    Observable<List<OrderDetail>> GetOrderDetailForPrintByOrderID(String orderID) throws Exception;

    Observable<List<OrderDetail>> GetOrderDetailForPrintByOrderIDPrint(String orderID) throws Exception;

    void UpdateOrderDetailIsPrint(String orderID) throws Exception;

    Observable<List<OrderDetail>> getOrderDetailByOrderID(String orderID) throws Exception;
}
