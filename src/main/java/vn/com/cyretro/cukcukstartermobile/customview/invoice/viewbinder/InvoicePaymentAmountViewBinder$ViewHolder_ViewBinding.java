/*
 * Links the payment amount holder's tvAmount field to the view with that id and unlinks it on
 * unbind; a second unbind throws IllegalStateException because the stored target is already null.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoicePaymentAmountViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private InvoicePaymentAmountViewBinder.ViewHolder target;

  public InvoicePaymentAmountViewBinder$ViewHolder_ViewBinding(
      InvoicePaymentAmountViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Fails if the inflated print or preview layout lacks a TextView with id tvAmount.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicePaymentAmountViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
  }
}
