/*
 * Builds the row list for the non-preview invoice view on a multi-type adapter. It mirrors
 * ViewInvoiceK80PreviewTemplate2, but every binder gets the flag true and no binders are
 * registered for EPaymentStatus or InvoiceBottom. drawInvoiceDetail fills the detail section from
 * the inherited mInvoiceDetailList with the same grouping rule.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import vn.com.cyretro.cukcukstartermobile.customview.Divider;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.DividerDotViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.DividerViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceDetailChildViewBinder2;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceDetailParentViewBinder2;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceDetailTitleViewBinder2;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceFooterViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceInfoCenterViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceInfoDetailViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceInfoTwoColumnViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoicePaymentAmountViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoicePaymentDetailBoldItalicViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoicePaymentDetailBoldViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoicePaymentDetailItalicViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoicePaymentDetailViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoicePaymentQtyAmountViewBinder2;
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
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ViewInvoiceK80Template2 extends ViewInvoiceK80 {
    /**
     * The constructors add nothing and pass their arguments straight to ViewInvoiceK80.
     */
    public ViewInvoiceK80Template2(Context context) {
        super(context);
    }

    public ViewInvoiceK80Template2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewInvoiceK80Template2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void register(MultiTypeAdapter adapter) {
        // All binders here get true; apart from that flag and the two classes left out, the
        // registrations match the preview subclass.
        adapter.register(Divider.class, new DividerViewBinder(true));
        adapter.register(DividerDot.class, new DividerDotViewBinder(true));
        adapter.register(InvoiceTitle.class, new TitleInvoiceViewBinder(true));
        adapter.register(InvoiceRestaurantInfo.class, new InvoiceRestaurantInfoViewBinder(true));
        // Only the RefNo, InfoCenter and child detail binders also receive the Context.
        adapter.register(InvoiceRefNo.class, new InvoiceRefNoViewBinder(true, getContext()));
        adapter.register(InvoiceInfoCenter.class, new InvoiceInfoCenterViewBinder(true, getContext()));
        adapter.register(InvoiceInfoDetail.class, new InvoiceInfoDetailViewBinder(true));
        adapter.register(InvoiceInfoDetailTwoColumn.class, new InvoiceInfoTwoColumnViewBinder(true));
        adapter.register(InvoiceDetailTitle.class, new InvoiceDetailTitleViewBinder2(true));
        // Two binders share SAInvoiceDetail, and the class linker decides per row which one draws
        // it.
        adapter.register(SAInvoiceDetail.class)
                .to(
                        new InvoiceDetailChildViewBinder2(true, getContext()),
                        new InvoiceDetailParentViewBinder2(true)
                )
                .withClassLinker(new ClassLinker<SAInvoiceDetail>() {
                    @Override
                    public Class<? extends ItemViewBinder<SAInvoiceDetail, ?>> index(int i, SAInvoiceDetail invoiceDetail) {
                        // Empty or null ParentID selects the parent binder, and anything else
                        // selects the child binder, the same test that starts a new dot group
                        // below.
                        return TextUtils.isEmpty(invoiceDetail.getParentID()) ? InvoiceDetailParentViewBinder2.class : InvoiceDetailChildViewBinder2.class;
                    }
                });
        adapter.register(InvoicePaymentAmount.class, new InvoicePaymentAmountViewBinder(true));
        adapter.register(InvoicePaymentQty.class, new InvoicePaymentQtyAmountViewBinder2(true));
        adapter.register(InvoicePaymentDetail.class, new InvoicePaymentDetailViewBinder(true));
        adapter.register(InvoicePaymentDetailItalic.class, new InvoicePaymentDetailItalicViewBinder(true));
        adapter.register(InvoicePaymentDetailBold.class, new InvoicePaymentDetailBoldViewBinder(true));
        adapter.register(InvoicePaymentDetailBoldItalic.class, new InvoicePaymentDetailBoldItalicViewBinder(true));
        adapter.register(InvoiceFooter.class, new InvoiceFooterViewBinder(true));
    }

    /**
     * Output order is title, divider, then the rows, with a DividerDot inserted ahead of each
     * top-level row whose RefDetailID, compared case-insensitively, changes from the previous
     * group.
     */
    @Override
    protected void drawInvoiceDetail(Items items) {
        try {
            items.add(new InvoiceDetailTitle());
            items.add(new Divider());

            // The first row sets the starting group, so the list never opens with a dot; an empty
            // list makes get(0) throw, and the catch leaves only the title and divider.
            String refDetailId = mInvoiceDetailList.get(0).getRefDetailID();
            for (SAInvoiceDetail invoiceDetail : mInvoiceDetailList) {
                // Both conditions must hold: rows with a ParentID keep their group even if their
                // RefDetailID differs. With (A, none), (B, child of A), (C, none), a single dot
                // lands before the third row.
                if (!invoiceDetail.getRefDetailID().equalsIgnoreCase(refDetailId) && TextUtils.isEmpty(invoiceDetail.getParentID())) {
                    refDetailId = invoiceDetail.getRefDetailID();
                    items.add(new DividerDot());
                }
                // Rows are appended unchanged and in source order after any dot.
                items.add(invoiceDetail);
            }
        } catch (Exception e) {
            // A failure partway through, for example a null RefDetailID, keeps what was already
            // added and skips the remaining rows.
            MISACommon.handleException(e);
        }
    }
}
