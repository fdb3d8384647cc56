/*
 * Connects the plain payment-detail row's ViewHolder to tvLabel and tvContent. The fields are set
 * when the binding is constructed and cleared by a single unbind call.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoicePaymentDetailViewBinderK58$ViewHolder_ViewBinding implements Unbinder {
  private InvoicePaymentDetailViewBinderK58.ViewHolder target;

  public InvoicePaymentDetailViewBinderK58$ViewHolder_ViewBinding(
      InvoicePaymentDetailViewBinderK58.ViewHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicePaymentDetailViewBinderK58.ViewHolder target = this.target;
    // Clearing target first means a repeated unbind call fails fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvContent = null;
  }
}
