/*
 * Holds shared constants: the asset name for the database upgrade script list, the product type
 * used in sync, the longest amount string the number pad allows, and the log folder name.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

/**
 * Các hằng số dùng chung của ứng dụng
 */
public final class MISAConstant {

    private MISAConstant() {
    }

    /**
     * Asset (assets/db_version.json) liệt kê các script nâng cấp CSDL: [{"Version":n,"Scripts":[...]}]
     */
    public static final String DB_VERSION = "db_version.json";

    /**
     * Loại sản phẩm gửi lên khi đồng bộ (tải xuống cũng dùng 2)
     */
    public static final int SYNC_PRODUCT_TYPE = 2;

    /**
     * Độ dài tối đa của chuỗi số tiền trên bàn phím số (kể cả dấu phân cách)
     */
    public static final int MAX_LENTH_AMOUNT = 16;

    /**
     * Thư mục (trong files) chứa file log để gửi báo lỗi
     */
    public static final String LOG_FOLDER = "logs";
}
