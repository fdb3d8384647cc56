/*
 * Binds the title holder's text view from the inflated row and clears that reference on unbind; a
 * second unbind throws.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class TitleInvoiceViewBinderK58$TitleInvoiceViewHolder_ViewBinding implements Unbinder {
  private TitleInvoiceViewBinderK58.TitleInvoiceViewHolder target;

  public TitleInvoiceViewBinderK58$TitleInvoiceViewHolder_ViewBinding(TitleInvoiceViewBinderK58.TitleInvoiceViewHolder target,
      View source) {
    this.target = target;

    // Finds R.id.tv_title under source as a TextView; the helper throws if the view is missing,
    // naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleInvoiceViewBinderK58.TitleInvoiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.tvTitle = null;
  }
}
