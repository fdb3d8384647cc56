/*
 * Links an InvoiceDetailParentViewBinder2.InvoiceDetailViewHolder to its four TextViews when
 * built, and nulls them on unbind, which may run only once.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceDetailParentViewBinder2$InvoiceDetailViewHolder_ViewBinding implements Unbinder {
  private InvoiceDetailParentViewBinder2.InvoiceDetailViewHolder target;

  public InvoiceDetailParentViewBinder2$InvoiceDetailViewHolder_ViewBinding(
      InvoiceDetailParentViewBinder2.InvoiceDetailViewHolder target, View source) {
    this.target = target;

    // Each call throws IllegalStateException when its id is missing or not a TextView. The "2"
    // print and preview parent layouts must define tvQuantity, tvName, tvAmount and tvDescription.
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceDetailParentViewBinder2.InvoiceDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so calling unbind again throws at the null check.
    this.target = null;

    // Dropping these references keeps the holder from holding onto views after unbinding.
    target.tvQuantity = null;
    target.tvName = null;
    target.tvAmount = null;
    target.tvDescription = null;
  }
}
