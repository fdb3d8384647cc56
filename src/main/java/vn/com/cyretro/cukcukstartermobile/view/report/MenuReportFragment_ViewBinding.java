/*
 * Connects the four tappable views of the report menu layout to MenuReportFragment.onClick, and
 * later disconnects them. The constructor looks up each required view in the inflated layout and
 * stores it in a field. It then installs a DebouncingOnClickListener that forwards the tapped view
 * to the fragment. unbind clears those listeners and drops every reference, and may run only once
 * per binding.
 */
package vn.com.cyretro.cukcukstartermobile.view.report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;

public class MenuReportFragment_ViewBinding implements Unbinder {
  private MenuReportFragment target;

  private View view7f090169;

  private View view7f0901be;

  private View view7f0901bd;

  private View view7f0901bc;

  @UiThread
  public MenuReportFragment_ViewBinding(final MenuReportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id, and the text names the
    // handler in that error message.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnReportOverview, "method 'onClick'");
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnReportItem, "method 'onClick'");
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnReportEmployee, "method 'onClick'");
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of running again, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the views from calling back into a fragment that is no longer
    // bound.
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
  }
}
