/*
 * Holds two label-and-content pairs for one invoice detail row, where label1 goes with content1
 * and label2 with content2. The constructor sets all four strings at once, and each setter
 * replaces one of them. No value is checked, so any may be null.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj;

/**
 * Render thông tin chi tiết đơn hàng
 */
public class InvoiceInfoDetailTwoColumn {
    private String label1;
    private String content1;
    private String label2;
    private String content2;

    /**
     * Arguments alternate label then content, so swapping two silently mispairs the text.
     */
    public InvoiceInfoDetailTwoColumn(String label1, String content1, String label2, String content2) {
        this.label1 = label1;
        this.content1 = content1;
        this.label2 = label2;
        this.content2 = content2;
    }

    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }
}
