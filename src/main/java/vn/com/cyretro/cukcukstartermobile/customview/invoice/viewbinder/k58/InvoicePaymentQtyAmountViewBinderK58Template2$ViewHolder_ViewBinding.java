/*
 * Connects the second-template quantity/amount row's ViewHolder to tvQuantity and tvAmount by id.
 * unbind clears both and may be called only once.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoicePaymentQtyAmountViewBinderK58Template2$ViewHolder_ViewBinding implements Unbinder {
  private InvoicePaymentQtyAmountViewBinderK58Template2.ViewHolder target;

  public InvoicePaymentQtyAmountViewBinderK58Template2$ViewHolder_ViewBinding(
      InvoicePaymentQtyAmountViewBinderK58Template2.ViewHolder target, View source) {
    this.target = target;

    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicePaymentQtyAmountViewBinderK58Template2.ViewHolder target = this.target;
    // A second unbind call sees target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuantity = null;
    target.tvAmount = null;
  }
}
