/*
 * Tests the main screen's side drawer for a signed-in café. openMain seeds a session and a
 * restaurant, starts the app and asserts it lands on MainActivity; openDrawer taps the menu icon
 * and checks the drawer is open at the start edge. Rows that open the app's own screens use click,
 * so settle follows them. Rows that hand off to other apps use performClick and read the intent
 * with nextIntent, because settle would take such intents off the queue and drop them.
 * confirmDialog finds the logout confirmation among the activity's fragments.
 */
package vn.com.cyretro.cukcukstartermobile.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import stubs.backend.BackendStub;
import vn.com.cyretro.cukcukstartermobile.AppTestBase;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.AppSetting;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.view.invoice.ListInvoiceActivity;
import vn.com.cyretro.cukcukstartermobile.view.main.login.LoginActivity;
import vn.com.cyretro.cukcukstartermobile.view.setting.appinfo.AppInfoActivity;
import vn.com.cyretro.cukcukstartermobile.view.setting.feedback.FeedbackActivity;
import vn.com.cyretro.cukcukstartermobile.worker.database.SynchronizeDataDL;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;

/** The main screen's drawer (log out, header and badge, share / rate / policy, bug report, feedback, app info). */
public class DrawerTest extends AppTestBase {

    private void openMain() throws Exception {
        // Sign-in and restaurant setup come before startApp, so launching passes login and setup
        // and reaches the main screen.
        signIn();
        setUpRestaurant(ERestaurantType.CAFE);
        assertEquals(MainActivity.class, startApp().getClass());
    }

    private void openDrawer() throws Exception {
        click(R.id.imgMenu);
        // The drawer is open by now because settle calls computeScroll each round, moving its
        // slide on.
        assertTrue(((DrawerLayout) screen.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START));
    }

    /** Drawer → log out → confirm → Login; cancelling keeps the session. */
    @Test
    public void logOutAfterConfirm() throws Exception {
        openMain();
        openDrawer();
        click(R.id.lnSignOut);
        // The confirmation is a dialog fragment, found among the fragments rather than through
        // ShadowDialog.
        CCConfirmDialog dialog = confirmDialog();
        assertEquals(screen.getString(R.string.msg_confirm_logout_app), ((TextView) dialog.getView().findViewById(R.id.tvContent)).getText().toString());
        // ccClose dismisses: the main screen stays and IS_LOGIN stays true.
        dialog.getView().findViewById(R.id.ccClose).performClick();
        assertEquals(MainActivity.class, settle().getClass());
        assertTrue(MISACache.getInstance().getBoolean("IS_LOGIN"));

        openDrawer();
        click(R.id.lnSignOut);
        // ccOK logs out: the app moves to LoginActivity and IS_LOGIN becomes false.
        confirmDialog().getView().findViewById(R.id.ccOK).performClick();
        assertEquals(LoginActivity.class, settle().getClass());
        assertFalse(MISACache.getInstance().getBoolean("IS_LOGIN"));
    }

    /** The header shows the company; offline, the badge counts the changes waiting to be uploaded. */
    @Test
    public void headerAndPendingSyncBadge() throws Exception {
        signIn();
        setUpRestaurant(ERestaurantType.CAFE);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline before the app starts, so the main screen's sync cannot upload the setup changes
        // and they stay counted.
        shadowOf(cm).setActiveNetworkInfo(null);
        startApp();
        openDrawer();
        // The count read from the database must be positive and equal the badge's text.
        int pending = SynchronizeDataDL.getInstance().getSyncDataCount();
        assertTrue(pending > 0);
        TextView badge = screen.findViewById(R.id.tvNumberSyncRecord);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(String.valueOf(pending), badge.getText().toString());
        // The header shows the signed-in demo user.
        assertEquals(BackendStub.DEMO_USER, ((TextView) screen.findViewById(R.id.tvPhoneRestaurant)).getText().toString());
        // No upload request reached the backend while offline.
        assertTrue(backend.requests().stream().noneMatch(r -> r.path.equalsIgnoreCase("APISyncUp/SyncUploadData")));
    }

