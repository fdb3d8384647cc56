/*
 * Renders one report row as an MPAndroidChart pie chart with percent values, a money-formatted
 * total and a legend list. The binder holds the context, the legend adapter, the layout manager
 * and an optional colour list for its holders. Each holder styles its chart once in initChart;
 * bindData then passes the entries to showChart and writes the total. showChart reuses the chart's
 * first data set when one exists and otherwise builds new PieData, so colours are picked only when
 * that first set is created.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.PercentValueFormatter;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.PieChartObject;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

/**
 * Shows a pie chart with a total and a legend list. The legend adapter is given once and is shared
 * by every holder this binder creates. The layout manager given goes to the first holder; later
 * holders get their own vertical one that never scrolls.
 */
public class PieChartViewBinder extends ItemViewBinder<PieChartObject, PieChartViewBinder.InvoiceViewHolder> {

    private Context context;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Slice colours set through setColorList; when this is null, showChart falls back to
     * getListColor. It is read only when a holder builds its first data set, so a later change
     * does not recolour charts that already have data.
     */
    private ArrayList<Integer> colorList;
    /**
     * Lives on the binder, so it turns true once for all holders after the first holder has taken
     * mLayoutManager.
     */
    private boolean layoutManagerInUse;

    public PieChartViewBinder(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter,RecyclerView.LayoutManager mLayoutManager, Context context) {
        this.adapter = adapter;
        this.context = context;
        // A null layout manager is replaced by a fresh non-scrolling vertical one, so the first
        // holder always gets a usable manager.
        this.mLayoutManager = mLayoutManager == null ? createLegendLayoutManager() : mLayoutManager;
    }

    private RecyclerView.LayoutManager createLegendLayoutManager() {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    public void setColorList(ArrayList<Integer> colorList) {
        this.colorList = colorList;
    }

    @Override
    protected InvoiceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new InvoiceViewHolder(inflater.inflate(R.layout.item_report_pie_chart, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull InvoiceViewHolder holder, @NonNull PieChartObject item) {
        holder.bindData(item);
    }

    public class InvoiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chartContent)
        PieChart mPieChart;

        @BindView(R.id.tvTotal)
        TextView tvTotal;

        @BindView(R.id.rvLegend)
        RecyclerView rvItemSituation;

        InvoiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            initChart();
            // A layout manager may only be attached to one RecyclerView, so only the first holder's
            // legend list gets the shared layoutManager instance; later ones get their own.
            rvItemSituation.setLayoutManager(layoutManagerInUse ? createLegendLayoutManager() : mLayoutManager);
            layoutManagerInUse = true;
            // Every holder's legend uses the same adapter, and bindData never changes it, so
            // legend rows do not depend on the item bound.
            rvItemSituation.setAdapter(adapter);
        }

        public void bindData(PieChartObject item) {
            try {
                showChart(item.getData());
                // The total comes from the item rather than from summing the entries, and is
                // formatted with getMoneyWithDouble.
                tvTotal.setText(NumberFormatUtils.getMoneyWithDouble(item.getTotal()));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        private void initChart() {
            Description mDescription = new Description();
            mDescription.setText("");

            // Entry labels are drawn in transparent colour, so slice names do not show on the
            // chart and only the values are visible.
            mPieChart.setEntryLabelColor(Color.TRANSPARENT);
            mPieChart.setDrawEntryLabels(true);

            mPieChart.setTouchEnabled(true);
            // Taps do not highlight a slice, but the user can still spin the chart.
            mPieChart.setHighlightPerTapEnabled(false);
            mPieChart.setRotationEnabled(true);

            mPieChart.setDescription(mDescription);
            mPieChart.setNoDataText(context.getString(R.string.common_msg_no_data));
            // With percent values on, each slice value becomes its share of the sum before
            // formatting; for example, entries 30 and 10 show as 75 and 25.
            mPieChart.setUsePercentValues(true);

            Legend mLegend = mPieChart.getLegend();
            mLegend.setEnabled(false);

            mPieChart.animateY(1000);
        }

        private void showChart(List<PieEntry> yValues) {
            if (yValues != null) {
                ArrayList<Integer> colors = colorList == null ? getListColor() : colorList;
                // On reuse only the entries and formatter change. The existing colours and text
                // styling stay, and the chart is told to recompute before it redraws.
                if (mPieChart.getData() != null && mPieChart.getData()
                        .getDataSetCount() > 0) {
                    PieDataSet set1 = (PieDataSet) mPieChart.getData()
                            .getDataSetByIndex(0);
                    set1.setValues(yValues);
                    set1.setValueFormatter(new PercentValueFormatter());
                    mPieChart.getData()
                            .notifyDataChanged();
                    mPieChart.notifyDataSetChanged();
                } else {
                    PieDataSet dataSet = new PieDataSet(yValues, null);
                    // MPAndroidChart cycles through the colours when there are more slices than
                    // colours, so a tenth slice reuses the first of the nine defaults.
                    dataSet.setColors(colors);

                    dataSet.setValueFormatter(new PercentValueFormatter());

                    PieData data = new PieData(dataSet);
                    data.setValueTextSize(12);
                    data.setDrawValues(true);
                    data.setValueTextColor(Color.WHITE);
                    mPieChart.setData(data);

                }
                mPieChart.invalidate();
            }
        }


        /**
         * Default palette of nine colours, applied in slice order.
         */
        private ArrayList<Integer> getListColor() {
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(ColorTemplate.rgb("#009AFF"));
            colors.add(ColorTemplate.rgb("#FF7B7B"));
            colors.add(ColorTemplate.rgb("#08D62F"));
            colors.add(ColorTemplate.rgb("#FF936B"));
            colors.add(ColorTemplate.rgb("#7D8AFF"));
            colors.add(ColorTemplate.rgb("#FFFDCB01"));
            colors.add(ColorTemplate.rgb("#B17DFF"));
            colors.add(ColorTemplate.rgb("#49D7EE"));
            colors.add(ColorTemplate.rgb("#e6e6e6"));

            return colors;
        }
    }
}
