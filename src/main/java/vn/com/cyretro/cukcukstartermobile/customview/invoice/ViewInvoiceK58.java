/*
 * Builds the row list for a receipt on 58 mm paper and tells the adapter how to draw each row.
 * register maps each row model class to a 58 mm view binder. Each draw method appends its
 * section's rows to a shared Items list, reading the branch, invoice, detail list and print
 * settings held in inherited fields. Each section has its own try/catch that passes failures to
 * MISACommon.handleException, so an exception never leaves the method and the rows added before it
 * stay in the list. Rows whose source value is empty or zero are mostly skipped rather than
 * printed blank.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.Divider;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.DividerDotViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.DividerViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoiceDetailChildViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoiceDetailParentViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoiceDetailTitleViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoiceFooterViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoiceInfoCenterViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoiceInfoDetailViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoiceInfoTwoColumnViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoicePaymentAmountViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoicePaymentDetailBoldItalicViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoicePaymentDetailBoldViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoicePaymentDetailItalicViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoicePaymentDetailViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoicePaymentQtyAmountViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoiceRefNoViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoiceRestaurantInfoViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.TitleInvoiceViewBinderK58;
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

/**
 * khổ 58mm
 */
public class ViewInvoiceK58 extends BaseViewInvoice {

    /**
     * Three constructors in the usual View forms; each only passes its arguments up to
     * BaseViewInvoice.
     */
    public ViewInvoiceK58(Context context) {
        super(context);
    }

