/*
 * Keeps the printer settings for two print jobs, invoices and kitchen/bar orders, as JSON lists of
 * PrintInfo in MISACache with one entry per connection type. It also keeps deduplicated lists of
 * entered Wi-Fi IP and Bluetooth MAC addresses for autofill. Every read goes through the list
 * getters, which build a device-dependent default list and store it when the cache is missing or
 * unreadable. A save loads the list, swaps in the entry with the same connection type, writes the
 * whole list back and then records the address. The readiness checks take the selected entry of a
 * list and validate its address against its connection type.
 */
package vn.com.cyretro.cukcukstartermobile.printer;

import android.content.Context;
import android.serialport.SerialPortFinder;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.MyApplication;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.entity.PrintOptionValues;
import vn.com.cyretro.cukcukstartermobile.enums.ConnectType;
import vn.com.cyretro.cukcukstartermobile.worker.network.GsonHelper;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.printerlib.sunmi.SunMiPrintDriver;

public class PrinterManager {

    /**
     * Shared print options for the process; this class never writes them to the cache.
     */
    private static PrintOptionValues mPrintOption;

    public static void setPrintOption(PrintOptionValues mPrintOption) {
        PrinterManager.mPrintOption = mPrintOption;
    }

    /**
     * Creates the options lazily, so callers never get null; after setPrintOption(null), the next
     * call builds a fresh empty object.
     */
    public static PrintOptionValues getPrintOption() {
        if (mPrintOption == null) {
            mPrintOption = new PrintOptionValues();
        }
        return mPrintOption;
    }

    /**
     * Builds one entry per connection type this device can use, in display order: NONE, then SUNMI
     * only on a SunMi device, then COM only when a serial device is found, then WIFI, BLUETOOTH
     * and USB. The result has four to six entries.
     */
    public static List<PrintInfo> getListPrintInfoDefault() {
        List<PrintInfo> listPrintInfos = new ArrayList<>();
        listPrintInfos.add(getPrintInfoDefault(ConnectType.NONE));
        // NONE at index 0 starts selected, and getListInvoicePrintInfo only accepts a cached list
        // whose first entry is NONE.
        listPrintInfos.get(0).setSelected(true);
        // check thiet bi sunmi
        if (SunMiPrintDriver.getInstance().isSunMiDevice(MyApplication.getInstance())) {
            listPrintInfos.add(getPrintInfoDefault(ConnectType.SUNMI));
            // Index 1 is the SUNMI entry because it is added right after NONE; it gets a fixed
            // MAC-format address.
            listPrintInfos.get(1).setIpMac("00:11:22:33:44:55");
        }
        // check thiet bi ket noi cong com
        SerialPortFinder serialPortFinder = new SerialPortFinder();
        if (serialPortFinder.isHasDeviceAttack()) {
            listPrintInfos.add(getPrintInfoDefault(ConnectType.COM));
        }
        listPrintInfos.add(getPrintInfoDefault(ConnectType.WIFI));
        listPrintInfos.add(getPrintInfoDefault(ConnectType.BLUETOOTH));
        listPrintInfos.add(getPrintInfoDefault(ConnectType.USB));
        return listPrintInfos;
    }


    /**
     * Only COM gets a preset device path and printer name; every other type comes back with just
     * its connect type set on top of the PrintInfo defaults.
     */
    public static PrintInfo getPrintInfoDefault(ConnectType type) {
        PrintInfo printInfo = new PrintInfo();
        printInfo.setConnectType(type.getValue());

        if (type.getValue() == ConnectType.COM.getValue()) {
            printInfo.setIpMac("/dev/ttyMT1");
            printInfo.setPrinterName("RONGTA POS");
        }
        return printInfo;
    }

