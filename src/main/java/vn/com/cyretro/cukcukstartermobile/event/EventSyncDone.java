/*
 * Event holding one int, set in the constructor and read through getResult.
 */
package vn.com.cyretro.cukcukstartermobile.event;

/**
 * Posted when a sync round ends; result is the outcome code, an EnumSyncErrorType value.
 */
public class EventSyncDone {
    private int result;

    public EventSyncDone(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
