package vn.com.cyretro.cukcukstartermobile.listener;

import vn.com.cyretro.cukcukstartermobile.entity.PrintKitchenBarInfoWrapper;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterBusinessWrap;

/**
 * Lớp này dùng để cung cấp phương thức in cho in bếp
 */
public interface IPrintOrderProvider {
    /**
     * Callback comes second here, unlike printInvoice where it comes first.
     */
    void printOrder(PrintKitchenBarInfoWrapper printKitchenBarInfoWrapper, PrinterBusinessWrap.IPrintCallback iPrintCallback);
}
