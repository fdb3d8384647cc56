/*
 * Binds the four text views of the k58 parent detail holder (quantity, name, amount and
 * description) and clears them on unbind. The constructor resolves each id from the source view in
 * order and fails on the first one that is missing or is not a TextView, leaving the earlier
 * fields set. unbind may run only once, since it clears target before the fields and throws on a
 * second call.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceDetailParentViewBinderK58$InvoiceDetailViewHolder_ViewBinding implements Unbinder {
  private InvoiceDetailParentViewBinderK58.InvoiceDetailViewHolder target;

  @UiThread
  public InvoiceDetailParentViewBinderK58$InvoiceDetailViewHolder_ViewBinding(
      InvoiceDetailParentViewBinderK58.InvoiceDetailViewHolder target, View source) {
    this.target = target;

    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    // tvDescription is required even though the holder may hide it, so the layout must still
    // contain it.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetailParentViewBinderK58.InvoiceDetailViewHolder target = this.target;
    // A null target signals bindings already cleared; repeated unbind calls are rejected rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuantity = null;
    target.tvName = null;
    target.tvAmount = null;
    // All four fields end up null, so the holder must be bound again before bindData is used.
    target.tvDescription = null;
  }
}
