/*
 * Value object describing one report period option.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj;

import java.util.Date;

import vn.com.cyretro.cukcukstartermobile.enums.EPeriod;

/**
 * Một lựa chọn khoảng thời gian báo cáo: tên kỳ, chuỗi hiển thị (thứ hoặc từ ngày - đến ngày),
 * khoảng ngày và kỳ tương ứng. oneDay đúng khi khoảng chỉ gồm một ngày.
 */
public class SettingObject {
    private String name;
    private String displayValue;
    /**
     * Nothing here checks that fromDate precedes toDate or that either one is non-null.
     */
    private Date fromDate;
    private Date toDate;
    private EPeriod period;
    private boolean oneDay;

    public SettingObject(String name, String displayValue, Date fromDate, Date toDate, EPeriod period, boolean oneDay) {
        this.name = name;
        this.displayValue = displayValue;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.period = period;
        this.oneDay = oneDay;
    }

    public String getName() {
        return name;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    /**
     * Name and period are fixed at construction. The display text, dates and oneDay flag have
     * setters, so an option can be moved to another range in place, and the caller keeps oneDay in
     * step with the dates.
     */
    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public EPeriod getPeriod() {
        return period;
    }

    public boolean isOneDay() {
        return oneDay;
    }

    public void setOneDay(boolean oneDay) {
        this.oneDay = oneDay;
    }
}
