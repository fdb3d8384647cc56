/*
 * Renders one report row as an MPAndroidChart line chart with axis captions, as one item type in
 * the multitype list. The binder keeps the context, the marker type and two caption strings for
 * every holder it creates. The holder constructor binds the views, styles the chart once through
 * initChart and setMaker, and sets the captions. Each onBindViewHolder passes the item's entries
 * to showChart. showChart either reuses the chart's first data set or builds a styled one through
 * initDataSet, then installs an x-axis formatter that reads labels from the entries.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.MISAMarkerView;
import vn.com.cyretro.cukcukstartermobile.customview.MISAValueFormatter;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.enums.EMakerType;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.LineChartObject;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class LineChartViewBinder extends ItemViewBinder<LineChartObject, LineChartViewBinder.ViewHolder> {

    /**
     * Captions are copied into each holder's axis TextViews when the holder is built, not on each
     * bind.
     */
    private String xLabel;
    private String yLabel;

    private Context          context;
    /**
     * Passed to MISAValueFormatter for the y axis and data values, and to MISAMarkerView, so axis
     * labels, values and the tap marker all use the same marker type.
     */
    private EMakerType       makerType;

    public LineChartViewBinder(Context context, EMakerType makerType, String xLabel, String yLabel) {
        this.context = context;
        this.makerType = makerType;
        this.xLabel =xLabel;
        this.yLabel =yLabel;
    }
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_report_line_chart, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LineChartObject item) {
        holder.bindData(item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chartContent)
        LineChart mLineChart;
        @BindView(R.id.tvXAxis)
        TextView  tvXAxis;
        @BindView(R.id.tvYAxis)
        TextView  tvYAxis;

        ViewHolder(View itemView) {
            super(itemView);
            // The views must be bound before initChart runs, because initChart dereferences
            // mLineChart.
            ButterKnife.bind(this, itemView);
            //init
            initChart();
            this.tvXAxis.setText(xLabel);
            this.tvYAxis.setText(yLabel);
        }

        public void bindData(LineChartObject item) {
            // Any failure while drawing goes to MISACommon.handleException, so one bad item does
            // not throw out of the bind.
            try {
                showChart(item.getData());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        private void showChart(List<Entry> data) {
            // A null list leaves the chart as it was; for a fresh holder that means the no-data
            // text set in initChart.
            if (data != null) {
                // A recycled holder already holds LineData. Its first set gets the new entries,
                // and both the data and the chart are notified so their ranges are recomputed. The
                // styling from initDataSet stays on that set; only the value formatter is set
                // again.
                if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
                    LineDataSet set1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
                    set1.setValues(data);
                    set1.setValueFormatter(new MISAValueFormatter(makerType));
                    mLineChart.getData().notifyDataChanged();
                    mLineChart.notifyDataSetChanged();
                } else {
                    // create a dataset and give it a type
                    LineDataSet newSet = new LineDataSet(data, null);
                    initDataSet(newSet);
                    // saving the dataset
                    LineData lineData = new LineData(newSet);
                    mLineChart.setData(lineData);
                }

                // Below ten points each point gets its own x label, so 4 entries give a label
                // count of 4. At ten or more points the axis keeps its current label count.
                if (data.size() < 10) {
                    mLineChart.getXAxis().setLabelCount(data.size());
                }

                mLineChart.getXAxis()
                        .setValueFormatter(new ValueFormatter() {
                            @Override
                            public String getFormattedValue(float value) {
                                try {
                                    // The x value is cast to an index into the entries list, so
                                    // entries are expected at x = 0, 1, 2 and so on. The label is
                                    // the entry's attached data when that data is a String. An
                                    // index past the end throws, is handled, and yields an empty
                                    // label; non-String data also yields an empty label.
                                    if (data.get((int) value)
                                            .getData() instanceof String) {
                                        return (String) data.get((int) value).getData();
                                    }
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                return "";
                            }
                        });
                mLineChart.invalidate();
            }
        }

        /**
         * Init for line chart data set
         */
        private void initDataSet(LineDataSet lineDataSet) {
            if (lineDataSet != null) {
                lineDataSet.setLineWidth(2);
                lineDataSet.setColor(context.getResources()
                        .getColor(R.color.blue));
                lineDataSet.setDrawCircles(false);
                lineDataSet.setDrawCircleHole(false);
                // 0 is the colour int for fully transparent, so the highlight line drawn on tap is
                // not visible.
                lineDataSet.setHighLightColor(0);
                lineDataSet.setDrawValues(false);
                lineDataSet.setValueFormatter(new MISAValueFormatter(makerType));
                // Fill alpha runs from 0 to 255, so 65 draws the area under the line at about a
                // quarter opacity, in the same blue as the line.
                lineDataSet.setFillAlpha(65);
                lineDataSet.setDrawFilled(true);
                lineDataSet.setFillColor(context.getResources().getColor(R.color.blue));
            }
        }

        /**
         * Init for linechart style
         */
        private void initChart() {
            try {
                mLineChart.getDescription().setEnabled(false);
                mLineChart.setPinchZoom(false);
                mLineChart.setDoubleTapToZoomEnabled(false);
                mLineChart.setDrawGridBackground(false);
                //Animation
                mLineChart.animateY(1000);

                //Config: left YAxis
                YAxis yAxis;
                { // Y-Axis Style
                    yAxis = mLineChart.getAxisLeft();
                    // horizontal grid lines
                    yAxis.enableGridDashedLine(5, 5, 5);

                    yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                    // setSpaceTop(15) leaves 15 percent headroom above the highest value. The zero
                    // minimum pins the baseline so it does not float with the data's lowest value.
                    yAxis.setSpaceTop(15);

                    yAxis.setAxisMinimum(0f);
                    yAxis.setDrawAxisLine(true);
                    yAxis.setValueFormatter(new MISAValueFormatter(makerType));
                    yAxis.setDrawGridLines(true);
                    yAxis.setGridLineWidth(1);
                    yAxis.setAxisLineWidth(1);
                    yAxis.setDrawLabels(true);
                    yAxis.setAxisLineColor(context.getResources().getColor(R.color.colorBorder));
                    yAxis.setGridColor(context.getResources().getColor(R.color.colorBorder));
                }

                mLineChart.getAxisRight()
                        .setEnabled(false);
                mLineChart.getXAxis()
                        .setPosition(XAxis.XAxisPosition.BOTTOM);
                // The chart shows this text while it has no data, which covers a holder whose
                // entry list was null.
                mLineChart.setNoDataText(context.getString(R.string.common_msg_no_data));
                //X-Axis Style
                mLineChart.getXAxis()
                        .setAxisLineWidth(1);
                mLineChart.getXAxis()
                        .setAxisLineColor(context.getResources().getColor(R.color.colorBorder));
                mLineChart.getXAxis()
                        .setDrawAxisLine(true);
                mLineChart.getXAxis()
                        .setDrawGridLines(false);
                mLineChart.getXAxis()
                        .setEnabled(true);
                mLineChart.getXAxis()
                        .setDrawLabels(true);

                //Legend
                mLineChart.getLegend()
                        .setEnabled(false);

                // Marker
                setMaker();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        void setMaker() {
            // The marker is built with the same makerType as the formatters. setChartView gives it
            // the chart it is drawn on, and setMarker makes the chart show it when an entry is
            // highlighted.
            MISAMarkerView mv = new MISAMarkerView(context, R.layout.view_common_marker,
                    makerType);
            // set the mLineChart to display the marker
            mv.setChartView(mLineChart);
            mLineChart.setMarker(mv);
        }
    }
}
