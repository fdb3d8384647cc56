/*
 * Six plain constants naming keyboard input kinds, carrying no numeric codes.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

public enum EnumKeyboard {
    QUANTITY,
    UNIT_PRICE,
    MONEY,
    PERCENTAGE,
    INTEGER,
    MONEY_PERCENTAGE
}
