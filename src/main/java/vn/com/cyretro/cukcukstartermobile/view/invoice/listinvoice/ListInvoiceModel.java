/*
 * Supplies the invoice list screen with its menu of time filters and with locally stored invoices
 * for a date range. getListSetting builds six SettingObject entries in a fixed order: today,
 * yesterday, this week, last week, this month and custom. Each entry holds a label, a display
 * text, a start and end date, its EPeriod and a boolean flag. getAllSAInvoiceInPeriod passes the
 * range to the SAInvoiceDL singleton and returns its Observable unchanged, so the caller chooses
 * the threads.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.listinvoice;

import android.content.Context;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.enums.EPeriod;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.SettingObject;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoiceDL;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.PeriodUtil;

/**
 * Model hiển thị danh sách hoá đơn bán hàng
 */
public class ListInvoiceModel implements ListInvoiceContract.Model {
    @Override
    public List<SettingObject> getListSetting(Context context) {
        // The list is rebuilt on every call, and each entry reads the current date for itself, so
        // every range reflects the moment of the call.
        List<SettingObject> list = new ArrayList<>();
        //ngày hôm nay
        Date[] today = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.ThisDay);
        // Single-day periods show a day-of-week text taken from the range start only, and pass
        // true as the last argument; the multi-day entries below pass false.
        SettingObject settingObject = new SettingObject(EPeriod.ThisDay.getValue(context),
                PeriodUtil.getDayOfWeekForDisplayReport(context, today[0]),
                today[0],
                today[1],
                EPeriod.ThisDay,
                true
        );
        list.add(settingObject);

        // hôm qua
        Date[] yesterday = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.Yesterday);
        SettingObject settingObjectYester = new SettingObject(EPeriod.Yesterday.getValue(context),
                PeriodUtil.getDayOfWeekForDisplayReport(context, yesterday[0]),
                yesterday[0],
                yesterday[1],
                EPeriod.Yesterday,
                true
        );
        list.add(settingObjectYester);

        // tuần này
        Date[] thisWeek = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.ThisWeek);
        // Multi-day periods show a from-to text built from both ends of the range.
        SettingObject settingThisWeek = new SettingObject(EPeriod.ThisWeek.getValue(context),
                PeriodUtil.getDateToDateForDisplayReport(context, thisWeek[0], thisWeek[1]),
                thisWeek[0],
                thisWeek[1],
                EPeriod.ThisWeek,
                false
        );
        list.add(settingThisWeek);

        //tuần trước
        Date[] lastWeek = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.LastWeek);
        SettingObject settingLastWeek = new SettingObject(EPeriod.LastWeek.getValue(context),
                PeriodUtil.getDateToDateForDisplayReport(context, lastWeek[0], lastWeek[1]),
                lastWeek[0],
                lastWeek[1],
                EPeriod.LastWeek,
                false
        );
        list.add(settingLastWeek);

        // tháng này
        Date[] thisMonth = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.ThisMonth);
        SettingObject settingThisMonth = new SettingObject(EPeriod.ThisMonth.getValue(context),
                PeriodUtil.getDateToDateForDisplayReport(context, thisMonth[0], thisMonth[1]),
                thisMonth[0],
                thisMonth[1],
                EPeriod.ThisMonth,
                false
        );
        list.add(settingThisMonth);

        // tuỳ chỉnh
        Date[] custom = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.ThisDay);
        // The custom entry has no range of its own, so it starts with today's range from
        // EPeriod.ThisDay but keeps the Custom label and EPeriod.Custom.
        SettingObject settingCustom = new SettingObject(EPeriod.Custom.getValue(context),
                PeriodUtil.getDateToDateForDisplayReport(context, custom[0], custom[1]),
                custom[0],
                custom[1],
                EPeriod.Custom,
                false
        );
        list.add(settingCustom);
        return list;
    }

    /**
     * The range is passed through as given; the data layer decides whether its ends are inclusive.
     */
    @Override
    public Observable<List<SAInvoice>> getAllSAInvoiceInPeriod(Date fromDate, Date toDate) {
        return SAInvoiceDL.getInstance().getAllSAInvoiceInPeriod(fromDate, toDate);
    }
}
