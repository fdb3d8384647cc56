/*
 * Lays out a kitchen or bar ticket for the K58 paper width using K58 row binders. Order info adds,
 * in order, a status title, an order-type and table title, a divider, the order row, a detail
 * header and another divider. Detail rows follow, with a dotted divider before every top-level
 * item except the first, and a closing divider ends the ticket. Each OrderDetail row is drawn by
 * the parent or child binder depending on whether it has a parent ID.
 */
package vn.com.cyretro.cukcukstartermobile.customview.kitchenbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.Divider;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.DividerDotViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.DividerViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.invoice.viewbinder.obj.DividerDot;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.k58.OrderDetailChildViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.k58.OrderDetailParentViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.k58.OrderDetailTitleViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.k58.OrderInfoViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.k58.TitleKitchenBarViewBinderK58;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.obj.KitchenBarTitle;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.obj.OrderDetailTitle;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ClassLinker;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.ItemViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.Items;
import vn.com.cyretro.cukcukstartermobile.customview.multitype.MultiTypeAdapter;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderStatus;
import vn.com.cyretro.cukcukstartermobile.enums.OrderType;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ViewKitchenBarK58 extends BaseViewKitchenBar {

    public ViewKitchenBarK58(Context context) {
        super(context);
    }

    public ViewKitchenBarK58(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewKitchenBarK58(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void register(MultiTypeAdapter adapter) {
        adapter.register(Divider.class, new DividerViewBinder(true));
        adapter.register(DividerDot.class, new DividerDotViewBinder(true));
        adapter.register(KitchenBarTitle.class, new TitleKitchenBarViewBinderK58());
        adapter.register(Order.class, new OrderInfoViewBinderK58());
        adapter.register(OrderDetailTitle.class, new OrderDetailTitleViewBinderK58());
        // OrderDetail is bound to two binders, and the linker below chooses one for each row.
        adapter.register(OrderDetail.class)
                .to(new OrderDetailChildViewBinderK58(getContext()),
                        new OrderDetailParentViewBinderK58(getContext()))
                .withClassLinker(new ClassLinker<OrderDetail>() {
                    @Override
                    public Class<? extends ItemViewBinder<OrderDetail, ?>> index(int position, OrderDetail item) {
                        // TextUtils.isEmpty is true for both null and "", so a detail without a
                        // parent ID uses the parent binder and all others use the child binder.
                        return TextUtils.isEmpty(item.getParentID()) ? OrderDetailParentViewBinderK58.class : OrderDetailChildViewBinderK58.class;
                    }
                });
    }

    @Override
    protected void drawOrderInfo(Items items) {
        try {
            // With no order set, no header rows are added and the ticket starts directly with the
            // details.
            if (mOrder != null) {
                items.add(new KitchenBarTitle(getTitle(mOrder)));
                items.add(new KitchenBarTitle(getOrderTitle(mOrder)));
                items.add(new Divider());
                // The Order object itself is a row, drawn by OrderInfoViewBinderK58.
                items.add(mOrder);
                items.add(new OrderDetailTitle());
                items.add(new Divider());

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void drawOrderDetail(Items itemsAdapter) {
        try {
            // Seeding with the first detail's ID prevents a dotted divider before the first group.
            // An empty or null list throws here; the exception goes to handleException and no
            // detail rows or closing divider are added.
            String orderDetailIdTemp = mOrderDetailList.get(0).getOrderDetailID();
            for (OrderDetail orderDetail :
                    mOrderDetailList) {
                // A dot is added only for a top-level detail whose ID differs, ignoring case, from
                // the current group. For A (top), A1 (child of A), B (top), the result is A, A1,
                // dot, B; children never start a new group.
                if (!orderDetail.getOrderDetailID().equalsIgnoreCase(orderDetailIdTemp)
                        && TextUtils.isEmpty(orderDetail.getParentID())) {
                    orderDetailIdTemp = orderDetail.getOrderDetailID();
                    itemsAdapter.add(new DividerDot());
                }
                itemsAdapter.add(orderDetail);
            }
            // The closing solid divider is added after the last detail.
            itemsAdapter.add(new Divider());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private String getTitle(Order order) {
        // Only CANCELLED selects the cancel title; every other status prints the processing title.
        EOrderStatus orderStatus = EOrderStatus.getOrderStatusByType(order.getOrderStatus());
        switch (orderStatus) {
            case CANCELLED:
                return getContext().getString(R.string.print_kitchen_bar_title_cancel);
            default:
                return getContext().getString(R.string.print_kitchen_bar_title_process);
        }
    }

    private String getOrderTitle(Order order) {
        OrderType orderType = OrderType.getOrderType(order.getOrderType());
        String title = "";
        // Any order type other than the three listed gets the at-restaurant label.
        switch (orderType) {
            case AT_RESTAURANT:
                title = getContext().getString(R.string.print_kitchen_bar_label_type_at_restaurant);
                break;
            case DELIVERY:
                title = getContext().getString(R.string.print_kitchen_bar_label_type_delivery);
                break;
            case BRING_HOME:
                title = getContext().getString(R.string.print_kitchen_bar_label_type_bring_home);
                break;
            default:
                title = getContext().getString(R.string.print_kitchen_bar_label_type_at_restaurant);
                break;
        }

        // With no table name, only the type label is formatted and the table symbol is ignored
        // even if present. A table without a symbol formats the type and name, and with both set
        // it formats the type, name and symbol.
        if (TextUtils.isEmpty(order.getTableName())) {
            return getContext().getString(R.string.print_kitchen_bar_format_order_info_table_null, title);
        }
        if (TextUtils.isEmpty(order.getTableSymbol()))
            return getContext().getString(R.string.print_kitchen_bar_format_order_info_symbol_null, title, order.getTableName());
        else return getContext().getString(R.string.print_kitchen_bar_format_order_info, title, order.getTableName(), order.getTableSymbol());
    }
}
