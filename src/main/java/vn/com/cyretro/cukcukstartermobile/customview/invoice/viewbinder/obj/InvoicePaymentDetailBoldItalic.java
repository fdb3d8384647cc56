package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj;

/**
 * Dòng thanh toán in đậm nghiêng: nhãn và số tiền
 */
public class InvoicePaymentDetailBoldItalic {
    private String label;
    private String content;

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }
}
