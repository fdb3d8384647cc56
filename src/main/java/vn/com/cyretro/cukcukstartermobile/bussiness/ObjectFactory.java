/*
 * Static builders for the records used to take and bill orders: orders, order details, invoices,
 * invoice details, auto-numbering records, default print options and a default branch. Most
 * records get a fresh MISACommon.randomID, and device, branch, user and dates come from
 * MISACommon. In the billing path, createSAInvoice copies totals from an Order, and
 * createSAInvoiceDetailList turns order details into invoice details. It then relinks each topping
 * row to the new ID of the parent row before it.
 */
package vn.com.cyretro.cukcukstartermobile.bussiness;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.AutoID;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetailWrapper;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.BranchBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.PrintOptionBase;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderDetailType;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderStatus;
import vn.com.cyretro.cukcukstartermobile.enums.EPaymentStatus;
import vn.com.cyretro.cukcukstartermobile.enums.ERefType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.enums.OrderType;
import vn.com.cyretro.cukcukstartermobile.worker.util.KidCal;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * <b>Mô tả: </b>Module Nhà hàng hỗ trợ factory cho các đối tượng cơ bản để tạo hóa đơn
 */
public class ObjectFactory {

    /**
     * <b>Mô tả: </b>Tạo OrderDetailWrapper
     */
    public static OrderDetailWrapper createOrderDetailWrapper(InventoryItem inventoryItem) {
        // Wraps a detail for the item with quantity 1 and no parent.
        OrderDetailWrapper orderDetailWrapper = new OrderDetailWrapper();
        OrderDetail orderDetail = createOrderDetail(inventoryItem);
        orderDetailWrapper.setOrderDetail(orderDetail);
        return orderDetailWrapper;
    }

    /**
     * <b>Mô tả: </b>Tạo danh sách mặt hàng trong hóa đơn
     */
    public static List<SAInvoiceDetail> createSAInvoiceDetailList(String refID, List<OrderDetail> orderDetailList) {
        List<SAInvoiceDetail> saInvoiceDetailList = new ArrayList<>();
        for (OrderDetail orderDetail : orderDetailList) {
            SAInvoiceDetail saInvoiceDetail = createSAInvoiceDetail(refID, orderDetail);
            saInvoiceDetailList.add(saInvoiceDetail);
        }
        // set id cho món ăn kèm
        String itemParentID = "";
        int inventoryItemType = 0;
        for (SAInvoiceDetail saInvoiceDetail : saInvoiceDetailList) {
            // Replaces the ID set in createSAInvoiceDetail, which is why parent IDs are read only
            // after this reassignment. A child that comes before any parent gets ParentID "" and
            // type 0.
            saInvoiceDetail.setRefDetailID(MISACommon.randomID());
            if (saInvoiceDetail.getParentID() == null) {
                // set id cho parent
                inventoryItemType = saInvoiceDetail.getInventoryItemType();
                itemParentID = saInvoiceDetail.getRefDetailID();
            } else {
                saInvoiceDetail.setParentID(itemParentID);
                // set nhóm hàng của topping bằng nhóm hàng của món cha
                saInvoiceDetail.setInventoryItemType(inventoryItemType);
            }
        }

        return saInvoiceDetailList;
    }

    /**
     * <b>Mô tả: </b>Tạo OrderDetail cho topping
     */
    public static OrderDetail createOrderDetail(InventoryItemAddition inventoryItemAddition, OrderDetail parentOrderDetail) {
        // A topping line has no unit or size, quantity 1 and an amount equal to its unit price.
        // ParentID holds the parent's OrderDetailID, which createSAInvoiceDetailList later remaps
        // to invoice IDs.
        OrderDetail orderDetail = new OrderDetail();
        orderDetail.setOrderDetailID(MISACommon.randomID());
        orderDetail.setItemID(inventoryItemAddition.getInventoryItemAdditionID());
        orderDetail.setItemName(inventoryItemAddition.getDescription());
        orderDetail.setUnitID(null);
        orderDetail.setUnitName(null);
        orderDetail.setUnitPrice(inventoryItemAddition.getUnitPrice());
        orderDetail.setItemSizeID(null);
        orderDetail.setParentID(parentOrderDetail.getOrderDetailID());
        orderDetail.setQuantity(1);
        orderDetail.setPromotionRate(0);
        orderDetail.setPromotionAmount(0);
        orderDetail.setDiscountAmount(0);
        orderDetail.setAmount(KidCal.mul(inventoryItemAddition.getUnitPrice(), 1.0).get()); // quantity * price
        orderDetail.setEditMode(EditMode.ADD.getValue());
        orderDetail.setDetailStatus(0); // trạng thái chờ lên bếp
        orderDetail.setPrintStatus(false); // chưa in bếp
        orderDetail.setDeviceID(MISACommon.getDeviceID());
        orderDetail.setOrderDetailType(EOrderDetailType.ADDITION_ITEM.getValue()); // topping
        return orderDetail;
    }

