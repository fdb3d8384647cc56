/*
 * Renders a top-level invoice detail line for the K58 print layout in four cells: quantity, name,
 * amount and an optional description. The name joins the item name and size name through the
 * pattern field when a size is present. Quantity and amount go through the number format helpers,
 * and the description row collapses when empty. Any exception while filling the row goes to
 * handleException, so earlier cells keep their new values.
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

public class InvoiceDetailParentViewBinderK58 extends ItemViewBinder<SAInvoiceDetail,InvoiceDetailParentViewBinderK58.InvoiceDetailViewHolder> {

    /**
     * Two %s slots, item name then size name, so "Coffee" with size "L" becomes "Coffee (L)".
     */
    private String pattern = "%s (%s)";

    @NonNull
    @Override
    protected InvoiceDetailViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new InvoiceDetailViewHolder(inflater.inflate(R.layout.item_invoice_detail_preview_print_k58, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull InvoiceDetailViewHolder holder, @NonNull SAInvoiceDetail saInvoiceDetail) {
        holder.bindData(saInvoiceDetail);
    }

    class InvoiceDetailViewHolder extends BaseViewHolder {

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
                    // TextUtils.isEmpty treats null and "" alike, so either one leaves the name
                    // without a size suffix.
                    if(TextUtils.isEmpty(invoiceDetail.getItemSizeName())){
                        tvName.setText(invoiceDetail.getItemName());
                    }else {
                        tvName.setText(String.format(pattern,invoiceDetail.getItemName(),invoiceDetail.getItemSizeName()));
                    }
                    tvQuantity.setText(NumberFormatUtils.getQuantityWithDouble(invoiceDetail.getQuantity()));
                    tvAmount.setText(NumberFormatUtils.getMoneyWithDouble(invoiceDetail.getAmount()));
                    // GONE rather than INVISIBLE, so an empty description takes no space;
                    // visibility is set on every bind because holders are recycled.
                    tvDescription.setVisibility(TextUtils.isEmpty(invoiceDetail.getDescription()) ? View.GONE : View.VISIBLE);
                    // The text is set even when hidden, so a recycled row does not keep a previous
                    // item's description.
                    tvDescription.setText(invoiceDetail.getDescription());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        }
    }
}
