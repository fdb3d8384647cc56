/*
 * Finds the fragment's spinner, time label and loading view by id and assigns them to its fields.
 * It routes clicks on the back icon to ivBackClicked through a debouncing listener. unbind
 * reverses these steps.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.overview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.MISASpinner;
import vn.com.cyretro.cukcukstartermobile.customview.ViewReportLoading;

public class ReportOverviewFragment_ViewBinding implements Unbinder {
  private ReportOverviewFragment target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View view7f090169;

  public ReportOverviewFragment_ViewBinding(final ReportOverviewFragment target, View source) {
    this.target = target;

    View view;
    target.spnReportTime = Utils.findRequiredViewAsType(source, R.id.ccswReportTime, "field 'spnReportTime'", MISASpinner.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.vLoading, "field 'viewLoading'", ViewReportLoading.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClicked'");
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ivBackClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReportOverviewFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spnReportTime = null;
    target.tvTime = null;
    target.viewLoading = null;

    // Detaching the listener drops its reference to the fragment held through target.
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
  }
}
