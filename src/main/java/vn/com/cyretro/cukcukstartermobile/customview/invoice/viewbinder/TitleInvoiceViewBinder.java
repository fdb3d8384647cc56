/*
 * Shows an invoice title item as a single text row in a multi-type list. The isPrint flag from the
 * constructor chooses which of two layouts every holder is inflated from. onBindViewHolder
 * forwards each InvoiceTitle to the holder's bindData, which writes getTitle into tvTitle.
 * Failures while setting the text go to handleException, so they do not escape the bind call.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceTitle;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class TitleInvoiceViewBinder extends ItemViewBinder<InvoiceTitle,TitleInvoiceViewBinder.TitleInvoiceViewHolder> {

    /**
     * Set once; switching between print and screen needs a new binder, since existing holders keep
     * the layout they were inflated with.
     */
    private boolean isPrint;

    public TitleInvoiceViewBinder(boolean isPrint){
        this.isPrint = isPrint;
    }

    @NonNull
    @Override
    protected TitleInvoiceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if(isPrint) {
            // Both layouts must hold a TextView with id tv_title, or binding the holder fails.
            return new TitleInvoiceViewHolder(inflater.inflate(R.layout.item_title_invoice_preview_print, parent, false));
        }else {
            return new TitleInvoiceViewHolder(inflater.inflate(R.layout.item_title_invoice_preview, parent, false));
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull TitleInvoiceViewHolder holder, @NonNull InvoiceTitle title) {
        holder.bindData(title);
    }

    class TitleInvoiceViewHolder extends BaseViewHolder{

        @BindView(R.id.tv_title)
        TextView tvTitle;

        TitleInvoiceViewHolder(View view){
            super(view);
        }

        public void bindData(InvoiceTitle title){
            // Null titles are ignored, so a recycled holder keeps its previous text.
            if (title != null) {
                try {
                    tvTitle.setText(title.getTitle());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        }
    }
}
