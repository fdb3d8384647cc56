/*
 * A 58 mm receipt layout that keeps every section of ViewInvoiceK58 but changes the item list.
 * register repeats the parent's mapping in full and replaces only the binders for
 * InvoiceDetailTitle, for SAInvoiceDetail parent and child rows, and for InvoicePaymentQty with
 * their Template2 forms. drawInvoiceDetail is overridden so that dot separators split top-level
 * rows by RefDetailID instead of ItemID. Restaurant info, invoice info, payment and footer rows
 * come unchanged from the parent's draw methods.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import vn.com.cyretro.cukcukstartermobile.customview.Divider;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.DividerDotViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.DividerViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoiceDetailChildViewBinderK58Template2;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoiceDetailParentViewBinderK58Template2;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoiceDetailTitleViewBinderK58Template2;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoiceFooterViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoiceInfoCenterViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoiceInfoDetailViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoiceInfoTwoColumnViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoicePaymentAmountViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoicePaymentDetailBoldItalicViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoicePaymentDetailBoldViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoicePaymentDetailItalicViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoicePaymentDetailViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58.InvoicePaymentQtyAmountViewBinderK58Template2;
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
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ViewInvoiceK58Template2 extends ViewInvoiceK58 {

    /**
     * Each constructor passes straight through to ViewInvoiceK58, which passes on to
     * BaseViewInvoice.
     */
    public ViewInvoiceK58Template2(Context context) {
        super(context);
    }

    public ViewInvoiceK58Template2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ViewInvoiceK58Template2(Context context, AttributeSet attributeSet, int styleAttr) {
        super(context, attributeSet, styleAttr);
    }

    /**
     * The full set is registered here instead of calling super. A change to a shared binder in
     * ViewInvoiceK58.register must therefore be repeated here to keep both layouts alike.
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
        adapter.register(InvoiceDetailTitle.class, new InvoiceDetailTitleViewBinderK58Template2());
        // The same rule as the parent decides the layout: a null or empty ParentID selects the
        // Template2 parent binder, and any other value selects the Template2 child binder.
        adapter.register(SAInvoiceDetail.class)
                .to(new InvoiceDetailChildViewBinderK58Template2(getContext()), new InvoiceDetailParentViewBinderK58Template2())
                .withClassLinker(new ClassLinker<SAInvoiceDetail>() {
                    @Override
                    public Class<? extends ItemViewBinder<SAInvoiceDetail, ?>> index(int position, SAInvoiceDetail sAInvoiceDetail) {
                        if (TextUtils.isEmpty(sAInvoiceDetail.getParentID())) {
                            return InvoiceDetailParentViewBinderK58Template2.class;
                        } else {
                            return InvoiceDetailChildViewBinderK58Template2.class;
                        }
                    }
                });
        adapter.register(InvoicePaymentAmount.class, new InvoicePaymentAmountViewBinderK58());
        // Among the payment rows, only the quantity summary changes binder; the row objects
        // themselves still come from the inherited drawInvoicePayment.
        adapter.register(InvoicePaymentQty.class, new InvoicePaymentQtyAmountViewBinderK58Template2());
        adapter.register(InvoicePaymentDetail.class, new InvoicePaymentDetailViewBinderK58());
        adapter.register(InvoicePaymentDetailItalic.class, new InvoicePaymentDetailItalicViewBinderK58());
        adapter.register(InvoicePaymentDetailBold.class, new InvoicePaymentDetailBoldViewBinderK58());
        adapter.register(InvoicePaymentDetailBoldItalic.class, new InvoicePaymentDetailBoldItalicViewBinderK58());
        adapter.register(InvoiceFooter.class, new InvoiceFooterViewBinderK58());
    }

    @Override
    protected void drawInvoiceDetail(Items items) {
        try {
            // As in the parent, the header and divider are added first. An empty or null list then
            // throws at the call below, and after the catch only those two rows remain.
            items.add(new InvoiceDetailTitle());

            items.add(new Divider());

            // Groups are keyed by RefDetailID, starting from the first row's value, so no dot ever
            // comes before the first row.
            String serviceName = mInvoiceDetailList.get(0).getRefDetailID();
            for (SAInvoiceDetail item : mInvoiceDetailList) {
                // Here the RefDetailID comparison runs before the ParentID test, so getRefDetailID
                // is called on child rows as well. Only a top-level row whose RefDetailID differs,
                // ignoring case, from the current key starts a new group. For example, top-level
                // rows r1, r1, r2, each with a child, give r1, child, r1, child, dot, r2, child.
                if (!item.getRefDetailID().equalsIgnoreCase(serviceName) && TextUtils.isEmpty(item.getParentID())) {
                    serviceName = item.getRefDetailID();
                    items.add(new DividerDot());
                }
                // Each row, top-level or child, is added after any separator and drawn through the
                // linker registered above.
                items.add(item);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
