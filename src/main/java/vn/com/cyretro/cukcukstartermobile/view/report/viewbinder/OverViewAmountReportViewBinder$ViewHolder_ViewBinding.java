/*
 * Binds the overview-amount row holder's label, amount and currency TextViews by id from the given
 * root view, and clears all three in unbind.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class OverViewAmountReportViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private OverViewAmountReportViewBinder.ViewHolder target;

  public OverViewAmountReportViewBinder$ViewHolder_ViewBinding(
      OverViewAmountReportViewBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing from the
    // layout or the view has a different type.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tvCurrency, "field 'tvCurrency'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverViewAmountReportViewBinder.ViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a repeated call throws
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvAmount = null;
    target.tvCurrency = null;
  }
}
