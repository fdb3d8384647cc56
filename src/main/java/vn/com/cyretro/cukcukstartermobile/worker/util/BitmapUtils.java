/*
 * Renders views into bitmaps and rescales bitmaps to a given width; a view with no size yet is
 * measured and laid out on the spot so it can be drawn.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tiện ích xử lý ảnh bitmap
 */
public class BitmapUtils {

    /**
     * Vẽ view ra bitmap. A view that is not laid out yet is measured at its layout-params width
     * (or unbounded) and at its full content height first.
     */
    public static Bitmap getBitmapFromView(View view) {
        // A zero width or height means the view has not been laid out, so it is measured here
        // before a bitmap can be made.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int widthSpec = params != null && params.width > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // The height is left unbounded so the whole content is drawn instead of being cut to a
            // fixed height.
            view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Bitmap.createBitmap throws IllegalArgumentException if the width or height is still 0
        // after measuring.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Paper is white: transparent pixels would otherwise print as black.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Co giãn bitmap về chiều rộng targetW, giữ tỉ lệ
     */
    public static Bitmap scaleBitmapByWidth(Bitmap bitmap, int targetW) {
        // Returns the same instance, not a copy, when the bitmap is null or already at the target
        // width.
        if (bitmap == null || bitmap.getWidth() == targetW) {
            return bitmap;
        }
        // The height scales by the same ratio and is at least 1 px; for example, 600x900 to width
        // 384 gives round(900 * 384 / 600) = 576, and 1000x1 to width 100 rounds to 0, so it
        // becomes 1.
        int targetH = Math.max(1, Math.round((float) bitmap.getHeight() * targetW / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, targetW, targetH, true);
    }
}
