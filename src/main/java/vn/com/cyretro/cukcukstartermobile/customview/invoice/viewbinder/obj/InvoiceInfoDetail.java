package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj;

/**
 * Dòng thông tin đơn: nhãn và nội dung
 */
public class InvoiceInfoDetail {
    private String label;
    private String content;

    public InvoiceInfoDetail(String label, String content) {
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
