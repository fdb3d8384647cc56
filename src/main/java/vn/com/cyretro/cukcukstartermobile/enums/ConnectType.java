/*
 * Printer connection kinds keyed by the fixed ints 0 to 5; getValue gives the int, and
 * getConnectType maps an int back to its constant.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * Kiểu kết nối máy in; the value is PrintInfo.connectType, whose default 0 is NONE.
 */
public enum ConnectType {
    // Không dùng máy in
    NONE(0),
    // Mạng LAN/Wifi
    WIFI(1),
    BLUETOOTH(2),
    // Máy in tích hợp của Sunmi
    SUNMI(3),
    USB(4),
    // Cổng COM
    COM(5);

    private int value;

    ConnectType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unknown value gives null; callers check for it.
     */
    public static ConnectType getConnectType(int value) {
        // Scans values() in declaration order; for example, 4 matches USB, while 6 or -1 matches
        // nothing.
        for (ConnectType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
