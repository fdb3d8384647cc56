/*
 * Turns each Order into a list row. It inflates the item_order layout, fills in the table name or
 * a type icon, the item names and the formatted total, and stores the order as the row's tag. Row,
 * cancel and payment taps read that tag back and report the order, or its ID for a row tap, to the
 * Callback given in the constructor. With a null callback, taps do nothing. Binding and tap
 * handlers pass exceptions to MISACommon, so an error is handled inside the row instead of
 * reaching the list.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.listorder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.enums.OrderType;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;

public class OrderViewBinder extends ItemViewBinder<Order, OrderViewBinder.ViewHolder> {

    private Context mContext;
    private Callback callback;

    public OrderViewBinder(Context _context, Callback _callback) {
        mContext = _context;
        this.callback = _callback;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, Order item) {
        try {
            viewHolder.bindData(item);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Holds one row. OrderViewBinder$ViewHolder_ViewBinding fills its view fields, and the order
     * it shows lives only in itemView's tag.
     */
    public class ViewHolder extends BaseViewHolder {
        ImageView ivAvatar;
        TextView tvTableName;
        TextView tvContent;
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MISACommon.disableView(view);
                        // The tag is whatever bindData last stored; a null order leaves a null
                        // tag, so the tap does nothing.
                        Order order = (Order) itemView.getTag();
                        if (callback != null && order != null) {
                            callback.onOderSelected(order.getOrderID());
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        }

        /**
         * mục đích: binding dữ liệu từ src lên ui
         *
         * @param _order order tương ứng
         */
        public void bindData(Order _order) {
            try {
                // The tag is set before the null check, so a null order also clears the previous
                // order and later taps on this row do nothing. The views themselves keep their
                // previous content.
                itemView.setTag(_order);

                if (_order != null) {
                    // A row shows either the table name or the avatar. INVISIBLE rather than GONE
                    // keeps the hidden view's space, so both kinds of row keep the same layout.
                    if (TextUtils.isEmpty(_order.getTableName())) {
                        tvTableName.setVisibility(View.INVISIBLE);
                        ivAvatar.setVisibility(View.VISIBLE);
                    } else {
                        tvTableName.setVisibility(View.VISIBLE);
                        tvTableName.setText(_order.getTableName());
                        ivAvatar.setVisibility(View.INVISIBLE);
                    }
                    // Any type other than BRING_HOME gets the table icon on light blue; take-away
                    // orders get the take-away icon on light orange.
                    ivAvatar.setImageResource(_order.getOrderType() != OrderType.BRING_HOME.getValue() ? R.drawable.ic_order_table : R.drawable.ic_order_take_away);
                    ivAvatar.setBackgroundResource(_order.getOrderType() != OrderType.BRING_HOME.getValue() ? R.drawable.bg_circle_blue_light : R.drawable.bg_circle_orange_light);
                    tvContent.setText(_order.getItemNames());
                    tvPrice.setText(NumberFormatUtils.getMoneyWithDouble(_order.getTotalAmount()));
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        void tvCancelClicked(View view) {
            try {
                // The analytics event is logged on each handled tap, before the view is disabled
                // and even when no callback is set.
                FirebaseAnalyticUtils.getInstance().logEvent("ORDER_LIST_huy_order", new Bundle());
                MISACommon.disableView(view);
                if (itemView.getTag() instanceof Order) {
                    Order tagValue = (Order) itemView.getTag();
                    if (callback != null && tagValue != null) {
                        callback.onCancel(tagValue);
                    }
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        void tvPaymentClicked(View view) {
            try {
                FirebaseAnalyticUtils.getInstance().logEvent("ORDER_LIST_thu_tien", new Bundle());
                MISACommon.disableView(view);
                if (itemView.getTag() instanceof Order) {
                    Order tagValue = (Order) itemView.getTag();
                    if (callback != null && tagValue != null)
                        callback.onPayment(tagValue);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * mục đích: các callback dc trả về từ view holder
     */
    public interface Callback {
        void onOderSelected(String _orderID);

        void onPayment(Order _order);

        void onCancel(Order _order);
    }
}
