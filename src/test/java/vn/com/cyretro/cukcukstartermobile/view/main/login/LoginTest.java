/*
 * Drives the real login screen through AppTestBase against the backend stub. Each test starts the
 * app, fills the phone and password fields, taps login, and then checks four things: the requests
 * the stub recorded, the latest toast, the screen reached and the MISACache keys the flow writes.
 * The request count is taken before the action (from), and only later requests are searched, so
 * traffic from start-up cannot match. Offline cases first build a session with signIn and
 * setUpRestaurant, then clear IS_LOGIN and drop the network, so the app has to check the cached
 * company and password.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import stubs.backend.BackendStub;
import vn.com.cyretro.cukcukstartermobile.AppTestBase;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.AppSetting;
import vn.com.cyretro.cukcukstartermobile.dialog.LicenseOverdueDialog;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.enums.EnumBuildType;
import vn.com.cyretro.cukcukstartermobile.view.main.MainActivity;
import vn.com.cyretro.cukcukstartermobile.worker.network.ConfigService;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/** The login screen: log in online and offline, choose language, choose backend environment. */
public class LoginTest extends AppTestBase {

    /**
     * Sets the EditText text directly and taps through click, which settles the looper, so the
     * toast and any next screen are in place when this returns.
     */
    private void logIn(String phone, String password) throws Exception {
        ((EditText) screen.findViewById(R.id.edtPhoneNumber)).setText(phone);
        ((EditText) screen.findViewById(R.id.edtPassword)).setText(password);
        click(R.id.btnLogin);
    }

