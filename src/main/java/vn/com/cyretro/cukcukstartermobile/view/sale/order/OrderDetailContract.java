/*
 * Groups the View, Presenter and Model interfaces of the order detail screen into one contract.
 * Presenter load and save methods return nothing. The View declares matching result callbacks,
 * such as onOrderDataLoaded, onSaveMasterDetailOrderResult and onDiscountResult. Model reads
 * return RxJava Observables, while its save, auto-ID and print-setting methods return plain values
 * directly.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.order;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.base.IView;
import vn.com.cyretro.cukcukstartermobile.entity.MergeOrderData;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetailWrapper;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoicePayment;
import vn.com.cyretro.cukcukstartermobile.enums.EDiscountResult;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderValidateErrorType;
import vn.com.cyretro.cukcukstartermobile.enums.EPaymentType;
import vn.com.cyretro.cukcukstartermobile.enums.ERefType;
import vn.com.cyretro.cukcukstartermobile.view.sale.IOrderProvider;

public interface OrderDetailContract {
    interface View extends IView {
        void onOrderDataFailed();

        /**
         * isResult is a boxed Boolean and so may arrive as null, while isPrint is a primitive that
         * is always true or false.
         */
        void onSaveMasterDetailOrderResult(Boolean isResult, boolean isPrint);

        void onSaveMasterDetailOrderValidateResult(EOrderValidateErrorType errorType);

        void refreshData();

        void onDiscountResult(EDiscountResult result);

        void clearUI();

        void notifyToPrintOrder(String orderID);

        void notifyToPrintInvoice(String invoiceID);

        void notifyBottomView();

        void onDeleteOrderDetailResult(int index);

        /**
         * Delivers the order, its latest added detail wrappers, the invoice and the invoice detail
         * rows in a single call.
         */
        void onOrderDataLoaded(Order _order, List<OrderDetailWrapper> orderLastAddDetails,SAInvoice invoice,List<SAInvoiceDetail> invoiceDetails);
    }

    /**
     * Also extends IOrderProvider, so one Presenter object can be handed wherever an order
     * provider is expected.
     */
    interface Presenter extends IPresenter, IOrderProvider {
        void loadOrderData(String orderID) throws Exception;

        void initNewOrder(boolean isLoadNo) throws Exception;

        void saveMasterDetailOrder(boolean isPrint) throws Exception;

        void saveMasterDetailOrderWithPayment(double amount, double totalCash, EPaymentType typePayment) throws Exception;

        void markItemGroupSentSeparateView(List<OrderDetailWrapper> details);

        void deleteOrderDetail(OrderDetailWrapper orderDetail);

        boolean isValidateData();

        void setVAT(boolean isVAT);

        void initVariable();

        void clearAllData() throws Exception;

        /**
         * Searches the list passed in rather than the Presenter's own list, and returns an int
         * position in that list.
         */
        int indexOfMergeableLine(OrderDetailWrapper item, List<OrderDetailWrapper> orderDetailWrapperList);

        void updateMasterDetailBeforeSave(String tableID, String tableName, String tableSymbol, boolean isCooked);

        void addOrderDetailWrapper(OrderDetailWrapper wrapper);

        /**
         * isPercent decides whether value is read as a percentage or an amount, and the boolean
         * reports the outcome.
         */
        boolean discountInvoice(double value, boolean isPercent);

        void computeInvoice();

        boolean hasOrderDetailAdded();

        void updateItemMap(String id,String uomid,double quantity,boolean isAdd);

        int getItemSelectedCount();

        /**
         * Takes the same value and isPercent pair as discountInvoice, but scoped to one id.
         */
        boolean computeDiscountItems(String id, boolean isAdd, double value, boolean isPercent);

        boolean checkComputeDiscountItemAgain(OrderDetailWrapper item);

        void editOrderDetailWrapper(OrderDetailWrapper item);

        void setOrder(Order _order);

        void setOrderDetailList(List<OrderDetailWrapper> orderDetailWrappers);

        @Override
        List<OrderDetailWrapper> getOrderDetailList();
    }

    /**
     * Read methods return Observables and declare Exception. saveMasterDetailOrder returns a
     * primitive boolean without a throws clause.
     */
    interface Model {
        Observable<Order> getOrderByOrderID(String id) throws Exception;

        Observable<MergeOrderData> getOrderData(String orderID) throws Exception;

        Observable<List<OrderDetail>> getOrderDetailByOrderID(String id) throws Exception;

        /**
         * Master and detail records for both order and invoice, plus invoice payments, are passed
         * together, and one boolean reports the result.
         */
        boolean saveMasterDetailOrder(Order order, List<OrderDetail> orderDetails,SAInvoice invoice,List<SAInvoiceDetail> invoiceDetails, List<SAInvoicePayment> saInvoicePayments);

        Observable<List<SAInvoiceDetail>> getSAInvoiceDetailByRefID(String orderID) throws Exception;

        Boolean increaseAutoIDByType(ERefType orderType) throws Exception;


        /**
         * Returns the print setting directly, with no Observable and no checked exception.
         */
        PrintInfo getPrintKitchenBarInfoSetting();
    }
}
