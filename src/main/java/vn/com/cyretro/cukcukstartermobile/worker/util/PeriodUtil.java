/*
 * Turns a date and an EPeriod into a [start, end] pair covering a day, a Monday-based week or a
 * month, and formats dates for report headers. Every range starts from getStartOfDate of the given
 * date and is shifted by the period. It ends with getEndOfDate on the range's last day, all in the
 * device's default time zone.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.enums.EPeriod;

/**
 * Tính khoảng thời gian của các kỳ báo cáo (ngày, tuần bắt đầu từ thứ Hai, tháng)
 */
public class PeriodUtil {

    private static final String DATE_FORMAT = "dd/MM/yyyy";

    /**
     * @return [từ ngày 00:00:00.000, đến ngày 23:59:59.999] của kỳ chứa date; kỳ khác ngày/tuần/tháng
     * trả về chính ngày đó
     */
    public static Date[] getDateRangeByPeriod(Date date, EPeriod period) {
        Calendar from = Calendar.getInstance();
        from.setTime(getStartOfDate(date));
        // Periods not listed in the switch keep this copy, so their range is the given day itself.
        Calendar to = (Calendar) from.clone();
        // period must not be null: a switch on a null enum throws NullPointerException.
        switch (period) {
            case Yesterday:
                from.add(Calendar.DAY_OF_MONTH, -1);
                to = (Calendar) from.clone();
                break;
            case Tomorrow:
                from.add(Calendar.DAY_OF_MONTH, 1);
                to = (Calendar) from.clone();
                break;
            // For a Wednesday DAY_OF_WEEK is 4, so (4 + 5) % 7 = 2 days are taken off to reach
            // Monday; for a Sunday, 1 gives 6. LastWeek and NextWeek move that Monday a further 7
            // days, and to is six days after it.
            case ThisWeek:
            case LastWeek:
            case NextWeek:
                // Monday is the first day: Sunday belongs to the week that began six days before.
                from.add(Calendar.DAY_OF_MONTH, -((from.get(Calendar.DAY_OF_WEEK) + 5) % 7)
                        + (period == EPeriod.LastWeek ? -7 : period == EPeriod.NextWeek ? 7 : 0));
                to = (Calendar) from.clone();
                to.add(Calendar.DAY_OF_MONTH, 6);
                break;
            case ThisMonth:
            case LastMonth:
            case NextMonth:
                // Day 1 is set before the month shift, so the add never has to clamp a day such as
                // 31 into a shorter month.
                from.set(Calendar.DAY_OF_MONTH, 1);
                from.add(Calendar.MONTH, period == EPeriod.LastMonth ? -1 : period == EPeriod.NextMonth ? 1 : 0);
                to = (Calendar) from.clone();
                // getActualMaximum gives the real length of the month, for example 29 for a
                // leap-year February.
                to.set(Calendar.DAY_OF_MONTH, to.getActualMaximum(Calendar.DAY_OF_MONTH));
                break;
            default:
                break;
        }
        return new Date[]{from.getTime(), getEndOfDate(to.getTime())};
    }

    /**
     * Ví dụ: "Thứ Tư, 06/03/2024" (tên thứ theo ngôn ngữ đang dùng)
     */
    public static String getDayOfWeekForDisplayReport(Context context, Date date) {
        return MISACommon.convertDateToString(date, "EEEE, " + DATE_FORMAT);
    }

    /**
     * Ví dụ: "04/03/2024 - 10/03/2024"
     */
    public static String getDateToDateForDisplayReport(Context context, Date fromDate, Date toDate) {
        return MISACommon.convertDateToString(fromDate, DATE_FORMAT) + " - " + MISACommon.convertDateToString(toDate, DATE_FORMAT);
    }

    public static Date getStartOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getEndOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }
}
