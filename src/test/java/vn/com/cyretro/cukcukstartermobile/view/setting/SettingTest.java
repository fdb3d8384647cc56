/*
 * Drives the settings area end to end through Robolectric on the shared test base. Each test signs
 * in, sets up a sample restaurant, starts at the main screen and walks the drawer into settings.
 * It then checks what the screens wrote to the branch table, the options table, the sync queue and
 * the backend stub's recorded requests. Small helpers read those stores back and find a dialog
 * fragment by type on the current screen. An EventBus subscription collects general-setting change
 * events, and the after hook unregisters it so one test's subscription never carries into the
 * next.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendStub;
import vn.com.cyretro.cukcukstartermobile.AppTestBase;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;
import vn.com.cyretro.cukcukstartermobile.customview.MISASpinner;
import vn.com.cyretro.cukcukstartermobile.customview.TextViewInfo;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.ConfirmDeleteRestaurantDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.ImageChooseDialog;
import vn.com.cyretro.cukcukstartermobile.entity.Branch;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.event.EventGeneralSettingDataChanged;
import vn.com.cyretro.cukcukstartermobile.view.main.MainActivity;
import vn.com.cyretro.cukcukstartermobile.view.main.login.LoginActivity;
import vn.com.cyretro.cukcukstartermobile.view.main.login.LoginModel;
import vn.com.cyretro.cukcukstartermobile.view.setting.changepassword.ChangePasswordActivity;
import vn.com.cyretro.cukcukstartermobile.view.setting.changerestauranttype.ChangeRestaurantTypeActivity;
import vn.com.cyretro.cukcukstartermobile.view.setting.generalsetting.GeneralSettingActivity;
import vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.PrinterSettingActivity;
import vn.com.cyretro.cukcukstartermobile.view.setting.restaurantinfo.RestaurantInfoActivity;
import vn.com.cyretro.cukcukstartermobile.view.setting.setting.SettingActivity;
import vn.com.cyretro.cukcukstartermobile.worker.database.BranchDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.DBOptionDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.base.BriteDatabaseManager;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/** Settings menu, restaurant info with cover picture, general settings, data reset, change password. */
public class SettingTest extends AppTestBase {
    /**
     * Filled by onEvent only while this instance is registered on the default bus. Tests register
     * after navigating, so events raised during sign-in and setup are never counted.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Receives every general-setting change posted while registered; the tests check only how many
     * arrive and the keys listed in the first one.
     */
    @Subscribe
    public void onEvent(EventGeneralSettingDataChanged event) {
        events.add(event);
    }

