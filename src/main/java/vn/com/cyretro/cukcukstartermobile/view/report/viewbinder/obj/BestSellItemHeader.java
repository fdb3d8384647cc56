/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj;

public class BestSellItemHeader {
}
