/*
 * Connects the parent order-detail holder's four TextView fields (quantity, name, take-away
 * marker, description) to views found by id in the given tree, and releases all four on unbind.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class OrderDetailParentViewBinder$InvoiceDetailViewHolder_ViewBinding implements Unbinder {
  private OrderDetailParentViewBinder.InvoiceDetailViewHolder target;

  public OrderDetailParentViewBinder$InvoiceDetailViewHolder_ViewBinding(
      OrderDetailParentViewBinder.InvoiceDetailViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or is not a TextView, so the layout must define all
    // four.
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTakeAway = Utils.findRequiredViewAsType(source, R.id.tvTakeAway, "field 'tvTakeAway'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailParentViewBinder.InvoiceDetailViewHolder target = this.target;
    // Only one unbind is allowed; a second one throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuantity = null;
    target.tvName = null;
    target.tvTakeAway = null;
    target.tvDescription = null;
  }
}
