/*
 * Renders each Invoice as a clickable row showing its reference number, its formatted total and,
 * when the total is negative, a red canceled badge. The listener given at construction receives
 * the tapped invoice, so the screen that builds the list decides what a tap does. The matching
 * ViewHolder_ViewBinding class fills the row's views, and binding errors go to the shared
 * exception handler.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.entity.Invoice;
import vn.com.cyretro.cukcukstartermobile.listener.MISAOnclickListener;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.ViewUtils;

public class InvoiceViewBinder extends ItemViewBinder<Invoice, InvoiceViewBinder.ViewHolder> {

    /**
     * Called on every row tap; if it is null, the tap's exception goes to the handler and nothing
     * else happens.
     */
    private OnItemClickListener onItemClickListener;

    public InvoiceViewBinder(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_invoice, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Invoice item) {
        try {
            holder.bindData(item);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public class ViewHolder extends BaseViewHolder {
        TextView txtRefNo;
        TextView txtStatus;
        TextView txtTotalAmount;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        void bindData(Invoice item) {
            if (item != null) {
                try {
                    if (item.getRefNo() != null) {
                        txtRefNo.setText(item.getRefNo());
                    }
                    txtTotalAmount.setText(NumberFormatUtils.getMoneyWithDouble(item.getTotalAmount()));
                    // A negative total marks the invoice as canceled. For example, -150000 shows
                    // the canceled badge, while 0 or 150000 hides it.
                    if (item.getTotalAmount() < 0.0 ) {
                        txtStatus.setVisibility(View.VISIBLE);
                        txtStatus.setText(R.string.label_canceled);
                        txtStatus.setBackgroundResource(R.drawable.bg_status_red_color);
                    } else {
                        // GONE rather than INVISIBLE, so the row closes the gap; resetting it here
                        // also removes a badge left on a recycled row from a canceled invoice.
                        txtStatus.setVisibility(View.GONE);
                    }
                    // A new listener is set on each bind, so a recycled row reports the invoice it
                    // now shows.
                    itemView.setOnClickListener(new MISAOnclickListener() {
                        @Override
                        public void onClicked(View view) {
                            try {
                                // The tapped view is disabled before the listener is called.
                                ViewUtils.disableView(view);
                                onItemClickListener.onClickDetailInvoice(item);
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                        }
                    });
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        }
    }

    /**
     * Receives the Invoice bound to the tapped row.
     */
    public interface OnItemClickListener {
        void onClickDetailInvoice(Invoice invoice);
    }
}
