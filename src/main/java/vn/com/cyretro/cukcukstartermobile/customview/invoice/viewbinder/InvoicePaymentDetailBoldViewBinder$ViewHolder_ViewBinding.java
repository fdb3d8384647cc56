/*
 * Connects an InvoicePaymentDetailBoldViewBinder.ViewHolder to the label and content TextViews
 * under its item view. unbind later releases those references.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoicePaymentDetailBoldViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private InvoicePaymentDetailBoldViewBinder.ViewHolder target;

  @UiThread
  public InvoicePaymentDetailBoldViewBinder$ViewHolder_ViewBinding(
      InvoicePaymentDetailBoldViewBinder.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if R.id.tvLabel is absent or is not a TextView, and the quoted field name
    // appears in the error message.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicePaymentDetailBoldViewBinder.ViewHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvContent = null;
  }
}
