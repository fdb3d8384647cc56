/*
 * Shows the overview sales report for a chosen period. A spinner of period presets sets
 * mCurrentSetting, the date range that every load, the one-day checks and the date picker read.
 * reloadReport asks the presenter for an offline or an online load, depending on whether a network
 * is available. The showReport callback then rebuilds the list as amount rows, an optional per-day
 * line chart and an optional per-hour bar chart. Error and no-data states go through the loading
 * view, whose retry action shows loading and reloads with the same setting.
 */
package vn.com.cyretro.cukcukstartermobile.view.report.overview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseListDataMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.Divider;
import vn.com.cyretro.cukcukstartermobile.customview.DividerViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.MISADateTimePickerDialog;
import vn.com.cyretro.cukcukstartermobile.customview.MISASpinner;
import vn.com.cyretro.cukcukstartermobile.customview.ViewReportLoading;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.enums.EMakerType;
import vn.com.cyretro.cukcukstartermobile.enums.EPeriod;
import vn.com.cyretro.cukcukstartermobile.listener.MISAOnclickListener;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.BarChartViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.LineChartViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.OverViewAmountReportViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.ReportTitleViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.BarChartObject;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.LineChartObject;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.OverViewAmountReportObject;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.OverViewReportDataZip;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.ReportTitleObject;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.SettingObject;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.PeriodUtil;

public class ReportOverviewFragment extends BaseListDataMVPFragment<IOverViewContact.IPresenter> implements IOverViewContact.IView {

    /**
     * Assigned by ReportOverviewFragment_ViewBinding from the layout, and set back to null by its
     * unbind.
     */
    MISASpinner<SettingObject> spnReportTime;

    TextView tvTime;

    ViewReportLoading viewLoading;

    /**
     * Null until getListSetting runs inside initView. reloadReport and showReport read it without
     * a null check, so an earlier call ends in their catch blocks.
     */
    private SettingObject mCurrentSetting;

