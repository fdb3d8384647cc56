/*
 * Static helpers for laying out receipt text on narrow thermal printers, plus lookups for
 * Bluetooth and USB devices. getMaxCharacter and getMaxCharacterFontSpecial give the number of
 * characters per line. getStringHeader, getContent, getLine and getArrayText use such widths to
 * center, indent, draw rules and word-wrap text. getArrayText and subString share the static
 * endLine field: subString stores there the leftover tail of an over-long word, and getArrayText
 * reads it straight after the call. Calls to getArrayText therefore must not interleave. The
 * remaining helpers parse loosely typed numbers, split a tagged string, and strip Vietnamese
 * diacritics.
 */
package vn.com.cyretro.printerlib.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.text.TextUtils;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import vn.com.cyretro.printerlib.UsbDriver;
import vn.com.cyretro.printerlib.enums.Printer;
import vn.com.cyretro.printerlib.enums.TextSize;

public class PrinterUtil {
    /**
     * This field is written only by subString and read only by getArrayText right after that call.
     */
    private static String endLine;

    public static boolean isEmpty(String value) {
        // Returns true for null, for an empty string and for a string of only whitespace.
        return value == null || value.trim().length() == 0 || TextUtils.isEmpty(value.trim());
    }

    public static String[] getAttributeWithText(String html) {
        // Expects a '<' that comes before a '>'. If either is missing, substring throws
        // StringIndexOutOfBoundsException. For example, "<b,c>Hello" gives first "<b,c>", last
        // "Hello" and the result ["b","c","Hello"].
        int indexStart = html.indexOf("<");
        int indexEnd = html.indexOf(">") + 1;
        String first = html.substring(indexStart, indexEnd);
        String last = html.substring(indexEnd);
        String[] firstLast = first.replace("<", "").replace(">", "").split(",");
        String[] kq = new String[firstLast.length + 1];
        for (int i = 0; i < firstLast.length; i++) {
            kq[i] = firstLast[i];
        }
        // The text after the closing '>' always goes in the last slot, after the comma-separated
        // attributes.
        kq[firstLast.length] = last;
        return kq;
    }

