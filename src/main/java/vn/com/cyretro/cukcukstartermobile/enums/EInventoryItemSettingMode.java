package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * Same constant names as in EDiagramSettingMode, but the two types are separate and not
 * interchangeable.
 */
public enum EInventoryItemSettingMode {
    // Khởi tạo dữ liệu cho lần đầu tiên
    FIRST_INIT_DATA_RESTAURANT,

    // Chế độ chỉnh sửa danh sách mặt hàng
    SETTING_MODE
}
