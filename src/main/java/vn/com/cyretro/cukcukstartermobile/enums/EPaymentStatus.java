package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * DEBIT is 2 here while EPaymentType.DEBIT is 3. Each code belongs only to its own type.
 */
public enum EPaymentStatus {

    // Chưa thanh toán
    NOT_PAY(1),

    // Công nợ
    DEBIT(2),

    // Đã thanh toán
    PAID(3),

    // Đã hủy
    CANCELLED(4);

    private final int value;

    EPaymentStatus(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    /**
     * Lấy trạng thái thanh toán của đơn hàng
     * @param value Giá trị trạng thái
     * @return Đối tượng trạng thái của đơn hàng
     */
    public static EPaymentStatus getPaymentStatus(int value) {
        // Any value outside 1 to 4 falls back to NOT_PAY.
        switch (value) {
            case 1:
                return NOT_PAY;
            case 2:
                return DEBIT;
            case 3:
                return PAID;
            case 4:
                return CANCELLED;
        }
        return NOT_PAY;
    }
}
