// Stand-in for android-serialport-api's SerialPortFinder (a device): this host has no serial
// printer port, so it finds none.
package android.serialport;

public class SerialPortFinder {

    public String[] getAllDevices() {
        // The library instead lists devices from /proc/tty/drivers.
        return new String[0];
    }

    public String[] getAllDevicesPath() {
        return new String[0];
    }

    public boolean isHasDeviceAttack() {
        return getAllDevicesPath().length > 0;
    }
}
