/*
 * Prepares local data at app start in two independent parts. First it mirrors the bundled sample
 * images from assets into the app's private images folder. Then, when a company code is cached, it
 * adds any missing option rows with their default values. The constructor must run before anything
 * reads the static image path, because the path is set there. A failure while copying images is
 * logged and does not stop the option step.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import vn.com.cyretro.cukcukstartermobile.worker.database.DBOptionDL;

/**
 * Khởi tạo dữ liệu khi mở ứng dụng (SplashActivity): thư mục ảnh món ăn cùng các ảnh mẫu đi kèm, và
 * các tuỳ chọn DBOption của công ty đã đăng nhập.
 */
public class DataCukCukIniter {

    /**
     * Thư mục ảnh món ăn (không có "/" ở cuối). Ảnh mẫu nằm ở noodle/, cafe/, tea/; ảnh chụp ở foods/
     */
    public static String mImageFolderFullPath;

    /**
     * Thư mục ảnh mẫu trong assets, được chép nguyên cấu trúc vào mImageFolderFullPath
     */
    private static final String ASSET_IMAGE_FOLDER = "data/images";

    /**
     * Các tuỳ chọn (OptionID, giá trị mặc định) phải có để đọc và cập nhật
     */
    private static final String[][] DEFAULT_DB_OPTIONS = {
            {"StarterIsCompleteActivation", "0"}, {"StarterServiceType", "1"}, {"StarterRestaurantType", "1"},
            {"StarterIsUseTable", "0"}, {"StarterDeviceID", ""}, {"StarterIsTakeAway", "0"},
            {"StarterIsUsePromotion", "0"}, {"StarterIsUseVAT", "0"}, {"StarterIsNormalPayment", "0"},
            {"StarterGeneralGroupSeparator", "."}, {"StarterGeneralDecimalSeparator", ","},
            {"StarterResetVersion", "0"}, {"StarterIsDelivery", "0"}, {"StarterIsAutoBackupData", "0"},
            {"StarterIsShowPrice", "0"}};

    private Context mContext;

    public DataCukCukIniter(Context context) {
        // Keeps the application context, so holding it does not keep an activity alive.
        mContext = context.getApplicationContext();
        // Static and rewritten on every construction; it always points to the images folder inside
        // the internal files directory.
        mImageFolderFullPath = new File(mContext.getFilesDir(), "images").getAbsolutePath();
    }

    /**
     * Chạy đồng bộ trên luồng nền
     */
    public void init() {
        try {
            copyAssetFolder(ASSET_IMAGE_FOLDER, new File(mImageFolderFullPath));
        } catch (IOException ex) {
            MISACommon.handleException(ex);
        }
        // Tên file CSDL theo mã công ty: chưa đăng nhập thì không mở CSDL
        if (!MISACommon.isNullOrEmpty(MISACache.getInstance().getString("COMPANY_CODE"))) {
            DBOptionDL dbOptionDL = DBOptionDL.getInstance();
            for (String[] option : DEFAULT_DB_OPTIONS) {
                // Only missing options are written, and a stored option keeps its value, so
                // running init again does not reset settings; for example, StarterIsUseVAT is
                // created as 0 once and a later value of 1 stays 1 across restarts.
                if (dbOptionDL.getDBOptionByName(option[0]) == null) {
                    dbOptionDL.updateDbOptionValue(option[0], option[1]);
                }
            }
        }
    }

    /**
     * Chép một thư mục (hoặc file) trong assets ra bộ nhớ, bỏ qua file đã có
     */
    private void copyAssetFolder(String assetPath, File target) throws IOException {
        // For a file, list gives an empty array, so an empty listing is handled as a single file
        // to copy; a non-empty one is a folder to recurse into.
        String[] children = mContext.getAssets().list(assetPath);
        if (children != null && children.length > 0) {
            target.mkdirs();
            for (String child : children) {
                copyAssetFolder(assetPath + "/" + child, new File(target, child));
            }
        } else if (!target.exists()) {
            // Makes sure the parent folder exists, which matters when a single asset file is
            // copied straight to its target.
            target.getParentFile().mkdirs();
            try (InputStream in = mContext.getAssets().open(assetPath);
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[4096];
                int length;
                // Copies in 4 KB chunks until read returns -1; try-with-resources closes both
                // streams even when a read or write throws.
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            }
        }
    }
}
