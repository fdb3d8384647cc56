/*
 * Wraps a set of string keys as an event object; the constructor and setter keep the given set
 * itself, so later changes to it show through the getter.
 */
package vn.com.cyretro.cukcukstartermobile.event;

import java.util.Set;

public class EventGeneralSettingDataChanged {

    private Set<String> DBOptionKeyChanged;

    public EventGeneralSettingDataChanged(Set<String> DBOptionKeyChanged) {
        this.DBOptionKeyChanged = DBOptionKeyChanged;
    }

    public Set<String> getDBOptionKeyChanged() {
        return DBOptionKeyChanged;
    }

    public void setDBOptionKeyChanged(Set<String> DBOptionKeyChanged) {
        this.DBOptionKeyChanged = DBOptionKeyChanged;
    }
}
