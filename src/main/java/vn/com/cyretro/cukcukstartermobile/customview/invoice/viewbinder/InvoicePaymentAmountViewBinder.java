/*
 * Shows an invoice payment amount as a single list row. Each new holder inflates the print or
 * preview layout chosen by the constructor flag, and binding copies the item's amount into one
 * text view without formatting it in this method.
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
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentAmount;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * @des Adapter bind data số tiền thanh toán
 */
public class InvoicePaymentAmountViewBinder extends ItemViewBinder<InvoicePaymentAmount, InvoicePaymentAmountViewBinder.ViewHolder> {

    /**
     * Set only in the constructor, so one binder always produces one kind of row.
     */
    private boolean isPrint = false;
    public InvoicePaymentAmountViewBinder(boolean isPrint){this.isPrint = isPrint;}

    @Override
    protected InvoicePaymentAmountViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if(isPrint){
            View root = inflater.inflate(R.layout.item_invoice_payment_amount_print, parent, false);
            return new ViewHolder(root);
        }else{
            View root = inflater.inflate(R.layout.item_invoice_payment_amount, parent, false);
            return new ViewHolder(root);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull InvoicePaymentAmountViewBinder.ViewHolder holder, @NonNull InvoicePaymentAmount item) {
        holder.bindData(item);
    }

    /**
     * Serves both layouts, so each must define a TextView with id tvAmount.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvAmount)
        TextView tvAmount;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
        public void bindData(InvoicePaymentAmount item) {
            try {
                // With a null item the row keeps whatever amount it showed before; an exception
                // from setText is caught and handed to MISACommon.handleException.
                if(item != null){
                    tvAmount.setText(item.getAmount());
                }
            }catch (Exception e){
                MISACommon.handleException(e);
            }
        }
    }
}
