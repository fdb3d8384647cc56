/*
 * Builds the 80 mm receipt preview as a list of typed row objects that a MultiTypeAdapter renders.
 * register maps each row class to its view binder, and the draw methods fill a shared Items list
 * with rows for the branch header, invoice header, line items, payment summary and footer. The
 * rows come from the inherited mBranch, mInvoice, mInvoiceDetailList and mPrintInfo fields. Each
 * draw method catches its own exceptions and passes them to MISACommon.handleException, so a
 * failure in one section leaves the rows it had already added and does not stop the other
 * sections.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.Divider;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.DividerDotViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.DividerViewBinder;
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
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceRefNoViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceRestaurantInfoViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.TitleInvoiceViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.DividerDot;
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
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.enums.OrderType;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class ViewInvoiceK80 extends BaseViewInvoice {

    public ViewInvoiceK80(Context context) {
        super(context);
    }

    public ViewInvoiceK80(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewInvoiceK80(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void register(MultiTypeAdapter adapter) {
        // Every row class that a draw method adds needs a binder registered here, or the adapter
        // cannot render that row; every binder here gets the same true flag.
        adapter.register(Divider.class, new DividerViewBinder(true));
        adapter.register(DividerDot.class, new DividerDotViewBinder(true));

        adapter.register(InvoiceTitle.class, new TitleInvoiceViewBinder(true));
        adapter.register(InvoiceRestaurantInfo.class, new InvoiceRestaurantInfoViewBinder(true));
        adapter.register(InvoiceRefNo.class, new InvoiceRefNoViewBinder(true, getContext()));
        adapter.register(InvoiceInfoCenter.class, new InvoiceInfoCenterViewBinder(true, getContext()));

        adapter.register(InvoiceInfoDetail.class, new InvoiceInfoDetailViewBinder(true));
        adapter.register(InvoiceInfoDetailTwoColumn.class, new InvoiceInfoTwoColumnViewBinder(true));

        adapter.register(InvoiceDetailTitle.class, new InvoiceDetailTitleViewBinder(true));
        // SAInvoiceDetail is a one-to-many registration: the same class is drawn by two binders,
        // and the class linker below picks one for each row.
        adapter.register(SAInvoiceDetail.class)
                .to(
                        new InvoiceDetailChildViewBinder(true, getContext()),
                        new InvoiceDetailParentViewBinder(true))
                .withClassLinker(new ClassLinker<SAInvoiceDetail>() {
                    @Override
                    public Class<? extends ItemViewBinder<SAInvoiceDetail, ?>> index(int position, SAInvoiceDetail inv) {
                        // A detail with an empty or null parent ID is a top-level dish and uses
                        // the parent binder; any detail that has a parent ID is a child row (for
                        // example an add-on) and uses the child binder.
                        return TextUtils.isEmpty(inv.getParentID()) ?
                                InvoiceDetailParentViewBinder.class :
                                InvoiceDetailChildViewBinder.class;
                    }
                });

        adapter.register(InvoicePaymentAmount.class, new InvoicePaymentAmountViewBinder(true));
        adapter.register(InvoicePaymentQty.class, new InvoicePaymentQtyAmountViewBinder(true));
        adapter.register(InvoicePaymentDetail.class, new InvoicePaymentDetailViewBinder(true));
        adapter.register(InvoicePaymentDetailItalic.class, new InvoicePaymentDetailItalicViewBinder(true));
        adapter.register(InvoicePaymentDetailBold.class, new InvoicePaymentDetailBoldViewBinder(true));
        adapter.register(InvoicePaymentDetailBoldItalic.class, new InvoicePaymentDetailBoldItalicViewBinder(true));
        adapter.register(InvoiceFooter.class, new InvoiceFooterViewBinder(true));
    }

    @Override
    protected void drawRestaurantInfo(Items items) {
        try {
            // Without a branch, the header section is left out entirely and nothing is added.
            if (mBranch == null) return;

            // Each header line is added only when its text is non-empty, so a branch with only a
            // name produces a single title row.
            if (!TextUtils.isEmpty(mBranch.getRestaurantName())) {
                items.add(new InvoiceTitle(mBranch.getRestaurantName()));
            }

            if (!TextUtils.isEmpty(mBranch.getAddress())) {
                items.add(new InvoiceRestaurantInfo(mBranch.getAddress()));
            }

            if (!TextUtils.isEmpty(mBranch.getTel())) {
                // The phone number is inserted into a format string resource rather than shown
                // bare.
                items.add(new InvoiceRestaurantInfo(getContext().getString(R.string.print_invoice_format_phone_number_any, mBranch.getTel())));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    protected void drawInvoiceInfo(Items items) {
        try {
            // A null invoice adds no header rows at all, not even the title.
            if (mInvoice == null) return;

            // - tiêu đề
            items.add(new InvoiceTitle(getContext().getString(
                    mInvoice.isInvoiceNegative() ? R.string.print_invoice_title_cancel_invoice : R.string.print_invoice_title_invoice)));

            // - loại hóa đơn
            String invoiceType = getInvoiceType();
            // getInvoiceType returns null except for take-away and delivery orders, so dine-in
            // invoices have no type line.
            if (!TextUtils.isEmpty(invoiceType)) {
                items.add(new InvoiceRestaurantInfo(invoiceType));
            }

            // - refno
            items.add(new InvoiceRefNo(mInvoice.getRefNo()));

            // - line
            items.add(new Divider());

            // - order
            String orderNo = mInvoice.getOrderNo();
            if (!TextUtils.isEmpty(orderNo)) {
                if (!TextUtils.isEmpty(mInvoice.getTableName())) {
                    // With order "12" and table "A1" this produces "12 - <table label>: A1";
                    // without a table name only "12" is shown.
                    String orderStr = String.format("%s - %s: %s",
                            orderNo,
                            getContext().getString(R.string.text_table),
                            mInvoice.getTableName());
                    items.add(new InvoiceInfoDetail(getContext().getString(R.string.print_invoice_label_order), orderStr));
                } else {
                    items.add(new InvoiceInfoDetail(getContext().getString(R.string.print_invoice_label_order), orderNo));
                }
            }

            // - thời gian
            String time = getDisplayInvoiceDate();
            // The date row is left out when the invoice has no ref date, because
            // getDisplayInvoiceDate then returns null.
            if (!TextUtils.isEmpty(time)) {
                items.add(new InvoiceInfoDetail(getContext().getString(R.string.print_invoice_label_date), time));
            }

            // - thông tin khách hàng
            if (!TextUtils.isEmpty(mInvoice.getCustomerName())) {
                // - tên khách hàng
                items.add(new InvoiceInfoDetail(getContext().getString(R.string.print_invoice_label_customer), mInvoice.getCustomerName()));
            }

            // Name and phone are checked independently, so either can appear without the other.
            if (!TextUtils.isEmpty(mInvoice.getCustomerTel())) {
                // - sđt khách hàng
                items.add(new InvoiceInfoDetail(getContext().getString(R.string.print_invoice_label_tel), mInvoice.getCustomerTel()));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    protected void drawInvoiceDetail(Items items) {
        try {
            // - tạo tiêu đề
            items.add(new InvoiceDetailTitle());
            // - line
            items.add(new Divider());
            // - nội dung chi tiết hóa đơn
            String mCheckItemID = mInvoiceDetailList.get(0).getItemID();
            for (SAInvoiceDetail detail : mInvoiceDetailList) {
                // A dotted separator goes in only when a top-level detail's item ID differs,
                // ignoring case, from that of the last group. Child rows never start a group.
                // Example: A, child of A, B, B gives rows A, child, dot, B, B.
                if (TextUtils.isEmpty(detail.getParentID()) && !detail.getItemID().equalsIgnoreCase(mCheckItemID)) {
                    mCheckItemID = detail.getItemID();
                    // - gạch chấm tách biệt các nhóm món ăn
                    items.add(new DividerDot());
                }

                // - chi tiết sản phẩm
                items.add(detail);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    protected void drawInvoicePayment(Items items) {
        try {
            // Both the invoice and the detail list must exist, because the quantity row reads the
            // list through getTotalItem.
            if (mInvoice == null || mInvoiceDetailList == null) return;

            // - line
            items.add(new Divider());

            // - tổng số lượng món và thành tiền
            items.add(new InvoicePaymentQty(
                    getTotalItem(),
                    NumberFormatUtils.getMoneyWithDouble(mInvoice.getAmount())
            ));

            // - tiền chiết khấu, thuế
            if (mInvoice.getDiscountAmount() != 0)
                items.add(new InvoicePaymentDetail(getContext().getString(R.string.print_invoice_label_promotion), NumberFormatUtils.getMoneyWithDouble(mInvoice.getDiscountAmount())));

            // Discount and tax rows are each left out when their value is exactly zero.
            if (mInvoice.getTaxAmount() != 0)
                items.add(new InvoicePaymentDetail(getContext().getString(R.string.print_invoice_label_tax), NumberFormatUtils.getMoneyWithDouble(mInvoice.getTaxAmount())));

            // - tổng tiền
            if (mInvoice.getDiscountAmount() != 0 || mInvoice.getTaxAmount() != 0) {
                // The total row appears only when a discount or tax line was shown. With neither,
                // the amount in the quantity row is the last money figure before the divider.
                items.add(new InvoicePaymentAmount(NumberFormatUtils.getMoneyWithDouble(mInvoice.getTotalAmount())));
            }

            // Separates the charges from the cash section.
            items.add(new Divider());

            // - thông tin tiền khách trả và trả lại
            items.add(new InvoicePaymentDetail(getContext().getString(R.string.print_invoice_label_customer_receive), NumberFormatUtils.getMoneyWithDouble(mInvoice.getReceiveAmount())));
            // The received amount is always printed, even when it is zero. The change row is
            // printed, in bold, only when it is non-zero.
            if (mInvoice.getReturnAmount() != 0)
                items.add(new InvoicePaymentDetailBold(getContext().getString(R.string.print_invoice_label_return_money), NumberFormatUtils.getMoneyWithDouble(mInvoice.getReturnAmount())));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    protected void drawInvoiceFooter(Items items) {
        try {
            // There is no null check on mPrintInfo; if it is null, the exception is caught and the
            // footer is left out.
            String footer = mPrintInfo.getFooter();
            // - lời cảm ơn
            if (footer != null) {
                // Only null is filtered out, so an empty footer string still adds a footer row.
                items.add(new InvoiceFooter(footer));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Returns null when there is no invoice or no ref date, which tells drawInvoiceInfo to leave
     * the date row out.
     */
    private String getDisplayInvoiceDate() {
        if (mInvoice == null || mInvoice.getRefDate() == null)
            return null;
        // Uses a 24-hour clock, so 3:05 pm on 1 March 2024 prints as 01/03/2024 15:05.
        return MISACommon.convertDateToString(mInvoice.getRefDate(), "dd/MM/yyyy HH:mm");
    }

    /**
     * Counts dishes for the quantity row, formatted as a string.
     */
    private String getTotalItem() {
        if (mInvoiceDetailList != null) {
            int count = 0;
            for (SAInvoiceDetail detail : mInvoiceDetailList) {
                // Only top-level details are summed, so child rows do not add to the count.
                // Example: parent quantity 2, its child quantity 2, another parent quantity 1
                // gives "3".
                if (TextUtils.isEmpty(detail.getParentID())) {
                    count += detail.getQuantity();
                }
            }
            // The sum is kept in an int and returned in decimal form.
            return String.valueOf(count);
        }
        // A null list gives "0" rather than null, so the quantity row always has text.
        return "0";
    }

    private String getInvoiceType() {
        // Null here means no type line is printed.
        if (mInvoice == null) return null;
        // The format resource wraps the take-away or delivery label, so both lines share the same
        // surrounding text.
        String format = getContext().getString(R.string.print_invoice_format_note);
        // The invoice's stored order type is mapped to the OrderType enum. Any value other than
        // BRING_HOME or DELIVERY falls to the default branch.
        switch (OrderType.getOrderType(mInvoice.getOrderType())) {
            case BRING_HOME:
                return String.format(format, getContext().getString(R.string.print_invoice_label_take_away));
            case DELIVERY:
                return String.format(format, getContext().getString(R.string.print_invoice_label_delivery));
            default:
                return null;
        }
    }
}
