/*
 * Renders one italic label-and-content line of a payment detail on a K58 invoice print. It follows
 * the same flow as the bold variant: inflate the italic K58 row layout, wrap it in a ViewHolder,
 * and copy each InvoicePaymentDetailItalic item's label and content into two TextViews. Only the
 * layout differs, so any italic styling must come from that layout.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentDetailItalic;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoicePaymentDetailItalicViewBinderK58 extends ItemViewBinder<InvoicePaymentDetailItalic, InvoicePaymentDetailItalicViewBinderK58.ViewHolder> {

    @Override
    protected InvoicePaymentDetailItalicViewBinderK58.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The inflated layout must contain views with ids tvLabel and tvContent, because the
        // companion binding looks up both and fails when either is absent.
        View root = inflater.inflate(R.layout.item_invoice_payment_detail_italic_print_k58, parent, false);
        return new InvoicePaymentDetailItalicViewBinderK58.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(InvoicePaymentDetailItalicViewBinderK58.ViewHolder holder, InvoicePaymentDetailItalic item) {
        holder.bindData(item);
    }

    class ViewHolder extends BaseViewHolder {

        /**
         * This field is package-private so the binding class in the same package can assign it. It
         * stays null until that binding has run.
         */
        TextView tvLabel;

        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A null item is skipped and leaves the previous text in place. Exceptions from the
         * getters or setText are routed to MISACommon.handleException, so one bad item does not
         * abort the print list.
         */
        public void bindData(InvoicePaymentDetailItalic detailItalic) {
            try {
                if (detailItalic != null) {
                    tvLabel.setText(detailItalic.getLabel());
                    tvContent.setText(detailItalic.getContent());
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }
}
