/*
 * Connects a ListMenuFragment to its layout: the constructor looks up three views in the given
 * root view, stores them in the fragment's fields, and makes a click on the no-data image call the
 * fragment's addInventoryItem. unbind undoes this once by clearing the fields and the click
 * listener. A second unbind call throws.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class ListMenuFragment_ViewBinding implements Unbinder {
    private ListMenuFragment target;

    private View view2131230935;

    public ListMenuFragment_ViewBinding(final ListMenuFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType fails at bind time if the id is missing from the layout or
        // the view has another type.
        target.lnNoData = Utils.findRequiredViewAsType(source, R.id.lnNoData, "field 'lnNoData'", LinearLayout.class);
        target.tvAddData = Utils.findRequiredViewAsType(source, R.id.tvAddData, "field 'tvAddData'", TextView.class);
        // The image view is looked up once and serves both as the imageNodata field and as the
        // click target.
        view = Utils.findRequiredView(source, R.id.imgNoData, "field 'imageNodata' and method 'addInventoryItem'");
        target.imageNodata = Utils.castView(view, R.id.imgNoData, "field 'imageNodata'", ImageView.class);
        // The clicked view is kept so unbind can remove its listener later.
        view2131230935 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap should not start
        // addInventoryItem twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addInventoryItem(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ListMenuFragment target = this.target;
        // target doubles as the bound flag: it is null after the first unbind, so a repeated call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lnNoData = null;
        target.tvAddData = null;
        target.imageNodata = null;

        // The listener captures the fragment, so clearing it stops the view from keeping the
        // fragment reachable.
        view2131230935.setOnClickListener(null);
        view2131230935 = null;
    }
}
