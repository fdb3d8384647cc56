/*
 * Wraps one list of bar-chart entries so a report view can take it as a single object; the list is
 * stored as given.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChartObject {
    private List<BarEntry> data;

    public BarChartObject(List<BarEntry> data) {
        this.data = data;
    }

    public List<BarEntry> getData() {
        return data;
    }

    public void setData(List<BarEntry> data) {
        this.data = data;
    }
}
