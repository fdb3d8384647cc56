/*
 * Small static file helpers: checking the external storage state, creating temporary camera photo
 * files, reading asset text and picking the pixel size for loading images on this screen.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Tiện ích làm việc với file
 */
public class FileUtils {

    /**
     * Có bộ nhớ ngoài đang gắn hay không
     */
    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Tạo file ảnh tạm để máy ảnh ghi vào (trong thư mục Pictures riêng của ứng dụng, nếu không có
     * thì trong cache)
     */
    public static File createTmpFile(Context context) throws IOException {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Falls back to the internal cache when external storage is unavailable or the Pictures
        // folder cannot be created.
        if (folder == null || (!folder.exists() && !folder.mkdirs())) {
            folder = context.getCacheDir();
        }
        // Locale.US keeps the digits ASCII whatever the device language; createTempFile also adds
        // random characters after the prefix, so two photos taken in the same second still get
        // separate files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", folder);
    }

    /**
     * Đọc nội dung file trong assets
     *
     * @return null nếu không đọc được
     */
    public static String readFileFromAssets(Context context, String path) {
        try (InputStream is = context.getAssets().open(path)) {
            // try-with-resources closes the stream whether the read succeeds or fails.
            return MISACommon.getStringFromStream(is);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return null;
        }
    }

    /**
     * Kích thước (px) để nạp ảnh vừa màn hình: cạnh ngắn của màn hình
     */
    public static int calcImageSize(Activity activity) {
        // For example, a 1080x1920 screen gives 1080 in either orientation.
        return Math.min(MISACommon.getScreenWidth(activity), MISACommon.getScreenHeight(activity));
    }
}
