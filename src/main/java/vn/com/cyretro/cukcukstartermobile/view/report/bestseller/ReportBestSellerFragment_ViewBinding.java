/*
 * Fills seven view fields of ReportBestSellerFragment from the inflated layout and wires its back
 * view to ivBackClicked; unbind undoes both. Each lookup requires the id to exist and casts the
 * view to the field's type, so a missing view or a mismatched class fails in the constructor. Only
 * the back view is kept in a field, because unbind must clear its click listener.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.bestseller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.MISASpinner;
import vn.com.cyretro.cukcukstartermobile.customview.ViewReportLoading;

public class ReportBestSellerFragment_ViewBinding implements Unbinder {
  private ReportBestSellerFragment target;

  private View view7f090169;

  @UiThread
  public ReportBestSellerFragment_ViewBinding(final ReportBestSellerFragment target,
      View source) {
    this.target = target;

    View view;
    // The spinner is looked up as the raw MISASpinner class and assigned to the typed
    // MISASpinner<SettingObject> field.
    target.spnReportTime = Utils.findRequiredViewAsType(source, R.id.ccswReportTime, "field 'spnReportTime'", MISASpinner.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.vLoading, "field 'viewLoading'", ViewReportLoading.class);
    target.tvItemAmount = Utils.findRequiredViewAsType(source, R.id.tvItemAmount, "field 'tvItemAmount'", TextView.class);
    target.tvPromotionAmount = Utils.findRequiredViewAsType(source, R.id.tvPromotionAmount, "field 'tvPromotionAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClicked'");
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held in a local because the field is nulled next, yet the fragment's view fields still have
    // to be cleared through it.
    ReportBestSellerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's bound views are null. The fragment methods that read them wrap
    // that access in try/catch.
    target.spnReportTime = null;
    target.tvTime = null;
    target.viewLoading = null;
    target.tvItemAmount = null;
    target.tvPromotionAmount = null;
    target.tvTotalAmount = null;
    target.tvQuantity = null;

    view7f090169.setOnClickListener(null);
    view7f090169 = null;
  }
}
