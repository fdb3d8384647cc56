/*
 * Wires the line-chart item's holder to its layout. The constructor looks up the chart and the two
 * axis-caption TextViews by id in the given root view and stores them in the holder. unbind sets
 * all three back to null.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import vn.com.cyretro.cukcukstartermobile.R;

public class LineChartViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private LineChartViewBinder.ViewHolder target;

  public LineChartViewBinder$ViewHolder_ViewBinding(LineChartViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chartContent, "field 'mLineChart'", LineChart.class);
    target.tvXAxis = Utils.findRequiredViewAsType(source, R.id.tvXAxis, "field 'tvXAxis'", TextView.class);
    target.tvYAxis = Utils.findRequiredViewAsType(source, R.id.tvYAxis, "field 'tvYAxis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineChartViewBinder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.tvXAxis = null;
    target.tvYAxis = null;
  }
}
