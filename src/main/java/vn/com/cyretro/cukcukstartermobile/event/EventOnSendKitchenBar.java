/*
 * Carries a list of OrderSendKitchenBar entries as an event object. The list constructor keeps the
 * caller's list itself, so later changes to it show through the getter, while the single-item
 * constructor builds a new ArrayList holding just that one entry. The setter swaps in another list
 * the same way.
 */
package vn.com.cyretro.cukcukstartermobile.event;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.OrderSendKitchenBar;

public class EventOnSendKitchenBar {

    private List<OrderSendKitchenBar> orderSendKitchenBarList;

    public EventOnSendKitchenBar(List<OrderSendKitchenBar> orderSendKitchenBarList) {
        this.orderSendKitchenBarList = orderSendKitchenBarList;
    }

    public EventOnSendKitchenBar(OrderSendKitchenBar orderSendKitchenBar) {
        this.orderSendKitchenBarList = new ArrayList<>();
        this.orderSendKitchenBarList.add(orderSendKitchenBar);
    }

    public List<OrderSendKitchenBar> getOrderSendKitchenBarList() {
        return orderSendKitchenBarList;
    }

    public void setOrderSendKitchenBarList(List<OrderSendKitchenBar> orderSendKitchenBarList) {
        this.orderSendKitchenBarList = orderSendKitchenBarList;
    }
}
