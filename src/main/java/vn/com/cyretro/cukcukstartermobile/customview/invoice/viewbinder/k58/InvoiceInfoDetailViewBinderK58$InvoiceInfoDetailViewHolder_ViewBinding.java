/*
 * Fills and clears the label and content views of the K58 detail info row holder. The constructor
 * stores the holder and finds both TextViews in the row view; unbind nulls the holder and then
 * both views.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceInfoDetailViewBinderK58$InvoiceInfoDetailViewHolder_ViewBinding implements Unbinder {
  private InvoiceInfoDetailViewBinderK58.InvoiceInfoDetailViewHolder target;

  public InvoiceInfoDetailViewBinderK58$InvoiceInfoDetailViewHolder_ViewBinding(InvoiceInfoDetailViewBinderK58.InvoiceInfoDetailViewHolder target,
      View source) {
    this.target = target;

    // Both lookups must succeed; a missing id or a non-TextView throws IllegalStateException
    // naming the field, and the holder is then only partly filled.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceInfoDetailViewBinderK58.InvoiceInfoDetailViewHolder target = this.target;
    // unbind is single-use: after the first call target is null, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row views be freed while the holder object lives on.
    target.tvLabel = null;
    target.tvContent = null;
  }
}
