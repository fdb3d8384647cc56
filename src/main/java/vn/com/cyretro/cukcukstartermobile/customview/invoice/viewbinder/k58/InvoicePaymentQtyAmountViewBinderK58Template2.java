/*
 * Renders the same InvoicePaymentQty data as the first K58 quantity/amount binder, but inflates
 * the alternate layout for the second template. The flow is the same: inflate, wrap in a
 * ViewHolder, then copy quantity and amount into two TextViews in bindData. Only the layout
 * resource differs, and here the ViewHolder is public.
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

public class InvoicePaymentQtyAmountViewBinderK58Template2 extends ItemViewBinder<InvoicePaymentQty, InvoicePaymentQtyAmountViewBinderK58Template2.ViewHolder> {

    @Override
    protected InvoicePaymentQtyAmountViewBinderK58Template2.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The alternate layout must still provide tvQuantity and tvAmount, or the required-view
        // lookup in the binding throws.
        View root = inflater.inflate(R.layout.item_invoice_payment_quanty_amount_print_k58_2, parent, false);
        return new InvoicePaymentQtyAmountViewBinderK58Template2.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(InvoicePaymentQtyAmountViewBinderK58Template2.ViewHolder holder, InvoicePaymentQty item) {
        holder.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {

        /**
         * Package-private so the companion binding class can assign it directly.
         */
        TextView tvQuantity;

        TextView tvAmount;

        ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A null item is skipped. Any exception raised while setting text is handed to
         * MISACommon.handleException, so the list continues binding other rows.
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
