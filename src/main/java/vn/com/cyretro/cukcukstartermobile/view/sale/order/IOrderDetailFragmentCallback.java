/*
 * Five void callbacks carrying an item count, a money string, or bare close, refresh and clear
 * signals.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.order;

public interface IOrderDetailFragmentCallback {

    void onItemCountChange(int totalCount);

    void onMoneyChange(String money);

    void notifyBottomView();

    void onCloseButtonClick();

    void clearUI();
}
