package vn.com.cyretro.cukcukstartermobile.base;

/**
 * App setting
 */
public class AppSetting {
    //release version khi phát hành lên store
    public static boolean isRelease = true;

    /*
    phiên bản giao diện người dùng
     */
    public static final String FE_VERSION = "4.4.0.1000";

    /*
    số voucher khi đồng bộ trong gói dữ liệu
     */
    public static int ConfigNumberVoucherPerSyncPackage = 3;

    //địa chỉ email để báo lỗi
    public static String[] REPORT_BUG_EMAIL = {"helpdesk@vendor.example", "bugreport@vendor.example"};

    /**
     * phiên bản database hiện tại
     */
    public static final int DB_VERSION = 5;
}
