/*
 * Pairs each preset discount constant with its percentage of 5, 10, 15 or 20, and getSale converts
 * a percentage back.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

public enum EnumSale {
    SALE_PERCENT_5(5),
    SALE_PERCENT_10(10),
    SALE_PERCENT_15(15),
    SALE_PERCENT_20(20);
    private int value;

    EnumSale(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static EnumSale getSale(int value) {
        switch (value) {
            case 5:
                return SALE_PERCENT_5;
            case 10:
                return SALE_PERCENT_10;
            case 15:
                return SALE_PERCENT_15;
            case 20:
                return SALE_PERCENT_20;
        }
        // A percentage not in the list, such as 25, maps to SALE_PERCENT_5.
        return SALE_PERCENT_5;
    }

}
