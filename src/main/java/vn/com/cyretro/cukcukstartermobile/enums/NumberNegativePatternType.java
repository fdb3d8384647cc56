/*
 * Lists three negative-number display patterns with int codes 1 to 3; getNegativePatternStatus
 * maps a code back to its constant and returns MINUS_BEFORE for any other code, such as 0 or 4.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

public enum NumberNegativePatternType {

    PARENTHESES(1),

    MINUS_BEFORE(2),

    MINUS_AFTER(3);

    private final int value;

    NumberNegativePatternType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NumberNegativePatternType getNegativePatternStatus(int value) {
        switch (value) {
            case 1:
                return PARENTHESES;
            case 2:
                return MINUS_BEFORE;
            case 3:
                return MINUS_AFTER;
            default:
                return MINUS_BEFORE;
        }
    }


}
