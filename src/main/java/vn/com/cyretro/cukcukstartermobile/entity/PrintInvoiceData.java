package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.List;

/**
 * Class chứa dữ liệu dành cho in hóa đơn
 */
public class PrintInvoiceData {
    /**
     * All three fields start as null. Callers must check them, since nothing here defaults them to
     * empty lists.
     */
    private SAInvoice invoice;
    private List<SAInvoiceDetail> invoiceDetailList;
    private List<SAInvoicePayment> invoicePaymentList;

    /**
     * Lấy list phương thức thanh toán của hóa đơn
     *
     * @return list SAInvoicePayment
     */
    public List<SAInvoicePayment> getInvoicePaymentList() {
        // Returns the same list instance that was passed to the setter, not a copy.
        return invoicePaymentList;
    }

    /**
     * Set list phương thức thanh toán của hóa đơn
     *
     * @param invoicePaymentList list SAInvoicePayment
     */
    public void setInvoicePaymentList(List<SAInvoicePayment> invoicePaymentList) {
        this.invoicePaymentList = invoicePaymentList;
    }

    /**
     * Lấy hóa đơn từ lệnh in
     *
     * @return Kiểu SAInvoice
     */
    public SAInvoice getInvoice() {
        return invoice;
    }

    /**
     * Set invoice cho hóa đơn
     *
     * @param invoice Kiểu SAInvoice
     */
    public void setInvoice(SAInvoice invoice) {
        this.invoice = invoice;
    }

    /**
     * Lấy dữ liệu chi tiết hàng hóa trong hóa đơn
     *
     * @return list SAInvoiceDetail
     */
    public List<SAInvoiceDetail> getInvoiceDetailList() {
        return invoiceDetailList;
    }

    /**
     * Set giá trị cho chi tiết hàng hóa trong hóa đơn
     *
     * @param invoiceDetailList list SAInvoiceDetail
     */
    public void setInvoiceDetailList(List<SAInvoiceDetail> invoiceDetailList) {
        this.invoiceDetailList = invoiceDetailList;
    }
}