    /** Online: the main screen's sync has uploaded everything, so the badge is hidden. */
    @Test
    public void badgeHiddenWhenNothingWaits() throws Exception {
        openMain();
        openDrawer();
        // Online, the main screen's sync left nothing pending, and the badge is INVISIBLE rather
        // than GONE.
        assertEquals(0, SynchronizeDataDL.getInstance().getSyncDataCount());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tvNumberSyncRecord).getVisibility());
    }

    /** Share the app, rate it in the store, read the privacy policy. */
    @Test
    public void shareRateAndPolicyFireTheirIntents() throws Exception {
        openMain();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();

        openDrawer();
        // performClick, not click: click's settle would take the chooser intent off the queue and
        // drop it.
        screen.findViewById(R.id.lnIntroduce).performClick();
        Intent chooser = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text must contain the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(pkg));

        openDrawer();
        screen.findViewById(R.id.lnRating).performClick();
        Intent rate = nextIntent();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store URI is built from the package name.
        assertEquals(Uri.parse("market://details?id=" + pkg), rate.getData());

        openDrawer();
        screen.findViewById(R.id.lnPolicy).performClick();
        Intent policy = nextIntent();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://app.example/chinh-sach-bao-mat", policy.getDataString());
    }

    /** The logs are collected and handed to an e-mail app, addressed to the bug-report mailbox. */
    @Test
    public void bugReportSendsLogsByEmail() throws Exception {
        openMain();
        // Read-storage permission is granted before the report collects the log files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        timber.log.Timber.e("a fault to report"); // the app's log file has something to send
        openDrawer();
        screen.findViewById(R.id.lnBugReport).performClick();
        Intent chooser = nextIntent();
        // nextIntent returns null when no intent came within its rounds.
        assertNotNull("no e-mail intent", chooser);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        // The recipient is the second entry of REPORT_BUG_EMAIL.
        assertEquals(AppSetting.REPORT_BUG_EMAIL[1], mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(BackendStub.DEMO_USER));
        // The log may come as one stream with ACTION_SEND or as a list with any other action; the
        // first URI is checked either way.
        Uri log = Intent.ACTION_SEND.equals(mail.getAction()) ? mail.getParcelableExtra(Intent.EXTRA_STREAM)
                : mail.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        // The attachment URI uses the app's FileProvider authority, the package name plus
        // ".provider".
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".provider", log.getAuthority());
        // The dialog shown last must be closed once the mail is handed off.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The feedback screen lists where to send feedback; its back icon closes it. */
    @Test
    public void feedbackScreen() throws Exception {
        openMain();
        openDrawer();
        // click settles and follows the started FeedbackActivity.
        assertEquals(FeedbackActivity.class, click(R.id.lnGopY).getClass());
        assertEquals(screen.getString(R.string.common_lable_gop_y), ((TextView) screen.findViewById(R.id.tvToolBarTitle)).getText().toString());
        // tvContent inside the tvSpan1 view holds the first contact text.
        TextView first = screen.findViewById(R.id.tvSpan1).findViewById(R.id.tvContent);
        assertTrue(first.getText().toString().contains("support@vendor.example"));
        // The leading icon finishes the screen.
        click(R.id.imgLeadingIcon);
        assertTrue(screen.isFinishing());
    }

    /** App info shows version and copyright years; help opens the page for the restaurant type. */
    @Test
    public void appInfoScreen() throws Exception {
        openMain();
        openDrawer();
        assertEquals(AppInfoActivity.class, click(R.id.lnInfo).getClass());
        // The expected text is the app's version string resource filled with "4.5".
        assertEquals(screen.getString(R.string.product_info_version, "4.5"), ((TextView) screen.findViewById(R.id.tvVersion)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tvCopyright)).getText().toString().contains("2019-" + Calendar.getInstance().get(Calendar.YEAR)));
        screen.findViewById(R.id.ctHelp).performClick();
        // The help page is the one for the café restaurant type.
        assertEquals("http://help.pos-app.example/vi/categories/mo-hinh-quan-cafe/", nextIntent().getDataString());
        click(R.id.imgBack);
        assertTrue(screen.isFinishing());
    }

    /** The invoice-list row, bound through the binding's lnSale field, opens the invoice list. */
    @Test
    public void invoiceRowOpensInvoiceList() throws Exception {
        openMain();
        openDrawer();
        assertEquals(ListInvoiceActivity.class, click(R.id.lnListInvoice).getClass());
    }

    private CCConfirmDialog confirmDialog() {
        List<Fragment> fragments = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            // Only a CCConfirmDialog still added counts; the first such one is returned.
            if (f instanceof CCConfirmDialog && f.isAdded()) return (CCConfirmDialog) f;
        }
        throw new AssertionError("no confirm dialog");
    }

    /** Waits for the app to fire an intent (to another app) and returns it. */
    private Intent nextIntent() throws InterruptedException {
        // Up to 150 rounds of 100 ms looper time plus 20 ms real sleep, about 15 simulated
        // seconds, before giving up with null.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View drawer = screen.findViewById(R.id.drawerLayout);
            // Keeps the drawer's slide moving, as settle does.
            if (drawer != null) drawer.computeScroll();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Returns any started activity, in-app or not, unlike settle, which launches in-app
            // starts and drops the rest.
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }
}
