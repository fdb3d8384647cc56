/*
 * Wires the four TextViews of the parent order-detail holder (quantity, name, take-away mark and
 * description) to their views in the inflated row, and nulls them on unbind. Every lookup is
 * required, so a layout lacking any of these ids fails in the constructor. Unbind may run only
 * once, because a second call throws.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class OrderDetailParentViewBinderK58$InvoiceDetailViewHolder_ViewBinding implements Unbinder {
  private OrderDetailParentViewBinderK58.InvoiceDetailViewHolder target;

  public OrderDetailParentViewBinderK58$InvoiceDetailViewHolder_ViewBinding(
      OrderDetailParentViewBinderK58.InvoiceDetailViewHolder target, View source) {
    this.target = target;

    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTakeAway = Utils.findRequiredViewAsType(source, R.id.tvTakeAway, "field 'tvTakeAway'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailParentViewBinderK58.InvoiceDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuantity = null;
    target.tvName = null;
    target.tvTakeAway = null;
    target.tvDescription = null;
  }
}
