/*
 * Shows an InvoiceTitle as one line of text in a multitype list, using the k58 print-preview row
 * layout. onCreateViewHolder inflates the row and wraps it in a holder whose tvTitle is injected
 * through @BindView. onBindViewHolder then passes each item to the holder, which writes the title
 * into that view.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceTitle;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class TitleInvoiceViewBinderK58 extends ItemViewBinder<InvoiceTitle, TitleInvoiceViewBinderK58.TitleInvoiceViewHolder> {

    @Override
    protected TitleInvoiceViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false so the list adds the row itself; parent only supplies layout
        // parameters.
        View view = inflater.inflate(R.layout.item_title_invoice_preview_print_k58, parent, false);
        return new TitleInvoiceViewHolder(view);
    }

    class TitleInvoiceViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        TitleInvoiceViewHolder(View itemView) {
            super(itemView);

        }

        public void bindData(InvoiceTitle invoiceTitle) {
            // A null item leaves whatever text the view already shows.
            if (invoiceTitle == null) {
                return;
            }
            // Errors from setting the text go to MISACommon.handleException instead of escaping
            // the bind.
            try {
                tvTitle.setText(invoiceTitle.getTitle());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }


    }


    @Override
    protected void onBindViewHolder(TitleInvoiceViewHolder holder, InvoiceTitle item) {
        holder.bindData(item);
    }
}
