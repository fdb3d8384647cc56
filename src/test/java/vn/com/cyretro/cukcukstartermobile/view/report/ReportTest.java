/*
 * Checks the report screens against invoices created through the sales presenter and model, not
 * the sales UI. pay builds, prices and saves an order with a payment, then polls until the backend
 * holds one more SAInvoice row for the cached company. open walks the drawer to a report fragment.
 * The helpers read that fragment's items list, which holds the objects handed to the charts and
 * the list, instead of anything drawn. offline removes the active network so that a period change
 * is recomputed from the local database; a request count that stays the same shows no further call
 * was made.
 */
package vn.com.cyretro.cukcukstartermobile.view.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.data.Entry;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import stubs.backend.BackendStub;
import vn.com.cyretro.cukcukstartermobile.AppTestBase;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseListDataMVPFragment;
import vn.com.cyretro.cukcukstartermobile.bussiness.ObjectFactory;
import vn.com.cyretro.cukcukstartermobile.customview.MISASpinner;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ReportRevenueByItemResponse.ReportRevenueByData;
import vn.com.cyretro.cukcukstartermobile.enums.EPaymentType;
import vn.com.cyretro.cukcukstartermobile.enums.EPeriod;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.view.report.bestseller.ReportBestSellerFragment;
import vn.com.cyretro.cukcukstartermobile.view.report.bestseller.ReportBestSellerModel;
import vn.com.cyretro.cukcukstartermobile.view.report.bestseller.ReportBestSellerPresenter;
import vn.com.cyretro.cukcukstartermobile.view.report.overview.ReportOverviewFragment;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.BarChartObject;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.LineChartObject;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.OverViewAmountReportObject;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.PieChartObject;
import vn.com.cyretro.cukcukstartermobile.view.report.viewbinder.obj.RevenueByItemReportZip;
import vn.com.cyretro.cukcukstartermobile.view.sale.order.OrderDetailContract;
import vn.com.cyretro.cukcukstartermobile.view.sale.order.OrderDetailModel;
import vn.com.cyretro.cukcukstartermobile.view.sale.order.OrderDetailPresenter;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemDL;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;

/**
 * Drawer → Reports → a report, over invoices paid through the sales screen's
 * presenter and model (saved locally, uploaded to the backend stand-in). Online the backend
 * stand-in computes from the uploaded invoices, offline the app from its database; the charts are
 * stand-ins, so the result checked is what the app hands to the charts and the list.
 */
public class ReportTest extends AppTestBase {
    /**
     * Dearest and cheapest priced menu items, chosen again before each test.
     */
    private InventoryItem dear, cheap;

    @Before
    public void restaurantWithMenu() throws Exception {
        // Sign-in and the CAFE restaurant setup come before startApp, so the app starts signed in
        // with that menu.
        signIn();
        setUpRestaurant(ERestaurantType.CAFE);
        startApp();
        List<InventoryItem> menu = new ArrayList<>();
        // Items priced 0 are left out. The assertion below then needs at least two distinct
        // prices, and menu.get(0) would throw on an empty menu.
        for (InventoryItem item : InventoryItemDL.getInstance().getInventoryItemList().blockingFirst()) if (item.getPriceItem() > 0) menu.add(item);
        menu.sort(Comparator.comparingDouble(InventoryItem::getPriceItem));
        cheap = menu.get(0);
        dear = menu.get(menu.size() - 1);
        assertTrue(dear.getPriceItem() > cheap.getPriceItem());
    }

    /** Today's revenue by payment type and hour, online; then this week's, offline, with the day chart. */
    @Test
    public void revenueOverviewOnlineAndOffline() throws Exception {
        // cash covers dear plus cheap and card one more cheap, so total is dear + 2 × cheap, as
        // the next line checks.
        double cash = pay(EPaymentType.CASH, dear, cheap), card = pay(EPaymentType.CARD, cheap), total = cash + card;
        assertEquals(dear.getPriceItem() + 2 * cheap.getPriceItem(), total, 0);
        ReportOverviewFragment report = open(R.id.lnReportOverview, ReportOverviewFragment.class);
        // Opening the report has made exactly one revenue request so far.
        assertEquals(1, requests("GetRevenueReport"));
        // Amount rows come in the order total, cash, card.
        assertEquals(Arrays.asList(total, cash, card), amounts(report));
        assertEquals(total, sum(only(report, BarChartObject.class).getData()), 0);
        assertTrue(all(report, LineChartObject.class).isEmpty()); // one day: no chart by day

        // With no network the period change is computed locally: the request count stays at 1, and
        // the numbers must match the online ones.
        offline();
        choose(spinner(report), EPeriod.ThisWeek.getValue(screen));
        assertEquals(1, requests("GetRevenueReport"));
        assertEquals(Arrays.asList(total, cash, card), amounts(report));
        assertEquals(total, sum(only(report, BarChartObject.class).getData()), 0);
        List<Entry> days = only(report, LineChartObject.class).getData();
        // All sales happened today, so this week's day chart has a single point holding the whole
        // total.
        assertEquals(1, days.size());
        assertEquals(total, days.get(0).getY(), 0);
    }

