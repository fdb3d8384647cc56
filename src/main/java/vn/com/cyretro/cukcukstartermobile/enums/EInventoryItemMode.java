package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * Screen modes with no numeric value, so they are compared by constant only.
 */
public enum EInventoryItemMode {
    //cài đặt danh sách mặt hàng
    SETTING_INVENTORY_ITEM,
    //chọn hàng hóa cho phiếu nhập
    SELECT_INVENTORY_ITEM
}
