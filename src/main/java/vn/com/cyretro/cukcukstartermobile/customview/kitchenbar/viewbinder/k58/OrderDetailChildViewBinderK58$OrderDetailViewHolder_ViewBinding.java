/*
 * Wires the child order-detail holder's single name TextView to its view in the inflated row and
 * clears it again on unbind. The constructor does the lookup. Unbind may run only once, because a
 * second call finds target already null and throws.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class OrderDetailChildViewBinderK58$OrderDetailViewHolder_ViewBinding implements Unbinder {
  private OrderDetailChildViewBinderK58.OrderDetailViewHolder target;

  public OrderDetailChildViewBinderK58$OrderDetailViewHolder_ViewBinding(
      OrderDetailChildViewBinderK58.OrderDetailViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailChildViewBinderK58.OrderDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
