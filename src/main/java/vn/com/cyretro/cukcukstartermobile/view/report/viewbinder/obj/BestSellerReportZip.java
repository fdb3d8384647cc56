/*
 * Bundles what one best-seller report needs into a single value: a pie chart, the rows for its
 * legend, the rows for the item list and four grand totals. It only stores what it is given and
 * computes or checks nothing. The totals must be filled by whoever builds it, and the lists stay
 * null if never set.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.reponse.ReportRevenueByItemResponse;

public class BestSellerReportZip {
    private PieChartObject pieChartObject;
    /**
     * Legend rows and item rows are separate lists of the same row type, so the chart legend and
     * the item list can hold different subsets.
     */
    private List<ReportRevenueByItemResponse.ReportRevenueByData> chartLegendData;
    private List<ReportRevenueByItemResponse.ReportRevenueByData> reportItemData;
    /**
     * All four totals are 0 until their setters run.
     */
    private double totalItemAmount;
    private double totalPromotionAmount;
    private double totalAmount;
    private double totalQuantity;

    public PieChartObject getPieChartObject() {
        return pieChartObject;
    }

    public void setPieChartObject(PieChartObject pieChartObject) {
        this.pieChartObject = pieChartObject;
    }

    public List<ReportRevenueByItemResponse.ReportRevenueByData> getChartLegendData() {
        return chartLegendData;
    }

    public void setChartLegendData(List<ReportRevenueByItemResponse.ReportRevenueByData> chartLegendData) {
        this.chartLegendData = chartLegendData;
    }

    public List<ReportRevenueByItemResponse.ReportRevenueByData> getReportItemData() {
        return reportItemData;
    }

    public void setReportItemData(List<ReportRevenueByItemResponse.ReportRevenueByData> reportItemData) {
        this.reportItemData = reportItemData;
    }

    public double getTotalItemAmount() {
        return totalItemAmount;
    }

    public void setTotalItemAmount(double totalItemAmount) {
        this.totalItemAmount = totalItemAmount;
    }

    public double getTotalPromotionAmount() {
        return totalPromotionAmount;
    }

    public void setTotalPromotionAmount(double totalPromotionAmount) {
        this.totalPromotionAmount = totalPromotionAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(double totalQuantity) {
        this.totalQuantity = totalQuantity;
    }
}
