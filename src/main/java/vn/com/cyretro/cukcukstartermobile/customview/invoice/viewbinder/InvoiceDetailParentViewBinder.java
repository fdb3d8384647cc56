/*
 * Shows a main invoice detail row for an SAInvoiceDetail: quantity, name with optional size,
 * amount, and an optional description line. The isPrint flag fixed at construction picks the print
 * or preview layout for each new holder. onBindViewHolder hands the item to the holder's bindData,
 * which fills all four TextViews and hides the description when it is empty.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoiceDetail;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class InvoiceDetailParentViewBinder
        extends ItemViewBinder<SAInvoiceDetail, InvoiceDetailParentViewBinder.InvoiceDetailViewHolder> {
    /**
     * có in hay k
     */
    private boolean isPrint;
    /**
     * Pattern format chuỗi
     */
    private String pattern = "%s (%s)";


    public InvoiceDetailParentViewBinder(boolean isPrint) {
        this.isPrint = isPrint;
    }

    @Override
    protected InvoiceDetailViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (isPrint) {
            return new InvoiceDetailViewHolder(inflater.inflate(R.layout.item_invoice_detail_preview_print, parent, false));
        } else {
            return new InvoiceDetailViewHolder(inflater.inflate(R.layout.item_invoice_detail_preview, parent, false));
        }
    }

    @Override
    protected void onBindViewHolder(InvoiceDetailViewHolder holder, SAInvoiceDetail item) {
        // Delegates so the null guard and the exception handling in bindData cover every bind.
        holder.bindData(item);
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

        InvoiceDetailViewHolder(View view) {
            super(view);

        }

        /**
         * Sets name, quantity, amount and description in that order. An exception part way stops
         * the later views from updating for this item.
         */
        public void bindData(SAInvoiceDetail item) {
            if (item == null) {
                // Returns on a null item, leaving the recycled row's previous text in place.
                return;
            }
            try {
                // A null or empty size name shows the bare item name, so rows never show empty
                // parentheses.
                if (TextUtils.isEmpty(item.getItemSizeName())) {
                    tvName.setText(item.getItemName());
                } else {
                    tvName.setText(String.format(pattern, item.getItemName(), item.getItemSizeName()));
                }
                tvQuantity.setText(NumberFormatUtils.getQuantityWithDouble(item.getQuantity()));
                tvAmount.setText(NumberFormatUtils.getMoneyWithDouble(item.getAmount()));
                // Visibility is set from the description before the text, so an empty or null
                // description collapses the view with GONE and takes up no space.
                tvDescription.setVisibility(TextUtils.isEmpty(item.getDescription()) ? View.GONE : View.VISIBLE);
                tvDescription.setText(item.getDescription());
            } catch (Exception e) {
                // Exceptions go to MISACommon.handleException and are not rethrown, so list
                // binding continues.
                MISACommon.handleException(e);
            }
        }
    }
}
