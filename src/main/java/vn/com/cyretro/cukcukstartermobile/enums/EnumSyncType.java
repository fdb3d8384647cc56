package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * ĐỒNG BỘ
 */
public enum EnumSyncType {
    ALL,//Đồng bộ tất cả
    CATEGORY,//Chỉ đồng bộ category
    TRANSACTION;//Chỉ đồng bộ transaction

    /**
     * ALL has no case and falls through to 0; CATEGORY is 1, TRANSACTION is 2.
     */
    public int getValue() {
        switch (this) {
            case CATEGORY:
                return 1;
            case TRANSACTION:
                return 2;
        }

        return 0;
    }
}
