/*
 * Lays out a kitchen or bar ticket for the K80 paper width using the K80 row binders. It produces
 * the same row sequence as ViewKitchenBarK58: a status title, an order-type and table title, a
 * divider, the order, a detail header and a divider. Detail rows follow, grouped by dotted
 * dividers, and a closing divider ends the ticket. A ClassLinker sends each OrderDetail to the
 * parent or child binder according to its parent ID.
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
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.OrderDetailChildViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.OrderDetailParentViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.OrderDetailTitleViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.OrderInfoViewBinder;
import vn.com.cyretro.cukcukstartermobile.customview.kitchenbar.viewbinder.TitleKitchenBarViewBinder;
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

public class ViewKitchenBarK80 extends BaseViewKitchenBar {

    public ViewKitchenBarK80(Context context) {
        super(context);
    }

    public ViewKitchenBarK80(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewKitchenBarK80(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void register(MultiTypeAdapter adapter) {
        adapter.register(Divider.class, new DividerViewBinder(true));
        adapter.register(DividerDot.class, new DividerDotViewBinder(true));
        adapter.register(KitchenBarTitle.class, new TitleKitchenBarViewBinder());
        adapter.register(Order.class, new OrderInfoViewBinder());
        adapter.register(OrderDetailTitle.class, new OrderDetailTitleViewBinder());
        // Both OrderDetail binders are registered together, and the linker picks one per row.
        adapter.register(OrderDetail.class)
                .to(new OrderDetailChildViewBinder(getContext()),
                        new OrderDetailParentViewBinder(getContext()))
                .withClassLinker(new ClassLinker<OrderDetail>() {
                    @Override
                    public Class<? extends ItemViewBinder<OrderDetail, ?>> index(int position, OrderDetail item) {
                        // A null or empty parent ID marks a top-level item drawn by
                        // OrderDetailParentViewBinder; any non-empty parent ID uses the child
                        // binder.
                        return TextUtils.isEmpty(item.getParentID()) ? OrderDetailParentViewBinder.class : OrderDetailChildViewBinder.class;
                    }
                });
    }

    @Override
    protected void drawOrderInfo(Items items) {
        try {
            // A null order adds no header rows, so only the detail rows are printed.
            if (mOrder != null) {
                items.add(new KitchenBarTitle(getTitle(mOrder)));
                items.add(new KitchenBarTitle(getOrderTitle(mOrder)));
                items.add(new Divider());
                // The order itself becomes a row, drawn by OrderInfoViewBinder.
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
            // The first detail's ID starts the current group, so no dotted divider appears above
            // the first item. If the list is empty or null, the exception is passed to
            // handleException and no detail rows or closing divider are added.
            String orderDetailIdTemp = mOrderDetailList.get(0).getOrderDetailID();
            for (OrderDetail orderDetail :
                    mOrderDetailList) {
                // A new group starts only at a top-level detail whose ID differs
                // case-insensitively from the current one. For rows X, X1 (child of X), Y, the
                // output is X, X1, dot, Y.
                if (!orderDetail.getOrderDetailID().equalsIgnoreCase(orderDetailIdTemp)
                        && TextUtils.isEmpty(orderDetail.getParentID())) {
                    orderDetailIdTemp = orderDetail.getOrderDetailID();
                    itemsAdapter.add(new DividerDot());
                }
                itemsAdapter.add(orderDetail);
            }
            // A solid divider closes the list of details.
            itemsAdapter.add(new Divider());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private String getTitle(Order order) {
        // CANCELLED is the only status that prints the cancel title; every other status prints the
        // processing title.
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
        // Unlisted order types fall back to the at-restaurant label.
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

        // With an empty table name, only the type label is used, even if a table symbol exists. A
        // name without a symbol uses the two-argument format, and when both are present all three
        // values are formatted.
        if (TextUtils.isEmpty(order.getTableName())) {
            return getContext().getString(R.string.print_kitchen_bar_format_order_info_table_null, title);
        }
        if (TextUtils.isEmpty(order.getTableSymbol()))
            return getContext().getString(R.string.print_kitchen_bar_format_order_info_symbol_null, title, order.getTableName());
        else return getContext().getString(R.string.print_kitchen_bar_format_order_info, title, order.getTableName(), order.getTableSymbol());
    }
}
