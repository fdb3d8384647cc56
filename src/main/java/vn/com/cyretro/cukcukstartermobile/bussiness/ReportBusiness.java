/*
 * Turns report data into chart and table models for two kinds of revenue report, working either
 * from server responses or from locally stored records. The overview path yields cash and card
 * totals, a line series of revenue per day and a bar series of revenue per hour; the offline
 * variant first groups raw records by day and hour labels. The item path sorts items by amount,
 * numbers them, keeps the top ones as pie slices and pools the rest into one entry named by the
 * caller's label, with the last slice taking whatever percent remains. Offline item rows are
 * merged and grouped before charting, then buildBestSellerReportZip reshapes that result into the
 * same model the online path returns. The methods keep no state of their own, but they sort caller
 * lists in place and set positions and percents on the caller's objects.
 */
package vn.com.cyretro.cukcukstartermobile.bussiness;

import android.text.TextUtils;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.ReportRevenueByTime;
import vn.com.cyretro.cukcukstartermobile.entity.RevenueReportByItemData;
import vn.com.cyretro.cukcukstartermobile.entity.RevenueReportData;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ReportOverviewResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ReportRevenueByItemResponse;
import vn.com.cyretro.cukcukstartermobile.enums.EPaymentType;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.BestSellItemObject;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.BestSellerReportZip;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.OverViewReportDataZip;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.PieChartObject;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.RevenueByItemReportZip;
import vn.com.cyretro.cukcukstartermobile.worker.util.KidCal;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

/**
 * Has only static methods and no fields, so each result depends on the arguments alone rather than
 * on earlier calls.
 */
public final class ReportBusiness {

