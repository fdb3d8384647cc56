/*
 * Identifies one invoice by RefID, together with the token sent alongside it.
 */
package vn.com.cyretro.cukcukstartermobile.entity.request;

public class GetInvoiceDetailParam {
    private String Token;
    private String RefID;

    /**
     * This is the only constructor, so both values must be supplied at creation; the setters can
     * replace them later.
     */
    public GetInvoiceDetailParam(String token, String refID) {
        Token = token;
        RefID = refID;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getRefID() {
        return RefID;
    }

    public void setRefID(String refID) {
        RefID = refID;
    }
}
