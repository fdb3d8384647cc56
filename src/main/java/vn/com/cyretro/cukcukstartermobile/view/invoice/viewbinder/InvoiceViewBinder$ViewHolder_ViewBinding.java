/*
 * Under ButterKnife's Unbinder contract, finds the invoice row's reference number, status and
 * total text views, assigns them to the holder, and nulls them again on unbind. Each lookup is
 * required, so a layout missing any of these ids fails at construction.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceViewBinder.ViewHolder target;

  public InvoiceViewBinder$ViewHolder_ViewBinding(InvoiceViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.txtRefNo = Utils.findRequiredViewAsType(source, R.id.txtRefNo, "field 'txtRefNo'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtTotalAmount, "field 'txtTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceViewBinder.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRefNo = null;
    target.txtStatus = null;
    target.txtTotalAmount = null;
  }
}
