package vn.com.cyretro.printerlib.interfaces;

/**
 * Callback of a print job started by the app's printer business.
 */
public interface IPrintTextCallback extends IPrintCallback {
}
