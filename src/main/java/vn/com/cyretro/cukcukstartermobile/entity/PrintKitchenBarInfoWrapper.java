/*
 * Mutable bundle of what one kitchen or bar slip needs: the printer info, the order and the lines
 * to print. All three start null and are filled through setters, so a reader must expect null
 * until every setter has run.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.List;

/**
 * class để bọc thông tin in phiếu bếp/bar: máy in, order và các món cần in.
 */
public class PrintKitchenBarInfoWrapper {
    private PrintInfo printInfo;
    private Order order;
    private List<OrderDetail> orderDetailList;

    public PrintInfo getPrintInfo() {
        return printInfo;
    }

    public void setPrintInfo(PrintInfo printInfo) {
        this.printInfo = printInfo;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public List<OrderDetail> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<OrderDetail> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }
}
