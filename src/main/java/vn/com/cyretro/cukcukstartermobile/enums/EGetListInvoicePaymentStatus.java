/*
 * Gives each invoice-list payment filter a fixed integer code, read through getValue.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

public enum EGetListInvoicePaymentStatus {
    ALL(0),
    PAID(1),
    CANCELLED(2);
    int value;

    EGetListInvoicePaymentStatus(int status) {
        value = status;
    }

    public int getValue() {
        return value;
    }
}
