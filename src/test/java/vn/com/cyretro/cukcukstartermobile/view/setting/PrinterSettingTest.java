/*
 * Sets up LAN printers through the real Settings → Printers screens against a local printer stub,
 * then checks what gets stored, what reaches the printer and how failures are handled.
 * openSettings starts the stub, sets up a cafe restaurant and opens Settings through the drawer;
 * printerOff closes the stub after each test. Every test writes the stub's port into the stored
 * printer list, types the address with enterLanPrinter, then leaves and reopens the screen with
 * reopen, because leaving saves the printer and opening again connects to it. Only after that does
 * a test print a test page, check the page images and job count on the stub, and read the stored
 * PrintOption rows or PrinterManager state.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.printer.PrinterStub;
import vn.com.cyretro.cukcukstartermobile.AppTestBase;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.CCAutoCompleteTextView;
import vn.com.cyretro.cukcukstartermobile.entity.PrintInfo;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.PrintOptionBase;
import vn.com.cyretro.cukcukstartermobile.enums.ConnectType;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterManager;
import vn.com.cyretro.cukcukstartermobile.printer.RetryPrintDialog;
import vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.PrinterSettingActivity;
import vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.invoice.InvoicePrinterSettingFragment;
import vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.order.KitchenBarPrinterSettingFragment;
import vn.com.cyretro.cukcukstartermobile.view.setting.setting.SettingActivity;
import vn.com.cyretro.cukcukstartermobile.worker.database.PrintOptionDL;

/**
 * Drawer → Settings → Printers; a LAN printer typed in by hand, the screen left
 * (which saves it) and opened again (which connects to it), then a test page printed on the
 * printer stand-in on 127.0.0.1. No screen sets the port, so the stand-in's port stands in the
 * stored printer list where 9100 would be.
 */
public class PrinterSettingTest extends AppTestBase {
    /**
     * Indexes of the tabs on the printer setting screen, used both to pick a tab and to choose
     * which stored list and fragment belong to it.
     */
    private static final int INVOICE = 0, KITCHEN_BAR = 1;
    private PrinterStub printer;
    private SettingActivity settings;

    @Before
    public void openSettings() throws Exception {
        printer = new PrinterStub().start(0);
        signIn();
        setUpRestaurant(ERestaurantType.CAFE);
        startApp();
        click(R.id.imgMenu);
        // Keeps the Settings activity so that open and reopen can come back to it as the current
        // screen.
        settings = (SettingActivity) click(R.id.lnSetting);
    }

    @After
    public void printerOff() throws Exception {
        printer.close();
    }

    /** K80, two copies and a footer; both copies of the test invoice reach the printer, the options reach PrintOption. */
    @Test
    public void invoicePrinterSetUpAndTestPrint() throws Exception {
        View page = enterLanPrinter(INVOICE, "127.0.0.1", printer.port());
        ((ViewGroup) page.findViewById(R.id.tb_page_type)).getChildAt(1).performClick();
        // The add button is pressed once; the copy count read from PrintOption below is 2.
        page.findViewById(R.id.btn_add).performClick();
        ((EditText) page.findViewById(R.id.edt_footer_invoice)).setText("Hẹn gặp lại");
        page = reopen(INVOICE);
        // Exactly one connection: reopening tried the stored address, and nothing else connected
        // before the test print.
        assertEquals(1, printer.connections()); // the stored address is tried on opening

        printTest(page);
        assertTrue(printed(1));
        // The two copies arrive as two page images.
        assertEquals(2, printer.images().size());
        assertEquals(576, printer.lastImage().getWidth());
        assertTrue(printer.errors().toString(), printer.errors().isEmpty());
        // Options are read from the database, which shows that the settings were saved when the
        // screen was left.
        Map<String, String> options = printOptions();
        assertEquals("2", options.get("NumberOfCopies"));
        assertEquals("Hẹn gặp lại", options.get("InvoiceFooter"));
        assertEquals("2", options.get("PaperType"));
    }

    /** K80 for the kitchen; the test ticket reaches the printer, the paper size reaches PrintOption and memory. */
    @Test
    public void kitchenBarPrinterSetUpAndTestPrint() throws Exception {
        View page = enterLanPrinter(KITCHEN_BAR, "127.0.0.1", printer.port());
        ((ViewGroup) page.findViewById(R.id.tb_page_type)).getChildAt(1).performClick();
        page = reopen(KITCHEN_BAR);
        // The kitchen paper type is stored under its own option ID and is also updated in
        // PrinterManager's in-memory options.
        assertEquals("2", printOptions().get("PaperType_Kitchen"));
        assertEquals(2, PrinterManager.getPrintOption().getPaperType_Kitchen());

        printTest(page);
        assertTrue(printed(1));
        assertEquals(1, printer.images().size());
        assertEquals(576, printer.lastImage().getWidth());
        // After a successful test print, the order printer is reported ready.
        assertTrue(PrinterManager.isOrderPrinterReady());
    }

