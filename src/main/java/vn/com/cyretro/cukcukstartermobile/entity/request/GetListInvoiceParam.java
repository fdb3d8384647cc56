/*
 * Describes an invoice list query: a date range, a payment status code and a free-text filter,
 * plus a token. The dates are held as strings, so their format is whatever the caller passes.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class GetListInvoiceParam {
    private String Token;
    private String StartDate;
    private String EndDate;
    private int PaymentStatus;
    private String FilterText;

    /**
     * The argument order differs from the field order: the token comes third, after the two dates.
     * Because the first three arguments are all strings, swapping them still compiles; for
     * example, passing the token first would store it as StartDate.
     */
    public GetListInvoiceParam(String startDate, String endDate, String token, int paymentStatus, String filterText) {
        StartDate = startDate;
        EndDate = endDate;
        Token = token;
        PaymentStatus = paymentStatus;
        FilterText = filterText;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public int getPaymentStatus() {
        return PaymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        PaymentStatus = paymentStatus;
    }

    public String getFilterText() {
        return FilterText;
    }

    public void setFilterText(String filterText) {
        FilterText = filterText;
    }
}
