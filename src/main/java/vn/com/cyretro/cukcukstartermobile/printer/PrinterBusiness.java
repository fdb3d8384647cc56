/*
 * Wraps one printer-library driver, chosen from the connection type in PrintInfo, and routes
 * connect, disconnect, connection checks and bitmap printing to it by runtime type checks. The
 * driver is picked once in the constructor. Later PrintInfo changes only alter the address and
 * port that connect reads. Driver exceptions go to MISACommon.handleException and become a false
 * result or a failure callback instead of propagating. When no driver matched (null PrintInfo or
 * an unlisted type), none of the instanceof branches run: calls do nothing and the boolean methods
 * return false.
 */
package vn.com.cyretro.cukcukstartermobile.printer;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;

import androidx.core.util.Pair;

import java.lang.reflect.Method;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.enums.ConnectType;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.printerlib.BluetoothPrintDriver;
import vn.com.cyretro.printerlib.ComDriver;
import vn.com.cyretro.printerlib.PrintDriver;
import vn.com.cyretro.printerlib.UsbDriver;
import vn.com.cyretro.printerlib.WifiPrintDriver;
import vn.com.cyretro.printerlib.common.PrinterUtil;
import vn.com.cyretro.printerlib.interfaces.IConnectCallback;
import vn.com.cyretro.printerlib.interfaces.IPrintTextCallback;
import vn.com.cyretro.printerlib.sunmi.SunMiPrintDriver;

public class PrinterBusiness {

    /**
     * Null when PrintInfo was null or its connect type equals none of the five ConnectType values.
     */
    private PrintDriver mPrintDriver;

    /**
     * getIpMac is the address for every driver type: Wi-Fi host, COM first argument, and the
     * lookup key for USB and Bluetooth devices.
     */
    private PrintInfo mPrintInfo;

    private Context mContext;

    /**
     * Compares getConnectType against each ConnectType value in turn. SUNMI takes the driver from
     * SunMiPrintDriver.getInstance() instead of constructing a new one.
     */
    public PrinterBusiness(Context context, PrintInfo printInfo) {
        mContext = context;
        mPrintInfo = printInfo;
        if (mPrintInfo != null) {
            if (mPrintInfo.getConnectType() == ConnectType.BLUETOOTH.getValue()) {
                mPrintDriver = new BluetoothPrintDriver(context);
            } else if (mPrintInfo.getConnectType() == ConnectType.WIFI.getValue()) {
                mPrintDriver = new WifiPrintDriver(context);
            } else if (mPrintInfo.getConnectType() == ConnectType.SUNMI.getValue()) {
                mPrintDriver = SunMiPrintDriver.getInstance();
            } else if (mPrintInfo.getConnectType() == ConnectType.USB.getValue()) {
                mPrintDriver = new UsbDriver(context);
            } else if (mPrintInfo.getConnectType() == ConnectType.COM.getValue()) {
                mPrintDriver = new ComDriver(context);
            }
        }
    }

    public PrintInfo getPrintInfo() {
        return mPrintInfo;
    }

    /**
     * Does not rebuild mPrintDriver, so a PrintInfo with a different connect type keeps the old
     * driver; PrinterBusinessWrap calls this only when the address is unchanged.
     */
    public void setPrintInfo(PrintInfo printInfo) {
        mPrintInfo = printInfo;
    }

