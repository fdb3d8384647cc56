/*
 * Binds the views of the kitchen/bar printer setting screen to its fragment's fields and sends
 * taps on the test print button to btnPrintTestClicked. The constructor fills the fields from the
 * given root view and keeps the button, so that unbind can detach its listener and null every
 * bound field; unbind may run only once per binding.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCAutoCompleteTextView;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.customview.MISASpinner;
import vn.com.cyretro.cukcukstartermobile.customview.ToggleButton;

public class KitchenBarPrinterSettingFragment_ViewBinding implements Unbinder {
    private KitchenBarPrinterSettingFragment target;

    /**
     * Kept only so unbind can remove the click listener installed on the test print button.
     */
    private View view7f09007b;

    public KitchenBarPrinterSettingFragment_ViewBinding(final KitchenBarPrinterSettingFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, when the id is absent or the view has
        // another type, so the layout must hold all six ids.
        target.atcPrintIp = Utils.findRequiredViewAsType(source, R.id.act_print_ip, "field 'atcPrintIp'", CCAutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_print_test, "field 'btnPrintTest' and method 'btnPrintTestClicked'");
        target.btnPrintTest = Utils.castView(view, R.id.btn_print_test, "field 'btnPrintTest'", CCIconButton.class);
        view7f09007b = view;
        // The debouncing listener drops quick repeated taps, so a double tap starts a single test
        // print.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnPrintTestClicked(v);
            }
        });
        target.tbPageType = Utils.findRequiredViewAsType(source, R.id.tb_page_type, "field 'tbPageType'", ToggleButton.class);
        target.ivConnectStatus = Utils.findRequiredViewAsType(source, R.id.iv_connect_status, "field 'ivConnectStatus'", AppCompatImageView.class);
        target.vOrder = Utils.findRequiredViewAsType(source, R.id.vOrder, "field 'vOrder'", LinearLayout.class);
        target.spnPrinterType = Utils.findRequiredViewAsType(source, R.id.spnPrinterType, "field 'spnPrinterType'", MISASpinner.class);
    }

    @Override
    public void unbind() {
        // Copying and then nulling target makes a second unbind throw instead of clearing an
        // already released fragment.
        KitchenBarPrinterSettingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.atcPrintIp = null;
        target.btnPrintTest = null;
        target.tbPageType = null;
        target.ivConnectStatus = null;
        target.vOrder = null;
        target.spnPrinterType = null;

        // Removing the listener drops the anonymous listener's hold on the fragment.
        view7f09007b.setOnClickListener(null);
        view7f09007b = null;
    }
}
