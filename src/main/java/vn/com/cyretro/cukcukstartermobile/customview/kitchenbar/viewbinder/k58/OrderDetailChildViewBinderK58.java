/*
 * Renders one OrderDetail as a child line. The binder inflates the child row layout, and each bind
 * passes the item to its holder. The holder builds a name string and shows it as HTML in a single
 * TextView. It reads resources through the Context given to the binder's constructor.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.k58;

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

public class OrderDetailChildViewBinderK58 extends ItemViewBinder<OrderDetail, OrderDetailChildViewBinderK58.OrderDetailViewHolder> {

    /**
     * The inner holder reads the format string through this field at bind time. A null Context
     * fails inside the holder's try block and is only reported.
     */
    private Context mContext;

    public OrderDetailChildViewBinderK58(Context pContext) {
        this.mContext = pContext;
    }

    @Override
    protected OrderDetailViewHolder onCreateViewHolder(LayoutInflater pInflater, ViewGroup pParent) {
        View view = pInflater.inflate(R.layout.item_order_detail_child_preview_print_k58, pParent, false);
        return new OrderDetailViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(OrderDetailViewHolder pViewHolder, OrderDetail pItem) {
        pViewHolder.bindData(pItem);
    }

    class OrderDetailViewHolder extends BaseViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;

        OrderDetailViewHolder(View pView) {
            super(pView);
        }

        public void bindData(OrderDetail pOrderDetail) {
            if (pOrderDetail != null) {
                try {
                    String formatString = mContext.getResources().getString(R.string.print_kitchen_bar_format_order_detail_child);
                    String itemName;
                    // A zero unit price shows the bare item name. Any other price, negative
                    // included, puts the formatted quantity into the format string together with
                    // the name.
                    if (pOrderDetail.getUnitPrice() == 0) {
                        itemName =  pOrderDetail.getItemName();
                    } else {
                        itemName =  String.format(formatString, NumberFormatUtils.getQuantityWithDouble(pOrderDetail.getQuantity()), pOrderDetail.getItemName());
                    }
                    String htmlText;
                    // Canceled lines are wrapped in a strike tag before reaching the HTML setter.
                    // Other statuses pass through unchanged.
                    if (pOrderDetail.getDetailStatus() == EOrderDetailStatus.CANCELED.getValue()) {
                        htmlText = String.format("<strike>%s</strike>", itemName);
                    } else {
                        htmlText = itemName;
                    }
                    ViewUtils.setHtmlText(tvName, htmlText);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }

        }
    }
}
