/*
 * Robolectric tests drive the main sales activity through the shared base: each test signs in,
 * sets up a cafe restaurant, starts the app, and then inspects the resumed screen, the fragments
 * it holds and the requests the backend stub recorded. The helpers at the bottom read that state.
 * text reads a TextView, and requested scans the stub's request log by path. shown and shownAll
 * walk the whole fragment tree, so dialogs shown as fragments are found too. One test posts a
 * second token request straight to the stub's port to take the account over before the app
 * resumes.
 */
package vn.com.cyretro.cukcukstartermobile.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendStub;
import vn.com.cyretro.cukcukstartermobile.AppTestBase;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.LicenseDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.LicenseOverdueDialog;
import vn.com.cyretro.cukcukstartermobile.entity.Branch;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.printer.PrinterManager;
import vn.com.cyretro.cukcukstartermobile.view.main.login.LoginActivity;
import vn.com.cyretro.cukcukstartermobile.view.sale.addeditorder.AddEditOrderFragment;
import vn.com.cyretro.cukcukstartermobile.view.sale.listinventoryitem.ListInventoryFragment;
import vn.com.cyretro.cukcukstartermobile.view.sale.listorder.OrderManagerFragment;
import vn.com.cyretro.cukcukstartermobile.worker.database.BranchDL;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/** The sales screen, its licence and device checks, search and leaving. */
public class MainScreenTest extends AppTestBase {

    /** Options, branch, print options and additions are loaded; pager of orders and order entry. */
    @Test
    public void salesScreenLoadsItsSetUp() throws Exception {
        signIn();
        setUpRestaurant(ERestaurantType.CAFE);
        // The first branch for the cached branch ID is renamed and saved to the database, so the
        // name checks below only pass if the screen reads the branch back from storage.
        Branch branch = BranchDL.getInstance().getBranchByID(MISACommon.getBranchID()).blockingFirst().get(0);
        branch.setRestaurantName("Quán Gió");
        BranchDL.getInstance().updateBranchInfo(branch);
        // Clearing these three statics before start means the non-null and non-empty checks below
        // only pass if the main screen loads each of them again itself.
        PrinterManager.setPrintOption(null);
        MISACommon.setBranch(null);
        MainActivity.GroupItemAdditionsCache = null;

        assertEquals(MainActivity.class, startApp().getClass());
        ViewPager pager = screen.findViewById(R.id.viewPager);
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
        // There are exactly two pages: the order list at position 0 and order entry at position 1.
        // The search test relies on this order when it switches to page 1.
        assertEquals(2, pages.getCount());
        assertTrue(pages.getItem(0) instanceof OrderManagerFragment);
        assertTrue(pages.getItem(1) instanceof AddEditOrderFragment);
        assertEquals(screen.getString(R.string.main_title_list_order), text(R.id.tvTitle));
        assertNotNull(PrinterManager.getPrintOption());
        assertEquals("Quán Gió", MISACommon.getBranch().getRestaurantName());
        assertEquals("Quán Gió", text(R.id.tvNameRestaurant));
        assertFalse(MainActivity.GroupItemAdditionsCache.isEmpty());
        assertTrue(MISACommon.getDBOption().isCompleteActivation());
        // Today's licence check is already done: the licence service is not asked again.
        assertFalse(requested("APICommon/GetLicenseObjectInfo"));
        assertTrue(requested("APIAuthen/ValidateDevice"));
    }

    /** The day's licence check; the licence service refuses, the overdue dialog ends the session. */
    @Test
    public void refusedLicenceEndsAtOverdueDialogAndLogin() throws Exception {
        signIn();
        setUpRestaurant(ERestaurantType.CAFE);
        // Removing the stored check date makes the start perform the day's licence request. That
        // request is refused here, and the overdue dialog is expected to report one day.
        MISACache.getInstance().clearValue("CHECK_LISENCE_DATE");

        assertEquals(MainActivity.class, startApp().getClass());
        assertTrue(requested("APICommon/GetLicenseObjectInfo"));
        LicenseOverdueDialog dialog = shown(LicenseOverdueDialog.class);
        assertEquals("1", ((TextView) dialog.getView().findViewById(R.id.tv_over_day)).getText().toString());
        // The click is sent to the root view inside the close button. Closing must end the
        // session, which shows as Login opening and IS_LOGIN turning false.
        dialog.getView().findViewById(R.id.btn_close).findViewById(R.id.root).performClick();
        assertEquals(LoginActivity.class, settle().getClass());
        assertFalse(MISACache.getInstance().getBoolean("IS_LOGIN"));
        // Even a refused check records today's date, in dd/MM/yyyy form, under the same key the
        // test cleared.
        assertEquals(MISACommon.convertDateToString(new java.util.Date(), "dd/MM/yyyy"), MISACache.getInstance().getString("CHECK_LISENCE_DATE"));
    }

    /** Days left: the reminder shows them and the user goes on working. */
    @Test
    public void licenceReminderShowsDaysLeftAndKeepsSession() throws Exception {
        signIn();
        setUpRestaurant(ERestaurantType.CAFE);
        startApp();
        ((MainActivity) screen).showLicenseRemain(5);
        // showLicenseRemain is called directly with 5 instead of being reached through a licence
        // request. settle lets the dialog transaction run before the dialog is looked up.
        settle();
        LicenseDialog dialog = shown(LicenseDialog.class);
        assertEquals("5", ((TextView) dialog.getView().findViewById(R.id.tv_remain_day)).getText().toString());
        dialog.getView().findViewById(R.id.btn_continue).findViewById(R.id.root).performClick();
        assertEquals(MainActivity.class, settle().getClass());
        assertTrue(MISACache.getInstance().getBoolean("IS_LOGIN"));
    }

