/*
 * Binds the title row holder's single tvTitle TextView by id from the given root view, and clears
 * it again in unbind.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class ReportTitleViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ReportTitleViewBinder.ViewHolder target;

  public ReportTitleViewBinder$ViewHolder_ViewBinding(ReportTitleViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportTitleViewBinder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
