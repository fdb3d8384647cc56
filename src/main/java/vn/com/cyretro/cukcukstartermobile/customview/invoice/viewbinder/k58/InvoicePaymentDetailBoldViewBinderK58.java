/*
 * Renders one bold label-and-content line of a payment detail on a K58 invoice print, as one item
 * type of a multi-type list. onCreateViewHolder inflates the bold K58 row layout and wraps it in a
 * ViewHolder. onBindViewHolder passes each InvoicePaymentDetailBold item to that holder's
 * bindData, which writes the label and content into the row's two TextViews.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentDetailBold;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoicePaymentDetailBoldViewBinderK58 extends ItemViewBinder<InvoicePaymentDetailBold, InvoicePaymentDetailBoldViewBinderK58.ViewHolder> {

    @Override
    protected InvoicePaymentDetailBoldViewBinderK58.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToRoot returns the inflated row itself, still sized by the
        // parent's layout params, and leaves attaching it to the list.
        View root = inflater.inflate(R.layout.item_invoice_payment_bold_detail_print_k58, parent, false);
        return new InvoicePaymentDetailBoldViewBinderK58.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(InvoicePaymentDetailBoldViewBinderK58.ViewHolder holder, InvoicePaymentDetailBold item) {
        holder.bindData(item);
    }

    class ViewHolder extends BaseViewHolder {

        /**
         * These fields are package-private because the companion binding class in this package
         * assigns them directly. Making them private would break that binding.
         */
        TextView tvLabel;

        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A null item leaves both views untouched, so a reused row keeps its earlier text. Any
         * exception while setting text goes to MISACommon.handleException instead of propagating
         * to the list.
         */
        public void bindData(InvoicePaymentDetailBold detailBold) {
            try {
                if (detailBold != null) {
                    tvLabel.setText(detailBold.getLabel());
                    tvContent.setText(detailBold.getContent());
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }
}
