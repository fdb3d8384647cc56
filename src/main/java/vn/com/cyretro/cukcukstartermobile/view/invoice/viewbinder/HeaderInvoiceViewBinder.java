/*
 * Renders HeaderInvoice items as date-group header rows in a multi-type list. It inflates
 * item_header_invoice and writes the date text and the money-formatted total into the holder's two
 * text views. The matching ViewHolder_ViewBinding class fills those fields. Exceptions during
 * binding go to the shared handler and do not reach the list.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class HeaderInvoiceViewBinder extends ItemViewBinder<HeaderInvoice, HeaderInvoiceViewBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_header_invoice, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, HeaderInvoice item) {
        try{
            holder.bindData(item);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    public class ViewHolder extends BaseViewHolder {
        TextView txtTotalAmount;
        TextView txtDate;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        void bindData(HeaderInvoice item) {
            try {
                // Null fields are skipped, not cleared, so a recycled row keeps the text it showed
                // before.
                if (item.getDateInvoice() != null) {
                    txtDate.setText(item.getDateInvoice());
                }
                if (item.getTotalInvoice() != null) {
                    txtTotalAmount.setText(NumberFormatUtils.getMoneyWithDouble(item.getTotalInvoice()));
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