    /** An address that is no IPv4 address is not tried; the screen says it is invalid. */
    @Test
    public void invalidAddressIsNotConnected() throws Exception {
        enterLanPrinter(INVOICE, "127.0.0", printer.port());
        // Clears earlier toasts, so the one checked next must come from reopening the screen.
        ShadowToast.reset();
        reopen(INVOICE);
        assertEquals(screen.getString(R.string.setting_printer_msg_ip_invalid), ShadowToast.getTextOfLatestToast());
        // The address is rejected before any connection, so the stub sees none and the invoice
        // printer is not ready.
        assertEquals(0, printer.connections());
        assertFalse(PrinterManager.isInvoicePrinterReady());
    }

    /** A printer that does not answer: connecting is retried, then printing again is offered and nothing is sent. */
    @Test
    public void unreachablePrinterOffersRetry() throws Exception {
        int closed;
        // Binding port 0 on loopback gets a free port; the socket is closed right away, leaving a
        // port with nothing listening, so connecting to it fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        enterLanPrinter(INVOICE, "127.0.0.1", closed);
        printTest(reopen(INVOICE));
        // Connecting is retried in the background, so the loop settles up to 60 times waiting for
        // the retry dialog.
        for (int i = 0; i < 60 && !(ShadowDialog.getLatestDialog() instanceof RetryPrintDialog); i++) settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RetryPrintDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(fragment(InvoicePrinterSettingFragment.class).getChildFragmentManager().getFragments().isEmpty()); // loading closed
    }

    // ---- the screens as a user drives them ----

    /** Settings → Printers, the tab, LAN chosen and the address typed; the port where the app keeps 9100. */
    private View enterLanPrinter(int tab, String ip, int port) throws Exception {
        List<PrintInfo> list = tab == INVOICE ? PrinterManager.getListInvoicePrintInfo() : PrinterManager.getListKitchenBarPrintInfo();
        // Only WIFI entries get the port, written into the stored list before the screen opens,
        // because no screen sets it.
        for (PrintInfo info : list) if (info.getConnectType() == ConnectType.WIFI.getValue()) info.setPort(port);
        if (tab == INVOICE) PrinterManager.saveListInvoicePrintInfo(list);
        else PrinterManager.saveListKitchenBarPrintInfo(list);
        View page = open(tab);
        // Picks the LAN entry in the printer-type spinner by the same display text the app shows
        // for WIFI.
        choose(page.findViewById(R.id.spnPrinterType), PrinterManager.getConnectTypeDisplay(ConnectType.WIFI, screen));
        ((CCAutoCompleteTextView) page.findViewById(R.id.act_print_ip)).getAct().setText(ip);
        return page;
    }

    /** Leaves the printer screen and opens it again on the tab. */
    private View reopen(int tab) throws Exception {
        // Leaving must land on Settings; that confirms the printer screen closed, which is the
        // step that saves its settings.
        assertEquals(settings, leave());
        return open(tab);
    }

    private View open(int tab) throws Exception {
        screen = settings;
        // Makes Settings current again, then clicks Printers; click returns the new screen, which
        // becomes the current one.
        assertEquals(PrinterSettingActivity.class, click(R.id.lnPrinter).getClass());
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(tab).view.performClick();
        settle();
        // The page returned is the root view of the tab's fragment, which later steps search for
        // controls.
        return fragment(tab == INVOICE ? InvoicePrinterSettingFragment.class : KitchenBarPrinterSettingFragment.class).getView();
    }

    private Fragment fragment(Class<? extends Fragment> type) {
        // Searches only the current screen's top-level fragments and returns the first one of the
        // given type.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The button's listener sits on its inner root. */
    private void printTest(View page) throws Exception {
        page.findViewById(R.id.btn_print_test).findViewById(R.id.root).performClick();
        settle();
    }

    /** Lets the app run (its print task ends on the main thread, which closes the connection) until n jobs have arrived. */
    private boolean printed(int n) throws Exception {
        // Waits for at most 120 settles and returns the result instead of asserting it, leaving
        // the check to the caller.
        for (int i = 0; i < 120 && printer.jobs().size() < n; i++) settle();
        return printer.jobs().size() >= n;
    }

    private static Map<String, String> printOptions() {
        Map<String, String> map = new HashMap<>();
        // Maps each OptionID to its stored value; if an ID appears twice, the later row wins.
        for (PrintOptionBase o : PrintOptionDL.getInstance().getPrintOptionBaseList()) map.put(o.getOptionID(), o.getOptionValue());
        return map;
    }
}
