/*
 * Connects the detail holder's label and content fields to the views with ids tvLabel and
 * tvContent, and disconnects them on unbind. Both lookups must succeed for the holder to be
 * usable, and unbind throws IllegalStateException if the bindings were already cleared.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceInfoDetailViewBinder$InvoiceInfoDetailViewHolder_ViewBinding implements Unbinder {
  private InvoiceInfoDetailViewBinder.InvoiceInfoDetailViewHolder target;

  public InvoiceInfoDetailViewBinder$InvoiceInfoDetailViewHolder_ViewBinding(
      InvoiceInfoDetailViewBinder.InvoiceInfoDetailViewHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceInfoDetailViewBinder.InvoiceInfoDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the null check above.
    this.target = null;

    target.tvLabel = null;
    target.tvContent = null;
  }
}
