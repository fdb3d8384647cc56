/*
 * Binds the views of OrderDetailFragment from a source view into the fragment's fields by resource
 * id, and wires the close image's click to the fragment's close method. The constructor does all
 * the binding at once, and unbind reverses it by nulling every bound field and removing the click
 * listener. Unbind can succeed only once per binding object, since a second call finds target null
 * and throws.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.swipemenu.SwipeMenuRecyclerView;

public class OrderDetailFragment_ViewBinding implements Unbinder {
    private OrderDetailFragment target;

    private View view7f090162;

    @UiThread
    public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a view of the wrong type throws here instead of
        // leaving the field null.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", SwipeMenuRecyclerView.class);
        target.tvRemainAmount = Utils.findRequiredViewAsType(source, R.id.tvRemainAmount, "field 'tvRemainAmount'", TextView.class);
        target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tvItemCount, "field 'tvItemCount'", TextView.class);
        target.tvTotalItemAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalItemAmount, "field 'tvTotalItemAmount'", TextView.class);
        target.tvPromotionAmount = Utils.findRequiredViewAsType(source, R.id.tvPromotionAmount, "field 'tvPromotionAmount'", TextView.class);
        target.lnPromotion = Utils.findRequiredViewAsType(source, R.id.lnPromotion, "field 'lnPromotion'", LinearLayout.class);
        target.tvPromotionRate = Utils.findRequiredViewAsType(source, R.id.tvPromotionRate, "field 'tvPromotionRate'", TextView.class);
        target.lnTotal = Utils.findRequiredViewAsType(source, R.id.lnTotal, "field 'lnTotal'", LinearLayout.class);
        // The close view is fetched untyped first so one reference can be both cast into imgClose
        // and kept for removing its listener later.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'close'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", AppCompatImageView.class);
        view7f090162 = view;
        // The debouncing listener collapses rapid repeated taps, so a double tap does not call
        // close twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailFragment target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.tvRemainAmount = null;
        target.tvItemCount = null;
        target.tvTotalItemAmount = null;
        target.tvPromotionAmount = null;
        target.lnPromotion = null;
        target.tvPromotionRate = null;
        target.lnTotal = null;
        target.imgClose = null;

        // Removing the listener drops the anonymous class's reference to target, so the view no
        // longer keeps the fragment reachable.
        view7f090162.setOnClickListener(null);
        view7f090162 = null;
    }
}
