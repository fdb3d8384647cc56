/*
 * Host callbacks the order list uses: it reports the shown order count and borrows a shared search
 * box.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.listorder;

import vn.com.cyretro.cukcukstartermobile.customview.CCEditText;

public interface IListOrderProvider {
    void updateOrderQuantity(int size);

    CCEditText getSearchBox();
}
