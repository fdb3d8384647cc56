/*
 * A second style of child row for an SAInvoiceDetail. It inflates the "2" print or preview layout
 * according to a flag fixed at construction. The holder's bindData builds the name line and
 * amount. It differs from the first style in argument order and in a dash prefix for unpriced
 * items. The stored Context supplies the format string resource.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.content.Context;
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
import vn.com.cyretro.cukcukstartermobile.worker.util.ViewUtils;

/**
 * Chi tiết của 1 dòng chi tiết hàng hóa
 **/

public class InvoiceDetailChildViewBinder2
        extends ItemViewBinder<SAInvoiceDetail, InvoiceDetailChildViewBinder2.InvoiceDetailViewHolder> {
    /**
     * có in hay k
     */
    private boolean isPrint;
    /**
     * Needed only to read print_invoice_format_invoice_detail_child_2 while binding priced items.
     */
    private Context mContext;


    public InvoiceDetailChildViewBinder2(boolean isPrint, Context context) {
        this.isPrint = isPrint;
        this.mContext = context;
    }

    @Override
    protected InvoiceDetailViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (isPrint) {
            return new InvoiceDetailViewHolder(inflater.inflate(R.layout.item_invoice_detail_child_preview_print2, parent, false));
        } else {
            return new InvoiceDetailViewHolder(inflater.inflate(R.layout.item_invoice_detail_child_preview2, parent, false));
        }
    }

    @Override
    protected void onBindViewHolder(InvoiceDetailViewHolder holder, SAInvoiceDetail item) {
        // Delegates to the holder so the null guard and exception handling apply to every bind.
        holder.bindData(item);
    }

    /**
     * Public, unlike the first child style's holder, so code outside this package can refer to it.
     */
    public class InvoiceDetailViewHolder extends BaseViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAmount)
        TextView tvAmount;

        InvoiceDetailViewHolder(View view) {
            super(view);

        }

        /**
         * Builds the name text and the amount for one item. Each branch sets tvAmount, so a
         * recycled row cannot keep a stale amount.
         */
        public void bindData(SAInvoiceDetail item) {
            if (item == null) {
                // A null item returns without touching the views, so they keep their previous
                // content.
                return;
            }
            try {

                String name = "";
                // A zero unit price shows "- " followed by the name and leaves the amount blank.
                // For example, an item named Ice becomes "- Ice" with no amount.
                if (item.getUnitPrice() == 0) {
                    name = "- " + item.getItemName();
                    tvAmount.setText(null);

                } else {
                    // Here the format resource receives the item name first and the formatted
                    // quantity second, the reverse of the first child style.
                    name = String.format(mContext.getResources().getString(R.string.print_invoice_format_invoice_detail_child_2), item.getItemName(), NumberFormatUtils.getQuantityWithDouble(item.getQuantity()));

                    tvAmount.setText(NumberFormatUtils.getMoneyWithDouble(item.getAmount()));
                }

                // Both branches end here, so the name is always applied through
                // ViewUtils.setHtmlText.
                ViewUtils.setHtmlText(tvName, name);

            } catch (Exception e) {
                // Exceptions are reported to MISACommon.handleException and swallowed. The row may
                // be left half-filled.
                MISACommon.handleException(e);
            }
        }
    }
}
