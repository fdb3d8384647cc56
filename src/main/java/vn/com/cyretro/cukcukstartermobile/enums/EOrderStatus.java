/*
 * Maps order states to integer codes 1 to 3, and getOrderStatusByType turns a stored code back
 * into its constant.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

public enum  EOrderStatus {

    // đang phục vụ
    SERVING(1),
    // Đã thanh toán
    PAID(2),
    //Đã hủy
    CANCELLED(3);

    private int value;

    EOrderStatus(int value) {

        this.value=value;
    }

    public int getValue() {
        return value;
    }

    public static EOrderStatus getOrderStatusByType(int type) {
        switch (type) {
            case 1:
                return SERVING;
            case 2:
                return PAID;
            case 3:
                return CANCELLED;
        }
        // Any code outside 1 to 3, such as 0, falls back to SERVING rather than null.
        return SERVING;
    }
}
