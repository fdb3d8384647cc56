/*
 * Pins PeriodUtil's date ranges: getDateRangeByPeriod returns [start, end], with start at
 * 00:00:00.000 of the period's first day and end at 23:59:59.999 of its last. Expected dates are
 * built in the JVM's default time zone, and the cases cross a leap-year February end, a Sunday and
 * a year's last month.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.enums.EPeriod;

public class PeriodUtilTest {

    /**
     * Month is 1-based here and converted to Calendar's 0-based month; clear() first drops the
     * current time so no stray field leaks into the result.
     */
    private static Date date(int year, int month, int day, int hour, int minute, int second, int ms) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, ms);
        return calendar.getTime();
    }

    private static void assertRange(Date[] range, Date from, Date to) {
        // Date.equals compares exact milliseconds, so an end must be 23:59:59.999, not
        // 23:59:59.000.
        assertEquals(from, range[0]);
        assertEquals(to, range[1]);
    }

    @Test
    public void dayRangesCoverWholeDays() {
        Date now = date(2024, 3, 1, 10, 30, 0, 0);
        assertRange(PeriodUtil.getDateRangeByPeriod(now, EPeriod.ThisDay),
                date(2024, 3, 1, 0, 0, 0, 0), date(2024, 3, 1, 23, 59, 59, 999));
        // Across a leap-year month end.
        assertRange(PeriodUtil.getDateRangeByPeriod(now, EPeriod.Yesterday),
                date(2024, 2, 29, 0, 0, 0, 0), date(2024, 2, 29, 23, 59, 59, 999));
        assertEquals(date(2024, 3, 1, 0, 0, 0, 0), PeriodUtil.getStartOfDate(now));
        assertEquals(date(2024, 3, 1, 23, 59, 59, 999), PeriodUtil.getEndOfDate(now));
    }

    @Test
    public void weeksRunMondayToSunday() {
        Date wednesday = date(2024, 3, 6, 8, 0, 0, 0);
        Date sunday = date(2024, 3, 10, 22, 0, 0, 0);
        Date from = date(2024, 3, 4, 0, 0, 0, 0);
        Date to = date(2024, 3, 10, 23, 59, 59, 999);
        assertRange(PeriodUtil.getDateRangeByPeriod(wednesday, EPeriod.ThisWeek), from, to);
        // Sunday 10 March belongs to the week starting Monday 4 March, not to the next one as a
        // Sunday-first week would put it.
        assertRange(PeriodUtil.getDateRangeByPeriod(sunday, EPeriod.ThisWeek), from, to);
        assertRange(PeriodUtil.getDateRangeByPeriod(sunday, EPeriod.LastWeek),
                date(2024, 2, 26, 0, 0, 0, 0), date(2024, 3, 3, 23, 59, 59, 999));
    }

    @Test
    public void monthRangeEndsOnItsLastDay() {
        assertRange(PeriodUtil.getDateRangeByPeriod(date(2024, 2, 15, 12, 0, 0, 0), EPeriod.ThisMonth),
                date(2024, 2, 1, 0, 0, 0, 0), date(2024, 2, 29, 23, 59, 59, 999));
        assertRange(PeriodUtil.getDateRangeByPeriod(date(2023, 12, 31, 12, 0, 0, 0), EPeriod.ThisMonth),
                date(2023, 12, 1, 0, 0, 0, 0), date(2023, 12, 31, 23, 59, 59, 999));
    }
}