    public static int getInt(Object value) {
        if (value == null) return 0;
        try {
            if (String.class.isInstance(value)) {
                if (((String) value).trim().length() == 0) return 0;
                // Thousands separators are removed before parsing, so "1,234" becomes 1234. Text
                // that still does not parse is caught below and gives 0.
                return Integer.parseInt(((String) value).replaceAll(",", ""));
            } else if (Float.class.isInstance(value)) {
                // Float and Double values are truncated toward zero, so 2.9 becomes 2 and -2.9
                // becomes -2.
                return (int) (float) ((Float) value);
            } else if (Double.class.isInstance(value)) {
                return (int) (double) ((Double) value);
            } else return (int) value;
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }


    public static BluetoothDevice getBluetoothDevice(String address) {
        BluetoothDevice device = null;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // If the adapter is off, this only asks for it to be enabled and returns null. The caller
        // has to call again once Bluetooth is on.
        if (bluetoothAdapter.isEnabled()) {
            device = bluetoothAdapter.getRemoteDevice(address);
        } else {
            bluetoothAdapter.enable();
        }
        return device;
    }

    public static UsbDevice getUsbDevice(UsbDriver usbDriver, String deviceName) {
        if (usbDriver == null || usbDriver.getDeviceList() == null || usbDriver.getDeviceList().isEmpty())
            return null;

        for (UsbDevice usbDevice : usbDriver.getDeviceList()) {
            // A device matches only when its name is equal and the driver also recognizes it as a
            // printer. With no match, or with no driver or device list, the result is null.
            if (TextUtils.equals(usbDevice.getDeviceName(), deviceName) && usbDriver.isUsbPrinter(usbDevice)) {
                return usbDevice;
            }
        }
        return null;
    }

    public static int getMaxCharacter(TextSize textSize, Printer type) {
        // Returns characters per line for each printer width and text size, for example K58 at
        // size 1 fits 32 and K80 at size 4 fits 11. Any other printer type gives 0.
        if (type == Printer.K58) {
            switch (textSize) {
                case TEXT_SIZE_1:
                    return 32;
                case TEXT_SIZE_2:
                    return 16;
                case TEXT_SIZE_3:
                    return 10;
                case TEXT_SIZE_4:
                    return 8;
            }
        } else if (type == Printer.K80) {
            switch (textSize) {
                case TEXT_SIZE_1:
                    return 48;
                case TEXT_SIZE_2:
                    return 24;
                case TEXT_SIZE_3:
                    return 16;
                case TEXT_SIZE_4:
                    return 11;
            }
        }
        return 0;
    }

    private static void subString(int chars, List<String> listSubString, String content) {
        // Cuts content into pieces of chars length. With chars 4 and "abcdefghij" it adds "abcd"
        // and "efgh" and leaves "ij" in endLine. A remainder exactly chars long is also left in
        // endLine rather than added to the list. The caller must pass content longer than chars.
        String newContent = content.substring(chars, content.length());
        listSubString.add(content.substring(0, chars));
        if (newContent.length() > chars) {
            subString(chars, listSubString, newContent);
        } else {
            endLine = newContent;
        }
    }

    public static String getStringHeader(String content, int maxChar) {
        //Chèn nội dung header vào chính giữa
        int lengthSpaceSub = maxChar - content.length();
        if (lengthSpaceSub <= 0) {
            return content;
        }

        // One space is handled on its own because 1 / 2 is 0, and the loop below would then never
        // reach an index equal to 0 to insert the content.
        if (lengthSpaceSub == 1) {
            return String.format(" %s", content);
        }

        String textLine = "";
        // The content goes in after the first lengthSpaceSub / 2 spaces. For example, "ABCD" with
        // maxChar 9 pads 5 spaces, giving 2 spaces, ABCD, then 3 spaces. The right side gets the
        // extra space when the count is odd.
        for (int i = 1; i <= lengthSpaceSub; i++) {
            textLine += " ";
            if (i == lengthSpaceSub / 2) {
                textLine = textLine + content;
            }
        }
        return textLine;
    }


    public static String getContent(String content, int maxChar) {
        String textLine = "";
        // Prefixes exactly maxChar spaces to the content, for example 4 gives "    text".
        for (int i = 0; i < maxChar; i++) {
            textLine += " ";
        }
        return textLine + content;
    }


    public static List<String> getArrayText(String content, int indexCutString) {
        List<String> listSubString = new ArrayList<>();
        String[] itemSplit = content.split(" ");
        int length = itemSplit.length;
        // Text with no spaces, or a non-positive width, comes back as a single line even when it
        // is longer than the width.
        if (length == 1 || indexCutString <= 0) {
            listSubString.add(content);
            return listSubString;
        }
        String strCache = "";
        for (int i = 0; i < length; i++) {
            strCache += itemSplit[i];
            if (strCache.length() <= indexCutString) {
                // A word is joined to the next one only while the joined length plus the space
                // stays strictly below the width. For example, "ab cd efgh" with width 6 gives "ab
                // cd", then "efgh". A line that would exactly fill the width is broken early.
                if (i + 1 < length && itemSplit[i + 1].length() + strCache.length() + 1 < indexCutString) {
                    strCache = strCache + " ";
                    continue;
                } else {
                    listSubString.add(strCache);
                }
            } else {
                // A word run longer than the width is cut into full-width pieces. Its tail in
                // endLine either starts the next line with the following word or becomes a line of
                // its own.
                subString(indexCutString, listSubString, strCache);
                if (i + 1 < length && itemSplit[i + 1].length() + endLine.length() + 1 < indexCutString)
                    strCache = endLine + " ";
                else {
                    listSubString.add(endLine);
                    strCache = "";
                }
                continue;
            }
            strCache = "";
        }
        return listSubString;
    }

    public static String getLine(char lineStr, int maxString) {
        String line = "";
        for (int i = 0; i < maxString; i++) {
            // Repeats the character maxString times, for example '-' with 32 for a separator
            // across a K58 line at size 1.
            line += lineStr;
        }
        return line;
    }

    public static String removeVietnameseSign(String content) {
        // NFD splits accented letters into a base letter plus combining marks, and the regex
        // removes the marks. Đ and đ do not decompose, so they are replaced directly. For example,
        // "Đường" becomes "Duong".
        String nfdNormalizedString = Normalizer.normalize(content, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(nfdNormalizedString).replaceAll("").replace("Đ", "D").replace("đ", "d");
    }

    /**
     * Lấy chiều dài dòng đối với 1 số máy in đặc biệt
     */
    public static int getMaxCharacterFontSpecial(Printer type) {
        // Gives 31 for K80 and 21 for every other printer type.
        return type == Printer.K80 ? 31 : 21;
    }
}
