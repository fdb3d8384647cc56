/*
 * Builds parent/child groupings of order details for display and payment. groupOrderDetailWrapper
 * first moves every detail that has a parent ID out of the caller's list and into a map keyed by
 * that parent ID. It then wraps each remaining detail and attaches the children whose parent ID
 * equals its order detail ID. getAdditionDescription and getAdditionNonFreeList split those
 * children into free additions, joined as text, and priced additions, kept as a list. Both skip
 * children whose edit mode is DELETE. removeOrderDetailCancelledStatus separately drops cancelled
 * details from a list in place.
 */
package vn.com.cyretro.cukcukstartermobile.bussiness;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetailWrapper;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderDetailStatus;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderDetailType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;

/**
 * @ description: Xử lý merge dữ liệu món ăn
 */
public class OrderDetailBusiness {

    /**
     * merge danh sách order detail theo quy tắc
     *
     * @param originOrderDetailsList
     * @return
     */
    public static List<OrderDetailWrapper> groupOrderDetailWrapper(List<OrderDetail> originOrderDetailsList) {
        List<OrderDetailWrapper> listOrderDetailWrapper = new ArrayList<>();
        // Keyed by parent ID; each value holds that parent's children in their input order.
        Map<String, List<OrderDetail>> mapChildOrderDetail = new HashMap<>();

        // An explicit iterator is needed because children are removed from the list while it is
        // walked. After this loop the caller's list holds only details with a null parent ID.
        Iterator<OrderDetail> orderDetailIterator = originOrderDetailsList.iterator();
        while (orderDetailIterator.hasNext()) {
            // xu ly them vao map
            OrderDetail orderDetail = orderDetailIterator.next();
            String keyMap = orderDetail.getParentID();
            if (orderDetail.getParentID() != null) {
                if (mapChildOrderDetail.containsKey(orderDetail.getParentID())) {
                    List<OrderDetail> orderDetailsTmp = mapChildOrderDetail.get(keyMap);
                    orderDetailsTmp.add(orderDetail);
                    mapChildOrderDetail.put(keyMap, orderDetailsTmp);
                } else {
                    List<OrderDetail> orderDetailsTmp = new ArrayList<>();
                    orderDetailsTmp.add(orderDetail);
                    mapChildOrderDetail.put(keyMap, orderDetailsTmp);
                }
                // This changes the list the caller passed in, not a copy.
                orderDetailIterator.remove();
                // remove item con
            }
        }

        // Details with a null order ID get no wrapper. Children whose parent is not in the list
        // never reach any wrapper.
        for (OrderDetail orderDetail : originOrderDetailsList) {
            if (orderDetail.getOrderID() != null) {
                OrderDetailWrapper orderDetailWrapper = new OrderDetailWrapper();
                // Matches on the parent's order detail ID. For example, parent "A" with two
                // children whose parent ID is "A" gets a two-item child list.
                List<OrderDetail> childrenOrderDetails = mapChildOrderDetail.get(orderDetail.getOrderDetailID());
                orderDetailWrapper.setOrderDetail(orderDetail);

                // A parent with no children keeps its additionDescription unchanged, and its
                // wrapper's addition fields are left unset.
                if (childrenOrderDetails != null) {
                    // Writes the description straight onto the parent detail object.
                    orderDetail.setAdditionDescription(OrderDetailBusiness.getAdditionDescription(childrenOrderDetails));
                    List<OrderDetail> additionNonFreeList = OrderDetailBusiness.getAdditionNonFreeList(childrenOrderDetails);
                    orderDetailWrapper.setAdditionNonFreeList(additionNonFreeList);
                    orderDetailWrapper.setChildOrderDetail(childrenOrderDetails);
                }
                listOrderDetailWrapper.add(orderDetailWrapper);
            }
        }
        return listOrderDetailWrapper;
    }

    /**
     * lấy danh sách món thêm có tính tiền
     *
     * @param childrenOrderDetails
     * @return
     */
    public static List<OrderDetail> getAdditionNonFreeList(List<OrderDetail> childrenOrderDetails) {
        List<OrderDetail> childOrderDetailNonFree = new ArrayList<>();

        for (OrderDetail childOrderDetail : childrenOrderDetails) {
            // Deleted children count neither as free nor as priced additions.
            if (EditMode.getEditMode(childOrderDetail.getEditMode()) == EditMode.DELETE) {
                continue;
            }
            EOrderDetailType orderDetailType = EOrderDetailType.getOrderDetailType(childOrderDetail.getOrderDetailType());
            if (orderDetailType != null) {
                // Only additions with a positive unit price are kept. An addition priced 0 goes to
                // the description instead, and a negative price lands in neither.
                if (orderDetailType == EOrderDetailType.ADDITION_ITEM && childOrderDetail.getUnitPrice() > 0) {
                    childOrderDetailNonFree.add(childOrderDetail);
                }
            }
        }
        return childOrderDetailNonFree;
    }

    /**
     * lấy mô tả KMMA () XXX, YYY .v.v
     *
     * @param childrenOrderDetails
     * @return
     */
    public static String getAdditionDescription(List<OrderDetail> childrenOrderDetails) {
        StringBuilder response = new StringBuilder();
        for (OrderDetail childOrderDetail : childrenOrderDetails) {
            if (EditMode.getEditMode(childOrderDetail.getEditMode()) == EditMode.DELETE) {
                continue;
            }
            EOrderDetailType orderDetailType = EOrderDetailType.getOrderDetailType(childOrderDetail.getOrderDetailType());
            if (orderDetailType != null) {
                if (orderDetailType == EOrderDetailType.ADDITION_ITEM) {
                    // Exactly zero counts as free. For children "Ice" at 0, "Sugar" at 0 and
                    // "Pearl" at 5000, the result is "Ice, Sugar".
                    if (childOrderDetail.getUnitPrice() == 0) {
                        // The separator goes only before the second and later names, so a single
                        // free addition yields just its name, and none yields an empty string.
                        if (!response.toString().isEmpty()) {
                            response.append(", ");
                        }
                        response.append(childOrderDetail.getItemName());
                    }
                }
            }
        }
        return response.toString();
    }

    /**
     * remove order detail item cancel
     *
     * @param originOrderDetailsList
     */
    public static void removeOrderDetailCancelledStatus(List<OrderDetail> originOrderDetailsList) {
        // Removes in place through the iterator, so the caller's list shrinks and nothing is
        // returned.
        Iterator<OrderDetail> orderDetailIterator = originOrderDetailsList.iterator();
        while (orderDetailIterator.hasNext()) {
            OrderDetail orderDetail = orderDetailIterator.next();
            if (EOrderDetailStatus.getOrderDetailStatus(orderDetail.getDetailStatus()) == EOrderDetailStatus.CANCELED) {
                orderDetailIterator.remove();
            }
        }
    }
}