    /**
     * <b>Mô tả: </b>Tạo Order
     */
    public static Order createOrder() {
        // A new order starts with zero people, the at-restaurant type and the serving status.
        Order order = new Order();
        order.setOrderID(MISACommon.randomID());
        order.setNumberOfPeople(0);
        order.setOrderType(OrderType.AT_RESTAURANT.getValue());
        order.setOrderStatus(EOrderStatus.SERVING.getValue());
        order.setDeviceID(MISACommon.getDeviceID());
        order.setBranchID(MISACommon.getBranchID());
        order.setEditMode(EditMode.ADD.getValue());
        return order;
    }

    /**
     * <b>Mô tả: </b> Tạo SAInvoiceDetail cho một item
     */
    public static SAInvoiceDetail createSAInvoiceDetail(String refID, OrderDetail orderDetail) {
        // Copies the order detail field by field. OrderDetailType becomes RefDetailType, and
        // ParentID is still the order-detail ID at this point, so standalone use keeps that link.
        SAInvoiceDetail saInvoiceDetail = new SAInvoiceDetail();
        saInvoiceDetail.setRefID(refID);
        saInvoiceDetail.setRefDetailID(MISACommon.randomID());
        saInvoiceDetail.setItemID(orderDetail.getItemID());
        saInvoiceDetail.setItemName(orderDetail.getItemName());
        saInvoiceDetail.setInventoryItemType(orderDetail.getInventoryItemType());
        saInvoiceDetail.setRefDetailType(orderDetail.getOrderDetailType());
        saInvoiceDetail.setUnitID(orderDetail.getUnitID());
        saInvoiceDetail.setUnitName(orderDetail.getUnitName());
        saInvoiceDetail.setItemSizeID(orderDetail.getItemSizeID());
        saInvoiceDetail.setItemSizeName(orderDetail.getItemSizeName());
        saInvoiceDetail.setQuantity(orderDetail.getQuantity());
        saInvoiceDetail.setUnitPrice(orderDetail.getUnitPrice());
        saInvoiceDetail.setPromotionRate(orderDetail.getPromotionRate());
        saInvoiceDetail.setPromotionAmount(orderDetail.getPromotionAmount());
        saInvoiceDetail.setDiscountAmount(orderDetail.getDiscountAmount());
        saInvoiceDetail.setAmount(orderDetail.getAmount());
        saInvoiceDetail.setAllocationAmount(orderDetail.getAllocationAmount());
        saInvoiceDetail.setTakeAwayItem(orderDetail.isTakeAwayItem());
        saInvoiceDetail.setDescription(orderDetail.getDescription());
        saInvoiceDetail.setSortOrder(orderDetail.getSortOrder());
        saInvoiceDetail.setParentID(orderDetail.getParentID());
        saInvoiceDetail.setEditMode(EditMode.ADD.getValue());
        return saInvoiceDetail;
    }

    /**
     * <b>Mô tả: </b>Tạo OrderDetail
     */
    public static OrderDetail createOrderDetail(InventoryItem inventoryItem) {
        // Quantity 1 and no parent.
        return createOrderDetail(inventoryItem, null, 1);
    }

    /**
     * <b>Tạo auto ID trong ngày</b>
     */
    public static AutoID genAutoIDThisDay() {
        //Tạo ID mới
        AutoID autoID = new AutoID();
        // Order numbering record with prefix "1.", starting value 0 and value length 1, stamped
        // with the current branch and date.
        autoID.setID(MISACommon.randomID());
        autoID.setRefType(ERefType.ORDER.getValue());
        autoID.setRefTypeName("Order");
        autoID.setPrefix("1.");
        autoID.setValue(0);
        autoID.setLengthOfValue(1);
        autoID.setSuffix(null);
        autoID.setEmployeeID(null);
        autoID.setLastDeviceID(null);
        autoID.setLastDeviceName(null);
        autoID.setLastUserName(null);
        autoID.setBookNumber(0);
        autoID.setIsUsed(true);
        autoID.setBranchID(MISACommon.getBranchID());
        autoID.setCreatedDate(MISACommon.getCurrentDate());
        autoID.setModifiedDate(MISACommon.getCurrentDate());

        return autoID;

    }

