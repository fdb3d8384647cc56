/*
 * Shows the closing content of an invoice as one list row. onCreateViewHolder inflates a print or
 * preview footer layout according to the constructor flag, and onBindViewHolder hands each item to
 * the holder, which copies the item's content into its single text view.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceFooter;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * @des Adapter bind data lời cảm ơn khách hàng
 */
public class InvoiceFooterViewBinder extends ItemViewBinder<InvoiceFooter, InvoiceFooterViewBinder.ViewHolder> {
    /**
     * Read only when holders are created; using the other layout needs a new binder.
     */
    private boolean isPrint = false;
    public InvoiceFooterViewBinder(boolean isPrint){this.isPrint = isPrint;}
    @Override
    protected InvoiceFooterViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if(isPrint){
            View root = inflater.inflate(R.layout.item_invoice_footer_print, parent, false);
            return new ViewHolder(root);
        }else{
            View root = inflater.inflate(R.layout.item_invoice_footer, parent, false);
            return new ViewHolder(root);
        }
    }
    @Override
    protected void onBindViewHolder(@NonNull InvoiceFooterViewBinder.ViewHolder holder, @NonNull InvoiceFooter item) {
        holder.bindData(item);
    }

    /**
     * Used for both layouts, so each of them must provide a TextView with id tvContent for the
     * field to be filled.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
        public void bindData(InvoiceFooter invoiceFooter) {
            // A null item leaves the previous text in place, and any exception from setting the
            // text is caught here and passed to MISACommon.handleException.
            try {
                if(invoiceFooter != null){
                    tvContent.setText(invoiceFooter.getContent());
                }
            }catch (Exception e){
                MISACommon.handleException(e);
            }
        }
    }
}
