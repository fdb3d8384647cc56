/*
 * Shows the invoice actions popup. It inflates menu_invoice_function, forwards taps on the edit,
 * print and cancel items to an OnInvoiceMenuListener, and forces the item icons to show. The
 * listener field is read at tap time, so it can be set after construction, and the cancel item can
 * be hidden through setVisiblyCancelInvoiceMenu.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.detail;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import java.lang.reflect.Field;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class PopupMenuInvoice extends PopupMenu {

    private OnInvoiceMenuListener listener;

    public PopupMenuInvoice(Context context, View anchor) {
        super(context, anchor);
        initView(context);
    }

    public PopupMenuInvoice(Context context, View anchor, int gravity) {
        super(context, anchor, gravity);
        initView(context);
    }

    /**
     * Both constructors call this after PopupMenu is built, so getMenu() already exists. Inflation
     * and the click handler are set up before the reflection step, so if that step fails the menu
     * still works, just without forced icons.
     */
    private void initView(Context context) {

        try {
            getMenuInflater().inflate(R.menu.menu_invoice_function, getMenu());
            setOnMenuItemClickListener(new OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    try {
                        if (listener != null) {
                            switch (item.getItemId()) {
                                case R.id.mnuEditInvoice:
                                    listener.onEditInvoice();
                                    break;
                                case R.id.mnuPrintInvoice:
                                    listener.onPrintInvoice();
                                    break;
                                case R.id.mnuCancelInvoice:
                                    listener.onCancelInvoice();
                                    break;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // Every tap is reported as handled, including taps with no listener set or
                    // with an item ID that matches no case.
                    return true;
                }
            });
            // Force the popup to show menu icons via the superclass's private helper
            Field mFieldPopup = PopupMenuInvoice.class.getSuperclass().getDeclaredField("mPopup");
            mFieldPopup.setAccessible(true);
            MenuPopupHelper mMenuPopupHelper = (MenuPopupHelper) mFieldPopup.get(this);
            mMenuPopupHelper.setForceShowIcon(true);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    /**
     * Shows or hides the cancel item; it does nothing if the menu or the item is missing.
     */
    public void setVisiblyCancelInvoiceMenu(boolean visiblyCancelInvoiceMenu) {
        Menu menu = getMenu();
        if (menu == null) return;

        MenuItem item = menu.findItem(R.id.mnuCancelInvoice);
        if (item == null) return;

        item.setVisible(visiblyCancelInvoiceMenu);
    }

    public void setListener(OnInvoiceMenuListener listener) {
        this.listener = listener;
    }

    public interface OnInvoiceMenuListener {
        void onEditInvoice();

        void onPrintInvoice();


        void onCancelInvoice();
    }
}
