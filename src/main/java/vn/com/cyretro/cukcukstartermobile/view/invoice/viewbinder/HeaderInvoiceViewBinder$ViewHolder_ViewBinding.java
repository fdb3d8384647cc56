/*
 * Under ButterKnife's Unbinder contract, finds the header row's two text views by id, assigns them
 * to the holder, and nulls them again on unbind. Each lookup is required, so a layout without
 * txtTotalAmount or txtDate fails at construction.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class HeaderInvoiceViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private HeaderInvoiceViewBinder.ViewHolder target;

  public HeaderInvoiceViewBinder$ViewHolder_ViewBinding(HeaderInvoiceViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtTotalAmount, "field 'txtTotalAmount'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderInvoiceViewBinder.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTotalAmount = null;
    target.txtDate = null;
  }
}