    public ViewInvoiceK58(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ViewInvoiceK58(Context context, AttributeSet attributeSet, int styleAttr) {
        super(context, attributeSet, styleAttr);
    }

    /**
     * The adapter picks a binder by the item's class, so every model class the draw methods add to
     * Items needs a registration here to be drawn.
     */
    @Override
    protected void register(MultiTypeAdapter adapter) {
        adapter.register(Divider.class, new DividerViewBinder(true));
        adapter.register(DividerDot.class, new DividerDotViewBinder(true));
        adapter.register(InvoiceTitle.class, new TitleInvoiceViewBinderK58());
        adapter.register(InvoiceRestaurantInfo.class, new InvoiceRestaurantInfoViewBinderK58());
        adapter.register(InvoiceRefNo.class, new InvoiceRefNoViewBinderK58(getContext()));
        adapter.register(InvoiceInfoCenter.class, new InvoiceInfoCenterViewBinderK58(getContext()));
        adapter.register(InvoiceInfoDetail.class, new InvoiceInfoDetailViewBinderK58());
        adapter.register(InvoiceInfoDetailTwoColumn.class, new InvoiceInfoTwoColumnViewBinderK58());
        adapter.register(InvoiceDetailTitle.class, new InvoiceDetailTitleViewBinderK58());
        // SAInvoiceDetail rows are one-to-many: both binders are registered for the one class, and
        // the linker below picks one per row.
        adapter.register(SAInvoiceDetail.class)
                .to(new InvoiceDetailChildViewBinderK58(getContext()), new InvoiceDetailParentViewBinderK58())
                .withClassLinker(new ClassLinker<SAInvoiceDetail>() {
                    @Override
                    public Class<? extends ItemViewBinder<SAInvoiceDetail, ?>> index(int position, SAInvoiceDetail sAInvoiceDetail) {
                        // A row with a null or empty ParentID is a top-level item and gets the
                        // parent layout. Any row that carries a ParentID gets the child layout, so
                        // an item and the rows linked under it are drawn differently.
                        if (TextUtils.isEmpty(sAInvoiceDetail.getParentID())) {
                            return InvoiceDetailParentViewBinderK58.class;
                        } else {
                            return InvoiceDetailChildViewBinderK58.class;
                        }
                    }
                });
        adapter.register(InvoicePaymentAmount.class, new InvoicePaymentAmountViewBinderK58());
        adapter.register(InvoicePaymentQty.class, new InvoicePaymentQtyAmountViewBinderK58());
        adapter.register(InvoicePaymentDetail.class, new InvoicePaymentDetailViewBinderK58());
        adapter.register(InvoicePaymentDetailItalic.class, new InvoicePaymentDetailItalicViewBinderK58());
        adapter.register(InvoicePaymentDetailBold.class, new InvoicePaymentDetailBoldViewBinderK58());
        adapter.register(InvoicePaymentDetailBoldItalic.class, new InvoicePaymentDetailBoldItalicViewBinderK58());
        adapter.register(InvoiceFooter.class, new InvoiceFooterViewBinderK58());
    }

    @Override
    protected void drawRestaurantInfo(Items items) {
        // Any exception here is handed to MISACommon.handleException, and whatever rows were
        // already added stay in the list.
        try {
            // With no branch loaded, this section adds nothing. The name becomes a title row, and
            // the address and phone become info rows, each only when non-empty.
            if (mBranch != null) {
                if (!TextUtils.isEmpty(mBranch.getRestaurantName())) {
                    items.add(new InvoiceTitle(mBranch.getRestaurantName()));
                }
                if (!TextUtils.isEmpty(mBranch.getAddress())) {
                    items.add(new InvoiceRestaurantInfo(mBranch.getAddress()));
                }
                if (!TextUtils.isEmpty(mBranch.getTel())) {
                    // The phone is inserted into a format string resource rather than printed raw.
                    items.add(new InvoiceRestaurantInfo(getContext().getString(R.string.print_invoice_format_phone_number_any, mBranch.getTel())));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void drawInvoiceInfo(Items items) {
        try {
            if (mInvoice != null) {
                // The title switches to the cancel-invoice resource when the invoice is negative.
                // This row is always added once mInvoice exists.
                items.add(new InvoiceTitle(getContext().getString(mInvoice.isInvoiceNegative() ? R.string.print_invoice_title_cancel_invoice : R.string.print_invoice_title_invoice)));

                //draw order type
                String noteType = getInvoiceType();
                // getInvoiceType returns null for every order type except delivery and take-away,
                // so only those two add a note row.
                if (!TextUtils.isEmpty(noteType)) {
                    items.add(new InvoiceRestaurantInfo(noteType));
                }

                // The reference number row is always added, whether or not the number is empty,
                // and a divider always follows it.
                items.add(new InvoiceRefNo(mInvoice.getRefNo()));

                items.add(new Divider());

                // This local holds the order number. With a table name also set, the two are
                // joined as "order - table label: table"; for example, order 12 and table 5 give
                // "12 - <table label>: 5". Without a table, the order number stands alone, and
                // without an order number the row is skipped even if a table is set.
                String refNo = mInvoice.getOrderNo();
                if (!TextUtils.isEmpty(refNo)) {
                    if (!TextUtils.isEmpty(mInvoice.getTableName())) {
                        String value = String.format("%s - %s: %s", refNo, getContext().getString(R.string.text_table), mInvoice.getTableName());
                        items.add(new InvoiceInfoDetail(getContext().getString(R.string.print_invoice_label_order), value));
                    } else {
                        items.add(new InvoiceInfoDetail(getContext().getString(R.string.print_invoice_label_order), refNo));
                    }
                }

                // The date row is left out when getDisplayInvoiceDate returns null.
                String invoiceDate = getDisplayInvoiceDate();
                if (!TextUtils.isEmpty(invoiceDate)) {
                    items.add(new InvoiceInfoDetail(getContext().getString(R.string.print_invoice_label_date), invoiceDate));
                }

                // Customer name and phone rows appear only when each value is non-empty.
                if (!TextUtils.isEmpty(mInvoice.getCustomerName())) {
                    items.add(new InvoiceInfoDetail(getContext().getString(R.string.print_invoice_label_customer), mInvoice.getCustomerName()));
                }

                if (!TextUtils.isEmpty(mInvoice.getCustomerTel())) {
                    items.add(new InvoiceInfoDetail(getContext().getString(R.string.print_invoice_label_tel), mInvoice.getCustomerTel()));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void drawInvoiceDetail(Items items) {
        try {
            // The header and divider are added before the list is read. If mInvoiceDetailList is
            // empty or null, the call below throws, the catch handles it, and only these two rows
            // remain.
            items.add(new InvoiceDetailTitle());

            items.add(new Divider());

            // The group key starts at the first row's ItemID, so the first row never gets a dot
            // separator before it.
            String serviceName = mInvoiceDetailList.get(0).getItemID();
            for (SAInvoiceDetail item : mInvoiceDetailList) {
                // The comparison is case-insensitive, so ItemIDs that differ only in letter case
                // count as one group.
                if (TextUtils.isEmpty(item.getParentID()) && !item.getItemID().equalsIgnoreCase(serviceName)) {
                    serviceName = item.getItemID();
                    items.add(new DividerDot());
                }
                // Every detail row is added, with or without a separator; the linker in register
                // then chooses its parent or child layout.
                items.add(item);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void drawInvoicePayment(Items items) {
        try {
            // Both the invoice and the detail list are needed; if either is missing, the whole
            // payment section is skipped.
            if (mInvoice != null && mInvoiceDetailList != null) {
                items.add(new Divider());

                // The first row pairs the top-level item count from getTotalItem with the invoice
                // Amount, formatted as money.
                items.add(new InvoicePaymentQty(getTotalItem(), NumberFormatUtils.getMoneyWithDouble(mInvoice.getAmount())));

                // Discount and tax each get a row only when non-zero.
                if (mInvoice.getDiscountAmount() != 0) {
                    items.add(new InvoicePaymentDetail(getContext().getString(R.string.print_invoice_label_promotion), NumberFormatUtils.getMoneyWithDouble(mInvoice.getDiscountAmount())));
                }

                if (mInvoice.getTaxAmount() != 0) {
                    items.add(new InvoicePaymentDetail(getContext().getString(R.string.print_invoice_label_tax), NumberFormatUtils.getMoneyWithDouble(mInvoice.getTaxAmount())));
                }

                // A total row appears only when a discount or tax is present. For example,
                // discount 10 and tax 0 give a promotion row followed by a total row; with both at
                // 0 neither row appears, and the Amount on the quantity row is the only sum shown.
                if (mInvoice.getDiscountAmount() != 0 || mInvoice.getTaxAmount() != 0) {
                    items.add(new InvoicePaymentAmount(NumberFormatUtils.getMoneyWithDouble(mInvoice.getTotalAmount())));
                }

                //receive amount
                items.add(new Divider());

                // The received amount is printed whenever this section runs, even when zero.
                // Change due is added as a bold row only when non-zero.
                items.add(new InvoicePaymentDetail(getContext().getString(R.string.print_invoice_label_customer_receive), NumberFormatUtils.getMoneyWithDouble(mInvoice.getReceiveAmount())));

                if (mInvoice.getReturnAmount() != 0) {
                    items.add(new InvoicePaymentDetailBold(getContext().getString(R.string.print_invoice_label_return_money), NumberFormatUtils.getMoneyWithDouble(mInvoice.getReturnAmount())));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void drawInvoiceFooter(Items items) {
        try {
            // A null mPrintInfo throws here and the catch leaves the footer out. An empty footer
            // string is still added, because only null is checked.
            String footer = mPrintInfo.getFooter();
            if (footer != null) {
                items.add(new InvoiceFooter(footer));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns day/month/year with 24-hour time, or null when there is no invoice or no date; null
     * makes drawInvoiceInfo skip the date row.
     */
    private String getDisplayInvoiceDate() {
        if (mInvoice != null && mInvoice.getRefDate() != null) {
            return MISACommon.convertDateToString(mInvoice.getRefDate(), "dd/MM/yyyy HH:mm");
        }
        return null;
    }


    //lay ra tong so luong item
    private String getTotalItem() {
        // Sums the quantity of top-level rows only, so child rows do not add to the count. For
        // example, a parent of quantity 2 with a child of quantity 2, plus a parent of quantity 1,
        // gives "3". A null list gives "0", and an empty list also gives "0" through the loop.
        int quantity = 0;
        if (mInvoiceDetailList != null) {
            for (SAInvoiceDetail item : mInvoiceDetailList) {
                if (TextUtils.isEmpty(item.getParentID())) {
                    quantity += item.getQuantity();
                }
            }
            return String.valueOf(quantity);
        }
        return "0";
    }

    /**
     * For delivery and take-away orders, fills the note format resource with the matching label.
     * Any other type, or no invoice, gives null.
     */
    private String getInvoiceType() {
        if (mInvoice != null) {
            String string = getContext().getString(R.string.print_invoice_format_note);
            OrderType orderType = OrderType.getOrderType(mInvoice.getOrderType());
            switch (orderType) {
                case DELIVERY:
                    return String.format(string, getContext().getString(R.string.print_invoice_label_delivery));
                case BRING_HOME:
                    return String.format(string, getContext().getString(R.string.print_invoice_label_take_away));
                default:
                    break;
            }
        }
        return null;
    }
}
