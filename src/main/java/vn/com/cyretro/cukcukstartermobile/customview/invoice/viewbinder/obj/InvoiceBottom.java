/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj;

public class InvoiceBottom {
}
