/*
 * Connects an InvoiceDetailChildViewBinder2.InvoiceDetailViewHolder to its tvName and tvAmount
 * TextViews when built, and releases them on unbind, which may run only once.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceDetailChildViewBinder2$InvoiceDetailViewHolder_ViewBinding implements Unbinder {
  private InvoiceDetailChildViewBinder2.InvoiceDetailViewHolder target;

  public InvoiceDetailChildViewBinder2$InvoiceDetailViewHolder_ViewBinding(
      InvoiceDetailChildViewBinder2.InvoiceDetailViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is missing or not a TextView. Both "2" child
    // layouts must define tvName and tvAmount.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceDetailChildViewBinder2.InvoiceDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any second unbind call into an IllegalStateException.
    this.target = null;

    target.tvName = null;
    target.tvAmount = null;
  }
}
