/*
 * Builds the row list for an invoice preview view on a multi-type adapter. register maps each row
 * object class to a binder, and every binder here is built with the flag false. drawInvoiceDetail
 * appends the detail section to the Items list the superclass passes in, reading the inherited
 * mInvoiceDetailList. SAInvoiceDetail rows are the one class with two binders, and both the binder
 * choice and the dot-divider placement depend on whether a row's ParentID is empty.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import vn.com.cyretro.cukcukstartermobile.customview.Divider;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.DividerDotViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.DividerViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.InvoiceBottomViewBinder;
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
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.enums.EPaymentStatus;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ViewInvoiceK80PreviewTemplate2 extends ViewInvoiceK80Preview {
    /**
     * Each constructor only forwards to the matching ViewInvoiceK80Preview constructor; Android
     * uses the (Context, AttributeSet) form when the view is inflated from XML.
     */
    public ViewInvoiceK80PreviewTemplate2(Context context) {
        super(context);
    }

    public ViewInvoiceK80PreviewTemplate2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewInvoiceK80PreviewTemplate2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /*================================================================================
    Các hàm override phục vụ giao diện preview
    ==================================================================================*/

    @Override
    protected void register(MultiTypeAdapter adapter) {
        // Every binder registered here gets false, while ViewInvoiceK80Template2 gives the same
        // binders true, so for the shared row classes that flag is what sets the two views apart.
        adapter.register(Divider.class, new DividerViewBinder(false));
        adapter.register(DividerDot.class, new DividerDotViewBinder(false));
        adapter.register(InvoiceTitle.class, new TitleInvoiceViewBinder(false));
        // EPaymentStatus and InvoiceBottom have binders only in this preview view, so an
        // EPaymentStatus value or InvoiceBottom object in the Items list can be drawn here but has
        // no binder in ViewInvoiceK80Template2.
        adapter.register(EPaymentStatus.class, new InvoicePaymentStatusViewBinder());
        adapter.register(InvoiceRestaurantInfo.class, new InvoiceRestaurantInfoViewBinder(false));
        // These binders, and the child detail binder below, take the view's Context at
        // registration time in addition to the flag.
        adapter.register(InvoiceRefNo.class, new InvoiceRefNoViewBinder(false, getContext()));
        adapter.register(InvoiceInfoCenter.class, new InvoiceInfoCenterViewBinder(false, getContext()));
        adapter.register(InvoiceInfoDetail.class, new InvoiceInfoDetailViewBinder(false));
        adapter.register(InvoiceInfoDetailTwoColumn.class, new InvoiceInfoTwoColumnViewBinder(false));
        adapter.register(InvoiceDetailTitle.class, new InvoiceDetailTitleViewBinder2(false));
        // SAInvoiceDetail is registered one-to-many: both binders serve the same class, and the
        // linker picks one per row at bind time.
        adapter.register(SAInvoiceDetail.class)
                .to(
                        new InvoiceDetailChildViewBinder2(false, getContext()),
                        new InvoiceDetailParentViewBinder2(false)
                )
                .withClassLinker(new ClassLinker<SAInvoiceDetail>() {
                    @Override
                    public Class<? extends ItemViewBinder<SAInvoiceDetail, ?>> index(int i, SAInvoiceDetail invoiceDetail) {
                        // TextUtils.isEmpty treats null and "" alike, so a row without a ParentID
                        // uses the parent binder and any row with a ParentID uses the child
                        // binder; drawInvoiceDetail applies the same test when placing dots.
                        return TextUtils.isEmpty(invoiceDetail.getParentID()) ? InvoiceDetailParentViewBinder2.class : InvoiceDetailChildViewBinder2.class;
                    }
                });
        adapter.register(InvoicePaymentAmount.class, new InvoicePaymentAmountViewBinder(false));
        adapter.register(InvoicePaymentQty.class, new InvoicePaymentQtyAmountViewBinder2(false));
        adapter.register(InvoicePaymentDetail.class, new InvoicePaymentDetailViewBinder(false));
        adapter.register(InvoicePaymentDetailItalic.class, new InvoicePaymentDetailItalicViewBinder(false));
        adapter.register(InvoicePaymentDetailBold.class, new InvoicePaymentDetailBoldViewBinder(false));
        adapter.register(InvoicePaymentDetailBoldItalic.class, new InvoicePaymentDetailBoldItalicViewBinder(false));
        adapter.register(InvoiceFooter.class, new InvoiceFooterViewBinder(false));
        adapter.register(InvoiceBottom.class,new InvoiceBottomViewBinder());
    }

    /**
     * Appends, in display order, the detail title, a solid divider, then every detail row, with a
     * DividerDot before each top-level row that starts a new RefDetailID group.
     */
    @Override
    protected void drawInvoiceDetail(Items items) {
        try {
            items.add(new InvoiceDetailTitle());
            items.add(new Divider());

            // Seeding the key from the first row means no dot comes before the first group; on an
            // empty list get(0) throws, the catch below absorbs it, and the section ends after the
            // title and divider.
            String refDetailId = mInvoiceDetailList.get(0).getRefDetailID();
            for (SAInvoiceDetail invoiceDetail : mInvoiceDetailList) {
                // A dot goes in only when a row has an empty ParentID and a RefDetailID that
                // differs, ignoring case, from the current key; child rows never add a dot or move
                // the key. Example: rows (R1, no parent), (R1, parent P), (R2, no parent), (r2, no
                // parent) give title, divider, row1, row2, dot, row3, row4, since r2 equals R2
                // ignoring case.
                if (!invoiceDetail.getRefDetailID().equalsIgnoreCase(refDetailId) && TextUtils.isEmpty(invoiceDetail.getParentID())) {
                    refDetailId = invoiceDetail.getRefDetailID();
                    items.add(new DividerDot());
                }
                // Each row is added whether or not a dot went in before it, so rows keep the
                // list's order.
                items.add(invoiceDetail);
            }
        } catch (Exception e) {
            // Any exception, such as a null RefDetailID on a row, ends the loop there; items
            // already added stay in the list and the later rows are left out.
            MISACommon.handleException(e);
        }
    }
}
