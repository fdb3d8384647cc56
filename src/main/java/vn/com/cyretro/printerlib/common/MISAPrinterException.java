/*
 * Checked exception with only a message, raised by failing printer operations.
 */
package vn.com.cyretro.printerlib.common;

/**
 * Lỗi khi thao tác với máy in (ngắt kết nối, hủy kết nối).
 */
public class MISAPrinterException extends Exception {
    public MISAPrinterException(String message) {
        super(message);
    }
}
