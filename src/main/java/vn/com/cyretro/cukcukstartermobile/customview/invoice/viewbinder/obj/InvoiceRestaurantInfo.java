package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj;

/**
 * Dòng thông tin nhà hàng (địa chỉ, điện thoại, loại đơn)
 */
public class InvoiceRestaurantInfo {
    private String content;

    public InvoiceRestaurantInfo(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
