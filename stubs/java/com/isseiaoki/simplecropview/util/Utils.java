// Stand-in for SimpleCropView's Utils: reads, samples and orients images given by Uri.
package com.isseiaoki.simplecropview.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class Utils {
    /**
     * Largest side a decoded image is given.
     */
    private static final int MAX_SIZE = 2048;

    /**
     * Always 2048 in this stub, whereas SimpleCropView's Utils asks OpenGL for the largest texture
     * size and falls back to 2048 only when that query gives nothing.
     */
    public static int getMaxSize() {
        return MAX_SIZE;
    }

    /**
     * Rotation in degrees (0, 90, 180 or 270) that the image's EXIF orientation asks for; 0 when it
     * has none or cannot be read.
     */
    public static int getExifOrientation(Context context, Uri uri) {
        try (InputStream in = openInputStream(context, uri)) {
            return new ExifInterface(in).getRotationDegrees();
        } catch (Exception e) {
            return 0;
        }
    }

    public static Matrix getMatrixFromExifOrientation(int rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return matrix;
    }

    /**
     * Decodes the image with the power-of-two sampling that keeps its longer side at or just above
     * requestSize.
     */
    public static Bitmap decodeSampledBitmapFromUri(Context context, Uri uri, int requestSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = openInputStream(context, uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        int longSide = Math.max(options.outWidth, options.outHeight);
        while (longSide / (sample * 2) >= requestSize) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = openInputStream(context, uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode image: " + uri);
            }
            return bitmap;
        }
    }

    private static InputStream openInputStream(Context context, Uri uri) throws FileNotFoundException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }
}
