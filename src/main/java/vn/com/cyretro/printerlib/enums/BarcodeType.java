/*
 * Barcode formats: nine linear symbologies plus the two-dimensional QR_CODE.
 */
package vn.com.cyretro.printerlib.enums;

/**
 * Loại mã vạch PrintDriver.AddCodePrint can build.
 */
public enum BarcodeType {
    UPC_A, UPC_E, EAN13, EAN8, CODE39, ITF, CODABAR, CODE93, CODE128, QR_CODE
}
