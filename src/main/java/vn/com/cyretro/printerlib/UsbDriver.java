/*
 * Drives a USB printer through Android's UsbManager. The constructor takes a snapshot of the
 * attached devices, and getListPrinter filters that snapshot by interface class on a worker
 * thread. connect either asks the user for permission or starts a ConnectTask, which opens the
 * device and stores the interface, endpoint and connection in shared fields. Both print methods
 * read those fields, so a connect must have succeeded first. They stream each bitmap's bytes by
 * bulk transfer and then call disconnect, which clears the fields and unregisters the permission
 * receiver.
 */
package vn.com.cyretro.printerlib;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;

import androidx.core.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.printerlib.common.MISAPrinterException;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;
import vn.com.cyretro.printerlib.interfaces.IPrintCallback;

public class UsbDriver extends PrintDriver {
    private UsbInterface mInterface;
    private UsbEndpoint mEndPoint;
    /**
     * Filled once in the constructor, so devices attached later are not seen until a new driver is
     * built. It stays null if the USB service is not a UsbManager or the constructor throws.
     */
    private List<UsbDevice> mDeviceList;
    private UsbDeviceConnection mConnection;
    private UsbManager mUsbManager;
    private ConnectTask mConnectTask;
    private Context mContext;

    /**
     * Broadcasts ACTION_USB_PERMISSION when the user answers the permission dialog; the receiver
     * built in requestUsbDevicePermission listens for that same action.
     */
    private PendingIntent mPermissionIntent;
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private BroadcastReceiver mBroadCast;

