/*
 * Four text sizes, declared in order from smallest to largest.
 */
package vn.com.cyretro.printerlib.enums;

/**
 * Cỡ chữ in, từ nhỏ nhất (1) tới lớn nhất (4).
 */
public enum TextSize {
    TEXT_SIZE_1, TEXT_SIZE_2, TEXT_SIZE_3, TEXT_SIZE_4
}
