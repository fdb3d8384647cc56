/*
 * Shows short toasts, or long ones for errors, and passes any failure to
 * MISACommon.handleException.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Hiển thị thông báo dạng toast
 */
public class MISAToastInfo {

    public static void showToast(Context context, String message) {
        showToast(context, message, false);
    }

    /**
     * @param isError thông báo lỗi thì hiển thị lâu hơn
     */
    public static void showToast(Context context, String message, boolean isError) {
        // Toast.makeText throws on a thread without a Looper; that exception is handled here and
        // does not reach the caller.
        try {
            Toast.makeText(context, message, isError ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
