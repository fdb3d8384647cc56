/*
 * Turns styled text into printer command bytes using one Bluetooth print driver. Each makeText
 * call resets the driver to its default settings, sends size, alignment and bold commands for that
 * text, and then writes the content. The output builds up in the driver's byte stream, and
 * getPrintFormatedString reads it back as an array. Because the builder is a single shared
 * instance, every caller writes into the same driver output.
 */
package vn.com.cyretro.printerlib.common;

import android.content.Context;

import vn.com.cyretro.printerlib.BluetoothPrintDriver;
import vn.com.cyretro.printerlib.enums.Align;
import vn.com.cyretro.printerlib.enums.Style;
import vn.com.cyretro.printerlib.enums.TextSize;
import vn.com.cyretro.printerlib.interfaces.IPrintTextBuilder;

public class PrintTextBuilder implements IPrintTextBuilder {
    private Context context;

    private StringBuffer mReceiptPrintTextBuffer = null;
    private BluetoothPrintDriver mPrintDriver;
    private static PrintTextBuilder INSTANCE;

    private PrintTextBuilder() {
        mPrintDriver = new BluetoothPrintDriver(context);
    }

    /**
     * Creates the instance on the first call. Later calls return that same object, so they share
     * its driver and everything already written to it.
     */
    public static PrintTextBuilder getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PrintTextBuilder();
        }
        return INSTANCE;
    }

    @Override
    public void makeText(String content) {
        // The shorter overloads fill in the defaults: size 1, left alignment and normal style.
        makeText(content, TextSize.TEXT_SIZE_1, Align.ALIGN_LEFT, Style.STYLE_NOMARL);
    }

    @Override
    public void makeText(String content, TextSize textSize) {
        makeText(content, textSize, Align.ALIGN_LEFT, Style.STYLE_NOMARL);
    }

    @Override
    public void makeText(String content, TextSize textSize, Align align) {
        makeText(content, textSize, align, Style.STYLE_NOMARL);
    }

    @Override
    public void makeText(String content, TextSize textSize, Align align, Style style) {
        // The driver is reset first so that size, alignment or bold from an earlier call does not
        // carry over into this text.
        mPrintDriver.SetDefaultSetting();
        // Maps each size to an enlarge byte. For example, TEXT_SIZE_2 sends 0x10, and an unlisted
        // size falls back to 0x00 like size 1.
        switch (textSize) {
            case TEXT_SIZE_1:
                mPrintDriver.SetFontEnlarge((byte) 0x00);
                break;
            case TEXT_SIZE_2:
                mPrintDriver.SetFontEnlarge((byte) 0x10);
                break;
            case TEXT_SIZE_3:
                mPrintDriver.SetFontEnlarge((byte) 0x20);
                break;
            case TEXT_SIZE_4:
                mPrintDriver.SetFontEnlarge((byte) 0x20);
                break;
            default:
                mPrintDriver.SetFontEnlarge((byte) 0x00);
                break;
        }

        switch (align) {
            case ALIGN_CENTER:
                mPrintDriver.SetAlignMode((byte) 0x01);
                break;
            case ALIGN_RIGHT:
                mPrintDriver.SetAlignMode((byte) 0x02);
                break;
            case ALIGN_LEFT:
                mPrintDriver.SetAlignMode((byte) 0x00);
                break;
            // Any other alignment sends nothing, so the alignment from the reset above stays in
            // effect.
            default:
                break;
        }

        // Only bold sends a command. Every other style relies on the reset at the top of the
        // method.
        switch (style) {
            case STYLE_BOLD:
                mPrintDriver.SetBold((byte) 0x01);
                break;
            default:
                break;
        }

        mPrintDriver.BT_Write(content);
    }

    @Override
    public byte[] getPrintFormatedString() throws Exception {
        // Returns every byte written to the driver's stream so far, across all makeText calls
        // since the stream was created.
        return mPrintDriver.getByteArrayOutputStream().toByteArray();
    }

    @Override
    public void clearText() {
        // Only this builder's own buffer field is reset. The driver stream read by
        // getPrintFormatedString is not touched here.
        mReceiptPrintTextBuffer = null;
    }

}
