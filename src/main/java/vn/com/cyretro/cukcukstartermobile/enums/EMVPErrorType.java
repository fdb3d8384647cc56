/*
 * Lists error kinds as plain constants, carrying no numeric code.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

public enum  EMVPErrorType {
    PARAM_EMPTY,
    PARAM_WRONG,
    SOMETHING_ERROR,
    HIDE_ERROR,
}
