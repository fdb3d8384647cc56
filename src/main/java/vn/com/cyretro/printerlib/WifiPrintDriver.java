/*
 * Sends raw bytes and bitmaps to a network printer over one TCP socket kept in mSocket. A
 * connection opens either asynchronously through connect, which runs ConnectTask and reports
 * through IConnectCallback, or by blocking through connectToPrinter. Every print path writes its
 * payload to the socket in BUFFER_SIZE chunks, repeats it once per requested copy and pauses 500
 * ms after each copy. The callback variants report through IPrintCallback; print hands the work to
 * PrintTask, a thread that posts its result back through the main-looper handler. disconnect
 * closes the socket and clears the shared state so that connect can run again.
 */
package vn.com.cyretro.printerlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import androidx.core.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.List;

import vn.com.cyretro.printerlib.common.MISAPrinterException;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;
import vn.com.cyretro.printerlib.interfaces.IPrintCallback;

public class WifiPrintDriver extends PrintDriver {
    private static final String TAG = "WifiPrintDriver";
    /**
     * Last failure message, written by the connect and print paths and read by getError and the
     * error callbacks; success never clears it, so it can still hold an older failure.
     */
    private String mError;
    private ConnectTask mConnectTask;
    private Socket mSocket;
    private PrintTask mPrintTask;
    /**
     * Bound to the context's main looper so PrintTask delivers its result on the main thread.
     */
    private final Handler handler;
    /**
     * Connect timeout in milliseconds, 5000, passed to Socket.connect.
     */
    private int mTimeOut = 5 * 1000;
    private String mIpAddress;
    private int mSocketPort;

    public String getError() {
        return mError;
    }

    /**
     * Socket.isConnected stays true once a connection was made, even after close, so this reports
     * a socket that connected and has not yet been cleared by disconnect or a failed connect.
     */
    public boolean isConnected() {
        return mSocket != null && mSocket.isConnected();
    }

    public WifiPrintDriver(Context context) {
        this.handler = new Handler(context.getMainLooper());
    }

    /**
     * The target is stored before any check because ConnectTask reads mIpAddress and mSocketPort
     * rather than taking them as arguments.
     */
    public void connect(String ipAddress, final int socketPort, final IConnectCallback callBack) {
        mIpAddress = ipAddress;
        mSocketPort = socketPort;

        Log.i(TAG, "connect to printer: " + ipAddress);

        if (mIsConnecting) {
            callBack.onConnectionFailed(ipAddress, "Connection in progress");
            Log.i(TAG, "onConnectionFailed, Connection in progress");
            return;
        }
        // A socket left from an earlier connection or attempt blocks a new connect, so disconnect
        // must come first to reconnect.
        if (mSocket != null) {
            callBack.onConnectionFailed(ipAddress, "Socket already connected");
            Log.i(TAG, "onConnectionFailed, Socket already connected");
            return;
        }

        // An AsyncTask can be executed only once, so any earlier task is cancelled and dropped and
        // a fresh one is created.
        if (mConnectTask != null) {
            mConnectTask.cancel(true);
            mConnectTask = null;
        }

        mConnectTask = new ConnectTask(callBack);
        // AsyncTask.execute must be called from the main thread; onPreExecute and onPostExecute
        // then run there and doInBackground runs on a worker thread.
        mConnectTask.execute();
    }

