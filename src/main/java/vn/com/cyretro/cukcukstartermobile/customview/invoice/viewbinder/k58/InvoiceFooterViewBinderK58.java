/*
 * Renders one footer line of the K58 printed invoice. onCreateViewHolder inflates the footer
 * layout, and onBindViewHolder passes each InvoiceFooter item to its ViewHolder. bindData then
 * writes the item's content into tvContent, which the matching _ViewBinding class sets from
 * R.id.tvContent.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceFooter;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoiceFooterViewBinderK58 extends ItemViewBinder<InvoiceFooter, InvoiceFooterViewBinderK58.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_invoice_footer_print_k58, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, InvoiceFooter item) {
        // All reading of the item lives in the holder, so this binder only forwards it.
        holder.bindData(item);
    }

    class ViewHolder extends BaseViewHolder {
        /**
         * Set by the footer's _ViewBinding class; it stays null until that binding has run on this
         * holder.
         */
        @BindView(R.id.tvContent) TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(InvoiceFooter invoiceFooter) {
            try{
                // A null item leaves the view untouched, so a recycled row keeps the text of its
                // earlier item.
                if(invoiceFooter != null){
                    tvContent.setText(invoiceFooter.getContent());
                }
            }catch (Exception e){
                // Any exception while setting the text goes to the shared handler, so one bad
                // footer does not stop the list from binding.
                MISACommon.handleException(e);
            }
        }
    }
}
