/*
 * Fills and clears the amount view of the K58 payment-amount row holder. The constructor finds
 * R.id.tvAmount in the row view and stores it in tvAmount; unbind drops the holder and that view,
 * and a second unbind throws.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoicePaymentAmountViewBinderK58$ViewHolder_ViewBinding implements Unbinder {
  private InvoicePaymentAmountViewBinderK58.ViewHolder target;

  public InvoicePaymentAmountViewBinderK58$ViewHolder_ViewBinding(InvoicePaymentAmountViewBinderK58.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming 'tvAmount' if the row lacks that id or the view found
    // there is not a TextView.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicePaymentAmountViewBinderK58.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.tvAmount = null;
  }
}
