/*
 * Lays out a child invoice detail line for the K58 print layout as a name cell and an amount cell.
 * The Context from the constructor is kept only to read the line format string at bind time.
 * bindData chooses between two forms by unit price: a zero-price line shows just the item name
 * with an empty amount, while a priced line formats quantity and name through a string resource
 * and shows the formatted amount. In both cases the name text is applied through setHtmlText, and
 * any exception is passed to handleException.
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

public class InvoiceDetailChildViewBinderK58 extends ItemViewBinder<SAInvoiceDetail,InvoiceDetailChildViewBinderK58.InvoiceDetailViewHolder> {

    /**
     * Held for the binder's lifetime and used only for getResources; each holder reaches it
     * through its outer binder instance.
     */
    private Context mContext;

    public InvoiceDetailChildViewBinderK58(Context context){
        this.mContext = context;
    }

    @NonNull
    @Override
    protected InvoiceDetailViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new InvoiceDetailViewHolder(inflater.inflate(R.layout.item_invoice_detail_child_preview_print_k58, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull InvoiceDetailViewHolder holder, @NonNull SAInvoiceDetail saInvoiceDetail) {
        holder.bindData(saInvoiceDetail);
    }

    class InvoiceDetailViewHolder extends BaseViewHolder{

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
                    // Exact comparison with 0: a price of 0.0 takes this branch, and any nonzero
                    // price, including a negative one, takes the formatted branch. For example,
                    // unit price 0 shows only the name, while unit price 15000 with quantity 2
                    // shows the formatted quantity and name plus the amount.
                    if(invoiceDetail.getUnitPrice() == 0){
                        detailName = invoiceDetail.getItemName();
                        // Clears any amount left on a recycled row, since this branch has no
                        // amount to show.
                        tvAmount.setText(null);
                    }else {
                        // The resource must accept two arguments, quantity first and then item
                        // name, matching the values passed here.
                        detailName = String.format(mContext.getResources().getString(R.string.print_invoice_format_invoice_detail_child),
                                NumberFormatUtils.getQuantityWithDouble(invoiceDetail.getQuantity()), invoiceDetail.getItemName());
                        tvAmount.setText(NumberFormatUtils.getMoneyWithDouble(invoiceDetail.getAmount()));
                    }
                    // Both branches end here, so the name is always applied through setHtmlText
                    // rather than plain setText.
                    ViewUtils.setHtmlText(tvName, detailName);
                } catch (Exception e) {
                    // A missing resource or a format mismatch ends up here; views already set
                    // before the failure keep their new values.
                    MISACommon.handleException(e);
                }
            }
        }
    }
}
