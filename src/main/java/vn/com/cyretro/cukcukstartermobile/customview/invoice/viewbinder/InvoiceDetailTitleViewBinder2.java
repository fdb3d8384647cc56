/*
 * Supplies an alternative invoice detail title row. The constructor's flag picks one of a second
 * pair of layouts, the print one or the preview one, each time a holder is created, and binding
 * writes nothing into the row.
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
public class InvoiceDetailTitleViewBinder2 extends ItemViewBinder<InvoiceDetailTitle, InvoiceDetailTitleViewBinder2.InvoiceDetailTitleViewHolder> {

    /**
     * Fixed after construction; switching between print and preview output means creating another
     * binder rather than changing this one.
     */
    private boolean isPrint = false;
    public InvoiceDetailTitleViewBinder2(boolean isPrint){this.isPrint = isPrint;}

    @Override
    protected InvoiceDetailTitleViewBinder2.InvoiceDetailTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        if(isPrint){
            View root = inflater.inflate(R.layout.layout_invoice_detail_title_preview_print2, parent, false);
            return new InvoiceDetailTitleViewHolder(root);
        }else{
            View root = inflater.inflate(R.layout.layout_invoice_detail_title_preview2, parent, false);
            return new InvoiceDetailTitleViewHolder(root);
        }

    }

    /**
     * Nothing from the item is applied, so every title row bound by this binder looks the same
     * whatever the item contains.
     */
    @Override
    protected void onBindViewHolder(@NonNull InvoiceDetailTitleViewBinder2.InvoiceDetailTitleViewHolder holder, @NonNull InvoiceDetailTitle item) {



    }

    class InvoiceDetailTitleViewHolder extends BaseViewHolder {

        InvoiceDetailTitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
}
