/*
 * Read-only access to the order being built on the sale screen, plus reset to start over. The
 * quantity lookups return -1 when nothing is found, which lets callers tell an absent entry from a
 * real count.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetailWrapper;

/**
 * Cung cấp order đang soạn cho màn hình bán hàng (danh sách món, số lượng đã gọi theo nhóm/món)
 */
public interface IOrderProvider {
    void reset();

    Order getOrder();

    List<OrderDetailWrapper> getOrderDetailList();

    /**
     * Chuỗi "ItemID&SốLượng&..." các món đã gọi của nhóm
     */
    String getItemListHasOrderByCategoryID(String categoryID);

    /**
     * Tổng số lượng đã gọi của nhóm, -1 nếu chưa có
     */
    double getQuantityByCategoryID(String categoryID);

    /**
     * Số lượng đã gọi của món, -1 nếu chưa có
     */
    double getQuantityByItemID(String categoryID, String itemID);
}
