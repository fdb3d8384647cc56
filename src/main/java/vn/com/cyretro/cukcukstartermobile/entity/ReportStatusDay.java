/*
 * Plain holder for three daily figures: the receipt amount for the day, the cash total and the
 * card total. It computes nothing, and all three start at 0 until set.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

public class ReportStatusDay {

    private double ReceiptAmountInDay;

    private double TotalCashAmount;

    private double TotalCardAmount;


    public double getReceiptAmountInDay() {
        return ReceiptAmountInDay;
    }

    public void setReceiptAmountInDay(double receiptAmountInDay) {
        ReceiptAmountInDay = receiptAmountInDay;
    }

    public double getTotalCashAmount() {
        return TotalCashAmount;
    }

    public void setTotalCashAmount(double totalCashAmount) {
        TotalCashAmount = totalCashAmount;
    }

    public double getTotalCardAmount() {
        return TotalCardAmount;
    }

    public void setTotalCardAmount(double totalCardAmount) {
        TotalCardAmount = totalCardAmount;
    }

}
