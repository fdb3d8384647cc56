/*
 * Connects the bold payment-detail row's ViewHolder to its two TextViews. The constructor looks up
 * tvLabel and tvContent by id in the row view and stores them in the holder. unbind clears them
 * again, and it may run only once per binding.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoicePaymentDetailBoldViewBinderK58$ViewHolder_ViewBinding implements Unbinder {
  private InvoicePaymentDetailBoldViewBinderK58.ViewHolder target;

  public InvoicePaymentDetailBoldViewBinderK58$ViewHolder_ViewBinding(
      InvoicePaymentDetailBoldViewBinderK58.ViewHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicePaymentDetailBoldViewBinderK58.ViewHolder target = this.target;
    // Setting target to null before clearing the fields is what makes a second unbind call throw
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvContent = null;
  }
}
