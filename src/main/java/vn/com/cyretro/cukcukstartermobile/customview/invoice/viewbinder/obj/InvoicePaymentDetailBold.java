package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj;

/**
 * Dòng thanh toán in đậm: nhãn và số tiền
 */
public class InvoicePaymentDetailBold {
    private String label;
    private String content;

    public InvoicePaymentDetailBold(String label, String content) {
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