    /** Items by revenue, dearest first, with quantities, pie shares and totals; the same offline. */
    @Test
    public void bestSellerOnlineAndOffline() throws Exception {
        // Two dear plus one cheap in cash and one cheap by card give two units of each item, which
        // checkBestSellers expects.
        double total = pay(EPaymentType.CASH, dear, dear, cheap) + pay(EPaymentType.CARD, cheap);
        ReportBestSellerFragment report = open(R.id.lnReportItem, ReportBestSellerFragment.class);
        assertEquals(1, requests("GetRevenueReportByItem"));
        checkBestSellers(report, total);

        offline();
        choose(spinner(report), EPeriod.ThisWeek.getValue(screen));
        assertEquals(1, requests("GetRevenueReportByItem"));
        checkBestSellers(report, total);
    }

    /**
     * Used by both the online and offline passes, so both sources must give the same rows, order
     * and totals.
     */
    private void checkBestSellers(ReportBestSellerFragment report, double total) {
        List<ReportRevenueByData> rows = all(report, ReportRevenueByData.class);
        // One row per item, with dear first because its revenue, 2 × its price, is the larger.
        assertEquals(2, rows.size());
        assertEquals(dear.getInventoryItemName(), rows.get(0).getItemName());
        assertEquals(2, rows.get(0).getQuantity(), 0);
        assertEquals(2 * dear.getPriceItem(), rows.get(0).getAmount(), 0);
        assertEquals(cheap.getInventoryItemName(), rows.get(1).getItemName());
        assertEquals(2, rows.get(1).getQuantity(), 0);
        assertEquals(2 * cheap.getPriceItem(), rows.get(1).getAmount(), 0);
        PieChartObject pie = only(report, PieChartObject.class);
        assertEquals(total, pie.getTotal(), 0);
        // Pie values are percentages. They sum to 100 within 0.01, and the first slice is the dear
        // row's share, amount × 100 / total, within 0.011.
        assertEquals(100, sum(pie.getData()), 0.01);
        assertEquals(rows.get(0).getAmount() * 100 / total, pie.getData().get(0).getY(), 0.011);
        // tvQuantity shows the units sold across all rows: 2 + 2 = 4.
        assertEquals("4", text(report, R.id.tvQuantity));
    }

    /** One item sold takes the whole pie online; a period without sales then shows zero totals, not the last period's. */
    @Test
    public void bestSellerOfOneItemThenEmptyPeriod() throws Exception {
        double total = pay(EPaymentType.CASH, cheap);
        ReportBestSellerFragment report = open(R.id.lnReportItem, ReportBestSellerFragment.class);
        PieChartObject pie = only(report, PieChartObject.class);
        assertEquals(total, pie.getTotal(), 0);
        // A single item sold gives a pie whose values still sum to 100.
        assertEquals(100, sum(pie.getData()), 0.01);
        assertEquals("1", text(report, R.id.tvQuantity));

        // Yesterday had no sales, so the quantity and total must drop to "0" with the no-data
        // message, rather than keep today's figures.
        choose(spinner(report), EPeriod.Yesterday.getValue(screen));
        assertEquals(screen.getString(R.string.common_msg_no_data), message(report));
        assertEquals("0", text(report, R.id.tvQuantity));
        assertEquals("0", text(report, R.id.tvTotalAmount));
    }

    /** A period without sales shows "no data", online and offline. */
    @Test
    public void periodWithoutSalesShowsNoData() throws Exception {
        pay(EPaymentType.CASH, cheap);
        ReportOverviewFragment report = open(R.id.lnReportOverview, ReportOverviewFragment.class);
        assertFalse(amounts(report).isEmpty());
        // Online, a period without sales replaces the amount rows with the no-data message.
        choose(spinner(report), EPeriod.Yesterday.getValue(screen));
        assertEquals(screen.getString(R.string.common_msg_no_data), message(report));
        offline();
        // Offline, today's rows are the total and cash, both equal to the cheap price, and card at
        // 0.0, since the only payment was in cash.
        choose(spinner(report), EPeriod.ThisDay.getValue(screen));
        assertEquals(Arrays.asList(cheap.getPriceItem(), cheap.getPriceItem(), 0.0), amounts(report));
        choose(spinner(report), EPeriod.Yesterday.getValue(screen));
        assertEquals(screen.getString(R.string.common_msg_no_data), message(report));
    }

