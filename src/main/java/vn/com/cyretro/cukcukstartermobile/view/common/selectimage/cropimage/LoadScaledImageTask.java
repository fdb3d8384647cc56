package vn.com.cyretro.cukcukstartermobile.view.common.selectimage.cropimage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatImageView;

import com.isseiaoki.simplecropview.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import vn.com.cyretro.cukcukstartermobile.worker.util.DataCukCukIniter;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Load ảnh lên tỉ lệ nhỏ
 */
public class LoadScaledImageTask implements Runnable {
    /**
     * Prefix của file ảnh
     */
    private static final String PREFIX_FILE_CROPPED = "FOOD_";
    /**
     * Activity
     */
    Activity activity;
    /**
     * Đường dẫn uri ảnh
     */
    Uri uri;
    /**
     * Giao diện image view
     */
    AppCompatImageView imageView;
    /**
     * Callback load ảnh
     */
    ILoadScaledImageCallback mCallback;
    /**
     * Chiều rộng
     */
    int width;
    /**
     * Đường dẫn ảnh khi đã tải lên
     */
    File mFileImageCaptured;

    /**
     * Khởi tạo đối tượng load ảnh với tỉ lệ nhỏ
     *
     * @param activity      đối tượng activity hiện tại
     * @param uri           đường dẫn uri ảnh
     * @param imageView     đối tượng giao diện image view
     * @param containerSize kích thước phần tử giao diện ảnh
     * @param callback      Callback load ảnh
     */
    public LoadScaledImageTask(Activity activity, Uri uri, AppCompatImageView imageView, int containerSize, ILoadScaledImageCallback callback) {
        this.activity = activity;
        this.uri = uri;
        this.imageView = imageView;
        this.width = containerSize;
        this.mCallback = callback;
    }

    @Override
    public void run() {
        // The EXIF rotation is read on this worker thread and applied on the UI thread as a
        // matrix, not baked into the bitmap.
        final int exifRotation = Utils.getExifOrientation(activity, uri);
        final int maxSize = Utils.getMaxSize();

        // The decode size is capped by the device limit; for example, a width of 4000 with a
        // maximum of 2048 decodes at 2048.
        int size = Math.min(width, maxSize);

        try {
            final Bitmap sampledBitmap = Utils.decodeSampledBitmapFromUri(activity, uri, size);
            // The sampled bitmap is saved as a JPEG file before the UI is touched, so the callback
            // gets both the file and the bitmap.
            mFileImageCaptured = saveBitmapCroppedToFile(sampledBitmap);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        imageView.setImageMatrix(Utils.getMatrixFromExifOrientation(exifRotation));
                        if (mCallback != null)
                            mCallback.onScaleLoaded(mFileImageCaptured, sampledBitmap);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        } catch (final IOException e) {
            MISACommon.handleException(e);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Đưa ra đường dẫn lưu file ảnh khi cắt ảnh từ bộ nhớ
     *
     * @return đường dẫn file ảnh
     */
    public static File getSavePath() {
        String path = DataCukCukIniter.mImageFolderFullPath + "/foods";

        File file = new File(path);
        // mkdirs returns false when the folder already exists; its result is not checked.
        file.mkdirs();
        // The marker file is made once; createNewFile does nothing if it already exists.
        File fileNoMedia = new File(file, "cukcuk.nomedia");
        try {
            fileNoMedia.createNewFile();
        } catch (IOException e) {
            MISACommon.handleException(e);
        }
        return file;
    }

    /**
     * Lưu bitmap khi đã load ảnh từ thư viện ảnh thiết bị hoặc camera
     *
     * @param bitmap bitmap ảnh cần lưu
     * @return đường dẫn file ảnh
     * @throws IOException ngoại lệ khi tạo file bị lỗi
     */
    public static File saveBitmapCroppedToFile(Bitmap bitmap) throws IOException {
        File file = getSavePath();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = PREFIX_FILE_CROPPED + timeStamp;
        // createTempFile appends a unique part to the name, so two saves in the same second do not
        // clash.
        File imageFileCropped = File.createTempFile(imageFileName, ".JPG", file);
        // A write error removes the file and is thrown to the caller.
        try {
            OutputStream fileOutputStream = new FileOutputStream(imageFileCropped);
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            if (!compressed) {
                throw new IOException("Bitmap compression failed");
            }
        } catch (Exception e) {
            imageFileCropped.delete();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        return imageFileCropped;
    }

    /**
     * Interface callback khi load ảnh
     */
    public interface ILoadScaledImageCallback {
        /**
         * Xử lý sự kiện khi đã cắt ảnh xong
         *
         * @param path   đường dẫn file ảnh
         * @param bitmap bitmap ảnh do thiết bị load lấy được
         */
        void onScaleLoaded(File path, Bitmap bitmap);
    }
}
