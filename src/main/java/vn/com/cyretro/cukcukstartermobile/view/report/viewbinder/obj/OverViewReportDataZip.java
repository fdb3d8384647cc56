/*
 * Carries the overview report's money figures and its two chart series: daily revenue as line
 * entries and hourly revenue as bar entries. totalAmount can be set outright or built up with add.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.worker.util.KidCal;

public class OverViewReportDataZip {
    private double totalAmount;
    /**
     * moneyAmount and otherAmount are only stored; nothing here ties them to totalAmount.
     */
    private double moneyAmount;
    private double otherAmount;

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getMoneyAmount() {
        return moneyAmount;
    }

    public void setMoneyAmount(double moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public double getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(double otherAmount) {
        this.otherAmount = otherAmount;
    }

    public List<Entry> getReportRevenueByDay() {
        return reportRevenueByDay;
    }

    public void setReportRevenueByDay(List<Entry> reportRevenueByDay) {
        this.reportRevenueByDay = reportRevenueByDay;
    }

    public List<BarEntry> getReportRevenueByHour() {
        return reportRevenueByHour;
    }

    public void setReportRevenueByHour(List<BarEntry> reportRevenueByHour) {
        this.reportRevenueByHour = reportRevenueByHour;
    }

    /**
     * Both chart lists start null, like the other object fields, until their setters run.
     */
    private List<Entry> reportRevenueByDay;
    private List<BarEntry> reportRevenueByHour;

    /**
     * Adds amount to the running totalAmount. For example, adding 150 and then 50 to a starting
     * total of 0 gives 200.
     */
    public void add(Double amount){
        totalAmount = KidCal.add(amount,totalAmount).get();
    }

}
