/*
 * Builds the title row of the K58 invoice print preview from a fixed layout. onCreateViewHolder
 * inflates that layout, and onBindViewHolder copies nothing from the InvoiceDetailTitle item, so
 * the row shows only what the XML itself holds.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceDetailTitle;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;

public class InvoiceDetailTitleViewBinderK58 extends ItemViewBinder<InvoiceDetailTitle, InvoiceDetailTitleViewBinderK58.InvoiceDetailTitleViewHolder> {

    @Override
    protected InvoiceDetailTitleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the inflated row is returned and the parent list attaches it
        // itself; passing true would return the parent instead of the row.
        return new InvoiceDetailTitleViewHolder(inflater.inflate(R.layout.layout_invoice_detail_title_preview_print_k58, parent, false));
    }

    @Override
    protected void onBindViewHolder(InvoiceDetailTitleViewHolder holder, InvoiceDetailTitle item) {

    }

    /**
     * Keeps no view references, so no binding class has to fill fields for it.
     */
    class InvoiceDetailTitleViewHolder extends BaseViewHolder{

        InvoiceDetailTitleViewHolder(View itemView) {
            super(itemView);
        }

    }
}
