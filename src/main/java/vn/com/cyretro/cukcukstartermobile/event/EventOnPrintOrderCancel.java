/*
 * Event object carrying a cancelled order and the lines to print. Both are fixed in the
 * constructor, and the list is kept by reference, so changes the sender makes to it later are
 * visible to the receiver.
 */
package vn.com.cyretro.cukcukstartermobile.event;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;

/**
 * Asks the print hub to print the kitchen/bar slip of a cancelled order with the given lines.
 */
public class EventOnPrintOrderCancel {
    private Order order;
    private List<OrderDetail> orderDetails;

    public EventOnPrintOrderCancel(Order order, List<OrderDetail> orderDetails) {
        this.order = order;
        this.orderDetails = orderDetails;
    }

    public Order getOrder() {
        return order;
    }

    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }
}
