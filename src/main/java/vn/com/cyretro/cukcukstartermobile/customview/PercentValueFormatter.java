/*
 * Labels chart values with a trailing percent sign, and gives an empty label for anything below 5,
 * e.g. 4.9.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import com.github.mikephil.charting.formatter.ValueFormatter;

import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class PercentValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return value != 0 && value >= 5 ? NumberFormatUtils.getPercentWithDoubleForCalculator((double) value) + "%" : "";
    }

}
