/*
 * Connects BarChartViewBinder.ViewHolder to its row layout. The constructor finds the chart and
 * the two axis caption views in the inflated row and stores them on the holder. unbind clears them
 * again. ButterKnife.bind finds this class by the holder's binary name plus "_ViewBinding".
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import vn.com.cyretro.cukcukstartermobile.R;

public class BarChartViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private BarChartViewBinder.ViewHolder target;

  @UiThread
  public BarChartViewBinder$ViewHolder_ViewBinding(BarChartViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.chartContent, "field 'mBarChart'", BarChart.class);
    target.tvXAxis = Utils.findRequiredViewAsType(source, R.id.tvXAxis, "field 'tvXAxis'", TextView.class);
    target.tvYAxis = Utils.findRequiredViewAsType(source, R.id.tvYAxis, "field 'tvYAxis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarChartViewBinder.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarChart = null;
    target.tvXAxis = null;
    target.tvYAxis = null;
  }
}
