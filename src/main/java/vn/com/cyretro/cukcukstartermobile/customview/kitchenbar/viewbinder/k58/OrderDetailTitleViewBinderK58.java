/*
 * Supplies a fixed header row for the order-detail section. The binder inflates the title layout
 * and binds nothing, so every OrderDetailTitle item shows the same static content from the layout.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.k58;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.obj.OrderDetailTitle;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;

public class OrderDetailTitleViewBinderK58 extends ItemViewBinder<OrderDetailTitle, OrderDetailTitleViewBinderK58.InvoiceDetailTitleViewHolder> {
    @Override
    protected InvoiceDetailTitleViewHolder onCreateViewHolder(LayoutInflater pInflater, ViewGroup pParent) {
        View view = pInflater.inflate(R.layout.layout_order_detail_title_preview_print_k58, pParent, false);
        return new InvoiceDetailTitleViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(InvoiceDetailTitleViewHolder pViewHolder, OrderDetailTitle pItem) {

    }

    class InvoiceDetailTitleViewHolder extends BaseViewHolder {
        InvoiceDetailTitleViewHolder(View pView) {
            super(pView);
        }
    }
}
