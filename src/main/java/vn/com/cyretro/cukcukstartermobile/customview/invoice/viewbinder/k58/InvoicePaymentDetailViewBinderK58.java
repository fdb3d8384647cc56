/*
 * Renders one regular label-and-content payment detail line on a K58 invoice print.
 * onCreateViewHolder inflates the plain K58 detail row and wraps it in a ViewHolder.
 * onBindViewHolder forwards each InvoicePaymentDetail to bindData, which copies its label and
 * content into the row.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentDetail;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoicePaymentDetailViewBinderK58 extends ItemViewBinder<InvoicePaymentDetail, InvoicePaymentDetailViewBinderK58.ViewHolder> {

    @Override
    protected InvoicePaymentDetailViewBinderK58.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Choosing this layout is the only thing that separates the plain row from the bold and
        // italic ones, which bind data the same way.
        View root = inflater.inflate(R.layout.item_invoice_payment_detail_print_k58, parent, false);
        return new InvoicePaymentDetailViewBinderK58.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(InvoicePaymentDetailViewBinderK58.ViewHolder holder, InvoicePaymentDetail item) {
        holder.bindData(item);
    }

    class ViewHolder extends BaseViewHolder {

        /**
         * This field is left package-private for direct assignment by the companion binding class.
         */
        TextView tvLabel;

        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Getter values go to setText unchanged. A null item changes nothing. Exceptions are
         * passed to MISACommon.handleException, so the row may be left partly filled if the second
         * setText fails.
         */
        public void bindData(InvoicePaymentDetail detail) {
            try {
                if (detail != null) {
                    tvLabel.setText(detail.getLabel());
                    tvContent.setText(detail.getContent());
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }
}
