package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * Values start at 0, so TEMPLATE_1 stores 0 and TEMPLATE_2 stores 1.
 */
public enum EPrintTemplate {
    // Template 1
    TEMPLATE_1(0),
    // Template 2
    TEMPLATE_2(1);

    private final int value;
    EPrintTemplate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    /**
     * Lấy các mẫu in
     * @param value Giá trị mẫu in
     * @return Đối tượng template in
     */
    public static EPrintTemplate getPrintTemplate(int value) {
        // Unlike most lookups here, an unknown value returns null instead of a default.
        switch (value) {
            case 0:
                return TEMPLATE_1;
            case 1:
                return TEMPLATE_2;
        }
        return null;
    }
}
