/*
 * Shows one bar chart row in a report list, driven by the multitype ItemViewBinder. Each
 * ViewHolder is set up once per inflated row: it binds its views, styles the chart and marker, and
 * writes the axis captions. Every later bind only swaps the bar entries and the x-axis label
 * formatter. The holder is an inner class, so it reads the outer context, marker type and captions
 * directly, and these are shared by every holder the binder creates.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.MISAMarkerView;
import vn.com.cyretro.cukcukstartermobile.customview.MISAValueFormatter;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.enums.EMakerType;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.BarChartObject;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * View binder bar chart in report
 */
public class BarChartViewBinder extends ItemViewBinder<BarChartObject, BarChartViewBinder.ViewHolder> {
    /**
     * Used for colors, strings and the marker view in every holder.
     */
    private Context context;
    /**
     * Passed to both the y-axis value formatter and the marker, so axis labels and the popup for a
     * selected bar format values the same way.
     */
    private EMakerType makerType;
    /**
     * The captions are read once, in each holder's constructor, so a holder keeps the captions it
     * was created with.
     */
    private String xLabel;
    private String yLabel;

    public BarChartViewBinder(Context context, EMakerType makerType, String xLabel, String yLabel) {
        this.context = context;
        this.makerType = makerType;
        this.xLabel = xLabel;
        this.yLabel = yLabel;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_report_bar_chart, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, BarChartObject item) {
        holder.bindData(item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chartContent)
        BarChart mBarChart;
        @BindView(R.id.tvXAxis)
        TextView tvXAxis;
        @BindView(R.id.tvYAxis)
        TextView tvYAxis;

        ViewHolder(View iteamView) {
            super(iteamView);
            // Views must be bound before initChart, because initChart uses mBarChart. Chart setup
            // and captions run once per holder, not on each bind.
            ButterKnife.bind(this, iteamView);
            initChart();

            // Gán text cho nhưng trục
            tvXAxis.setText(xLabel);
            tvYAxis.setText(yLabel);
        }

        /**
         * Any failure while filling the chart goes to MISACommon.handleException instead of
         * reaching the list adapter.
         */
        public void bindData(BarChartObject item) {
            try {
                showChart(item.getData());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        private void showChart(final List<BarEntry> data) {
            // A null list leaves the chart unchanged, still showing what a previous bind put there
            // or the no-data text.
            if (data != null) {
                // When the recycled chart already holds a data set, its first set is refilled in
                // place, and both the data and the chart are told about the change. Otherwise a
                // new styled set is built.
                if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
                    IBarDataSet set1 = mBarChart.getData().getDataSetByIndex(0);
                    ((BarDataSet) set1).setValues(data);
                    ((BarDataSet) set1).setColor(context.getResources().getColor(R.color.blue));
                    mBarChart.getData().notifyDataChanged();
                    mBarChart.notifyDataSetChanged();
                } else {
                    BarDataSet barDataSet = new BarDataSet(data, null);
                    /*Ẩn hiển thị chỉ số trên BarChart*/
                    barDataSet.setValueTextColor(context.getResources().getColor(android.R.color.transparent));
                    barDataSet.setColor(context.getResources().getColor(R.color.blue));
                    BarData barData = new BarData(barDataSet);
                    mBarChart.setData(barData);
                }

                // With fewer than 10 bars, one x label per bar is requested; for example, 6
                // entries give 6 labels. With 10 or more bars, the axis keeps its current label
                // count.
                if (data.size() < 10) {
                    mBarChart.getXAxis().setLabelCount(data.size());
                }

                // A new formatter is installed on each bind and captures this call's list, so the
                // labels come from the current entries.
                mBarChart.getXAxis().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        try {
                            // The x value is truncated to an index into the list. For example,
                            // index 2 shows that entry's attached data when it is a String.
                            // Anything else, including an index outside the list, gives an empty
                            // label.
                            if (data.get((int) value).getData() instanceof String) {
                                return (String) data.get((int) value).getData();
                            }
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                        return "";
                    }
                });
                // Forces a redraw so the new data and formatter appear at once.
                mBarChart.invalidate();
            }
        }


        private void initChart() {
            try {
                mBarChart.setDrawBarShadow(false);
                mBarChart.setDrawValueAboveBar(true);
                mBarChart.getDescription().setEnabled(false);
                mBarChart.setNoDataText(context.getString(R.string.common_msg_no_data));
                mBarChart.setPinchZoom(false);
                mBarChart.setDoubleTapToZoomEnabled(false);
                mBarChart.setDrawGridBackground(false);


                // Init trc Y
                YAxis axisLeft = mBarChart.getAxisLeft();
                axisLeft.enableGridDashedLine(5f, 5f, 5f);
                axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                // Leaves 15 percent headroom above the tallest bar. The axis starts at 0, so bars
                // grow from the baseline.
                axisLeft.setSpaceTop(15f);
                axisLeft.setAxisMinimum(0f);
                axisLeft.setDrawAxisLine(true);
                axisLeft.setDrawGridLines(true);
                axisLeft.setGridLineWidth(1f);
                axisLeft.setValueFormatter(new MISAValueFormatter(makerType));
                axisLeft.setAxisLineWidth(1f);
                axisLeft.setDrawLabels(true);
                axisLeft.setAxisLineColor(context.getResources().getColor(R.color.colorBorder));
                axisLeft.setGridColor(context.getResources().getColor(R.color.colorBorder));



                /*Ẩn trục phải chart*/
                mBarChart.getAxisRight().setEnabled(false);

                // Init trục X
                mBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                mBarChart.getXAxis().setAxisLineWidth(1f);
                mBarChart.getXAxis().setAxisLineColor(context.getResources().getColor(R.color.colorBorder));
                mBarChart.getXAxis().setDrawAxisLine(true);


                mBarChart.getXAxis().setDrawGridLines(false);
                mBarChart.getXAxis().setEnabled(true);
                mBarChart.getXAxis().setDrawLabels(true);
                /*Ẩn chú thích trên chart*/
                mBarChart.getLegend().setEnabled(false);
                // Set thời gian chạy animation
                mBarChart.animateY(1000);

                setMaker();
            } catch (Exception e) {
                // A setup error is reported and the holder is still created, keeping whatever
                // settings were applied before the failure.
                MISACommon.handleException(e);
            }
        }

        /**
         * Builds the popup shown on a selected bar using the shared marker type. setChartView lets
         * the marker place itself within this chart.
         */
        void setMaker() {
            MISAMarkerView markerView = new MISAMarkerView(context, R.layout.view_common_marker, makerType);
            markerView.setChartView(mBarChart);
            mBarChart.setMarker(markerView);
        }
    }
}
