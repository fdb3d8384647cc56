/*
 * Loads print data from the local data layer and shapes it into print objects. For an order, it
 * fetches the order's details and the order row as two observables and zips them. It then splits
 * the details into unprinted sent lines and unprinted cancelled lines. For an invoice, it zips the
 * invoice header and its detail lines into one object. updateOrderPrintStatus hands an order ID to
 * the detail data layer's print update.
 */
package vn.com.cyretro.cukcukstartermobile.printer.hub;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInvoiceData;
import vn.com.cyretro.cukcukstartermobile.entity.PrintOrderData;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderDetailStatus;
import vn.com.cyretro.cukcukstartermobile.worker.database.OrderDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.OrderDetailDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoiceDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoiceDetailDL;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

class PrintHubModel implements IPrintHubContact.Model {

    @Override
    public Observable<PrintOrderData> getPrintOrderDataByOrderID(String orderID) {
        try {
            // zipWith pairs the emissions of the two sources in order, giving one PrintOrderData
            // per pair, and an error from either source ends the result with that error. Only the
            // first order row is used; an empty order list leaves the order null.
            return OrderDetailDL.getInstance().GetOrderDetailForPrintByOrderIDPrint(orderID).zipWith(OrderDL.getInstance().getOrderByOrderIDPrint(orderID),
                    new BiFunction<List<OrderDetail>, List<Order>, PrintOrderData>() {
                        @Override
                        public PrintOrderData apply(List<OrderDetail> orderDetails, List<Order> orders) throws Exception {
                            Order order = null;
                            if (!orders.isEmpty()) {
                                order = orders.get(0);
                            }
                            return getDataSendKitchenBar(orderDetails, order);
                        }
                    });
        } catch (Exception exception) {
            // If building the observable throws, the method returns null instead of an observable.
            // The presenter's call is inside a try block that catches the resulting exception.
            exception.printStackTrace();
            return null;
        }

    }

    @Override
    public Observable<PrintInvoiceData> getPrintInvoiceDataByRefID(String refID) {
        try {
            return SAInvoiceDL.getInstance().getSAInvoiceByRefIDPrint(refID).zipWith(SAInvoiceDetailDL.getInstance().getSAInvoiceDetailListByRefIDPrint(refID), new BiFunction<List<SAInvoice>, List<SAInvoiceDetail>, PrintInvoiceData>() {
                @Override
                public PrintInvoiceData apply(List<SAInvoice> saInvoices, List<SAInvoiceDetail> saInvoiceDetails) throws Exception {
                    PrintInvoiceData printInvoiceData = new PrintInvoiceData();
                    // With no invoice row, the object is returned with neither header nor detail
                    // lines, and the presenter treats that as nothing to print.
                    if (saInvoices != null && !saInvoices.isEmpty()) {
                        printInvoiceData.setInvoice(saInvoices.get(0));
                        printInvoiceData.setInvoiceDetailList(saInvoiceDetails);
                    }
                    return printInvoiceData;
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }

    }


    /**
     * Filters the same detail list twice, once for lines to process and once for cancelled lines.
     * A filter that fails yields null for that list, and the object is still returned with
     * whatever was set.
     */
    private PrintOrderData getDataSendKitchenBar(List<OrderDetail> listDetail, Order order) {
        PrintOrderData printOrderData = new PrintOrderData();
        try {
            printOrderData.setOrder(order);
            printOrderData.setListDetailProcess(getOrderDetailSent(listDetail));
            printOrderData.setListDetailCancelled(getOrderDetailCancelled(listDetail));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return printOrderData;
    }

    private List<OrderDetail> getOrderDetailSent(List<OrderDetail> listDetail) {
        try {
            List<OrderDetail> listDetailSent = new ArrayList<>();
            if (listDetail != null) {
                for (OrderDetail orderDetail : listDetail) {
                    // A line is kept only when it has SENT status and is not printed yet. For
                    // example, from lines that are SENT and unprinted, SENT and printed, and
                    // CANCELED and unprinted, only the first is kept here.
                    if (orderDetail.getDetailStatus() == EOrderDetailStatus.SENT.getValue() && !orderDetail.isPrintStatus()) {
                        listDetailSent.add(orderDetail);
                    }
                }
            }
            return listDetailSent;
        } catch (Exception e) {
            MISACommon.handleException(e);
            // On failure the caller gets null, not an empty list.
            return null;
        }

    }


    private List<OrderDetail> getOrderDetailCancelled(List<OrderDetail> listDetail) {


        try {
            List<OrderDetail> listDetailCancelled = new ArrayList<>();

            if (listDetail != null) {
                for (OrderDetail orderDetail : listDetail) {
                    // Same rule as getOrderDetailSent, applied to CANCELED lines: only those not
                    // printed yet are kept.
                    if (orderDetail.getDetailStatus() == EOrderDetailStatus.CANCELED.getValue() && !orderDetail.isPrintStatus()) {
                        listDetailCancelled.add(orderDetail);
                    }
                }
            }
            return listDetailCancelled;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return null;
        }

    }

    @Override
    public void updateOrderPrintStatus(String orderID) {
        try {
            // Errors are handled here, so nothing is thrown back to the presenter from this path.
            OrderDetailDL.getInstance().UpdateOrderDetailIsPrint(orderID);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

}
