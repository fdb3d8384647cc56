/*
 * Renders the order header row, which shows the order's number and its creation time. The binder
 * inflates the row layout and passes each Order to its holder's bindData, which writes both
 * fields.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class OrderInfoViewBinder extends ItemViewBinder<Order, OrderInfoViewBinder.OrderInfoViewHolder> {

    @Override
    protected OrderInfoViewHolder onCreateViewHolder(LayoutInflater inflater,
                                                    ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_order_info_print, parent, false);
        return new OrderInfoViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(OrderInfoViewHolder holder, Order item) {
        holder.bindData(item);
    }

    class OrderInfoViewHolder extends BaseViewHolder {

        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.tvTime)
        TextView tvTime;

        OrderInfoViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(Order order) {
            try {
                // A null order writes nothing, so a reused holder keeps the values from its
                // previous order.
                if (order != null) {
                    tvOrderNo.setText(order.getOrderNo());
                    // Day/month/four-digit year followed by 24-hour hour:minute, so a 2 pm time
                    // shows hour 14.
                    tvTime.setText(MISACommon.convertDateToString(order.getCreatedDate(), "dd/MM/yyyy HH:mm"));
                }
            } catch (Exception e) {
                // Any exception goes to MISACommon.handleException instead of propagating to the
                // caller.
                MISACommon.handleException(e);
            }
        }
    }

}
