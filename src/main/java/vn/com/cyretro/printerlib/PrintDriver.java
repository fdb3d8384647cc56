/*
 * Builds printer commands into an in-memory byte buffer instead of sending them. Each command
 * method forms a byte array and passes it to BT_Write, which appends it to mByteArrayOutputStream.
 * Text, formatting, barcodes, QR codes, network and Wi-Fi settings, stored logos and raster images
 * all share that one buffer, so bytes appear in the order calls are made. Image printing can run
 * on AsyncTask workers that append to the same buffer and report through IPrintImage on the main
 * thread. In this class isConnect and printBitmapsNew return false and print reports an error, so
 * nothing here sends the buffer anywhere.
 */
package vn.com.cyretro.printerlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import vn.com.cyretro.printerlib.common.BitmapConvertUtil;
import vn.com.cyretro.printerlib.common.PrinterUtil;
import vn.com.cyretro.printerlib.enums.BarcodeType;
import vn.com.cyretro.printerlib.enums.Printer;
import vn.com.cyretro.printerlib.interfaces.IPrintCallback;

public class PrintDriver {

    protected static final int BUFFER_SIZE = 2048;
    /**
     * When false (the default for a boolean field), BT_Write(String) strips Vietnamese signs from
     * text before encoding it; setLanguageVN changes it.
     */
    private boolean mIsVN;
    /**
     * Charset used by BT_Write(String) and printString. An unknown name makes those methods drop
     * the text after printing the stack trace, because getBytes throws before anything is written.
     */
    private String mCharsetName = "UTF-8";
    private Printer mType = Printer.K58;
    /**
     * Destination of every write. It starts null, and only clearDataPrint and
     * convertBitmap2ByteArray assign it in this class, so one of them must run before the first
     * command or BT_Write throws NullPointerException. Replacing it discards everything buffered
     * so far.
     */
    protected ByteArrayOutputStream mByteArrayOutputStream;

    /**
     * Kept so a new request can check whether the previous task of that kind is still RUNNING; a
     * finished or never-started task lets a new one begin.
     */
    private PrintImageTask mPrintImageTask;
    private PrintImagesTask mPrintImagesTask;

    private DefineNVLogoTask mDefineNVLogoTask;

    public Printer getType() {
        return mType;
    }

    public void setType(Printer type) {
        this.mType = type;
    }

    /**
     * Only read in this class, by isConnecting.
     */
    protected boolean mIsConnecting = false;

    /**
     * Callback for the image tasks. writeSuccess is called from onPostExecute, which runs on the
     * main thread after the task's doInBackground has returned.
     */
    public interface IPrintImage {
        void writeSuccess();
    }

    public void setCharsetName(String charsetName) {
        if (charsetName != null) {
            mCharsetName = charsetName;
        }
    }

