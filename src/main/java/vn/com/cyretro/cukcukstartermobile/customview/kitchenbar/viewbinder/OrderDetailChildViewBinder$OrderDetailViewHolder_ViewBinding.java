/*
 * Connects the child order-detail holder's name field to its TextView in a given view tree, and
 * clears that link on unbind so the holder no longer holds the view.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class OrderDetailChildViewBinder$OrderDetailViewHolder_ViewBinding implements Unbinder {
  private OrderDetailChildViewBinder.OrderDetailViewHolder target;

  public OrderDetailChildViewBinder$OrderDetailViewHolder_ViewBinding(OrderDetailChildViewBinder.OrderDetailViewHolder target,
      View source) {
    this.target = target;

    // Fails if the tree has no tvName view or that view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailChildViewBinder.OrderDetailViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
