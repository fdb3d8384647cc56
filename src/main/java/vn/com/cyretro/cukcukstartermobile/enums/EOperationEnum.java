/*
 * Two plain constants, PLUS and MINUS, carrying no numeric value.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

public enum EOperationEnum {
    PLUS,
    MINUS
}
