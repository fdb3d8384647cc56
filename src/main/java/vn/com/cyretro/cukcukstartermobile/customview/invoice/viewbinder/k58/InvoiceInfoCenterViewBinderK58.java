/*
 * Renders the centred reference-number title of the K58 invoice. The binder keeps the Context it
 * was built with, and its inner ViewHolder uses it to read string resources. bindData picks the
 * text from the item's label and RefNo, colours the title, and sends any failure to the shared
 * exception handler.
 */
package vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.k58;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.InvoiceInfoCenter;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class InvoiceInfoCenterViewBinderK58 extends ItemViewBinder<InvoiceInfoCenter, InvoiceInfoCenterViewBinderK58.ViewHolder> {

    /**
     * Read only inside ViewHolder.bindData; the inner class is non-static so it can reach this
     * field.
     */
    private Context mContext;

    public InvoiceInfoCenterViewBinderK58(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_invoice_info_center_print_k58, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, InvoiceInfoCenter item) {
        holder.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title) TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        void bindData(InvoiceInfoCenter invoiceInfoCenter) {
            try{
                String title;
                // TextUtils.isEmpty treats both null and "" as empty, so either case takes the
                // resource-format branch.
                if(TextUtils.isEmpty(invoiceInfoCenter.getLabel())){
                    // The RefNo goes into the print_invoice_format_ref_no_any string resource, so
                    // the wording comes from resources and not from the item.
                    title = mContext.getResources().getString(R.string.print_invoice_format_ref_no_any, invoiceInfoCenter.getRefNo());
                    tvTitle.setText(title);
                } else {
                    // The title is the label, one space, then the RefNo: label "Bill" with RefNo
                    // "001" gives "Bill 001". A null RefNo makes concat throw
                    // NullPointerException, which the catch below takes.
                    title = invoiceInfoCenter.getLabel().concat(" ").concat(invoiceInfoCenter.getRefNo());
                    tvTitle.setText(title);
                }
                // Runs after either branch, so the colour applies to both forms of the title; if
                // an exception came earlier, the colour is left as it was.
                tvTitle.setTextColor(invoiceInfoCenter.getColor());
            }catch (Exception e){
                // A null item also ends up here, because getLabel is called without a null check.
                MISACommon.handleException(e);
            }
        }
    }
}
