/*
 * Shows an InvoicePaymentQty as a quantity text and an amount text. It uses
 * item_invoice_payment_quanty_amount_print or item_invoice_payment_quanty_amount according to the
 * isPrint value passed in. Creation picks the layout once per holder, and binding passes each item
 * to bindData, which writes getQuantity and getAmount into tvQuantity and tvAmount.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentQty;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoicePaymentQtyAmountViewBinder
        extends ItemViewBinder<InvoicePaymentQty, InvoicePaymentQtyAmountViewBinder.ViewHolder> {

    private boolean isPrint;

    public InvoicePaymentQtyAmountViewBinder(boolean isPrint) {
        this.isPrint = isPrint;
    }

    @NotNull
    @Override
    protected ViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // Both layouts must carry tvQuantity and tvAmount, because the holder's fields are bound
        // from those ids.
        if (isPrint) {
            return new ViewHolder(inflater.inflate(R.layout.item_invoice_payment_quanty_amount_print, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.item_invoice_payment_quanty_amount, parent, false));

        }
    }

    @Override
    protected void onBindViewHolder(@NotNull ViewHolder holder, @NotNull InvoicePaymentQty item) {
        holder.bindData(item);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvQuantity)
        TextView tvQuantity;
        @BindView(R.id.tvAmount)
        TextView tvAmount;

        ViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(InvoicePaymentQty item) {
            try {
                // Null items are skipped, so a reused row keeps the previous quantity and amount.
                if (item != null) {
                    tvQuantity.setText(item.getQuantity());
                    tvAmount.setText(item.getAmount());
                }
            } catch (Exception e) {
                // Binding failures are handed to MISACommon.handleException and are not rethrown
                // to onBindViewHolder.
                MISACommon.handleException(e);
            }
        }
    }
}
