/*
 * Gives sale tests the steps a user takes, from setting up a restaurant to a paid order, plus
 * checks on the resulting data. openSales must run first: it signs in, sets up the restaurant,
 * writes the option flags, starts a printer stub and makes a LAN invoice printer pointing at it
 * the selected printer, and only then starts the app. order, acceptPayment and returnFrom move
 * through the screens and update the shared screen field. The rest finds text in views, waits on
 * the printer stub, counts inked rows and filters uploaded backend rows.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubs.printer.PrinterStub;
import vn.com.cyretro.cukcukstartermobile.AppTestBase;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CustomViewPager;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.enums.ConnectType;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterManager;
import vn.com.cyretro.cukcukstartermobile.view.main.MainActivity;
import vn.com.cyretro.cukcukstartermobile.view.setting.generalsetting.GeneralSettingModel;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoiceDL;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.PeriodUtil;

/** The sales screen driven as a user drives it, up to a paid order: for the payment and invoice tests. */
public abstract class SaleTestBase extends AppTestBase {
    /**
     * The sales screen that returnFrom sends results to, and the screen that order searches for
     * the menu.
     */
    protected MainActivity main;
    protected PrinterStub printer;

    @After
    public void closePrinter() throws Exception {
        // Null when openSales was never reached, for example in a test that does not use it.
        if (printer != null) printer.close();
    }

    /** A restaurant (sample menu "phở bò") with the given options on, its invoice printer set to the LAN stand-in; the app started on the sales screen. */
    protected void openSales(String... options) throws Exception {
        signIn();
        setUpRestaurant(ERestaurantType.PHO_BO);
        // Options are written as "1" before the app starts, so they are in place when the sales
        // screen first reads them.
        for (String option : options) new GeneralSettingModel().updateDBOption(option, "1");
        printer = new PrinterStub().start(0);
        // The current invoice printer setting is deselected and saved first, so that only the LAN
        // printer below remains selected.
        PrintInfo none = PrinterManager.getPrintInvoiceInfoSetting();
        none.setSelected(false);
        PrinterManager.savePrintInvoiceInfoSetting(none);
        PrintInfo lan = PrinterManager.getPrintInfoDefault(ConnectType.WIFI);
        lan.setIpMac("127.0.0.1");
        // The app is pointed at the port the stub actually listens on, read back from the stub
        // itself.
        lan.setPort(printer.port());
        lan.setSelected(true);
        PrinterManager.savePrintInvoiceInfoSetting(lan);
        main = (MainActivity) startApp();
    }

    /** A new order from the list's add button, with drinks tapped in the menu's second tab. */
    protected void order(String... drinks) throws Exception {
        click(R.id.fabAddOrder);
        View menu = null;
        // Keeps the last CustomViewPager found in the window's view tree and uses it as the menu
        // to search for drinks.
        for (View v : all(main.getWindow().getDecorView())) if (v instanceof CustomViewPager) menu = v;
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).view.performClick();
        settle();
        for (String drink : drinks) tap(menu, drink);
    }

    /** Taps OK on the payment screen and hands its result back to the sales screen; returns the invoice that was saved. */
    protected SAInvoice acceptPayment() throws Exception {
        // A snapshot taken before paying lets added tell the new invoice apart from earlier ones.
        List<SAInvoice> before = invoices();
        returnFrom(R.id.btnOk);
        return added(before);
    }

    /** Taps the button that closes the screen on top and hands its result back to the sales screen. */
    protected void returnFrom(int button) throws Exception {
        Activity shown = screen;
        click(button);
        // The screen must have finished; a refused payment would fail here instead of being passed
        // on.
        assertTrue(shown.isFinishing());
        // Robolectric does not pass results back by itself, so the finished screen's result code
        // and result intent are handed to MainActivity by hand.
        shadowOf(main).receiveResult(shown.getIntent(), shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        // Later lookups go to MainActivity, because the screen that was on top has closed.
        screen = main;
        settle();
    }

    /** The invoice in today's local invoices that is not in an earlier list. */
    protected static SAInvoice added(List<SAInvoice> before) {
        List<String> ids = new ArrayList<>();
        for (SAInvoice i : before) ids.add(i.getRefID());
        // Invoices are compared by RefID, and the first one from today not in the earlier list is
        // returned.
        for (SAInvoice i : invoices()) if (!ids.contains(i.getRefID())) return i;
        throw new AssertionError("no new invoice");
    }

    protected static List<SAInvoice> invoices() {
        // Covers today only, from the start to the end of the current date, and blocks until the
        // first list is emitted.
        return SAInvoiceDL.getInstance().getAllSAInvoiceInPeriod(PeriodUtil.getStartOfDate(new Date()), PeriodUtil.getEndOfDate(new Date())).blockingFirst();
    }

    /** Lets the app run until the printer stand-in holds n jobs. */
    protected void awaitPrints(int n) throws Exception {
        // Waits for at most 120 settles; the failure message shows the job count and the printer's
        // errors.
        for (int i = 0; i < 120 && printer.jobs().size() < n; i++) settle();
        assertTrue("print jobs " + printer.jobs().size() + " errors " + printer.errors(), printer.jobs().size() >= n);
    }

    /** Rows of a printed page that hold any black dot. */
    protected static int inkedRows(BufferedImage page) {
        int rows = 0;
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                // getRGB gives ARGB; masking drops the alpha, so only pure black pixels count, and
                // one is enough to count the row.
                if ((page.getRGB(x, y) & 0xffffff) == 0) {
                    rows++;
                    break;
                }
            }
        }
        return rows;
    }

    /** Rows of a table uploaded to the backend stand-in that mention an id. */
    protected List<JsonObject> uploaded(String table, String id) {
        List<JsonObject> rows = new ArrayList<>();
        // Filters the backend rows stored under the cached COMPANY_CODE by whether their JSON text
        // contains the id anywhere.
        for (JsonObject row : backend.rows(MISACache.getInstance().getString("COMPANY_CODE"), table)) if (row.toString().contains(id)) rows.add(row);
        return rows;
    }

    /** Taps the nearest clickable view around the shown text under root. */
    protected void tap(View root, String text) throws Exception {
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    protected static View find(View root, String text) {
        // Only a shown TextView whose text matches exactly is accepted, and the first such view in
        // traversal order is returned.
        for (View v : all(root)) if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        throw new AssertionError("no text " + text);
    }
}