    @After
    public void stopListening() {
        // Only some tests register, so the check turns the hook into a no-op for the rest.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /** Signed in and set up, the app started at Main, then drawer → Settings. */
    private SettingActivity openSettings(ERestaurantType type) throws Exception {
        signIn();
        setUpRestaurant(type);
        // Setup must leave the app on the main screen, because the drawer opened next is reached
        // from it.
        assertEquals(MainActivity.class, startApp().getClass());
        click(R.id.imgMenu);
        // The cast fails the test at once if the settings row opens any other screen.
        return (SettingActivity) click(R.id.lnSetting);
    }

    /**
     * Points the current screen back at the given activity before clicking, so several rows can be
     * opened from one settings screen even after an earlier row opened another activity. Returns
     * whatever the click opened.
     */
    private Activity openRow(Activity from, int row) throws Exception {
        screen = from;
        return click(row);
    }

    /** The view of a dialog the current screen shows. */
    private View dialog(Class<? extends Fragment> type) {
        // Looks only at the support fragment manager's current fragments. A fragment whose view
        // has not been created yet is skipped, so a dialog that is not yet shown is not matched.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        // Fails and names the expected dialog and the screen it was sought on, rather than
        // returning null to the caller.
        throw new AssertionError("no " + type.getSimpleName() + " on " + screen.getClass().getSimpleName());
    }

    /**
     * Clicks a view inside the given root, such as a dialog's view or an included layout, rather
     * than looking the id up on the screen. Then calls settle() so the work the click starts has
     * run before the next assertion.
     */
    private void tap(View root, int id) throws Exception {
        root.findViewById(id).performClick();
        settle();
    }

    /**
     * Binds the args and returns the integer in the first column of the first row, so it suits
     * aggregate queries like COUNT(*), which always yield one row. The cursor is closed by
     * try-with-resources.
     */
    private static int count(String sql, String... args) {
        try (Cursor c = BriteDatabaseManager.getInstance().getDatabase().query(sql, (Object[]) args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /**
     * Option values come back as the stored strings, such as "0", "1" or "2", and the tests
     * compare them that way.
     */
    private static String option(String id) {
        return DBOptionDL.getInstance().getDBOptionByName(id).getOptionValue();
    }

    /**
     * Counts recorded requests whose path ends with the suffix, ignoring case, so
     * "APIAuthen/ChangePassWord" matches whatever casing or prefix the client sends. Tests compare
     * a count taken before an action with one taken after, because setup may already have sent
     * requests.
     */
    private static int requests(String path) {
        int n = 0;
        for (BackendStub.Request r : backend.requests()) if (r.path.toLowerCase().endsWith(path.toLowerCase())) n++;
        return n;
    }

    // ---- settings menu ----

    @Test
    public void settingsMenuOpensEachScreen() throws Exception {
        SettingActivity settings = openSettings(ERestaurantType.CAFE);
        assertEquals(RestaurantInfoActivity.class, openRow(settings, R.id.lnTtnh).getClass());
        assertEquals(GeneralSettingActivity.class, openRow(settings, R.id.lnGeneralSetting).getClass());
        assertEquals(PrinterSettingActivity.class, openRow(settings, R.id.lnPrinter).getClass());
        assertEquals(ChangePasswordActivity.class, openRow(settings, R.id.lnChangePass).getClass());
        // The back icon is also reached through openRow, so it is the settings screen's icon that
        // gets clicked, not one on the screen the last row opened.
        openRow(settings, R.id.imgLeadingIcon);
        // Back only finishes the settings screen. The test checks the flag, not which screen comes
        // next.
        assertTrue(settings.isFinishing());
    }

    // ---- restaurant info with cover picture ----

    @Test
    public void restaurantInfoSavesBranchAndSeparators() throws Exception {
        openRow(openSettings(ERestaurantType.CAFE), R.id.lnTtnh);
        ((EditTextInput) screen.findViewById(R.id.etRestaurantName)).setContent("Quán Cà Phê Sáng");
        ((EditTextInput) screen.findViewById(R.id.etRestaurantTel)).setContent("0912345678");
        ((EditTextInput) screen.findViewById(R.id.etRestaurantAddress)).setContent("12 Lê Lợi, Huế");
        // separator: its row opens the list, the user picks ","
        click(R.id.tvSeparatorCharacter);
        // The spinner's list lives in its popup window, outside the activity's view tree, so it is
        // fetched from the popup's content view.
        PopupWindow popup = ((MISASpinner<?>) screen.findViewById(R.id.spnSeparatorCharacter)).getPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rcvContent);
        // The detached list is given no size by any parent, so it is measured and laid out by hand
        // (400 wide, at most 800 tall). This makes it create view holders; without it the position
        // lookup below finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 400, 800);
        // Position 1 is the comma entry, as the next assertion confirms.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertEquals(",", ((TextViewInfo) screen.findViewById(R.id.tvSeparatorCharacter)).getContent());
        // Kept aside because the save click may change the current screen.
        Activity info = screen;
        click(R.id.btnSave);
        assertTrue(info.isFinishing());

        // The branch is read back from the database, not from the form, to prove the save was
        // stored.
        Branch branch = BranchDL.getInstance().getBranchByID(MISACommon.getBranchID()).blockingFirst().get(0);
        assertEquals("Quán Cà Phê Sáng", branch.getRestaurantName());
        assertEquals("0912345678", branch.getTel());
        assertEquals("12 Lê Lợi, Huế", branch.getAddress());
        // The in-memory branch returned by getBranch() must carry the new name as well.
        assertEquals("Quán Cà Phê Sáng", MISACommon.getBranch().getRestaurantName());
        // Picking a comma as the group separator leaves the decimal separator as a point. The
        // number format symbols follow the new group choice.
        assertEquals(",", option("StarterGeneralGroupSeparator"));
        assertEquals(".", option("StarterGeneralDecimalSeparator"));
        assertEquals(',', MISACommon.getSymbol().getGroupingSeparator());
        // queued for upload, or already sent
        assertTrue(count("select count(*) from SynchronizeData where TableName like '%Branch%' and Data like ?", "%0912345678%") > 0
                || backend.rows(BackendStub.DEMO_USER, "Branch").toString().contains("0912345678"));
    }

    @Test
    public void coverPictureOpensCamera() throws Exception {
        openRow(openSettings(ERestaurantType.CAFE), R.id.lnTtnh);
        click(R.id.rlChooseImage);
        // The chooser is a fragment dialog shown on the restaurant info screen.
        View chooser = dialog(ImageChooseDialog.class);
        // Camera permission is granted on the shadow application before the tap, so the tap can
        // lead straight to the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chooser.findViewById(R.id.lnCaptureImage).performClick();
        // Robolectric records started activities instead of launching them, so the camera intent
        // is taken from the shadow application's queue.
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Closing the chooser leaves the info screen in place.
        tap(dialog(ImageChooseDialog.class), R.id.tvClose);
        assertEquals(RestaurantInfoActivity.class, screen.getClass());
    }

    @Test
    public void leavingRestaurantInfoAsksToSave() throws Exception {
        SettingActivity settings = openSettings(ERestaurantType.CAFE);
        // The stored name is remembered so the "no" branch can prove nothing was written.
        String name = MISACommon.getBranch().getRestaurantName();
        // "no": the screen closes, nothing saved
        openRow(settings, R.id.lnTtnh);
        ((EditTextInput) screen.findViewById(R.id.etRestaurantName)).setContent("Tên chưa lưu");
        // Back with an unsaved edit brings up a confirm dialog instead of closing the screen.
        click(R.id.imgLeadingIcon);
        // ccClose is the refusing choice: the screen closes and the edit is dropped.
        tap(dialog(CCConfirmDialog.class), R.id.ccClose);
        assertTrue(screen.isFinishing());
        assertEquals(name, BranchDL.getInstance().getBranchByID(MISACommon.getBranchID()).blockingFirst().get(0).getRestaurantName());
        // "yes": saved, then closed
        openRow(settings, R.id.lnTtnh);
        ((EditTextInput) screen.findViewById(R.id.etRestaurantName)).setContent("Tên đã lưu");
        click(R.id.imgLeadingIcon);
        // ccOK saves the edit first, then closes the screen.
        tap(dialog(CCConfirmDialog.class), R.id.ccOK);
        assertTrue(screen.isFinishing());
        assertEquals("Tên đã lưu", BranchDL.getInstance().getBranchByID(MISACommon.getBranchID()).blockingFirst().get(0).getRestaurantName());
    }

    // ---- general settings ----

    @Test
    public void generalSettingsWriteEachOption() throws Exception {
        openRow(openSettings(ERestaurantType.CAFE), R.id.lnGeneralSetting);
        // Registered only after the screen is open, so only the changes made here are collected.
        EventBus.getDefault().register(this);
        // The take-away switch is read before it is toggled so the expected stored value can be
        // derived: if it was checked before, "0" is stored after; if not, "1".
        boolean takeAway = ((SwitchCompat) screen.findViewById(R.id.swpTakeAway)).isChecked();
        click(R.id.rlTakeAway);
        click(R.id.rlPromotion);
        click(R.id.rlSuggestPayment);
        ((RadioButton) screen.findViewById(R.id.rb_quick_service)).performClick();
        settle();
        // Each row click toggles its switch and the option is already in the table after settle().
        assertEquals(takeAway ? "0" : "1", option("StarterIsTakeAway"));
        // Promotion is compared with the option as currently loaded rather than with a fixed
        // value.
        assertEquals(MISACommon.getDBOption().isUsePromotion() ? "1" : "0", option("StarterIsUsePromotion"));
        // Suggest-payment is stored inverted. The option holds "1" when the switch is off, so a
        // checked switch reads back "0".
        assertEquals(((SwitchCompat) screen.findViewById(R.id.swpSuggestPayment)).isChecked() ? "0" : "1", option("StarterIsNormalPayment"));
        // Quick service is stored as service type "2", and the loaded options report 2 too.
        assertEquals("2", option("StarterServiceType"));
        assertEquals(2, MISACommon.getDBOption().getServiceType());
        // queued and sent to the backend
        boolean sent = false;
        // Scans every DBOption row the backend holds for one that carries the service-type key
        // with value "2". The substring match depends on the JSON quoting exactly as it was sent.
        for (JsonObject row : backend.rows(BackendStub.DEMO_USER, "DBOption")) {
            sent |= row.toString().contains("StarterServiceType") && row.toString().contains("\"OptionValue\":\"2\"");
        }
        assertTrue(sent);
        // Leaving the screen is what posts the change. Four changes yield exactly one event, whose
        // key list includes the service type.
        leave();
        assertEquals(1, events.size());
        assertTrue(((EventGeneralSettingDataChanged) events.get(0)).getDBOptionKeyChanged().contains("StarterServiceType"));
    }

    @Test
    public void openingGeneralSettingsWritesNothing() throws Exception {
        SettingActivity settings = openSettings(ERestaurantType.CAFE);
        // Startup work is allowed to finish before the baseline is taken, so later counts can
        // change only through the settings screen.
        settle();
        EventBus.getDefault().register(this);
        int uploads = requests("APISyncUp/SyncUploadData");
        int queued = count("select count(*) from SynchronizeData");
        openRow(settings, R.id.lnGeneralSetting);
        // One of the two service-type radios shows the stored value; loading it must neither queue
        // a sync row nor send an upload.
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_table)).isChecked()
                || ((RadioButton) screen.findViewById(R.id.rb_quick_service)).isChecked());
        assertEquals(queued, count("select count(*) from SynchronizeData"));
        assertEquals(uploads, requests("APISyncUp/SyncUploadData"));
        leave();
        // No event is posted on leaving when nothing was changed.
        assertTrue(events.isEmpty());
    }

