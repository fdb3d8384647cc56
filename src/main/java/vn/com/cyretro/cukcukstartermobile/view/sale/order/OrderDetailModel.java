/*
 * Saves an order with its detail lines, plus an invoice with its details and payments when one is
 * supplied, all inside one database transaction. It also loads an order back for display. Each
 * entity is copied into its matching base type with ObjectGeneric.convertObject before being
 * passed to the data-layer singletons. Saving also bumps the ref-number counters and queues the
 * saved invoice for sync. Loading zips the order with its detail list, drops cancelled lines and
 * groups the rest. It fetches invoice details only when the merged result carries an invoice.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.order;

import com.squareup.sqlbrite3.BriteDatabase;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.bussiness.OrderDetailBusiness;
import vn.com.cyretro.cukcukstartermobile.bussiness.SAInvoiceDataBusiness;
import vn.com.cyretro.cukcukstartermobile.entity.MergeOrderData;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetailWrapper;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoicePayment;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.OrderBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.OrderDetailBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoiceBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoiceDetailBase;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.SAInvoicePaymentBase;
import vn.com.cyretro.cukcukstartermobile.enums.ERefType;
import vn.com.cyretro.cukcukstartermobile.enums.EditMode;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterManager;
import vn.com.cyretro.cukcukstartermobile.worker.database.AutoIDDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.OrderDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.OrderDetailDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoiceDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoiceDetailDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoicePaymentDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.ObjectGeneric;

public class OrderDetailModel implements OrderDetailContract.Model {

    /**
     * Returns true only when every step runs without an exception. Any exception is logged and
     * turned into false, and the writes are rolled back because markSuccessful is never reached
     * before the transaction ends.
     */
    @Override
    public boolean saveMasterDetailOrder(Order order, List<OrderDetail> orderDetailList,
                                         SAInvoice invoice, List<SAInvoiceDetail> invoiceDetailList,
                                         List<SAInvoicePayment> saInvoicePaymentList) {
        // Khởi tạo Transaction
        BriteDatabase.Transaction transaction = BriteDatabaseManager.getInstance().newTransaction();

        // The master row is written before its details. All writes below share the transaction
        // opened above, so a failure in any later step also undoes the order row.
        try {
            // Lưu master
            OrderBase orderBase = new OrderBase();
            ObjectGeneric.convertObject(orderBase, order);
            OrderDL.getInstance().saveData(orderBase);

            // Lưu detail
            saveOrderDetailList(orderDetailList);

            // Edit mode is read from the copied base object. Saving an order that is being edited
            // keeps its existing ref number, while any other mode uses up the next ORDER number.
            if (orderBase.getEditMode() != EditMode.EDIT.getValue()) {
                // Tăng số Ref No
                increaseAutoIDByType(ERefType.ORDER);
            }

            // Chỉ lưu SAInvoice khi có hóa đơn và có chi tiết hóa đơn
            if (invoice != null && invoiceDetailList != null && !invoiceDetailList.isEmpty()) {

                // Lưu bảng hóa đơn
                SAInvoiceBase invoiceBase = new SAInvoiceBase();
                // The invoice is saved only when it is non-null and has at least one detail line.
                // A missing payment list does not block it; sync then receives an empty payment
                // list.
                ObjectGeneric.convertObject(invoiceBase, invoice);
                SAInvoiceDL.getInstance().saveData(invoiceBase);
                // Lưu detail
                List<SAInvoiceDetailBase> invoiceDetailBaseList = saveSAInvoiceDetailList(invoiceDetailList);
                // Lưu payment
                List<SAInvoicePaymentBase> invoicePaymentBaseList = saveSAInvoicePaymentList(saInvoicePaymentList);

                // Tăng số RefNo cho hóa đơn
                increaseAutoIDByType(ERefType.INVOICE);

                // Thêm bản ghi cần sync
                SAInvoiceDataBusiness.insertSAInvoiceDataToSyncQueue(
                        SAInvoiceDataBusiness.createSAInvoiceDataSyncData(invoiceBase, invoiceDetailBaseList, invoicePaymentBaseList));
            }

            // Transaction thành công
            transaction.markSuccessful();
        } catch (Exception e) {
            // Ghi log
            MISACommon.handleException(e);
            // Trả về false khi có lỗi xảy ra khi lưu dữ liệu
            return false;
        } finally {
            // Kết thúc 1 transaction
            transaction.end();
            // This runs after transaction.end() on both paths, including the failure path that has
            // already chosen to return false.
            BriteDatabaseManager.getInstance().syncData();
        }
        // Reached only when the try block finished without throwing.
        return true;
    }

    /**
     * Lưu detail
     *
     * @param orderDetailList list OrderDetail
     */
    private void saveOrderDetailList(List<OrderDetail> orderDetailList) throws Exception {
        // A null list saves nothing. An empty list still passes an empty list to saveData.
        if (orderDetailList != null) {
            List<OrderDetailBase> orderDetailBaseList = new ArrayList<>();
            for (OrderDetail orderDetail : orderDetailList) {
                OrderDetailBase orderDetailBase = new OrderDetailBase();
                ObjectGeneric.convertObject(orderDetailBase, orderDetail);
                orderDetailBaseList.add(orderDetailBase);
            }
            // All detail rows are handed over in a single saveData call rather than one call per
            // line.
            OrderDetailDL.getInstance().saveData(orderDetailBaseList);
        }
    }

    /**
     * Lưu SAInvoiceDetail
     *
     * @param saInvoiceDetailList List SAInvoiceDetail
     */
    private List<SAInvoiceDetailBase> saveSAInvoiceDetailList(List<SAInvoiceDetail> saInvoiceDetailList) throws Exception {
        // The caller has already checked that this list is non-null and non-empty. A null here
        // would throw, and saveMasterDetailOrder would catch it and return false.
        List<SAInvoiceDetailBase> saInvoiceDetailBaseList = new ArrayList<>();
        for (SAInvoiceDetail saInvoiceDetail : saInvoiceDetailList) {
            SAInvoiceDetailBase saInvoiceDetailBase = new SAInvoiceDetailBase();
            ObjectGeneric.convertObject(saInvoiceDetailBase, saInvoiceDetail);
            saInvoiceDetailBaseList.add(saInvoiceDetailBase);
        }
        SAInvoiceDetailDL.getInstance().saveData(saInvoiceDetailBaseList);

        // The converted base objects are returned so the same instances that were written can be
        // packed into the sync record.
        return saInvoiceDetailBaseList;
    }

    /**
     * Lưu trữ thanh toán hóa đơn
     */
    private List<SAInvoicePaymentBase> saveSAInvoicePaymentList(List<SAInvoicePayment> saInvoicePaymentList) throws Exception {
        List<SAInvoicePaymentBase> saInvoicePaymentBaseList = new ArrayList<>();
        // For a null or empty payment list, no write happens and a new empty list is returned.
        // Sync data therefore never gets a null payment list from here.
        if (saInvoicePaymentList == null || saInvoicePaymentList.isEmpty()) {
            return saInvoicePaymentBaseList;
        }

        for (SAInvoicePayment saInvoicePayment : saInvoicePaymentList) {
            SAInvoicePaymentBase saInvoicePaymentBase = new SAInvoicePaymentBase();
            ObjectGeneric.convertObject(saInvoicePaymentBase, saInvoicePayment);
            saInvoicePaymentBaseList.add(saInvoicePaymentBase);
        }

        SAInvoicePaymentDL.getInstance().saveData(saInvoicePaymentBaseList);

        return saInvoicePaymentBaseList;
    }

    /**
     * Combines the order and its lines into one MergeOrderData. The invoice detail lookup runs
     * only when the merged object reports an invoice.
     */
    @Override
    public Observable<MergeOrderData> getOrderData(String orderID) throws Exception {
        // Đơn bán
        Observable<Order> orderObservable = getOrderByOrderID(orderID);
        // Chi tiết đơn bán
        Observable<List<OrderDetail>> orderDetailObservable = getOrderDetailByOrderID(orderID);

        // zip pairs the n-th order emission with the n-th detail-list emission, so it emits only
        // as many results as the shorter of the two streams.
        return Observable.zip(orderObservable, orderDetailObservable, new BiFunction<Order, List<OrderDetail>, MergeOrderData>() {
            @Override
            public MergeOrderData apply(Order order, List<OrderDetail> orderDetailList) throws Exception {
                // Bỏ chi tiết hủy
                OrderDetailBusiness.removeOrderDetailCancelledStatus(orderDetailList);
                // Group chi tiết đơn bán
                List<OrderDetailWrapper> orderDetailList2 = OrderDetailBusiness.groupOrderDetailWrapper(orderDetailList);

                // The last two constructor arguments are passed as null. The grouped wrappers
                // replace the raw detail list.
                return new MergeOrderData(order, orderDetailList2, null, null);
            }
        }).flatMap(new Function<MergeOrderData, ObservableSource<MergeOrderData>>() {
            @Override
            public ObservableSource<MergeOrderData> apply(MergeOrderData orderData) throws Exception {
                // With an invoice, the result waits on the invoice detail query for that invoice's
                // RefID. Without one, the merged data is emitted unchanged.
                if (orderData.getSaInvoice() != null) {
                    // Trường hợp đã có hóa đơn thì lấy chi tiết hóa đơn gán vào đối tượng mergeOrderData
                    return getSAInvoiceDetailByRefID(orderData.getSaInvoice().getRefID()).flatMap(new Function<List<SAInvoiceDetail>, ObservableSource<MergeOrderData>>() {
                        @Override
                        public ObservableSource<MergeOrderData> apply(List<SAInvoiceDetail> saInvoiceDetails) throws Exception {
                            // The same MergeOrderData instance is mutated and re-emitted once for
                            // each invoice detail list the query emits.
                            orderData.setSaInvoiceDetailList(saInvoiceDetails);
                            return Observable.just(orderData);
                        }
                    });
                }

                return Observable.just(orderData);
            }
        });
    }

    /**
     * Delegates directly to the OrderDL singleton; the stream's timing and threading are whatever
     * that class provides.
     */
    @Override
    public Observable<Order> getOrderByOrderID(String orderID) throws Exception {
        return OrderDL.getInstance().getOrderByOrderID(orderID);
    }

    /**
     * Delegates to OrderDetailDL. Cancelled lines are still present at this point and are removed
     * only inside getOrderData.
     */
    @Override
    public Observable<List<OrderDetail>> getOrderDetailByOrderID(String orderID) throws Exception {
        return OrderDetailDL.getInstance().getOrderDetailByOrderID(orderID);
    }

    /**
     * Looks up invoice detail lines by the invoice's RefID rather than by order ID.
     */
    @Override
    public Observable<List<SAInvoiceDetail>> getSAInvoiceDetailByRefID(String refID) throws Exception {
        return SAInvoiceDetailDL.getInstance().getSAInvoiceDetailListByRefID(refID);
    }

    /**
     * Returns the data layer's Boolean result. saveMasterDetailOrder ignores this value, so only
     * an exception there aborts a save.
     */
    @Override
    public Boolean increaseAutoIDByType(ERefType refType) throws Exception {
        return AutoIDDL.getInstance().increaseAutoIDByType(refType);
    }

    @Override
    public PrintInfo getPrintKitchenBarInfoSetting() {
        return PrinterManager.getPrintKitchenBarInfoSetting();
    }
}
