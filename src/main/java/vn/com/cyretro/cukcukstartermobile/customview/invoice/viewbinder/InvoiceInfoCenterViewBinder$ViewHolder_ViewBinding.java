/*
 * Attaches the holder's title field to the view with id tv_title and clears it on unbind, which
 * throws IllegalStateException if called a second time.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceInfoCenterViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceInfoCenterViewBinder.ViewHolder target;

  public InvoiceInfoCenterViewBinder$ViewHolder_ViewBinding(InvoiceInfoCenterViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceInfoCenterViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the field is cleared, so a later unbind finds null
    // and fails fast.
    this.target = null;

    target.tvTitle = null;
  }
}
