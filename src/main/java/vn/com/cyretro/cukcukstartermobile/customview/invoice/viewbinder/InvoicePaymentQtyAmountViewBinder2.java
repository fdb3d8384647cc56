/*
 * Renders the same InvoicePaymentQty data as InvoicePaymentQtyAmountViewBinder, with quantity and
 * amount in two TextViews, but inflates the print2 or amount2 layouts instead. isPrint, fixed at
 * construction, decides the layout when each holder is created. onBindViewHolder forwards items to
 * bindData.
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

public class InvoicePaymentQtyAmountViewBinder2
        extends ItemViewBinder<InvoicePaymentQty, InvoicePaymentQtyAmountViewBinder2.ViewHolder> {

    private boolean isPrint;

    public InvoicePaymentQtyAmountViewBinder2(boolean isPrint) {
        this.isPrint = isPrint;
    }

    @NotNull
    @Override
    protected ViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        if (isPrint) {
            // This binder shares its item type with InvoicePaymentQtyAmountViewBinder, and only
            // the layout resource differs between the two.
            return new ViewHolder(inflater.inflate(R.layout.item_invoice_payment_quanty_amount_print2, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.item_invoice_payment_quanty_amount2, parent, false));

        }
    }

    @Override
    protected void onBindViewHolder(@NotNull ViewHolder holder, @NotNull InvoicePaymentQty item) {
        holder.bindData(item);
    }

    /**
     * This holder is public, unlike the holder in InvoicePaymentQtyAmountViewBinder, so code
     * outside the package can name it.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvQuantity)
        TextView tvQuantity;
        @BindView(R.id.tvAmount)
        TextView tvAmount;

        ViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(InvoicePaymentQty item) {
            try {
                // A null item leaves the old values. An exception from the getters or setText is
                // caught below and sent to MISACommon.handleException.
                if (item != null) {
                    tvQuantity.setText(item.getQuantity());
                    tvAmount.setText(item.getAmount());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
