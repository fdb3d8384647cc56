package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj;

/**
 * Dòng chân hóa đơn
 */
public class InvoiceFooter {
    private String content;

    public InvoiceFooter(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
