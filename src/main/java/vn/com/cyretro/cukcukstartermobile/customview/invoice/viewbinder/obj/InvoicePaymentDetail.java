package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj;

/**
 * Dòng thanh toán: nhãn và số tiền
 */
public class InvoicePaymentDetail {
    private String label;
    private String content;

    public InvoicePaymentDetail(String label, String content) {
        this.label = label;
        this.content = content;
    }

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }
}
