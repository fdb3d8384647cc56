/*
 * Wires the title holder's single TextView, found under the tv_title id, to its field and clears
 * it on unbind. The lookup is required, so a layout without that id fails at construction. Calling
 * unbind twice throws.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.k58;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class TitleKitchenBarViewBinderK58$TitleInvoiceViewHolder_ViewBinding implements Unbinder {
  private TitleKitchenBarViewBinderK58.TitleInvoiceViewHolder target;

  public TitleKitchenBarViewBinderK58$TitleInvoiceViewHolder_ViewBinding(
      TitleKitchenBarViewBinderK58.TitleInvoiceViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleKitchenBarViewBinderK58.TitleInvoiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
