/*
 * Renders one label-and-value line in the info block of the K58 printed invoice.
 * onCreateViewHolder inflates the detail info layout, and onBindViewHolder passes each
 * InvoiceInfoDetail to the holder. bindData copies the label and content into the two TextViews
 * that the matching binding class sets.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceInfoDetail;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoiceInfoDetailViewBinderK58 extends ItemViewBinder<InvoiceInfoDetail, InvoiceInfoDetailViewBinderK58.InvoiceInfoDetailViewHolder> {

    @Override
    protected InvoiceInfoDetailViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false so the parent list, not the inflater, adds the row.
        return new InvoiceInfoDetailViewHolder(inflater.inflate(R.layout.item_detail_info_invoice_preview_print_k58, parent, false));
    }

    @Override
    protected void onBindViewHolder(InvoiceInfoDetailViewHolder holder, InvoiceInfoDetail item) {
        holder.bindData(item);
    }

    class InvoiceInfoDetailViewHolder extends BaseViewHolder {
        /**
         * Both fields are filled by id from the row view; both ids must exist in the layout or the
         * binding throws.
         */
        @BindView(R.id.tvLabel) TextView tvLabel;
        @BindView(R.id.tvContent) TextView tvContent;

        InvoiceInfoDetailViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(InvoiceInfoDetail InvoiceInfoDetail) {
            try{
                // The parameter shares its type's name, so inside this method InvoiceInfoDetail is
                // the item, not the class. A null item leaves both views unchanged.
                if(InvoiceInfoDetail != null){
                    tvLabel.setText(InvoiceInfoDetail.getLabel());
                    tvContent.setText(InvoiceInfoDetail.getContent());
                }
            }catch (Exception e){
                // If setting the label fails, the content is not set either; the error goes to the
                // shared handler rather than to the caller.
                MISACommon.handleException(e);
            }
        }
    }
}
