// Stand-in for SimpleCropView's CropImageView: an ImageView showing the loaded image whose crop
// frame is fixed in the middle of the image (sized by the mode and the initial frame scale); a crop
// cuts the image to that frame, scales it down to the output limits and saves it as PNG.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;
import com.isseiaoki.simplecropview.util.Utils;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class CropImageView extends AppCompatImageView {
    public enum CropMode {
        SQUARE
    }

    private CropMode cropMode = CropMode.SQUARE;
    private float initialFrameScale = 1f;
    private int outputMaxWidth;
    private int outputMaxHeight;
    private Bitmap bitmap;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
    }

    public void setInitialFrameScale(float scale) {
        initialFrameScale = Math.max(0.01f, Math.min(1f, scale));
    }

    /**
     * 0 leaves that side unlimited.
     */
    public void setOutputMaxSize(int maxWidth, int maxHeight) {
        outputMaxWidth = maxWidth;
        outputMaxHeight = maxHeight;
    }

    /**
     * Loads the image, turned upright by its EXIF orientation, and shows it.
     */
    public void startLoad(Uri sourceUri, LoadCallback callback) {
        // Runs synchronously, so the callback fires before this returns; the library loads on a
        // background thread.
        try {
            Bitmap decoded = Utils.decodeSampledBitmapFromUri(getContext(), sourceUri, Utils.getMaxSize());
            int rotation = Utils.getExifOrientation(getContext(), sourceUri);
            if (rotation != 0) {
                decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(),
                        Utils.getMatrixFromExifOrientation(rotation), true);
            }
            bitmap = decoded;
            setImageBitmap(bitmap);
            if (callback != null) callback.onSuccess();
        } catch (Exception e) {
            if (callback != null) callback.onError();
        }
    }

    /**
     * Cuts the loaded image to the frame, hands the result to cropCallback, then writes it to
     * saveUri and reports that to saveCallback. With no image loaded both report an error.
     */
    public void startCrop(Uri saveUri, CropCallback cropCallback, SaveCallback saveCallback) {
        Bitmap cropped;
        try {
            cropped = crop();
        } catch (Exception e) {
            if (cropCallback != null) cropCallback.onError();
            if (saveCallback != null) saveCallback.onError();
            return;
        }
        // Also synchronous here; the library crops and saves on a background thread.
        if (cropCallback != null) cropCallback.onSuccess(cropped);
        try (OutputStream out = "file".equals(saveUri.getScheme())
                ? new FileOutputStream(saveUri.getPath())
                : getContext().getContentResolver().openOutputStream(saveUri)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            if (saveCallback != null) saveCallback.onSuccess(saveUri);
        } catch (Exception e) {
            if (saveCallback != null) saveCallback.onError();
        }
    }

    private Bitmap crop() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // SQUARE: the largest centred square, shrunk by the initial frame scale.
        int side = Math.max(1, Math.round(Math.min(width, height) * initialFrameScale));
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - side) / 2, (height - side) / 2, side, side);
        float scale = 1f;
        if (outputMaxWidth > 0) scale = Math.min(scale, (float) outputMaxWidth / side);
        if (outputMaxHeight > 0) scale = Math.min(scale, (float) outputMaxHeight / side);
        if (scale < 1f) {
            int size = Math.max(1, Math.round(side * scale));
            cropped = Bitmap.createScaledBitmap(cropped, size, size, true);
        }
        return cropped;
    }
}
