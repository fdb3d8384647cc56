/*
 * Renders the order header row. The binder inflates the info layout, and each bind gives the Order
 * to its holder, which shows the order number and the creation time. A null Order leaves the row
 * untouched, and any failure goes to the shared exception handler.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.k58;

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

public class OrderInfoViewBinderK58 extends ItemViewBinder<Order, OrderInfoViewBinderK58.OrderInfoViewHolder> {
    @Override
    protected OrderInfoViewHolder onCreateViewHolder(LayoutInflater pInflater, ViewGroup pParent) {
        View view = pInflater.inflate(R.layout.item_order_info_print_k58, pParent, false);
        return new OrderInfoViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(OrderInfoViewHolder pViewHolder, Order pItem) {
        pViewHolder.bindData(pItem);
    }

    class OrderInfoViewHolder extends BaseViewHolder {
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.tvTime)
        TextView tvTime;

        OrderInfoViewHolder(View pView) {
            super(pView);
        }

        public void bindData(Order pOrder) {
            try {
                if (pOrder != null) {
                    tvOrderNo.setText(pOrder.getOrderNo());
                    // The creation date is formatted as two-digit day and month and a four-digit
                    // year, separated by slashes. A space follows, then hours on the 24-hour clock
                    // and minutes, separated by a colon.
                    tvTime.setText(MISACommon.convertDateToString(pOrder.getCreatedDate(), "dd/MM/yyyy HH:mm"));
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
