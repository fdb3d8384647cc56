package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * TABLE is 1, ORDER is 2 and QUICK is 3, so the values are ordinal plus one.
 */
public enum EnumServiceType {
    // Phục vụ tại bàn
    TABLE(1),
    // Gọi món
    ORDER(2),
    // Quick
    QUICK(3);

    private final int value;

    EnumServiceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Lấy phiếu gọi món/nhập kho/giao món tại bàn
     * @param value Giá trị loại phiếu
     * @return Đối tượng EnumServiceType
     */
    public static EnumServiceType getOrderType(int value) {
        // Unknown values fall back to ORDER, the middle constant, not the first one.
        switch (value) {
            case 1:
                return TABLE;
            case 2:
                return ORDER;
            case 3:
                return QUICK;
        }
        return ORDER;
    }
}
