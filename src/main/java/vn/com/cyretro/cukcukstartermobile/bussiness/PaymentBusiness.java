package vn.com.cyretro.cukcukstartermobile.bussiness;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetailWrapper;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoicePayment;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderDetailStatus;
import vn.com.cyretro.cukcukstartermobile.enums.EPaymentType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class PaymentBusiness {
    /**
     * tạo thông tin thanh toán dựa trên loại thanh toán
     *
     * @param invoiceID
     * @param paymentAmount
     * @param paymentType
     * @return
     */
    public static SAInvoicePayment createSAInvoicePaymentByType(String invoiceID, double paymentAmount, EPaymentType paymentType) {
        SAInvoicePayment result = new SAInvoicePayment();
        // Each call gets a new random payment ID, so two calls with the same arguments produce
        // distinct payment records.
        result.setPaymentID(MISACommon.randomID());
        // gán RefID được truyền vào
        result.setRefID(invoiceID);
        result.setPaymentType(paymentType.getValue());
        result.setAmount(paymentAmount);
        result.setPaymentName(paymentType.getName());
        result.setCreatedDate(MISACommon.getCurrentDate());
        result.setCreatedBy(MISACommon.getUserName());
        result.setEditMode(EditMode.ADD.getValue());
        result.setModifiedDate(MISACommon.getCurrentDate());
        result.setModifiedBy(MISACommon.getUserName());
        return result;
    }

    /**
     * Kiểm tra list cũ và list mới có duy nhất phần tử hay không
     * các trường hợp khác nhau:
     * - khác toppingItemID
     * - khác InventoryItemID
     * - khác SizeId
     *
     * @param originOrderDetailsList
     */
    public static List<OrderDetail> groupOrderDetailForPayment(List<OrderDetail> originOrderDetailsList) {
        // This returns an empty list, never null, for null or empty input, and also when an
        // exception is caught partway through.
        List<OrderDetail> currentOrderDetails = new ArrayList<>();
        if (originOrderDetailsList == null || originOrderDetailsList.isEmpty()) {
            return currentOrderDetails;
        }
        try {
            // Grouping removes child rows from the caller's list, so the caller's list is changed
            // by this method.
            List<OrderDetailWrapper> groupOrderDetail = OrderDetailBusiness.groupOrderDetailWrapper(originOrderDetailsList);
            List<OrderDetailWrapper> currentOrderDetailsTmp = new ArrayList<>();
            // merge cac item giong nhau
            for (OrderDetailWrapper orderDetailWrapper : groupOrderDetail) {
                OrderDetail orderDetail = orderDetailWrapper.getOrderDetail();
                // item khong co ItemID thi van add vao, khong gop
                if (orderDetail.getItemID() == null) {
                    currentOrderDetailsTmp.add(orderDetailWrapper);
                    continue;
                }

                if (orderDetail.getDetailStatus() == EOrderDetailStatus.CANCELED.getValue() || orderDetail.getQuantity() == 0) {
                    continue;
                }

                // xu ly them theo thong tin inventory item
                boolean isAddNew = true;
                if (!currentOrderDetailsTmp.isEmpty()) {
                    for (OrderDetailWrapper checkOderDetailWrapper : currentOrderDetailsTmp) {
                        OrderDetail checkOderDetail = checkOderDetailWrapper.getOrderDetail();

                        // check xem cac thuoc tinh dau tien phai bang nhau
                        boolean isExist = (TextUtils.equals(orderDetail.getItemID(), checkOderDetail.getItemID())
                                && orderDetail.getUnitPrice() == checkOderDetail.getUnitPrice()
                                && TextUtils.equals(orderDetail.getDescription(), checkOderDetail.getDescription())
                                && TextUtils.equals(orderDetail.getItemSizeID(), checkOderDetail.getItemSizeID())
                                && orderDetail.isTakeAwayItem() == checkOderDetail.isTakeAwayItem());

                        // neu no ban dau bang nhau thi check tiep cac thuoc tinh khac
                        if (isExist) {
                            // Check phuc tap se giai thich ben duoi
                            // TH 1: truong hop so luong item con bang nhau nhung so luong phan tu ben trong thi ko cong
                            // TH 2: truong hop so luong phan tu cac item nho ben trong phai co ty le bang nhau moi dc
                            // TH 3: truong hop cac thoai item con ben trong phai co cung so luong item
                            List<OrderDetail> childOrderDetailCheckList = orderDetailWrapper.getChildOrderDetail();
                            List<OrderDetail> childOrderDetailCurrentList = checkOderDetailWrapper.getChildOrderDetail();

                            // ----------------TH 1 -------------------------------------------//
                            int sizeChildOrderDetailCheckList = 0;
                            int sizeChildOrderDetailCurrentList = 0;
                            if (childOrderDetailCheckList != null && !childOrderDetailCheckList.isEmpty()) {
                                sizeChildOrderDetailCheckList = childOrderDetailCheckList.size();
                            }
                            if (childOrderDetailCurrentList != null && !childOrderDetailCurrentList.isEmpty()) {
                                sizeChildOrderDetailCurrentList = childOrderDetailCurrentList.size();
                            }

                            // A break here ends the search with isAddNew still true, so the row is
                            // added new even if a later candidate might match.
                            isExist = (sizeChildOrderDetailCheckList == sizeChildOrderDetailCurrentList);
                            if (!isExist) {
                                // khac so luong item con thi dung tim va add moi
                                break;
                            }
                            // ----------------END TH 1 -------------------------------------------//

                            // ----------------START TH 2-------------------------------------------//
                            if (sizeChildOrderDetailCheckList > 0) {
                                for (OrderDetail childOrderDetailDetailCheck : childOrderDetailCheckList) {
                                    boolean isFoundChildEqual = false;// tam thoi gan co la ko dc tim thay
                                    for (OrderDetail childOrderDetailDetailCurrent : childOrderDetailCurrentList) {
                                        if (childOrderDetailDetailCheck.equalInventoryItemAddition(childOrderDetailDetailCurrent)) {
                                            // A child with zero quantity is skipped, which also
                                            // avoids division by zero. If no other child matches,
                                            // isFoundChildEqual stays false and the merge is
                                            // refused.
                                            if (childOrderDetailDetailCheck.getQuantity() == 0 || childOrderDetailDetailCurrent.getQuantity() == 0) {
                                                continue;
                                            }
                                            // Quy tắc cộng gộp =>   cha1/child1 = cha2/child2
                                            isFoundChildEqual = orderDetail.getQuantity() / childOrderDetailDetailCheck.getQuantity() == checkOderDetail.getQuantity() / childOrderDetailDetailCurrent.getQuantity();
                                            break;
                                        }
                                        // chuyen sang check tiep voi cac item con behind
                                    }
                                    // TH 3: truong hop cac thoai item con ben trong phai co cung so luong phan tu
                                    if (!isFoundChildEqual) {
                                        isExist = false;
                                        break;
                                    }
                                }
                            }
                            // ----------------END TH 2-------------------------------------------//


                            // xử lý item cha với item tổng
                            if (isExist) {
                                // lưu lại số lượng
                                checkOderDetail.increaseQuantity(orderDetail.getQuantity());
                                // lưu lại tổng KM
                                checkOderDetail.increasePromotionAmount(orderDetail.getPromotionAmount());
                                // lưu lại tổng CK
                                checkOderDetail.increaseAllocationAmount(orderDetail.getAllocationAmount());

                                // xử lý item con với item tổng
                                if (sizeChildOrderDetailCheckList > 0) {
                                    // Each incoming child adds its quantity to the first equal
                                    // child of the kept row. This keeps the per-child ratios
                                    // checked above.
                                    for (int i = 0; i < sizeChildOrderDetailCheckList; i++) {
                                        // check trong list check
                                        OrderDetail childOrderDetailCheck = orderDetailWrapper.getChildOrderDetail().get(i);
                                        for (OrderDetail childOrderDetailCurrent : childOrderDetailCurrentList) {
                                            if (childOrderDetailCheck.equalInventoryItemAddition(childOrderDetailCurrent)) {
                                                // cong them so luong
                                                childOrderDetailCurrent.increaseQuantity(childOrderDetailCheck.getQuantity());
                                                break;
                                            }
                                        }
                                    }
                                }
                                isAddNew = false;
                                break;
                            }

                        }
                    }
                }
                if (isAddNew) {
                    // add new itemobj to current invoice
                    currentOrderDetailsTmp.add(orderDetailWrapper);
                }
            }

            // lay ra mot list order detail
            for (OrderDetailWrapper orderDetailWrapper : currentOrderDetailsTmp) {
                OrderDetail orderDetail = orderDetailWrapper.getOrderDetail();
                // A merged row can still reach here cancelled or with zero quantity only if it
                // bypassed the earlier filters, such as rows with no item ID.
                if (orderDetail == null
                        || EOrderDetailStatus.getOrderDetailStatus(orderDetail.getDetailStatus()) == EOrderDetailStatus.CANCELED
                        || orderDetail.getQuantity() == 0) {
                    continue;
                }
                // The output is flat: each parent is followed directly by its child rows.
                currentOrderDetails.add(orderDetail);
                List<OrderDetail> childOrderDetails = orderDetailWrapper.getChildOrderDetail();
                if (childOrderDetails != null && !childOrderDetails.isEmpty()) {
                    currentOrderDetails.addAll(childOrderDetails);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return currentOrderDetails;
    }
}
