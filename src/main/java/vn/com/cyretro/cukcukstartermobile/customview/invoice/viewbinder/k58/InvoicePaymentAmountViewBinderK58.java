/*
 * Renders the payment amount line of the K58 printed invoice. onCreateViewHolder inflates the
 * payment-amount layout, and onBindViewHolder passes each InvoicePaymentAmount to the holder.
 * bindData writes the item's amount into tvAmount, which the matching binding class sets from
 * R.id.tvAmount.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentAmount;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoicePaymentAmountViewBinderK58 extends ItemViewBinder<InvoicePaymentAmount, InvoicePaymentAmountViewBinderK58.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching, so the parent list can add the row and recycle it later.
        return new ViewHolder(inflater.inflate(R.layout.item_invoice_payment_amount_print_k58, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, InvoicePaymentAmount item) {
        // The holder does the null check and exception handling, so this method only forwards the
        // item.
        holder.bindData(item);
    }

    class ViewHolder extends BaseViewHolder {
        /**
         * Null until the binding class has run on this holder; bindData needs it to be set.
         */
        @BindView(R.id.tvAmount) TextView tvAmount;

        ViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(InvoicePaymentAmount invoicePaymentAmount) {
            try{
                // A null item skips the update, so a recycled row keeps the amount it showed
                // before.
                if(invoicePaymentAmount != null){
                    tvAmount.setText(invoicePaymentAmount.getAmount());
                }
            }catch (Exception e){
                // Failures go to the shared handler and are not rethrown, so a bad item leaves its
                // row unchanged.
                MISACommon.handleException(e);
            }
        }
    }
}