    /** After another phone signs in to the account, the next resume forces a logout. */
    @Test
    public void otherDeviceSignInForcesLogout() throws Exception {
        signIn();
        setUpRestaurant(ERestaurantType.CAFE);
        startApp();
        // A first start on this device shows no confirm dialog, so the dialog found later can only
        // come from the takeover.
        assertTrue(shownAll(CCConfirmDialog.class).isEmpty());

        // The takeover happens while the app is already running. The second startApp brings Main
        // back, and on that resume the force-logout dialog must appear with the one-device
        // message.
        signInFromAnotherPhone();
        assertEquals(MainActivity.class, startApp().getClass());
        CCConfirmDialog dialog = shown(CCConfirmDialog.class);
        assertEquals(screen.getString(R.string.force_logout_msg_only_one_device),
                ((TextView) dialog.getView().findViewById(R.id.tvContent)).getText().toString());
        dialog.getView().findViewById(R.id.ccOK).performClick();
        assertEquals(LoginActivity.class, settle().getClass());
        assertFalse(MISACache.getInstance().getBoolean("IS_LOGIN"));
    }

    /** The toolbar search box filters the items of the order-entry page. */
    @Test
    public void toolbarSearchFiltersItems() throws Exception {
        signIn();
        setUpRestaurant(ERestaurantType.CAFE);
        startApp();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        settle();
        // More than one ListInventoryFragment may sit in the tree, so the test takes the first one
        // whose item list is non-empty.
        ListInventoryFragment list = shownAll(ListInventoryFragment.class).stream()
                .filter(f -> !f.getmInventoryItemList().isEmpty()).findFirst().get();
        RecyclerView items = list.mRecyclerView;
        int all = items.getAdapter().getItemCount();
        List<InventoryItem> before = new ArrayList<>(list.getmInventoryItemList());
        // The last item's name becomes the search term and is typed in lower case, so matching
        // must ignore case. The filtered count must be at least 1 (the item itself) and below the
        // full count.
        String name = before.get(before.size() - 1).getInventoryItemName();

        click(R.id.imgSearch);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lnSearch).getVisibility());
        ((MainActivity) screen).getSearchBox().setText(name.toLowerCase());
        settle();
        int shownCount = items.getAdapter().getItemCount();
        assertTrue(shownCount >= 1 && shownCount < all);
        // The getter now returns the filtered list, not the copy kept in before. Every entry must
        // contain the term when both sides are lower-cased.
        for (InventoryItem item : list.getmInventoryItemList()) {
            assertTrue(item.getInventoryItemName().toLowerCase().contains(name.toLowerCase()));
        }

        // Leaving the page closes the search bar and clears its text.
        pager.setCurrentItem(0);
        settle();
        assertEquals(View.GONE, screen.findViewById(R.id.lnSearch).getVisibility());
        assertEquals("", ((MainActivity) screen).getSearchBox().getText());
    }

    /** The first Back only warns; a second within two seconds leaves the app. */
    @Test
    public void doubleBackLeavesTheApp() throws Exception {
        signIn();
        setUpRestaurant(ERestaurantType.CAFE);
        startApp();
        screen.onBackPressed();
        assertEquals(screen.getString(R.string.common_msg_press_one_more_time_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // Past the two seconds, a press only warns again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private boolean requested(String path) {
        // This matches any recorded request whose path equals the given one, ignoring case. Query
        // and headers are not looked at.
        return backend.requests().stream().anyMatch(r -> r.path.equalsIgnoreCase(path));
    }

    /** The one fragment of a type the current screen shows (dialogs included). */
    private <T> T shown(Class<T> type) {
        List<T> found = shownAll(type);
        // Unless exactly one fragment of that type is found, this fails with the type name in the
        // message. Both zero and two fail.
        assertEquals(type.getSimpleName() + " shown", 1, found.size());
        return found.get(0);
    }

    private <T> List<T> shownAll(Class<T> type) {
        List<T> found = new ArrayList<>();
        // The walk starts at the support fragment manager, so the current screen must be a
        // FragmentActivity or the cast throws.
        collect(((FragmentActivity) screen).getSupportFragmentManager(), type, found);
        return found;
    }

    private static <T> void collect(FragmentManager fm, Class<T> type, List<T> found) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) found.add(type.cast(f));
            // The walk is depth-first, parent before children. It descends only into added
            // fragments, which keeps it away from fragments not attached to a host.
            if (f.isAdded()) collect(f.getChildFragmentManager(), type, found);
        }
    }

    /** Another phone signs in to the same account, taking it over (as the login screen's "use on this phone" does). */
    private void signInFromAnotherPhone() throws Exception {
        // This goes straight to the stub over loopback, outside the app, with IsResetDevice=true
        // in the query and a different DeviceID header. The form body carries the demo account's
        // credentials.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/token?IsResetDevice=true").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("DeviceID", "OAM_other_phone");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("grant_type=password&username=" + BackendStub.DEMO_USER + "&password=" + BackendStub.DEMO_PASSWORD)
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails here, before the app resumes, so a refused takeover
        // cannot be mistaken for a missing logout.
        assertEquals(200, c.getResponseCode());
    }
}
