/*
 * Supplies a header row that carries no data: it inflates its layout and ignores the bound
 * OrderDetailTitle.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.obj.OrderDetailTitle;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;

public class OrderDetailTitleViewBinder extends ItemViewBinder<OrderDetailTitle, OrderDetailTitleViewBinder.InvoiceDetailTitleViewHolder> {

    @Override
    protected InvoiceDetailTitleViewHolder onCreateViewHolder(LayoutInflater inflater,
                                                         ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters and attaching is
        // left to the caller.
        View root = inflater.inflate(R.layout.layout_order_detail_title_preview_print, parent, false);
        return new InvoiceDetailTitleViewHolder(root);
    }

    /**
     * Empty: the row's visible content comes entirely from the inflated layout, so the item's
     * fields are never read.
     */
    @Override
    protected void onBindViewHolder(InvoiceDetailTitleViewHolder holder, OrderDetailTitle item) {
    }

    class InvoiceDetailTitleViewHolder extends BaseViewHolder {
        InvoiceDetailTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

}