    /**
     * <b>Mô tả: </b>Tạo SAInvoice
     */
    public static SAInvoice createSAInvoice(Order order) {
        // Returns null when no order is given.
        if (order != null) {
            SAInvoice saInvoice = new SAInvoice();
            saInvoice.setRefID(MISACommon.randomID());
            saInvoice.setRefDate(MISACommon.getCurrentDate());
            saInvoice.setAmount(order.getAmount());
            saInvoice.setPromotionItemsAmount(order.getPromotionItemsAmount());
            saInvoice.setTotalItemAmount(order.getTotalItemAmount());
            saInvoice.setPromotionRate(order.getPromotionRate());
            saInvoice.setPromotionAmount(order.getPromotionAmount());
            saInvoice.setDiscountAmount(order.getDiscountAmount());
            saInvoice.setPreTaxAmount(order.getPreTaxAmount());
            saInvoice.setTaxRate(order.getTaxRate());
            saInvoice.setTaxAmount(order.getTaxAmount());
            saInvoice.setTotalAmount(order.getTotalAmount());
            saInvoice.setRefType(ERefType.INVOICE.getValue());
            // A new invoice starts unpaid, while the received, returned and remaining amounts are
            // copied from the order.
            saInvoice.setPaymentStatus(EPaymentStatus.NOT_PAY.getValue());
            saInvoice.setRemainAmount(order.getRemainAmount());
            saInvoice.setReturnAmount(order.getReturnAmount());
            saInvoice.setReceiveAmount(order.getReceiveAmount());
            saInvoice.setCustomerID(order.getCustomerID());
            saInvoice.setCustomerName(order.getCustomerName());
            saInvoice.setCustomerTel(order.getCustomerTel());
            saInvoice.setNumberOfPeople(order.getNumberOfPeople());
            saInvoice.setOrderID(order.getOrderID());
            saInvoice.setOrderNo(order.getOrderNo());
            saInvoice.setOrderType(order.getOrderType());
            saInvoice.setTableID(order.getTableID());
            saInvoice.setTableName(order.getTableName());
            // The employee and creator come from the signed-in user, not from the order.
            saInvoice.setEmployeeID(MISACommon.getUserID());
            saInvoice.setBranchID(MISACommon.getBranchID());
            saInvoice.setDeviceID(MISACommon.getDeviceID());
            saInvoice.setCreatedDate(MISACommon.getCurrentDate());
            saInvoice.setCreatedBy(MISACommon.getUserName());
            saInvoice.setEditMode(EditMode.ADD.getValue());

            return saInvoice;
        } else
            return null;
    }

    /**
     * <b>Mô tả: </b>Tạo OrderDetail
     *
     * @param inventoryItem món
     * @param parentID      id của món cha
     * @param quantity      số lượng dùng để tính thành tiền
     */
    public static OrderDetail createOrderDetail(InventoryItem inventoryItem, String parentID, int quantity) {
        OrderDetail orderDetail = new OrderDetail();
        orderDetail.setOrderDetailID(MISACommon.randomID());
        orderDetail.setItemID(inventoryItem.getInventoryItemID());
        orderDetail.setItemName(inventoryItem.getInventoryItemName());
        orderDetail.setUnitID(inventoryItem.getUnitID());
        orderDetail.setUnitName(inventoryItem.getUnitName());
        orderDetail.setUnitPrice(inventoryItem.getPriceItem());
        orderDetail.setItemSizeID(inventoryItem.getItemSizeID());
        orderDetail.setParentID(parentID);
        // The quantity stored and the amount both use the quantity parameter, e.g.
        // price 20000 and quantity 3 give an amount of 60000 with a stored quantity of 3.
        orderDetail.setQuantity(quantity);
        orderDetail.setPromotionRate(0);
        orderDetail.setPromotionAmount(0);
        orderDetail.setDiscountAmount(0);
        orderDetail.setAmount(KidCal.mul(inventoryItem.getPriceItem(), quantity).get()); // quantity * price
        orderDetail.setEditMode(EditMode.ADD.getValue());
        orderDetail.setDetailStatus(0); // trạng thái bếp
        orderDetail.setPrintStatus(false); // chưa in bếp
        orderDetail.setDeviceID(MISACommon.getDeviceID());
        orderDetail.setOrderDetailType(EOrderDetailType.INVENTORY_ITEM.getValue());
        // Category, size flag and size name are set only for regular items; the topping overload
        // leaves them unset.
        orderDetail.setInventoryItemCategoryID(inventoryItem.getInventoryItemCategoryID());
        orderDetail.setUseSize(inventoryItem.IsUseSize());
        orderDetail.setItemSizeName(inventoryItem.getItemSizeName());
        return orderDetail;
    }

