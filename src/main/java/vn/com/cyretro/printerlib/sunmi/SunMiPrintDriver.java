/*
 * Prints on a Sunmi device's built-in printer through the vendor's IWoyouService AIDL interface.
 * connect checks that the service package is installed, then starts and binds the service. The
 * connService callbacks set or clear mSunMiService and the inherited mIsConnecting flag, and
 * report the outcome to the IConnectCallback. Each single print call requires a bound service and
 * throws otherwise. The batch methods repeat each item the requested number of times with a 500 ms
 * pause and fold failures into one result. The driver is a lazily created singleton, so the
 * binding and the listener are shared by all callers.
 */
package vn.com.cyretro.printerlib.sunmi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.IBinder;

import androidx.core.util.Pair;

import java.io.ByteArrayOutputStream;
import java.util.List;

import vn.com.cyretro.printerlib.PrintDriver;
import vn.com.cyretro.printerlib.common.BitmapConvertUtil;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;
import vn.com.cyretro.printerlib.interfaces.IPrintCallback;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * Dùng để tác động với máy in của Sunmi
 */
public final class SunMiPrintDriver extends PrintDriver {
    private static final String TAG = "SunMiPrintDriver";

    /**
     * The package whose presence isSunMiDevice checks; connect targets it together with the action
     * below so the intent resolves to that one service.
     */
    private static final String SERVICE＿PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE＿ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";

    private static SunMiPrintDriver instance;
    /**
     * Set only in onServiceConnected and cleared on disconnect, service loss or binding death.
     * isConnect and every print method depend on whether it is null.
     */
    private IWoyouService mSunMiService;

    /**
     * The listener from the most recent connect call. It is replaced on each call and may be null,
     * in which case connection events go unreported.
     */
    private IConnectCallback mListener;

