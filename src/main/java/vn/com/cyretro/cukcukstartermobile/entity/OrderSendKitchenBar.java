package vn.com.cyretro.cukcukstartermobile.entity;

/**
 * class OrderSendKitchenBar dùng để đóng gói dữ liệu in bếp/bar
 */
public class OrderSendKitchenBar {
    /**
     * string thường là OrderID
     */
    private String refID;
    /**
     * biến boolean xác định đây là in bar (đồ uống)
     */
    private boolean isBooking;

    /**
     * Hàm khởi tạo OrderSendKitchenBar
     *
     * @param refID string
     * @param isBooking boolean
     */
    public OrderSendKitchenBar(String refID, boolean isBooking) {
        // No check on either argument. refID may be null.
        this.refID = refID;
        this.isBooking = isBooking;
    }

    /**
     * Lấy refID từ OrderID
     *
     * @return string
     */
    public String getRefID() {
        return refID;
    }

    /**
     * Set refID từ OrderID với refID là string
     *
     * @param refID string
     */
    public void setRefID(String refID) {
        this.refID = refID;
    }

    /**
     * Xác nhận đó là in Bar hay không
     *
     * @return boolean
     */
    public boolean isBooking() {
        // Despite its name, the field's comment says this flag marks a bar (drink) print rather
        // than a kitchen one.
        return isBooking;
    }

    /**
     * Set biến boolean cho hàng hóa bỏ vào bar uống hay không
     *
     * @param booking boolean
     */
    public void setBooking(boolean booking) {
        isBooking = booking;
    }
}
