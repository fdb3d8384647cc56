/*
 * Declares a receipt text builder. The makeText overloads add size, alignment and then weight
 * options in turn. Reading the bytes may throw, and clearText drops everything built so far.
 */
package vn.com.cyretro.printerlib.interfaces;

import vn.com.cyretro.printerlib.enums.Align;
import vn.com.cyretro.printerlib.enums.Style;
import vn.com.cyretro.printerlib.enums.TextSize;

/**
 * Builds ESC/POS text: each makeText appends formatted text, getPrintFormatedString returns the
 * bytes so far.
 */
public interface IPrintTextBuilder {
    void makeText(String content);

    void makeText(String content, TextSize textSize);

    void makeText(String content, TextSize textSize, Align align);

    void makeText(String content, TextSize textSize, Align align, Style style);

    byte[] getPrintFormatedString() throws Exception;

    void clearText();
}
