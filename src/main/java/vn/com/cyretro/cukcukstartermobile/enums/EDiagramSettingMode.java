package vn.com.cyretro.cukcukstartermobile.enums;

/**
 * Plain constants with no numeric value; they are identified only by name.
 */
public enum EDiagramSettingMode {
    // Khởi tạo dữ liệu cho lần đầu tiên
    FIRST_INIT_DATA_RESTAURANT,

    // Chế độ gọi món
    ORDER_MODE,

    // Chế độ chỉnh sửa sơ đồ phòng bàn
    SETTING_MODE;
}
