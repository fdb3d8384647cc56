/*
 * Maps the two service kinds to codes 1 and 2, and getServiceType reads a code back, defaulting to
 * AT_RESTAURANT.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

public enum EServiceType {
    // Phục vụ tại bàn
    AT_RESTAURANT(1),
    // Mang về
    QUICK_SERVICE(2);

    private int value;

    public int getValue() {
        return value;
    }

    /**
     * Renders the numeric code, so QUICK_SERVICE prints as "2" instead of its name.
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }

    EServiceType(int value){
        this.value = value;
    }

    public static EServiceType getServiceType(int value) {
        switch (value) {
            case 1:
                return AT_RESTAURANT;
            case 2:
                return QUICK_SERVICE;
        }
        return AT_RESTAURANT;
    }

}
