/*
 * Shows an invoice reference number as a single title line, choosing the print or on-screen layout
 * by isPrint. Binding builds the text from the item's label and ref number. When the label is
 * empty, it falls back to a format string read through the stored Context. It then applies the
 * item's color.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceRefNo;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoiceRefNoViewBinder extends ItemViewBinder<InvoiceRefNo, InvoiceRefNoViewBinder.ViewHolder> {

    private boolean isPrint;
    /**
     * Used only to read the format string in bindData.
     */
    private Context mContext;

    public InvoiceRefNoViewBinder(boolean isPrint, Context mContext) {
        this.isPrint = isPrint;
        this.mContext = mContext;
    }

    @NotNull
    @Override
    protected ViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        if (isPrint) {
            return new ViewHolder(inflater.inflate(R.layout.item_invoice_ref_no_print, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.item_invoice_ref_no, parent, false));

        }
    }

    @Override
    protected void onBindViewHolder(@NotNull ViewHolder holder, @NotNull InvoiceRefNo item) {
        holder.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        void bindData(InvoiceRefNo item) {
            try {
                // TextUtils.isEmpty treats null and "" labels alike. A null item throws here and
                // is caught below, because this holder has no null check.
                if (TextUtils.isEmpty(item.getLabel())) {
                    String completeRefNo = mContext.getResources().getString(R.string.print_invoice_format_ref_no_any, item.getRefNo());
                    tvTitle.setText(completeRefNo);
                } else {
                    // For example, label "No." and ref number "0012" give "No. 0012". A null ref
                    // number makes concat throw, and the catch handles it.
                    String completeRefNo = item.getLabel().concat(" ").concat(item.getRefNo());
                    tvTitle.setText(completeRefNo);
                }
                // Set on every bind, so a reused row drops the previous item's color. The value is
                // used as a color int, not a resource id.
                tvTitle.setTextColor(item.getColor());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }
    }
}
