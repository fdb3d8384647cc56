/*
 * Three text alignments: left, centre and right, in that order.
 */
package vn.com.cyretro.printerlib.enums;

/**
 * Căn lề văn bản in (ESC a 0/1/2).
 */
public enum Align {
    ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT
}