    /**
     * Constructor.
     *
     * @param context Context
     */
    public UsbDriver(Context context) {
        try {
            mContext = context;
            Object usbService = context.getSystemService(Context.USB_SERVICE);
            if (usbService instanceof UsbManager) {
                mUsbManager = (UsbManager) usbService;
                // The map is keyed by device name; only its values are kept, in HashMap iteration
                // order rather than attach order.
                HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
                Enumeration<UsbDevice> enumeration = Collections.enumeration(deviceList.values());
                mDeviceList = Collections.list(enumeration);
            }
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<UsbDevice> getDeviceList() {
        return mDeviceList;
    }

    /**
     * Check if there is any connected USB devices or not.
     *
     * @return true if there are any connected USB devices; otherwise, false
     */
    public boolean hasDeviceAttack() {
        return mDeviceList != null && !mDeviceList.isEmpty();
    }


    /**
     * Connect to USB port.
     *
     * @param usbDevice device
     * @param listener  IConnectCallback
     */
    public void connect(UsbDevice usbDevice, IConnectCallback listener) {
        try {
            // Without permission the method returns after asking. When permission is granted the
            // receiver calls connect again, so a first-time connect passes through here twice.
            if (!mUsbManager.hasPermission(usbDevice)) {
                requestUsbDevicePermission(usbDevice, listener);
                return;
            }
            // Cancelling the older task keeps a single ConnectTask writing the shared connection
            // fields; the cancelled task reports onConnectionCancelled to its own listener.
            if (mConnectTask != null) {
                mConnectTask.cancel(true);
                mConnectTask = null;
            }
            if (usbDevice == null) {
                if (listener != null) {
                    listener.onConnectionFailed("", "");
                }
                return;
            }
            mConnectTask = new ConnectTask(usbDevice, listener);
            mConnectTask.execute();

        } catch (Exception e) {
            listener.onConnectionFailed("", e.getMessage());
            e.printStackTrace();
        }

    }

    private void requestUsbDevicePermission(UsbDevice usbDevice, IConnectCallback listener) {
        try {
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            // Each permission request replaces the previous receiver in mBroadCast; the current one
            // is unregistered in disconnect().
            if (mBroadCast != null) {
                mContext.unregisterReceiver(mBroadCast);
            }
            mBroadCast = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        String action = intent.getAction();
                        if (ACTION_USB_PERMISSION.equals(action)) {
                            synchronized (this) {
                                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                                    UsbDevice usb = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                                    // If the broadcast carries no device, no callback fires at
                                    // all.
                                    if (usb != null) {
                                        // Re-enters connect, which now passes the permission check
                                        // and starts a ConnectTask.
                                        connect(usb, listener);
                                    }
                                } else {
                                    listener.onConnectionFailed("", "");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            mContext.registerReceiver(mBroadCast, filter);
            mUsbManager.requestPermission(usbDevice, mPermissionIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get list of connected USB printers.
     *
     * @param listener GetListPrinterCallback
     */
    public void getListPrinter(GetListPrinterCallback listener) {
        new AsyncTask<Void, Void, List<UsbDevice>>() {
            @Override
            protected List<UsbDevice> doInBackground(Void... voids) {
                // Starts empty and is returned even after an exception, so the callback always
                // receives a non-null list, possibly empty.
                List<UsbDevice> mListConnectedPrinter = new ArrayList<>();
                try {
                    if (getDeviceList() != null) {
                        for (UsbDevice usbDevice : getDeviceList()) {
                            if (isUsbPrinter(usbDevice)) {
                                mListConnectedPrinter.add(usbDevice);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return mListConnectedPrinter;
            }

            @Override
            protected void onPostExecute(List<UsbDevice> usbDeviceList) {
                super.onPostExecute(usbDeviceList);
                // onPostExecute runs on the main thread, so the callback is delivered there.
                listener.onReceive(usbDeviceList);
            }
        }.execute();

    }

    /**
     * Check if a USB device is a USB printer.
     *
     * @param usbDevice USB device instance
     * @return true if it's a USB printer; otherwise, false
     */
    public boolean isUsbPrinter(UsbDevice usbDevice) {
        for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
            // Class 7 is the USB printer class. A device whose interfaces have classes 8 and 7
            // returns true at the second interface; a device with no interfaces returns false.
            if (usbDevice.getInterface(i).getInterfaceClass() == 7) return true;
        }
        return false;
    }


    /**
     * Cancel current connection (if any is in progress).
     */
    public void cancel() throws MISAPrinterException {
        // Throws unless a ConnectTask exists and is between onPreExecute and onPostExecute.
        if (!mIsConnecting || mConnectTask == null)
            throw new MISAPrinterException("No connection is in progress");
        mConnectTask.cancel(true);
    }

    /**
     * Check if a USB connection is established or not.
     *
     * @return true if connection is established; otherwise, false
     */
    public boolean isConnected() {
        // doInBackground sets all three fields; if it stops partway, at least one is null and this
        // returns false.
        return mInterface != null && mEndPoint != null && mConnection != null;
    }


    /**
     * Disconnect current connection.
     */
    public void disconnect() {
        try {
            if (mConnection != null)
                mConnection.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mInterface = null;
            mEndPoint = null;
            mConnection = null;

            // Only a running task is cancelled. Its listener is cleared first, so an explicit
            // disconnect does not produce an onConnectionCancelled callback.
            if (mConnectTask != null && mConnectTask.getStatus() == AsyncTask.Status.RUNNING) {
                mConnectTask.listener = null;
                mConnectTask.cancel(true);
                mConnectTask = null;
            }
            mIsConnecting = false;
            // After this, a permission reply that is still pending is no longer received, so the
            // connect that was waiting on it never completes.
            if (mBroadCast != null && mContext != null) {
                mContext.unregisterReceiver(mBroadCast);
                mBroadCast = null;
            }
        }
    }


    @Override
    public void printBitmaps(List<Pair<Bitmap, Integer>> bitmaps, IPrintCallback listener) {
        // With no listener, nothing is sent at all.
        if (listener == null) return;

        listener.prePrint("");

        // Requires a successful connect; mConnection and mInterface are null otherwise. Force true
        // lets the claim detach a kernel driver bound to the interface.
        mConnection.claimInterface(mInterface, true);
        byte[] buf = new byte[BUFFER_SIZE];
        boolean isSuccess = true;
        for (Pair<Bitmap, Integer> item : bitmaps) {
            byte[] bytes = convertBitmap2ByteArray(item.first);
            try {
                // item.second is the number of copies; zero or a negative count sends nothing for
                // that bitmap.
                for (int i = 0; i < item.second; i++) {
                    // A fresh stream for each copy restarts reading at byte 0. With a 512-byte
                    // buffer, a 1200-byte image goes out as 512, 512 and 176 bytes.
                    InputStream is = new ByteArrayInputStream(bytes);

                    int len;
                    while ((len = is.read(buf)) != -1) {
                        // Timeout 0 waits without limit. A short or failed transfer is reported
                        // as an error.
                        if (mConnection.bulkTransfer(mEndPoint, buf, len, 0) < len) {
                            isSuccess = false;
                        }
                    }
                    // Blocks the calling thread for 500 ms after each copy, so printing many
                    // copies takes that much longer in total.
                    Thread.sleep(500);
                }

            } catch (Exception e) {
                isSuccess = false;
            }
        }
        try {
            // disconnect() runs once every item has been sent.
            disconnect();
        } catch (Exception e) {
            isSuccess = false;
        }

        if (isSuccess) {
            listener.printSuccess("");
        } else {
            listener.printError("", "");
        }
    }

    /**
     * Same sending loop as printBitmaps, but synchronous with no callbacks; it returns whether
     * every item was sent in full without an exception.
     */
    public boolean printBitmapsNew(List<Pair<Bitmap, Integer>> bitmaps) {
        mConnection.claimInterface(mInterface, true);
        byte[] buf = new byte[BUFFER_SIZE];
        boolean isSuccess = true;
        for (Pair<Bitmap, Integer> item : bitmaps) {
            byte[] bytes = convertBitmap2ByteArray(item.first);
            try {
                for (int i = 0; i < item.second; i++) {
                    InputStream is = new ByteArrayInputStream(bytes);

                    int len;
                    while ((len = is.read(buf)) != -1) {
                        if (mConnection.bulkTransfer(mEndPoint, buf, len, 0) < len) {
                            isSuccess = false;
                        }
                    }
                    Thread.sleep(500);
                }

            } catch (Exception e) {
                isSuccess = false;
            }
        }
        try {
            // Closes the connection even after a failure, so every print requires a new connect.
            disconnect();
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }

    public interface GetListPrinterCallback {
        void onReceive(List<UsbDevice> usbDeviceList);
    }

    /**
     * Opens the device on a worker thread and reports the result through the listener on the main
     * thread. It writes the outer driver's connection fields and its mIsConnecting flag.
     */
    private class ConnectTask extends AsyncTask<Void, Void, Boolean> {
        private UsbDevice usbDevice;
        private IConnectCallback listener;

        ConnectTask(UsbDevice usbDevice, IConnectCallback listener) {
            this.usbDevice = usbDevice;
            this.listener = listener;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (listener != null) {
                listener.onConnectionCancelled("");
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so cancel() sees a connection in
            // progress as soon as execute() returns.
            mIsConnecting = true;
            if (listener != null)
                listener.onStartConnecting("");

        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean isConnected = false;
            try {
                if (usbDevice != null && mUsbManager.hasPermission(usbDevice)) {
                    // Uses the first interface and the endpoint at index 1. If that endpoint does
                    // not exist, the thrown exception is caught and the method returns false, but
                    // fields assigned before the failure stay set.
                    mInterface = usbDevice.getInterface(0);
                    mEndPoint = mInterface.getEndpoint(1);
                    mConnection = mUsbManager.openDevice(usbDevice);
                    isConnected = mInterface != null && mEndPoint != null && mConnection != null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isConnected;
        }

        @Override
        protected void onPostExecute(Boolean isConnected) {
            super.onPostExecute(isConnected);
            // Cleared only on normal completion; a cancelled task reaches onCancelled instead, and
            // the flag stays set until disconnect() clears it.
            mIsConnecting = false;
            if (listener != null)
                if (isConnected) {
                    listener.onConnectionSuccess("");
                } else {
                    // Any failure, including a missing permission or an exception, reaches the
                    // listener with the same message, "null".
                    listener.onConnectionFailed("", "null");
                }
        }
    }
}
