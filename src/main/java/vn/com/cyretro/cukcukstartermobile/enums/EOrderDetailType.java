/*
 * Kinds of order line keyed 1 to 3; getValue and getOrderDetailType convert between a constant and
 * its int.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * Loại dòng chi tiết; stored in OrderDetail.OrderDetailType and sent as SAInvoiceDetail.RefDetailType.
 */
public enum EOrderDetailType {
    // Món ăn
    INVENTORY_ITEM(1),
    // Món thêm (topping)
    ADDITION_ITEM(2),
    // Dòng giảm giá món ăn
    PROMOTION_FOOD(3);

    private int value;

    EOrderDetailType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown value gives null; callers check for it.
     */
    public static EOrderDetailType getOrderDetailType(int value) {
        // The cases repeat the constructor values by hand, so changing a value or adding a
        // constant means updating both places. For example, 2 returns ADDITION_ITEM and 0 falls
        // through.
        switch (value) {
            case 1:
                return INVENTORY_ITEM;
            case 2:
                return ADDITION_ITEM;
            case 3:
                return PROMOTION_FOOD;
        }
        return null;
    }
}
