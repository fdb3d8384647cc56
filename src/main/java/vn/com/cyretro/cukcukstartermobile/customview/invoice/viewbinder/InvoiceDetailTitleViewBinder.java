/*
 * Supplies the invoice detail title row to a multi-type list. A flag fixed at construction picks
 * between a print layout and a preview layout whenever a holder is created, and binding leaves the
 * row exactly as that layout draws it.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceDetailTitle;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;

/**
 * @des Adapter hiển thị tiêu đề chi tiết hóa đơn
 */
public class InvoiceDetailTitleViewBinder extends ItemViewBinder<InvoiceDetailTitle, InvoiceDetailTitleViewBinder.InvoiceDetailTitleViewHolder> {

    /**
     * Set only by the constructor, so every holder made by one binder shares one layout; getting
     * the other layout needs a separate binder instance.
     */
    private boolean isPrint = false;
    public InvoiceDetailTitleViewBinder(boolean isPrint){this.isPrint = isPrint;}

    @Override
    protected InvoiceDetailTitleViewBinder.InvoiceDetailTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        if(isPrint){
            View root = inflater.inflate(R.layout.layout_invoice_detail_title_preview_print, parent, false);
            return new InvoiceDetailTitleViewHolder(root);
        }else{
            View root = inflater.inflate(R.layout.layout_invoice_detail_title_preview, parent, false);
            return new InvoiceDetailTitleViewHolder(root);
        }

    }

    /**
     * Reads nothing from the item, so the row's content comes entirely from the inflated layout.
     */
    @Override
    protected void onBindViewHolder(@NonNull InvoiceDetailTitleViewBinder.InvoiceDetailTitleViewHolder holder, @NonNull InvoiceDetailTitle item) {
    }

    class InvoiceDetailTitleViewHolder extends BaseViewHolder {

        InvoiceDetailTitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
}
