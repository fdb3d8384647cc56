/*
 * Carries no data; an instance only marks the place in a list where the loading row is shown.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.viewbinder;

public class ViewLoading {

    public ViewLoading() {
    }
}
