/*
 * Renders the invoice reference-number line of a K58 print, built from an InvoiceRefNo item. The
 * binder keeps the Context it was constructed with, because the ViewHolder needs string resources.
 * bindData joins the item's label and number into one line of text and then applies the item's
 * text colour.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceRefNo;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoiceRefNoViewBinderK58 extends ItemViewBinder<InvoiceRefNo, InvoiceRefNoViewBinderK58.ViewHolder> {

    /**
     * Read by the inner ViewHolder to load the format string when the item has no label. It must
     * be non-null when the binder is created, because a null context throws inside bindData, which
     * then sets no text.
     */
    private Context mContext;

    public InvoiceRefNoViewBinderK58(Context context) {
        this.mContext = context;
    }

    @Override
    protected InvoiceRefNoViewBinderK58.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_invoice_ref_no_print_k58, parent, false);
        return new InvoiceRefNoViewBinderK58.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(InvoiceRefNoViewBinderK58.ViewHolder holder, InvoiceRefNo item) {
        holder.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {

        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * This method has no null check on the item: a null item throws at getLabel, is passed to
         * MISACommon.handleException, and the row keeps its old text and colour.
         */
        void bindData(InvoiceRefNo invoiceRefNo) {
            try {
                String content;
                // TextUtils.isEmpty treats both null and "" as empty, so either case takes the
                // resource-format branch.
                if (TextUtils.isEmpty(invoiceRefNo.getLabel())) {
                    content = mContext.getResources().getString(R.string.print_invoice_format_ref_no_any, invoiceRefNo.getRefNo());
                    tvTitle.setText(content);
                } else {
                    // For example, the label "Invoice no." with the ref no "00123" gives "Invoice
                    // no. 00123". A null ref no makes concat throw, which skips the text and the
                    // colour.
                    content = invoiceRefNo.getLabel().concat(" ").concat(invoiceRefNo.getRefNo());
                    tvTitle.setText(content);
                }
                // The colour is applied only when one of the text branches has finished without an
                // exception.
                tvTitle.setTextColor(invoiceRefNo.getColor());
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }
}
