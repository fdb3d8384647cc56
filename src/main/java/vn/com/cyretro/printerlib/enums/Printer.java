/*
 * The two paper widths a printer can be set up for.
 */
package vn.com.cyretro.printerlib.enums;

/**
 * Khổ giấy của máy in: 58mm hoặc 80mm.
 */
public enum Printer {
    K58, K80
}