    /**
     * Appends text: stripped of Vietnamese signs unless VN mode is on, then encoded with
     * mCharsetName. Encoding or write failures are caught and printed, so the text is simply
     * missing from the buffer and the caller is not told.
     */
    public void BT_Write(String str) {
        try {
            byte[] byteBuffer;

            if (!mIsVN) {
                str = PrinterUtil.removeVietnameseSign(str);
            }

            byteBuffer = str.getBytes(mCharsetName);

            mByteArrayOutputStream.write(byteBuffer);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw append used by every command method; an empty array adds nothing. IOException is caught
     * and printed.
     */
    public void BT_Write(byte[] cmd) {
        try {
            mByteArrayOutputStream.write(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //打印机唤醒与初始化
    public void InitPrinter() {
        // ESC @ resets the printer's formatting state to its power-on defaults, so settings sent
        // before this are lost.
        BT_Write(new byte[]{27, 64});
    }

    /**
     * Queues three zero bytes, then blocks the calling thread for 100 ms; an interrupt during the
     * sleep is caught and printed.
     */
    public void WakeUpPritner() {
        try {
            BT_Write(new byte[]{0, 0, 0});
            Thread.sleep(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ESC ! 0 clears the character print mode (font, bold, double size, underline bits), then
     * alignment is set back to 0.
     */
    public void SetDefaultSetting() {
        BT_Write(new byte[]{27, 33, 0});
        SetAlignMode((byte) 0);
    }

    /**
     * Order matters: the zero bytes go first and ESC @ after them, so any formatting set before
     * Begin is reset by it.
     */
    public void Begin() {
        WakeUpPritner();
        InitPrinter();
    }

    public void LF() {
        byte[] cmd = {10};
        BT_Write(cmd);
    }

    public void CR() {
        byte[] cmd = {13};
        BT_Write(cmd);
    }

    public void SetRightSpacing(byte dist) {
        byte[] cmd = {27, (byte) 0x20, dist};
        BT_Write(cmd);
    }

    /**
     * nL and nH are the low and high bytes of one 16-bit value; a position of 300 is passed as nL
     * = 44, nH = 1 (44 + 1·256).
     */
    public void SetAbsolutePrintPosition(byte nL, byte nH) {
        byte[] cmd = {27, 36, nL, nH};
        BT_Write(cmd);
    }

    public void SetRelativePrintPosition(byte nL, byte nH) {
        byte[] cmd = {27, 92, nL, nH};
        BT_Write(cmd);
    }

// Line Spacing Setting Commands

    public void SetDefaultLineSpacing() {
        byte[] cmd = {27, 50};
        BT_Write(cmd);
    }


// Line spacing

    public void SetLineSpacing(byte n) {
        byte[] cmd = {27, 51, n};
        BT_Write(cmd);
    }

    /**
     * Same low/high byte split as the print-position setters, e.g. 300 becomes nL = 44, nH = 1.
     */
    public void SetLeftStartSpacing(byte nL, byte nH) {
        byte[] cmd = {29, 76, nL, nH};
        BT_Write(cmd);
    }

    /**
     * Width is also a 16-bit value split into nL (low) and nH (high).
     */
    public void SetAreaWidth(byte nL, byte nH) {
        byte[] cmd = {29, 87, nL, nH};
        BT_Write(cmd);
    }

// Select print mode(s)
// (select the character font and the character print mode, character width, character height, and underscore.)

    public void SetCharacterPrintMode(byte n) {
        byte[] cmd = {27, 33, n};
        BT_Write(cmd);
    }

// Turns underline mode on/off.

    public void SetUnderline(byte onoff) {
        byte[] cmd = {27, 45, onoff};
        BT_Write(cmd);
    }

//Setting Emphasized printing

    public void SetBold(byte onoff) {
        byte[] cmd = {27, 69, onoff};
        BT_Write(cmd);
    }


    public void SetCharacterFont(byte onoff) {
        byte[] cmd = {27, 77, onoff};
        BT_Write(cmd);
    }

//	Rotate 90° clockwise
    public void SetRotate(byte onoff) {
        byte[] cmd = {27, 86, onoff};
        BT_Write(cmd);
    }

    public void SetPrintRotate(byte onoff) {
        byte[] cmd = {31, 106, onoff};
        BT_Write(cmd);
    }


    public void SetAlignMode(byte onoff) {
        byte[] cmd = {27, 97, onoff};
        BT_Write(cmd);
    }

//  Control black and white reverse print
    public void SetInvertPrint(byte onoff) {
        byte[] cmd = {27, 0x7b, onoff};
        BT_Write(cmd);
    }

    /**
     * GS ! n; the one byte n carries both the width and the height enlargement.
     */
    public void SetFontEnlarge(byte onoff) {
        byte[] cmd = {29, 33, onoff};
        BT_Write(cmd);
    }

    /**
     * Sends ESC ! with bFont and then GS ! with bEnlarge, both unchanged.
     */
    public void SetFontSpecial(byte bFont, byte bEnlarge) {
        SetCharacterPrintMode(bFont);
        SetFontEnlarge(bEnlarge);
    }

//Set Black/White reverse printing mode(All output data are reversed)
    public void SetBlackReversePrint(byte onoff) {
        byte[] cmd = {29, 66, onoff};
        BT_Write(cmd);
    }

    public void SetChineseCharacterMode(byte onoff) {

        byte[] cmd = {28, 33, onoff};
        BT_Write(cmd);
    }

    public void SelChineseCodepage() {

        byte[] cmd = {28, 38};
        BT_Write(cmd);
    }

    public void CancelChineseCodepage() {

        byte[] cmd = {28, 46};
        BT_Write(cmd);
    }

    public void SetChineseUnderline(byte onoff) {
        byte[] cmd = {28, 45, onoff};
        BT_Write(cmd);
    }

//  1B 70 m t1 t2 Generate pulse.
    public void OpenDrawer(byte m, byte t1, byte t2) {
        byte[] cmd = {27, 112, m, t1, t2};
        BT_Write(cmd);
    }


    /**
     * GS V 0: full cut with no extra feed.
     */
    public void CutPaper() {
        byte[] cmd = {29, 86, 0};
        BT_Write(cmd);
    }

    public void endPage(){
        // Four CR LF pairs, four blank lines; the image paths call this just before CutPaper.
        CR();
        LF();

        CR();
        LF();

        CR();
        LF();

        CR();
        LF();
    }

    /**
     * GS V 1: partial cut.
     */
    public void PartialCutPaper() {
        byte[] cmd = {29, 86, 1};
        BT_Write(cmd);
    }

//  0x1D 0x56 0x0? ?=0 / 65 / 66
    public void FeedAndCutPaper(byte feed) {
        byte[] cmd = {29, 86, feed};
        BT_Write(cmd);
    }

//0x1D 0x56 0x0? [?=0 /65/66][?=1~255]
    public void FeedAndCutPaper(byte feed, byte cut) {
        byte[] cmd = {29, 86, feed, cut};
        BT_Write(cmd);
    }

//	Setting the HRI characters position

    public void SetHRIPosition(byte onoff) {
        byte[] cmd = {29, 72, onoff};
        BT_Write(cmd);
    }


//	Setting the barcode left margin
    public void SetCodeMarginLeft(byte onoff, byte onoff1) {
        byte[] cmd = {29, 120, onoff, onoff1};
        BT_Write(cmd);
    }

    /**
     * Dispatches to one encoder per type. QR_CODE goes to CODE_QR_CODE and CODE128 to the private
     * Code128, not Code128_B. A type with no case writes nothing.
     */
    public void AddCodePrint(BarcodeType type, String string) {

        switch (type) {
            case UPC_A:
                UPCA(string);
                break;
            case UPC_E:
                UPCE(string);
                break;
            case EAN13:
                EAN13(string);
                break;
            case EAN8:
                EAN8(string);
                break;
            case CODE39:
                CODE39(string);
                break;
            case ITF:
                ITF(string);
                break;
            case CODABAR:
                CODEBAR(string);
                break;
            case CODE93:
                CODE93(string);
                break;
            case CODE128:
                Code128(string);
                break;
            case QR_CODE:
                CODE_QR_CODE(string);
                break;
            default:
                break;
        }
    }

//    设置网络模式 DHCP
    public void setDhcp(boolean onoff) {
        // Four bytes: three fixed command bytes, then 1 to turn DHCP on or 0 to turn it off.
        byte[] cmd = new byte[4];

        //ESC / POS command of DHCP setting
        cmd[0] = 0x1f;
        cmd[1] = 0x62;
        cmd[2] = 0x44;
        if (onoff) {
            cmd[3] = 0x1;
        } else {
            cmd[3] = 0x0;
        }
        BT_Write(cmd);
    }

//    设置网络参数 IP地址，子网掩码，网关
    public void setStaticIp(String ip, String mask, String gateway) {
        // Packs three commands back to back into 20 bytes: IP (6), mask (7) and gateway (7). Each
        // dotted part is parsed and cast to byte, so "192" becomes the bit pattern 0xC0. Fewer
        // than four parts throw ArrayIndexOutOfBoundsException and non-numeric parts
        // NumberFormatException; neither is caught here, and nothing is written.
        byte[] cmd = new byte[20];
        // split takes a regular expression, so the dot must be escaped or it would match every
        // character.
        String[] ips = ip.split("\\.");
        String[] masks = mask.split("\\.");
        String[] gateways = gateway.split("\\.");
// IP
        cmd[0] = 0x1f;
        cmd[1] = 0x69;
        cmd[2] = (byte) Short.parseShort(ips[0]);
        cmd[3] = (byte) Short.parseShort(ips[1]);
        cmd[4] = (byte) Short.parseShort(ips[2]);
        cmd[5] = (byte) Short.parseShort(ips[3]);
// Mask
        cmd[6] = 0x1f;
        cmd[7] = 0x25;
        // The mask and gateway commands share the same two leading bytes and differ only in this
        // third byte: 0 for the mask, 1 for the gateway.
        cmd[8] = 0x0;
        cmd[9] = (byte) Short.parseShort(masks[0]);
        cmd[10] = (byte) Short.parseShort(masks[1]);
        cmd[11] = (byte) Short.parseShort(masks[2]);
        cmd[12] = (byte) Short.parseShort(masks[3]);
//  Gateway address
        cmd[13] = 0x1f;
        cmd[14] = 0x25;
        cmd[15] = 0x1;
        cmd[16] = (byte) Short.parseShort(gateways[0]);
        cmd[17] = (byte) Short.parseShort(gateways[1]);
        cmd[18] = (byte) Short.parseShort(gateways[2]);
        cmd[19] = (byte) Short.parseShort(gateways[3]);

        BT_Write(cmd);
    }

//    WIFI 设置，开放模式
    private void setOpen(String scanResultBssid, byte state) {
        // Size is 3 header bytes + SSID + 3 mode/spare bytes + 1 state byte, so SSID "home" gives
        // 11 bytes. Each char is cast to byte, keeping only its low 8 bits.
        int len = scanResultBssid.length();
        int len2 = 3;
        byte[] cmd = new byte[3 + len + len2 + 1];
// SSID
        cmd[0] = 0x1f;
        cmd[1] = 0x77;
        cmd[2] = (byte) scanResultBssid.length();
        int index = 3;
        for (int i = 0; i < scanResultBssid.length(); i++) {
            cmd[index++] = (byte) scanResultBssid.charAt(i);
        }
//  Open mode
        cmd[index++] = 0x0;
// leave spare
        cmd[index++] = 0x0;
        cmd[index++] = 0x0;
//  Ending bit
        if (state == 0) {
            cmd[index++] = 0x0;
        } else {
            cmd[index++] = 0x1;
        }

        BT_Write(cmd);
    }

//    WIFI 设置，WPA模式
    private void setWPA(String scanResultBssid, String pwd, byte state,
                        byte encryption, byte protocols) {
        // Layout: two command bytes and the SSID length, the SSID, a security byte, a key-type
        // byte, the password length, the password, and a state byte; len2 counts the three middle
        // single bytes. SSID "home" with password "secret12" gives 3 + 4 + 3 + 8 + 1 = 19 bytes. A
        // null pwd throws here before anything is written.
        int len = scanResultBssid.length();
        int len2 = 3;
        int len3 = pwd.length();

        byte[] cmd = new byte[3 + len + len2 + len3 + 1];
//  SSID
        cmd[0] = 0x1f;
        cmd[1] = 0x77;
        cmd[2] = (byte) scanResultBssid.length();
        int index = 3;
        int dataIndex = 0;
        while (dataIndex < len) {
            cmd[index] = (byte) scanResultBssid.charAt(dataIndex);
            index++;
            dataIndex++;
        }

        // security mode
        if (encryption == 0) {
            // mode:TKIP
            cmd[index++] = 0x2;
        } else {
            // mode:CCMP
            cmd[index++] = 0x3;
        }
        // key mode
        if (protocols == 0) {
            // type: ASCII
            cmd[index++] = 0x1;
        } else {
            // type:HEX
            cmd[index++] = 0x0;
        }

        cmd[index++] = (byte) len3;
        int dataIndex1 = 0;
        while (dataIndex1 < len3) {
            cmd[index] = (byte) pwd.charAt(dataIndex1);
            index++;
            dataIndex1++;
        }
        if (state == 0) {
            cmd[index++] = 0x0;
        } else {
            cmd[index++] = 0x1;
        }

        BT_Write(cmd);
    }

//    以下是WIFI设置 WEP 模式
	private void setWEP(String bssid, String pwd, byte state, byte mode) {
        // Same layout as setWPA, except the two bytes after the SSID come from mode: 0 sends 0,1
        // and any other value sends 1,0.
        int len = bssid.length();
        int len2 = 3;
        int len3 = pwd.length();

        byte[] cmd = new byte[3 + len + len2 + len3 + 1];
// SSID
        cmd[0] = 0x1f;
        cmd[1] = 0x77;
        cmd[2] = (byte) bssid.length();
        int index = 3;
        int dataIndex = 0;
        while (dataIndex < len) {
            cmd[index] = (byte) bssid.charAt(dataIndex);

            index++;
            dataIndex++;
        }

        if (mode == 0) {
            cmd[index++] = 0x0; // open
            cmd[index++] = 0x1; // share
        } else {
            cmd[index++] = 0x1; // open
            cmd[index++] = 0x0; // share
        }

        cmd[index++] = (byte) len3;
        int dataIndex1 = 0;
        while (dataIndex1 < len3) {
            cmd[index] = (byte) pwd.charAt(dataIndex1);
            index++;
            dataIndex1++;
        }


        if (state == 0) {
            cmd[index++] = 0x0; // DHCP
        } else {
            cmd[index++] = 0x1; // static
        }

        BT_Write(cmd);
    }

//  set Wifi networking
    public void setWifiParam(String scanResultBssid, String pwd, byte type,
                             byte encryption, byte protocols, byte mode, byte state) {

        // Only a null SSID skips the write; an empty one passes the check. type 0 is open, 1 is
        // WPA and every other value is WEP. encryption and protocols matter only for WPA, and mode
        // only for WEP. Exceptions from the builders, such as a null pwd, are caught and printed,
        // and the buffer is left unchanged.
        if (scanResultBssid != null && scanResultBssid.length() >= 0) {
            try {
                if (type == 0) { // Open mode
                    setOpen(scanResultBssid, state);
                } else if (1 == type) { // WPA
                    setWPA(scanResultBssid, pwd, state, encryption, protocols);
                } else { // WEP
                    setWEP(scanResultBssid, pwd, state, mode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
//  1.UPC-A
    public void UPCA(String content) {

        // GS k m form with m = 0: three header bytes, the characters, then a NUL, hence len + 4.
        // Any non-digit, or more than 30 characters, writes nothing. An empty string passes and
        // writes only the header and the NUL.
        int len = content.length();
        byte[] cmd_upca = new byte[len + 4];
        int j = 3;
        cmd_upca[0] = 0x1d;
        cmd_upca[1] = 0x6b;
        cmd_upca[2] = 0x0;
        int i = 0;

        for (i = 0; i < len; i++) {
            if (content.charAt(i) > '9' || content.charAt(i) < '0') {
                return;
            }
        }
        if (len <= 30) {
            for (i = 0; i < len; i++) {
                cmd_upca[j] = (byte) content.charAt(i);
                j++;
            }
            cmd_upca[j] = 0x0;
            BT_Write(cmd_upca);
        }
    }

//  2.UPC-E
    public void UPCE(String content) {

        // Same format with m = 1. The last array slot is never assigned but keeps its default 0,
        // so the command still ends with NUL.
        int len = content.length();
        byte[] cmd_upce = new byte[len + 4];
        int j = 3;
        int i = 0;
        cmd_upce[0] = 0x1d;
        cmd_upce[1] = 0x6b;
        cmd_upce[2] = 0x1;

        for (i = 0; i < len; i++) {
            if (content.charAt(i) > '9' || content.charAt(i) < '0') {
                return;
            }
        }
        if (len <= 30) {
            i = 0;
            while (i < len) {
                cmd_upce[j] = (byte) content.charAt(i);
                j++;
                i++;
            }

            BT_Write(cmd_upce);
        }
    }

//  3.JAN13(EAN13)
    public void EAN13(String content) {
        // m = 2, with the same digits-only check and 30-character limit as UPCA.
        int len = content.length();
        byte[] cmd_ean13 = new byte[len + 4];
        int j = 3;
        int i = 0;
        cmd_ean13[0] = 0x1d;
        cmd_ean13[1] = 0x6b;
        cmd_ean13[2] = 0x2;
        for (i = 0; i < len; i++) {
            if (content.charAt(i) > '9' || content.charAt(i) < '0') {
                return;
            }
        }
        if (len <= 30) {
            i = 0;
            while (i < len) {
                cmd_ean13[j] = (byte) content.charAt(i);
                j++;
                i++;
            }
            cmd_ean13[j] = 0x0;
            BT_Write(cmd_ean13);
        }
    }

//  4.JAN8(EAN8)
    public void EAN8(String content) {

        // m = 3, with the same digits-only check and 30-character limit as UPCA.
        int len = content.length();
        byte[] cmd_ean8 = new byte[len + 4];
        int j = 3;
        int i = 0;
        cmd_ean8[0] = 0x1d;
        cmd_ean8[1] = 0x6b;
        cmd_ean8[2] = 0x3;
        for (i = 0; i < len; i++) {
            if (content.charAt(i) > '9' || content.charAt(i) < '0') {
                return;
            }
        }
        if (len <= 30) {
            i = 0;
            while (i < len) {
                cmd_ean8[j] = (byte) content.charAt(i);
                j++;
                i++;
            }
            cmd_ean8[j] = 0x0;
            BT_Write(cmd_ean8);
        }
    }

//  5.CODE39
    public void CODE39(String content) {

        // m = 4. It accepts any character from space (32) through 127 rather than digits only;
        // anything outside that range, or more than 30 characters, writes nothing.
        int len = content.length();
        byte[] cmd_code39 = new byte[len + 4];
        int j = 3;
        int i = 0;
        cmd_code39[0] = 0x1d;
        cmd_code39[1] = 0x6b;
        cmd_code39[2] = 0x4;
        for (i = 0; i < len; i++) {
            if (content.charAt(i) > 127 || content.charAt(i) < 32) {
                return;
            }
        }
        if (len <= 30) {
            i = 0;
            while (i < len) {
                cmd_code39[j] = (byte) content.charAt(i);
                j++;
                i++;
            }
            cmd_code39[j] = 0x0;
            BT_Write(cmd_code39);
        }
    }

//  6.ITF
    public void ITF(String content) {
        // m = 5, digits only, at most 30 characters.
        int len = content.length();
        byte[] cmd_itf = new byte[len + 4];
        int j = 3;
        int i = 0;
        cmd_itf[0] = 0x1d;
        cmd_itf[1] = 0x6b;
        cmd_itf[2] = 0x5;
        for (i = 0; i < len; i++) {
            if (content.charAt(i) > '9' || content.charAt(i) < '0') {
                return;
            }
        }
        if (len <= 30) {
            i = 0;
            while (i < len) {
                cmd_itf[j] = (byte) content.charAt(i);
                j++;
                i++;
            }
            cmd_itf[j] = 0x0;
            BT_Write(cmd_itf);
        }
    }

//  7.CODEBAR
    public void CODEBAR(String content) {

        // m = 6, characters 32 through 127, at most 30 characters.
        int len = content.length();
        byte[] cmd_codebar = new byte[len + 4];
        int j = 3;
        int i = 0;
        cmd_codebar[0] = 0x1d;
        cmd_codebar[1] = 0x6b;
        cmd_codebar[2] = 0x6;
        for (i = 0; i < len; i++) {
            if (content.charAt(i) > 127 || content.charAt(i) < 32) {
                return;
            }
        }
        if (len <= 30) {
            i = 0;
            while (i < len) {
                cmd_codebar[j] = (byte) content.charAt(i);
                j++;
                i++;
            }
            cmd_codebar[j] = 0x0;
            BT_Write(cmd_codebar);
        }
    }

//  8.CODE93
    public void CODE93(String content) {

        // m = 7, characters 32 through 127, at most 30 characters.
        int len = content.length();
        byte[] cmd_code93 = new byte[len + 4];
        int j = 3;
        int i = 0;
        cmd_code93[0] = 0x1d;
        cmd_code93[1] = 0x6b;
        cmd_code93[2] = 0x7;
        for (i = 0; i < len; i++) {
            if (content.charAt(i) > 127 || content.charAt(i) < 32) {
                return;
            }
        }
        if (len <= 30) {
            i = 0;
            while (i < len) {
                cmd_code93[j] = (byte) content.charAt(i);
                j++;
                i++;
            }
            cmd_code93[j] = 0x0;
            BT_Write(cmd_code93);
        }
    }

    private void Code128(String content) {

        // GS k 73 n form: n counts the bytes after it, here the two-byte '{' 'B' set-B prefix plus
        // the data. "AB" therefore gives 29,107,73,4,123,66,65,66. Characters are not checked and
        // each is cast to byte.
        int len = content.length();
        byte[] barcode = new byte[len + 6];
        barcode[0] = 0x1d;
        barcode[1] = 0x6b;
        barcode[2] = 0x49;
        barcode[3] = (byte) (content.length() + 2);
        barcode[4] = (byte) 123;
        barcode[5] = (byte) 66;
        int j = 6;
        int i = 0;

        // Copies characters until the index reaches the end and then writes once; an empty string
        // still writes the 6-byte header.
        while (true) {
            if (i < content.length()) {
                barcode[j] = (byte) content.charAt(i);
                i++;
                j++;
                continue;
            }
            BT_Write(barcode);
            break;
        }
    }

    public void Code128_B(String content) {

        // Adds its own check character instead of leaving it to the printer. Characters must be 32
        // through 127 and the text at most 42 long, otherwise nothing is written. The whole
        // 1024-byte array is passed to BT_Write, with barcode[3] giving the count of barcode bytes
        // that follow it.
        int len = content.length();
        byte[] barcode = new byte[1024];

        // Starts from 104, the Code 128 start-B value, to which each character's value (char − 32)
        // times its 1-based position is added below.
        int checksum = 104;

        barcode[0] = 0x1d;
        barcode[1] = 0x6b;
        barcode[2] = 0x49;
        barcode[4] = (byte) 123;
        barcode[5] = (byte) 66;

        int j = 6;
        int i = 0;

        for (i = 0; i < len; i++) {
            if (content.charAt(i) > 127 || content.charAt(i) < 32) {
                return;
            }
        }

        if (len <= 42) {
            i = 0;
            // number of escaped '{' characters
            int k = 0;
            while (i < len) {
                barcode[j++] = (byte) content.charAt(i);
                // A literal '{' is sent twice because '{' starts the two-byte codes. k counts
                // these doublings so the length byte includes the extra bytes.
                if (content.charAt(i) == '{') {
                    barcode[j++] = (byte) content.charAt(i);
                    k++;
                }
                i++;
            }
            // The weight runs 1, 2, 3… over the original characters, not the doubled output, so an
            // escaped '{' counts once in the sum.
            int weight = 1;
            for (i = 0; i < len; i++, weight++) {
                checksum += weight * (content.charAt(i) - 32);
            }
            // Example: "A" gives 104 + 1·33 = 137, and 137 % 103 = 34, which is sent as 34 + 32 =
            // 66 ('B'). barcode[3] becomes 1 + 3 + 0 = 4, covering '{', 'B', 'A' and the check
            // byte.
            int c = checksum % 103;
            if (c >= 0 && c <= 95) {
                barcode[j] = (byte) (c + 32);
                barcode[3] = (byte) (len + 3 + k);
            } else if (c == 96) {
                // Values 96 through 102 have no printable character here, so each is sent as '{'
                // plus a second byte and the length grows by one more. "AB" lands in this range:
                // 104 + 33 + 2·34 = 205, and 205 % 103 = 102.
                barcode[j] = (byte) 123;
                barcode[j + 1] = (byte) 51;
                barcode[3] = (byte) (len + 4 + k);

            } else if (c == 97) {
                barcode[j] = (byte) 123;
                barcode[j + 1] = (byte) 50;
                barcode[3] = (byte) (len + 4 + k);

            } else if (c == 98) {
                barcode[j] = (byte) 123;
                barcode[j + 1] = (byte) 83;
                barcode[3] = (byte) (len + 4 + k);

            } else if (c == 99) {
                barcode[j] = (byte) 123;
                barcode[j + 1] = (byte) 67;
                barcode[3] = (byte) (len + 4 + k);

            } else if (c == 100) {
                barcode[j] = (byte) 123;
                barcode[j + 1] = (byte) 52;
                barcode[3] = (byte) (len + 4 + k);

            } else if (c == 101) {
                barcode[j] = (byte) 123;
                barcode[j + 1] = (byte) 65;
                barcode[3] = (byte) (len + 4 + k);

            } else if (c == 102) {
                barcode[j] = (byte) 123;
                barcode[j + 1] = (byte) 49;
                barcode[3] = (byte) (len + 4 + k);

            }

            BT_Write(barcode);


        }

    }

    private void CODE_QR_CODE(String content) {
        // Four GS ( k functions in order: module size, error-correction level, store data, print
        // stored data. The print must come after the store, or there is nothing to print.
        BT_Write(new byte[]{0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x43, 0x06});
        BT_Write(new byte[]{0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x45, 0x31});

        // Encoded with the platform default charset, not mCharsetName, and without Vietnamese
        // stripping.
        byte[] cmd_qrcode = content.getBytes();
        // pL and pH count the bytes after them: the three function bytes plus the data. Three data
        // bytes give 6,0; 300 bytes give 303 = 47 + 1·256, so 47,1.
        byte oneL = (byte) ((cmd_qrcode.length + 3) % 256);
        byte oneH = (byte) ((cmd_qrcode.length + 3) / 256);
        ByteBuffer buffer = ByteBuffer.allocate(cmd_qrcode.length + 8);
        buffer.put(new byte[]{0x1d, 0x28, 0x6b, oneL, oneH, 0x31, 0x50, 0x30}, 0, 8);
        buffer.put(cmd_qrcode, 0, cmd_qrcode.length);
        BT_Write(buffer.array());

        BT_Write(new byte[]{0x1d, 0x28, 0x6b, 0x03, 0x00, 0x31, 0x51, 0x30});
        BT_Write(new byte[]{});
        BT_Write(new byte[]{});
    }

//  打印字符串
    public void printString(String str) {
        // Unlike BT_Write(String), this never strips Vietnamese signs, and it appends LF (10) so
        // each call ends its line. An unknown charset drops both the text and the LF.
        try {
            byte[] DataBuffer = str.getBytes(mCharsetName);
            BT_Write(DataBuffer);
            BT_Write(new byte[]{10});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

//  打印字节数据
    public void printParameterSet(byte[] cmd) {

        BT_Write(cmd);
    }

//  print byte data  ，for example: 0 - FF
    public void printByteData(byte[] data) {
        // Raw bytes followed by one LF.
        BT_Write(data);
        BT_Write(new byte[]{10});
    }

    public boolean defineNVLogo(final String logolist[], int width) {
        // Runs on the calling thread, not in a task, and returns false while the NV-logo task or
        // the single-image task is RUNNING. It first writes FS q with the logo count, then one
        // size header and one data block per logo.
        if (mDefineNVLogoTask == null || mDefineNVLogoTask.getStatus() != AsyncTask.Status.RUNNING) {
            if ((mPrintImageTask == null) || (mPrintImageTask.getStatus() != AsyncTask.Status.RUNNING)) {
                int index = 0;
                Bitmap paintBitmap = null;
                BT_Write(new byte[]{0x1c, 0x71, (byte) logolist.length});

                while (index < logolist.length) {

                    // A logo that cannot be loaded ends the call with false, but the count header
                    // and any earlier logos are already in the buffer.
                    paintBitmap = BitmapConvertUtil.returnBitmap(logolist[index]);

                    if (null == paintBitmap) {
                        Log.e("logolist============", logolist[index]);
                        return false;
                    }
                    // width 0 targets 384 and any other value 576, with 4000 as the second limit
                    // passed to BitmapConvertUtil.
                    paintBitmap = BitmapConvertUtil
                            .decodeSampledBitmapFromBitmap(
                                    paintBitmap,
                                    (width == 0) ? 384 : 576,
                                    4000);
                    byte[] bt_LogArr = BitmapConvertUtil.getNVLogoByte(paintBitmap);

                    // Width and height are each rounded up to whole groups of 8 dots and sent as
                    // low/high bytes; a 384×200 logo gives 48,0,25,0.
                    byte[] cmd = new byte[]{(byte) (((paintBitmap.getWidth() + 7) / 8) % 256),
                            (byte) (((paintBitmap.getWidth() + 7) / 8) / 256),
                            (byte) (((paintBitmap.getHeight() + 7) / 8) % 256),
                            (byte) (((paintBitmap.getHeight() + 7) / 8) / 256)};
                    BT_Write(cmd);
                    BT_Write(bt_LogArr);
                    Log.e("BluetoothPrintDriver", "define nvlogo finished ============" + logolist[index]);
                    index++;
                }
                Log.d("BluetoothPrintDriver", "defineNVLogo ----------");
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * FS p with cnt as the logo number and the mode byte fixed at 0.
     */
    public void printNVLogo(byte cnt, int width) {
        BT_Write(new byte[]{0x1c, 0x70, cnt, (byte) 0});
    }

    /**
     * Starts a PrintImageTask only when the previous one and the NV-logo task are not RUNNING, and
     * then returns true. Otherwise it returns false and leaves the buffer untouched. The image
     * bytes are appended later, on a worker thread.
     */
    public boolean printImage(Bitmap bitmap, int type, IPrintImage callback) {
        boolean isExecuted = false;
        if ((mPrintImageTask == null) || (mPrintImageTask.getStatus() != AsyncTask.Status.RUNNING)) {
            if ((mDefineNVLogoTask == null) || (mDefineNVLogoTask.getStatus() != AsyncTask.Status.RUNNING)) {
                mPrintImageTask = new PrintImageTask(bitmap, type, callback);
                try {
                    // If the thread pool rejects the task, execute() queues it on AsyncTask's
                    // default serial executor instead.
                    mPrintImageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                catch (RejectedExecutionException e){
                    mPrintImageTask.execute();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                isExecuted = true;
            }
        }
        return isExecuted;
    }

    /**
     * Same rules as printImage, but it checks only the previous PrintImagesTask and the NV-logo
     * task, not a running single-image task.
     */
    public boolean printImages(List<Bitmap> bitmaps, int type, IPrintImage callback) {
        boolean isExecuted = false;
        if ((mPrintImagesTask == null) || (mPrintImagesTask.getStatus() != AsyncTask.Status.RUNNING)) {
            if ((mDefineNVLogoTask == null) || (mDefineNVLogoTask.getStatus() != AsyncTask.Status.RUNNING)) {
                mPrintImagesTask = new PrintImagesTask(bitmaps, type, callback);
                try {
                    mPrintImagesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                catch (RejectedExecutionException e){
                    mPrintImagesTask.execute();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                isExecuted = true;
            }
        }
        return isExecuted;
    }

    /**
     * Sends the bitmap as GS v 0 raster bands of at most 30 rows. w is bytes per row, rounded up:
     * width 384 gives w = 48, n1 = 48, n2 = 0. Height 100 gives yl = 4 bands of 30, 30, 30 and 10
     * rows. A zero-height bitmap gives yl = 0 and writes nothing.
     */
    public void BT_WriteLogo(Bitmap btp) {
        int y;
        byte n1;
        byte n2;
        int height = btp.getHeight();
        int yl = (height + 30 - 1) / 30;
        int w = (btp.getWidth() + 7) / 8;
        byte[] data = BitmapConvertUtil
                .convert(btp);
        n1 = (byte) (((btp.getWidth() + 7) / 8) % 256);
        n2 = (byte) (((btp.getWidth() + 7) / 8) / 256);
        for (y = 0; y < yl; y++) {
            if (y != yl - 1) {

                byte[] cmdBuf = {0x1d, 0x76, 0x30, 0x00, n1, n2, 30,
                        0x00};
                BT_Write(cmdBuf);
                // Full bands take exactly w·30 bytes starting at w·30·y; the last band takes
                // whatever remains of data.
                byte[] content = Arrays.copyOfRange(data, w * y * 30,
                        w * 30 * (y + 1));
                BT_Write(content);
                BT_Write(new byte[]{});

            } else {

                // Rows left for the last band, from 1 to 30, so the byte cast keeps the value;
                // height 100 at y = 3 gives 10.
                byte h2 = (byte) (height - 30 * y);
                byte[] cmdBuf = {0x1d, 0x76, 0x30, 0x00, n1, n2, h2, 0x00};
                BT_Write(cmdBuf);
                byte[] content = Arrays.copyOfRange(data, w * y * 30,
                        data.length);
                BT_Write(content);
                BT_Write(new byte[]{});
            }


        }

    }

    //Set VN mode
    public void setLanguageVN(boolean isVN){
        mIsVN = isVN;
    }

    //Check is connecting to printer
    public boolean isConnecting() {
        return mIsConnecting;
    }

    /**
     * Returns the live stream, not a copy: later writes still appear in it, and clearDataPrint
     * replaces it with a new object rather than emptying this one.
     */
    public ByteArrayOutputStream getByteArrayOutputStream() {
        return mByteArrayOutputStream;
    }

    //Remove data in printer buffer
    public void clearDataPrint() {
        mByteArrayOutputStream = new ByteArrayOutputStream();
    }

    /**
     * Whether the link to the printer is open; a driver without a link of its own never is.
     */
    public boolean isConnect() {
        return false;
    }

    /**
     * Sends data pageNum times. This driver has no link to send on, so it reports an error.
     */
    public void print(byte[] data, int pageNum, IPrintCallback callback) {
        if (callback != null) {
            callback.printError("", "No printer connection");
        }
    }

    /**
     * Prints one bitmap pageNum times through printBitmaps.
     */
    public void printBitmap(Bitmap bitmap, int pageNum, IPrintCallback callback) {
        // Collections.singletonList is immutable, so printBitmapsNew must not add to or remove
        // from the list it receives.
        printBitmaps(Collections.singletonList(new Pair<>(bitmap, pageNum)), callback);
    }

    /**
     * Prints each bitmap as many times as its count through printBitmapsNew, reporting prePrint and
     * then printSuccess or printError; nothing is printed without a callback.
     */
    public void printBitmaps(List<Pair<Bitmap, Integer>> bitmaps, IPrintCallback callback) {
        if (callback == null) return;
        callback.prePrint("");
        if (printBitmapsNew(bitmaps)) {
            callback.printSuccess("");
        } else {
            callback.printError("", "");
        }
    }

    /**
     * Prints each bitmap as many times as its count and tells whether all of it was sent. This
     * driver has no link to send on.
     */
    public boolean printBitmapsNew(List<Pair<Bitmap, Integer>> bitmaps) {
        return false;
    }

    private Bitmap getBitmapBlackAndWhite(Bitmap bitmap) {
        ArrayList<Bitmap> bitmapList = new ArrayList<Bitmap>();
        bitmapList.add(bitmap);
        Bitmap bmpSpliced = null;
        int width, height, pixelColor;
        width = 0;
        height = 0;
        bmpSpliced = bitmap;
        Canvas cv = new Canvas(bmpSpliced);
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        Paint paint = new Paint();
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        for (int i = 0; i < bitmapList.size(); i++) {
            Bitmap bm = bitmapList.get(i);
            if (null == bm) { // Check if NULL
                continue;
            }
            cv.drawBitmap(bm, 0, height, paint);
            height += bm.getHeight(); // Calculate the highest height
        }
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        int[] pixels = new int[width * height]; //Get all pixels in the image
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) { //Grayscale
            for (int x = 0; x < width; x++) {
                pixelColor = bitmap.getPixel(x, y) & 0xff;
                pixelColor = pixelColor < 128 ? Color.BLACK : Color.WHITE;
                bitmap.setPixel(x, y, pixelColor);
            }
        }
        return bitmap;
    }

    protected byte[] convertBitmap2ByteArray(Bitmap bitmap) {
        // Starts a new stream, discarding anything buffered before. It then writes the bands, four
        // CR LF pairs and a full cut, and returns the bytes. The new stream stays assigned, so
        // later writes append after this image. On an exception, the bytes written so far are
        // returned.
        mByteArrayOutputStream = new ByteArrayOutputStream();

        try {
            int y;
            byte n1;
            byte n2;
            int height = bitmap.getHeight();
            int yl = (height + 30 - 1) / 30;
            int w = (bitmap.getWidth() + 7) / 8;
            byte[] data = BitmapConvertUtil
                    .convert(bitmap);
            n1 = (byte) (((bitmap.getWidth() + 7) / 8) % 256);
            n2 = (byte) (((bitmap.getWidth() + 7) / 8) / 256);
            // Same banding as BT_WriteLogo, with an empty write after each band.
            for (y = 0; y < yl; y++) {
                if (y != yl - 1) {

                    byte[] cmdBuf = {0x1d, 0x76, 0x30, 0x00, n1, n2, 30,
                            0x00};
                    BT_Write(cmdBuf);
                    byte[] content = Arrays.copyOfRange(data, w * y * 30,
                            w * 30 * (y + 1));
                    BT_Write(content);
                    BT_Write(new byte[]{});

                } else {

                    byte h2 = (byte) (height - 30 * y);
                    byte[] cmdBuf = {0x1d, 0x76, 0x30, 0x00, n1, n2, h2, 0x00};
                    BT_Write(cmdBuf);
                    byte[] content = Arrays.copyOfRange(data, w * y * 30,
                            data.length);
                    BT_Write(content);
                    BT_Write(new byte[]{});
                }
            }
            endPage();
            CutPaper();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mByteArrayOutputStream.toByteArray();
    }

    /**
     * Holds the inputs for one printImage call; doInBackground appends the resized image to the
     * shared buffer from a worker thread.
     */
    private class PrintImageTask extends AsyncTask<Void, Void, Void> {
        private Bitmap bitmap;
        private int type;
        private IPrintImage callback;

        public PrintImageTask(Bitmap bitmap, int type, IPrintImage callback) {
            this.bitmap = bitmap;
            this.type = type;
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // type selects the target size passed to BitmapConvertUtil together with maxSize:
                // 0 → 380, 1 → 570, 2 → 1000, and any other value keeps 570.
                int maxSize = 40000;
                int photoSize = 570;
                switch (type) {
                    case 0:
                        photoSize = 380;
                        break;
                    case 1:
                        photoSize = 570;
                        break;
                    case 2:
                        photoSize = 1000;
                        break;
                }
                Bitmap paintBitmap = BitmapConvertUtil.decodeSampledBitmapFromBitmap(bitmap, photoSize, maxSize);

                int y;
                byte n1;
                byte n2;
                int height = paintBitmap.getHeight();
                int yl = (height + 30 - 1) / 30;
                int w = (paintBitmap.getWidth() + 7) / 8;
                byte[] data = BitmapConvertUtil
                        .convert(paintBitmap);
                n1 = (byte) (((paintBitmap.getWidth() + 7) / 8) % 256);
                n2 = (byte) (((paintBitmap.getWidth() + 7) / 8) / 256);
                for (y = 0; y < yl; y++) {
                    if (y != yl - 1) {

                        byte[] cmdBuf = {0x1d, 0x76, 0x30, 0x00, n1, n2, 30,
                                0x00};
                        BT_Write(cmdBuf);
                        byte[] content = Arrays.copyOfRange(data, w * y * 30,
                                w * 30 * (y + 1));
                        BT_Write(content);
                        // Each band here is followed by a line feed (0x0A), whereas BT_WriteLogo
                        // adds nothing between bands.
                        BT_Write(new byte[]{0x0A});

                    } else {

                        byte h2 = (byte) (height - 30 * y);
                        byte[] cmdBuf = {0x1d, 0x76, 0x30, 0x00, n1, n2, h2, 0x00};
                        BT_Write(cmdBuf);
                        byte[] content = Arrays.copyOfRange(data, w * y * 30,
                                data.length);
                        BT_Write(content);
                        BT_Write(new byte[]{0x0A});
                    }
                }

                // The feed and cut come only after every band; an exception in the loop skips
                // them.
                endPage();
                CutPaper();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread after doInBackground returns, even when an exception was
            // caught there, so writeSuccess only means the task ended. callback must not be null.
            super.onPostExecute(aVoid);
            callback.writeSuccess();
        }
    }

    /**
     * Prints the bitmaps at their given size, without the resizing PrintImageTask does, and gives
     * each bitmap its own four-line feed and cut.
     */
    private class PrintImagesTask extends AsyncTask<Void, Void, Void> {
        private List<Bitmap> bitmaps;
        private int type;
        private IPrintImage callback;

        public PrintImagesTask(List<Bitmap> bitmap, int type, IPrintImage callback) {
            this.bitmaps = bitmap;
            this.type = type;
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                long startTime = System.currentTimeMillis();

                int y;
                byte n1;
                byte n2;

                // A null list or null bitmap throws here. The exception is caught below and stops
                // the remaining images, while those already written stay in the buffer.
                for (Bitmap paintBitmap : bitmaps) {
                    int height = paintBitmap.getHeight();
                    int yl = (height + 30 - 1) / 30;
                    int w = (paintBitmap.getWidth() + 7) / 8;
                    byte[] data = BitmapConvertUtil
                            .convert(paintBitmap);
                    n1 = (byte) (((paintBitmap.getWidth() + 7) / 8) % 256);
                    n2 = (byte) (((paintBitmap.getWidth() + 7) / 8) / 256);
                    for (y = 0; y < yl; y++) {
                        if (y != yl - 1) {

                            byte[] cmdBuf = {0x1d, 0x76, 0x30, 0x00, n1, n2, 30,
                                    0x00};
                            BT_Write(cmdBuf);
                            byte[] content = Arrays.copyOfRange(data, w * y * 30,
                                    w * 30 * (y + 1));
                            BT_Write(content);
                            BT_Write(new byte[]{0x0A});

                        } else {

                            byte h2 = (byte) (height - 30 * y);
                            byte[] cmdBuf = {0x1d, 0x76, 0x30, 0x00, n1, n2, h2, 0x00};
                            BT_Write(cmdBuf);
                            byte[] content = Arrays.copyOfRange(data, w * y * 30,
                                    data.length);
                            BT_Write(content);
                            BT_Write(new byte[]{0x0A});
                        }
                    }

                    endPage();
                    CutPaper();
                }

                // Logs the elapsed milliseconds spent building the bytes for all images.
                Log.d("PrintOrderTimes_Bytes", System.currentTimeMillis() - startTime + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // As in PrintImageTask, this is called whether or not the loop finished.
            callback.writeSuccess();
        }
    }

    /**
     * Worker-thread form of the defineNVLogo loop: type 0 targets 384 dots and any other value
     * 576.
     */
    private class DefineNVLogoTask extends AsyncTask<Void, Void, Void> {

        private String logolist[];
        private int type;

        public DefineNVLogoTask(final String logolist[], int type) {
            this.logolist = logolist;
            this.type = type;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            int index = 0;

            BT_Write(new byte[]{0x1c, 0x71, (byte) logolist.length});

            while (index < logolist.length) {

                Bitmap paintBitmap = BitmapConvertUtil.returnBitmap(logolist[index]);

                // A bitmap that cannot be loaded stops the loop, leaving the count header and
                // earlier logos in the buffer.
                if (null == paintBitmap) {
                    Log.e("logolist============", logolist[index]);
                    return null;
                }

                byte[] bt_LogArr = BitmapConvertUtil
                        .getNVLogoByte(BitmapConvertUtil
                                .decodeSampledBitmapFromBitmap(
                                        paintBitmap,
                                        (type == 0) ? 384 : 576,
                                        4000));

                byte[] cmd = new byte[]{(byte) (((paintBitmap.getWidth() + 7) / 8) % 256),
                        (byte) (((paintBitmap.getWidth() + 7) / 8) / 256),
                        (byte) (((paintBitmap.getHeight() + 7) / 8) % 256),
                        (byte) (((paintBitmap.getHeight() + 7) / 8) / 256)};
                BT_Write(cmd);
                BT_Write(bt_LogArr);
                Log.e("BluetoothPrintDriver", "define nvlogo finished ============" + logolist[index]);
                index++;
            }
            return null;
        }
    }
}