    private void noNetwork() {
        // With no active network info, the connectivity manager reports no connection; the offline
        // test depends on this to keep the app away from /token.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void onlineLoginCachesSessionAndEndsAtLicenceRefusal() throws Exception {
        assertEquals(LoginActivity.class, startApp().getClass());
        // Counted after start-up, so since(from) holds only the requests made by this login.
        int from = backend.requests().size();
        logIn(BackendStub.DEMO_USER, BackendStub.DEMO_PASSWORD);
        assertEquals(BackendStub.DEMO_USER, findRequest(since(from), "token").headers.getFirst("CompanyCode"));
        assertEquals(BackendStub.DEMO_USER, findRequest(since(from), "APICommon/GetLicenseObjectInfo").query.get("CompanyCode"));
        assertEquals(BackendStub.DEMO_USER, MISACache.getInstance().getString("COMPANY_CODE"));
        assertEquals(BackendStub.DEMO_PASSWORD, MISACommon.decompress(MISACache.getInstance().getString("CACHE_PASSWORD")));
        assertNotNull(MISACache.getInstance().getString("REFRESH_TOKEN"));
        // The session keys above are written, but the stub's licence reply (RemainDay 0) keeps the
        // app on the login screen with the overdue dialog and IS_LOGIN false.
        assertEquals(LoginActivity.class, screen.getClass());
        assertTrue(((LoginActivity) screen).getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LicenseOverdueDialog));
        assertFalse(MISACache.getInstance().getBoolean("IS_LOGIN"));
    }

    @Test
    public void onlineLoginRefusesWrongPasswordAndUnknownAccount() throws Exception {
        startApp();
        int from = backend.requests().size();
        logIn(BackendStub.DEMO_USER, "wrong-password");
        assertEquals(screen.getString(R.string.login_msg_user_name_or_password_wrong), ShadowToast.getTextOfLatestToast());
        // An unknown phone gives the invalid-company message, unlike a wrong password for a known
        // phone.
        logIn("0911111111", BackendStub.DEMO_PASSWORD);
        assertEquals(screen.getString(R.string.login_msg_invalid_company_code), ShadowToast.getTextOfLatestToast());
        logIn(BackendStub.DEMO_USER, "");
        assertEquals(screen.getString(R.string.msg_warning_password_empyty), ShadowToast.getTextOfLatestToast());
        // None of the three refused logins gets as far as the licence check.
        assertNull(findRequest(since(from), "APICommon/GetLicenseObjectInfo"));
        assertEquals(LoginActivity.class, screen.getClass());
        assertFalse(MISACache.getInstance().getBoolean("IS_LOGIN"));
    }

    /** The password goes form-encoded and the phone trimmed, so both reach the backend as typed. */
    @Test
    public void passwordWithFormCharactersAndSpacedPhoneLogIn() throws Exception {
        // The password holds &, +, % and =, each of which would split or change a form body unless
        // it is encoded; the empty e-mail is allowed by addAccount.
        backend.addAccount("0922222222", "", "a&b+c%d=e");
        startApp();
        int from = backend.requests().size();
        logIn(" 0922222222 ", "a&b+c%d=e");
        assertEquals("0922222222", findRequest(since(from), "token").query.get("CompanyCode"));
        // A licence request is made only after a successful /token, so its presence shows the
        // encoded password matched.
        assertNotNull(findRequest(since(from), "APICommon/GetLicenseObjectInfo"));
    }

    @Test
    public void offlineLoginChecksCachedCompanyAndPassword() throws Exception {
        signIn("C" + BackendStub.DEMO_USER); // a backend that names the company apart from the phone: offline login still takes the phone
        setUpRestaurant(ERestaurantType.CAFE);
        MISACache.getInstance().putBoolean("IS_LOGIN", false); // logged out
        assertEquals(LoginActivity.class, startApp().getClass());
        noNetwork();
        int from = backend.requests().size();
        // With the network gone, a phone other than the cached company is refused before the
        // password is looked at.
        logIn("0911111111", BackendStub.DEMO_PASSWORD);
        assertEquals(screen.getString(R.string.login_msg_invalid_company_code), ShadowToast.getTextOfLatestToast());
        logIn(BackendStub.DEMO_USER, "wrong-password");
        assertEquals(screen.getString(R.string.login_msg_user_name_or_password_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, screen.getClass());
        logIn(BackendStub.DEMO_USER, BackendStub.DEMO_PASSWORD);
        // The right phone and password reach the main screen with no network.
        assertEquals(MainActivity.class, screen.getClass());
        assertTrue(MISACache.getInstance().getBoolean("IS_LOGIN"));
        // Confirms the offline path made no /token call at all.
        assertNull(findRequest(since(from), "token"));
    }

    /** The login button's text on the screen shown now: the newest resumed activity (a language tap re-creates it). */
    private String loginButtonText() {
        // reduce((a, b) -> b) keeps the last resumed activity the monitor lists; screen is reset
        // so later clicks reach the re-created activity and not the old one.
        screen = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream().reduce((a, b) -> b).get();
        return ((TextView) screen.findViewById(R.id.btnLogin)).getText().toString();
    }

    /** The language chosen on the login screen shows at once and stays on the next start, on login and main. */
    @Test
    public void chosenLanguageIsStoredAndApplied() throws Exception {
        signIn();
        setUpRestaurant(ERestaurantType.CAFE);
        MISACache.getInstance().putBoolean("IS_LOGIN", false); // logged out
        startApp();
        // Before any choice, the button reads in Vietnamese.
        assertEquals("Đăng nhập", loginButtonText());
        click(R.id.tvEnglish);
        assertEquals("en", MISACache.getInstance().getString("KEY_Language"));
        assertEquals("Sign in", loginButtonText());
        // IS_LOGIN is set directly, so the next start goes to MainActivity (the restaurant is set
        // up) and its title shows which language was kept.
        MISACache.getInstance().putBoolean("IS_LOGIN", true);
        assertEquals(MainActivity.class, startApp().getClass());
        assertEquals("Orders", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        MISACache.getInstance().putBoolean("IS_LOGIN", false);
        startApp();
        assertEquals("Sign in", loginButtonText());
        // The dot marks the stored language after a fresh start, not only right after the tap.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgDotsSelectEnglish).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.imgDotsSelectVietnamese).getVisibility());
        click(R.id.tvVietnamese);
        assertEquals("vi", MISACache.getInstance().getString("KEY_Language"));
        assertEquals("Đăng nhập", loginButtonText());
        MISACache.getInstance().putBoolean("IS_LOGIN", true);
        assertEquals(MainActivity.class, startApp().getClass());
        assertEquals("Danh sách order", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** A non-release build switches the backend environment; a release build hides the choice and uses release. */
    @Test
    public void environmentChoiceSwitchesBackend() throws Exception {
        startApp();
        // AppTestBase stores BUILD_TYPE 2 before each test, so the Mobile Test option starts out
        // checked.
        assertTrue(((RadioButton) screen.findViewById(R.id.rbMobileTest)).isChecked());
        click(R.id.rbTest);
        assertEquals(EnumBuildType.TEST.getValue(), MISACache.getInstance().getInt("BUILD_TYPE"));
        assertEquals("https://api.test.example/", ConfigService.getLoginUrl());
        click(R.id.rbMobileTest);
        assertEquals(EnumBuildType.MOBILE_TEST.getValue(), MISACache.getInstance().getInt("BUILD_TYPE"));
        int from = backend.requests().size();
        logIn(BackendStub.DEMO_USER, "wrong-password");
        // The host is read from the absolute-form request that reaches the stub through the JVM
        // proxy set in AppTestBase.
        assertEquals("api.internal.example", findRequest(since(from), "token").host);

        // AppTestBase sets isRelease back to false before each test, so this does not carry over
        // to other tests.
        AppSetting.isRelease = true;
        startApp();
        assertEquals(View.GONE, screen.findViewById(R.id.rgMode).getVisibility());
        // Starting a release build overwrites the environment stored earlier in this test.
        assertEquals(EnumBuildType.RELEASE.getValue(), MISACache.getInstance().getInt("BUILD_TYPE"));
    }

    @Test
    public void sessionWithoutCompletedSetUpStartsAtLogin() throws Exception {
        // Signed in but with no restaurant set up, so start-up falls back to the login screen and
        // IS_LOGIN reads false.
        signIn();
        assertEquals(LoginActivity.class, startApp().getClass());
        assertFalse(MISACache.getInstance().getBoolean("IS_LOGIN"));
    }
}
