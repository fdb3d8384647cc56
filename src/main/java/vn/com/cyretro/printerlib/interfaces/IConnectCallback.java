/*
 * Receives each stage of a connect attempt; the shown drivers call these on the main thread from
 * their AsyncTask hooks.
 */
package vn.com.cyretro.printerlib.interfaces;

/**
 * Kết quả kết nối tới máy in; address is the printer's IP, MAC or device name.
 */
public interface IConnectCallback {
    void onStartConnecting(String address);

    void onConnectionSuccess(String address);

    void onConnectionFailed(String address, String message);

    void onConnectionCancelled(String address);
}
