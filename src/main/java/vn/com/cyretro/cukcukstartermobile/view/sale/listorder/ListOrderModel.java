/*
 * Data access for the order list. It reads orders with a relative time label, pairs an order with
 * its details for cancel printing, and cancels an order inside a database transaction. Reads go
 * through the OrderDL and OrderDetailDL singletons.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.listorder;

import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.OrderZip;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.OrderBase;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderStatus;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.worker.database.OrderDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.OrderDetailDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ListOrderModel implements IListOrderContact.Model {
    @Override
    public Observable<OrderZip> getOrderData(String orderID) throws Exception {

        // zip pairs the nth emission of each source, so an OrderZip appears only once both the
        // order and its detail list have emitted.
        return Observable.zip(getOrderByOrderID(orderID), getOrderDetailByOrderID(orderID), new BiFunction<Order, List<OrderDetail>, OrderZip>() {
            @Override
            public OrderZip apply(Order order, List<OrderDetail> orderDetails) throws Exception {

                return new OrderZip(order, orderDetails);
            }
        });
    }

    private Observable<Order> getOrderByOrderID(String orderID) throws Exception {
        return OrderDL.getInstance().getOrderByOrderID(orderID);
    }

    private Observable<List<OrderDetail>> getOrderDetailByOrderID(String orderID) throws Exception {
        return OrderDetailDL.getInstance().getOrderDetailByOrderID(orderID);
    }

    @Override
    public Observable<List<Order>> getListOrder() {

        return OrderDL.getInstance().getListOrder().flatMap(new Function<List<Order>, ObservableSource<List<Order>>>() {
            @Override
            public ObservableSource<List<Order>> apply(List<Order> orders) throws Exception {

                // The relative time text is computed from each order's date every time the list
                // emits, so it reflects when the data was read.
                for (Order order : orders) {
                    order.setTimeAgoDisplay(MISACommon.getTimeIsShowInOrder(order.getOrderDate()));
                }
                return Observable.just(orders);
            }
        });
    }

    @Override
    public Boolean deleteOrderByOrderID(String orderID) throws Exception {
        // The transaction is opened before the read, so the lookup and the save form one unit.
        BriteDatabase.Transaction transaction = BriteDatabaseManager.getInstance().newTransaction();
        try {

            OrderBase orderBase = OrderDL.getInstance().getOrderByID(orderID);
            boolean result = false;

            if (orderBase != null) {
                orderBase.setOrderStatus(EOrderStatus.CANCELLED.getValue());
                orderBase.setEditMode(EditMode.EDIT.getValue());
                result = OrderDL.getInstance().saveData(orderBase);
            }

            // The transaction is committed only when saveData returns true. A missing order or a
            // failed save ends it without markSuccessful, and false is returned.
            if (result) {
                transaction.markSuccessful();
                return true;
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so callers see false rather than the thrown
            // error.
            MISACommon.handleException(e);
        } finally {
            transaction.end();
            // syncData runs after every attempt, whether the cancel succeeded or failed.
            BriteDatabaseManager.getInstance().syncData();
        }

        return false;
    }
}
