/*
 * Immutable holder that passes pie entries and their total to a report row.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj;

import com.github.mikephil.charting.data.PieEntry;
import java.util.List;

/**
 * Dữ liệu biểu đồ tròn và tổng giá trị
 */
public class PieChartObject {
    private List<PieEntry> data;
    private Double total;

    public PieChartObject(List<PieEntry> data, double total) {
        this.data = data;
        // The total comes from the caller rather than from summing the entries.
        this.total = total;
    }

    public List<PieEntry> getData() {
        return data;
    }

    public Double getTotal() {
        return total;
    }
}
