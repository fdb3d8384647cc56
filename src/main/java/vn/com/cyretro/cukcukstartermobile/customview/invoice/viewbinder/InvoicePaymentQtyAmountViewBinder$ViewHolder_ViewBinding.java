/*
 * Binds the quantity and amount TextViews of an InvoicePaymentQtyAmountViewBinder.ViewHolder and
 * releases them in unbind. The ids are tvQuantity and tvAmount, not the label and content ids of
 * the other rows.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoicePaymentQtyAmountViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private InvoicePaymentQtyAmountViewBinder.ViewHolder target;

  @UiThread
  public InvoicePaymentQtyAmountViewBinder$ViewHolder_ViewBinding(
      InvoicePaymentQtyAmountViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming 'tvQuantity' if the inflated row lacks that id or the view
    // there is not a TextView.
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicePaymentQtyAmountViewBinder.ViewHolder target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuantity = null;
    target.tvAmount = null;
  }
}
