/*
 * Holds an order and its detail lines, both set in one constructor call so they stay together; the
 * list is kept by reference, not copied.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.List;

/**
 * Một order cùng danh sách chi tiết của nó.
 */
public class OrderZip {
    private Order order;
    private List<OrderDetail> orderDetailList;

    public OrderZip(Order order, List<OrderDetail> orderDetailList) {
        this.order = order;
        this.orderDetailList = orderDetailList;
    }

    public Order getOrder() {
        return order;
    }

    public List<OrderDetail> getOrderDetailList() {
        return orderDetailList;
    }
}
