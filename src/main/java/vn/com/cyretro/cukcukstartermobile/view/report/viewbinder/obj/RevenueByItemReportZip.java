/*
 * Bundles the per-item revenue report: the category groups, the item rows used for the chart and
 * the item rows used for the list. Any list that the chosen constructor does not receive stays
 * null.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj;

import java.util.List;

public class RevenueByItemReportZip {
    private List<BestSellCategoryObject> reportCategoryData;
    private List<BestSellItemObject> reportItemChartData;

    /**
     * This two-list form leaves reportCategoryData null, so getReportCategoryData then returns
     * null rather than an empty list.
     */
    public RevenueByItemReportZip(List<BestSellItemObject> reportItemChartData, List<BestSellItemObject> reportItemData) {
        this.reportItemChartData = reportItemChartData;
        this.reportItemData = reportItemData;
    }

    /**
     * Full form. The chart rows and the list rows are separate lists, so one can hold a subset of
     * the other.
     */
    public RevenueByItemReportZip(List<BestSellCategoryObject> reportCategoryData, List<BestSellItemObject> reportItemChartData, List<BestSellItemObject> reportItemData) {
        this.reportCategoryData = reportCategoryData;
        this.reportItemChartData = reportItemChartData;
        this.reportItemData = reportItemData;
    }

    public List<BestSellItemObject> getReportItemChartData() {
        return reportItemChartData;
    }

    public void setReportItemChartData(List<BestSellItemObject> reportItemChartData) {
        this.reportItemChartData = reportItemChartData;
    }

    /**
     * The no-argument form leaves all three lists null until their setters run.
     */
    public RevenueByItemReportZip() {
    }

    private List<BestSellItemObject> reportItemData;

    public List<BestSellCategoryObject> getReportCategoryData() {
        return reportCategoryData;
    }

    public void setReportCategoryData(List<BestSellCategoryObject> reportCategoryData) {
        this.reportCategoryData = reportCategoryData;
    }

    public List<BestSellItemObject> getReportItemData() {
        return reportItemData;
    }

    public void setReportItemData(List<BestSellItemObject> reportItemData) {
        this.reportItemData = reportItemData;
    }
}
