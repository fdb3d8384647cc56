/*
 * Immutable value for one overview amount row in a report.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj;

/**
 * Dòng số tiền tổng quan: nhãn, đơn vị tiền, số tiền
 */
public class OverViewAmountReportObject {
    private String label;
    private String currency;
    private Double amount;

    public OverViewAmountReportObject(String label, String currency, double amount) {
        this.label = label;
        this.currency = currency;
        // The primitive amount is boxed into a Double, so getAmount never returns null for objects
        // built here.
        this.amount = amount;
    }

    public String getLabel() {
        return label;
    }

    public String getCurrency() {
        return currency;
    }

    public Double getAmount() {
        return amount;
    }
}
