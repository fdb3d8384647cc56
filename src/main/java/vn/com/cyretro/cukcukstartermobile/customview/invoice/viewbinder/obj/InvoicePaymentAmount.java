package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj;

/**
 * Dòng tổng tiền thanh toán (đã định dạng)
 */
public class InvoicePaymentAmount {
    private String amount;

    public InvoicePaymentAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }
}
