/*
 * Connects the italic payment-detail row's ViewHolder to its label and content TextViews by id. If
 * the inflated layout lacks either id, findRequiredViewAsType throws, and the field description
 * appears in the message.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoicePaymentDetailItalicViewBinderK58$ViewHolder_ViewBinding implements Unbinder {
  private InvoicePaymentDetailItalicViewBinderK58.ViewHolder target;

  public InvoicePaymentDetailItalicViewBinderK58$ViewHolder_ViewBinding(
      InvoicePaymentDetailItalicViewBinderK58.ViewHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicePaymentDetailItalicViewBinderK58.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields drops the holder's references to the row views after release.
    target.tvLabel = null;
    target.tvContent = null;
  }
}
