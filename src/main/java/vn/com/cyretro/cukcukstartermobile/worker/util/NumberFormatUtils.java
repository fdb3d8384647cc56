/*
 * Formats numbers as display text and parses display text back into numbers. The decimal and
 * grouping symbols come from MISACommon.getSymbol(), and the digit counts, negative-number style,
 * currency symbol and its position come from MISACommon.getDBOption(). Each formatter builds a new
 * DecimalFormat with grouping, sets the fraction digits for its kind of number (unit price,
 * quantity, amount or percent) and rounds HALF_UP. Display variants then pass the text through
 * getNumberNegativePattern. The "ForCalculator" variants keep the plain leading minus, which
 * getDoubleValue can read back. Parsers remove the grouping separator, map the decimal separator
 * to '.', and call Double.parseDouble. Failures go to MISACommon.handleException and a fallback
 * value is returned.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import vn.com.cyretro.cukcukstartermobile.enums.NumberNegativePatternType;

public final class NumberFormatUtils {

    /**
     * format giá trong menu
     *
     * @param price
     * @return
     */
    public static String getUnitPriceWithDoubleAlwaysShowDecimalForMenu(Double price) {
        try {
            // The ".##" in the pattern is only a starting point, because the fraction-digit
            // setters below override it.
            DecimalFormat formatter = new DecimalFormat("###,###,###.##",
                    MISACommon.getSymbol());
            formatter.setMaximumFractionDigits(MISACommon.getDBOption().getUnitPriceDecimalDigits());
            // Setting the minimum equal to the maximum keeps trailing zeros. With 2 unit-price
            // digits, 5 prints as 5 followed by the decimal separator and "00".
            formatter.setMinimumFractionDigits(MISACommon.getDBOption().getUnitPriceDecimalDigits());
            // HALF_UP rounds a tie away from zero: 0.125 with 2 digits gives 0.13 rather than the
            // HALF_EVEN default of 0.12.
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            // DecimalFormat.format rejects a null Double with IllegalArgumentException, so a null
            // price ends in the catch and returns "".
            String retVal = formatter.format(price);
            return getNumberNegativePattern(retVal);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }

    /**
     * Same as the menu variant but with no minimum, so trailing zeros are dropped: 5.0 prints as
     * "5", while 5.5 keeps its one fraction digit.
     */
    public static String getUnitPriceWithDouble(Double price) {
        try {
            DecimalFormat formatter = new DecimalFormat("###,###,###.##",
                    MISACommon.getSymbol());
            formatter.setMaximumFractionDigits(MISACommon.getDBOption().getUnitPriceDecimalDigits());
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            String retVal = formatter.format(price);
            return getNumberNegativePattern(retVal);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }

    /**
     * format pattern số âm
     *
     * @param value
     * @return
     */
    public static String getNumberNegativePattern(String value) {
        try {
            // Only text with a leading '-' is rewritten, and substring(1) removes that sign. For
            // example, -1,234 becomes "(1,234)" under PARENTHESES or "1,234-" under MINUS_AFTER.
            // Any other setting keeps the leading minus.
            if (value.startsWith("-")) {
                switch (NumberNegativePatternType.getNegativePatternStatus(MISACommon.getDBOption().getNumberNegativePattern())) {
                    case PARENTHESES:
                        value = String.format("(%s)", value.substring(1));
                        break;
                    case MINUS_AFTER:
                        value = String.format("%s-", value.substring(1));
                        break;
                }
            }
            return value;
        } catch (Exception e) {
            MISACommon.handleException(e);
            // A null value throws in startsWith and is returned unchanged, so the result is null.
            return value;
        }
    }

    public static Double getDoubleValue(String value) {
        // Uses the localized form, so grouping and decimal separators are translated before
        // parsing.
        return getDoubleValue(value, true);
    }

    public static Double getDoubleValue(String value, boolean isReplace) {
        try {
            if (isReplace) {
                // The grouping separator is removed before the decimal separator becomes '.'. If
                // the order were reversed and the grouping separator were '.', the new decimal
                // point would also be removed. For example, "1.234,5" with '.' grouping and ','
                // decimal becomes "1234.5".
                value = value.replace(String.valueOf(MISACommon.getSymbol().getGroupingSeparator()), "").replace(String.valueOf(MISACommon.getSymbol().getDecimalSeparator()), ".");
            }
            // Empty text parses as 0. A parse failure, including parentheses or a trailing minus,
            // also gives 0 through the catch; getDoubleValueForCalculator undoes those formats.
            return Double.parseDouble(value.equalsIgnoreCase("") ? "0" : value);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return 0d;
        }
    }

    public static String getQuantityWithInteger(int value) {
        try {
            DecimalFormat formatter = new DecimalFormat("###,###,###.##",
                    MISACommon.getSymbol());
            // An int has no fraction, so the quantity digit setting only matters for the other
            // quantity formatters.
            formatter.setMaximumFractionDigits(MISACommon.getDBOption().getQuantityDecimalDigits());

            formatter.setRoundingMode(RoundingMode.HALF_UP);
            String retVal = formatter.format(value);
            return getNumberNegativePattern(retVal);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }

    /**
     * No negative-pattern step here, so -3 stays "-3" and can be parsed straight back by
     * getDoubleValue.
     */
    public static String getQuantityWithDoubleForCalculator(Double value) {
        try {
            DecimalFormat formatter = new DecimalFormat("###,###,###.##",
                    MISACommon.getSymbol());
            formatter.setMaximumFractionDigits(MISACommon.getDBOption().getQuantityDecimalDigits());
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            return formatter.format(value);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }

    public static String getUnitPriceWithDoubleForCalculator(Double value) {
        try {
            DecimalFormat formatter = new DecimalFormat("###,###,###.##",
                    MISACommon.getSymbol());
            formatter.setMaximumFractionDigits(MISACommon.getDBOption().getUnitPriceDecimalDigits());
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            return formatter.format(value);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }

    /**
     * Percent precision is fixed at 2 digits and does not depend on any option.
     */
    public static String getPercentWithDoubleForCalculator(Double value) {
        try {
            DecimalFormat formatter = new DecimalFormat("###,###,###.##",
                    MISACommon.getSymbol());
            formatter.setMaximumFractionDigits(2);
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            return formatter.format(value);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }


    public static Double getPercentWithDoubleForReport(Double value) {
        try {
            // The symbols start from the default locale, but both separators are then fixed. The
            // output therefore uses '.' for decimals whatever the app settings are, so that
            // parseDouble below can read it.
            DecimalFormatSymbols dfs = new DecimalFormatSymbols();
            dfs.setDecimalSeparator('.');
            dfs.setGroupingSeparator(',');
            DecimalFormat formatter = new DecimalFormat("###,###,###.##",
                    dfs);
            formatter.setMaximumFractionDigits(2);
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            // Rounds through text: 33.333 formats as "33.33" and parses back to 33.33.
            return Double.parseDouble(formatter.format(value));
        } catch (Exception e) {
            MISACommon.handleException(e);
            return 0d;
        }
    }

    public static String getQuantityWithDouble(Double value) {
        try {
            DecimalFormat formatter = new DecimalFormat("###,###,###.##",
                    MISACommon.getSymbol());
            formatter.setMaximumFractionDigits(MISACommon.getDBOption().getQuantityDecimalDigits());
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            String retVal = formatter.format(value);
            return getNumberNegativePattern(retVal);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }

    public static String getQuantityWithDoubleNotDecimal(Double value) {
        try {
            DecimalFormat formatter = new DecimalFormat("###,###,###.##",
                    MISACommon.getSymbol());
            // Zero fraction digits with HALF_UP turns 2.5 into "3" and -2.5 into "-3", which the
            // negative pattern may then rewrite.
            formatter.setMaximumFractionDigits(0);
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            String retVal = formatter.format(value);
            return getNumberNegativePattern(retVal);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }

    }

    public static String getQuantityWithDoubleAlwaysShowDecimal(Double value) {

        try {
            DecimalFormat formatter = new DecimalFormat("###,###,###.##",
                    MISACommon.getSymbol());
            formatter.setMaximumFractionDigits(MISACommon.getDBOption().getQuantityDecimalDigits());
            // Trailing zeros are kept to the quantity digit count, the same as the unit-price menu
            // formatter.
            formatter.setMinimumFractionDigits(MISACommon.getDBOption().getQuantityDecimalDigits());
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            String retVal = formatter.format(value);
            return getNumberNegativePattern(retVal);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }

    /*
     *  format tiền voi symbol
     * */
    public static String getMoneyWithSymbolDouble(double value) {
        // Adds the currency symbol whenever the option provides one.
        return getMoneyWithSymbolDouble(value, true);
    }

    /**
     * Format đưa ra 4 option theo format setting core
     *
     * @param value
     * @param isUseSymbol
     * @return
     */
    public static String getMoneyWithSymbolDouble(double value, boolean isUseSymbol) {
        String retVal_ = "";
        // The symbol is added only when requested and non-empty; otherwise the bare amount from
        // the else branch is returned. This method catches nothing, so an exception from the
        // option lookup reaches the caller.
        if (isUseSymbol && !TextUtils.isEmpty(MISACommon.getDBOption().getSymbolCurrency())) {
            // ND puts the symbol directly after the number, and DN puts it directly before. N_D
            // and D_N do the same with a space between. Any other value falls back to the ND
            // layout.
            switch (MISACommon.getDBOption().getEPositionCurrency()) {
                case ND: {
                    // The negative pattern has already been applied, so a negative amount under
                    // PARENTHESES comes out as the bracketed number with the symbol after it.
                    retVal_ = getMoneyWithDoubleAlwaysShowDecimal(value) + MISACommon.getDBOption().getSymbolCurrency();
                    break;
                }
                case DN: {
                    retVal_ = MISACommon.getDBOption().getSymbolCurrency() + getMoneyWithDoubleAlwaysShowDecimal(value);
                    break;
                }
                case N_D: {
                    retVal_ = getMoneyWithDoubleAlwaysShowDecimal(value) + " " + MISACommon.getDBOption().getSymbolCurrency();
                    break;
                }
                case D_N: {
                    retVal_ = MISACommon.getDBOption().getSymbolCurrency() + " " + getMoneyWithDoubleAlwaysShowDecimal(value);
                    break;
                }
                default: {
                    retVal_ = getMoneyWithDoubleAlwaysShowDecimal(value) + MISACommon.getDBOption().getSymbolCurrency();
                    break;
                }
            }
        }
        else {
            retVal_ = getMoneyWithDoubleAlwaysShowDecimal(value);
        }
        return retVal_;
    }

    public static String getMoneyWithDoubleAlwaysShowDecimal(Double value) {
        try {
            DecimalFormat formatter = new DecimalFormat("###,###,###.##",
                    MISACommon.getSymbol());
            formatter.setMaximumFractionDigits(MISACommon.getDBOption().getAmountDecimalDigits());
            // Amounts always show exactly the configured number of amount digits, padding with
            // zeros.
            formatter.setMinimumFractionDigits(MISACommon.getDBOption().getAmountDecimalDigits());
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            String retVal = formatter.format(value);
            return getNumberNegativePattern(retVal);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }

    }

    public static String getMoneyWithDoubleForCalculator(Double value) {
        try {
            DecimalFormat formatter = new DecimalFormat("###,###,###.##",
                    MISACommon.getSymbol());
            formatter.setMaximumFractionDigits(MISACommon.getDBOption().getAmountDecimalDigits());
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            // Keeps the raw leading minus, like the other calculator formatters.
            return formatter.format(value);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }

    public static String getMoneyWithDouble(Double value) {
        try {
            DecimalFormat formatter = new DecimalFormat("###,###,###.##",
                    MISACommon.getSymbol());
            formatter.setMaximumFractionDigits(MISACommon.getDBOption().getAmountDecimalDigits());
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            String retVal = formatter.format(value);
            return getNumberNegativePattern(retVal);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }

    /**
     * Rounds an amount to the configured digits and returns it as a number rather than text. With
     * 2 digits, 0.125 gives 0.13.
     */
    public static double getDecimalMoneyWith(Double value) {
        try {
            DecimalFormat formatter = new DecimalFormat("###,###,###.##",
                    MISACommon.getSymbol());
            formatter.setMaximumFractionDigits(MISACommon.getDBOption().getAmountDecimalDigits());
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            String _valueStr = formatter.format(value);

            //convert về dạng double ko ngăn cách với số thập phân là dấu .
            _valueStr = _valueStr.replace(String.valueOf(MISACommon.getSymbol().getGroupingSeparator()), "");
            // Converts the localized text back into a form that Double.parseDouble accepts, using
            // the same order as getDoubleValue.
            _valueStr = _valueStr.replace(String.valueOf(MISACommon.getSymbol().getDecimalSeparator()), ".");
            return Double.parseDouble(_valueStr);
        } catch (Exception e) {
            MISACommon.handleException(e);
            // If formatting or parsing fails, the input is returned without rounding.
            return value;
        }
    }

    public static String formatMoneyBySymbol(double value) {
        // When the short-denomination option is off, the else branch returns the full menu price
        // format.
        if (MISACommon.getDBOption().isShowShortDenomination()) {
            StringBuffer retVal = new StringBuffer();
            try {
                // The symbols are set after construction, which has the same effect as passing
                // them to the constructor.
                DecimalFormat formatter = new DecimalFormat("###,###,###.##");
                formatter.setDecimalFormatSymbols(MISACommon.getSymbol());
                formatter.setMaximumFractionDigits(2);
                formatter.setRoundingMode(RoundingMode.HALF_UP);
                // Values of one million or more skip the thousands shortening and use the full
                // menu format, with its padded decimals and negative pattern.
                if (value >= 1000000) {
                    retVal.append(getUnitPriceWithDoubleAlwaysShowDecimalForMenu(value));
                } else {
                    double num = value / 1000;
                    // Math.round rounds .5 up, so 500 gives num 0.5, rounds to 1 and prints as
                    // 0.5K with the local decimal separator. 1500 gives 1.5K. 400 rounds to 0 and
                    // falls through.
                    if ((int) Math.round(num) > 0) {
                        formatter.setRoundingMode(RoundingMode.HALF_UP);
                        retVal.append(formatter.format(num));
                        retVal.append("K");
                    } else if (value == 0) {
                        retVal.append(formatter.format(value) + "K");
                    } else {
                        retVal.append(formatter.format(value));
                    }
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
            // After an exception, whatever was appended so far is returned, which may be an empty
            // string.
            return retVal.toString();
        } else {
            return getUnitPriceWithDoubleAlwaysShowDecimalForMenu(value);
        }
    }

    public static String getIntegerWithDouble(int value) {
        try {
            DecimalFormat formatter = new DecimalFormat("###,###,###.##",
                    MISACommon.getSymbol());

            formatter.setMaximumFractionDigits(0);
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            // Formats an int with grouping and no fraction. "0" is the fallback on failure.
            return formatter.format(value);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "0";
        }
    }

    public static int getInteger(String value) {
        try {
            // Null or empty text gives -1, and so does unparseable text such as "1.5". A literal
            // "-1" therefore cannot be told apart from a failure.
            return !TextUtils.isEmpty(value) ? Integer.parseInt(value) : -1;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return -1;
        }
    }

    public static Double getDoubleValueForCalculator(String stringValue) {
        try {

            // Before parsing, the display form produced by getNumberNegativePattern for the
            // current setting is undone. A plain leading minus still parses under every setting.
            switch (NumberNegativePatternType.getNegativePatternStatus(MISACommon.getDBOption().getNumberNegativePattern())) {
                case PARENTHESES: {
                    // truong hop dang ngoac (123)
                    if (stringValue.startsWith("(")) {
                        // All brackets are stripped and a minus is prefixed. With ',' grouping,
                        // "(1,234)" becomes "-1,234" and then -1234.0.
                        stringValue = "-" + stringValue.replace("(", "").replace(")", "");
                    }
                    break;
                }
                case MINUS_AFTER: {
                    // truong hop dang dau duoi 123-
                    if (stringValue.endsWith("-")) {
                        // Removes every '-' before prefixing one, so "12-" becomes "-12".
                        stringValue = "-" + stringValue.replace("-", "");
                    }
                    break;
                }
                default:
                    break;
            }

            // Same separator translation as getDoubleValue. Grouping is removed first so that a
            // '.' grouping separator cannot erase the new decimal point.
            stringValue = stringValue.replace(String.valueOf(MISACommon.getSymbol().getGroupingSeparator()), "").replace(String.valueOf(MISACommon.getSymbol().getDecimalSeparator()), ".");

            // Empty text gives 0, and any parse failure gives 0 through the catch.
            return Double.parseDouble(stringValue.equalsIgnoreCase("") ? "0" : stringValue);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return 0d;
        }
    }
}
