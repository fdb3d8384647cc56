/*
 * Has no fields, so an instance carries nothing beyond its class.
 */
package vn.com.cyretro.cukcukstartermobile.event;

public class EventOnPrintSettingChange {
    public EventOnPrintSettingChange(){

    }
}
