/*
 * Scans the local Wi-Fi network for hosts accepting TCP on port 9100 by varying the last octet of
 * the device's IPv4 address, one probe thread per address. A background thread derives the prefix
 * and starts the probes. Each probe reports a responsive host through onFoundPrinter, and the
 * probe whose shared count reaches MAX_IP posts onCompleted. Both callbacks run on the UI thread.
 * All state sits in a lazily created singleton, so start resets the list and counter; a second
 * start during a scan shares them with the first.
 */
package vn.com.cyretro.cukcukstartermobile.printer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * *** Class tìm kiếm máy in thông qua kết nối wifi
 * Cách sử dụng :
 * PrinterFinder.getInstance().start(this, this)
 *
 * Function :
 * @Override
 * public void onFoundPrinter(PrinterFinder printerFinder, PrinterFinder.Printer printer) {
 * // Vào đây mỗi lần quét tới ip khả dụng
 * }
 * @Override
 * public void onCompleted(PrinterFinder printerFinder, List<PrinterFinder.Printer> printerList) {
 * // Đây là lúc quét xong (có thể printerList rỗng hoặc có phần tử)
 * }
 */
public class PrinterFinder {
    /**
     * Connect timeout in milliseconds; probes run in parallel, so a silent host costs about this
     * long in its own thread.
     */
    private final static int DEFAULT_PING_TIME_OUT = 5000;
    /**
     * Port commonly used for raw network printing.
     */
    private final static int DEFAULT_PRINTER_PORT = 9100;
    /**
     * Both the number of probe threads started and the count that signals completion.
     */
    private final static int MAX_IP = 255;
    private static final String TAG = "PrinterFinder";

    private Activity mActivity;
    private IPrinterFinderListener mPrinterFinderListener;
    private static PrinterFinder mInstance;

    private String mIpPrefix;
    private String mDeviceIp;
    /**
     * Each probe thread increments it exactly once, after its socket is closed.
     */
    private static final AtomicInteger mCount = new AtomicInteger(0);
    /**
     * Passed directly to onCompleted, not copied.
     */
    private List<Printer> mFoundPrinterList = Collections.synchronizedList(new ArrayList<Printer>());

    /**
     * Holds only the address of a host that accepted a connection.
     */
    public class Printer {
        public String ipAddress;

        Printer(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public String getIpAddress() {
            return ipAddress;
        }
    }

    /**
     * Lazy creation without locking.
     */
    public static PrinterFinder getInstance() {
        if (mInstance == null) {
            mInstance = new PrinterFinder();
        }
        return mInstance;
    }

    /**
     * Requires a non-null activity and three granted permissions before any state changes.
     */
    public void start(Activity activity, final IPrinterFinderListener printerFinderListener) {
        Objects.requireNonNull(activity, "activity is null");
        this.mActivity = activity;
        if (!checkPermission()) {
            throw new RuntimeException("You have declare permissions: INTERNET, ACCESS_WIFI_STATE, ACCESS_NETWORK_STATE");
        }
        this.mPrinterFinderListener = printerFinderListener;
        // Clears results and the counter on the caller's thread, before any probe can run.
        mFoundPrinterList.clear();
        mCount.set(0);
        mDeviceIp = "";
        mIpPrefix = "";

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    WifiManager wifiManager = (WifiManager) mActivity.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    int ipInt = wifiInfo.getIpAddress();
                    mDeviceIp = Formatter.formatIpAddress(ipInt);

                    Log.d(TAG, "Network: " + networkInfo);
                    Log.d(TAG, "Device Ip: " + mDeviceIp);

                    // Keeps everything up to and including the last dot.
                    mIpPrefix = mDeviceIp.substring(0, mDeviceIp.lastIndexOf(".") + 1);

                    Log.d(TAG, "Ip Prefix: " + mIpPrefix);

                    // Suffixes 0 through 254, so 255 probes, including the device's own address;
                    // the counter reaches MAX_IP only after every probe has finished.
                    for (int i = 0; i < MAX_IP; i++) {
                        String pingIp = mIpPrefix + String.valueOf(i);
                        PingThread pingThread = new PingThread(pingIp);
                        pingThread.start();
                    }

                } catch (Exception e) {
                    // An exception here means no probes start, so onCompleted never fires.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private boolean checkPermission() {
        PackageManager packageManager = mActivity.getPackageManager();
        return packageManager.checkPermission(Manifest.permission.INTERNET, mActivity.getPackageName()) == PackageManager.PERMISSION_GRANTED
                && packageManager.checkPermission(Manifest.permission.ACCESS_WIFI_STATE, mActivity.getPackageName()) == PackageManager.PERMISSION_GRANTED
                && packageManager.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, mActivity.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    private class PingThread extends Thread {
        String mPingIp;

        PingThread(String pingIp){
            this.mPingIp = pingIp;
        }

        @Override
        public void run() {
            boolean isAlive = false;
            // Closed in finally whether or not connect succeeded, so each probe releases its
            // socket.
            Socket socket = new Socket();
            try {
                SocketAddress socketAddress = new InetSocketAddress(mPingIp, DEFAULT_PRINTER_PORT);
                // Success within the timeout marks the host alive; a refusal or timeout throws
                // IOException and leaves it false.
                socket.connect(socketAddress, DEFAULT_PING_TIME_OUT);
                isAlive = true;
            } catch (IOException e) {
                MISACommon.handleException(e);
            } finally {
                try {
                    socket.close();
                    Log.i(mPingIp, "socket closed= " + mPingIp);
                } catch (IOException e) {
                    MISACommon.handleException(e);
                }
            }

            // Only the thread whose increment reaches MAX_IP reports completion
            int count = mCount.incrementAndGet();
            Log.i("Count", "count= " + count);
            if (isAlive) {
                Log.i(mPingIp, "Host: (" + mPingIp + ") is reachable!");
                final Printer printer = new Printer(mPingIp);
                // Many threads add here at once to a synchronized list.
                mFoundPrinterList.add(printer);
                if (mPrinterFinderListener != null) {
                    // Posting to the UI thread lets listeners touch views.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPrinterFinderListener.onFoundPrinter(PrinterFinder.this, printer);
                        }
                    });
                }
            } else {
                Log.i(mPingIp, mPingIp + " not found");
            }

            // Only the last finishing probe gets 255. It posts its own onFoundPrinter before
            // onCompleted, so that host reaches the listener first.
            if (count == MAX_IP) {
                if (mPrinterFinderListener != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A later start clears this same list.
                            mPrinterFinderListener.onCompleted(PrinterFinder.this, mFoundPrinterList);
                        }
                    });
                }
            }
        }
    }

    /**
     * Callbacks arrive on the UI thread: one per responsive host, then one on completion.
     */
    public interface IPrinterFinderListener {
        void onFoundPrinter(PrinterFinder printerFinder, Printer printer);
        void onCompleted(PrinterFinder printerFinder, List<Printer> foundPrinterList);
    }
}
