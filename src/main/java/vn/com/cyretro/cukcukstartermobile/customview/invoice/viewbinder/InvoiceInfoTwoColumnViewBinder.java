/*
 * Shows invoice information as two label and content pairs in one list row. The constructor's
 * print flag picks the layout each time a holder is created, and onBindViewHolder forwards the
 * item to the holder, which copies the first label, first content, second label and second content
 * into four text views in that order.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceInfoDetailTwoColumn;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * @des Adapter bind data thông tin hóa đơn dạng hai cột nhãn - nội dung
 */
public class InvoiceInfoTwoColumnViewBinder extends ItemViewBinder<InvoiceInfoDetailTwoColumn, InvoiceInfoTwoColumnViewBinder.InvoiceInfoTwoColumnViewHolder> {
    /**
     * Decides between the print and preview two-column layouts; set once in the constructor.
     */
    private boolean isPrint = false;

    public InvoiceInfoTwoColumnViewBinder(boolean isPrint) {
        this.isPrint = isPrint;
    }

    @Override
    protected InvoiceInfoTwoColumnViewBinder.InvoiceInfoTwoColumnViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        if (isPrint) {
            View root = inflater.inflate(R.layout.item_invoice_info_two_col_print, parent, false);
            return new InvoiceInfoTwoColumnViewHolder(root);
        } else {
            View root = inflater.inflate(R.layout.item_invoice_info_two_col, parent, false);
            return new InvoiceInfoTwoColumnViewHolder(root);
        }

    }

    @Override
    protected void onBindViewHolder(@NonNull InvoiceInfoTwoColumnViewBinder.InvoiceInfoTwoColumnViewHolder holder, @NonNull InvoiceInfoDetailTwoColumn item) {
        holder.bindData(item);
    }

    /**
     * Both layouts must contain TextViews with ids tvLabel1, tvContent1, tvLabel2 and tvContent2
     * for these fields to be bound.
     */
    class InvoiceInfoTwoColumnViewHolder extends BaseViewHolder {
        @BindView(R.id.tvLabel1)
        TextView tvLabel1;
        @BindView(R.id.tvContent1)
        TextView tvContent1;
        @BindView(R.id.tvLabel2)
        TextView tvLabel2;
        @BindView(R.id.tvContent2)
        TextView tvContent2;

        InvoiceInfoTwoColumnViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bindData(InvoiceInfoDetailTwoColumn invoiceInfoDetailTwoColumn) {
            try {
                // A null item skips all four writes. The writes run in order, so an exception
                // partway through leaves the earlier views updated and the later ones showing
                // their previous text, and the exception is passed to MISACommon.handleException.
                if (invoiceInfoDetailTwoColumn != null) {
                    tvLabel1.setText(invoiceInfoDetailTwoColumn.getLabel1());
                    tvContent1.setText(invoiceInfoDetailTwoColumn.getContent1());
                    tvLabel2.setText(invoiceInfoDetailTwoColumn.getLabel2());
                    tvContent2.setText(invoiceInfoDetailTwoColumn.getContent2());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

}
