package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * Codes jump from 2 to 6, so the values cannot be derived from ordinals.
 */
public enum EOrderDetailStatus {

    // Chưa gửi bếp
    NOT_SEND(1),

    // Đã gửi bếp
    SENT(2),

    // Hủy
    CANCELED(6);

    private final  int value;

    EOrderDetailStatus(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    /**
     * Trạng thái chi tiết đơn hàng
     * @param value Giá trị trạng thái
     * @return Đối tượng trạng thái chi tiết đơn hàng tương ứng
     */
    public static EOrderDetailStatus getOrderDetailStatus(int value) {
        // Unknown values, for example 3, come back as NOT_SEND, so a bad code reads as "not sent"
        // rather than failing.
        switch (value) {
            case 1:
                return NOT_SEND;
            case 2:
                return SENT;
            case 6:
                return CANCELED;
        }
        return NOT_SEND;
    }
}