    /**
     * Kết nối máy in
     */
    public void connect(final IConnectCallback callback) {
        // With no callback there is no way to report an outcome, so nothing is attempted.
        if (callback == null) return;
        try {
            // Each branch adapts arguments to its driver: Wi-Fi gets address and port, SunMi gets
            // the context, COM gets the address and a fixed 115200.
            if (mPrintDriver instanceof WifiPrintDriver) {
                ((WifiPrintDriver) mPrintDriver).connect(mPrintInfo.getIpMac(), mPrintInfo.getPort(), callback);
            } else if (mPrintDriver instanceof SunMiPrintDriver) {
                ((SunMiPrintDriver) mPrintDriver).connect(mContext, callback);
            } else if (mPrintDriver instanceof ComDriver) {
                ((ComDriver) mPrintDriver).connect(mPrintInfo.getIpMac(), 115200, callback);
            } else if (mPrintDriver instanceof UsbDriver) {
                // The USB device is resolved from getIpMac through PrinterUtil; if none matches,
                // failure is reported with an empty address and message.
                UsbDevice usbDevice = PrinterUtil.getUsbDevice(((UsbDriver) mPrintDriver), mPrintInfo.getIpMac());
                if (usbDevice != null)
                    ((UsbDriver) mPrintDriver).connect(usbDevice, callback);
                else
                    callback.onConnectionFailed("", "");
            } else if (mPrintDriver instanceof BluetoothPrintDriver) {
                BluetoothDevice bluetoothDevice = PrinterUtil.getBluetoothDevice(mPrintInfo.getIpMac());
                // An unknown Bluetooth address fails immediately, before any bonding.
                if (bluetoothDevice == null) {
                    callback.onConnectionFailed(mPrintInfo.getIpMac(), "");
                    return;
                }
                // Only BOND_NONE triggers a bond request; bonding or bonded devices go straight to
                // connect. If the bond request throws, connect is never tried.
                if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                    try {
                        createBond(bluetoothDevice);
                    } catch (Exception e) {
                        callback.onConnectionFailed(mPrintInfo.getIpMac(), "");
                        return;
                    }
                }
                // A driver connect error is reported with an empty message, unlike the outer
                // catch, which supplies localized text.
                try {
                    ((BluetoothPrintDriver) mPrintDriver).connect(bluetoothDevice, callback);
                } catch (Exception e) {
                    callback.onConnectionFailed(mPrintInfo.getIpMac(), "");
                }
            }
        } catch (Exception e) {
            // Any other exception, including one thrown from inside a callback above, reports the
            // localized connection error and is logged.
            callback.onConnectionFailed(mPrintInfo.getIpMac(), mContext.getString(R.string.common_msg_connect_to_printer_error));
            MISACommon.handleException(e);
        }
    }

    /**
     * Tạo liên kết bluetooth
     */
    private void createBond(BluetoothDevice btDevice) throws Exception {
        // Invokes BluetoothDevice.createBond by reflection and ignores its result, so connect
        // proceeds right after the request without waiting for bonding to finish. Rethrows after
        // printing the trace so the caller can abort.
        try {
            Class<?> class1 = Class.forName("android.bluetooth.BluetoothDevice");

            Method createBondMethod = class1.getMethod("createBond");

            createBondMethod.invoke(btDevice);
        } catch (Exception e) {
            e.printStackTrace();

            throw e;
        }
    }

    /**
     * Ngắt kết nối máy in
     */
    public void disconnect() {
        // SunMi needs the context to disconnect. Exceptions are swallowed after handling, so
        // callers get no failure signal.
        try {
            if (mPrintDriver instanceof WifiPrintDriver) {
                ((WifiPrintDriver) mPrintDriver).disconnect();
            } else if (mPrintDriver instanceof BluetoothPrintDriver) {
                ((BluetoothPrintDriver) mPrintDriver).disconnect();
            } else if (mPrintDriver instanceof SunMiPrintDriver) {
                ((SunMiPrintDriver) mPrintDriver).disconnect(mContext);
            } else if (mPrintDriver instanceof UsbDriver) {
                ((UsbDriver) mPrintDriver).disconnect();
            } else if (mPrintDriver instanceof ComDriver) {
                ((ComDriver) mPrintDriver).disconnect();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * check kết nối máy in
     */
    public boolean isConnected() {
        // SunMi exposes isConnect rather than isConnected. Returns false when no driver matched or
        // the check throws.
        try {
            if (mPrintDriver instanceof WifiPrintDriver) {
                return ((WifiPrintDriver) mPrintDriver).isConnected();
            } else if (mPrintDriver instanceof BluetoothPrintDriver) {
                return ((BluetoothPrintDriver) mPrintDriver).isConnected();
            } else if (mPrintDriver instanceof SunMiPrintDriver) {
                return ((SunMiPrintDriver) mPrintDriver).isConnect();
            } else if (mPrintDriver instanceof UsbDriver) {
                return ((UsbDriver) mPrintDriver).isConnected();
            } else if (mPrintDriver instanceof ComDriver) {
                return ((ComDriver) mPrintDriver).isConnected();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }

    /**
     * @param bitmaps "Bộ Bitmap cần in. 1 phần tử của List gồm ảnh và số lần cần in."
     * @param callback "Callback in"
     */
    public void doPrintBitmaps(List<Pair<Bitmap, Integer>> bitmaps, final IPrintTextCallback callback) {
        // Asynchronous print: Bluetooth uses an overload with an extra 500L argument, the other
        // four call the base PrintDriver method. Errors thrown here reach only the handler, not
        // the callback.
        try {
            if (mPrintDriver instanceof WifiPrintDriver) {
                mPrintDriver.printBitmaps(bitmaps, callback);
            } else if (mPrintDriver instanceof BluetoothPrintDriver) {
                ((BluetoothPrintDriver) mPrintDriver).printBitmaps(bitmaps, 500L, callback);
            } else if (mPrintDriver instanceof SunMiPrintDriver) {
                mPrintDriver.printBitmaps(bitmaps, callback);
            } else if (mPrintDriver instanceof UsbDriver) {
                mPrintDriver.printBitmaps(bitmaps, callback);
            } else if (mPrintDriver instanceof ComDriver) {
                mPrintDriver.printBitmaps(bitmaps, callback);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * In đồng bộ
     */
    public boolean doPrintBitmapsNew(List<Pair<Bitmap, Integer>> bitmaps) {
        // Synchronous print that blocks until the driver returns. Every branch calls the same base
        // method, so the checks only require one of the five known drivers. PrinterBusinessWrap
        // calls this from AsyncTask.doInBackground.
        try {
            if (mPrintDriver instanceof WifiPrintDriver) {
                return mPrintDriver.printBitmapsNew(bitmaps);
            } else if (mPrintDriver instanceof BluetoothPrintDriver) {
                return mPrintDriver.printBitmapsNew(bitmaps);
            } else if (mPrintDriver instanceof SunMiPrintDriver) {
                return mPrintDriver.printBitmapsNew(bitmaps);
            } else if (mPrintDriver instanceof UsbDriver) {
                return mPrintDriver.printBitmapsNew(bitmaps);
            } else if (mPrintDriver instanceof ComDriver) {
                return mPrintDriver.printBitmapsNew(bitmaps);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // False when no driver matched or printing threw.
        return false;
    }
}
