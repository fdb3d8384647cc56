/*
 * Renders one OrderDetail as a parent order line. The binder inflates the row layout, and each
 * bind passes the item to its holder, which fills four views. The name, with the size name added
 * when one is set, goes through the HTML setter and is struck out for canceled items. The quantity
 * is formatted as text, and the take-away mark and the description are shown or hidden per item.
 * Resource strings come from the Context passed to the constructor.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.k58;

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

public class OrderDetailParentViewBinderK58 extends ItemViewBinder<OrderDetail, OrderDetailParentViewBinderK58.InvoiceDetailViewHolder> {
    private Context mContext;

    public OrderDetailParentViewBinderK58(Context pContext) {
        this.mContext = pContext;
    }

    @Override
    protected InvoiceDetailViewHolder onCreateViewHolder(LayoutInflater pInflater, ViewGroup pParent) {
        View itemView = pInflater.inflate(R.layout.item_order_detail_preview_print_k58, pParent, false);
        return new InvoiceDetailViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(InvoiceDetailViewHolder pViewHolder, OrderDetail pItem) {
        pViewHolder.bindData(pItem);
    }

    class InvoiceDetailViewHolder extends BaseViewHolder {
        @BindView(R.id.tvQuantity)
        TextView tvQuantity;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTakeAway)
        TextView tvTakeAway;
        @BindView(R.id.tvDescription)
        TextView tvDescription;

        InvoiceDetailViewHolder(View pView) {
            super(pView);
        }

        public void bindData(OrderDetail pOrderDetail) {
            try {
                if (pOrderDetail != null) {
                    String itemName;
                    // With a size name, the name and the size go into the parent format string. An
                    // empty or null size name leaves the bare item name.
                    if (!TextUtils.isEmpty(pOrderDetail.getItemSizeName())) {
                        itemName = mContext.getString(R.string.print_kitchen_bar_format_order_detail_parent, pOrderDetail.getItemName(), pOrderDetail.getItemSizeName());
                    } else {
                        itemName = pOrderDetail.getItemName();
                    }
                    String htmlText;
                    if (pOrderDetail.getDetailStatus() == EOrderDetailStatus.CANCELED.getValue()) {
                        htmlText = String.format("<strike>%s</strike>", itemName);
                    } else {
                        htmlText = itemName;
                    }
                    ViewUtils.setHtmlText(tvName, htmlText);
                    tvQuantity.setText(NumberFormatUtils.getQuantityWithDouble(pOrderDetail.getQuantity()));
                    // Visibility is set on every bind in both directions. Otherwise a recycled row
                    // would keep the previous item's state.
                    tvTakeAway.setVisibility(pOrderDetail.isTakeAwayItem() ? View.VISIBLE : View.GONE);
                    tvDescription.setVisibility(!TextUtils.isEmpty(pOrderDetail.getDescription()) ? View.VISIBLE : View.GONE);
                    // The description text is set even when it is empty. In that case the view is
                    // GONE, so the text does not show.
                    tvDescription.setText(mContext.getString(R.string.print_kitchen_bar_format_order_detail_description, pOrderDetail.getDescription()));
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