    /**
     * the build Revenue report Data Online
     */
    public static OverViewReportDataZip buildRevenueReportData(ReportOverviewResponse.ReportOverviewData reportOverviewData) {

        // Each of the three steps wraps its work in its own try/catch, so a failing step leaves
        // its fields unset while the others still fill theirs and the model is still returned.
        try {
            OverViewReportDataZip reportData = new OverViewReportDataZip();
            /*Tính tổng cho doanh thu*/
            buildTotalAmountReport(reportData, reportOverviewData);
            /*Tính cho trường hợp tổng quan*/
            buildRevenueByDayReport(reportData, reportOverviewData);
            /*Thông kê theo giờ */
            buildRevenueByTimeReport(reportData, reportOverviewData);
            return reportData;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Reached only when the try throws; an empty model is returned, so this method never hands
        // back null.
        return new OverViewReportDataZip();
    }

    /**
     * the Build Revenue report data by Time model
     *
     * @param reportData
     * @param reportOverviewData
     */
    private static void buildRevenueByTimeReport(OverViewReportDataZip reportData, ReportOverviewResponse.ReportOverviewData reportOverviewData) {
        try {
            // A missing hour list leaves the hour series unset on the model rather than setting an
            // empty list.
            if (reportOverviewData.getListRevenueByHour() != null) {
                List<BarEntry> reportByHour = new ArrayList<>();
                // The x value is the list position, not the hour, so bars keep the order the
                // server sent and nothing is sorted here. Example: hours "8", "9" and "13" become
                // x 0, 1 and 2 with labels "8:00", "9:00" and "13:00".
                for (int index = 0; index < reportOverviewData.getListRevenueByHour().size(); index++) {
                    ReportOverviewResponse.ReportOverviewItem reportByDayItem = reportOverviewData.getListRevenueByHour().get(index);
                    // The amount is narrowed to float for the chart library, and the hour label
                    // travels as the entry's data object.
                    BarEntry entry = new BarEntry(index, (float) reportByDayItem.getAmount(), getDisplayHour(reportByDayItem.getRefHour()));
                    reportByHour.add(entry);
                }
                reportData.setReportRevenueByHour(reportByHour);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * the build Revenue report Data By date
     */
    private static void buildRevenueByDayReport(OverViewReportDataZip reportData, ReportOverviewResponse.ReportOverviewData reportOverviewData) {

        try {
            // Same shape as the hour series: position as x, amount as y and a "dd/MM" label as
            // data, in server order.
            if (reportOverviewData.getListRevenueByDay() != null) {
                List<Entry> reportByDay = new ArrayList<>();
                for (int index = 0; index < reportOverviewData.getListRevenueByDay().size(); index++) {
                    ReportOverviewResponse.ReportOverviewItem reportByDayItem = reportOverviewData.getListRevenueByDay().get(index);
                    Entry entry = new Entry(index, (float) reportByDayItem.getAmount(), getDisplayDate(reportByDayItem.getRefDate()));
                    reportByDay.add(entry);
                }
                reportData.setReportRevenueByDay(reportByDay);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * the Build Total Amount Report Data
     *
     * @param reportData
     */
    private static void buildTotalAmountReport(OverViewReportDataZip reportData, ReportOverviewResponse.ReportOverviewData reportOverviewData) {
        try {
            if (reportOverviewData.getListPayment() != null) {
                for (ReportOverviewResponse.ReportOverviewItem reportByDayItem : reportOverviewData.getListPayment()) {
                    // Only CASH and CARD fill the two split fields, but every row, whatever its
                    // type, also passes its amount to reportData.add.
                    switch (EPaymentType.getPaymentType(reportByDayItem.getPaymentType())) {
                        case CASH:
                            // The amount is assigned through the setter rather than accumulated in
                            // this loop.
                            reportData.setMoneyAmount(reportByDayItem.getAmount());
                            break;
                        case CARD:
                            reportData.setOtherAmount(reportByDayItem.getAmount());
                            break;
                        default:
                            break;
                    }
                    reportData.add(reportByDayItem.getAmount());
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * get the String date for display
     *
     * @param date
     * @return
     */
    private static String getDisplayDate(Date date) {
        // Example: a date on the 5th of March gives "05/03"; the year and time are dropped, so
        // this label alone cannot tell two years apart.
        return MISACommon.convertDateToString(date, "dd/MM");
    }

    /**
     * get the String hour for display
     *
     * @param hour
     * @return
     */
    private static String getDisplayHour(String hour) {
        // Appends ":00" to the hour string exactly as the server sent it, so "9" yields "9:00" and
        // "09" yields "09:00".
        return String.format("%s:00", hour);
    }

    private static String getDisplayHour(Date date) {
        // Truncates to the hour: a record at 14:35 gives "14:00", which the offline overview uses
        // as its hour grouping key.
        return MISACommon.convertDateToString(date, "HH:00");
    }

    /**
     * the build Best Sell Item by Else
     *
     * @return
     */
    private static ReportRevenueByItemResponse.ReportRevenueByData buildBestSellItemElse(String reportConstant) {
        // Builds the pooled entry that stands for every item past the top maxSize; the caller then
        // accumulates amount and quantity into it.
        ReportRevenueByItemResponse.ReportRevenueByData reportBestSellItem = new ReportRevenueByItemResponse.ReportRevenueByData();
        reportBestSellItem.setItemID("00000000-0000-0000-0000-000000000000");
        reportBestSellItem.setItemName(reportConstant);
        return reportBestSellItem;
    }

    /**
     * the Build Revenue Report Data offline
     *
     * @param reportRevenueDataList
     */
    public static OverViewReportDataZip buildRevenueReportDataOffline(List<RevenueReportData> reportRevenueDataList) {
        // Null input gives an empty model; an empty list falls through and yields empty series and
        // zero totals.
        if (reportRevenueDataList == null)
            return new OverViewReportDataZip();
        try {

            // Keys are display labels, "dd/MM" for days and "HH:00" for hours, so records from
            // different dates at the same hour share one hour bucket.
            HashMap<String, ReportRevenueByTime> dayRevenueHashMap = new HashMap<>();
            HashMap<String, ReportRevenueByTime> timeHashMap = new HashMap<>();

            // Running sums of CASH and CARD records only; records of any other payment type still
            // land in the day and hour buckets but not in these totals or the total built from
            // them.
            double totalCash = 0, totalOther = 0;

            // Example: a cash record of 100 at 09:15 and a card record of 50 at 09:40, both on
            // 05/03, give one day bucket "05/03", one hour bucket "09:00", totalCash 100 and
            // totalOther 50.
            for (RevenueReportData item : reportRevenueDataList) {
                if (item.getPaymentType() == EPaymentType.CASH.getValue()) {
                    totalCash = KidCal.add(totalCash, item.getAmount()).get();
                } else if (item.getPaymentType() == EPaymentType.CARD.getValue()) {
                    totalOther = KidCal.add(totalOther, item.getAmount()).get();
                }

                // Each bucket keeps the refDate of the record that created it; later records for
                // the same key are only passed to sumAmount. That stored date is what the sorts
                // below compare.
                String dateType = getDisplayDate(item.getRefDate());

                if (dayRevenueHashMap.isEmpty()) {
                    dayRevenueHashMap.put(dateType, new ReportRevenueByTime(dateType, item.getAmount(), item.getRefDate()));
                } else {
                    if (!dayRevenueHashMap.containsKey(dateType)) {
                        dayRevenueHashMap.put(dateType, new ReportRevenueByTime(dateType, item.getAmount(), item.getRefDate()));
                    } else {
                        dayRevenueHashMap.get(dateType).sumAmount(item.getAmount());
                    }
                }


                String timeType = getDisplayHour(item.getRefDate());

                if (timeHashMap.isEmpty()) {
                    timeHashMap.put(timeType, new ReportRevenueByTime(timeType, item.getAmount(), item.getRefDate()));
                } else {
                    if (!timeHashMap.containsKey(timeType)) {
                        timeHashMap.put(timeType, new ReportRevenueByTime(timeType, item.getAmount(), item.getRefDate()));
                    } else {
                        timeHashMap.get(timeType).sumAmount(item.getAmount());
                    }
                }


            }

            // HashMap values come out in no fixed order, so they are copied into lists and sorted
            // before becoming chart entries whose x values are list positions.
            List<ReportRevenueByTime> dayList = Collections.list(Collections.enumeration(dayRevenueHashMap.values()));
            List<ReportRevenueByTime> hourList = Collections.list(Collections.enumeration(timeHashMap.values()));

            // Days sort by the full date stored in each bucket, so day buckets come out in
            // calendar order.
            Collections.sort(dayList, new Comparator<ReportRevenueByTime>() {
                @Override
                public int compare(ReportRevenueByTime o1, ReportRevenueByTime o2) {
                    return o1.getRefDate().compareTo(o2.getRefDate());
                }
            });


            // Hours sort by hour of day alone, so "08:00" precedes "14:00" whatever dates their
            // records carry; equal hours compare as equal.
            Collections.sort(hourList, new Comparator<ReportRevenueByTime>() {
                @Override
                public int compare(ReportRevenueByTime o1, ReportRevenueByTime o2) {
                    Calendar c1 = Calendar.getInstance();
                    c1.setTime(o1.getRefDate());

                    Calendar c2 = Calendar.getInstance();
                    c2.setTime(o2.getRefDate());

                    if (c1.get(Calendar.HOUR_OF_DAY) > c2.get(Calendar.HOUR_OF_DAY)) {
                        return 1;
                    } else if (c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY)) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });

            // Total revenue is cash plus card only. Example: cash 100 and card 50 give 150, even
            // if a record of another type was also seen.
            double totalRevenue = KidCal.add(totalOther, totalCash).get();
            OverViewReportDataZip reportViewData = new OverViewReportDataZip();

            // getEntryList and getBarEntryList number entries by position, which is why both lists
            // had to be sorted first.
            reportViewData.setReportRevenueByDay(getEntryList(dayList));

            reportViewData.setReportRevenueByHour(getBarEntryList(hourList));

            reportViewData.setMoneyAmount(totalCash);
            reportViewData.setOtherAmount(totalOther);
            reportViewData.setTotalAmount(totalRevenue);
            return reportViewData;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Reached only when the try throws; the partial sums are dropped and an empty model is
        // returned.
        return new OverViewReportDataZip();
    }

    /**
     * Converts sorted buckets into line entries: x is the bucket's position, y its total narrowed
     * to float, and the bucket's label travels as the entry data. A null list gives an empty list.
     */
    public static List<Entry> getEntryList(List<ReportRevenueByTime> reportRevenueByTimes) {
        List<Entry> reportByDay = new ArrayList<>();
        if (reportRevenueByTimes != null) {
            for (int index = 0; index < reportRevenueByTimes.size(); index++) {
                ReportRevenueByTime reportByDayItem = reportRevenueByTimes.get(index);
                Entry entry = new Entry(index, (float) reportByDayItem.getTotalAmount(), reportByDayItem.getTimeName());
                reportByDay.add(entry);
            }
        }
        return reportByDay;
    }

    /**
     * Same conversion as getEntryList, producing BarEntry objects for the hour bar chart; a null
     * list gives an empty list.
     */
    public static List<BarEntry> getBarEntryList(List<ReportRevenueByTime> reportRevenueByTimes) {
        List<BarEntry> reportByDay = new ArrayList<>();
        if (reportRevenueByTimes != null) {
            for (int index = 0; index < reportRevenueByTimes.size(); index++) {
                ReportRevenueByTime reportByDayItem = reportRevenueByTimes.get(index);
                BarEntry entry = new BarEntry(index, (float) reportByDayItem.getTotalAmount(), reportByDayItem.getTimeName());
                reportByDay.add(entry);
            }
        }
        return reportByDay;
    }


    /**
     * the build Revenue By Item Data For report ChartData
     * Function này để dành cho Online.
     *
     * @param reportByDataList
     * @param maxSize
     */
    private static void buildRevenueByItemChartData(BestSellerReportZip bestSellerReportObject, List<ReportRevenueByItemResponse.ReportRevenueByData> reportByDataList, int maxSize, String reportConstant, double totalRevenue) {
        // Expects the list sorted by amount, descending, with totalRevenue equal to the sum of
        // those amounts, as the public overload provides. A null or empty list returns without
        // touching bestSellerReportObject, so its pie and legend stay unset.
        try {
            if (reportByDataList == null || reportByDataList.isEmpty())
                return;

            List<PieEntry> pieEntries = new ArrayList<>();
            List<ReportRevenueByItemResponse.ReportRevenueByData> resultReportData = new ArrayList<>();

            ReportRevenueByItemResponse.ReportRevenueByData reportBestSellItemElse = null;

            double totalPercent = 0;

            // The index is 0-based: items 0 to maxSize-1 keep their own entry and everything after
            // pools into one, giving at most maxSize+1 legend rows. Example with maxSize 3 and
            // amounts 50, 30, 15 and 5 out of 100: the first three stay individual and 5 goes to
            // the pooled entry.
            for (int index = 0; index < reportByDataList.size(); index++) {
                ReportRevenueByItemResponse.ReportRevenueByData reportByData = reportByDataList.get(index);

                if (index < maxSize) {
                    // Non-positive amounts get no computed percent here, and neither does the last
                    // item of the input, because when it stays individual it is the last result
                    // entry and takes the remainder below.
                    if (reportByData.getAmount() > 0 && index < reportByDataList.size() - 1) {
                        // Amount times 100 divided by totalRevenue, so 30 of 100 gives 30; the
                        // rounded value both goes on the item and feeds totalPercent, so the
                        // remainder step subtracts exactly what the other slices show.
                        double percent = KidCal.newInstance(reportByData.getAmount()).mul(100).div(totalRevenue).get();
                        reportByData.setPercent(NumberFormatUtils.getPercentWithDoubleForReport(percent));

                        totalPercent += NumberFormatUtils.getPercentWithDoubleForReport(percent);
                    }
                    resultReportData.add(reportByData);
                } else {
                    // The pooled entry is created on the first overflow item and appended at that
                    // moment, so it always sits after every individual entry.
                    if (reportBestSellItemElse == null) {
                        reportBestSellItemElse = buildBestSellItemElse(reportConstant);
                        resultReportData.add(reportBestSellItemElse);
                    }
                    // Only amount and quantity are accumulated into the pooled entry; its percent
                    // comes solely from the remainder step.
                    reportBestSellItemElse.setAmount(KidCal.add(reportByData.getAmount(), reportBestSellItemElse.getAmount()).get());
                    reportBestSellItemElse.setQuantity(KidCal.add(reportByData.getQuantity(), reportBestSellItemElse.getQuantity()).get());
                }
            }
            // The last entry is either the pooled "else" entry or the last individual item. It
            // gets 100 minus the rounded percents of the others. With totals 50, 30 and 20 out of
            // 100, the first two get 50 and 30 and the last gets 100 - 80 = 20. A single entry
            // gets the whole 100.
            if (resultReportData.size() >= 1) {
                ReportRevenueByItemResponse.ReportRevenueByData beforeLastItem = resultReportData.get(resultReportData.size() - 1);
                // This only changes the pooled entry: an individual last entry already has a
                // position equal to the result size from the public overload, while the pooled
                // entry gets maxSize + 1.
                beforeLastItem.setPosition(resultReportData.size());
                if (beforeLastItem.getAmount() >= 0) {
                    beforeLastItem.setPercent(NumberFormatUtils.getPercentWithDoubleForReport(KidCal.subtract(100d, totalPercent).get()));
                }
            }
            // A pooled entry whose items sum to zero or less is dropped from both pie and legend.
            if (reportBestSellItemElse != null && reportBestSellItemElse.getAmount() <= 0) {
                resultReportData.remove(reportBestSellItemElse);
            }
            for (ReportRevenueByItemResponse.ReportRevenueByData item : resultReportData) {
                // The slice value is the stored percent; its label is that percent formatted by
                // getPercentWithDoubleForCalculator with "%" appended.
                PieEntry pieEntry = new PieEntry((float) item.getPercent(), NumberFormatUtils.getPercentWithDoubleForCalculator(item.getPercent()).concat("%"));
                pieEntries.add(pieEntry);
            }

            // The legend list holds the same objects as the item table, so the percents and last
            // position set above also show through result.getReportItemData().
            bestSellerReportObject.setPieChartObject(new PieChartObject(pieEntries, totalRevenue));
            bestSellerReportObject.setChartLegendData(resultReportData);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * the build Revenue By Item Data For report ChartData
     * Function này để dành cho Online
     *
     * @param reportByDataList
     * @param maxSize
     * @return
     */
    public static BestSellerReportZip buildRevenueByItemChartData(List<ReportRevenueByItemResponse.ReportRevenueByData> reportByDataList, int maxSize, String reportConstant) {
        // Sorting mutates the caller's list in place, by amount descending; Collections.sort is
        // stable, so equal amounts keep their relative order.
        try {
            if (reportByDataList != null && !reportByDataList.isEmpty()) {

                BestSellerReportZip result = new BestSellerReportZip();
                List<ReportRevenueByItemResponse.ReportRevenueByData> reportData = new ArrayList<>();

                Collections.sort(reportByDataList, (o1, o2) -> (o1.getAmount() > o2.getAmount() ? -1 : (o1.getAmount() == o2.getAmount() ? 0 : 1)));

                double totalQuantity = 0, totalPromotionAmount = 0, totalItemAmount = 0, totalAmount = 0;

                // Totals cover every item, including those later pooled, and positions are 1-based
                // in sorted order. reportData holds the same item objects, not copies.
                for (int index = 0; index < reportByDataList.size(); index++) {
                    ReportRevenueByItemResponse.ReportRevenueByData item = reportByDataList.get(index);
                    totalAmount = KidCal.add(totalAmount, item.getAmount()).get();
                    totalItemAmount = KidCal.add(totalItemAmount, item.getItemAmount()).get();
                    totalPromotionAmount = KidCal.add(totalPromotionAmount, item.getTotalPromotionAmount()).get();
                    totalQuantity = KidCal.add(totalQuantity, item.getQuantity()).get();

                    item.setPosition(index + 1);
                    reportData.add(item);
                }
                /*bind data top report*/
                result.setReportItemData(reportData);
                result.setTotalAmount(totalAmount);
                result.setTotalItemAmount(totalItemAmount);
                result.setTotalPromotionAmount(totalPromotionAmount);
                result.setTotalQuantity(totalQuantity);

                /*bind data bet seller*/

                buildRevenueByItemChartData(result, reportByDataList, maxSize, reportConstant, totalAmount);
                // The pie step received totalAmount as its divisor and set percents on these same
                // objects, so the returned result carries them.
                return result;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Null or empty input, or an exception, yields an empty model.
        return new BestSellerReportZip();
    }

    /**
     * Merges rows that belong together: a row with a parentID is keyed by it, otherwise by its own
     * refDetailID, so child rows join their parent's entry. The first row for a key becomes the
     * stored object and later rows mutate it. A null list throws inside the try and gives an empty
     * list; output order follows the HashMap, not the input.
     */
    private static List<RevenueReportByItemData> prepareReportByItemData(List<RevenueReportByItemData> reportByData) {
        try {
            HashMap<String, RevenueReportByItemData> resultItem = new HashMap<>();
            for (RevenueReportByItemData item : reportByData) {
                String refDetailID;
                if (!TextUtils.isEmpty(item.getParentID())) {
                    refDetailID = item.getParentID();
                } else {
                    refDetailID = item.getRefDetailID();
                }

                if (resultItem.isEmpty()) {
                    resultItem.put(refDetailID, item);
                } else {
                    if (resultItem.containsKey(refDetailID)) {
                        // When a later row for the key has a category, its identifying fields,
                        // quantity, promotion and allocation replace the stored ones, so the entry
                        // ends up described by the last categorised row. Rows without a category
                        // contribute only their amount.
                        if (!TextUtils.isEmpty(item.getItemCategoryID())) {
                            resultItem.get(refDetailID).setItemCategoryID(item.getItemCategoryID());
                            resultItem.get(refDetailID).setItemCategoryName(item.getItemCategoryName());
                            resultItem.get(refDetailID).setItemID(item.getItemID());
                            resultItem.get(refDetailID).setItemName(item.getItemName());
                            resultItem.get(refDetailID).setQuantity(item.getQuantity());
                            resultItem.get(refDetailID).setPromotionAmount(item.getPromotionAmount());
                            resultItem.get(refDetailID).setAllocationAmount(item.getAllocationAmount());
                            resultItem.get(refDetailID).setRefDetailID(item.getRefDetailID());
                            resultItem.get(refDetailID).setParentID(item.getParentID());
                        }
                        // Every later row's amount goes to sumAmount on the stored entry, whether
                        // or not its other fields were copied.
                        resultItem.get(refDetailID).sumAmount(item.getAmount());
                    } else {
                        resultItem.put(refDetailID, item);
                    }
                }
            }
            return Collections.list(Collections.enumeration(resultItem.values()));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return new ArrayList<>();
    }

    /**
     * build the field Best ITem Object
     *
     * @param report
     * @return
     */

    private static BestSellItemObject buildBestSellItem(RevenueReportByItemData report) {
        // A null row yields an empty object rather than throwing.
        if (report==null){
            return new BestSellItemObject();
        }
        // The fourth argument combines promotion and allocation into one value; the item name is
        // passed twice, second and last.
        return new BestSellItemObject(report.getItemCategoryID(),
                report.getItemName(),
                report.getReportAmount(),
                KidCal.add(report.getPromotionAmount(), report.getAllocationAmount()).get(),
                report.getAmount(),
                report.getQuantity(),
                report.getItemName());
    }

    /**
     * the build Revenue Report By Item data
     *
     * @param reportAmountList
     * @param maxSize
     * @return
     */
    public static RevenueByItemReportZip buildRevenueByItemReportData(List<RevenueReportByItemData> reportAmountList, int maxSize, String reportConstant) {
        // Only null is turned away here; an empty list runs through and returns a model with empty
        // lists. Exceptions from this method's own loop and sorts are not caught and reach the
        // caller.
        if (reportAmountList == null)
            return new RevenueByItemReportZip();
        /*prepare For list */
        List<RevenueReportByItemData> reportByDataList = prepareReportByItemData(reportAmountList);
        // Sums getReportAmount over the merged rows; this becomes the divisor for chart percents.
        double total = 0;
        //remove same item
        HashMap<String, BestSellItemObject> bestSellItems = new HashMap<>();

        // Merged rows are grouped again by itemID, so several detail lines of one item fold into a
        // single best-seller entry through sum.
        for (RevenueReportByItemData reportByItem : reportByDataList) {

            total = KidCal.add(total, reportByItem.getReportAmount()).get();
            //all best seller item
            String inventoryItemId = reportByItem.getItemID();
            if (bestSellItems.isEmpty()) {
                bestSellItems.put(inventoryItemId, buildBestSellItem(reportByItem));
            } else {
                //if contain in
                if (!bestSellItems.containsKey(inventoryItemId)) {
                    bestSellItems.put(inventoryItemId, buildBestSellItem(reportByItem));
                } else {
                    bestSellItems.get(inventoryItemId).sum(reportByItem);
                }
            }
        }

        RevenueByItemReportZip reportBaseHashMap = new RevenueByItemReportZip();
        List<BestSellItemObject> reportByItems = Collections.list(Collections.enumeration(bestSellItems.values()));

        // Descending by total amount so the chart helper sees the largest items first; ties
        // compare equal.
        Collections.sort(reportByItems, new Comparator<BestSellItemObject>() {
            @Override
            public int compare(BestSellItemObject o1, BestSellItemObject o2) {
                return ((o1.getTotalAmount() > o2.getTotalAmount()) ? -1 : (o1.getTotalAmount() == o2.getTotalAmount() ? 0 : 1));
            }
        });

        // Both lists are built from the same objects. The chart call runs first, then the table
        // call sets the same 1-based positions again, so positions agree and the chart percents
        // remain on the shared objects.
        reportBaseHashMap.setReportItemChartData(buildReportItemData(total, maxSize, reportByItems, reportConstant));
        reportBaseHashMap.setReportItemData(buildReportItemData(reportByItems));

        return reportBaseHashMap;
    }

    /**
     * the build Best Seller Item List
     *
     * @param total
     * @param maxSize
     * @param reportByItems
     * @return
     */
    private static List<BestSellItemObject> buildReportItemData(double total, int maxSize, List<BestSellItemObject> reportByItems, String reportConstant) {
        List<BestSellItemObject> resultData = new ArrayList<>();
        if (reportByItems != null) {
            int index = 0;
            BestSellItemObject reportBestSellItemElse = null;
            double totalPercent = 0;
            // The index is 1-based, so with maxSize 5 items 1 to 4 stay individual and items 5
            // onward pool into one entry with position 5, keeping maxSize-1 named items. Example:
            // totals 40, 30, 15, 10 and 5 out of 100 give four individual entries and a pooled 5,
            // whose remainder is 100 - 95 = 5.
            for (BestSellItemObject item : reportByItems) {
                index++;
                // Every item gets its rank as position, including those past maxSize that end up
                // pooled.
                item.setPosition(index);
                if (index < maxSize) {
                    // The check index < size skips only the final item of the list; when that item
                    // stays individual it is the last result entry and gets the remainder below.
                    if (item.getTotalAmount() > 0 && index < reportByItems.size()) {
                        // Divides by the caller's total, so 15 of 100 gives 15; the rounded
                        // percent is what totalPercent accumulates.
                        double percent = KidCal.newInstance(item.getTotalAmount()).mul(100).div(total).get();
                        item.setPercent(NumberFormatUtils.getPercentWithDoubleForReport(percent));
                        totalPercent += NumberFormatUtils.getPercentWithDoubleForReport(percent);
                    }
                    resultData.add(item);
                } else {
                    // Created at the first overflow item and appended then, so it follows all
                    // individual entries and is the entry the remainder step reaches.
                    if (reportBestSellItemElse == null) {
                        reportBestSellItemElse = new BestSellItemObject();
                        reportBestSellItemElse.setInventoryItemCategoryID("00000000-0000-0000-0000-000000000000");
                        reportBestSellItemElse.setName(reportConstant);
                        reportBestSellItemElse.setPosition(maxSize);
                        resultData.add(reportBestSellItemElse);
                    }
                    reportBestSellItemElse.setTotalAmount(KidCal.add(item.getTotalAmount(), reportBestSellItemElse.getTotalAmount()).get());
                    reportBestSellItemElse.setQuantity(KidCal.add(item.getQuantity(), reportBestSellItemElse.getQuantity()).get());
                }
            }
            if (resultData.size() >= 1) {
                BestSellItemObject beforeLastItem = resultData.get(resultData.size() - 1);
                // The last result entry, pooled or individual, takes 100 minus the rounded
                // percents of the others, provided its total is not negative.
                if (beforeLastItem.getTotalAmount() >= 0) {
                    beforeLastItem.setPercent(NumberFormatUtils.getPercentWithDoubleForReport(KidCal.subtract(100d, totalPercent).get()));
                }

            }
            // The pooled entry is removed when its pooled total is zero or less.
            if (reportBestSellItemElse != null && reportBestSellItemElse.getTotalAmount() <= 0) {
                resultData.remove(reportBestSellItemElse);
            }
        }
        return resultData;
    }

    /**
     * the build Best Seller Item List
     *
     * @param reportByItems
     * @return
     */
    private static List<BestSellItemObject> buildReportItemData(List<BestSellItemObject> reportByItems) {
        // Ranks all items 1-based but leaves out those with a total of exactly zero, so ranks can
        // skip numbers. Example: totals 50, 0 and 20 give rows ranked 1 and 3. Negative totals are
        // kept.
        List<BestSellItemObject> resultData = new ArrayList<>();
        if (reportByItems != null) {
            int index = 0;
            for (BestSellItemObject item : reportByItems) {
                index++;
                item.setPosition(index);
                if (item.getTotalAmount() == 0) {
                    continue;
                }
                resultData.add(item);
            }
        }
        return resultData;
    }

    /**
     * build Best Sell Item Object
     *
     * @param item
     * @return
     */
    public static ReportRevenueByItemResponse.ReportRevenueByData buildReportRevenueByData(BestSellItemObject item) {
        // Copies a best-seller object into the online row type: totalAmount becomes amount and
        // promotion becomes totalPromotionAmount, with percent and position carried over.
        ReportRevenueByItemResponse.ReportRevenueByData data = new ReportRevenueByItemResponse.ReportRevenueByData();
        data.setItemID(item.getItemID());
        data.setItemName(item.getName());
        data.setQuantity(item.getQuantity());
        data.setItemAmount(item.getItemAmount());
        data.setAmount(item.getTotalAmount());
        data.setTotalPromotionAmount(item.getPromotion());
        data.setPercent(item.getPercent());
        data.setPosition(item.getPosition());
        return data;
    }

    /**
     * the Buid Best Seller Report Online Zip
     *
     * @param result
     * @return
     */
    public static BestSellerReportZip buildBestSellerReportZip(RevenueByItemReportZip result) {
        // Reshapes the offline item report into the online model. The local names run against
        // their use: reportItemData gathers chart rows and becomes the legend, while itemChartData
        // gathers table rows and becomes setReportItemData.
        BestSellerReportZip bestSellerResult = new BestSellerReportZip();
        double totalQuantity, totalPromotionAmount, totalAmount;
        List<ReportRevenueByItemResponse.ReportRevenueByData> itemChartData;
        List<ReportRevenueByItemResponse.ReportRevenueByData> reportItemData;
        try {
            itemChartData = new ArrayList<>();
            reportItemData = new ArrayList<>();
            totalQuantity = totalPromotionAmount = totalAmount = 0;
            List<PieEntry> pieEntries = new ArrayList<>();
            // Totals come from the chart list, which holds the top items plus the pooled entry, so
            // the pooled items' amount and quantity are included.
            for (BestSellItemObject item : result.getReportItemChartData()) {
                totalQuantity += item.getQuantity();
                totalPromotionAmount += item.getPromotion();
                totalAmount += item.getTotalAmount();
                ReportRevenueByItemResponse.ReportRevenueByData data = buildReportRevenueByData(item);
                reportItemData.add(data);
                // Pie slices come from the chart list using the percents set during the chart
                // build, so they match the legend and include the pooled entry.
                PieEntry pieEntry = new PieEntry((float) item.getPercent(), NumberFormatUtils.getPercentWithDoubleForCalculator(item.getPercent()).concat("%"));
                pieEntries.add(pieEntry);
            }
            for (BestSellItemObject item : result.getReportItemData()) {
                ReportRevenueByItemResponse.ReportRevenueByData data = buildReportRevenueByData(item);
                itemChartData.add(data);
            }
            bestSellerResult.setTotalQuantity(totalQuantity);
            bestSellerResult.setTotalPromotionAmount(totalPromotionAmount);
            bestSellerResult.setTotalAmount(totalAmount);
            // Item amount is set to the same sum as total amount.
            bestSellerResult.setTotalItemAmount(totalAmount);
            bestSellerResult.setReportItemData(itemChartData);
            bestSellerResult.setPieChartObject(new PieChartObject(pieEntries, totalAmount));
            bestSellerResult.setChartLegendData(reportItemData);
        } catch (Exception e) {
            // All setters follow the loops, so an exception, including one from a null result,
            // leaves the model empty when it is returned.
            MISACommon.handleException(e);
            return bestSellerResult;
        }
        return bestSellerResult;
    }

}
