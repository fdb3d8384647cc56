/*
 * Record edit states keyed 0 to 3; getValue gives the int and getEditMode does the reverse.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * Trạng thái sửa của bản ghi. The values equal EnumEditMode (NONE 0, INSERT 1, UPDATE 2, DELETE 3),
 * because BaseDL.saveData reads the stored int back through EnumEditMode.
 */
public enum EditMode {
    // Không thay đổi
    NONE(0),
    // Thêm mới
    ADD(1),
    // Sửa
    EDIT(2),
    // Xóa
    DELETE(3);

    private int value;

    EditMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any unknown value falls back to NONE.
     */
    public static EditMode getEditMode(int value) {
        // Values 1 to 3 map through hand-written cases that must match the constructor values. For
        // example, 3 gives DELETE, and 0, -1 or 7 give NONE.
        switch (value) {
            case 1:
                return ADD;
            case 2:
                return EDIT;
            case 3:
                return DELETE;
        }
        return NONE;
    }
}
