package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * Sparse codes, 502 and 550, with no reverse lookup, so callers compare against getValue.
 */
public enum  ERefType {
    //Đơn hàng
    ORDER(502),
    //Hóa đơn bán quick
    INVOICE(550);

    private int value;

    ERefType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
