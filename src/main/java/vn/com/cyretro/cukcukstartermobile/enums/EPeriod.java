/*
 * Pairs each reporting period with a numeric code and a string resource for its label. Codes are
 * read with getPosition, and labels are loaded through a Context by getValue. The two getEPeriod
 * overloads scan every constant in declaration order, one matching by code and one by label text.
 * Both return null when nothing matches.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

import android.content.Context;

import vn.com.cyretro.cukcukstartermobile.R;

public enum EPeriod {
    Custom(0, R.string.common_label_other),
    January(1, R.string.common_label_january),
    February(2, R.string.common_label_february),
    March(3, R.string.common_label_march),
    April(4, R.string.common_label_april),
    May(5, R.string.common_label_may),
    June6(6, R.string.common_label_june),
    July(7, R.string.common_label_july),
    August(8, R.string.common_label_august),
    September(9, R.string.common_label_september),
    October(10, R.string.common_label_october),
    November(11, R.string.common_label_november),
    December(12, R.string.common_label_december),
    FiscalI(100, R.string.common_label_quarter_1),
    FiscalII(200, R.string.common_label_quarter_2),
    FiscalIII(300, R.string.common_label_quarter_3),
    FiscalIV(400, R.string.common_label_quarter_4),
    ThisDay(20,R.string.common_label_today),
    Yesterday(21,R.string.common_label_yesterday),
    Tomorrow(25,R.string.common_label_tomorrow),
    ThisWeek(30,R.string.common_label_this_week),
    LastWeek(35,R.string.common_label_last_week),
    NextWeek(40,R.string.common_label_next_week),
    FourLastWeek(41,R.string.common_label_last_four_week),
    ThisMonth(45, R.string.common_label_this_month),
    LastMonth(50, R.string.common_label_last_month),
    NextMonth(55, R.string.common_label_next_month),
    ThisQuarter(60, R.string.common_label_this_quarter),
    LastQuarter(65, R.string.common_label_last_quarter),
    SixLastMonth(70, R.string.common_label_last_six_month),
    ThisYear(500, R.string.common_label_this_years),
    LastYear(80, R.string.common_label_last_years),
    ThreeLastYear(85, R.string.common_label_last_three_year),

    ;

    /**
     * Numeric period code exposed through getPosition. The codes are not contiguous: months use 1
     * to 12, quarters 100 to 400, relative ranges 20 to 85, and ThisYear 500.
     */
    private int type;
    /**
     * String resource id of the display label, resolved per Context by getValue.
     */
    private int value;


    /**
     * Linear scan comparing getPosition: for example, 200 yields FiscalII, while an unlisted code
     * such as 13 yields null.
     */
    public static EPeriod getEPeriod(int value){
        for (EPeriod i : EPeriod.values()) {
            if (i.getPosition() ==  value) {
                return i;
            }
        }
        return null;
    }

    /**
     * Matches on the label text resolved in the given context's locale, so text saved in another
     * language finds nothing and returns null. If two labels resolve to the same text, the earlier
     * constant wins.
     */
    public static EPeriod getEPeriod(Context context, String value){
        for (EPeriod i : EPeriod.values()) {
            if (i.getValue(context).equals(value)) {
                return i;
            }
        }
        return null;
    }


    /**
     * The first argument becomes the code and the second the resource id, whatever the parameter
     * names suggest.
     */
    EPeriod(int value, int value2) {
        this.type = value;
        this.value = value2;
    }

    public int getPosition() {
        return type;
    }

    public String getValue(Context context) {
        return context.getString(value);
    }


}
