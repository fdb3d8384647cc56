/*
 * Renders an invoice preview as a vertical list of typed rows, each row object drawn by the view
 * binder registered for its class. Call setPrintInfoWrapper first, then drawInvoice, which clears
 * the shared item list and appends the sections in a fixed order: restaurant header, invoice info,
 * detail lines, payment totals, footer, then a bottom marker, before refreshing the adapter.
 * Detail rows use one of two binders, chosen by whether the row has a parent ID. Each section
 * catches its own exceptions and hands them to MISACommon.handleException, so a failing section
 * keeps the rows it already added and the later sections still run.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.Divider;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.DividerDotViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.DividerViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceBottomViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceDetailChildViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceDetailParentViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceDetailTitleViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceFooterViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceInfoCenterViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceInfoDetailViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceInfoTwoColumnViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoicePaymentAmountViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoicePaymentDetailBoldItalicViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoicePaymentDetailBoldViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoicePaymentDetailItalicViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoicePaymentDetailViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoicePaymentQtyAmountViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoicePaymentStatusViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceRefNoViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceRestaurantInfoViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.TitleInvoiceViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.DividerDot;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceBottom;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceDetailTitle;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceFooter;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceInfoCenter;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceInfoDetail;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceInfoDetailTwoColumn;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentAmount;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentDetail;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentDetailBold;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentDetailBoldItalic;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentDetailItalic;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentQty;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceRefNo;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceRestaurantInfo;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceTitle;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ClassLinker;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.Items;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.entity.Branch;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfoWrapper;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.enums.EPaymentStatus;
import vn.com.cyretro.cukcukstartermobile.enums.OrderType;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

/**
 * view in hóa đơn k80
 */
public class ViewInvoiceK80Preview extends RecyclerView {
    /**
     * Adapter that maps each row object in mItems to the binder registered for its class in
     * register.
     */
    private MultiTypeAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; drawInvoice changes it in place, so the list shows new
     * rows only after notifyDataSetChanged.
     */
    private Items mItems;

    /**
     * Set together by setPrintInfoWrapper and null until then; drawInvoiceDetail,
     * drawInvoicePayment and drawInvoiceFooter read them without checks, and anything they throw
     * is caught and logged, leaving that section cut short.
     */
    protected PrintInfoWrapper mPrintInfoWrapper;
    protected Branch mBranch;
    protected PrintInfo mPrintInfo;
    protected SAInvoice mInvoice;
    protected List<SAInvoiceDetail> mInvoiceDetailList;

    /**
     * Only unpacks the wrapper into the fields and draws nothing, so call drawInvoice afterwards;
     * a null wrapper throws here, outside any try block.
     */
    public void setPrintInfoWrapper(PrintInfoWrapper printInfoWrapper) {
        mPrintInfoWrapper = printInfoWrapper;
        mPrintInfo = mPrintInfoWrapper.getPrintInfo();
        mInvoice = mPrintInfoWrapper.getInvoice();
        mInvoiceDetailList = mPrintInfoWrapper.getListDetail();
        mBranch = mPrintInfoWrapper.getBranch();
    }


    /**
     * Each constructor runs init, so the adapter and layout exist however the view is created.
     */
    public ViewInvoiceK80Preview(Context context) {
        super(context);
        init();
    }

