/*
 * Tests the invoice list and detail through SaleTestBase's sale screens. paidInvoice and paid
 * create an invoice by ordering and paying in cash, then settle until the backend stub has
 * received its upload. Helpers open the list from the drawer, tap a row by RefNo, pick detail-menu
 * entries from the popup's ListView and count backend requests by path suffix. Counts taken before
 * and after going offline show where data came from. Offline means clearing the active network
 * info, and the last test drives InvoiceDetailPresenter directly with a proxy view that records
 * each cancel outcome.
 */
package vn.com.cyretro.cukcukstartermobile.view.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.BackendStub;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.entity.Invoice;
import vn.com.cyretro.cukcukstartermobile.entity.SAInvoice;
import vn.com.cyretro.cukcukstartermobile.view.invoice.detail.IInvoiceDetailContract;
import vn.com.cyretro.cukcukstartermobile.view.invoice.detail.InvoiceDetailFragment;
import vn.com.cyretro.cukcukstartermobile.view.invoice.detail.InvoiceDetailModel;
import vn.com.cyretro.cukcukstartermobile.view.invoice.detail.InvoiceDetailPresenter;
import vn.com.cyretro.cukcukstartermobile.view.invoice.listinvoice.ListInvoiceFragment;
import vn.com.cyretro.cukcukstartermobile.view.sale.SaleTestBase;
import vn.com.cyretro.cukcukstartermobile.worker.database.SAInvoicePaymentDL;

