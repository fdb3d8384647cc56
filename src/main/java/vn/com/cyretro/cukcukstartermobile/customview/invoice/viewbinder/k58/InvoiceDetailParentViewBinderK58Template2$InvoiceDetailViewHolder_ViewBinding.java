/*
 * Binds the four text views of the second k58 parent detail template's holder (quantity, name,
 * amount, description) and clears them on unbind. Each id is resolved from the source view in
 * order, and the first one that is missing or is not a TextView fails construction. A second
 * unbind call throws IllegalStateException because target is already null.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceDetailParentViewBinderK58Template2$InvoiceDetailViewHolder_ViewBinding implements Unbinder {
  private InvoiceDetailParentViewBinderK58Template2.InvoiceDetailViewHolder target;

  @UiThread
  public InvoiceDetailParentViewBinderK58Template2$InvoiceDetailViewHolder_ViewBinding(
      InvoiceDetailParentViewBinderK58Template2.InvoiceDetailViewHolder target, View source) {
    this.target = target;

    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    // The description view must exist in the layout even when the holder later hides it.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetailParentViewBinderK58Template2.InvoiceDetailViewHolder target = this.target;
    // Rejects a repeated unbind rather than silently ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuantity = null;
    target.tvName = null;
    target.tvAmount = null;
    // All four fields are null after this, so the holder must be bound again before any further
    // binding of data.
    target.tvDescription = null;
  }
}
