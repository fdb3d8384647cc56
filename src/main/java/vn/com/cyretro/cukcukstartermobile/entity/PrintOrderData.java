/*
 * Bundles an order with two lists of its detail lines, one for lines to process and one for
 * cancelled lines, so they can be handed on together. Nothing is initialised, so the order and
 * both lists start null.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.List;

public class PrintOrderData {
    private Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    private List<OrderDetail> listDetailProcess;

    public List<OrderDetail> getListDetailProcess() {
        return listDetailProcess;
    }

    public void setListDetailProcess(List<OrderDetail> listDetailProcess) {
        this.listDetailProcess = listDetailProcess;
    }

    private List<OrderDetail> listDetailCancelled;

    public List<OrderDetail> getListDetailCancelled() {
        return listDetailCancelled;
    }

    public void setListDetailCancelled(List<OrderDetail> listDetailCancelled) {
        this.listDetailCancelled = listDetailCancelled;
    }
}
