package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj;

/**
 * Dòng tổng số lượng và thành tiền (đã định dạng)
 */
public class InvoicePaymentQty {
    private String quantity;
    private String amount;

    public InvoicePaymentQty(String quantity, String amount) {
        this.quantity = quantity;
        this.amount = amount;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getAmount() {
        return amount;
    }
}