    /**
     * Blocks the calling thread for up to mTimeOut and returns false on any IOException, such as
     * an unknown host or a timeout; unlike connect it makes no in-progress or existing-socket
     * check.
     */
    public boolean connectToPrinter(String ipAddress, final int socketPort) {
        mIpAddress = ipAddress;
        mSocketPort = socketPort;
        try {
            InetAddress serverAddr = InetAddress.getByName(ipAddress);

            SocketAddress sockadd = new InetSocketAddress(serverAddr, mSocketPort);
            // mSocket is assigned before connecting, so a failed attempt leaves it non-null and
            // connect will refuse until disconnect clears it.
            mSocket = new Socket();
            mSocket.connect(sockadd, mTimeOut);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * The finally block always runs, even when closing fails: it nulls mSocket, stops a running
     * ConnectTask with its listener detached so onCancelled reports nothing, and clears
     * mIsConnecting, leaving connect free to run again.
     */
    public boolean disconnect() throws MISAPrinterException {
        try {
            if (mSocket != null) {
                try {
                    Thread.sleep(100);
                    mSocket.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached even if close threw, because that exception is caught inside; only a failure
            // here reaches the outer catch and becomes the library exception.
            mByteArrayOutputStream = new ByteArrayOutputStream();
        } catch (Exception e) {
            throw new MISAPrinterException(e.getMessage());
        } finally {
            mSocket = null;
            if (mConnectTask != null
                    && mConnectTask.getStatus() == AsyncTask.Status.RUNNING) {
                mConnectTask.listener = null;
                mConnectTask.cancel(true);
                mConnectTask = null;
            }
            // Dropping the reference does not stop a running PrintTask; that thread keeps reading
            // mSocket, which is now null, so its next write fails and it reports printError.
            if (mPrintTask != null) {
                mPrintTask = null;
            }
            mIsConnecting = false;
        }
        return true;
    }

    /**
     * cancel(true) interrupts the worker thread, and a cancelled AsyncTask calls onCancelled on
     * the main thread instead of onPostExecute.
     */
    public void cancel() throws MISAPrinterException {
        if (mIsConnecting && mConnectTask != null) {
            mConnectTask.cancel(true);
        } else {
            throw new MISAPrinterException("No connection is in progress");
        }
    }

    /**
     * The socket check applies only when a callback is given; with a null callback the thread
     * still starts, and a write failure is only stored in mError.
     */
    public void print(byte[] data, int pageNum, IPrintCallback iPrintCallback) {
        if (mSocket == null && iPrintCallback != null) {
            iPrintCallback.printError(mIpAddress, "Connection failed");
            return;
        }

        mPrintTask = new PrintTask(data, pageNum, iPrintCallback);
        mPrintTask.start();
    }

    /**
     * Runs on the calling thread, calling prePrint, sending and then printSuccess or printError on
     * that same thread; with a null callback nothing is sent.
     */
    public void printBitmap(Bitmap bitmap, int pageNum, IPrintCallback iPrintCallback) {
        if (iPrintCallback != null) {
            iPrintCallback.prePrint(mIpAddress);
            byte[] buf = new byte[BUFFER_SIZE];
            boolean isSuccess = true;
            // Converted once and reused for every copy.
            byte[] bData = convertBitmap2ByteArray(bitmap);
            InputStream inputStream = null;
            int l;
            try {
                for (int i = 0; i < pageNum; i++) {
                    // A new stream per copy restarts reading at byte 0 of the same array; a
                    // payload two and a half buffers long goes out as two full writes and one half
                    // write per copy.
                    inputStream = new ByteArrayInputStream(bData);
                    mSocket.setSendBufferSize(BUFFER_SIZE);
                    while ((l = inputStream.read(buf)) != -1) {
                        mSocket.getOutputStream().write(buf, 0, l);
                        mSocket.getOutputStream().flush();
                    }
                    // 500 ms pause after each copy, so 4 copies add 2 seconds of waiting.
                    Thread.sleep(500);
                }

            } catch (Exception e) {
                isSuccess = false;
                mError = e.getMessage();
            } finally {
                // A failed final flush also marks the job failed, even after every copy was
                // written.
                try {
                    if (mSocket.getOutputStream() != null) {
                        mSocket.getOutputStream().flush();

                    }
                } catch (Exception e) {
                    mError = e.getMessage();
                    isSuccess = false;
                }
            }
            // isSuccess starts true here, so a pageNum of 0 or less sends nothing and still
            // reports success.
            if (isSuccess) {
                iPrintCallback.printSuccess(mIpAddress);
            } else {
                iPrintCallback.printError(mIpAddress, mError);
            }
        }

    }

    /**
     * In bitmap.
     *
     * @param bitmap  the bitmap
     * @param pageNum the page num
     */
    public boolean printBitmap(Bitmap bitmap, int pageNum) {
        // Set true only after the loop ends, and the failing finally flush can turn it back to
        // false; a pageNum of 0 returns true with nothing sent.
        boolean isSuccess = false;
        byte[] buf = new byte[BUFFER_SIZE];

        byte[] bData = convertBitmap2ByteArray(bitmap);
        InputStream inputStream = null;
        int l;
        try {
            for (int i = 0; i < pageNum; i++) {
                inputStream = new ByteArrayInputStream(bData);
                mSocket.setSendBufferSize(BUFFER_SIZE);

                while ((l = inputStream.read(buf)) != -1) {
                    mSocket.getOutputStream().write(buf, 0, l);
                    mSocket.getOutputStream().flush();
                }
                Thread.sleep(500);
            }
            isSuccess = true;
        } catch (Exception e) {
            isSuccess = false;
            // After a false return, getError gives this message.
            mError = e.getMessage();
        } finally {
            try {
                if (mSocket.getOutputStream() != null) {
                    mSocket.getOutputStream().flush();
                }
            } catch (Exception e) {
                mError = e.getMessage();
                isSuccess = false;
            }
        }


        return isSuccess;
    }

    /**
     * In dữ liệu.
     *
     * @param data    the data
     * @param pageNum the page num
     */
    public boolean printData(byte[] data, int pageNum) {
        // Same loop as the bitmap version but with the bytes sent as given; the result is true
        // only if every copy and the final flush complete.
        boolean isSuccess = false;
        byte[] buf = new byte[BUFFER_SIZE];

        InputStream inputStream = null;
        int l;
        try {
            for (int i = 0; i < pageNum; i++) {
                inputStream = new ByteArrayInputStream(data);
                mSocket.setSendBufferSize(BUFFER_SIZE);

                while ((l = inputStream.read(buf)) != -1) {
                    mSocket.getOutputStream().write(buf, 0, l);
                    mSocket.getOutputStream().flush();
                }
                inputStream.close();
                Thread.sleep(500);

            }
            isSuccess = true;
        } catch (Exception e) {
            isSuccess = false;
            mError = e.getMessage();
        } finally {
            try {
                if (mSocket.getOutputStream() != null) {
                    mSocket.getOutputStream().flush();
                }
            } catch (Exception e) {
                mError = e.getMessage();
                isSuccess = false;
            }
        }

        return isSuccess;

    }

    /**
     * Synchronous callback variant for raw bytes: prePrint, the copies and the result callback all
     * run on the calling thread.
     */
    public void printData(byte[] data, int pageNum, IPrintCallback iPrintCallback) {
        if (iPrintCallback != null) {
            iPrintCallback.prePrint(mIpAddress);
            byte[] buf = new byte[BUFFER_SIZE];
            boolean isSuccess = true;
            InputStream inputStream = null;
            int l;
            try {
                for (int i = 0; i < pageNum; i++) {
                    inputStream = new ByteArrayInputStream(data);
                    mSocket.setSendBufferSize(BUFFER_SIZE);
                    while ((l = inputStream.read(buf)) != -1) {
                        mSocket.getOutputStream().write(buf, 0, l);
                        mSocket.getOutputStream().flush();
                    }
                    inputStream.close();
                    Thread.sleep(500);

                }

            } catch (Exception e) {
                isSuccess = false;
                mError = e.getMessage();
            } finally {
                try {
                    if (mSocket.getOutputStream() != null) {
                        mSocket.getOutputStream().flush();

                    }
                } catch (Exception e) {
                    mError = e.getMessage();
                    isSuccess = false;
                }
            }
            if (isSuccess) {
                iPrintCallback.printSuccess(mIpAddress);
            } else {
                iPrintCallback.printError(mIpAddress, mError);
            }
        }
    }

    /**
     * Each pair holds a payload and its copy count, sent in list order. The try wraps each item
     * alone, so a failure is recorded and the loop goes on: with A×2, B×1, C×3 and B failing, A
     * and C still go out, and the single printError at the end carries the last failure message.
     */
    public void printDatas(List<Pair<byte[], Integer>> mListData, IPrintCallback iPrintCallback) {
        if (iPrintCallback != null) {
            iPrintCallback.prePrint(mIpAddress);
            byte[] buf = new byte[BUFFER_SIZE];
            boolean isSuccess = true;
            InputStream inputStream = null;
            int l;
            for (Pair<byte[], Integer> data : mListData) {
                try {
                    for (int i = 0; i < data.second; i++) {
                        inputStream = new ByteArrayInputStream(data.first);
                        mSocket.setSendBufferSize(BUFFER_SIZE);
                        while ((l = inputStream.read(buf)) != -1) {
                            mSocket.getOutputStream().write(buf, 0, l);
                            mSocket.getOutputStream().flush();
                        }
                        inputStream.close();
                        // The 500 ms pause follows every copy, including the last of an item, so
                        // items are spaced like copies.
                        Thread.sleep(500);

                    }

                } catch (Exception e) {
                    isSuccess = false;
                    mError = e.getMessage();
                } finally {
                    try {
                        if (mSocket.getOutputStream() != null) {
                            mSocket.getOutputStream().flush();
                        }
                    } catch (Exception e) {
                        mError = e.getMessage();
                        isSuccess = false;
                    }
                }
            }
            if (isSuccess) {
                iPrintCallback.printSuccess(mIpAddress);
            } else {
                iPrintCallback.printError(mIpAddress, mError);
            }
        }
    }

    /**
     * Like printDatas but for bitmaps; the count logging and the conversion run outside the try,
     * so an exception from them ends the whole call with no callback.
     */
    public void printBitmaps(List<Pair<Bitmap, Integer>> mListBitmap, IPrintCallback iPrintCallback) {
        if (iPrintCallback != null) {
            iPrintCallback.prePrint(mIpAddress);
            byte[] buf = new byte[BUFFER_SIZE];
            boolean isSuccess = true;
            InputStream inputStream = null;
            int l;
            for (Pair<Bitmap, Integer> data : mListBitmap) {
                Log.d("Print", data.second.toString());
                byte[] bData = convertBitmap2ByteArray(data.first);
                try {
                    for (int i = 0; i < data.second; i++) {
                        inputStream = new ByteArrayInputStream(bData);
                        mSocket.setSendBufferSize(BUFFER_SIZE);
                        while ((l = inputStream.read(buf)) != -1) {
                            mSocket.getOutputStream().write(buf, 0, l);
                            mSocket.getOutputStream().flush();
                        }
                        Thread.sleep(500);

                    }

                } catch (Exception e) {
                    isSuccess = false;
                    mError = e.getMessage();
                } finally {
                    try {
                        if (mSocket.getOutputStream() != null) {
                            mSocket.getOutputStream().flush();

                        }
                    } catch (Exception e) {
                        mError = e.getMessage();
                        isSuccess = false;
                    }
                }
            }
            if (isSuccess) {
                iPrintCallback.printSuccess(mIpAddress);
            } else {
                iPrintCallback.printError(mIpAddress, mError);
            }
        }
    }

    /**
     * Same per-item loop as printBitmaps, returning the result instead of calling back; any failed
     * item makes it false while later items are still sent.
     */
    public boolean printBitmapsNew(List<Pair<Bitmap, Integer>> mListBitmap) {
        boolean isSuccess = true;
        byte[] buf = new byte[BUFFER_SIZE];
        InputStream inputStream = null;
        int l;

        for (Pair<Bitmap, Integer> data : mListBitmap) {
            Log.d("Print", data.second.toString());
            byte[] bData = convertBitmap2ByteArray(data.first);
            try {
                for (int i = 0; i < data.second; i++) {
                    inputStream = new ByteArrayInputStream(bData);
                    mSocket.setSendBufferSize(BUFFER_SIZE);
                    while ((l = inputStream.read(buf)) != -1) {

                        mSocket.getOutputStream().write(buf, 0, l);
                        mSocket.getOutputStream().flush();
                    }

                    Thread.sleep(500);
                }

            } catch (Exception e) {
                isSuccess = false;
                mError = e.getMessage();
            } finally {
                try {
                    if (mSocket.getOutputStream() != null) {
                        mSocket.getOutputStream().flush();

                    }
                } catch (Exception e) {
                    mError = e.getMessage();
                    isSuccess = false;
                }
            }
        }


        return isSuccess;
    }


    /**
     * Async connection worker whose stages write the outer driver's fields: onPreExecute on the
     * main thread, doInBackground on a worker thread, then onPostExecute or onCancelled on the
     * main thread.
     */
    public class ConnectTask extends AsyncTask<Void, Integer, Long> {
        /**
         * doInBackground widens these to long; onPostExecute unboxes the Long result to compare
         * against them.
         */
        static final int RESULT_CONNECT_SUCCESS = 1;
        static final int RESULT_CONNECT_FAILED = 0;
        private InetAddress serverIP;
        private SocketAddress socketAddress = null;
        /**
         * Not final so disconnect can null it, silencing the callbacks of a task it cancels.
         */
        private IConnectCallback listener;

        ConnectTask(IConnectCallback listener) {
            this.listener = listener;
        }

        /**
         * Closes a socket left by the interrupted attempt and clears mSocket, so a later connect
         * is not refused.
         */
        @Override
        protected void onCancelled() {
            mIsConnecting = false;
            if (mSocket != null) {
                try {
                    mSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mSocket = null;
            }
            if (listener != null) {
                listener.onConnectionCancelled(mIpAddress);
            }
        }

        /**
         * Setting mIsConnecting here, before the background work, makes overlapping connect calls
         * fail with "Connection in progress".
         */
        @Override
        protected void onPreExecute() {
            if (listener != null) {
                listener.onStartConnecting(mIpAddress);
            }
            mIsConnecting = true;
            mByteArrayOutputStream = new ByteArrayOutputStream();

        }

        /**
         * Only Socket.connect is bounded by mTimeOut; the name lookup before it has its own wait.
         * The failure message goes to mError for onPostExecute.
         */
        @Override
        protected Long doInBackground(Void... voids) {
            long result;
            try {
                serverIP = InetAddress.getByName(mIpAddress);
                socketAddress = new InetSocketAddress(serverIP, mSocketPort);
                // Assigned before connecting so onPostExecute and onCancelled can close it if the
                // attempt fails.
                mSocket = new Socket();
                mSocket.connect(socketAddress, mTimeOut);
                result = RESULT_CONNECT_SUCCESS;
            } catch (IOException e) {
                e.printStackTrace();
                result = RESULT_CONNECT_FAILED;
                mError = e.getMessage();
            }

            return result;
        }

        /**
         * Not called after cancellation. On failure it closes and nulls the socket so the next
         * connect is allowed, and reports "Connection failed: " followed by mError.
         */
        @Override
        protected void onPostExecute(Long result) {
            mIsConnecting = false;
            if (result == RESULT_CONNECT_SUCCESS) {
                if (listener != null) {
                    listener.onConnectionSuccess(mIpAddress);
                }
            } else {
                if (mSocket != null) {
                    try {
                        mSocket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mSocket = null;
                }
                if (listener != null) {
                    listener.onConnectionFailed(mIpAddress, "Connection failed: " + mError);
                    Log.i(TAG, "onConnectionFailed, onPostExecute");

                }
            }
        }
    }

    /**
     * A plain Thread shaped like an AsyncTask: run calls onPreExecute and doInBackground on this
     * thread, so prePrint fires off the main thread, and only the result is posted to the handler.
     */
    private class PrintTask extends Thread {
        private final byte[] data;
        private IPrintCallback mCallBack;
        private long mPageNum;
        /**
         * Starts true and is cleared only by an exception during the copy loop.
         */
        private boolean success = true;
        byte[] buf = new byte[BUFFER_SIZE];
        private int len;

        PrintTask(byte[] data, int pageNum, IPrintCallback callBack) {
            mPageNum = pageNum;
            mCallBack = callBack;
            this.data = data;
        }

        @Override
        public void run() {
            onPreExecute();
            doInBackground();
            try {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        void onPreExecute() {
            if (mCallBack != null) {
                mCallBack.prePrint(mIpAddress);
            }
        }

        /**
         * Same copy loop as printData; unlike the synchronous methods, a failure of the final
         * flush is only printed and does not mark the job failed.
         */
        void doInBackground() {
            try {

                for (int i = 0; i < mPageNum; i++) {
                    InputStream inputStream = new ByteArrayInputStream(data);
                    mSocket.setSendBufferSize(BUFFER_SIZE);

                    while ((len = inputStream.read(buf)) != -1) {
                        mSocket.getOutputStream().write(buf, 0, len);
                        mSocket.getOutputStream().flush();
                    }
                    inputStream.close();
                    Thread.sleep(500);
                }

            } catch (Exception e) {
                success = false;
                mError = e.getMessage();
            } finally {
                try {
                    if (mSocket.getOutputStream() != null) {
                        mSocket.getOutputStream().flush();
                    }
                    // The shared buffer is reset only if the flush before it did not throw.
                    mByteArrayOutputStream = new ByteArrayOutputStream();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        /**
         * Runs on the main thread through the handler and reads mError at delivery time, so the
         * message reflects the field's value then.
         */
        void onPostExecute() {
            if (mCallBack != null) {
                if (success) {
                    mCallBack.printSuccess(mIpAddress);
                } else {
                    mCallBack.printError(mIpAddress, mError);
                }
            }
        }
    }
}
