package vn.com.cyretro.cukcukstartermobile.listener;

import vn.com.cyretro.cukcukstartermobile.entity.PrintInfoWrapper;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterBusinessWrap;

/**
 * Lớp này dùng để cung cấp phương thức in cho in đơn
 */
public interface IPrintInvoiceProvider {
    /**
     * The callback receives the print result; parameter order differs from printOrder.
     */
    void printInvoice(PrinterBusinessWrap.IPrintCallback iPrintCallback, PrintInfoWrapper printInfoWrapper);
}
