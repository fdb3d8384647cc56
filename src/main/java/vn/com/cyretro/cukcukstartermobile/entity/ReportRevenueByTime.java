/*
 * One bucket of a revenue-by-time report, holding a display label, a reference date and a running
 * total. The constructor seeds the total, and sumAmount adds further amounts to it.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.worker.util.KidCal;

public class ReportRevenueByTime {
    public ReportRevenueByTime(String timeName, double totalAmount, Date refDate) {
        TimeName = timeName;
        TotalAmount = totalAmount;
        RefDate = refDate;
    }

    private String TimeName;

    private double TotalAmount;

    private Date RefDate;

    /**
     * Adds subTotal to the running total through KidCal.add instead of plain double addition. For
     * example, a total of 150000 followed by sumAmount(50000) leaves 200000.
     */
    public void sumAmount(double subTotal) {
        TotalAmount = KidCal.add(TotalAmount, subTotal).get();
    }

    public Date getRefDate() {
        return RefDate;
    }

    public void setRefDate(Date refDate) {
        RefDate = refDate;
    }

    public String getTimeName() {
        return TimeName;
    }

    public void setTimeName(String timeName) {
        TimeName = timeName;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

}
