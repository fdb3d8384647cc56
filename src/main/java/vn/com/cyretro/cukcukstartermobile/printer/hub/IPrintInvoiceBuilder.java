package vn.com.cyretro.cukcukstartermobile.printer.hub;

import vn.com.cyretro.cukcukstartermobile.entity.PrintInvoiceData;

/**
 * Interface nhận dữ liệu để tiến hành in hóa đơn
 */
public interface IPrintInvoiceBuilder {
    /**
     * Set data in hóa đơn
     */
    IPrintInvoiceBuilder setPrintInvoiceData(PrintInvoiceData printInvoiceData);
    /**
     * Thiết lập trạng thái sẵn sàng in hóa đơn
     */
    void notifyToReadyPrintInvoice();


}
