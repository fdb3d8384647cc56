/*
 * Holds one date-group header: the date text and the total shown beside it. The total is a boxed
 * Double, so the no-argument constructor leaves it null, and the header binder then shows no
 * total. The two-argument constructor boxes a primitive, so it never leaves the total null.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.viewbinder;

public class HeaderInvoice {
    private String dateInvoice;
    private Double totalInvoice;

    public HeaderInvoice() {
    }

    public HeaderInvoice(String dateInvoice, double totalInvoice) {
        this.dateInvoice = dateInvoice;
        this.totalInvoice = totalInvoice;
    }

    public String getDateInvoice() {
        return dateInvoice;
    }

    public void setDateInvoice(String dateInvoice) {
        this.dateInvoice = dateInvoice;
    }

    public Double getTotalInvoice() {
        return totalInvoice;
    }

    public void setTotalInvoice(Double totalInvoice) {
        this.totalInvoice = totalInvoice;
    }
}
