/*
 * Binds the pie-chart holder's chart, total TextView and legend RecyclerView by id from the given
 * root view, and clears all three in unbind.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import vn.com.cyretro.cukcukstartermobile.R;

public class PieChartViewBinder$InvoiceViewHolder_ViewBinding implements Unbinder {
  private PieChartViewBinder.InvoiceViewHolder target;

  public PieChartViewBinder$InvoiceViewHolder_ViewBinding(
      PieChartViewBinder.InvoiceViewHolder target, View source) {
    this.target = target;

    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.chartContent, "field 'mPieChart'", PieChart.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    // The legend list is found under rvLegend but stored in the field rvItemSituation, so the id
    // and the field name differ.
    target.rvItemSituation = Utils.findRequiredViewAsType(source, R.id.rvLegend, "field 'rvItemSituation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PieChartViewBinder.InvoiceViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPieChart = null;
    target.tvTotal = null;
    target.rvItemSituation = null;
  }
}
