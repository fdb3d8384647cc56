/*
 * Copies each view of one order-detail row into the matching field of the view holder passed in,
 * looking every one up by its resource id under the given root view. On unbind it puts all those
 * fields back to null. The binding keeps the holder in target between the two calls, and unbind
 * may run only once per instance.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCRoundButton;
import vn.com.cyretro.cukcukstartermobile.customview.swipemenu.SwipeMenuLayout;

public class OrderDetailWrapperViewBinder$OrderDetailWrapperViewholder_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until the first unbind, and unbind reads it to tell whether
     * the bindings are still live.
     */
    private OrderDetailWrapperViewBinder.OrderDetailWrapperViewholder target;

    @UiThread
    public OrderDetailWrapperViewBinder$OrderDetailWrapperViewholder_ViewBinding(
            OrderDetailWrapperViewBinder.OrderDetailWrapperViewholder target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view is not of the given class. The
        // quoted field name only feeds that error message.
        target.itemView = Utils.findRequiredViewAsType(source, R.id.itemview, "field 'itemView'", SwipeMenuLayout.class);
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
        target.tvPromotionAmount = Utils.findRequiredViewAsType(source, R.id.tvPromotionAmount, "field 'tvPromotionAmount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvFree = Utils.findRequiredViewAsType(source, R.id.tvFree, "field 'tvFree'", TextView.class);
        target.lnAdditionDetail = Utils.findRequiredViewAsType(source, R.id.lnAdditionDetail, "field 'lnAdditionDetail'", LinearLayout.class);
        target.tvEditQuantity = Utils.findRequiredViewAsType(source, R.id.tv_edit_quantity, "field 'tvEditQuantity'", TextView.class);
        target.btnSub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btnSub'", CCRoundButton.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", CCRoundButton.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailWrapperViewBinder.OrderDetailWrapperViewholder target = this.target;
        if (target == null) {
            // A second unbind ends up here, because the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes any later unbind fail at the check
        // above.
        this.target = null;

        target.itemView = null;
        target.tvItemName = null;
        target.tvPromotionAmount = null;
        target.tvPrice = null;
        target.tvFree = null;
        target.lnAdditionDetail = null;
        target.tvEditQuantity = null;
        target.btnSub = null;
        target.btnAdd = null;
        target.btnDelete = null;
    }
}
