/*
 * Second K58 template for child invoice detail lines, following the same flow as the first one
 * with three differences: it inflates the _k58_2 layout, it prefixes zero-price names with a dash,
 * and it reads the _2 format string. Each bound line is chosen by unit price: zero gives the
 * dashed name and an empty amount, anything else gives formatted quantity and name plus the money
 * amount. The name goes through setHtmlText, and errors are handed to handleException.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.content.Context;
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
import vn.com.cyretro.cukcukstartermobile.worker.util.ViewUtils;

public class InvoiceDetailChildViewBinderK58Template2 extends ItemViewBinder<SAInvoiceDetail,InvoiceDetailChildViewBinderK58Template2.InvoiceDetailViewHolder> {

    /**
     * Used only to reach getResources for the format string during bindData.
     */
    private Context mContext;

    public InvoiceDetailChildViewBinderK58Template2(Context context){
        this.mContext = context;
    }

    @NonNull
    @Override
    protected InvoiceDetailViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new InvoiceDetailViewHolder(inflater.inflate(R.layout.item_invoice_detail_child_preview_print_k58_2, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull InvoiceDetailViewHolder holder, @NonNull SAInvoiceDetail saInvoiceDetail) {
        holder.bindData(saInvoiceDetail);
    }

    public class InvoiceDetailViewHolder extends BaseViewHolder{

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvAmount)
        TextView tvAmount;

        InvoiceDetailViewHolder(View view){
            super(view);
        }

        public void bindData(SAInvoiceDetail invoiceDetail){
            if (invoiceDetail != null) {
                try {
                    String detailName = "";
                    // Exact equality with 0, so only a zero price takes the name-only form; any
                    // other value, even a negative one, is formatted.
                    if(invoiceDetail.getUnitPrice() == 0){
                        // For example, item name "Extra cheese" at unit price 0 becomes "- Extra
                        // cheese", with the amount cell left empty.
                        detailName = "- " + invoiceDetail.getItemName();
                        // Clears an amount a recycled row may still show.
                        tvAmount.setText(null);
                    }else {
                        // The _2 resource must take quantity and then item name, in the order they
                        // are passed here.
                        detailName = String.format(mContext.getResources().getString(R.string.print_invoice_format_invoice_detail_child_2),
                                NumberFormatUtils.getQuantityWithDouble(invoiceDetail.getQuantity()), invoiceDetail.getItemName());
                        tvAmount.setText(NumberFormatUtils.getMoneyWithDouble(invoiceDetail.getAmount()));
                    }
                    // Both branches reach this call, so markup handling is the same for priced and
                    // zero-price lines.
                    ViewUtils.setHtmlText(tvName, detailName);
                } catch (Exception e) {
                    // Any failure, such as a missing resource or mismatched format arguments, is
                    // passed on here; views already updated keep their values.
                    MISACommon.handleException(e);
                }
            }
        }
    }
}
