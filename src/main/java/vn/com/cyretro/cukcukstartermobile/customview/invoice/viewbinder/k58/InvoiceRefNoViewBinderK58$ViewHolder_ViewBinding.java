/*
 * Connects the reference-number row's ViewHolder to one TextView. It maps the layout id tv_title
 * to the tvTitle field, and unbind clears that field once.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceRefNoViewBinderK58$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceRefNoViewBinderK58.ViewHolder target;

  public InvoiceRefNoViewBinderK58$ViewHolder_ViewBinding(InvoiceRefNoViewBinderK58.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceRefNoViewBinderK58.ViewHolder target = this.target;
    // Clearing target before the field makes any second unbind throw instead of repeating the
    // release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
