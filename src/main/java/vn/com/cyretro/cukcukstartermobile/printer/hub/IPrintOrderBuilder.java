package vn.com.cyretro.cukcukstartermobile.printer.hub;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;

/**
 * Các phương thức nhận dữ liệu phục vụ cho việc in phiếu báo bếp
 */
public interface IPrintOrderBuilder {
    /**
     * Set data phiếu báo bếp chế biến
     *
     * @param order           Order
     * @param listDetailsSent Danh sách các order detail sent
     */
    IPrintOrderBuilder setPrintOrderProcessData(Order order, List<OrderDetail> listDetailsSent);

    /**
     * Set data phiếu báo bếp hủy chế biến
     *
     * @param order               Order
     * @param listDetailsCanceled Danh sách các order detail canceled
     */
    IPrintOrderBuilder setPrintOrderCancelData(Order order, List<OrderDetail> listDetailsCanceled);

    /**
     * Thiết lập trạng thái sẵn sàng in báo bếp
     */
    void notifyToReadyPrintOrder();
}