    public ViewInvoiceK80Preview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewInvoiceK80Preview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Binders are registered before setAdapter, so every row class has a binder before the list
     * first binds rows.
     */
    private void init() {
        try {
            mItems = new Items();
            mAdapter = new MultiTypeAdapter(mItems);
            register(mAdapter);
            // Full width, height from content, so the preview grows with the number of rows.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            setLayoutParams(lp);
            setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            int padding = getResources().getDimensionPixelSize(R.dimen.margin_normal);
            // Horizontal padding only; together with setClipToPadding(false), rows can draw into
            // the padded area while scrolling.
            setPadding(padding, 0, padding, 0);
            setClipToPadding(false);
            setAdapter(mAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Rebuilds the whole preview from the current fields; clearing first keeps a second call from
     * duplicating rows.
     */
    public void drawInvoice() {
        try {
            mItems.clear();
            drawRestaurantInfo(mItems);
            drawInvoiceInfo(mItems);
            drawInvoiceDetail(mItems);
            drawInvoicePayment(mItems);
            drawInvoiceFooter(mItems);
            // Added outside the section methods, so the bottom marker is always last even when a
            // section failed.
            mItems.add(new InvoiceBottom());
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Protected so subclasses can swap binders; each row class appended by the draw methods needs
     * an entry here, or the adapter has no binder for it.
     */
    protected void register(MultiTypeAdapter adapter) {
        adapter.register(Divider.class, new DividerViewBinder(false));
        adapter.register(DividerDot.class, new DividerDotViewBinder(false));
        //title
        adapter.register(InvoiceTitle.class, new TitleInvoiceViewBinder(false));
        adapter.register(EPaymentStatus.class, new InvoicePaymentStatusViewBinder());
        //info restaurant
        adapter.register(InvoiceRestaurantInfo.class, new InvoiceRestaurantInfoViewBinder(false));
        //info refno
        adapter.register(InvoiceRefNo.class, new InvoiceRefNoViewBinder(false, getContext()));
        adapter.register(InvoiceInfoCenter.class, new InvoiceInfoCenterViewBinder(false, getContext()));
        //info detail
        adapter.register(InvoiceInfoDetail.class, new InvoiceInfoDetailViewBinder(false));
        adapter.register(InvoiceInfoDetailTwoColumn.class, new InvoiceInfoTwoColumnViewBinder(false));
        //invoice detail
        adapter.register(InvoiceDetailTitle.class, new InvoiceDetailTitleViewBinder(false));

        // One row class with two binders; the class linker below picks one per item at bind time.
        adapter.register(SAInvoiceDetail.class).to(
                new InvoiceDetailChildViewBinder(false, getContext()),
                new InvoiceDetailParentViewBinder(false)
        ).withClassLinker(new ClassLinker<SAInvoiceDetail>() {
            @SuppressWarnings("unchecked")
            @Override
            public Class<? extends ItemViewBinder<SAInvoiceDetail, ?>> index(int position, SAInvoiceDetail invoiceDetail) {
                // A null or empty parent ID marks a top-level line and uses the parent binder; any
                // other value uses the child binder, e.g. parentID "" gives a parent row, parentID
                // "X" a child row.
                return TextUtils.isEmpty(invoiceDetail.getParentID()) ? InvoiceDetailParentViewBinder.class : InvoiceDetailChildViewBinder.class;
            }
        });


        adapter.register(InvoicePaymentAmount.class, new InvoicePaymentAmountViewBinder(false));
        adapter.register(InvoicePaymentQty.class, new InvoicePaymentQtyAmountViewBinder(false));
        adapter.register(InvoicePaymentDetail.class, new InvoicePaymentDetailViewBinder(false));
        adapter.register(InvoicePaymentDetailItalic.class, new InvoicePaymentDetailItalicViewBinder(false));
        adapter.register(InvoicePaymentDetailBold.class, new InvoicePaymentDetailBoldViewBinder(false));
        adapter.register(InvoicePaymentDetailBoldItalic.class, new InvoicePaymentDetailBoldItalicViewBinder(false));
        adapter.register(InvoiceFooter.class, new InvoiceFooterViewBinder(false));
        adapter.register(InvoiceBottom.class, new InvoiceBottomViewBinder());
    }


    /**
     * Adds nothing when no branch is set; name, address and phone are each added only when
     * non-empty, the name as a title and the other two as info rows.
     */
    protected void drawRestaurantInfo(Items items) {
        try {
            if (mBranch != null) {
                if (!TextUtils.isEmpty(mBranch.getRestaurantName())) {
                    InvoiceTitle invoiceTitle = new InvoiceTitle(mBranch.getRestaurantName());
                    items.add(invoiceTitle);
                }
                if (!TextUtils.isEmpty(mBranch.getAddress())) {
                    InvoiceRestaurantInfo invoiceRestaurantInfo = new InvoiceRestaurantInfo(mBranch.getAddress());
                    items.add(invoiceRestaurantInfo);
                }
                if (!TextUtils.isEmpty(mBranch.getTel())) {
                    // The phone is inserted into a localized format string rather than shown bare.
                    InvoiceRestaurantInfo invoiceRestaurantInfo = new InvoiceRestaurantInfo(getContext().getString(R.string.print_invoice_format_phone_number_any, mBranch.getTel()));
                    items.add(invoiceRestaurantInfo);
                }

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * With no invoice nothing is added; the title, optional type label, reference number and a
     * divider always come first, then optional info rows.
     */
    protected void drawInvoiceInfo(Items items) {
        try {
            if (mInvoice == null) return;
            // Negative invoices get the cancel title instead of the normal one; the same flag also
            // controls the reference row at the end.
            int titleRes = mInvoice.isInvoiceNegative() ? R.string.print_invoice_title_cancel_invoice : R.string.print_invoice_title_invoice;
            InvoiceTitle invoiceTitle = new InvoiceTitle(getContext().getString(titleRes));
            items.add(invoiceTitle);
            String invoiceTypeLabel = getInvoiceType();
            if (!TextUtils.isEmpty(invoiceTypeLabel)) {
                InvoiceRestaurantInfo invoiceRestaurantInfo = new InvoiceRestaurantInfo(invoiceTypeLabel);
                items.add(invoiceRestaurantInfo);
            }
            // Added even when getRefNo is empty, unlike the optional rows below.
            InvoiceRefNo invoiceRefNo = new InvoiceRefNo(mInvoice.getRefNo());
            items.add(invoiceRefNo);
            items.add(new Divider());
            String orderNo = mInvoice.getOrderNo();
            if (!TextUtils.isEmpty(orderNo)) {
                // With a table, the value becomes e.g. "12 - <table label>: A1" for order "12" and
                // table "A1"; without one it is just "12".
                if (!TextUtils.isEmpty(mInvoice.getTableName())) {
                    orderNo = String.format("%s - %s: %s", orderNo, getContext().getString(R.string.text_table), mInvoice.getTableName());
                    InvoiceInfoDetail invoiceInfoDetail = new InvoiceInfoDetail(getContext().getString(R.string.print_invoice_label_order), orderNo);
                    items.add(invoiceInfoDetail);
                } else {
                    InvoiceInfoDetail invoiceInfoDetail = new InvoiceInfoDetail(getContext().getString(R.string.print_invoice_label_order), orderNo);
                    items.add(invoiceInfoDetail);
                }
            }

            // getDisplayInvoiceDate returns null when there is no date, and the row is then
            // skipped.
            String invoiceDate = getDisplayInvoiceDate();
            if (!TextUtils.isEmpty(invoiceDate)) {
                InvoiceInfoDetail invoiceInfoDetail = new InvoiceInfoDetail(getContext().getString(R.string.print_invoice_label_date), invoiceDate);
                items.add(invoiceInfoDetail);
            }
            if (!TextUtils.isEmpty(mInvoice.getCustomerName())) {
                InvoiceInfoDetail invoiceInfoDetail = new InvoiceInfoDetail(getContext().getString(R.string.print_invoice_label_customer), mInvoice.getCustomerName());
                items.add(invoiceInfoDetail);
            }
            if (!TextUtils.isEmpty(mInvoice.getCustomerTel())) {
                InvoiceInfoDetail invoiceInfoDetail = new InvoiceInfoDetail(getContext().getString(R.string.print_invoice_label_tel), mInvoice.getCustomerTel());
                items.add(invoiceInfoDetail);
            }
            // Shown only for negative invoices that reference another invoice; the label is a
            // literal string here, not a string resource.
            if (mInvoice.isInvoiceNegative() && !TextUtils.isEmpty(mInvoice.getReferenceRefNo())) {
                String label = "Hủy từ HĐ:";
                String value = mInvoice.getReferenceRefNo();
                InvoiceInfoDetail invoiceInfoDetail = new InvoiceInfoDetail(label, value);
                items.add(invoiceInfoDetail);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Adds a column title and divider, then every detail line, with a dotted divider between
     * groups of top-level lines.
     */
    protected void drawInvoiceDetail(Items items) {
        try {
            items.add(new InvoiceDetailTitle());
            items.add(new Divider());
            // Seeded with the first line's item ID so no dot divider is placed before the first
            // group; an empty list throws here, after the title and divider were already added,
            // and the exception is caught below.
            String lastedListItemID = mInvoiceDetailList.get(0).getItemID();
            for (SAInvoiceDetail invoiceDetail : mInvoiceDetailList) {
                // Only top-level lines are checked; a dot is added when the item ID differs,
                // ignoring case, from the previous top-level one. Trace: top-level A, child of A,
                // top-level B gives A, child, dot, B; two consecutive top-level A lines stay in
                // one group.
                if (TextUtils.isEmpty(invoiceDetail.getParentID()) && !invoiceDetail.getItemID().equalsIgnoreCase(lastedListItemID)) {
                    lastedListItemID = invoiceDetail.getItemID();
                    items.add(new DividerDot());
                }
                // The detail object itself is the row; the class linker in register picks its
                // binder.
                items.add(invoiceDetail);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Totals block: item count and amount, optional discount and tax, a total when either applies,
     * then received money and optional change.
     */
    protected void drawInvoicePayment(Items items) {
        try {
            items.add(new Divider());
            // Quantity counts only top-level lines (see getTotalItem), paired with the formatted
            // invoice amount.
            InvoicePaymentQty invoicePaymentQty = new InvoicePaymentQty(getTotalItem(), NumberFormatUtils.getMoneyWithDouble(mInvoice.getAmount()));
            items.add(invoicePaymentQty);
            // Zero discount or tax produces no row; a negative value is still shown because the
            // test is only for non-zero.
            if (mInvoice.getDiscountAmount() != 0) {
                InvoicePaymentDetail invoicePaymentDetail = new InvoicePaymentDetail(getContext().getString(R.string.print_invoice_label_promotion), NumberFormatUtils.getMoneyWithDouble(mInvoice.getDiscountAmount()));
                items.add(invoicePaymentDetail);
            }
            if (mInvoice.getTaxAmount() != 0) {
                InvoicePaymentDetail invoicePaymentDetail = new InvoicePaymentDetail(getContext().getString(R.string.print_invoice_label_tax), NumberFormatUtils.getMoneyWithDouble(mInvoice.getTaxAmount()));
                items.add(invoicePaymentDetail);
            }
            // The total row appears only when at least one discount or tax row was added above.
            if (mInvoice.getDiscountAmount() != 0 || mInvoice.getTaxAmount() != 0) {
                InvoicePaymentAmount invoicePaymentAmount = new InvoicePaymentAmount(NumberFormatUtils.getMoneyWithDouble(mInvoice.getTotalAmount()));
                items.add(invoicePaymentAmount);
            }
            items.add(new Divider());
            // Received money is always shown, even when zero.
            InvoicePaymentDetail invoicePaymentDetail = new InvoicePaymentDetail(getContext().getString(R.string.print_invoice_label_customer_receive), NumberFormatUtils.getMoneyWithDouble(mInvoice.getReceiveAmount()));
            items.add(invoicePaymentDetail);
            // Change is shown in bold and only when non-zero.
            if (mInvoice.getReturnAmount() != 0) {
                InvoicePaymentDetailBold paymentDetailBold = new InvoicePaymentDetailBold(getContext().getString(R.string.print_invoice_label_return_money), NumberFormatUtils.getMoneyWithDouble(mInvoice.getReturnAmount()));
                items.add(paymentDetailBold);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Skips only a null footer; an empty string still adds a footer row, unlike the isEmpty checks
     * elsewhere.
     */
    protected void drawInvoiceFooter(Items items) {
        try {
            String footer = mPrintInfo.getFooter();
            if (footer != null) {
                InvoiceFooter invoiceFooter = new InvoiceFooter(footer);
                items.add(invoiceFooter);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns the invoice date as day/month/year with 24-hour hours and minutes, or null when the
     * invoice or its date is missing.
     */
    private String getDisplayInvoiceDate() {
        if (mInvoice != null && mInvoice.getRefDate() != null) {
            return MISACommon.convertDateToString(mInvoice.getRefDate(), "dd/MM/yyyy HH:mm");
        }
        return null;
    }

    /**
     * Sums quantities of top-level lines so child lines do not inflate the count; e.g. parent 2,
     * its child 2, another parent 1 gives "3". A null list gives "0".
     */
    private String getTotalItem() {
        int totalItem = 0;
        if (mInvoiceDetailList != null) {
            for (SAInvoiceDetail invoiceDetail : mInvoiceDetailList) {
                if (TextUtils.isEmpty(invoiceDetail.getParentID())) {
                    totalItem += invoiceDetail.getQuantity();
                }
            }
            return String.valueOf(totalItem);
        } else {
            return "0";
        }
    }

    /**
     * Delivery and take-away orders get their label wrapped in the note format; every other order
     * type returns null, so drawInvoiceInfo adds no type row.
     */
    private String getInvoiceType() {
        if (mInvoice == null) return null;
        String label = null;
        String format = getContext().getString(R.string.print_invoice_format_note);
        // The raw order type from the invoice is mapped to the OrderType enum before the switch.
        switch (OrderType.getOrderType(mInvoice.getOrderType())) {
            case DELIVERY:
                label = String.format(format, getContext().getString(R.string.print_invoice_label_delivery));
                break;
            case BRING_HOME:
                label = String.format(format, getContext().getString(R.string.print_invoice_label_take_away));
                break;
            default:
                break;
        }
        return label;
    }
}
