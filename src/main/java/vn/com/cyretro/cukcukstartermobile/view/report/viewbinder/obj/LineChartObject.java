/*
 * Wraps the entry list for one line chart row in a report and returns exactly the list it was
 * built with.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj;

import com.github.mikephil.charting.data.Entry;
import java.util.List;

/**
 * Dữ liệu biểu đồ đường; danh sách được giữ theo tham chiếu
 */
public class LineChartObject {
    private List<Entry> data;

    public LineChartObject(List<Entry> data) {
        this.data = data;
    }

    public List<Entry> getData() {
        return data;
    }
}
