/*
 * Connects the quantity-and-amount row's ViewHolder to its tvQuantity and tvAmount TextViews when
 * constructed. unbind releases them and rejects any later call.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoicePaymentQtyAmountViewBinderK58$ViewHolder_ViewBinding implements Unbinder {
  private InvoicePaymentQtyAmountViewBinderK58.ViewHolder target;

  public InvoicePaymentQtyAmountViewBinderK58$ViewHolder_ViewBinding(
      InvoicePaymentQtyAmountViewBinderK58.ViewHolder target, View source) {
    this.target = target;

    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicePaymentQtyAmountViewBinderK58.ViewHolder target = this.target;
    // Because target is set to null on the first call, a repeat call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are cleared last so that the holder no longer refers to the released row
    // views.
    target.tvQuantity = null;
    target.tvAmount = null;
  }
}
