/*
 * Wires the footer holder's text field to its view and later releases it; the constructor must run
 * before the holder binds data, and unbind may run only once.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceFooterViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceFooterViewBinder.ViewHolder target;

  public InvoiceFooterViewBinder$ViewHolder_ViewBinding(InvoiceFooterViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Fails if the inflated layout, print or preview, has no TextView with id tvContent.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceFooterViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