    /**
     * Serializes the whole list and overwrites the invoice key. A serialization or cache error
     * goes to handleException and is not rethrown.
     */
    public static void saveListInvoicePrintInfo(List<PrintInfo> listPrintInfo) {
        try {
            String json = GsonHelper.getInstance().toJson(listPrintInfo);
            MISACache.getInstance().putString("CACHED_PRINT_INVOICE_INFO", json);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Returns the cached invoice list, or the default list when nothing is cached, parsing fails,
     * or the first entry is not NONE. In each fallback case the default is also written back, so
     * later reads see it.
     */
    public static List<PrintInfo> getListInvoicePrintInfo() {
        List<PrintInfo> listPrintInfo = null;
        try {
            Type type = new TypeToken<List<PrintInfo>>() {
            }.getType();
            String json = MISACache.getInstance().getString("CACHED_PRINT_INVOICE_INFO");
            if (!TextUtils.isEmpty(json))
                listPrintInfo = GsonHelper.getInstance().fromJson(json, type);

            // An empty cached list makes get(0) throw, and the catch below turns that into the
            // same default rebuild.
            if (listPrintInfo == null || listPrintInfo.get(0).getConnectType() != ConnectType.NONE.getValue()) {
                listPrintInfo = getListPrintInfoDefault();
                saveListInvoicePrintInfo(listPrintInfo);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            listPrintInfo = getListPrintInfoDefault();
            saveListInvoicePrintInfo(listPrintInfo);
        }
        return listPrintInfo;
    }

    /**
     * Returns the selected invoice entry, and when several are selected the loop keeps the last
     * one: with entries 0 and 3 selected it returns entry 3. With none selected, it marks entry 0
     * and saves. An empty list or any failure yields a new blank PrintInfo.
     */
    public static PrintInfo getPrintInvoiceInfoSetting() {
        PrintInfo printInfo = new PrintInfo();
        try {
            List<PrintInfo> listPrintInfo = getListInvoicePrintInfo();
            boolean hasDefault = false;
            for (PrintInfo item : listPrintInfo) {
                if (item.isSelected()) {
                    printInfo = item;
                    hasDefault = true;
                }
            }
            if (!hasDefault) {
                if (listPrintInfo.size() > 0) {
                    printInfo = listPrintInfo.get(0);
                    printInfo.setSelected(true);
                }
                // Saving stores the selected flag set on entry 0; an empty list is written back
                // unchanged.
                saveListInvoicePrintInfo(listPrintInfo);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return printInfo;
    }

    /**
     * Stores printInfo as the invoice entry for its connection type. Every entry with the same
     * type is replaced in place by this object, and the object is appended when no type matches.
     * Selected flags on other entries are left as they are, and the getter returns the last
     * selected one.
     */
    public static void savePrintInvoiceInfoSetting(PrintInfo printInfo) {
        // Save cau hinh thong tin may in
        if (printInfo != null) {
            try {
                List<PrintInfo> listPrintInfo = getListInvoicePrintInfo();
                boolean hasUpdate = false;
                for (int i = 0; i < listPrintInfo.size(); i++) {
                    PrintInfo item = listPrintInfo.get(i);
                    // Removing and then adding at the same index keeps the list size and order, so
                    // the loop index stays valid.
                    if (item.getConnectType() == printInfo.getConnectType()) {
                        listPrintInfo.remove(i);
                        listPrintInfo.add(i, printInfo);
                        hasUpdate = true;
                    }
                }
                if (!hasUpdate)
                    listPrintInfo.add(printInfo);

                saveListInvoicePrintInfo(listPrintInfo);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
            // Save dia chi ip auto fill
            if (printInfo.getConnectType() == ConnectType.WIFI.getValue()) {
                // Address caching still runs if the list save above failed; only Wi-Fi and
                // Bluetooth addresses are remembered.
                cacheListIpAddressPrinter(printInfo.getIpMac());
            } else if (printInfo.getConnectType() == ConnectType.BLUETOOTH.getValue()) {
                cacheListMACAddressPrinter(printInfo.getIpMac());
            }
        }
    }

    /**
     * Same as the invoice save, but under the kitchen/bar key.
     */
    public static void saveListKitchenBarPrintInfo(List<PrintInfo> listPrintInfo) {
        try {
            String json = GsonHelper.getInstance().toJson(listPrintInfo);
            MISACache.getInstance().putString("CACHED_PRINT_KITCHEN_BAR_INFO", json);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Returns the cached kitchen/bar list. Unlike the invoice list, only a missing or unparsable
     * value triggers the default rebuild, and a cached empty list is returned as is.
     */
    public static List<PrintInfo> getListKitchenBarPrintInfo() {
        List<PrintInfo> listPrintInfo = null;
        try {
            Type type = new TypeToken<List<PrintInfo>>() {
            }.getType();
            String json = MISACache.getInstance().getString("CACHED_PRINT_KITCHEN_BAR_INFO");
            if (!TextUtils.isEmpty(json))
                listPrintInfo = GsonHelper.getInstance().fromJson(json, type);

            if (listPrintInfo == null) {
                listPrintInfo = getListPrintInfoDefault();
                saveListKitchenBarPrintInfo(listPrintInfo);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            listPrintInfo = getListPrintInfoDefault();
            saveListKitchenBarPrintInfo(listPrintInfo);
        }

        return listPrintInfo;
    }

    /**
     * Same selection rule as getPrintInvoiceInfoSetting, applied to the kitchen/bar list. The last
     * selected entry wins; otherwise entry 0 is selected and saved. An empty list yields a new
     * blank PrintInfo.
     */
    public static PrintInfo getPrintKitchenBarInfoSetting() {
        PrintInfo printInfo = new PrintInfo();
        try {
            List<PrintInfo> listPrintInfo = getListKitchenBarPrintInfo();
            boolean hasDefault = false;
            for (PrintInfo item : listPrintInfo) {
                if (item.isSelected()) {
                    printInfo = item;
                    hasDefault = true;
                }
            }
            if (!hasDefault) {
                if (listPrintInfo.size() > 0) {
                    printInfo = listPrintInfo.get(0);
                    printInfo.setSelected(true);
                }
                saveListKitchenBarPrintInfo(listPrintInfo);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

        return printInfo;
    }

    /**
     * Kitchen/bar counterpart of savePrintInvoiceInfoSetting: it replaces entries with the same
     * connection type or appends, then caches the Wi-Fi or Bluetooth address.
     */
    public static void savePrintKitchenBarInfoSetting(PrintInfo printInfo) {
        // Save cau hinh thong tin may in
        if (printInfo != null) {
            try {
                List<PrintInfo> listPrintInfo = getListKitchenBarPrintInfo();
                boolean hasUpdate = false;
                for (int i = 0; i < listPrintInfo.size(); i++) {
                    PrintInfo item = listPrintInfo.get(i);
                    // Types are compared by their int values, so every entry sharing the value is
                    // replaced by the same object.
                    if (item.getConnectType() == printInfo.getConnectType()) {
                        listPrintInfo.remove(i);
                        listPrintInfo.add(i, printInfo);
                        hasUpdate = true;
                    }
                }
                if (!hasUpdate)
                    listPrintInfo.add(printInfo);
                saveListKitchenBarPrintInfo(listPrintInfo);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
            // Save dia chi ip auto fill
            if (printInfo.getConnectType() == ConnectType.WIFI.getValue()) {
                cacheListIpAddressPrinter(printInfo.getIpMac());
            } else if (printInfo.getConnectType() == ConnectType.BLUETOOTH.getValue()) {
                cacheListMACAddressPrinter(printInfo.getIpMac());
            }
        }
    }

    /**
     * Reads the remembered Wi-Fi addresses. A missing, null or unreadable value gives a new empty
     * list, so callers can always add to the result.
     */
    public static List<String> getListIpAddressPrinter() {
        List<String> listIpAddress = new ArrayList<>();
        try {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            String json = MISACache.getInstance().getString("CACHED_LIST_IP_ADDRESS_PRINTER");
            if (!TextUtils.isEmpty(json))
                listIpAddress = GsonHelper.getInstance().fromJson(json, type);

            if (listIpAddress == null)
                listIpAddress = new ArrayList<>();
        } catch (Exception ex) {
            listIpAddress = new ArrayList<>();
            MISACommon.handleException(ex);
        }

        return listIpAddress;
    }

    /**
     * Appends ipAddress only when no equal string is stored, then rewrites the whole list. The
     * list is not trimmed or capped, and entries are never removed here.
     */
    public static void cacheListIpAddressPrinter(String ipAddress) {
        try {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            List<String> listIpAddress = getListIpAddressPrinter();
            boolean isExistsAddress = false;
            for (String ip : listIpAddress) {
                if (TextUtils.equals(ip, ipAddress)) {
                    isExistsAddress = true;
                    break;
                }
            }
            if (!isExistsAddress)
                listIpAddress.add(ipAddress);
            String json = GsonHelper.getInstance().toJson(listIpAddress, type);
            MISACache.getInstance().putString("CACHED_LIST_IP_ADDRESS_PRINTER", json);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Same reading rules as getListIpAddressPrinter, but for the Bluetooth MAC key.
     */
    public static List<String> getListMACAddressPrinter() {
        List<String> listMACAddress = new ArrayList<>();
        try {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            String json = MISACache.getInstance().getString("CACHED_LIST_MAC_ADDRESS_PRINTER");
            if (!TextUtils.isEmpty(json))
                listMACAddress = GsonHelper.getInstance().fromJson(json, type);

            if (listMACAddress == null)
                listMACAddress = new ArrayList<>();
        } catch (Exception ex) {
            listMACAddress = new ArrayList<>();
            MISACommon.handleException(ex);
        }
        return listMACAddress;
    }

    /**
     * Adds a MAC address once, matched exactly and case-sensitively, so "aa:bb:cc:dd:ee:ff" and
     * "AA:BB:CC:DD:EE:FF" are kept as two entries.
     */
    public static void cacheListMACAddressPrinter(String macAddress) {
        try {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            List<String> listMACAddress = getListMACAddressPrinter();
            boolean isExistsAddress = false;
            for (String mac : listMACAddress) {
                if (TextUtils.equals(mac, macAddress)) {
                    isExistsAddress = true;
                    break;
                }
            }
            if (!isExistsAddress)
                listMACAddress.add(macAddress);
            String json = GsonHelper.getInstance().toJson(listMACAddress, type);
            MISACache.getInstance().putString("CACHED_LIST_MAC_ADDRESS_PRINTER", json);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Returns null for a null list and for an empty one. Otherwise it returns the last selected
     * entry, or entry 0 after marking it selected.
     */
    public static PrintInfo getPrintInfoSelected(List<PrintInfo> listPrintInfo) {
        if (listPrintInfo == null) {
            return null;
        }
        PrintInfo printInfo = null;
        try {
            boolean hasDefault = false;
            for (int i = 0; i < listPrintInfo.size(); i++) {
                PrintInfo item = listPrintInfo.get(i);
                if (item.isSelected()) {
                    hasDefault = true;
                    printInfo = item;
                }
            }
            if (!hasDefault) {
                if (listPrintInfo.size() > 0) {
                    printInfo = listPrintInfo.get(0);
                    printInfo.setSelected(true);
                }
                // This fallback writes the given list under the invoice key.
                saveListInvoicePrintInfo(listPrintInfo);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return printInfo;
    }

    /**
     * Ready means the selected kitchen/bar entry has a usable target for its type: a valid IPv4
     * address for Wi-Fi, a valid MAC for Bluetooth, a SunMi device for SUNMI, and any non-empty
     * address for COM and USB. NONE or any other type returns false.
     */
    public static boolean isOrderPrinterReady() {
        PrintInfo printInfo = getPrintKitchenBarInfoSetting();
        if (printInfo.getConnectType() == ConnectType.WIFI.getValue()) {
            return validateIpAddress(printInfo.getIpMac());
        } else if (printInfo.getConnectType() == ConnectType.BLUETOOTH.getValue()) {
            return validateMACAddress(printInfo.getIpMac());
        } else if (printInfo.getConnectType() == ConnectType.SUNMI.getValue()) {
            // SUNMI readiness looks only at the device, not at the stored address.
            return SunMiPrintDriver.getInstance().isSunMiDevice(MyApplication.getInstance());
        } else if (printInfo.getConnectType() == ConnectType.COM.getValue() || printInfo.getConnectType() == ConnectType.USB.getValue()) {
            return !MISACommon.isNullOrEmpty(printInfo.getIpMac());
        } else {
            return false;
        }
    }

    /**
     * Runs the same type checks as isOrderPrinterReady, applied to the selected invoice entry.
     */
    public static boolean isInvoicePrinterReady() {
        PrintInfo printInfo = getPrintInvoiceInfoSetting();
        if (printInfo.getConnectType() == ConnectType.WIFI.getValue()) {
            return validateIpAddress(printInfo.getIpMac());
        } else if (printInfo.getConnectType() == ConnectType.BLUETOOTH.getValue()) {
            return validateMACAddress(printInfo.getIpMac());
        } else if (printInfo.getConnectType() == ConnectType.SUNMI.getValue()) {
            return SunMiPrintDriver.getInstance().isSunMiDevice(MyApplication.getInstance());
        } else if (printInfo.getConnectType() == ConnectType.COM.getValue() || printInfo.getConnectType() == ConnectType.USB.getValue()) {
            return !MISACommon.isNullOrEmpty(printInfo.getIpMac());
        } else {
            return false;
        }
    }

    public static boolean validateIpAddress(final String ip) {
        try {
            if (MISACommon.isNullOrEmpty(ip)) {
                return false;
            }

            String PATTERN = "^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";

            Pattern pattern = Pattern.compile(PATTERN);
            Matcher matcher = pattern.matcher(ip.trim());

            return matcher.matches();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return false;
        }
    }

    public static boolean validateMACAddress(final String macAddress) {
        try {
            if (MISACommon.isNullOrEmpty(macAddress)) {
                return false;
            }
            // Six hex pairs, with each of the five separators being ':' or '-' on its own, so a
            // mixed form like "AA:BB-CC:DD:EE:FF" also matches. Letters may be either case.
            String PATTERN = "^([A-Fa-f0-9]{2}[:-]){5}([0-9A-Fa-f]{2})$";
            Pattern pattern = Pattern.compile(PATTERN);
            Matcher matcher = pattern.matcher(macAddress.trim());

            return matcher.matches();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return false;
        }
    }

    /**
     * Maps a connection type to its localized label; a null type returns null.
     */
    public static String getConnectTypeDisplay(ConnectType type, Context context) {
        if (type != null) {
            switch (type) {
                case NONE:
                    return context.getString(R.string.label_print_none);
                case WIFI:
                    return context.getString(R.string.label_print_wifi);
                case BLUETOOTH:
                    return context.getString(R.string.label_print_bluetooth);
                case SUNMI:
                    return context.getString(R.string.label_print_sumi);
                case COM:
                    return context.getString(R.string.label_print_com);
                case USB:
                    return context.getString(R.string.label_print_usb);
                default:
                    return null;
            }
        }
        return null;
    }
}
