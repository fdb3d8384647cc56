/*
 * Fills the tvLabel and tvContent fields of an InvoicePaymentDetailItalicViewBinder.ViewHolder
 * from views under the given source, and clears them again in unbind.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoicePaymentDetailItalicViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private InvoicePaymentDetailItalicViewBinder.ViewHolder target;

  @UiThread
  public InvoicePaymentDetailItalicViewBinder$ViewHolder_ViewBinding(
      InvoicePaymentDetailItalicViewBinder.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws if R.id.tvLabel is missing from the inflated layout or is not a TextView,
    // and the message names the field.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicePaymentDetailItalicViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the already-cleared check.
    this.target = null;

    target.tvLabel = null;
    target.tvContent = null;
  }
}
