/*
 * Connects tvQuantity and tvAmount of InvoicePaymentQtyAmountViewBinder2.ViewHolder to views under
 * source, in the same way as InvoicePaymentQtyAmountViewBinder's binding. unbind nulls them.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoicePaymentQtyAmountViewBinder2$ViewHolder_ViewBinding implements Unbinder {
  private InvoicePaymentQtyAmountViewBinder2.ViewHolder target;

  @UiThread
  public InvoicePaymentQtyAmountViewBinder2$ViewHolder_ViewBinding(
      InvoicePaymentQtyAmountViewBinder2.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: if the row's layout lacks tvQuantity or tvAmount, or holds
    // another view type there, construction throws.
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicePaymentQtyAmountViewBinder2.ViewHolder target = this.target;
    // After the first unbind, target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuantity = null;
    target.tvAmount = null;
  }
}
