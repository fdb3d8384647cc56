/*
 * Shows one InvoicePaymentDetailBold as a row with a label text and a content text. The isPrint
 * flag given at construction picks the print layout or the on-screen layout each time a holder is
 * created. Binding then copies the item's label and content into the two TextViews that
 * InvoicePaymentDetailBoldViewBinder$ViewHolder_ViewBinding fills.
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
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentDetailBold;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoicePaymentDetailBoldViewBinder
        extends ItemViewBinder<InvoicePaymentDetailBold, InvoicePaymentDetailBoldViewBinder.ViewHolder> {
    /**
     * Fixed for the binder's lifetime, so every holder it creates uses the same layout.
     */
    private boolean isPrint;

    public InvoicePaymentDetailBoldViewBinder(boolean isPrint) {
        this.isPrint = isPrint;
    }

    @NotNull
    @Override
    protected ViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        if (isPrint) {
            // Passing false returns the row unattached, and the parent is used only for layout
            // params.
            return new ViewHolder(inflater.inflate(R.layout.item_invoice_payment_bold_detail_print, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.item_invoice_payment_bold_detail, parent, false));

        }
    }

    @Override
    protected void onBindViewHolder(@NotNull ViewHolder holder, @NotNull InvoicePaymentDetailBold item) {
        holder.bindData(item);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.tvContent)
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(InvoicePaymentDetailBold item) {
            try {
                // A null item leaves whatever text the holder showed before.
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
