// Stand-in for MPAndroidChart's ColorTemplate: colour helpers.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    /**
     * Opaque colour from "#RRGGBB"; of a longer hex value only the last six digits count.
     */
    public static int rgb(String hex) {
        return 0xFF000000 | (int) Long.parseLong(hex.replace("#", ""), 16);
    }
}
