package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj;

/**
 * Dòng tiêu đề hóa đơn (tên nhà hàng, "HÓA ĐƠN")
 */
public class InvoiceTitle {
    private String title;

    public InvoiceTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
