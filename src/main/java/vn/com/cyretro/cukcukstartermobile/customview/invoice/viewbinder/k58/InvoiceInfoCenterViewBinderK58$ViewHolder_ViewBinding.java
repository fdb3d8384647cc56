/*
 * Fills and clears the title view of the K58 centred info row holder. The constructor finds
 * R.id.tv_title in the row and stores it in tvTitle; unbind drops the holder and that view, and
 * only one unbind call is allowed.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class InvoiceInfoCenterViewBinderK58$ViewHolder_ViewBinding implements Unbinder {
  private InvoiceInfoCenterViewBinderK58.ViewHolder target;

  public InvoiceInfoCenterViewBinderK58$ViewHolder_ViewBinding(InvoiceInfoCenterViewBinderK58.ViewHolder target,
      View source) {
    this.target = target;

    // The field is tvTitle but the layout id is tv_title, so renaming either side must keep this
    // lookup in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceInfoCenterViewBinderK58.ViewHolder target = this.target;
    // Clearing target before the views marks the binding used, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
