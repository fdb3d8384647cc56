/*
 * Carries a report date range as two strings, along with a token.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class ReportParam {
    private String Fromdate;
    private String Todate;
    private String Token;

    /**
     * The argument order is from date, to date, then token. The dates are neither parsed nor
     * compared, so a reversed range is stored exactly as given.
     */
    public ReportParam(String fromdate, String todate, String token) {
        Fromdate = fromdate;
        Todate = todate;
        Token = token;
    }

    public String getFromdate() {
        return Fromdate;
    }

    public void setFromdate(String fromdate) {
        Fromdate = fromdate;
    }

    public String getTodate() {
        return Todate;
    }

    public void setTodate(String todate) {
        Todate = todate;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
