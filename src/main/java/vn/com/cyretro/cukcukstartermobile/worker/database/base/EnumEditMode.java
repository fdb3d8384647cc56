/*
 * Edit states with fixed codes 0 to 3; getEditMode maps a code back to its constant, turning any
 * unknown code, such as 7 or -1, into NONE.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database.base;

public enum EnumEditMode {
    NONE(0), INSERT(1), UPDATE(2), DELETE(3);
    private int value;

    EnumEditMode(int value) {
        this.value = value;
    }

    public static EnumEditMode getEditMode(int value) {
        switch (value) {
            case 1:
                return INSERT;
            case 2:
                return UPDATE;
            case 3:
                return DELETE;
            default:
                return NONE;
        }
    }

    public int getValue() {
        return value;
    }
}
