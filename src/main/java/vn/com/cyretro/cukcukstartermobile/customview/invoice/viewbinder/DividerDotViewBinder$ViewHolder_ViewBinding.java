/*
 * Links a DividerDotViewBinder.ViewHolder to its divider view when constructed, and drops that
 * link again on unbind.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class DividerDotViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private DividerDotViewBinder.ViewHolder target;

  public DividerDotViewBinder$ViewHolder_ViewBinding(DividerDotViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the inflated layout has no view_divider. Both the print and
    // the preview dotted layouts therefore need that id.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    DividerDotViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call fail at the check above.
    this.target = null;

    target.viewDivider = null;
  }
}
