/*
 * Groups one main order line with its addition lines for display. childOrderDetail holds every
 * addition, additionNonFreeList holds the ones shown as their own rows, and hasSeparateView says
 * whether a divider follows. The getters hand out the live lists, so a caller that adds to a
 * returned list changes this wrapper directly.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Một dòng món trong order kèm các món thêm của nó. Both lists start empty and mutable, because
 * callers add to them and test isEmpty() on wrappers that never had them set.
 */
public class OrderDetailWrapper implements Serializable {
    /**
     * Món chính
     */
    private OrderDetail orderDetail;
    /**
     * Tất cả món thêm (con) của món chính
     */
    private List<OrderDetail> childOrderDetail = new ArrayList<>();
    /**
     * Các món thêm có giá lớn hơn 0, hiển thị thành dòng riêng
     */
    private List<OrderDetail> additionNonFreeList = new ArrayList<>();
    /**
     * Có hiển thị đường phân cách phía dưới hay không
     */
    private boolean hasSeparateView;

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public List<OrderDetail> getChildOrderDetail() {
        return childOrderDetail;
    }

    public void setChildOrderDetail(List<OrderDetail> childOrderDetail) {
        // Replaces the list outright; passing null undoes the empty default, and
        // getChildOrderDetail then returns null.
        this.childOrderDetail = childOrderDetail;
    }

    public List<OrderDetail> getAdditionNonFreeList() {
        return additionNonFreeList;
    }

    public void setAdditionNonFreeList(List<OrderDetail> additionNonFreeList) {
        // The same holds here: a null argument makes getAdditionNonFreeList return null.
        this.additionNonFreeList = additionNonFreeList;
    }

    /**
     * False until setHasSeparateView(true) is called.
     */
    public boolean isHasSeparateView() {
        return hasSeparateView;
    }

    public void setHasSeparateView(boolean hasSeparateView) {
        this.hasSeparateView = hasSeparateView;
    }
}
