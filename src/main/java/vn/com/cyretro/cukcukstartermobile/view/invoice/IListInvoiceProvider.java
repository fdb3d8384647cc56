package vn.com.cyretro.cukcukstartermobile.view.invoice;

/**
 * Implemented by the list screen so a detail screen can ask it to refresh, for example after an
 * invoice is cancelled.
 */
public interface IListInvoiceProvider {

    /**
     * Load lại danh sách
     */
    void reloadListInvoice();
}