    // ---- change restaurant type = reset data ----

    private void openReset() throws Exception {
        // Uses a PHO_BO restaurant, whose sample data leaves InventoryItem rows for the reset to
        // delete.
        openRow(openSettings(ERestaurantType.PHO_BO), R.id.lnGeneralSetting);
        // The change-type button is an included layout, so the click is sent to its inner root
        // view.
        tap(screen.findViewById(R.id.ccButton), R.id.root);
        assertEquals(ChangeRestaurantTypeActivity.class, screen.getClass());
    }

    /**
     * Presses OK on the change-type screen, then types the password into the confirm dialog and
     * confirms. The caller checks the outcome.
     */
    private void confirmReset(String password) throws Exception {
        click(R.id.btnOk);
        View confirm = dialog(ConfirmDeleteRestaurantDialog.class);
        ((EditText) confirm.findViewById(R.id.edtPassword)).setText(password);
        tap(confirm, R.id.btnOk);
    }

    @Test
    public void resetDataClearsServerAndLocalAndReturnsToLogin() throws Exception {
        openReset();
        // There must be sample items to delete, or the zero counts at the end would prove nothing.
        assertTrue(count("select count(*) from InventoryItem") > 0);
        confirmReset(BackendStub.DEMO_PASSWORD);
        assertEquals(LoginActivity.class, screen.getClass());
        assertEquals(1, requests("APIAuthen/ResetDataCustom"));
        JsonObject body = null;
        // Keeps the body of the last matching request; since exactly one was asserted above, this
        // is that call's body.
        for (BackendStub.Request r : backend.requests()) {
            if (r.path.toLowerCase().endsWith("apiauthen/resetdatacustom")) body = JsonParser.parseString(r.body).getAsJsonObject();
        }
        // A full reset: all data is deleted, inventory included.
        assertTrue(body.get("IsDeleteAllData").getAsBoolean());
        assertFalse(body.get("IsNotDeleteInventory").getAsBoolean());
        // The login flag in the cache is cleared, matching the return to the login screen.
        assertFalse(MISACache.getInstance().getBoolean("IS_LOGIN"));
        BriteDatabaseManager.getInstance().configEntityDAOWithDLLocal();
        assertEquals(0, count("select count(*) from InventoryItem"));
        assertEquals(0, count("select count(*) from InventoryItemCategory"));
    }

