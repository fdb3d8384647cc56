/*
 * Shows the best-selling items report for a chosen period. A spinner offers fixed periods plus a
 * custom range, and each new choice reloads the report through the presenter, online or offline
 * depending on network state. showReport fills the main list (pie chart, header row, item rows)
 * and a separate legend list shown inside the pie chart row, then writes the four totals.
 * mCurrentSetting is the shared state: getListSetting sets it, the spinner and date dialog replace
 * it, and reloadReport reads its dates.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.bestseller;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseListDataMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.Divider;
import vn.com.cyretro.cukcukstartermobile.customview.DividerViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.MISADateTimePickerDialog;
import vn.com.cyretro.cukcukstartermobile.customview.MISASpinner;
import vn.com.cyretro.cukcukstartermobile.customview.ViewReportLoading;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.Items;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ReportRevenueByItemResponse;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;
import vn.com.cyretro.cukcukstartermobile.enums.EPeriod;
import vn.com.cyretro.cukcukstartermobile.listener.MISAOnclickListener;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.BestSellItemHeaderBinder;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.BestSellItemLegendViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.BestSellItemsViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.PieChartViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.ReportTitleViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.BestSellItemHeader;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.BestSellerReportZip;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.PieChartObject;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.ReportTitleObject;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.SettingObject;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.PeriodUtil;

public class ReportBestSellerFragment extends BaseListDataMVPFragment<IBestSellerContact.IPresenter> implements IBestSellerContact.IView {

    @BindView(R.id.ccswReportTime)
    MISASpinner<SettingObject> spnReportTime;

    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Holds the period whose dates every reload uses. It is null until getListSetting runs; a
     * reload before that throws, and the exception only reaches MISACommon.handleException.
     */
    private SettingObject mCurrentSetting;

    @BindView(R.id.vLoading)
    ViewReportLoading viewLoading;

    /**
     * The legend list and adapter are created once in registerAdapter and refilled by showReport.
     * showReport dereferences them, so registerAdapter must run first.
     */
    private Items mLegendItems;
    private MultiTypeAdapter mLegendAdapter;

    @BindView(R.id.tvItemAmount)
    TextView tvItemAmount;

    @BindView(R.id.tvPromotionAmount)
    TextView tvPromotionAmount;

    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;

    @BindView(R.id.tvQuantity)
    TextView tvQuantity;

    public ReportBestSellerFragment() {
    }

    /**
     * The arguments are an empty Bundle, and nothing reads them.
     */
    public static ReportBestSellerFragment newInstance() {
        Bundle args = new Bundle();
        ReportBestSellerFragment fragment = new ReportBestSellerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isUseForViewPager() {
        return false;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected IBestSellerContact.IPresenter createPresenter() {
        // The presenter receives this fragment as its view and a model built from the current
        // context.
        return new ReportBestSellerPresenter(this, new ReportBestSellerModel(getContext()));
    }

    @Override
    protected void initView(View view) {
        try {
            if (getActivity() != null) {
                FirebaseAnalyticUtils.getInstance().setCurrentScreenName(getActivity(),
                        "Màn hình báo cáo mặt hàng bán chạy",
                        "Màn hình báo cáo mặt hàng bán chạy");
            }
            spnReportTime.setWidthPercent(120);
            // getListSetting runs as an argument here, so mCurrentSetting and tvTime are set
            // before the spinner receives its entries.
            spnReportTime.setData(getListSetting(), new MISASpinner.IMISASpinner<SettingObject>() {
                @Override
                public String onBindTitle(SettingObject item) {
                    return item.getName();
                }

                @Override
                public void onItemSelected(SettingObject item, int position) {
                    if (item.getPeriod() == EPeriod.Custom) {
                        // The Custom setting object is current only while the dialog is set up and
                        // after onFinish.
                        SettingObject previous = mCurrentSetting;
                        mCurrentSetting = item;
                        showDatePickerDialog();
                        mCurrentSetting = previous;
                    } else {
                        // Picking the position the spinner already reports as selected does
                        // nothing, so an unchanged fixed period is not reloaded twice.
                        if (position == spnReportTime.getPositionSelected()) {
                            return;
                        }
                        // The label and spinner title change first, then the setting, so
                        // reloadReport reads the dates of the item just picked.
                        tvTime.setText(item.getDisplayValue());
                        spnReportTime.setText(item.getName());
                        mCurrentSetting = item;
                        reloadReport();
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick(R.id.ivBack)
    void ivBackClicked(View view) {
        try {
            MISACommon.disableView(view);
            if (getActivity() != null) {
                // Back goes through the activity's back handling instead of finishing it, unlike
                // the menu screen, whose back finishes the activity.
                getActivity().onBackPressed();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void registerAdapter(MultiTypeAdapter mAdapter) {
        try {
            // The legend adapter is built only once, so later calls reuse the same list and
            // adapter that the pie chart binder was given.
            if (mLegendAdapter == null) {
                mLegendItems = new Items();
                mLegendAdapter = new MultiTypeAdapter(mLegendItems);
                mLegendAdapter.register(ReportRevenueByItemResponse.ReportRevenueByData.class, new BestSellItemLegendViewBinder(getContext()));
            }
            // The legend is laid out as a 3-column grid inside the pie chart row. Vertical
            // scrolling is turned off for that grid, so only the outer list scrolls.
            mAdapter.register(PieChartObject.class, new PieChartViewBinder(mLegendAdapter, new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            }, getContext()));
            mAdapter.register(Divider.class, new DividerViewBinder());
            mAdapter.register(ReportTitleObject.class, new ReportTitleViewBinder());
            mAdapter.register(BestSellItemHeader.class, new BestSellItemHeaderBinder());
            // ReportRevenueByData is registered in both adapters: here it renders the item rows,
            // and in the legend adapter it renders the legend entries.
            mAdapter.register(ReportRevenueByItemResponse.ReportRevenueByData.class, new BestSellItemsViewBinder(getContext()));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void getData() {
        try {
            // onLoading(true) is called only when the list already holds rows from an earlier
            // load; a first load skips it.
            if (mAdapter != null && mAdapter.getItemCount() > 0) {
                onLoading(true);
            }
            reloadReport();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void reloadReport() {
        try {
            if (mPresenter != null) {
                // Without a network the request takes the offline path. Both paths use the same
                // from and to dates of mCurrentSetting, and a null presenter means no load at all.
                if (!MISACommon.checkNetwork(getActivity())) {
                    mPresenter.loadReportOffline(mCurrentSetting.getFromDate(), mCurrentSetting.getToDate());
                } else {
                    mPresenter.loadReport(mCurrentSetting.getFromDate(), mCurrentSetting.getToDate());
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void showLoading() {
        try {
            viewLoading.showLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void hideLoading() {
        try {
            // Clears both the list's loading state and the report loading view.
            onLoading(false);
            viewLoading.hideLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showError(EMVPErrorType type) {
        try {
            // The error type is not read, so every error shows the same message. Tapping it shows
            // the loading view and reloads the current period.
            viewLoading.showError(getString(R.string.common_msg_something_wrong), new MISAOnclickListener() {
                @Override
                public void onClicked(View view) {
                    showLoading();
                    reloadReport();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showReport(BestSellerReportZip reportData) {
        try {
            onLoading(false);
            // A null report (offline error), or null or empty item data, shows a no-data message
            // whose tap does nothing, and the list, legend and totals are emptied.
            if (reportData == null || reportData.getReportItemData() == null || reportData.getReportItemData().isEmpty()) {
                items.clear();
                mLegendItems.clear();
                mLegendAdapter.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
                // A fresh BestSellerReportZip replaces the totals, so numbers from an earlier
                // report do not stay on screen.
                updateTotalView(new BestSellerReportZip());
                viewLoading.showError(getString(R.string.common_msg_no_data), new MISAOnclickListener() {
                    @Override
                    public void onClicked(View view) {
                        // do not handle anything
                    }
                }, true);
                return;
            }
            items.clear();
            mLegendItems.clear();
            // The main list always has the same order: the pie chart first, then one header row,
            // then one row per item. The legend gets the chart legend data separately.
            items.add(reportData.getPieChartObject());
            items.add(new BestSellItemHeader());
            items.addAll(reportData.getReportItemData());
            mLegendItems.addAll(reportData.getChartLegendData());
            mLegendAdapter.notifyDataSetChanged();
            mAdapter.notifyDataSetChanged();
            updateTotalView(reportData);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * method for update total.
     *
     * @param reportData object response.
     */
    private void updateTotalView(BestSellerReportZip reportData) {
        try {
            tvItemAmount.setText(NumberFormatUtils.getMoneyWithDouble(reportData.getTotalItemAmount()));
            // The promotion total is shown as the label and the amount joined by ": ", for example
            // "<label>: <amount>". Quantity uses the quantity formatter, and the other three
            // totals use the money formatter.
            String textPromotion = String.format("%s: %s", getString(R.string.label_promotion),
                    NumberFormatUtils.getMoneyWithDouble(reportData.getTotalPromotionAmount()));
            tvPromotionAmount.setText(textPromotion);
            tvQuantity.setText(NumberFormatUtils.getQuantityWithDouble(reportData.getTotalQuantity()));
            tvTotalAmount.setText(NumberFormatUtils.getMoneyWithDouble(reportData.getTotalAmount()));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * method for show date picker dialog.
     */
    private void showDatePickerDialog() {
        // Captures the setting that is current at call time, which is the Custom entry when opened
        // from the spinner. onItemSelected restores the previous setting right after showing the
        // dialog, so onFinish needs this captured reference.
        final SettingObject setting = mCurrentSetting;
        MISADateTimePickerDialog dialog = new MISADateTimePickerDialog();
        // The dialog opens on the captured setting's range; the first time, that is today's range
        // from getListSetting.
        dialog.setFromDate(mCurrentSetting.getFromDate());
        dialog.setToDate(mCurrentSetting.getToDate());
        dialog.show(getContext(), new MISADateTimePickerDialog.OnChooseDateFinishListener() {
            @Override
            public void onFinish(Date fromDate, Date toDate) {
                try {
                    // The Custom entry becomes current only here, once a range is chosen. It is
                    // changed in place, so its dates and label remain for the next time the dialog
                    // opens.
                    mCurrentSetting = setting;
                    mCurrentSetting.setFromDate(fromDate);
                    mCurrentSetting.setToDate(toDate);
                    mCurrentSetting.setDisplayValue(PeriodUtil.getDateToDateForDisplayReport(getContext(), fromDate, toDate));
                    tvTime.setText(mCurrentSetting.getDisplayValue());
                    // oneDay compares the two dates formatted as dd/MM/yyyy. Any two times on the
                    // same calendar day give equal strings, so they count as one day whatever
                    // their hours.
                    mCurrentSetting.setOneDay(getDisplayDate(fromDate).equalsIgnoreCase(getDisplayDate(toDate)));
                    reloadReport();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        });
    }

    private String getDisplayDate(Date date) {
        return MISACommon.convertDateToString(date, "dd/MM/yyyy");
    }

    /**
     * method for get list period time report.
     *
     * @return list time - object
     */
    private List<SettingObject> getListSetting() {
        // Builds six entries in display order, each taking its range from
        // PeriodUtil.getDateRangeByPeriod for the current date.
        List<SettingObject> result = new ArrayList<>();
        Date[] dates = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.ThisDay);
        // The two single-day periods show the day-of-week text and pass true as the last argument.
        // The ranged periods show a from-to text and pass false.
        result.add(new SettingObject(EPeriod.ThisDay.getValue(getContext()), PeriodUtil.getDayOfWeekForDisplayReport(getContext(), dates[0]), dates[0], dates[1], EPeriod.ThisDay, true));

        dates = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.Yesterday);
        result.add(new SettingObject(EPeriod.Yesterday.getValue(getContext()), PeriodUtil.getDayOfWeekForDisplayReport(getContext(), dates[0]), dates[0], dates[1], EPeriod.Yesterday, true));

        dates = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.ThisWeek);
        result.add(new SettingObject(EPeriod.ThisWeek.getValue(getContext()), PeriodUtil.getDateToDateForDisplayReport(getContext(), dates[0], dates[1]), dates[0], dates[1], EPeriod.ThisWeek, false));

        dates = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.LastWeek);
        result.add(new SettingObject(EPeriod.LastWeek.getValue(getContext()), PeriodUtil.getDateToDateForDisplayReport(getContext(), dates[0], dates[1]), dates[0], dates[1], EPeriod.LastWeek, false));

        dates = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.ThisMonth);
        result.add(new SettingObject(EPeriod.ThisMonth.getValue(getContext()), PeriodUtil.getDateToDateForDisplayReport(getContext(), dates[0], dates[1]), dates[0], dates[1], EPeriod.ThisMonth, false));

        dates = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.ThisDay);
        // Custom reuses today's range as its starting value, which is what the date dialog shows
        // the first time.
        result.add(new SettingObject(EPeriod.Custom.getValue(getContext()), PeriodUtil.getDateToDateForDisplayReport(getContext(), dates[0], dates[1]), dates[0], dates[1], EPeriod.Custom, false));

        // Today's entry becomes the initial current setting, and building the list also writes its
        // text into tvTime.
        mCurrentSetting = result.get(0);
        tvTime.setText(mCurrentSetting.getDisplayValue());
        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_best_seller;
    }
}
