/*
 * Binds the title holder's tvTitle field to the view with id tv_title in the given tree and clears
 * it on unbind; the field name and the id differ.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class TitleKitchenBarViewBinder$TitleInvoiceViewHolder_ViewBinding implements Unbinder {
  private TitleKitchenBarViewBinder.TitleInvoiceViewHolder target;

  public TitleKitchenBarViewBinder$TitleInvoiceViewHolder_ViewBinding(TitleKitchenBarViewBinder.TitleInvoiceViewHolder target,
      View source) {
    this.target = target;

    // Fails if the tree lacks a TextView with this id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleKitchenBarViewBinder.TitleInvoiceViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
