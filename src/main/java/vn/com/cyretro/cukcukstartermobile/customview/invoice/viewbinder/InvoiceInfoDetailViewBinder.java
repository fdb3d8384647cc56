/*
 * Shows one label and content pair of invoice details per list row. The print flag given to the
 * constructor decides which of two layouts each new holder inflates; onBindViewHolder passes the
 * item to the holder, which writes the label and the content into their text views.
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
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceInfoDetail;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * @des Adapter bind data chi tiết đơn hàng
 */
public class InvoiceInfoDetailViewBinder extends ItemViewBinder<InvoiceInfoDetail, InvoiceInfoDetailViewBinder.InvoiceInfoDetailViewHolder> {

    /**
     * Only the constructor assigns it, so every holder from one binder uses the same layout.
     */
    private boolean isPrint = false;
    public InvoiceInfoDetailViewBinder(boolean isPrint){this.isPrint = isPrint;}

    @Override
    protected InvoiceInfoDetailViewBinder.InvoiceInfoDetailViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if(isPrint){
            View root = inflater.inflate(R.layout.item_detail_info_invoice_preview_print, parent, false);
            return new InvoiceInfoDetailViewHolder(root);
        }else{
            View root = inflater.inflate(R.layout.item_detail_info_invoice_preview, parent, false);
            return new InvoiceInfoDetailViewHolder(root);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull InvoiceInfoDetailViewBinder.InvoiceInfoDetailViewHolder holder, @NonNull InvoiceInfoDetail item) {
        holder.bindData(item);
    }

    /**
     * Shared by the print and preview layouts, which must both contain TextViews with ids tvLabel
     * and tvContent.
     */
    class InvoiceInfoDetailViewHolder extends BaseViewHolder {
        @BindView(R.id.tvLabel)
        TextView tvLabel;
        @BindView(R.id.tvContent)
        TextView tvContent;

        InvoiceInfoDetailViewHolder(@NonNull View itemView) {
            super(itemView);
        }
        public void bindData(InvoiceInfoDetail item) {
            try {
                // A null item changes nothing, so a reused row keeps the label and content it
                // showed before; if setting the label throws, the content stays unchanged and the
                // exception goes to MISACommon.handleException.
                if(item != null){
                    tvLabel.setText(item.getLabel());
                    tvContent.setText(item.getContent());
                }
            }catch (Exception e){
                MISACommon.handleException(e);
            }
        }
    }
}
