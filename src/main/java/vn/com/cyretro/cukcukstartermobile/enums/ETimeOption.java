/*
 * Numbers the time-range choices 1 to 12 in declaration order, with getValue and getTimeOption
 * converting in each direction.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

public enum ETimeOption {
    //Hôm nay
    TODAY,
    //Hôm qua
    YESTERDAY,
    //Hôm kia
    DAY_BEFORE_YESTERDAY,
    //Tuần này
    THISWEEK,
    //Tuần trước
    LASTWEEK,
    //Tháng này
    THISMONTH,
    //Tháng trước
    LASTMONTH,
    //Quý này
    THISQUATER,
    //Quý trước
    LASTQUATER,
    //Năm này
    THISYEAR,
    //Năm trước
    LASTYEAR,
    //Tự chọn
    OTHER;


    /**
     * Codes come from this switch, not from ordinal(): TODAY gives 1 although its ordinal is 0.
     * Reordering constants keeps the stored codes, but a new constant needs its own case.
     */
    public int getValue(){
        switch (this){
            case TODAY : return 1;
            case YESTERDAY : return 2;
            case DAY_BEFORE_YESTERDAY : return 3;
            case THISWEEK : return 4;
            case LASTWEEK : return 5;
            case THISMONTH : return 6;
            case LASTMONTH : return 7;
            case THISQUATER : return 8;
            case LASTQUATER : return 9;
            case THISYEAR : return 10;
            case LASTYEAR : return 11;
            case OTHER : return 12;

        }
        // Reached only for a constant missing from the switch, and every current constant has a
        // case.
        return 0;
    }

    public static ETimeOption getTimeOption(int index){
        switch (index){
            case 1 : return TODAY;
            case 2 : return YESTERDAY;
            case 3 : return DAY_BEFORE_YESTERDAY;
            case 4 : return THISWEEK;
            case 5 : return LASTWEEK;
            case 6 : return THISMONTH;
            case 7 : return LASTMONTH;
            case 8 : return THISQUATER;
            case 9 : return LASTQUATER;
            case 10 : return THISYEAR;
            case 11 : return LASTYEAR;
            case 12 : return OTHER;
        }
        // Codes outside 1 to 12, including the 0 fallback of getValue, give null.
        return null;
    }
}
