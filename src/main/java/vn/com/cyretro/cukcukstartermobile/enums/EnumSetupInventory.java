package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * Values 0 to 3 follow declaration order.
 */
public enum EnumSetupInventory {
    //Màn danh sách kho
    LIST_CATEGORY_INVENTORY(0),
    //Màn thêm loại kho
    ADD_CATEGORY_INVENTORY(1),
    //Chỉnh sủa lại loại kho
    EDIT_CATEGORY_INVENTORY(2),

    LIST_INVENTORY(3);

    private int value;

    EnumSetupInventory(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Lấy màn hình của kho
     * @param value Giá trị màn hình
     * @return Đối tượng màn hình tương ứng
     */
    public static EnumSetupInventory getInventoryScreen(int value) {
        // Any value outside 0 to 3 falls back to LIST_CATEGORY_INVENTORY.
        switch (value) {
            case 0:
                return LIST_CATEGORY_INVENTORY;
            case 1:
                return ADD_CATEGORY_INVENTORY;
            case 2:
                return EDIT_CATEGORY_INVENTORY;
            case 3:
                return LIST_INVENTORY;
        }
        return LIST_CATEGORY_INVENTORY;
    }
}
