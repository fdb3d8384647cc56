/*
 * Carries one string reference ID as a mutable event object, set at construction or through the
 * setter.
 */
package vn.com.cyretro.cukcukstartermobile.event;

public class EventOnPrintInvoice {
    private String refID;

    public EventOnPrintInvoice(String refID) {
        this.refID = refID;
    }

    public String getRefID() {
        return refID;
    }

    public void setRefID(String refID) {
        this.refID = refID;
    }
}
