/*
 * Assigns each item icon kind a code from 0 to 14, and getEnumIconType turns a stored code back
 * into its constant.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

public enum EnumIconType {
    None(0),
    Candy(1),
    Bread(2),
    Beer(3),
    Cafe(4),
    Cocktail(5),
    Rice(6),
    Bottle(7),
    ButterCream(8),
    BBQ(9),
    Wine(10),
    IceCream(11),
    Noodle(12),
    MilkTea(13),
    Pizza(14),
    ;

    private int value;

    EnumIconType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Each code equals the constant's ordinal, and the switch spells that one-to-one mapping out.
     * A new icon needs both a constant and a case here.
     */
    public static EnumIconType getEnumIconType(int value) {
        switch (value) {
            case 0:
                return None;
            case 1:
                return Candy;
            case 2:
                return Bread;
            case 3:
                return Beer;
            case 4:
                return Cafe;
            case 5:
                return Cocktail;
            case 6:
                return Rice;
            case 7:
                return Bottle;
            case 8:
                return ButterCream;
            case 9:
                return BBQ;
            case 10:
                return Wine;
            case 11:
                return IceCream;
            case 12:
                return Noodle;
            case 13:
                return MilkTea;
            case 14:
                return Pizza;
        }
        // Unknown codes, such as 15 or -1, fall back to None instead of null.
        return None;
    }
}
