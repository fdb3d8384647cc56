/*
 * Renders a label-and-value payment detail line of the K58 printed invoice. The binder inflates
 * the bold-italic detail layout, and onBindViewHolder passes each InvoicePaymentDetailBoldItalic
 * to the holder. bindData copies label and content into the two views, so the bold-italic look can
 * only come from the layout XML.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoicePaymentDetailBoldItalic;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoicePaymentDetailBoldItalicViewBinderK58 extends ItemViewBinder<InvoicePaymentDetailBoldItalic, InvoicePaymentDetailBoldItalicViewBinderK58.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // All styling of this row lives in this layout; the holder sets text only.
        return new ViewHolder(inflater.inflate(R.layout.item_invoice_payment_bold_detail_italic_print_k58, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, InvoicePaymentDetailBoldItalic item) {
        holder.bindData(item);
    }

    class ViewHolder extends BaseViewHolder {
        /**
         * Both fields are set by the binding class from ids in the inflated row.
         */
        @BindView(R.id.tvLabel) TextView tvLabel;
        @BindView(R.id.tvContent) TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The parameter shares its type's name, so inside this method the name means the item, not
         * the class.
         */
        public void bindData(InvoicePaymentDetailBoldItalic InvoicePaymentDetailBoldItalic) {
            try{
                // A null item leaves both views unchanged, so a reused row shows its earlier label
                // and content.
                if(InvoicePaymentDetailBoldItalic != null){
                    tvLabel.setText(InvoicePaymentDetailBoldItalic.getLabel());
                    tvContent.setText(InvoicePaymentDetailBoldItalic.getContent());
                }
            }catch (Exception e){
                // An exception from either setText goes to the shared handler; if the label fails,
                // the content is not written.
                MISACommon.handleException(e);
            }
        }
    }
}
