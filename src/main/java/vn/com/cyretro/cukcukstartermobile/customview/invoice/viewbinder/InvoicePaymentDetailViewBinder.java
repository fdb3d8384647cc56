/*
 * Displays one InvoicePaymentDetail as a label-and-content row. The constructor's isPrint picks,
 * for each created holder, either item_invoice_payment_detail_print or
 * item_invoice_payment_detail. onBindViewHolder hands each item to ViewHolder.bindData, which sets
 * the two texts.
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
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentDetail;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoicePaymentDetailViewBinder
        extends ItemViewBinder<InvoicePaymentDetail, InvoicePaymentDetailViewBinder.ViewHolder> {
    private boolean isPrint;

    public InvoicePaymentDetailViewBinder(boolean isPrint) {
        this.isPrint = isPrint;
    }

    @NotNull
    @Override
    protected ViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // Every holder this binder creates takes the same branch, because isPrint never changes
        // after construction.
        if (isPrint) {
            return new ViewHolder(inflater.inflate(R.layout.item_invoice_payment_detail_print, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.item_invoice_payment_detail, parent, false));

        }
    }

    @Override
    protected void onBindViewHolder(@NotNull ViewHolder holder, @NotNull InvoicePaymentDetail item) {
        holder.bindData(item);
    }

    /**
     * InvoicePaymentDetailViewBinder$ViewHolder_ViewBinding assigns tvLabel and tvContent, and
     * they must be set before bindData runs. Otherwise setText throws a NullPointerException,
     * which the catch below forwards to the handler.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.tvContent)
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(InvoicePaymentDetail item) {
            try {
                // Skips a null item, so a reused row keeps the texts from the last item bound to
                // it.
                if (item != null) {
                    tvLabel.setText(item.getLabel());
                    tvContent.setText(item.getContent());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
