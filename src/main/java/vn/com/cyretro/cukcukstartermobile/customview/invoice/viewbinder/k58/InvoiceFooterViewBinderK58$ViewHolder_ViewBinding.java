/*
 * Fills and clears the single text view of the K58 footer row holder. The constructor looks
 * tvContent up inside the row view and keeps the holder; unbind releases both and may run only
 * once per binding.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceFooterViewBinderK58$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceFooterViewBinderK58.ViewHolder target;

  public InvoiceFooterViewBinderK58$ViewHolder_ViewBinding(InvoiceFooterViewBinderK58.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException, naming 'tvContent' in its message, if the row has no
    // R.id.tvContent view or that view is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceFooterViewBinderK58.ViewHolder target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
