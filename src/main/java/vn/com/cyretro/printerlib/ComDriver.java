/*
 * Opens a serial port in the background and writes bitmap bytes to it, repeating each bitmap the
 * requested number of times. connect stores the path, cancels any earlier ConnectTask and starts a
 * new one. The task builds a SerialPort from the path and baud rate. It then publishes the port on
 * the main thread and reports through IConnectCallback. disconnect closes the port, resets the
 * inherited command buffer and clears mIsConnecting.
 */
package vn.com.cyretro.printerlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.serialport.SerialPort;
import android.util.Log;

import androidx.core.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.List;

import vn.com.cyretro.printerlib.interfaces.IConnectCallback;

/**
 * Sends bitmaps to a printer on a serial (COM) port such as /dev/ttyMT1. The open port is the
 * connection state: it is set when ConnectTask succeeds and cleared by disconnect().
 * printBitmaps(List, IPrintCallback) is PrintDriver's, on top of printBitmapsNew.
 */
public class ComDriver extends PrintDriver {
    private static final String TAG = "ComDriver";
    private SerialPort mSerialPort;
    private ConnectTask mConnectTask;
    /**
     * Read by the task's callbacks when they run, so a later connect changes the path an earlier
     * task reports.
     */
    private String mDevicePath;

    /**
     * The context is not kept; the command buffer starts empty.
     */
    public ComDriver(Context context) {
        mByteArrayOutputStream = new ByteArrayOutputStream();
    }

    /**
     * Opens the port off the main thread at the given baud rate; an earlier attempt is cancelled
     * first.
     */
    public void connect(String devicePath, int baudRate, IConnectCallback callback) {
        mDevicePath = devicePath;
        Log.i(TAG, "connect to printer: " + devicePath);
        if (mConnectTask != null) {
            // The previous task keeps its listener, so it still receives onConnectionCancelled.
            mConnectTask.cancel(true);
            mConnectTask = null;
        }
        mConnectTask = new ConnectTask(baudRate, callback);
        mConnectTask.execute();
    }

    public boolean isConnected() {
        // Only checks that a port object is held; the port itself is not probed.
        return mSerialPort != null;
    }

    /**
     * Closes the port, empties the buffer and stops a running connect attempt without reporting it
     * to its listener.
     */
    public void disconnect() {
        try {
            if (mSerialPort != null) {
                Thread.sleep(100);
                mSerialPort.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mSerialPort = null;
            mByteArrayOutputStream = new ByteArrayOutputStream();
            // Only a running task is stopped; clearing its listener first means onCancelled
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
     * Each bitmap is converted once and its bytes are written as many times as its count, in
     * BUFFER_SIZE chunks with a 500 ms pause after each copy. A failed entry does not stop the later
     * ones; false if any failed.
     */
    @Override
    public boolean printBitmapsNew(List<Pair<Bitmap, Integer>> bitmaps) {
        boolean isSuccess = true;
        for (Pair<Bitmap, Integer> item : bitmaps) {
            byte[] data = convertBitmap2ByteArray(item.first);
            try {
                // When not connected mSerialPort is null and this throws, so the entry counts as
                // failed. No error message is kept; only a stack trace records why.
                OutputStream out = mSerialPort.getOutputStream();
                // With 256-byte chunks, a 600-byte image is written as 256, 256 and 88 bytes per
                // copy.
                for (int i = 0; i < item.second; i++) {
                    for (int offset = 0; offset < data.length; offset += BUFFER_SIZE) {
                        out.write(data, offset, Math.min(BUFFER_SIZE, data.length - offset));
                        out.flush();
                    }
                    Thread.sleep(500);
                }
            } catch (Exception e) {
                isSuccess = false;
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    private class ConnectTask extends AsyncTask<Void, Void, SerialPort> {
        private final int baudRate;
        private IConnectCallback listener;
        /**
         * Error text for this task only, so a later attempt can't overwrite the message this one
         * reports.
         */
        private String error;

        ConnectTask(int baudRate, IConnectCallback listener) {
            this.baudRate = baudRate;
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            if (listener != null) {
                listener.onStartConnecting(mDevicePath);
            }
            mIsConnecting = true;
        }

        @Override
        protected SerialPort doInBackground(Void... voids) {
            try {
                // Any exception while opening becomes a null result, and its message is kept in
                // error.
                return new SerialPort(new File(mDevicePath), baudRate);
            } catch (Exception e) {
                error = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(SerialPort serialPort) {
            mIsConnecting = false;
            // Assigned even when null, so after a failed attempt the driver reports that it is not
            // connected.
            mSerialPort = serialPort;
            if (listener != null) {
                if (serialPort != null) {
                    listener.onConnectionSuccess(mDevicePath);
                } else {
                    listener.onConnectionFailed(mDevicePath, "Connection failed: " + error);
                }
            }
        }

        @Override
        protected void onCancelled(SerialPort serialPort) {
            mIsConnecting = false;
            // A cancelled task skips onPostExecute, so a port opened just before the cancel would
            // otherwise stay open.
            if (serialPort != null) {
                serialPort.close();
            }
            if (listener != null) {
                listener.onConnectionCancelled(mDevicePath);
            }
        }
    }
}
