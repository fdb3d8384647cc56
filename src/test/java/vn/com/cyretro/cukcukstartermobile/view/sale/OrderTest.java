/*
 * Drives the sales screen of a PHO_BO restaurant with take-away, promotions and VAT turned on. It
 * then checks the orders and lines saved in the local database, the rows uploaded to the backend
 * and, when a printer is set up, the images it received. placeOrder is the common path: it opens
 * the entry page from the order list, fills in the table and items, saves, and returns the one
 * order that was not open before. row and tap find views by the start of their visible text. Item
 * screens return through returnFrom, which hands their result to main and points screen back at
 * it.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import stubs.printer.PrinterStub;
import vn.com.cyretro.cukcukstartermobile.AppTestBase;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CustomViewPager;
import vn.com.cyretro.cukcukstartermobile.customview.keybroad.CustomEditTextMoney;
import vn.com.cyretro.cukcukstartermobile.entity.Order;
import vn.com.cyretro.cukcukstartermobile.entity.OrderDetail;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.enums.ConnectType;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderDetailStatus;
import vn.com.cyretro.cukcukstartermobile.enums.EOrderStatus;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.enums.OrderType;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterManager;
import vn.com.cyretro.cukcukstartermobile.view.main.MainActivity;
import vn.com.cyretro.cukcukstartermobile.view.sale.addeditorder.AddEditOrderFragment;
import vn.com.cyretro.cukcukstartermobile.view.sale.addorderdetail.AddEditOrderDetailActivity;
import vn.com.cyretro.cukcukstartermobile.view.sale.listorder.ListOrderFragment;
import vn.com.cyretro.cukcukstartermobile.view.sale.listorder.OrderManagerFragment;
import vn.com.cyretro.cukcukstartermobile.view.setting.generalsetting.GeneralSettingModel;
import vn.com.cyretro.cukcukstartermobile.worker.database.OrderDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.OrderDetailDL;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;

/** Open orders by table and take-away, from the sales screen to the kitchen printer. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderTest extends AppTestBase {
    /**
     * Main activity; page, listed and returnFrom work on it even while screen points at another
     * activity.
     */
    private MainActivity main;
    /**
     * Set only by openSales(true) and closed after each test.
     */
    private PrinterStub printer;

    @Before
    public void restaurantWithOptions() throws Exception {
        signIn();
        setUpRestaurant(ERestaurantType.PHO_BO);
        GeneralSettingModel options = new GeneralSettingModel();
        // These options are stored in the database before the app starts, turning on take-away,
        // promotions and VAT.
        options.updateDBOption("StarterIsTakeAway", "1");
        options.updateDBOption("StarterIsUsePromotion", "1");
        options.updateDBOption("StarterIsUseVAT", "1");
    }

    @After
    public void closePrinter() throws Exception {
        // printer is null when the test ran without one.
        if (printer != null) printer.close();
    }

    /** Open orders are listed by table and take-away and found by item or table, in any case. */
    @Test
    public void browseAndSearchOpenOrders() throws Exception {
        openSales(false);
        // Table "5" goes to the restaurant tab; the drink is placed as take-away.
        placeOrder("5", false, "Trà đá");
        placeOrder(null, true, "Nước ngọt");
        // Each tab lists only its own order type: tab 0 the table order, tab 1 the take-away.
        assertEquals(1, listed(0).size());
        assertEquals("5", ((Order) listed(0).get(0)).getTableName());
        assertEquals(1, listed(1).size());
        assertEquals(OrderType.BRING_HOME.getValue(), ((Order) listed(1).get(0)).getOrderType());

        click(R.id.imgSearch);
        // The search text is uppercase and unsigned. Each setText is followed by settle, so the
        // lists are read after the search has run.
        main.getSearchBox().setText("TRA");
        settle();
        assertEquals(1, listed(0).size());
        assertEquals(0, listed(1).size());
        // "5" matches the table name.
        main.getSearchBox().setText("5");
        settle();
        assertEquals(1, listed(0).size());
        // "NUOC" finds only the take-away drink.
        main.getSearchBox().setText("NUOC");
        settle();
        assertEquals(0, listed(0).size());
        assertEquals(1, listed(1).size());
    }

    /** A table order with plain items; equal items merge into one line. */
    @Test
    public void createOrderWithPlainItems() throws Exception {
        openSales(false);
        // Two taps of the same plain item merge into one line of quantity 2.
        Order order = placeOrder("7", false, "Trà đá", "Trà đá", "Nước ngọt");
        assertEquals("7", order.getTableName());
        // A saved table order is serving, and its lines stay NOT_SEND.
        assertEquals(EOrderStatus.SERVING.getValue(), order.getOrderStatus());
        assertEquals(25000, order.getTotalAmount(), 0);
        List<OrderDetail> details = details(order);
        assertEquals(2, details.size());
        assertEquals(2, line(details, "Trà đá").getQuantity(), 0);
        assertEquals(EOrderDetailStatus.NOT_SEND, EOrderDetailStatus.getOrderDetailStatus(line(details, "Trà đá").getDetailStatus()));
        // uploaded checks that an Order row carrying this order's ID reached the backend.
        assertTrue(uploaded("Order", order.getOrderID()));
    }

    /** Leaving a new table order with Back and answering "yes" to saving it keeps its table and VAT. */
    @Test
    public void backSavesOrderAsEntered() throws Exception {
        openSales(false);
        click(R.id.fabAddOrder);
        enterTable("8");
        tap(menu(), "Trà đá");
        ((androidx.appcompat.widget.SwitchCompat) screen.findViewById(R.id.switchVat)).setChecked(true);
        // settle lets the switch take effect before leaving the page.
        settle();
        click(R.id.imgBack);
        // Back asks whether to save the order; ccOK answers yes.
        ShadowDialog.getLatestDialog().findViewById(R.id.ccOK).performClick();
        settle();
        List<Order> orders = open();
        assertEquals(1, orders.size());
        assertEquals("8", orders.get(0).getTableName());
        // A 500 tax on a 5500 total is a 5000 pre-tax amount taxed at 10 %.
        assertEquals(500, orders.get(0).getTaxAmount(), 0);
        assertEquals(5500, orders.get(0).getTotalAmount(), 0);
    }

    /** An item of a category with additions goes through the item screen: addition, note, line discount. */
    @Test
    public void addItemWithAdditionNoteAndDiscount() throws Exception {
        openSales(false);
        click(R.id.fabAddOrder);
        tap(menu(), "Phở bò tái");
        // An item of a category with additions opens AddEditOrderDetailActivity instead of being
        // added directly.
        assertEquals(AddEditOrderDetailActivity.class, screen.getClass());
        tap(screen.findViewById(R.id.tlAddition), "Thêm");
        View addition = row(screen.findViewById(R.id.frContainer), "Thêm thịt");
        // Clicking the row's vThief view sets the addition's quantity to 1, which the next
        // assertion reads.
        addition.findViewById(R.id.vThief).performClick();
        settle();
        assertEquals("1", ((TextView) addition.findViewById(R.id.tv_edit_quantity)).getText().toString());
        ((EditText) screen.findViewById(R.id.edtDescription)).setText("ít bánh");
        ((CustomEditTextMoney) screen.findViewById(R.id.edtAmount)).setValue(10d);
        // tvSave on the item screen returns the line to the sales screen; the second tvSave then
        // saves the order.
        returnFrom(R.id.tvSave);
        click(R.id.tvSave);

        Order order = open().get(0);
        List<OrderDetail> details = details(order);
        OrderDetail pho = line(details, "Phở bò tái");
        assertEquals("ít bánh", pho.getDescription());
        assertEquals(10, pho.getPromotionRate(), 0);
        // 10 % of the 45000 line is 4500, the addition is a separate line at 20000, and the total
        // is 45000 − 4500 + 20000 = 60500.
        assertEquals(4500, pho.getPromotionAmount(), 0);
        assertEquals(20000, line(details, "Thêm thịt").getAmount(), 0);
        assertEquals(45000 - 4500 + 20000, order.getTotalAmount(), 0);
    }

    /** An open order is reopened; a quantity raised, a line deleted, a line's note edited, 10 % off, VAT on. */
    @Test
    public void editOpenOrder() throws Exception {
        openSales(false);
        Order order = placeOrder("3", false, "Trà đá", "Nước ngọt");
        // Taps the row of table "3" in the restaurant tab to reopen it; frOrder then opens the
        // sheet of lines.
        tap(page(0), "3");
        click(R.id.frOrder);
        View sheet = screen.findViewById(R.id.frOrderDetail);
        // btn_add raises the quantity to 2. btnDelete on the drink keeps it in the database as a
        // CANCELED line.
        row(sheet, "Trà đá").findViewById(R.id.btn_add).performClick();
        settle();
        row(sheet, "Nước ngọt").findViewById(R.id.btnDelete).performClick();
        settle();
        // Clicking the line opens the item screen to edit its note.
        row(sheet, "Trà đá").performClick();
        settle();
        ((EditText) screen.findViewById(R.id.edtDescription)).setText("không đá");
        returnFrom(R.id.tvSave);
        click(R.id.btn_promotion_order);
        // tvSgPercent1 in the discount dialog gives the 10 % asserted below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSgPercent1).performClick();
        settle();
        ((androidx.appcompat.widget.SwitchCompat) screen.findViewById(R.id.switchVat)).setChecked(true);
        settle();
        click(R.id.tvSave);

        // Reloaded from the database so the assertions see the saved values.
        order = OrderDL.getInstance().getOrderByOrderID(order.getOrderID()).blockingFirst();
        List<OrderDetail> details = details(order);
        assertEquals(2, line(details, "Trà đá").getQuantity(), 0);
        assertEquals("không đá", line(details, "Trà đá").getDescription());
        assertEquals(EOrderDetailStatus.CANCELED.getValue(), line(details, "Nước ngọt").getDetailStatus());
        assertEquals(10, order.getPromotionRate(), 0);
        // Worked: the two teas make 10000 and 10 % off is 1000; 10 % tax on 9000 is 900, for a
        // total of 9900.
        assertEquals(1000, order.getPromotionAmount(), 0);
        assertEquals(900, order.getTaxAmount(), 0);
        assertEquals(9900, order.getTotalAmount(), 0);
    }

    /** Saving sends the new lines to the kitchen printer; they are marked sent and printed. */
    @Test
    public void saveSendsKitchenSlip() throws Exception {
        openSales(true);
        Order order = placeOrder("9", false, "Nước ngọt", "Trà đá");
        // Saving the order produces one kitchen slip.
        awaitPrints(1);
        BufferedImage slip = printer.lastImage();
        assertNotNull(slip);
        // The slip is 384 dots wide and must hold more than 500 black dots, so an empty page
        // fails.
        assertEquals(384, slip.getWidth());
        assertTrue(ink(slip) > 500);
        assertTrue(printer.errors().toString(), printer.errors().isEmpty());
        assertEquals("Gửi bếp bar thành công.", ShadowToast.getTextOfLatestToast());
        // The lines are read after a settle, and each must then be SENT and marked as printed.
        settle();
        for (OrderDetail d : details(order)) {
            assertEquals(EOrderDetailStatus.SENT.getValue(), d.getDetailStatus());
            assertTrue(d.isPrintStatus());
        }
    }

    /** Cancelling an order from the list after confirming; a cancel slip is printed. */
    @Test
    public void cancelOrderPrintsCancelSlip() throws Exception {
        openSales(true);
        Order order = placeOrder("4", false, "Trà đá");
        awaitPrints(1);
        // Cancelling the row for table "4" asks for confirmation; the order then becomes CANCELLED
        // and leaves the restaurant tab.
        View row = row(page(0), "4");
        row.findViewById(R.id.tvCancel).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ccOK).performClick();
        settle();
        assertEquals(EOrderStatus.CANCELLED.getValue(), OrderDL.getInstance().getOrderByID(order.getOrderID()).getOrderStatus());
        assertEquals(0, listed(0).size());
        // The second print job is the cancel slip, which must also carry ink.
        awaitPrints(2);
        assertEquals(2, printer.images().size());
        assertTrue(ink(printer.lastImage()) > 500);
        // The cancelled order is uploaded as well.
        assertTrue(uploaded("Order", order.getOrderID()));
    }

    // ---- the app as a user drives it ----

    /** Starts the app on the sales screen, optionally with the kitchen printer set to the LAN stand-in. */
    private void openSales(boolean withPrinter) throws Exception {
        if (withPrinter) {
            // start(0) takes a free port, which printer.port() reads back.
            printer = new PrinterStub().start(0);
            PrintInfo none = PrinterManager.getPrintKitchenBarInfoSetting();
            none.setSelected(false);
            PrinterManager.savePrintKitchenBarInfoSetting(none);
            PrintInfo lan = PrinterManager.getPrintInfoDefault(ConnectType.WIFI);
            lan.setIpMac("127.0.0.1");
            lan.setPort(printer.port());
            lan.setSelected(true);
            PrinterManager.savePrintKitchenBarInfoSetting(lan);
        }
        main = (MainActivity) startApp();
    }

    /** New order from the list's add button: table number, take-away, plain items tapped in the menu, saved. */
    private Order placeOrder(String table, boolean takeAway, String... items) throws Exception {
        // IDs of the orders already open, so the new one can be told apart after saving.
        List<String> before = new ArrayList<>();
        for (Order o : open()) before.add(o.getOrderID());
        // A take-away order is added from tab 1, so the list switches there first and back to tab
        // 0 afterwards.
        if (takeAway) {
            ((ViewPager) page(-1).findViewById(R.id.vpOrderManager)).setCurrentItem(1);
            settle();
        }
        click(R.id.fabAddOrder);
        if (table != null) enterTable(table);
        for (String item : items) tap(menu(), item);
        click(R.id.tvSave);
        // After saving, the main pager goes back to page 0; this waits up to 60 settles for it.
        ViewPager pages = main.findViewById(R.id.viewPager);
        for (int i = 0; i < 60 && pages.getCurrentItem() != 0; i++) settle();
        if (takeAway) {
            ((ViewPager) page(-1).findViewById(R.id.vpOrderManager)).setCurrentItem(0);
            settle();
        }
        // Returns the first open order missing from before; fails when saving made none.
        for (Order o : open()) if (!before.contains(o.getOrderID())) return o;
        throw new AssertionError("no new open order");
    }

    /** Types a table number on the order entry page's table keyboard. */
    private void enterTable(String table) throws Exception {
        click(R.id.btn_table);
        Dialog keyboard = ShadowDialog.getLatestDialog();
        ((CustomEditTextMoney) keyboard.findViewById(R.id.edtValue)).edtAmount.setText(table);
        // dialog_key_btnAccept confirms the number, and settle lets it apply.
        keyboard.findViewById(R.id.dialog_key_btnAccept).performClick();
        settle();
    }

    /** Taps the button that closes the item screen and hands its result back to the sales screen. */
    private void returnFrom(int button) throws Exception {
        // Keeps the item activity, because the result must be read from it after the click
        // finishes it.
        Activity item = screen;
        click(button);
        assertTrue(item.isFinishing());
        // receiveResult passes the item screen's result code and intent to main, as if Android had
        // returned them.
        shadowOf(main).receiveResult(item.getIntent(), shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        // Later clicks and lookups go to main again.
        screen = main;
        settle();
    }

    /** Waits (letting the app run) until the printer stand-in holds n jobs. */
    private void awaitPrints(int n) throws Exception {
        // Up to 120 settles; on failure the message lists the job count and the printer's errors.
        for (int i = 0; i < 120 && printer.jobs().size() < n; i++) settle();
        assertTrue("print jobs " + printer.jobs().size() + " errors " + printer.errors(), printer.jobs().size() >= n);
    }

    /** Page of the main pager: 0 = order lists, 1 = order entry; -1 = the order manager itself. */
    private View page(int i) {
        // Both -1 and 0 give the order manager's view, which holds the list tabs; 1 gives the
        // entry page. Fails when the fragment is not attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (i <= 0 && f instanceof OrderManagerFragment) return f.getView();
            if (i == 1 && f instanceof AddEditOrderFragment) return f.getView();
        }
        throw new AssertionError("no page " + i);
    }

    /** The menu pager of the order entry page. */
    private View menu() {
        // The first CustomViewPager found in the entry page.
        for (View v : all(page(1))) if (v instanceof CustomViewPager) return v;
        throw new AssertionError("no menu");
    }

    /** Orders shown in a list tab (0 at the restaurant, 1 take-away). */
    private List<Object> listed(int tab) {
        ViewPager pager = page(-1).findViewById(R.id.vpOrderManager);
        // Reads the items list of the tab's ListOrderFragment through the pager's adapter.
        return ((ListOrderFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab)).items;
    }

    private void tap(View root, String text) throws Exception {
        View v = row(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** The list row (RecyclerView child) or nearest clickable ancestor holding a text view that starts with text. */
    private View row(View root, String text) {
        for (View v : all(root)) {
            // Takes the first shown TextView whose text starts with text, so "3" also matches any
            // longer text that begins with 3.
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(text)) {
                View r = v;
                // Climbs until the parent is a RecyclerView or a ViewPager, or is not a View.
                while (r.getParent() instanceof View && !(r.getParent() instanceof androidx.recyclerview.widget.RecyclerView)
                        && !(r.getParent() instanceof ViewPager)) r = (View) r.getParent();
                // Returns the list row when the climb stopped at a RecyclerView, otherwise the
                // TextView itself.
                return r.getParent() instanceof androidx.recyclerview.widget.RecyclerView ? r : v;
            }
        }
        throw new AssertionError("no text " + text);
    }

    // ---- the data it leaves ----

    private static List<Order> open() {
        // Orders the database lists as open; cancelled ones no longer appear.
        return OrderDL.getInstance().getListOrder().blockingFirst();
    }

    private static List<OrderDetail> details(Order order) throws Exception {
        return OrderDetailDL.getInstance().getOrderDetailByOrderID(order.getOrderID()).blockingFirst();
    }

    private static OrderDetail line(List<OrderDetail> details, String name) {
        for (OrderDetail d : details) if (name.equals(d.getItemName())) return d;
        throw new AssertionError("no line " + name);
    }

    /** Black dots on a printed page. */
    private static int ink(BufferedImage page) {
        int dots = 0;
        // Counts pixels whose RGB is exactly black, ignoring alpha.
        for (int y = 0; y < page.getHeight(); y++) for (int x = 0; x < page.getWidth(); x++) if ((page.getRGB(x, y) & 0xffffff) == 0) dots++;
        return dots;
    }

    private boolean uploaded(String table, String id) {
        String company = MISACache.getInstance().getString("COMPANY_CODE");
        for (com.google.gson.JsonObject row : backend.rows(company, table)) {
            // Matches when the ID appears anywhere in the row's JSON text.
            if (row.toString().contains(id)) return true;
        }
        return false;
    }
}
