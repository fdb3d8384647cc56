package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * Values 0 to 3 follow declaration order. getBuildType maps them back.
 */
public enum EnumBuildType {
    RELEASE(0),
    TEST(1),
    MOBILE_TEST(2)
    ,LOCAL_TT(3)
    ;

    private final int value;
    EnumBuildType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Lấy các loại môi trường
     * @param value Giá trị môi trường
     * @return Đối tượng môi trường
     */
    public static EnumBuildType getBuildType(int value) {
        // Any value outside 0 to 3 falls back to RELEASE.
        switch (value) {
            case 0:
                return RELEASE;
            case 1:
                return TEST;
            case 2:
                return MOBILE_TEST;
            case 3:
                return LOCAL_TT;

        }
        return RELEASE;
    }
}
