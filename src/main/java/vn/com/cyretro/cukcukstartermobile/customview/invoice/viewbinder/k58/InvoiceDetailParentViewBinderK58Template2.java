/*
 * Second K58 template for top-level invoice detail lines, sharing the first template's logic but
 * inflating the _k58_2 layout and prefixing the description with "* ". The name shows the item
 * name, with the size appended in parentheses when one is set. Quantity and amount go through the
 * number format helpers. The description row is hidden when empty, and exceptions are passed to
 * handleException.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class InvoiceDetailParentViewBinderK58Template2 extends ItemViewBinder<SAInvoiceDetail,InvoiceDetailParentViewBinderK58Template2.InvoiceDetailViewHolder> {

    /**
     * Item name then size name, so "Tea" with size "M" yields "Tea (M)".
     */
    private String pattern = "%s (%s)";

    @NonNull
    @Override
    protected InvoiceDetailViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new InvoiceDetailViewHolder(inflater.inflate(R.layout.item_invoice_detail_preview_print_k58_2, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull InvoiceDetailViewHolder holder, @NonNull SAInvoiceDetail saInvoiceDetail) {
        holder.bindData(saInvoiceDetail);
    }

    public class InvoiceDetailViewHolder extends BaseViewHolder {

        @BindView(R.id.tvQuantity)
        TextView tvQuantity;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvAmount)
        TextView tvAmount;

        @BindView(R.id.tvDescription)
        TextView tvDescription;

       InvoiceDetailViewHolder(View view){
            super(view);
        }

        public void bindData(SAInvoiceDetail invoiceDetail){
            if (invoiceDetail != null) {
                try {
                    // Null and empty size names both take the plain-name branch.
                    if(TextUtils.isEmpty(invoiceDetail.getItemSizeName())){
                        tvName.setText(invoiceDetail.getItemName());
                    }else {
                        tvName.setText(String.format(pattern,invoiceDetail.getItemName(),invoiceDetail.getItemSizeName()));
                    }
                    tvQuantity.setText(NumberFormatUtils.getQuantityWithDouble(invoiceDetail.getQuantity()));
                    tvAmount.setText(NumberFormatUtils.getMoneyWithDouble(invoiceDetail.getAmount()));
                    // Visibility is decided from the raw description before the prefix is added,
                    // so an empty description still hides the row.
                    tvDescription.setVisibility(TextUtils.isEmpty(invoiceDetail.getDescription()) ? View.GONE : View.VISIBLE);
                    // The prefix is added even when the description is empty, and a null
                    // description gives "* null", but in both cases the view is GONE, so nothing
                    // shows.
                    tvDescription.setText("* " + invoiceDetail.getDescription());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        }
    }
}
