/*
 * Renders a parent order-detail row with the quantity, the name and optional size, a take-away
 * marker and an optional description. The binder inflates the row layout and passes each bound
 * OrderDetail to its holder's bindData. bindData formats text through the Context given to the
 * constructor. The name is sent as HTML so that cancelled items can be struck through.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder;

import android.content.Context;
import android.text.TextUtils;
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

public class OrderDetailParentViewBinder extends ItemViewBinder<OrderDetail, OrderDetailParentViewBinder.InvoiceDetailViewHolder> {

    /**
     * Source of the string resources used to format the name and the description.
     */
    private Context mContext;

    public OrderDetailParentViewBinder(Context context) {
        mContext = context;
    }

    @Override
    protected InvoiceDetailViewHolder onCreateViewHolder(LayoutInflater inflater,
                                                         ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_order_detail_preview_print, parent, false);
        return new InvoiceDetailViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(InvoiceDetailViewHolder holder, OrderDetail item) {
        holder.bindData(item);
    }

    class InvoiceDetailViewHolder extends BaseViewHolder {

        @BindView(R.id.tvQuantity)
        TextView tvQuantity;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.tvTakeAway)
        TextView tvTakeAway;

        InvoiceDetailViewHolder(View itemView) {
            super(itemView);
        }

        public void bindData(OrderDetail orderDetail) {
            try {
                if (orderDetail != null) {
                    String itemName;
                    // With no size name, the plain item name is used. Otherwise the name and the
                    // size are both passed as arguments to a resource format, for example Tea with
                    // Large.
                    if (TextUtils.isEmpty(orderDetail.getItemSizeName())) {
                        itemName = orderDetail.getItemName();
                    } else {
                        itemName = mContext.getString(R.string.print_kitchen_bar_format_order_detail_parent, orderDetail.getItemName(), orderDetail.getItemSizeName());
                    }

                    // Runs after the size formatting, so the strike covers the size as well.
                    if (orderDetail.getDetailStatus() == EOrderDetailStatus.CANCELED.getValue()) {
                        itemName = String.format("<strike>%s</strike>", itemName);
                    }
                    ViewUtils.setHtmlText(tvName, itemName);
                    tvQuantity.setText(NumberFormatUtils.getQuantityWithDouble(orderDetail.getQuantity()));
                    // GONE rather than INVISIBLE, so rows without take-away give up the marker's
                    // space.
                    tvTakeAway.setVisibility(orderDetail.isTakeAwayItem() ? View.VISIBLE : View.GONE);
                    // Visibility follows whether the description is empty, while the formatted
                    // text on the next line is set in every case.
                    tvDescription.setVisibility(!TextUtils.isEmpty(orderDetail.getDescription()) ? View.VISIBLE : View.GONE);
                    tvDescription.setText(mContext.getString(R.string.print_kitchen_bar_format_order_detail_description, orderDetail.getDescription()));
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }
    }

}