    /** The local report failing offline ends the loading and shows an empty report. */
    @Test
    public void bestSellerOfflineErrorEndsLoading() throws Exception {
        ReportBestSellerFragment report = open(R.id.lnReportItem, ReportBestSellerFragment.class);
        // The presenter is replaced after the fragment opens, with a model whose offline load
        // fails, so the next period change takes the error path.
        report.mPresenter = new ReportBestSellerPresenter(report, new ReportBestSellerModel(screen) {
            @Override
            public Observable<RevenueByItemReportZip> loadItemReportOffline(Date beginDate, Date endDate) {
                return Observable.error(new IllegalStateException("database unreadable"));
            }
        });
        offline();
        choose(spinner(report), EPeriod.ThisWeek.getValue(screen));
        View loading = report.getView().findViewById(R.id.vLoading);
        // After the error the inner loading view must not be visible, and the vLoading view shows
        // the no-data text.
        assertNotEquals(View.VISIBLE, loading.findViewById(R.id.viewLoading).getVisibility());
        assertEquals(screen.getString(R.string.common_msg_no_data), message(report));
    }

    // ---- the app as a user drives it ----

    /**
     * Pays an order of the items as the sales screen does (its presenter and model: order,
     * invoice, payment of the given type, upload) and waits until the backend stand-in holds it.
     */
    private double pay(EPaymentType type, InventoryItem... items) throws Exception {
        // The quiet proxy answers every view call, so the presenter runs without a sales screen.
        OrderDetailContract.View screenOfSale = quiet(OrderDetailContract.View.class);
        OrderDetailPresenter sale = new OrderDetailPresenter(screenOfSale, new OrderDetailModel());
        // initVariable and initNewOrder must run before lines are added. Each item becomes its own
        // wrapper, and the presenter may merge equal items.
        sale.initVariable();
        sale.initNewOrder(false);
        for (InventoryItem item : items) sale.addOrderDetailWrapper(ObjectFactory.createOrderDetailWrapper(item));
        // computeInvoice prices the order before updateMasterDetailBeforeSave prepares it; the
        // pre-tax amount read next is the amount paid.
        sale.computeInvoice();
        sale.updateMasterDetailBeforeSave(null, null, null, true);
        double amount = sale.getOrder().getPreTaxAmount();
        // Row count before saving, so the wait below can spot the upload.
        int uploaded = backend.rows(company(), "SAInvoice").size();
        sale.saveMasterDetailOrderWithPayment(amount, 0, type);
        // Settles up to 60 times until a new SAInvoice row appears; the assertion then requires
        // exactly one new row.
        for (int i = 0; i < 60 && backend.rows(company(), "SAInvoice").size() == uploaded; i++) settle();
        assertEquals(uploaded + 1, backend.rows(company(), "SAInvoice").size());
        return amount;
    }

    /** Drawer → Reports → the report's row. */
    private <T extends Fragment> T open(int row, Class<T> type) throws Exception {
        click(R.id.imgMenu);
        // click returns the screen it leads to, which must be ReportActivity.
        assertEquals(ReportActivity.class, click(R.id.lnReport).getClass());
        click(row);
        // Returns the first fragment of the wanted type in the activity's fragment manager;
        // otherwise it fails, naming the type.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static MISASpinner<?> spinner(Fragment report) {
        return report.getView().findViewById(R.id.ccswReportTime);
    }

    /** What the report's loading / error view says. */
    private static String message(Fragment report) {
        // Reads tvContent inside the vLoading view, which carries both loading and error text.
        return text(report.getView().findViewById(R.id.vLoading), R.id.tvContent);
    }

    private static String text(Fragment report, int id) {
        return text(report.getView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<Double> amounts(BaseListDataMVPFragment<?> report) {
        List<Double> amounts = new ArrayList<>();
        // Keeps the amounts in the order the report listed them.
        for (OverViewAmountReportObject row : all(report, OverViewAmountReportObject.class)) amounts.add(row.getAmount());
        return amounts;
    }

    private static <T> List<T> all(BaseListDataMVPFragment<?> report, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Filters report.items by type and keeps their order; gives an empty list when nothing
        // matches.
        for (Object item : report.items) if (type.isInstance(item)) found.add(type.cast(item));
        return found;
    }

    private static <T> T only(BaseListDataMVPFragment<?> report, Class<T> type) {
        List<T> found = all(report, type);
        // Fails with the type's simple name as the message when there is none, or more than one.
        assertEquals(type.getSimpleName(), 1, found.size());
        return found.get(0);
    }

    private static double sum(List<? extends Entry> entries) {
        double sum = 0;
        for (Entry e : entries) sum += e.getY();
        return sum;
    }

    private int requests(String path) {
        int n = 0;
        // Counts every recorded request whose path ends with path, including those made during
        // setup.
        for (BackendStub.Request r : backend.requests()) if (r.path.endsWith(path)) n++;
        return n;
    }

    private static String company() {
        // Company code cached at sign-in; pay uses it to find the uploaded invoice rows.
        return MISACache.getInstance().getString("COMPANY_CODE");
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees the device as offline for the rest of the
        // test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** A screen that takes every call and shows nothing. */
    private static <T> T quiet(Class<T> type) {
        // Proxy that returns false from boolean methods, 0 from int methods and null from all
        // others.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            return r == int.class ? (Object) 0 : null;
        }));
    }
}
