/*
 * Shows one payment detail as a label and content row. The constructor flag chooses the print or
 * preview layout for every holder this binder creates, and onBindViewHolder passes the item to the
 * holder, which sets both texts; any text styling comes from the chosen layout, since this code
 * only sets text.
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
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentDetailBoldItalic;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * @des Adapter bind data chi tiết thanh toán
 */
public class InvoicePaymentDetailBoldItalicViewBinder extends ItemViewBinder<InvoicePaymentDetailBoldItalic, InvoicePaymentDetailBoldItalicViewBinder.ViewHolder> {

    /**
     * Assigned only by the constructor and read when holders are created.
     */
    private boolean isPrint = false;
    public InvoicePaymentDetailBoldItalicViewBinder(boolean isPrint){this.isPrint = isPrint;}

    @Override
    protected InvoicePaymentDetailBoldItalicViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if(isPrint){
            View root = inflater.inflate(R.layout.item_invoice_payment_bold_detail_italic_print, parent, false);
            return new ViewHolder(root);
        }else{
            View root = inflater.inflate(R.layout.item_invoice_payment_bold_detail_italic, parent, false);
            return new ViewHolder(root);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull InvoicePaymentDetailBoldItalicViewBinder.ViewHolder holder, @NonNull InvoicePaymentDetailBoldItalic item) {
        holder.bindData(item);
    }

    /**
     * Used for both layouts, so each must hold TextViews with ids tvLabel and tvContent.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.tvContent)
        TextView tvContent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
        public void bindData(InvoicePaymentDetailBoldItalic item) {
            try {
                // A null item leaves the previous label and content visible. An exception while
                // setting the label also skips the content, and the exception is passed to
                // MISACommon.handleException.
                if(item != null){
                    tvLabel.setText(item.getLabel());
                    tvContent.setText(item.getContent());
                }
            }catch (Exception e){
                MISACommon.handleException(e);
            }
        }
    }
}
