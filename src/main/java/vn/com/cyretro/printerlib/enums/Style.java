/*
 * Two text weights; STYLE_NOMARL is the plain, non-bold one.
 */
package vn.com.cyretro.printerlib.enums;

/**
 * Kiểu chữ in: thường hoặc đậm.
 */
public enum Style {
    STYLE_NOMARL, STYLE_BOLD
}
