/*
 * Supplies the closing row of the invoice list from one fixed layout. Unlike the other invoice
 * binders it has no print/preview switch, and nothing is bound from the InvoiceBottom item.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceBottom;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;

public class InvoiceBottomViewBinder extends ItemViewBinder<InvoiceBottom, InvoiceBottomViewBinder.ViewHolder> {


    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The same layout is used for both print and preview; false leaves attaching the row to
        // the list.
        return new ViewHolder(inflater.inflate(R.layout.item_invoice_bottom, parent, false));
    }

    /**
     * Empty on purpose: the holder has no bound views, so the layout's static content is
     * everything the row shows.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, InvoiceBottom item) {
    }

    protected class ViewHolder extends BaseViewHolder {

        ViewHolder(View view) {
            super(view);

        }
    }
}
