/*
 * Renders one InvoicePaymentDetailItalic row, a label beside its content, and chooses the print or
 * on-screen layout by isPrint when each holder is made. onBindViewHolder only delegates to the
 * holder's bindData. bindData writes the two strings into the TextViews set by
 * InvoicePaymentDetailItalicViewBinder$ViewHolder_ViewBinding.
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
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentDetailItalic;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoicePaymentDetailItalicViewBinder
        extends ItemViewBinder<InvoicePaymentDetailItalic, InvoicePaymentDetailItalicViewBinder.ViewHolder> {
    /**
     * There is no setter, so the layout choice is made once per binder.
     */
    private boolean isPrint;

    public InvoicePaymentDetailItalicViewBinder(boolean isPrint) {
        this.isPrint = isPrint;
    }

    @NotNull
    @Override
    protected ViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        if (isPrint) {
            // Each layout must contain tvLabel and tvContent TextViews, because the holder's bound
            // fields expect both ids.
            return new ViewHolder(inflater.inflate(R.layout.item_invoice_payment_detail_italic_print, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.item_invoice_payment_detail_italic, parent, false));
        }
    }

    @Override
    protected void onBindViewHolder(@NotNull ViewHolder holder, @NotNull InvoicePaymentDetailItalic item) {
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

        public void bindData(InvoicePaymentDetailItalic item) {
            try {
                // A null item is skipped rather than sent to the handler as a
                // NullPointerException, and the row keeps its previous text.
                if (item != null) {
                    tvLabel.setText(item.getLabel());
                    tvContent.setText(item.getContent());
                }
            } catch (Exception e) {
                // Any exception during binding goes to MISACommon.handleException instead of
                // propagating out of bindData.
                MISACommon.handleException(e);
            }
        }
    }
}
