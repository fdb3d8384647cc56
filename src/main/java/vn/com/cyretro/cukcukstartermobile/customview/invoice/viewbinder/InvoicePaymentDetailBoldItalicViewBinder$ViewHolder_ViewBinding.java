/*
 * Binds the holder's label and content fields to the views with ids tvLabel and tvContent, and
 * releases both on unbind. Either lookup fails if its view is missing from the inflated layout,
 * and a second unbind throws IllegalStateException.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoicePaymentDetailBoldItalicViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private InvoicePaymentDetailBoldItalicViewBinder.ViewHolder target;

  public InvoicePaymentDetailBoldItalicViewBinder$ViewHolder_ViewBinding(
      InvoicePaymentDetailBoldItalicViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicePaymentDetailBoldItalicViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields is what makes a repeated unbind fail fast.
    this.target = null;

    target.tvLabel = null;
    target.tvContent = null;
  }
}
