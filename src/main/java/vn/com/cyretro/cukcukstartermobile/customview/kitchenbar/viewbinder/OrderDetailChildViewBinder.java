/*
 * Renders one child order-detail row as a single line of HTML text. A row with a unit price of
 * zero shows the name alone; any other row shows the quantity and the name through a string
 * resource, and a cancelled detail is struck through. The binder inflates the row layout and
 * passes each OrderDetail to its holder's bindData. bindData reads resources through the Context
 * given at construction.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseViewHolder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderDetailStatus;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.NumberFormatUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.ViewUtils;

public class OrderDetailChildViewBinder extends ItemViewBinder<OrderDetail, OrderDetailChildViewBinder.OrderDetailViewHolder> {

    /**
     * Kept for the life of the binder; bindData reads the format resource through it.
     */
    private Context mContext;

    public OrderDetailChildViewBinder(Context context) {
        mContext = context;
    }

    @Override
    protected OrderDetailViewHolder onCreateViewHolder(LayoutInflater inflater,
                                                       ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_order_detail_child_preview_print, parent, false);
        return new OrderDetailViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(OrderDetailViewHolder holder, OrderDetail item) {
        holder.bindData(item);
    }

    class OrderDetailViewHolder extends BaseViewHolder {

        @BindView(R.id.tvName)
        TextView tvName;

        OrderDetailViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(OrderDetail orderDetail) {
            try {
                if (orderDetail != null) {
                    String formatName;
                    // A unit price of exactly 0 gives the bare name, so price 0 and name Tea gives
                    // Tea. Any other price puts the quantity from NumberFormatUtils and the name
                    // into the resource format.
                    if (orderDetail.getUnitPrice() == 0) {
                        formatName = orderDetail.getItemName();
                    } else {
                        String format = mContext.getResources().getString(R.string.print_kitchen_bar_format_order_detail_child);
                        formatName = String.format(format, NumberFormatUtils.getQuantityWithDouble(orderDetail.getQuantity()), orderDetail.getItemName());
                    }

                    // Wraps whichever text was chosen above, so a cancelled Tea becomes
                    // <strike>Tea</strike>.
                    if (orderDetail.getDetailStatus() == EOrderDetailStatus.CANCELED.getValue()) {
                        formatName = String.format("<strike>%s</strike>", formatName);
                    }

                    ViewUtils.setHtmlText(tvName, formatName);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

}
