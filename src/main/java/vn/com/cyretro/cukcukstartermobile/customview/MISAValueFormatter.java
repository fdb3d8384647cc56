/*
 * Turns chart values into label text, choosing the style from the marker type given to the
 * constructor. Money uses a grouped pattern with at most two fraction digits rounded half up, then
 * passes through the NumberFormatUtils negative-number pattern. Quantity and integer values go to
 * NumberFormatUtils, and Minion divides by one million through KidCal before the money format.
 */
package vn.com.cyretro.cukcukstartermobile.customview;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import vn.com.cyretro.cukcukstartermobile.enums.EMakerType;
import vn.com.cyretro.cukcukstartermobile.worker.util.KidCal;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class MISAValueFormatter extends ValueFormatter {
    private EMakerType makerType;

    public MISAValueFormatter(EMakerType makerType) {
        this.makerType = makerType;
    }

    @Override
    public String getFormattedValue(float value) {
        switch (makerType) {
            case MONEY:
                return getMoneyWithDouble((double) value);
            case QUANTITY:
                return NumberFormatUtils.getQuantityWithDouble((double) value);
            case INTEGER:
                // The cast drops the fraction, e.g. 3.9 becomes 3.
                return NumberFormatUtils.getIntegerWithDouble((int) value);
            case Minion:
                return getMoneyWithDouble(KidCal.div(value, 1E06).get());
        }

        return getMoneyWithDouble((double) value);
    }

    public static String getMoneyWithDouble(Double number) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("###,###,###.##", MISACommon.getSymbol());
            decimalFormat.setMaximumFractionDigits(2);
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            return NumberFormatUtils.getNumberNegativePattern(decimalFormat.format(number));
        } catch (Exception e) {
            MISACommon.handleException(e);
            // Any formatting failure goes to MISACommon and yields an empty label.
            return "";
        }
    }

}
