/*
 * Connects to a Bluetooth printer and writes each bitmap's printer bytes to the socket a given
 * number of times. connect starts a ConnectTask that stops discovery and opens the socket in the
 * background. On the main thread the task then stores the socket in mSocket and tells the
 * IConnectCallback. Printing needs a prior successful connect and runs on the caller's thread.
 * disconnect closes the socket, resets the inherited command buffer and clears mIsConnecting. The
 * task reads mAddress when it calls back, so callbacks report the address most recently passed to
 * connect.
 */
package vn.com.cyretro.printerlib;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

import vn.com.cyretro.printerlib.interfaces.IConnectCallback;
import vn.com.cyretro.printerlib.interfaces.IPrintCallback;

/**
 * Sends bitmaps to a Bluetooth printer over an RFCOMM (serial port profile) socket. The socket is
 * the connection state: it is set when ConnectTask succeeds and cleared by disconnect().
 */
public class BluetoothPrintDriver extends PrintDriver {
    private static final String TAG = "BluetoothPrintDriver";
    /**
     * Serial Port Profile, the service thermal printers offer.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private BluetoothSocket mSocket;
    /**
     * The latest connect attempt, kept so that a new connect or a disconnect can cancel it.
     */
    private ConnectTask mConnectTask;
    private String mAddress;
    /**
     * Last message from a failed connect or write, read by the failure callbacks; a success never
     * resets it.
     */
    private String mError;

    /**
     * The context is not kept; the command buffer starts empty so text builders can write to it.
     */
    public BluetoothPrintDriver(Context context) {
        mByteArrayOutputStream = new ByteArrayOutputStream();
    }

    /**
     * Opens the socket off the main thread; an earlier connect attempt is cancelled first.
     */
    public void connect(BluetoothDevice device, IConnectCallback callback) {
        mAddress = device.getAddress();
        Log.i(TAG, "connect to printer: " + mAddress);
        if (mConnectTask != null) {
            // The earlier task is cancelled with its listener still set, so that listener receives
            // onConnectionCancelled, unlike in disconnect.
            mConnectTask.cancel(true);
            mConnectTask = null;
        }
        mConnectTask = new ConnectTask(device, callback);
        mConnectTask.execute();
    }

    /**
     * True while a connected socket is held; a printer that has dropped the link is not detected.
     */
    public boolean isConnected() {
        return mSocket != null && mSocket.isConnected();
    }

    /**
     * Closes the socket, empties the buffer and stops a running connect attempt without reporting
     * it to its listener.
     */
    public void disconnect() {
        try {
            if (mSocket != null) {
                // Gives the last written bytes time to leave before the link closes.
                Thread.sleep(100);
                mSocket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSocket = null;
            mByteArrayOutputStream = new ByteArrayOutputStream();
            // Only a running task is stopped; its listener is cleared first, so onCancelled
            // reports nothing.
            if (mConnectTask != null && mConnectTask.getStatus() == AsyncTask.Status.RUNNING) {
                mConnectTask.listener = null;
                mConnectTask.cancel(true);
                mConnectTask = null;
            }
            mIsConnecting = false;
        }
    }

    /**
     * Runs on the caller's thread and does nothing when callback is null. delay is the pause in
     * milliseconds after each copy.
     */
    public void printBitmaps(List<Pair<Bitmap, Integer>> bitmaps, long delay, IPrintCallback callback) {
        // With a null callback, the bitmaps are not sent at all.
        if (callback == null) return;
        callback.prePrint(mAddress);
        if (sendBitmaps(bitmaps, delay)) {
            callback.printSuccess(mAddress);
        } else {
            callback.printError(mAddress, mError);
        }
    }

    /**
     * Callback-free variant with a 500 ms pause after each copy; false if any entry failed.
     */
    @Override
    public boolean printBitmapsNew(List<Pair<Bitmap, Integer>> bitmaps) {
        return sendBitmaps(bitmaps, 500);
    }

    /**
     * Each bitmap is converted once and its bytes are written as many times as its count, in
     * BUFFER_SIZE chunks. A failed entry does not stop the later ones; mError keeps the last error.
     */
    private boolean sendBitmaps(List<Pair<Bitmap, Integer>> bitmaps, long delay) {
        boolean isSuccess = true;
        for (Pair<Bitmap, Integer> item : bitmaps) {
            byte[] data = convertBitmap2ByteArray(item.first);
            try {
                // With no connection mSocket is null and this call throws, so the entry counts as
                // failed and the exception's message goes to mError.
                OutputStream out = mSocket.getOutputStream();
                // A count of 0 or less sends nothing for that entry. For a 1000-byte image and
                // 256-byte chunks, each copy is written as 256, 256, 256 and 232 bytes, each
                // flushed before the next.
                for (int i = 0; i < item.second; i++) {
                    for (int offset = 0; offset < data.length; offset += BUFFER_SIZE) {
                        out.write(data, offset, Math.min(BUFFER_SIZE, data.length - offset));
                        out.flush();
                    }
                    // The pause follows every copy, including the last.
                    Thread.sleep(delay);
                }
            } catch (Exception e) {
                isSuccess = false;
                mError = e.getMessage();
            }
        }
        return isSuccess;
    }

    private class ConnectTask extends AsyncTask<Void, Void, Boolean> {
        private final BluetoothDevice device;
        private IConnectCallback listener;
        private BluetoothSocket socket;

        ConnectTask(BluetoothDevice device, IConnectCallback listener) {
            this.device = device;
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            if (listener != null) {
                listener.onStartConnecting(mAddress);
            }
            // Set on the main thread after onStartConnecting, and cleared by onPostExecute,
            // onCancelled or disconnect.
            mIsConnecting = true;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // A running discovery slows the connection down, so it is stopped first.
                try {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null) {
                        adapter.cancelDiscovery();
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                // The socket is created for SPP_UUID; connect() blocks until the printer answers
                // or the attempt fails.
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                socket.connect();
                return true;
            } catch (Exception e) {
                mError = e.getMessage();
                // A socket that failed to connect is closed and dropped here, so it is not left
                // open.
                closeSocket();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean isConnected) {
            mIsConnecting = false;
            if (isConnected) {
                // mSocket is set only here, on the main thread, after a successful connect.
                mSocket = socket;
                if (listener != null) {
                    listener.onConnectionSuccess(mAddress);
                }
            } else if (listener != null) {
                listener.onConnectionFailed(mAddress, "Connection failed: " + mError);
            }
        }

        @Override
        protected void onCancelled() {
            mIsConnecting = false;
            // A cancelled task skips onPostExecute, so a socket opened in the background would
            // otherwise stay open; it is closed here.
            closeSocket();
            if (listener != null) {
                listener.onConnectionCancelled(mAddress);
            }
        }

        private void closeSocket() {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                socket = null;
            }
        }
    }
}
