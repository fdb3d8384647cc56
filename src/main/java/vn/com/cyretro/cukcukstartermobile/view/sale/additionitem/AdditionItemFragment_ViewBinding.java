/*
 * Binds the views of the AdditionItemFragment layout to the fragment's fields and wires the three
 * size labels to the fragment's single size-click handler. The constructor must run after the
 * layout holding these ids exists, because every lookup is a required one that fails when its id
 * is absent. The clickable labels are also kept in this object's own fields so that unbind can
 * detach their listeners after clearing the fragment's view fields; unbind may be called only
 * once.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.additionitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.wcviewpager.WCViewPager;

public class AdditionItemFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
     */
    private AdditionItemFragment target;

    /**
     * Kept only so that unbind can remove the click listener from the S label.
     */
    private View view7f090323;

    private View view7f090321;

    private View view7f090320;

    public AdditionItemFragment_ViewBinding(final AdditionItemFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvSizeS, "field 'tvS' and method 'tvSizeClicked'");
        target.tvS = Utils.castView(view, R.id.tvSizeS, "field 'tvS'", TextView.class);
        view7f090323 = view;
        // The debouncing listener swallows a rapid repeat click, so a quick double tap on a size
        // label reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three size labels call the same handler and pass the clicked view, which is
                // how the handler can tell S, M and L apart.
                target.tvSizeClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSizeM, "field 'tvM' and method 'tvSizeClicked'");
        target.tvM = Utils.castView(view, R.id.tvSizeM, "field 'tvM'", TextView.class);
        view7f090321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvSizeClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSizeL, "field 'tvL' and method 'tvSizeClicked'");
        target.tvL = Utils.castView(view, R.id.tvSizeL, "field 'tvL'", TextView.class);
        view7f090320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvSizeClicked(p0);
            }
        });
        // Bound as a plain View with no cast, unlike the typed lookups below.
        target.vItemSize = Utils.findRequiredView(source, R.id.vItemSize, "field 'vItemSize'");
        target.tlAddition = Utils.findRequiredViewAsType(source, R.id.tlAddition, "field 'tlAddition'", TabLayout.class);
        target.vpAddition = Utils.findRequiredViewAsType(source, R.id.vpAddition, "field 'vpAddition'", WCViewPager.class);
        target.tvAdditionItem = Utils.findRequiredViewAsType(source, R.id.tvAdditionItem, "field 'tvAdditionItem'", TextView.class);
    }

    @Override
    public void unbind() {
        AdditionItemFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvS = null;
        target.tvM = null;
        target.tvL = null;
        target.vItemSize = null;
        target.tlAddition = null;
        target.vpAddition = null;
        target.tvAdditionItem = null;

        // Removing the listeners stops the labels from calling into a fragment whose fields are
        // already null.
        view7f090323.setOnClickListener(null);
        view7f090323 = null;
        view7f090321.setOnClickListener(null);
        view7f090321 = null;
        view7f090320.setOnClickListener(null);
        view7f090320 = null;
    }
}