/** The invoice list (online and offline), an invoice opened, reprinted and cancelled. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoiceTest extends SaleTestBase {

    /** Online the list and the invoice come from the backend; offline from the device. */
    @Test
    public void listInvoicesOnlineAndOfflineAndOpenOne() throws Exception {
        SAInvoice invoice = paidInvoice();
        openList();
        // Loading the list online asked the backend for it at least once.
        assertTrue(requests("GetListSAInvoiceForSmartPhone") > 0);
        assertTrue(listed().contains(invoice.getRefID()));
        open(invoice);
        assertTrue(fragment(InvoiceDetailFragment.class).isVisible());
        find(screen.findViewById(R.id.vInvoice), "Nước ngọt");
        // The total of both calls while online; after going offline the same total proves nothing
        // more was fetched.
        int online = requests("GetListSAInvoiceForSmartPhone") + requests("GetSAInvoiceDetail");
        // Opening the invoice fetched its detail exactly once.
        assertEquals(1, requests("GetSAInvoiceDetail"));

        offline();
        // Offline, back goes from the detail to the list, which must still hold the invoice from
        // the device's copy.
        screen.onBackPressed();
        settle();
        assertTrue(listed().contains(invoice.getRefID()));
        open(invoice);
        find(screen.findViewById(R.id.vInvoice), "Nước ngọt");
        assertEquals(online, requests("GetListSAInvoiceForSmartPhone") + requests("GetSAInvoiceDetail"));
    }

    /** The invoice menu's print sends the invoice, read from the backend, to the invoice printer again, every line of it. */
    @Test
    public void reprintInvoice() throws Exception {
        openSales();
        order("Nước ngọt");
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).view.performClick();
        settle();
        tap(main.getWindow().getDecorView(), "Phở bò tái");
        tap(screen.findViewById(R.id.tlAddition), "Thêm");
        // Among the additions, the row whose checkbox text starts with "Thêm bánh" is selected by
        // clicking its vThief sibling, not the checkbox.
        for (View v : all(screen.findViewById(R.id.frContainer)))
            if (v.getId() == R.id.cbSelected && ((TextView) v).getText().toString().startsWith("Thêm bánh")) ((View) v.getParent()).findViewById(R.id.vThief).performClick();
        settle();
        returnFrom(R.id.tvSave);
        SAInvoice invoice = paid();
        // Payment printed once; the reprint must raise the count to two.
        awaitPrints(1);
        openList();
        open(invoice);
        menu(R.id.mnuPrintInvoice);
        awaitPrints(2);
        List<String> lines = new ArrayList<>();
        // Every TextView in the print layout, breadth first, gives the lines checked below.
        for (View v : all(screen.findViewById(R.id.vInvoicePrint))) if (v instanceof TextView) lines.add(((TextView) v).getText().toString());
        assertTrue(lines.toString(), lines.containsAll(Arrays.asList("Phở bò tái", "- 1 x Thêm bánh", "Nước ngọt", "Tổng số lượng")));
        // Rows that carry ink must match between the payment's print and the reprint.
        assertEquals(inkedRows(printer.images().get(0)), inkedRows(printer.lastImage())); // as printed at payment, from the device's copy
        assertTrue(printer.errors().toString(), printer.errors().isEmpty());
    }

    /** Cancelling online writes the negative invoice, uploads it, tells the user once and goes back to the list. */
    @Test
    public void cancelInvoiceOnline() throws Exception {
        SAInvoice invoice = paidInvoice();
        openList();
        open(invoice);
        // The invoices before cancelling, so added(before) can pick out the one new invoice.
        List<SAInvoice> before = invoices();
        // Toast count so far, so exactly one new toast can be required.
        int toasts = ShadowToast.shownToastCount();
        menu(R.id.mnuCancelInvoice);
        // The confirm dialog's OK starts the cancellation.
        ShadowDialog.getLatestDialog().findViewById(R.id.ccOK).performClick();
        settle();
        assertEquals(1, requests("GetListSAInvoiceCancel"));
        SAInvoice cancel = added(before);
        assertTrue(cancel.isCancelInvoice());
        assertEquals(invoice.getRefID(), cancel.getReferenceRefID());
        // The cancel invoice carries minus the paid total: the drink paid at 15000 gives -15000.
        assertEquals(-15000, cancel.getTotalAmount(), 0);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Huỷ hoá đơn thành công", ShadowToast.getTextOfLatestToast());
        // The activity stays open and shows the list fragment again.
        assertFalse(screen.isFinishing());
        assertTrue(fragment(ListInvoiceFragment.class).isVisible());
        // Up to 60 settle rounds, each about three simulated seconds, wait for the cancel invoice
        // to reach the backend.
        for (int i = 0; i < 60 && uploaded("SAInvoice", cancel.getRefID()).isEmpty(); i++) settle();
        assertEquals(invoice.getRefID(), uploaded("SAInvoice", cancel.getRefID()).get(0).get("ReferenceRefID").getAsString());
    }

    /** Offline the invoice is cancelled from the device's own copy, payments included, without the backend. */
    @Test
    public void cancelInvoiceOffline() throws Exception {
        SAInvoice invoice = paidInvoice();
        // Offline before opening the list, so both the list and the detail come from the device.
        offline();
        openList();
        open(invoice);
        List<SAInvoice> before = invoices();
        menu(R.id.mnuCancelInvoice);
        ShadowDialog.getLatestDialog().findViewById(R.id.ccOK).performClick();
        settle();
        // No request for cancelled invoices reached the backend.
        assertEquals(0, requests("GetListSAInvoiceCancel"));
        SAInvoice cancel = added(before);
        assertEquals(invoice.getRefID(), cancel.getReferenceRefID());
        // The cancel invoice's payment row holds the negative amount too, built from the device's
        // payments.
        assertEquals(-15000, SAInvoicePaymentDL.getInstance().getSAInvoicePaymentByRefID(cancel.getRefID()).blockingFirst().get(0).getAmount(), 0);
        assertEquals("Huỷ hoá đơn thành công", ShadowToast.getTextOfLatestToast());
    }

    /** The view hears the outcome of saving the cancellation, once: a failed save as a failure, a cancellation the backend accepted as a success. */
    @Test
    public void cancelReportsTheSaveOutcomeOnce() throws Exception {
        SAInvoice invoice = paidInvoice();
        final List<Object> reports = new ArrayList<>();
        // A dynamic proxy implements the view: every method does nothing and returns null, except
        // onCancelInvoiceResponse, whose first argument is recorded.
        IInvoiceDetailContract.IView view = (IInvoiceDetailContract.IView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IInvoiceDetailContract.IView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onCancelInvoiceResponse")) reports.add(args[0]);
                    return null;
                });
        InvoiceDetailPresenter presenter = new InvoiceDetailPresenter(view, new InvoiceDetailModel(null, RuntimeEnvironment.getApplication()));
        // The three-argument cancel with nulls must report exactly one failure.
        presenter.cancelInvoice(null, null, null);
        settle();
        assertEquals(Arrays.asList(false), reports);
        // Cancelling a real paid invoice adds one success, so the list becomes [false, true].
        presenter.cancelInvoice(invoice);
        settle();
        assertEquals(Arrays.asList(false, true), reports);
    }

    // ---- the screens as a user drives them ----

    /** An order of one drink paid in cash through the payment screen; its invoice, once uploaded. */
    private SAInvoice paidInvoice() throws Exception {
        openSales();
        order("Nước ngọt");
        return paid();
    }

    /** The order on screen paid in cash through the payment screen; its invoice, once uploaded. */
    private SAInvoice paid() throws Exception {
        // tvMoney opens the payment screen; acceptPayment completes it.
        click(R.id.tvMoney);
        SAInvoice invoice = acceptPayment();
        // Stops early once the upload is seen, but returns the invoice even if 60 rounds pass
        // without it.
        for (int i = 0; i < 60 && uploaded("SAInvoice", invoice.getRefID()).isEmpty(); i++) settle();
        return invoice;
    }

    /** Drawer → invoices. */
    private void openList() throws Exception {
        click(R.id.imgMenu);
        // The drawer's invoice row must land on ListInvoiceActivity.
        assertEquals(ListInvoiceActivity.class, click(R.id.lnListInvoice).getClass());
    }

    /** Taps the invoice's row in the list. */
    private void open(SAInvoice invoice) throws Exception {
        // The row is found by the text of its RefNo, inside the list fragment's view only.
        tap(fragment(ListInvoiceFragment.class).getView(), invoice.getRefNo());
    }

    /** Taps an entry of the invoice detail's menu. */
    private void menu(int id) throws Exception {
        click(R.id.iv_menu);
        // The detail menu is a PopupWindow outside the activity's views, so it is read from
        // Robolectric's record of the latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (View v : all(popup.getContentView())) {
            if (v instanceof ListView) {
                ListView list = (ListView) v;
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    // Every entry with the id is clicked; a null view with the position is enough
                    // for the list's item listener.
                    if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == id) list.performItemClick(null, i, 0);
                }
            }
        }
        settle();
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, connectivity checks report offline for the rest of the test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private int requests(String path) {
        int n = 0;
        // endsWith matches the final path segment whatever API prefix comes before it.
        for (BackendStub.Request r : backend.requests()) if (r.path.endsWith(path)) n++;
        return n;
    }

    private List<String> listed() {
        List<String> ids = new ArrayList<>();
        // Only Invoice entries of the fragment's items give RefIDs; other entries are skipped.
        for (Object o : fragment(ListInvoiceFragment.class).items) if (o instanceof Invoice) ids.add(((Invoice) o).getRefID());
        return ids;
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // The first attached fragment of the type wins; the test fails if there is none.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }
}
