package vn.com.cyretro.cukcukstartermobile.enums;

import java.io.Serializable;

/**
 * The name field repeats the constant name, and getName returns it. The numeric value is what
 * getPaymentType reads back.
 */
public enum  EPaymentType implements Serializable {
    // Tiền mặt
    CASH(1,"CASH"),
    // Chuyển khoản
    CARD(2,"CARD"),
    // Công nợ
    DEBIT(3,"DEBIT"),
    //Phiếu giảm giá
    VOUCHER(4,"VOUCHER");

    private final int value;
    private final String name;

    EPaymentType(int value, String name) {
        this.value = value;
        this.name=name;
    }


    /**
     * Lấy phương thức thanh toán
     * @param value Giá trị phương thức thanh toán
     * @return Đối tượng phương thức thanh toán đối application
     */
    public static EPaymentType getPaymentType(int value) {
        // An unknown value, for example 0, falls back to CASH, so an unreadable payment type is
        // handled as cash.
        switch (value) {
            case 1:
                return CASH;
            case 2:
                return CARD;
            case 3:
                return DEBIT;
            case 4:
                return VOUCHER;
        }
        return CASH;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
