package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * Values 1 to 8 follow declaration order. getRestaurantType maps them back.
 */
public enum ERestaurantType {
    // Loại nhà hàng là cà phê
    CAFE(1),
    // Loại nhà hàng là trà sữa
    TRA_SUA(2),
    // Loại nhà hàng là phở bò
    PHO_BO(3),
    // Loại nhà hàng là phở gà
    PHO_GA(4),
    // Loại nhà hàng là phở ngan
    PHO_NGAN(5),
    // Loại nhà hàng là bún bò
    BUN_BO(6),
    // Loại nhà hàng là bún đậu
    BUN_DAU(7),
    // Loại nhà hàng là bún cá
    BUN_CA(8);

    private int valueType;

    ERestaurantType(int valueType) {
        this.valueType = valueType;
    }

    /**
     * Lấy loại nhà hàng của nhà hàng đang đăng nhập vào hệ thống
     * @param value Giá trị loại nhà hàng
     * @return Đối tượng loại nhà hàng tương ứng
     */
    public static ERestaurantType getRestaurantType(int value) {
        // Any value outside 1 to 8, for example 0, falls back to CAFE.
        switch (value) {
            case 1:
                return CAFE;
            case 2:
                return TRA_SUA;
            case 3:
                return PHO_BO;
            case 4:
                return PHO_GA;
            case 5:
                return PHO_NGAN;
            case 6:
                return BUN_BO;
            case 7:
                return BUN_DAU;
            case 8:
                return BUN_CA;
        }
        return CAFE;
    }

    public int getValueType() {
        return valueType;
    }
}
