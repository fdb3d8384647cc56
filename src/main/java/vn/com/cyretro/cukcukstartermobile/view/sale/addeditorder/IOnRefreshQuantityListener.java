/*
 * Callback to refresh the quantity at one list position, or the current quantity.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.addeditorder;

public interface IOnRefreshQuantityListener {
    void onRefreshQuantity(int position);

    void updateCurrentQuantity();
}