    private final ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            //Khi mất kết nối với dịch vụ máy in Sunmi
            try {
                // The listener is not told about this loss. Print calls simply throw until the
                // service is bound again.
                mIsConnecting = false;
                mSunMiService = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onBindingDied(ComponentName name) {
            try {
                mIsConnecting = false;
                mSunMiService = null;
                if (mListener != null) {
                    mListener.onConnectionFailed("00:11:22:33:44:55", "không bind được AIDL của SunMi");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                mIsConnecting = false;
                // The output stream is replaced with an empty one on every new connection.
                mByteArrayOutputStream = new ByteArrayOutputStream();
                mSunMiService = IWoyouService.Stub.asInterface(service);
                // If printerInit throws, the exception is only logged. mSunMiService is already
                // set by then, so isConnect returns true while onConnectionSuccess is never
                // called.
                mSunMiService.printerInit(null);
                if (mListener != null) {
                    mListener.onConnectionSuccess("00:11:22:33:44:55");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };


    /**
     * Private constructor; the shared instance is obtained through getInstance. The stream is
     * created here so it exists before any connection.
     */
    private SunMiPrintDriver() {
        mByteArrayOutputStream = new ByteArrayOutputStream();
    }

    public static SunMiPrintDriver getInstance() {
        if (instance == null) {
            instance = new SunMiPrintDriver();
        }
        return instance;
    }

    /**
     * Đây là callback mặc định thì SunMi yêu cầu
     */
    private ICallback.Stub generalDefaultCallback(final IPrintCallback callback) {
        // A null callback is allowed, and then every event is dropped. onRunResult false reports
        // an error with an empty message, onRaiseException forwards the service's message, and
        // returned strings are ignored.
        return new ICallback.Stub() {

            @Override
            public void onRunResult(boolean isSuccess) {
                if (callback != null) {
                    if (isSuccess) {
                        callback.printSuccess("00:11:22:33:44:55");
                    } else {
                        callback.printError("00:11:22:33:44:55", "");
                    }
                }
            }

            @Override
            public void onReturnString(String s) {
            }

            @Override
            public void onRaiseException(int i, String s) {
                if (callback != null) {
                    callback.printError("00:11:22:33:44:55", s);
                }
            }

        };
    }

    /**
     * Kiểm tra xem có phải là máy in Sunmi không
     */
    public boolean isSunMiDevice(Context context) {
        boolean hasService = false;
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. That
            // exception is caught here and the method returns false.
            PackageInfo packageInfo = packageManager.getPackageInfo(SERVICE＿PACKAGE, 0);
            if (packageInfo != null) {
                hasService = true;
                return hasService;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return hasService;
    }

    /**
     * Dùng để kết nối tới máy in Sunmi
     */
    public void connect(Context context, IConnectCallback connectCallback) {
        mListener = connectCallback;

        // The installed-package check runs only when a listener is given. With a null listener,
        // binding is attempted anyway.
        if (mListener != null) {
            if (!isSunMiDevice(context)) {
                mListener.onConnectionFailed("00:11:22:33:44:55", "không bind được AIDL của SunMi");
                return;
            }
            mListener.onStartConnecting("00:11:22:33:44:55");
        }

        Intent intent = new Intent();
        intent.setPackage(SERVICE＿PACKAGE);
        intent.setAction(SERVICE＿ACTION);
        // The service is started before binding, so under Android's rules it keeps running even
        // after this client unbinds.
        context.getApplicationContext().startService(intent);
        // The flag is set before binding because the connService callbacks clear it. The bind
        // result arrives later and asynchronously through those callbacks.
        mIsConnecting = true;
        context.getApplicationContext().bindService(intent, connService, Context.BIND_IMPORTANT);
    }

    /**
     * Dùng để ngắt kết nối tới máy in Sunmi
     */
    public void disconnect(Context context) {
        // Unbinding happens only when the service is held. A call before a successful connection
        // does nothing.
        if (mSunMiService != null) {
            context.getApplicationContext().unbindService(connService);
            mIsConnecting = false;
            mByteArrayOutputStream = new ByteArrayOutputStream();
            mSunMiService = null;
        }
    }

    @Override
    public boolean isConnect() {
        // True from onServiceConnected until disconnect, service disconnection or binding death.
        return mSunMiService != null;
    }

    /**
     * Gọi lệnh printerInit của máy in Sunmi
     */
    public void initPrinter() throws Exception {
        if (mSunMiService != null) {
            mSunMiService.printerInit(null);
        } else {
            // When not bound, it throws a plain Exception with no message.
            throw new Exception();
        }
    }

    public void printQr(String data, int moduleSize, int errorLevel, IPrintCallback callback) throws Exception {
        if (mSunMiService != null) {
            // Alignment is set to 1 before the code and three lines are fed after it. Only the QR
            // call reports through the callback; the other two calls pass null.
            mSunMiService.setAlignment(1, null);
            mSunMiService.printQRCode(data, moduleSize, errorLevel, generalDefaultCallback(callback));
            mSunMiService.lineWrap(3, null);
        } else {
            throw new Exception("Không kết nối được tới máy in SUNMI");
        }
    }

    /**
     * Dùng để in mã vạch cho máy in sunmi
     */
    public void printBarCode(String text, int symbology, int height, int width, int textPosition, IPrintCallback callback) throws Exception {
        if (mSunMiService != null) {
            // The bar code result goes to the callback, then three lines are fed. No alignment is
            // set here.
            mSunMiService.printBarCode(text, symbology, height, width, textPosition,
                    generalDefaultCallback(callback));
            mSunMiService.lineWrap(3, null);
        } else {
            throw new Exception("Không kết nối được tới máy in SUNMI");
        }
    }

    /**
     * Dùng để in hình ảnh bitmap lên máy in Sunmi
     */
    public void sendBitmap(Bitmap bitmap, IPrintCallback callback) throws Exception {
        if (mSunMiService != null) {
            // This follows the same pattern as printQr: set alignment 1, print, then feed three
            // lines.
            mSunMiService.setAlignment(1, null);
            mSunMiService.printBitmap(bitmap, generalDefaultCallback(callback));
            mSunMiService.lineWrap(3, null);
        } else {
            throw new Exception("Không kết nối được tới máy in SUNMI");
        }
    }

    public void sendRawData(byte[] data, IPrintCallback callback) throws Exception {
        if (mSunMiService != null) {
            // The bytes go straight to the service with no alignment or line feed added.
            mSunMiService.sendRAWData(data, generalDefaultCallback(callback));
        } else {
            throw new Exception("Không kết nối được tới máy in SUNMI");
        }
    }

    public void printBitmaps(List<Pair<Bitmap, Integer>> listBitmap, IPrintCallback callback) {
        // Nothing is printed when the callback is null, so the boolean overload is the one for
        // callers without a callback. For example, [(receipt, 2), (logo, 1)] means three grayscale
        // sends and about 1.5 s blocking the calling thread.
        if (callback != null) {
            callback.prePrint("");
            boolean isSuccess = true;
            String error = "";
            for (Pair<Bitmap, Integer> itemPrint : listBitmap) {
                try {
                    for (int i = 0; i < itemPrint.second; i++) {
                        Bitmap b = BitmapConvertUtil.bitmap2Gray(itemPrint.first);
                        sendBitmap(b, null);
                        Thread.sleep(500);
                    }
                } catch (Exception e) {
                    isSuccess = false;
                    e.printStackTrace();
                    error = e.getMessage();
                }
            }
            if (isSuccess) {
                callback.printSuccess("");
            } else {
                callback.printError("", error);
            }
        }
    }

    /**
     * Behaves like the callback overload but runs without a callback and returns false if any pair
     * failed.
     */
    public boolean printBitmaps(List<Pair<Bitmap, Integer>> listBitmap) {
        boolean isSuccess = true;
        for (Pair<Bitmap, Integer> itemPrint : listBitmap) {
            try {
                for (int i = 0; i < itemPrint.second; i++) {
                    Bitmap b = BitmapConvertUtil.bitmap2Gray(itemPrint.first);
                    sendBitmap(b, null);
                    Thread.sleep(500);
                }
            } catch (Exception e) {
                isSuccess = false;
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    /**
     * Dùng để in danh sách dữ liệu byte[], mỗi phần tử in theo số lần đi kèm
     */
    public void printDatas(List<Pair<byte[], Integer>> listData, IPrintCallback callback) {
        // Works like printBitmaps but sends raw bytes. A null callback means nothing is sent.
        if (callback != null) {
            callback.prePrint("");
            boolean isSuccess = true;
            String error = "";
            for (Pair<byte[], Integer> itemPrint : listData) {
                try {
                    for (int i = 0; i < itemPrint.second; i++) {
                        sendRawData(itemPrint.first, null);
                        Thread.sleep(500);
                    }
                } catch (Exception e) {
                    isSuccess = false;
                    e.printStackTrace();
                    error = e.getMessage();
                }
            }
            if (isSuccess) {
                callback.printSuccess("");
            } else {
                callback.printError("", error);
            }
        }
    }

    /**
     * The callback-free form returns false if any pair failed, and later pairs still print after a
     * failure.
     */
    public boolean printDatas(List<Pair<byte[], Integer>> listData) {
        boolean isSuccess = true;
        for (Pair<byte[], Integer> itemPrint : listData) {
            try {
                for (int i = 0; i < itemPrint.second; i++) {
                    sendRawData(itemPrint.first, null);
                    Thread.sleep(500);
                }
            } catch (Exception e) {
                isSuccess = false;
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    @Override
    public void print(byte[] data, int copies, IPrintCallback callback) {
        // A null callback means nothing is sent.
        if (callback != null) {
            try {
                callback.prePrint("");
                boolean isSuccess;
                String error = "";
                try {
                    // Unlike the batch methods, the try surrounds the whole loop, so the first
                    // failed copy stops all remaining copies.
                    for (int i = 0; i < copies; i++) {
                        sendRawData(data, null);
                        Thread.sleep(500);
                    }
                    isSuccess = true;
                } catch (Exception e) {
                    isSuccess = false;
                    e.printStackTrace();
                    error = e.getMessage();
                }
                if (isSuccess) {
                    callback.printSuccess("");
                } else {
                    callback.printError("", error);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void printBitmap(Bitmap bitmap, int copies, IPrintCallback callback) {
        if (callback != null) {
            try {
                callback.prePrint("");
                boolean isSuccess;
                String error = "";
                try {
                    for (int i = 0; i < copies; i++) {
                        // Each copy converts the bitmap to grayscale again before sending. The
                        // first failure stops the remaining copies.
                        sendBitmap(BitmapConvertUtil.bitmap2Gray(bitmap), null);
                        Thread.sleep(500);
                    }
                    isSuccess = true;
                } catch (Exception e) {
                    isSuccess = false;
                    e.printStackTrace();
                    error = e.getMessage();
                }
                if (isSuccess) {
                    callback.printSuccess("");
                } else {
                    callback.printError("", error);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public boolean printBitmapsNew(List<Pair<Bitmap, Integer>> listBitmap) {
        boolean isSuccess = true;
        try {
            for (Pair<Bitmap, Integer> itemPrint : listBitmap) {
                try {
                    for (int i = 0; i < itemPrint.second; i++) {
                        // Bitmaps are sent exactly as given, with no grayscale conversion. A null
                        // Integer count fails only its own pair. A null list is caught by the
                        // outer catch and returns false.
                        sendBitmap(itemPrint.first, null);
                        Thread.sleep(500);
                    }
                } catch (Exception e) {
                    isSuccess = false;
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }
}
