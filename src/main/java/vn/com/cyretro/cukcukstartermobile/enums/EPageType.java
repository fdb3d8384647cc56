/*
 * Two paper widths keyed 1 and 2, converted back from an int by getPageType.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * Khổ giấy in; the value is PrintInfo.pageType and the PaperType print option (default 1).
 */
public enum EPageType {
    // Khổ 58mm
    K58(1),
    // Khổ 80mm
    K80(2);

    private int value;

    EPageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any value other than K80's falls back to K58.
     */
    public static EPageType getPageType(int value) {
        // Only K80.value is tested, so 2 gives K80, and 0, 1 or 99 all give K58.
        return value == K80.value ? K80 : K58;
    }
}
