/*
 * Renders a quantity-and-amount line for the payment section of a K58 invoice print.
 * onCreateViewHolder inflates the K58 quantity/amount row and wraps it in a ViewHolder.
 * onBindViewHolder hands each InvoicePaymentQty to bindData, which writes its quantity and amount
 * into the two TextViews.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentQty;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoicePaymentQtyAmountViewBinderK58 extends ItemViewBinder<InvoicePaymentQty, InvoicePaymentQtyAmountViewBinderK58.ViewHolder> {

    @Override
    protected InvoicePaymentQtyAmountViewBinderK58.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The layout must declare the ids tvQuantity and tvAmount, because the binding class
        // requires both.
        View root = inflater.inflate(R.layout.item_invoice_payment_quanty_amount_print_k58, parent, false);
        return new InvoicePaymentQtyAmountViewBinderK58.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(InvoicePaymentQtyAmountViewBinderK58.ViewHolder holder, InvoicePaymentQty item) {
        holder.bindData(item);
    }

    class ViewHolder extends BaseViewHolder {

        /**
         * Assigned directly by the companion binding class, so the field must not be made private.
         */
        TextView tvQuantity;

        TextView tvAmount;

        ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The getter results are passed as they are to setText. A null item leaves both views
         * showing whatever they held before. A failure is handed to MISACommon.handleException
         * instead of being thrown.
         */
        public void bindData(InvoicePaymentQty quantityAmount) {
            try {
                if (quantityAmount != null) {
                    tvQuantity.setText(quantityAmount.getQuantity());
                    tvAmount.setText(quantityAmount.getAmount());
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }
}
