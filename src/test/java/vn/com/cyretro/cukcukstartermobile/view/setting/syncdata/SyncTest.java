/*
 * Checks data sync against the backend stub. Edits made offline are queued in the sync table. A
 * sync started from the drawer's sync screen or by the controller either empties that queue and
 * pulls down rows another device uploaded, or, without a network, stops with an error and sends
 * nothing. Network state is switched through Robolectric's connectivity shadow; offline() must run
 * before online(), since it saves the active network that online() restores. Sync results arrive
 * asynchronously, so waitFor polls a condition while advancing the main looper, and a Results
 * subscriber records the sync-done codes.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.syncdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import stubs.backend.BackendStub;
import vn.com.cyretro.cukcukstartermobile.AppTestBase;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.entity.Branch;
import vn.com.cyretro.cukcukstartermobile.entity.entitybase.UnitBase;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.enums.EnumSyncErrorType;
import vn.com.cyretro.cukcukstartermobile.enums.EnumSyncType;
import vn.com.cyretro.cukcukstartermobile.event.EventSyncDone;
import vn.com.cyretro.cukcukstartermobile.view.main.MainActivity;
import vn.com.cyretro.cukcukstartermobile.worker.database.BranchDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.SynchronizeDataDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.UnitDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.sync.SynchronizeController;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/** Sync now (drawer → sync screen → upload and download through the backend), and the sync rules it rests on. */
public class SyncTest extends AppTestBase {
    /**
     * Set by offline() and read by online(); calling online() first would fail on the unset
     * manager.
     */
    private ConnectivityManager connectivity;
    private NetworkInfo network;

    private void offline() {
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        network = connectivity.getActiveNetworkInfo();
        // A null active network is what the app sees as no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private void online() {
        shadowOf(connectivity).setActiveNetworkInfo(network);
    }

