/*
 * Wires the order-number and time TextViews of the order-info holder to their views in the
 * inflated row and clears them on unbind. Both lookups are required, so a missing id fails at
 * construction. A second unbind throws because target is already null.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class OrderInfoViewBinderK58$OrderInfoViewHolder_ViewBinding implements Unbinder {
  private OrderInfoViewBinderK58.OrderInfoViewHolder target;

  public OrderInfoViewBinderK58$OrderInfoViewHolder_ViewBinding(
      OrderInfoViewBinderK58.OrderInfoViewHolder target, View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderInfoViewBinderK58.OrderInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvTime = null;
  }
}
