/*
 * Renders a K58 invoice info line that shows two label-and-value pairs side by side.
 * onCreateViewHolder inflates the two-column layout, and onBindViewHolder hands each
 * InvoiceInfoDetailTwoColumn item to the holder. bindData writes label1 and content1 into the
 * first column and label2 and content2 into the second.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceInfoDetailTwoColumn;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoiceInfoTwoColumnViewBinderK58 extends ItemViewBinder<InvoiceInfoDetailTwoColumn, InvoiceInfoTwoColumnViewBinderK58.InvoiceInfoTwoColumnViewHolder> {

    @Override
    protected InvoiceInfoTwoColumnViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout parameters only; false means the caller attaches the returned
        // row.
        return new InvoiceInfoTwoColumnViewHolder(inflater.inflate(R.layout.item_invoice_info_two_col_print_k58, parent, false));
    }

    @Override
    protected void onBindViewHolder(InvoiceInfoTwoColumnViewHolder holder, InvoiceInfoDetailTwoColumn item) {
        holder.bindData(item);
    }

    class InvoiceInfoTwoColumnViewHolder extends BaseViewHolder {
        /**
         * Views 1 are the first column and views 2 the second; the binding class must fill all
         * four before bindData runs.
         */
        @BindView(R.id.tvLabel1) TextView tvLabel1;
        @BindView(R.id.tvContent1) TextView tvContent1;
        @BindView(R.id.tvLabel2) TextView tvLabel2;
        @BindView(R.id.tvContent2) TextView tvContent2;

        InvoiceInfoTwoColumnViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(InvoiceInfoDetailTwoColumn detailTwoColumn) {
            try{
                // A null item changes nothing, so a reused row keeps its earlier four texts.
                if(detailTwoColumn != null){
                    tvLabel1.setText(detailTwoColumn.getLabel1());
                    tvContent1.setText(detailTwoColumn.getContent1());
                    tvLabel2.setText(detailTwoColumn.getLabel2());
                    // The four setText calls run in order; if one throws, the texts after it keep
                    // their old values.
                    tvContent2.setText(detailTwoColumn.getContent2());
                }
            }catch (Exception e){
                // Exceptions are passed to the shared handler and not rethrown, so binding
                // continues for the other rows.
                MISACommon.handleException(e);
            }
        }
    }
}
