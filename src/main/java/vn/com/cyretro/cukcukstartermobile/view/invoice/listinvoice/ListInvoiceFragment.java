/*
 * Shows invoices for a chosen period as a list grouped by day, where each day starts with a header
 * showing its date and total. A sticky copy of the current header stays on top, and a loading
 * footer appears while older days remain. Setup asks the presenter for period options, and their
 * arrival in getListSearchTimeInvoice picks the first option and triggers the first load, so every
 * load needs mCurrentSetting to be set first. Loads go through loadListInvoice, which requests
 * online pages (narrowed by the search text) or the offline list, and results return through
 * showListInvoice, onLoadingData, onLoadDone and showError. Paging walks backwards in time: each
 * page moves toDateInvoice to the day before its oldest date, and scrolling to the end requests
 * the range up to that day.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.listinvoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseListDataMVPFragment;
import vn.com.cyretro.cukcukstartermobile.base.MISAActivity;
import vn.com.cyretro.cukcukstartermobile.customview.CCEditText;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.customview.MISADateTimePickerDialog;
import vn.com.cyretro.cukcukstartermobile.customview.MISASpinner;
import vn.com.cyretro.cukcukstartermobile.customview.StickyDecoration;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.entity.Invoice;
import vn.com.cyretro.cukcukstartermobile.enums.EGetListInvoicePaymentStatus;
import vn.com.cyretro.cukcukstartermobile.enums.EPeriod;
import vn.com.cyretro.cukcukstartermobile.view.invoice.IListInvoiceProvider;
import vn.com.cyretro.cukcukstartermobile.view.invoice.detail.InvoiceDetailFragment;
import vn.com.cyretro.cukcukstartermobile.view.invoice.viewbinder.HeaderInvoice;
import vn.com.cyretro.cukcukstartermobile.view.invoice.viewbinder.HeaderInvoiceViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.invoice.viewbinder.InvoiceViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.invoice.viewbinder.LoadingViewBinder;
import vn.com.cyretro.cukcukstartermobile.view.invoice.viewbinder.ViewLoading;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.SettingObject;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.PeriodUtil;

public class ListInvoiceFragment extends BaseListDataMVPFragment<ListInvoiceContract.Presenter> implements ListInvoiceContract.View {

    /**
     * These view fields are assigned by ListInvoiceFragment_ViewBinding and set back to null by
     * its unbind, so they are only usable while the view is bound.
     */
    AppCompatImageView imgSearch;
    LinearLayout lnSearch;
    CCEditText edtSearch;
    MISASpinner<SettingObject> spnReportTime;
    TextView tvTime;
    TextView tvTitle;
    TextView tvMessageError;
    LinearLayout viewNodata;
    CCIconButton btnRetry;

    /**
     * True between onLoadingData and onLoadDone; the scroll listener checks it so that reaching
     * the end does not fire a second request while one is still running.
     */
    private boolean mIsLoading;
    /**
     * Selected period whose from and to dates bound every request; it is null until the period
     * options arrive.
     */
    private SettingObject mCurrentSetting;
    /**
     * Day before the oldest date shown so far; the next load-more asks for invoices up to the end
     * of this day.
     */
    private Date toDateInvoice;
    /**
     * A single footer instance is created lazily and reused on every page, so items.contains and
     * items.remove can find and drop the one added earlier.
     */
    private ViewLoading mViewLoading;
    /**
     * Position of the last header the sticky decoration reported; it is reset to 0 whenever the
     * list is rebuilt.
     */
    private int mCurentPostion = 0;

    public static ListInvoiceFragment newInstance() {
        return new ListInvoiceFragment();
    }

    public ViewLoading getViewLoading() {
        if (mViewLoading == null) {
            mViewLoading = new ViewLoading();
        }
        return mViewLoading;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Thử lại
     *
     * @param view
     */
    void retry(View view) {
        try {
            MISACommon.disableView(view);
            // Shows the swipe refresh indicator, then reloads from the first page of the selected
            // period.
            mSwipe.setRefreshing(true);
            getData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void getData() {
        try {
            // Always a full reload; retry and the detail screen's reload callback both reach this
            // path.
            loadListInvoice(false);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initView(View view) {
        try {
            if (getActivity() != null)
                FirebaseAnalyticUtils.getInstance().setCurrentScreenName(getActivity(), "Màn hình danh sách hóa đơn", "Màn hình danh sách hóa đơn");
            tvTitle.setText(getString(R.string.title_invoice));
            // The decoration asks which header governs a row, then draws item_header_invoice
            // filled from that header's date and day total.
            mRecyclerView.addItemDecoration(new StickyDecoration(mRecyclerView, new StickyDecoration.StickyHeaderInterface() {
                @Override
                public int getHeaderPositionForItem(int itemPosition) {
                    // Example: with items [H0, I1, I2, H3, I4], row 3 is a header and gets
                    // recorded, row 4 resolves to 3, and row 2 resolves to 0 through the backward
                    // scan.
                    if (isHeader(itemPosition)) {
                        mCurentPostion = itemPosition;
                        return itemPosition;
                    } else {
                        // Items above or below the last header belong to the nearest header
                        // before the queried row, found by scanning backwards from that row.
                        if (itemPosition != mCurentPostion) {
                            return getPreviousPositionHeader(itemPosition);
                        }
                    }
                    return mCurentPostion;
                }

                @Override
                public void bindHeaderData(View header, int headerPosition) {
                    try {
                        TextView txtDate1 = header.findViewById(R.id.txtDate);
                        TextView txtTotalAmount = header.findViewById(R.id.txtTotalAmount);
                        // Only a HeaderInvoice fills the view; any other item at that position
                        // leaves the header text as it was.
                        if (items.get(headerPosition) instanceof HeaderInvoice) {
                            txtDate1.setText((((HeaderInvoice) items.get(headerPosition)).getDateInvoice()));
                            txtTotalAmount.setText(NumberFormatUtils.getMoneyWithDouble(((HeaderInvoice) items.get(headerPosition)).getTotalInvoice()));
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public boolean isHeader(int itemPosition) {
                    if (items.get(itemPosition) instanceof HeaderInvoice) {
                        return true;
                    }
                    return false;
                }

                @Override
                public int getHeaderLayout(int headerPosition) {
                    return R.layout.item_header_invoice;
                }
            }));
            // The search bar starts hidden and empty each time the view is built.
            lnSearch.setVisibility(View.GONE);
            edtSearch.setText("");
            MISACommon.hideKeyBoard(getActivity());
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        int totalItem = layoutManager.getItemCount();
                        int currentItem = layoutManager.getChildCount();
                        int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        // Loads the next page once the visible rows reach the end. For example, 20
                        // items, 8 attached children and first visible position 12 give 8 + 12 >=
                        // 20. mIsLoading blocks repeats while a request is running.
                        if (!mIsLoading && (currentItem + firstVisibleItem >= totalItem)) {
                            loadListInvoice(true);
                        }

                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }

                }
            });

            // Starts the chain: the presenter answers through getListSearchTimeInvoice(data),
            // which performs the first load.
            mPresenter.getListSearchTimeInvoice(getActivity());
            // Search text triggers a full reload 500 ms after typing stops. distinctUntilChanged
            // drops repeats of the same text, and skip(1) drops the first debounced value,
            // normally the text RxTextView emits on subscription, so setup alone does not reload.
            RxTextView.textChanges(edtSearch.getEditText())
                    .map(new Function<CharSequence, String>() {
                        @Override
                        public String apply(CharSequence charSequence) {
                            return charSequence.toString();
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .distinctUntilChanged()
                    .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .skip(1)
                    .subscribe(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            try {
                                // The emitted string is not used here; loadListInvoice reads the
                                // field's current text itself.
                                loadListInvoice(false);
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Scans backwards from the row before the given position (the parameter shadows the field) and
     * returns the first header index. It returns 0 when none is found, which includes position 0.
     */
    private int getPreviousPositionHeader(int mCurentPostion) {
        for (int i = mCurentPostion - 1; i >= 0; i--) {
            if (items.get(i) instanceof HeaderInvoice) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void registerAdapter(MultiTypeAdapter adapter) {
        try {
            // Three row types share the items list: day headers, invoices and the loading footer.
            adapter.register(HeaderInvoice.class, new HeaderInvoiceViewBinder());
            adapter.register(Invoice.class, new InvoiceViewBinder(new InvoiceViewBinder.OnItemClickListener() {
                @Override
                public void onClickDetailInvoice(Invoice invoice) {
                    try {
                        // The detail screen receives the invoice's RefID and a callback through
                        // which it can trigger a full reload of this list.
                        InvoiceDetailFragment invoiceDetailFragment = InvoiceDetailFragment.newInstance(invoice.getRefID(), new IListInvoiceProvider() {
                            @Override
                            public void reloadListInvoice() {
                                getData();
                            }
                        });
                        ((MISAActivity) getActivity()).putFragment(R.id.frContainer, invoiceDetailFragment);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            }));
            adapter.register(ViewLoading.class, new LoadingViewBinder());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Must stay a LinearLayoutManager, because the scroll listener casts to it to read the
        // first visible position.
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected ListInvoiceContract.Presenter createPresenter() {
        return new ListInvoicePresenter(this, new ListInvoiceModel());
    }

    @Override
    protected boolean isUseForViewPager() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_invoice;
    }

    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.imgSearch:
                    // Opening search clears the field; if it held text, the search stream then
                    // reloads the unfiltered list after the debounce.
                    lnSearch.setVisibility(View.VISIBLE);
                    edtSearch.setText("");
                    edtSearch.requestFocusView();
                    MISACommon.showKeyBoard(edtSearch, getActivity());
                    break;
                case R.id.imgCancelSearch:
                    lnSearch.setVisibility(View.GONE);
                    // Clearing non-empty text on cancel makes the search stream reload without a
                    // filter after 500 ms.
                    edtSearch.setText("");
                    MISACommon.hideKeyBoard(edtSearch, getActivity());
                    break;
                case R.id.imgBack:
                    getActivity().finish();
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void getListSearchTimeInvoice(List<SettingObject> data) {
        try {
            spnReportTime.setWidthPercent(120);
            spnReportTime.setData(data, new MISASpinner.IMISASpinner<SettingObject>() {
                @Override
                public String onBindTitle(SettingObject item) {
                    return item.getName();
                }

                @Override
                public void onItemSelected(SettingObject item, int position) {
                    try {
                        // The custom entry takes over the current range so the picker opens on it.
                        // loadListInvoice below runs at once with that range, and runs again when
                        // the picker finishes.
                        if (item.getPeriod() == EPeriod.Custom) { // options khi chọn khoảng thời gian
                            item.setFromDate(mCurrentSetting.getFromDate());
                            item.setToDate(mCurrentSetting.getToDate());
                            mCurrentSetting = item;
                            showDatePickerDialog();
                        } else {
                            // Picking the already selected fixed period again returns early, so no
                            // reload happens.
                            if (position == spnReportTime.getPositionSelected()) {
                                return;
                            }
                            tvTime.setText(item.getDisplayValue());
                            spnReportTime.setText(item.getName());
                            mCurrentSetting = item;
                        }
                        loadListInvoice(false);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            // Only the first delivery picks a default: the first option becomes the period and is
            // loaded. An empty list throws on get(0), which ends in handleException with nothing
            // loaded.
            if (mCurrentSetting == null) {
                mCurrentSetting = data.get(0);
                tvTime.setText(data.get(0).getDisplayValue());
                loadListInvoice(false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showListInvoice(LinkedHashMap<String, List<Invoice>> mListInvoice, boolean isLoadMore) {
        try {
            String keyDateLast = "";
            // A full reload starts from an empty list with no recorded sticky header.
            if (!isLoadMore) {
                items.clear();
                mCurentPostion = 0;
            }
            // The footer from the previous page is removed before new rows are appended, so at
            // most one footer exists and it stays last.
            if (items.contains(getViewLoading())) {
                items.remove(getViewLoading());
            }
            if (mListInvoice != null && mListInvoice.size() > 0) {
                viewNodata.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // Map order is kept: each day key yields a header carrying the sum of its
                // invoices' TotalAmount, followed by those invoices. For example, amounts 100 and
                // 250 under one key give a header total of 350.
                for (String keyDate : mListInvoice.keySet()) {
                    keyDateLast = keyDate;
                    double totalInvoice = 0;
                    for (Invoice invoice : mListInvoice.get(keyDate)) {
                        totalInvoice += invoice.getTotalAmount();
                    }
                    HeaderInvoice header = new HeaderInvoice(keyDate, totalInvoice);
                    items.add(header);
                    items.addAll(mListInvoice.get(keyDate));
                }
                // The last key must be the oldest day and must parse as dd/MM/yyyy. Example: with
                // a range of 01/03 to 31/03 and a page ending at 25/03, toDateInvoice becomes
                // 24/03. Since that is after 01/03 the footer is shown, and the next load-more
                // asks for 01/03 through the end of 24/03.
                Date lastDate = MISACommon.convertStringToDate(keyDateLast, "dd/MM/yyyy");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(lastDate);
                calendar.add(Calendar.DATE, -1);
                Date preDay = calendar.getTime();
                toDateInvoice = preDay;
                if (preDay != null && preDay.after(mCurrentSetting.getFromDate())) {
                    items.add(getViewLoading());
                }
            } else if (!isLoadMore) {
                tvMessageError.setText(R.string.common_msg_no_data);
                viewNodata.setVisibility(View.VISIBLE);
                btnRetry.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    private void showDatePickerDialog() {
        try {
            // The picker opens preset to the current range.
            MISADateTimePickerDialog mDatePickerDialog = new MISADateTimePickerDialog();
            mDatePickerDialog.setFromDate(mCurrentSetting.getFromDate());
            mDatePickerDialog.setToDate(mCurrentSetting.getToDate());
            mDatePickerDialog.show(getContext(), new MISADateTimePickerDialog.OnChooseDateFinishListener() {
                @Override
                public void onFinish(Date fromDate, Date toDate) {
                    try {
                        // The stored range is widened to whole days: from the start of fromDate
                        // through the end of toDate.
                        mCurrentSetting.setFromDate(PeriodUtil.getStartOfDate(fromDate));
                        mCurrentSetting.setToDate(PeriodUtil.getEndOfDate(toDate));
                        mCurrentSetting.setDisplayValue(PeriodUtil.getDateToDateForDisplayReport(getContext(), fromDate, toDate));
                        tvTime.setText(mCurrentSetting.getDisplayValue());
                        // The one-day flag compares the raw picked dates formatted to the
                        // millisecond, so it is set only when both format to the same timestamp.
                        mCurrentSetting.setOneDay(getDisplayDate(fromDate).equalsIgnoreCase(getDisplayDate(toDate)));
                        loadListInvoice(false);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    private String getDisplayDate(Date fromDate) {
        return MISACommon.convertDateToString(fromDate, "yyyy-MM-dd'T'HH:mm:ss.SSS");

    }

    @Override
    public void onLoadingData(boolean isLoadMore) {
        try {
            // The flag is raised for both kinds of load; only a full reload passes true to
            // onLoading.
            mIsLoading = true;
            if (!isLoadMore) {
                onLoading(true);
            } else {
                onLoading(false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onLoadDone() {
        try {
            // Clears the flag so that scrolling can request the next page.
            mIsLoading = false;
            onLoading(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showError() {
        try {
            // Unlike the no-data view, the error view offers retry.
            tvMessageError.setText(R.string.common_msg_something_wrong);
            btnRetry.setVisibility(View.VISIBLE);
            viewNodata.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * load danh sách hóa đơn
     *
     * @param isLoadMore
     */
    private void loadListInvoice(boolean isLoadMore) {
        try {
            // Online requests page through the range by date. Offline asks once for the whole
            // selected range, with no search text and no paging.
            if (MISACommon.checkNetwork(getContext())) {
                // The lower bound is always the start of the period's first day, formatted as
                // yyyy-MM-dd'T'HH:mm:ss.SSS.
                String fromdate = MISACommon.convertDateToString(PeriodUtil.getStartOfDate(mCurrentSetting.getFromDate()), "yyyy-MM-dd'T'HH:mm:ss.SSS");
                if (isLoadMore) {
                    // Load-more sends nothing once toDateInvoice is null or falls before the
                    // period start; otherwise the upper bound is the end of the toDateInvoice day.
                    if (toDateInvoice != null && !toDateInvoice.before(mCurrentSetting.getFromDate())) {
                        String todate = MISACommon.convertDateToString(PeriodUtil.getEndOfDate(toDateInvoice), "yyyy-MM-dd'T'HH:mm:ss.SSS");
                        mPresenter.getListInvoice(fromdate, todate, EGetListInvoicePaymentStatus.ALL, edtSearch.getText(), true);
                    }
                } else {
                    // A full reload uses the period's own end date, unchanged, as the upper bound.
                    String todate = MISACommon.convertDateToString(mCurrentSetting.getToDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS");
                    mPresenter.getListInvoice(fromdate, todate, EGetListInvoicePaymentStatus.ALL, edtSearch.getText(), false);
                }
            } else {
                mPresenter.getListInvoiceOffline(mCurrentSetting.getFromDate(), mCurrentSetting.getToDate());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
