package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * The declaration order differs from the values: DN is 0 and ND is 1. Because of this, ordinal()
 * must not be used in place of getValue.
 */
public enum EPositionCurrency {
    /// <summary>
    /// 100 VND
    /// </summary>
    ND(1),
    /// <summary>
    /// VND 100
    /// </summary>
    DN(0),
    /// <summary>
    /// 100.00 VND
    /// </summary>
    N_D(3),
    /// <summary>
    /// VND 100.00
    /// </summary>
    D_N(2);

    private int value;
    EPositionCurrency(int value){
        this.value = value;
    }

    /**
     * Lấy EPositionCurrency
     * @param value Giá trị vị trí hiển thị DonViTinh
     * @return Đối tượng EPositionCurrency
     */
    public static EPositionCurrency getPositionCurrency(int value) {
        // Any value outside 0 to 3 falls back to DN.
        switch (value) {
            case 0:
                return DN;
            case 1:
                return ND;
            case 2:
                return D_N;
            case 3:
                return N_D;
        }
        return DN;
    }

    public int getValue() { return value; }
}
