/*
 * Plain record of one revenue entry: a date, an int payment type and an amount. It has no logic;
 * the date starts null and the numbers start at 0.
 */
package vn.com.cyretro.cukcukstartermobile.entity;

import java.util.Date;

public class RevenueReportData {

    private Date RefDate;

    private int PaymentType;

    private double Amount;

    public Date getRefDate() {
        return RefDate;
    }

    public void setRefDate(Date refDate) {
        RefDate = refDate;
    }

    public int getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(int paymentType) {
        PaymentType = paymentType;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

}