    /** The changes made offline go up, a unit another phone added comes down. */
    @Test
    public void syncNowUploadsAndDownloads() throws Exception {
        signIn();
        // Going offline before setup keeps the setup's changes in the queue instead of uploading
        // them, which the next assertion relies on.
        offline();
        setUpRestaurant(ERestaurantType.CAFE);
        assertEquals(MainActivity.class, startApp().getClass());
        assertTrue(SynchronizeDataDL.getInstance().getSyncDataCount() > 0);
        online();
        String unitID = MISACommon.getUUID();
        // The unit and employee are pushed straight to the stub as another device's sync would, so
        // only a download can bring them here.
        uploadFromAnotherPhone("Unit", unitID, "{\"UnitID\":\"" + unitID + "\",\"UnitName\":\"Thùng\",\"Inactive\":false}");
        String employeeID = MISACommon.getUUID();
        uploadFromAnotherPhone("Employee", employeeID, "{\"EmployeeID\":\"" + employeeID + "\",\"EmployeeName\":\"Lan\",\"Status\":1}");

        click(R.id.imgMenu);
        assertEquals(SyncDataActivity.class, click(R.id.rlSyncData).getClass());
        // The sync button's click listener sits on its inner root view.
        screen.findViewById(R.id.btnSync).findViewById(R.id.root).performClick();
        settle();
        // Waits for the success toast, polling up to 100 times.
        waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.sync_success_message).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(0, SynchronizeDataDL.getInstance().getSyncDataCount());
        // Backend unit IDs are lower-cased, and so are local ones below, so case differences
        // between the two sides don't matter.
        Set<String> uploaded = backend.rows(BackendStub.DEMO_USER, "Unit").stream()
                .map(r -> r.get("UnitID").getAsString().toLowerCase()).collect(Collectors.toSet());
        List<UnitBase> local = UnitDL.getInstance().getUnitBaseList();
        assertTrue(local.size() > 1);
        for (UnitBase unit : local) {
            // Every local unit, the sample's own included, must be on the backend, showing the
            // offline changes went up.
            assertTrue(unit.getUnitName(), uploaded.contains(unit.getUnitID().toLowerCase()));
        }
        assertTrue(local.stream().anyMatch(u -> u.getUnitID().equalsIgnoreCase(unitID) && u.getUnitName().equals("Thùng")));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equalsIgnoreCase("APISyncDown/GetSyncData")));
        // The employee is checked by opening the company database file directly and read-only, not
        // through the app's data layer.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath(MISACommon.getDatabaseName()).getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT EmployeeName FROM Employee WHERE EmployeeID = ?", new String[]{employeeID})) {
            assertTrue("employee in the company database", c.moveToFirst());
            assertEquals("Lan", c.getString(0));
        }
    }

    /** The sync screen with no network says so and sends nothing. */
    @Test
    public void syncScreenOfflineSaysNoInternet() throws Exception {
        signIn();
        setUpRestaurant(ERestaurantType.CAFE);
        startApp();
        // Going offline only after startup lets startup do its own network work first.
        offline();
        // Baseline: the sync tap must add no request at all.
        int sent = backend.requests().size();
        click(R.id.imgMenu);
        click(R.id.rlSyncData);
        screen.findViewById(R.id.btnSync).findViewById(R.id.root).performClick();
        settle();
        assertEquals(screen.getString(R.string.common_msg_no_internet_try_again), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, backend.requests().size());
    }

    /** With no network a sync ends at once with a service error and uploads nothing. */
    @Test
    public void syncWithoutNetworkEndsWithServiceError() throws Exception {
        signIn();
        offline();
        setUpRestaurant(ERestaurantType.CAFE);
        settle();
        // The subscriber is registered only around the call, and the finally block unregisters it
        // even if the sync throws.
        Results results = new Results();
        EventBus.getDefault().register(results);
        try {
            SynchronizeController.getInstance().syncData(EnumSyncType.ALL.getValue(), true);
            settle();
        } finally {
            EventBus.getDefault().unregister(results);
        }
        // Exactly one sync-done event, carrying the service error code.
        assertEquals(1, results.codes.size());
        assertEquals(EnumSyncErrorType.ErrorService.getValue(), (int) results.codes.get(0));
        // No path starting with apisync was requested, in any casing.
        assertTrue(backend.requests().stream().noneMatch(r -> r.path.toLowerCase().startsWith("apisync")));
        // The queued changes stay queued for a later sync.
        assertTrue(SynchronizeDataDL.getInstance().getSyncDataCount() > 0);
    }

    /** After a save the models ask for an upload only: the changes go up, nothing is downloaded. */
    @Test
    public void localChangeUploadsWithoutDownload() throws Exception {
        signIn();
        offline();
        setUpRestaurant(ERestaurantType.CAFE);
        online();
        Branch branch = BranchDL.getInstance().getBranchByID(MISACommon.getBranchID()).blockingFirst().get(0);
        branch.setRestaurantName("Quán Mới");
        BranchDL.getInstance().updateBranchInfo(branch);
        // As the app's models do after saving.
        BriteDatabaseManager.getInstance().syncData();
        // Done once the queue is empty, which means the upload was accepted.
        waitFor(() -> SynchronizeDataDL.getInstance().getSyncDataCount() == 0);
        List<BackendStub.Request> after = backend.requests();
        assertTrue(after.stream().anyMatch(r -> r.path.equalsIgnoreCase("APISyncUp/SyncUploadData")));
        assertFalse(after.stream().anyMatch(r -> r.path.equalsIgnoreCase("APISyncDown/GetSyncData")));
        // The backend's first Branch row must carry the new name.
        JsonObject row = backend.rows(BackendStub.DEMO_USER, "Branch").get(0);
        assertEquals("Quán Mới", row.get("RestaurantName").getAsString());
        assertEquals(0, SynchronizeDataDL.getInstance().getSyncDataCount());
    }

    /**
     * Collects every sync-done result code in the order it arrives.
     */
    public static class Results {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(EventSyncDone done) {
            codes.add(done.getResult());
        }
    }

    /**
     * Polls up to 100 times. Each round advances the main looper's clock by 100 ms and sleeps 30
     * ms of real time so background work can post back. On failure it reports the latest toast
     * text as a hint.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue("toast " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /** Another phone of the same company uploads a row (as its sync does). */
    private void uploadFromAnotherPhone(String table, String id, String json) throws Exception {
        // Builds one sync row with Action 1 and the row's JSON as a string, then wraps a
        // one-element array, also as a string, in the body's Data with the demo account's company
        // code.
        JsonObject row = new JsonObject();
        row.addProperty("TableName", table);
        row.addProperty("ObjectID", id);
        row.addProperty("Action", 1);
        row.addProperty("Data", json);
        JsonObject body = new JsonObject();
        body.addProperty("CompanyCode", BackendStub.DEMO_USER);
        body.addProperty("Data", "[" + row + "]");
        // Posts straight to the stub on its local port, bypassing the app's client.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + "/APISyncUp/SyncUploadData").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The stub must accept the upload, or the download checks would prove nothing.
        assertEquals(200, c.getResponseCode());
    }
}