    /**
     * <b>Mô tả: </b>Tạo danh sách thiết lập in
     */
    public static List<PrintOptionBase> printOptionFactory() {
        // Fifteen default options in a fixed order. Each is built by the two-argument overload, so
        // each gets its own ID and timestamps.
        List<PrintOptionBase> printOptionBaseList = new ArrayList<>();
        printOptionBaseList.add(printOptionFactory("PrinterName", ""));
        printOptionBaseList.add(printOptionFactory("PaperType", "1"));
        printOptionBaseList.add(printOptionFactory("NumberOfCopies", "1"));
        printOptionBaseList.add(printOptionFactory("MarginLeft", "0"));
        printOptionBaseList.add(printOptionFactory("MarginRight", "0"));
        printOptionBaseList.add(printOptionFactory("IsDisplayRow", "0"));
        printOptionBaseList.add(printOptionFactory("IsDisplayColumn", "0"));
        printOptionBaseList.add(printOptionFactory("InvoiceFooter", ""));
        printOptionBaseList.add(printOptionFactory("PrinterName_Kitchen", ""));
        printOptionBaseList.add(printOptionFactory("PaperType_Kitchen", "1"));
        printOptionBaseList.add(printOptionFactory("MarginLeft_Kitchen", "0"));
        printOptionBaseList.add(printOptionFactory("MarginRight_Kitchen", "0"));
        printOptionBaseList.add(printOptionFactory("PrinterName_Stamp", ""));
        printOptionBaseList.add(printOptionFactory("PaperType_Stamp", "2"));
        printOptionBaseList.add(printOptionFactory("IsPrintKitchen", "0"));
        return printOptionBaseList;
    }

    /**
     * <b>Mô tả: </b> Tạo dữ liệu thiết lập in mac định
     *
     * @param optionID    mã thiết lập
     * @param optionValue giá trị thiết lập
     */
    public static PrintOptionBase printOptionFactory(String optionID, String optionValue) {
        // Every default option has value type 0, sync flag 0 and print type 0, with empty
        // description and author fields.
        PrintOptionBase printOption = new PrintOptionBase();
        printOption.setPrintOptionID(MISACommon.randomID());
        printOption.setOptionID(optionID);
        printOption.setOptionValue(optionValue);
        printOption.setValueType(0);
        printOption.setBranchID(MISACommon.getBranchID());
        printOption.setDeviceID(MISACommon.getDeviceID());
        printOption.setDescription("");
        printOption.setIsSync(0);
        printOption.setPrintType(0);
        printOption.setCreatedDate(MISACommon.getCurrentDate());
        printOption.setCreatedBy("");
        printOption.setModifiedDate(MISACommon.getCurrentDate());
        printOption.setModifiedBy("");
        return printOption;
    }

    /**
     * <b>Mô tả: </b> Dữ liệu chi nhanh mặc định
     */
    public static BranchBase branchFactory() {
        // Default branch for the current branch ID, with all text fields empty and marked active
        // through inactive 0.
        BranchBase branch = new BranchBase();
        branch.setBranchID(MISACommon.getBranchID());
        branch.setBranchCode("");
        branch.setBranchName("");
        branch.setRestaurantType("");
        branch.setRestaurantName("");
        branch.setTel("");
        branch.setAddress("");
        branch.setCountry("");
        branch.setProvinceOrCity("");
        branch.setDistrict("");
        branch.setWardOrCommune("");
        branch.setStreet("");
        branch.setTaxCode("");
        branch.setTimeZoneCode("");
        branch.setPostalCode("");
        branch.setInactive(0);
        branch.setCreatedDate(MISACommon.getCurrentDate());
        branch.setCreatedBy(null);
        branch.setModifiedDate(MISACommon.getCurrentDate());
        branch.setModifiedBy(null);
        return branch;
    }

    /**
     * <b>Mô tả: </b>Tạo AutoID cho số hóa đơn
     */
    public static AutoID genInvoiceRefNo() {
        //Tạo AutoID mới
        AutoID autoID = new AutoID();
        // Invoice numbering record with prefix "YY", starting value 1 and value length 1, unlike
        // the order record, which starts at 0.
        autoID.setID(MISACommon.randomID());
        autoID.setRefType(ERefType.INVOICE.getValue());
        autoID.setRefTypeName("Hóa đơn");
        autoID.setPrefix("YY");
        autoID.setValue(1);
        autoID.setLengthOfValue(1);
        autoID.setSuffix(null);
        autoID.setEmployeeID(null);
        autoID.setLastDeviceID(null);
        autoID.setLastDeviceName(null);
        autoID.setLastUserName(null);
        autoID.setBookNumber(0);
        autoID.setIsUsed(true);
        autoID.setBranchID(MISACommon.getBranchID());
        autoID.setCreatedDate(MISACommon.getCurrentDate());
        autoID.setModifiedDate(MISACommon.getCurrentDate());
        return autoID;
    }
}
