/*
 * Tests OrderDetailPresenter and ListOrderPresenter with no screen. Their views are dynamic
 * proxies that record discount refusals and order lists into shown, and the list model is a proxy
 * that returns the same three orders for any call. Each test starts from an empty order made by
 * ObjectFactory, adds lines built by line(), and then reads the amounts the presenter writes back
 * onto Order and OrderDetail. The search test waits for results by idling the main looper until
 * shown grows.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import vn.com.cyretro.cukcukstartermobile.bussiness.ObjectFactory;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemAddition;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetailWrapper;
import vn.com.cyretro.cukcukstartermobile.enums.EDiscountResult;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderDetailStatus;
import vn.com.cyretro.cukcukstartermobile.enums.OrderType;
import vn.com.cyretro.cukcukstartermobile.view.sale.listorder.IListOrderContact;
import vn.com.cyretro.cukcukstartermobile.view.sale.listorder.ListOrderPresenter;
import vn.com.cyretro.cukcukstartermobile.view.sale.order.OrderDetailContract;
import vn.com.cyretro.cukcukstartermobile.view.sale.order.OrderDetailPresenter;

/** The rules the order tests rest on: order amounts, line and order discounts, VAT, merging of lines, order search. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    /**
     * Every test line uses this category, so getQuantityByCategoryID counts all of them.
     */
    private static final String CATEGORY = "c0000002-0000-4000-8000-000000000002";
    /**
     * JUnit makes a new test instance per test, so each test starts with an empty record.
     */
    private final List<Object> shown = new ArrayList<>();
    private OrderDetailPresenter order;

    @Before
    public void emptyOrder() {
        // The recording view goes in first; initVariable and setOrder prepare the presenter before
        // any line is added.
        order = new OrderDetailPresenter(view(OrderDetailContract.View.class), null);
        order.initVariable();
        order.setOrder(ObjectFactory.createOrder());
    }

    @Test
    public void totalsTakeLineDiscountThenOrderRateThenVat() {
        OrderDetailWrapper tea = line("a0000001-0000-4000-8000-000000000001", 50000);
        order.addOrderDetailWrapper(tea);
        // The same item added again while plain merges into the first line: quantity 2, amount
        // 100000.
        order.addOrderDetailWrapper(line("a0000001-0000-4000-8000-000000000001", 50000));
        OrderDetailWrapper pho = line("a0000002-0000-4000-8000-000000000002", 30000);
        InventoryItemAddition meat = new InventoryItemAddition();
        meat.setInventoryItemAdditionID("b0000001-0000-4000-8000-000000000001");
        meat.setDescription("Thêm thịt");
        meat.setUnitPrice(5000);
        OrderDetail topping = ObjectFactory.createOrderDetail(meat, pho.getOrderDetail());
        // The topping is added both as a child line and as a paid addition, so its 5000 counts in
        // pho's amount.
        pho.getChildOrderDetail().add(topping);
        pho.getAdditionNonFreeList().add(topping);
        order.addOrderDetailWrapper(pho);

        // Worked numbers: amount 135000 = 100000 tea + 30000 pho + 5000 topping. The 10 % line
        // discount on tea's 100000 is 10000, leaving 125000. The 10 % order discount on that is
        // 12500, so discounts total 22500 and pre-tax is 112500. Tax of 11250 gives 123750. The
        // last argument true makes the number a rate, not an amount.
        assertTrue(order.computeDiscountItems(tea.getOrderDetail().getOrderDetailID(), false, 10, true));
        assertTrue(order.discountInvoice(10, true));
        order.setVAT(true);
        order.computeInvoice();

        Order o = order.getOrder();
        // Two lines after the merge; three items selected (2 tea + 1 pho), the topping not
        // counted.
        assertEquals(2, order.getOrderDetailList().size());
        assertEquals(3, order.getItemSelectedCount());
        assertEquals(3, order.getQuantityByCategoryID(CATEGORY), 0);
        assertEquals(135000, o.getAmount(), 0);
        assertEquals(10000, o.getPromotionItemsAmount(), 0);
        assertEquals(125000, o.getTotalItemAmount(), 0);
        assertEquals(12500, o.getPromotionAmount(), 0);
        assertEquals(22500, o.getDiscountAmount(), 0);
        assertEquals(112500, o.getPreTaxAmount(), 0);
        assertEquals(11250, o.getTaxAmount(), 0);
        assertEquals(123750, o.getTotalAmount(), 0);
        // The order discount is shared in proportion to each line's amount after its own discount:
        // tea 90000 / 125000 × 12500 = 9000, pho 35000 / 125000 × 12500 = 3500.
        assertEquals(9000, tea.getOrderDetail().getAllocationAmount(), 0);
        assertEquals(3500, pho.getOrderDetail().getAllocationAmount(), 0);

        // A rate of 0 clears the allocations shared out above.
        assertTrue(order.discountInvoice(0, true)); // the order discount taken off again
        assertEquals(0, tea.getOrderDetail().getAllocationAmount(), 0);
        assertEquals(0, pho.getOrderDetail().getAllocationAmount(), 0);
    }

    @Test
    public void discountsAboveTheAmountAreRefusedAndRatesCappedAt100() {
        OrderDetailWrapper tea = line("a0000001-0000-4000-8000-000000000001", 50000);
        order.addOrderDetailWrapper(tea);
        order.computeInvoice();
        String id = tea.getOrderDetail().getOrderDetailID();

        // The value 60000 is above the line's 50000, so it is refused and the refusal reaches the
        // view.
        assertFalse(order.computeDiscountItems(id, false, 60000, false));
        assertTrue(shown.contains(EDiscountResult.VALUE_DISCOUNT_ITEM_MUST_NOT_BE_LARGE_THAN_AMOUNT));
        assertEquals(0, tea.getOrderDetail().getPromotionAmount(), 0);
        // The same check on the order discount: 60000 against a 50000 order.
        assertFalse(order.discountInvoice(60000, false));
        assertTrue(shown.contains(EDiscountResult.VALUE_DISCOUNT_ORDER_MUST_NOT_BE_LARGE_THAN_AMOUNT));
        assertEquals(50000, order.getOrder().getTotalAmount(), 0);

        // 150 % is kept as 100 %, so the line and the order both come to 0.
        assertTrue(order.computeDiscountItems(id, false, 150, true));
        assertEquals(100, tea.getOrderDetail().getPromotionRate(), 0);
        assertEquals(0, order.getOrder().getTotalAmount(), 0);

        // a rate is a share of the amount, whatever the amount: 50 % of 40
        order.addOrderDetailWrapper(line("a0000002-0000-4000-8000-000000000002", 40));
        // The order now holds 50000 fully discounted plus 40, so the items total 40; 50 % of 40
        // leaves 20.
        assertTrue(order.discountInvoice(50, true));
        assertEquals(20, order.getOrder().getTotalAmount(), 0);
    }

    @Test
    public void onlyPlainUnsentLinesOfTheSameItemMerge() {
        order.addOrderDetailWrapper(line("a0000001-0000-4000-8000-000000000001", 5000));
        OrderDetailWrapper noted = line("a0000001-0000-4000-8000-000000000001", 5000);
        noted.getOrderDetail().setDescription("ít đá");
        // A line with a note stays separate, so the third plain line merges into the first
        // instead: two lines, the first at quantity 2 and 10000.
        order.addOrderDetailWrapper(noted);
        order.addOrderDetailWrapper(line("a0000001-0000-4000-8000-000000000001", 5000));
        assertEquals(2, order.getOrderDetailList().size());
        assertEquals(2, order.getOrderDetailList().get(0).getOrderDetail().getQuantity(), 0);
        assertEquals(10000, order.getOrderDetailList().get(0).getOrderDetail().getAmount(), 0);

        // Once the first line is sent, a new plain line starts a line of its own: three lines,
        // with item quantity 2 + 1 + 1 = 4.
        order.getOrderDetailList().get(0).getOrderDetail().setDetailStatus(EOrderDetailStatus.SENT.getValue());
        order.addOrderDetailWrapper(line("a0000001-0000-4000-8000-000000000001", 5000));
        assertEquals(3, order.getOrderDetailList().size());
        assertEquals(4, order.getQuantityByItemID(CATEGORY, "a0000001-0000-4000-8000-000000000001"), 0);
    }

    @Test
    public void searchIgnoresCaseAndVietnameseSignsWithinTheTabsOrderType() throws Exception {
        Order tea = order("5", "1 Trà đá", OrderType.AT_RESTAURANT);
        Order pho = order("Bàn 12", "2 Phở bò", OrderType.AT_RESTAURANT);
        Order takeAway = order("", "1 Nước ngọt", OrderType.BRING_HOME);
        // Every model method returns the same fixed list, whatever was asked.
        IListOrderContact.Model model = (IListOrderContact.Model) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IListOrderContact.Model.class}, (p, m, a) -> Observable.just(Arrays.asList(tea, pho, takeAway)));
        ListOrderPresenter search = new ListOrderPresenter(view(IListOrderContact.View.class), model);

        // "TRÀ" matches "1 Trà đá" only when case is ignored.
        search.loadListOrder(OrderType.AT_RESTAURANT, "TRÀ");
        assertEquals(Arrays.asList(tea), shownOrders());
        // "BAN 1" matches the table "Bàn 12" only with the accent ignored; the table "5" does not
        // match.
        search.searchOrder("BAN 1");
        assertEquals(Arrays.asList(pho), shownOrders());
        // An empty search gives back both at-restaurant orders; the take-away order stays out of
        // this tab.
        search.searchOrder("");
        assertEquals(Arrays.asList(tea, pho), shownOrders());
        // "Nuoc" would match only the take-away order, which is outside the tab's order type, so
        // the list is empty.
        search.searchOrder("Nuoc");
        assertEquals(new ArrayList<>(), shownOrders());
    }

    private static OrderDetailWrapper line(String itemID, double price) {
        InventoryItem item = new InventoryItem();
        item.setInventoryItemID(itemID);
        item.setInventoryItemCategoryID(CATEGORY);
        // The name is the first eight characters of the id, for example "a0000001".
        item.setInventoryItemName(itemID.substring(0, 8));
        item.setPriceItem(price);
        return ObjectFactory.createOrderDetailWrapper(item);
    }

    private static Order order(String table, String items, OrderType type) {
        Order o = ObjectFactory.createOrder();
        o.setTableName(table);
        o.setItemNames(items);
        // Every order gets the same number, so only table name, item names and type set them
        // apart.
        o.setOrderNo("1.1");
        o.setOrderType(type.getValue());
        return o;
    }

    /** A screen that keeps what the presenter shows on it (discount refusals, order lists). */
    private <V> V view(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{type}, (p, m, a) -> {
            // Only single-argument calls carrying an EDiscountResult or a List are recorded; every
            // call returns null.
            if (a != null && a.length == 1 && (a[0] instanceof EDiscountResult || a[0] instanceof List)) shown.add(a[0]);
            return null;
        }));
    }

    /** The list the search showed last, once the background work has delivered it. */
    private Object shownOrders() throws InterruptedException {
        int before = shown.size();
        // Waits at most 200 rounds of 10 ms for a new entry; if none comes, the last earlier entry
        // is returned, and an empty record throws.
        for (int i = 0; i < 200 && shown.size() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shown.get(shown.size() - 1);
    }
}
