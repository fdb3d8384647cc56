/*
 * Shows an invoice's order number as a heading row. The constructor fixes the print or preview
 * layout choice and keeps a Context. When a row is bound, the holder builds a heading from the
 * item's label and reference number, using a string resource formatted through that Context when
 * there is no label, then colours the text with the item's colour.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceInfoCenter;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * @des Adapter bind data mã đơn hàng ở giữa hóa đơn
 */
public class InvoiceInfoCenterViewBinder extends ItemViewBinder<InvoiceInfoCenter, InvoiceInfoCenterViewBinder.ViewHolder> {
    private boolean isPrint = false;
    /**
     * Held for the binder's lifetime and used only to read the string resource for headings
     * without a label.
     */
    private Context mContext;

    public InvoiceInfoCenterViewBinder(boolean isPrint, Context context) {
        this.isPrint = isPrint;
        this.mContext = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (isPrint) {
            View root = inflater.inflate(R.layout.item_invoice_info_center_print, parent, false);
            return new ViewHolder(root);
        } else {
            View root = inflater.inflate(R.layout.item_invoice_info_center, parent, false);
            return new ViewHolder(root);
        }

    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull InvoiceInfoCenter item) {
        holder.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        void bindData(InvoiceInfoCenter item) {
            try {
                // TextUtils.isEmpty is true for both a null and an empty label, so either case
                // falls to the resource format with getRefNo as its argument.
                if (TextUtils.isEmpty(item.getLabel())) {
                    String noAny = mContext.getResources().getString(R.string.print_invoice_format_ref_no_any, item.getRefNo());
                    tvTitle.setText(noAny);
                } else {

                    // ghép ký tự với mã đơn hàng
                    String labelConcatNo = item.getLabel().concat(" ").concat(item.getRefNo());
                    // For label "No." and reference "A15" the heading reads "No. A15"; a null
                    // reference makes concat throw, which is caught below.
                    tvTitle.setText(labelConcatNo);
                }
                // Applied after either text branch; if building the text throws, the colour is not
                // changed either.
                tvTitle.setTextColor(item.getColor());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
