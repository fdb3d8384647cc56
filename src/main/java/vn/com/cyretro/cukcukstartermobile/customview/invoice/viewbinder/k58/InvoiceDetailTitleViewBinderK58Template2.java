/*
 * Builds the second K58 variant of the invoice detail title row, which differs from the first
 * variant only in the layout it inflates. onBindViewHolder reads nothing from the
 * InvoiceDetailTitle item, so every title row shows just the static content of that layout.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceDetailTitle;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;

public class InvoiceDetailTitleViewBinderK58Template2 extends ItemViewBinder<InvoiceDetailTitle, InvoiceDetailTitleViewBinderK58Template2.InvoiceDetailTitleViewHolder> {

    @Override
    protected InvoiceDetailTitleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The parent is passed only for layout parameters; false leaves attaching the row to the
        // parent list.
        return new InvoiceDetailTitleViewHolder(inflater.inflate(R.layout.layout_invoice_detail_title_preview_print_k58_2,parent,false));
    }

    @Override
    protected void onBindViewHolder(InvoiceDetailTitleViewHolder holder, InvoiceDetailTitle item) {

    }

    /**
     * Unlike the first variant, this holder and its constructor are public, so code outside the
     * package can create it.
     */
    public class InvoiceDetailTitleViewHolder extends BaseViewHolder{
        public InvoiceDetailTitleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
