/*
 * Wraps the system Bluetooth adapter with null checks: each method fetches the adapter from
 * BluetoothManager and treats a missing service or adapter as a device without Bluetooth.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * Bật/tắt và kiểm tra trạng thái Bluetooth
 */
public class BluetoothUtil {

    private static BluetoothAdapter getAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Null when the system service or its adapter is unavailable; callers turn that into false
        // or a no-op.
        return manager == null ? null : manager.getAdapter();
    }

    /**
     * @return false nếu thiết bị không có Bluetooth
     */
    public static boolean isEnabled(Context context) {
        BluetoothAdapter adapter = getAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Bật/tắt Bluetooth; kết quả đến sau qua broadcast BluetoothAdapter.ACTION_STATE_CHANGED
     */
    public static void setEnabled(Context context, boolean enabled) {
        BluetoothAdapter adapter = getAdapter(context);
        if (adapter == null) {
            return;
        }
        // Both calls return at once, so calling isEnabled right afterwards may still report the
        // old state.
        if (enabled) {
            adapter.enable();
        } else {
            adapter.disable();
        }
    }
}