    @Test
    public void resetDataRefusesWrongPassword() throws Exception {
        openReset();
        // Baseline so the refusal can be shown to leave the items untouched.
        int items = count("select count(*) from InventoryItem");
        confirmReset("sai-mat-khau");
        assertEquals(ChangeRestaurantTypeActivity.class, screen.getClass());
        // The wrong password is refused with a toast before any reset request is made, and the
        // login flag stays set.
        assertEquals(screen.getString(R.string.change_restaurant_type_pass_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests("APIAuthen/ResetDataCustom"));
        assertEquals(items, count("select count(*) from InventoryItem"));
        assertTrue(MISACache.getInstance().getBoolean("IS_LOGIN"));
    }

    // ---- change password ----

    private void changePassword(String old, String nw, String confirm) throws Exception {
        ((EditTextInput) screen.findViewById(R.id.edtPassword)).setContent(old);
        ((EditTextInput) screen.findViewById(R.id.edtPasswordChange)).setContent(nw);
        ((EditTextInput) screen.findViewById(R.id.edtConfirmPass)).setContent(confirm);
        // Fills the current, new and confirm fields and submits. Every call overwrites all three,
        // so one case never leaks into the next.
        click(R.id.btnChangePassword);
    }

    @Test
    public void changePasswordAtBackendThenLoginWithIt() throws Exception {
        openRow(openSettings(ERestaurantType.CAFE), R.id.lnChangePass);
        // Kept because a successful change finishes this screen.
        Activity change = screen;
        changePassword(BackendStub.DEMO_PASSWORD, "matkhau-moi", "matkhau-moi");
        assertTrue(change.isFinishing());
        assertEquals(screen.getString(R.string.message_forget_password_success), ShadowToast.getTextOfLatestToast());
        // Logs in against the backend stub with the new password, showing the change reached the
        // server and not only the local cache.
        assertNotNull(new LoginModel().login(BackendStub.DEMO_USER, "matkhau-moi", true).blockingFirst().getAccess_token());
        // The cached password is stored compressed; decompressing it gives the new password.
        assertEquals("matkhau-moi", MISACommon.decompress(MISACache.getInstance().getString("CACHE_PASSWORD", "")));
    }

    @Test
    public void changePasswordRules() throws Exception {
        openRow(openSettings(ERestaurantType.CAFE), R.id.lnChangePass);
        // Baseline for the check that the local refusals below send nothing.
        int calls = requests("APIAuthen/ChangePassWord");
        // An empty current password is refused with the empty-password message.
        changePassword("", "matkhau-moi", "matkhau-moi");
        assertEquals(screen.getString(R.string.register_msg_password_must_not_empty), ShadowToast.getTextOfLatestToast());
        // A four-letter new password is refused with the length message.
        changePassword(BackendStub.DEMO_PASSWORD, "ngan", "ngan");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("8 ký tự"));
        // A confirmation that differs from the new password is refused with the mismatch message.
        changePassword(BackendStub.DEMO_PASSWORD, "matkhau-moi", "matkhau-khac");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("không khớp"));
        // All three refusals happen before any request is sent.
        assertEquals(calls, requests("APIAuthen/ChangePassWord"));
        // a wrong current password is refused by the backend; the screen stays
        changePassword("sai-mat-khau", "matkhau-moi", "matkhau-moi");
        // This time exactly one request is made.
        assertEquals(calls + 1, requests("APIAuthen/ChangePassWord"));
        assertEquals(ChangePasswordActivity.class, screen.getClass());
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.massage_forget_password_failed), ShadowToast.getTextOfLatestToast());
        // After the backend refuses, the cached password is still the old one.
        assertEquals(BackendStub.DEMO_PASSWORD, MISACommon.decompress(MISACache.getInstance().getString("CACHE_PASSWORD", "")));
    }
}
