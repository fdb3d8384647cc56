/*
 * Links the order-info holder's order number and time fields to their TextViews in the given view
 * tree, and sets both to null on unbind so the holder releases them.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class OrderInfoViewBinder$OrderInfoViewHolder_ViewBinding implements Unbinder {
  private OrderInfoViewBinder.OrderInfoViewHolder target;

  public OrderInfoViewBinder$OrderInfoViewHolder_ViewBinding(OrderInfoViewBinder.OrderInfoViewHolder target,
      View source) {
    this.target = target;

    // Throws if either view is absent or is not a TextView.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderInfoViewBinder.OrderInfoViewHolder target = this.target;
    // Blocks a repeated unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvTime = null;
  }
}
