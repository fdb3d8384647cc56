package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * The value is the number that getBuildType reads back into a constant.
 */
public enum EFocusInputLoginStyle {
    // Không đưa focus control nào
    DEFAULT(0),
    // Đưa focus vào phone control
    PHONE(1),
    // Đưa focus vào password control
    PASSWORD(2);
    private final int value;

    EFocusInputLoginStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any value other than 0, 1 or 2 falls back to DEFAULT, so no field gets focus.
     */
    public static EFocusInputLoginStyle getBuildType(int value) {
        switch (value) {
            case 0:
                return DEFAULT;
            case 1:
                return PHONE;
            case 2:
                return PASSWORD;
        }
        return DEFAULT;
    }
}
