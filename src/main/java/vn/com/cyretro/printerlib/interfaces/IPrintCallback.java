/*
 * BluetoothPrintDriver.printBitmaps calls these on the caller's thread, always passing the
 * printer's address.
 */
package vn.com.cyretro.printerlib.interfaces;

/**
 * Tiến trình một lần in: prePrint before sending, then printSuccess or printError.
 */
public interface IPrintCallback {
    void prePrint(String address);

    void printSuccess(String address);

    void printError(String address, String message);
}
