/*
 * Order kinds keyed 1 to 3; getValue and getOrderType convert between a constant and its int.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * Loại order; the value is stored in Order.OrderType and SAInvoice.OrderType (table default 1).
 */
public enum OrderType {
    // Tại nhà hàng
    AT_RESTAURANT(1),
    // Mang về
    BRING_HOME(2),
    // Giao hàng
    DELIVERY(3);

    private int value;

    OrderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any unknown value falls back to AT_RESTAURANT, so callers may switch on the result directly.
     */
    public static OrderType getOrderType(int value) {
        // Only 2 and 3 have cases, so 1 and every other number, including 0 from a never-set int
        // field, give AT_RESTAURANT.
        switch (value) {
            case 2:
                return BRING_HOME;
            case 3:
                return DELIVERY;
        }
        return AT_RESTAURANT;
    }
}
