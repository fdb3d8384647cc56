/*
 * Converts Android bitmaps into one-bit-per-dot byte arrays for thermal printers, with helpers to
 * load, scale and grey an image. Both converters use isBlack as the one rule for a dot. convert
 * packs dots row by row, and getNVLogoByte packs them column by column.
 */
package vn.com.cyretro.printerlib.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Chuyển ảnh sang dữ liệu điểm đen/trắng cho máy in nhiệt.
 */
public class BitmapConvertUtil {

    /**
     * A pixel prints black when it is mostly opaque and its luminance is below the middle grey.
     */
    private static boolean isBlack(int pixel) {
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        // Integer luma with the weights 0.299, 0.587 and 0.114 times 1000. Pure red gives 255 *
        // 299 / 1000 = 76 and prints black; mid grey 128 gives 128 and prints white.
        int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return luminance < 128;
    }

    /**
     * Raster data for GS v 0: rows top to bottom, (width + 7) / 8 bytes per row, the leftmost pixel in
     * the high bit, 1 = black.
     */
    public static byte[] convert(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int w = (width + 7) / 8;
        byte[] data = new byte[w * height];
        int[] pixels = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (isBlack(pixels[x])) {
                    // With width 10 each row takes 2 bytes; the dot at x = 9 sets bit 0x80 >> 1 =
                    // 0x40 of that row's second byte.
                    data[y * w + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }

    /**
     * Data for FS q (NV bit image): columns left to right over ((width + 7) / 8) * 8 dots, each column
     * as (height + 7) / 8 bytes top to bottom, the top pixel of a byte in its high bit, 1 = black.
     */
    public static byte[] getNVLogoByte(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The width is padded to a multiple of 8; padding columns stay 0 and print white.
        int columns = (width + 7) / 8 * 8;
        int h = (height + 7) / 8;
        byte[] data = new byte[columns * h];
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (isBlack(bitmap.getPixel(x, y))) {
                    // With height 20 each column takes 3 bytes; the dot at x = 2, y = 9 sets bit
                    // 0x40 of data[2 * 3 + 1].
                    data[x * h + y / 8] |= (byte) (0x80 >> (y % 8));
                }
            }
        }
        return data;
    }

    /**
     * Đọc ảnh từ đường dẫn file; null when the file is missing or not an image.
     */
    public static Bitmap returnBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Scales the bitmap to reqWidth wide, keeping its aspect ratio, with the height capped at maxSize.
     */
    public static Bitmap decodeSampledBitmapFromBitmap(Bitmap bitmap, int reqWidth, int maxSize) {
        // A 200 x 100 image scaled to 384 wide gets round(100 * 384 / 200) = 192 rows; with
        // maxSize 150 it is squashed to 150. The height is never below 1.
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * reqWidth / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, reqWidth, Math.min(height, maxSize), true);
    }

    /**
     * Bản sao xám của ảnh, on a white background.
     */
    public static Bitmap bitmap2Gray(Bitmap bitmap) {
        Bitmap gray = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(gray);
        // The fill makes transparent areas opaque white in the copy.
        canvas.drawColor(Color.WHITE);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return gray;
    }
}