    public static ReportOverviewFragment newInstance() {
        // The Bundle is empty; the fragment reads no arguments.
        Bundle args = new Bundle();
        ReportOverviewFragment fragment = new ReportOverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Vertical and not reversed, so rows appear top to bottom in the order showReport adds
        // them.
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected IOverViewContact.IPresenter createPresenter() {
        // The view callbacks below (showLoading, showReport, showError and others) implement
        // IOverViewContact.IView for this presenter.
        return new ReportOverViewPresenter(this, new ReportOverViewModel(getContext()));
    }

    @Override
    protected void initView(View view) {
        try {

            if (getActivity() != null)
                FirebaseAnalyticUtils.getInstance().setCurrentScreenName(getActivity(), "Màn hình báo cáo tổng quan", "Màn hình báo cáo tổng quan");

            spnReportTime.setWidthPercent(120);
            // getListSetting runs before setData, so mCurrentSetting and tvTime already hold the
            // first preset (today) when the spinner receives its list.
            spnReportTime.setData(getListSetting(), new MISASpinner.IMISASpinner<SettingObject>() {
                @Override
                public String onBindTitle(SettingObject item) {
                    return item.getName();
                }

                @Override
                public void onItemSelected(SettingObject item, int position) {
                    if (item.getPeriod() == EPeriod.Custom) {
                        // The Custom setting object is current only while the dialog is set up and
                        // after onFinish; the picker mutates it, so its dates persist between
                        // openings of the dialog.
                        SettingObject previous = mCurrentSetting;
                        // showDatePickerDialog reads mCurrentSetting at once and keeps the Custom
                        // object in a local. Restoring previous right after leaves loads on the
                        // earlier period until onFinish puts the Custom object back.
                        mCurrentSetting = item;
                        showDatePickerDialog();
                        mCurrentSetting = previous;
                    } else {
                        // Choosing the position the spinner already reports as selected does not
                        // reload. The Custom branch has no such check, so choosing Custom again
                        // reopens the picker.
                        if (position == spnReportTime.getPositionSelected())
                            return;

                        // The label and the spinner text change before reloadReport, so they show
                        // the new period while it loads.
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_over_view;
    }

    void ivBackClicked(View view) {
        try {
            MISACommon.disableView(view);
            if (getActivity() != null)
                getActivity().onBackPressed();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void registerAdapter(MultiTypeAdapter mAdapter) {
        try {
            // Each item class that showReport puts into items has a binder registered here. Both
            // charts use the same marker type and money label, with day or hour axis text.
            mAdapter.register(Divider.class, new DividerViewBinder());
            mAdapter.register(OverViewAmountReportObject.class, new OverViewAmountReportViewBinder());
            mAdapter.register(LineChartObject.class, new LineChartViewBinder(getContext(), EMakerType.Minion, getString(R.string.day), getString(R.string.label_money_million_vietnamese)));
            mAdapter.register(ReportTitleObject.class, new ReportTitleViewBinder());
            mAdapter.register(BarChartObject.class, new BarChartViewBinder(getContext(), EMakerType.Minion, getString(R.string.hours), getString(R.string.label_money_million_vietnamese)));
        } catch (Exception e) {
            try {
                MISACommon.handleException(e);
            } catch (Exception e1) {
                MISACommon.handleException(e1);
            }
        }
    }

    @Override
    protected void getData() {
        try {
            // The loading overlay is shown here only when rows already exist, as on a refresh.
            // When the list is empty, the code goes straight to reloadReport.
            if (mAdapter != null && mAdapter.getItemCount() > 0)
                onLoading(true);
            reloadReport();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void reloadReport() {
        try {
            if (mPresenter != null) {
                // Both branches pass the same from and to dates of mCurrentSetting. Only the
                // presenter method differs: offline when no network is detected.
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
            // mSwipe comes from the base class and may be null. Stopping it here also ends a
            // pull-to-refresh spinner.
            if (mSwipe != null)
                mSwipe.setRefreshing(false);
            viewLoading.hideLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showError() {
        try {
            // No network gives the no-internet message; otherwise a generic error is shown.
            // Neither passes the no-data flag to showEmpty.
            if (!MISACommon.checkNetwork(getContext()))
                showErrorNetWork();
            else
                showEmpty(R.string.common_msg_something_wrong);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showReport(OverViewReportDataZip report) {
        try {
            onLoading(false);

            // A null report or a total of zero shows the no-data message with the flag true. It
            // returns before items is cleared or notified.
            if (report == null || report.getTotalAmount() == 0) {
                showEmpty(R.string.common_msg_no_data, true);
                return;
            }

            // The list is rebuilt from scratch on each report, so repeated loads do not stack
            // rows.
            items.clear();

            // The three amount rows are the total, cash and other payments, each followed by a
            // Divider.
            items.add(new OverViewAmountReportObject(getString(R.string.label_total_money_income), getString(R.string.monetary_vietnamese), report.getTotalAmount()));
            items.add(new Divider());
            items.add(new OverViewAmountReportObject(getString(R.string.label_cash), getString(R.string.monetary_vietnamese), report.getMoneyAmount()));
            items.add(new Divider());
            items.add(new OverViewAmountReportObject(getString(R.string.label_pay_different), getString(R.string.monetary_vietnamese), report.getOtherAmount()));
            items.add(new Divider());

            // The per-day chart needs both the stored flag and the date-string comparison to say
            // the range is not a single day. For example, a Custom pick whose from and to fall on
            // the same calendar day at different hours gives equal dd/MM/yyyy strings, so the
            // chart is skipped.
            if (!mCurrentSetting.isOneDay() && !isOneDay()) {
                if (report.getReportRevenueByDay() != null && !report.getReportRevenueByDay().isEmpty()) {
                    items.add(new ReportTitleObject(getString(R.string.label_income_in_days)));
                    items.add(new LineChartObject(report.getReportRevenueByDay()));
                    items.add(new Divider());
                }
            }

            // The hourly chart is added whenever hourly data exists. Its leading Divider follows
            // the one already added, so two Divider rows precede the hourly title.
            if (report.getReportRevenueByHour() != null && !report.getReportRevenueByHour().isEmpty()) {
                items.add(new Divider());
                items.add(new ReportTitleObject(getString(R.string.label_income_meant_hours)));
                items.add(new BarChartObject(report.getReportRevenueByHour()));
            }
            // A full notify is used because the whole list was replaced.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showErrorNetWork() {
        showEmpty(R.string.common_msg_no_internet_try_again);
    }

    /**
     * isNoData is passed straight through to the loading view; callers pass nothing or true. The
     * retry click reloads with whatever mCurrentSetting holds at click time.
     */
    private void showEmpty(int stringId, boolean... isNoData) {
        viewLoading.showError(getString(stringId), new MISAOnclickListener() {
            @Override
            public void onClicked(View view) {
                ReportOverviewFragment.this.showLoading();
                reloadReport();
            }
        }, isNoData);
    }

    private boolean isOneDay() {
        // Compares calendar-day strings and ignores the time of day, so any range inside one day
        // returns true.
        return TextUtils.equals(getDisplayDate(mCurrentSetting.getFromDate()), getDisplayDate(mCurrentSetting.getToDate()));
    }

    private void showDatePickerDialog() {
        // Captured now because initView restores mCurrentSetting right after this method returns;
        // onFinish puts this object back. The dialog opens on the Custom object's stored dates:
        // today's range at first, later the last pick.
        final SettingObject setting = mCurrentSetting;
        MISADateTimePickerDialog dialog = new MISADateTimePickerDialog();
        dialog.setFromDate(mCurrentSetting.getFromDate());
        dialog.setToDate(mCurrentSetting.getToDate());
        dialog.show(getContext(), new MISADateTimePickerDialog.OnChooseDateFinishListener() {
            @Override
            public void onFinish(Date fromDate, Date toDate) {
                try {
                    mCurrentSetting = setting;
                    // This mutates the Custom object held in the spinner's list, so the picked
                    // range is still there the next time the dialog opens.
                    mCurrentSetting.setFromDate(fromDate);
                    mCurrentSetting.setToDate(toDate);
                    mCurrentSetting.setDisplayValue(PeriodUtil.getDateToDateForDisplayReport(getContext(), fromDate, toDate));
                    tvTime.setText(mCurrentSetting.getDisplayValue());

                    String fromString = getDisplayDate(fromDate);
                    String toString = getDisplayDate(toDate);
                    // The stored flag is checked in showReport together with isOneDay(). On these
                    // digit-only strings, equalsIgnoreCase gives the same result as equals.
                    mCurrentSetting.setOneDay(fromString.equalsIgnoreCase(toString));

                    reloadReport();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        });
    }

    private String getDisplayDate(Date date) {
        // A day/month/year string with the time dropped. Both one-day checks compare these
        // strings.
        return MISACommon.convertDateToString(date, "dd/MM/yyyy");
    }

    private List<SettingObject> getListSetting() {
        // Builds six presets in spinner order, each computed from MISACommon.getCurrentDate() at
        // the time of the call. Today and yesterday are flagged as one day and labelled by day of
        // week. The week and month ranges carry a from–to label.
        List<SettingObject> settingObjects = new ArrayList<>();

        // Hôm nay
        Date[] thisDay = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.ThisDay);
        settingObjects.add(new SettingObject(EPeriod.ThisDay.getValue(getContext()), PeriodUtil.getDayOfWeekForDisplayReport(getContext(), thisDay[0]), thisDay[0], thisDay[1], EPeriod.ThisDay, true));

        // Hôm qua
        Date[] yesterday = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.Yesterday);
        settingObjects.add(new SettingObject(EPeriod.Yesterday.getValue(getContext()), PeriodUtil.getDayOfWeekForDisplayReport(getContext(), yesterday[0]), yesterday[0], yesterday[1], EPeriod.Yesterday, true));

        // Tuần này
        Date[] thisWeek = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.ThisWeek);
        settingObjects.add(new SettingObject(EPeriod.ThisWeek.getValue(getContext()), PeriodUtil.getDateToDateForDisplayReport(getContext(), thisWeek[0], thisWeek[1]), thisWeek[0], thisWeek[1], EPeriod.ThisWeek, false));

        // Tuần trước
        Date[] lastWeek = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.LastWeek);
        settingObjects.add(new SettingObject(EPeriod.LastWeek.getValue(getContext()), PeriodUtil.getDateToDateForDisplayReport(getContext(), lastWeek[0], lastWeek[1]), lastWeek[0], lastWeek[1], EPeriod.LastWeek, false));

        // Tháng này
        Date[] thisMonth = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.ThisMonth);
        settingObjects.add(new SettingObject(EPeriod.ThisMonth.getValue(getContext()), PeriodUtil.getDateToDateForDisplayReport(getContext(), thisMonth[0], thisMonth[1]), thisMonth[0], thisMonth[1], EPeriod.ThisMonth, false));

        // Tùy chỉnh
        Date[] custom = PeriodUtil.getDateRangeByPeriod(MISACommon.getCurrentDate(), EPeriod.ThisDay);
        settingObjects.add(new SettingObject(EPeriod.Custom.getValue(getContext()), PeriodUtil.getDateToDateForDisplayReport(getContext(), custom[0], custom[1]), custom[0], custom[1], EPeriod.Custom, false));

        // Side effect: the first preset becomes the current setting, and its label is shown before
        // the spinner has its data.
        mCurrentSetting = settingObjects.get(0);
        tvTime.setText(mCurrentSetting.getDisplayValue());

        return settingObjects;
    }

    @Override
    protected boolean isUseForViewPager() {
        // Reports false to the base class's view-pager check.
        return false;
    }
}
