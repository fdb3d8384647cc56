/*
 * Drives account registration through the app's own screens. openRegister starts the app on the
 * login screen and moves to the first of three steps, and each test then types into the step
 * fields. Request checks use since(from), where from is the backend's request count taken right
 * after the register screen opens, so calls made earlier never match. The confirm code comes from
 * backend.lastCode for the phone typed in step 1, which ties each step to that phone.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import stubs.backend.BackendStub;
import vn.com.cyretro.cukcukstartermobile.AppTestBase;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.dialog.LicenseOverdueDialog;
import vn.com.cyretro.cukcukstartermobile.view.main.login.LoginActivity;
import vn.com.cyretro.cukcukstartermobile.view.main.register.finish.RegisterSuccessFragment;
import vn.com.cyretro.cukcukstartermobile.view.main.register.step2.RegisterStep2Fragment;
import vn.com.cyretro.cukcukstartermobile.view.main.register.step3.RegisterStep3fragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/** Register an account from the login screen (steps 1 to 3 with the confirm code, then the finish screen logs in). */
public class RegisterTest extends AppTestBase {
    /**
     * Counter added to the clock, so two calls within the same microsecond still give different
     * numbers.
     */
    private static int next = 0;

    /** A phone number no other test used. */
    private static String newPhone() {
        // Builds "09" plus eight digits: the microsecond clock plus the counter, reduced modulo
        // 100000000 and zero-padded. A remainder of 12345 gives "0900012345", so the result is
        // always ten characters.
        return String.format("09%08d", (System.nanoTime() / 1000 + next++) % 100000000);
    }

    private void openRegister() throws Exception {
        // startApp must land on the login screen, so no session may be left from earlier setup.
        assertEquals(LoginActivity.class, startApp().getClass());
        click(R.id.tvRegister);
        assertEquals(RegisterActivity.class, screen.getClass());
        assertEquals("1/3", ((TextView) screen.findViewById(R.id.tvCountStep)).getText().toString());
    }

    @Test
    public void registerThroughAllStepsThenLogIn() throws Exception {
        String phone = newPhone(), password = "matkhau123";
        openRegister();
        int from = backend.requests().size();
        type(R.id.edtPhoneNumber, phone);
        type(R.id.edtEmail, "quan@example.com");
        click(R.id.btnNextStep);
        assertTrue(shownStep() instanceof RegisterStep2Fragment);
        ((EditText) screen.findViewById(R.id.etConfirmCode)).setText(backend.lastCode(phone));
        // Typing the code is enough to leave step 2, with no button click; settle lets the code
        // check run and the step change before the next assertion.
        settle();
        assertTrue(shownStep() instanceof RegisterStep3fragment);
        type(R.id.edtPassword, password);
        type(R.id.edtConfirmPassword, password);
        click(R.id.btnNexStepFinish);
        assertTrue(shownStep() instanceof RegisterSuccessFragment);
        assertEquals("3/3", ((TextView) screen.findViewById(R.id.tvCountStep)).getText().toString());
        assertEquals(phone, ((TextView) screen.findViewById(R.id.tvPhone)).getText().toString());
        // The password typed in step 3 must reach the activation request as a JSON "Password"
        // field, not encoded.
        assertTrue(findRequest(since(from), "api/Register/ActiveAccount").body.contains("\"Password\":\"" + password + "\""));

        click(R.id.btnStartUsing);
        // The new account signs in (token, session cached); the licence stand-in then refuses it.
        assertEquals(phone, findRequest(since(from), "token").headers.getFirst("CompanyCode"));
        assertNotNull(findRequest(since(from), "APICommon/GetLicenseObjectInfo"));
        assertEquals(phone, MISACache.getInstance().getString("COMPANY_CODE"));
        // The cached password is stored compressed, so it is compared after MISACommon.decompress.
        assertEquals(password, MISACommon.decompress(MISACache.getInstance().getString("CACHE_PASSWORD")));
        // The licence check refuses the new account, so the login flag stays false and a
        // LicenseOverdueDialog is among the activity's fragments.
        assertFalse(MISACache.getInstance().getBoolean("IS_LOGIN"));
        assertTrue(((RegisterActivity) screen).getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LicenseOverdueDialog));
    }

    @Test
    public void stepsRefuseBadInputTakenPhoneAndWrongCode() throws Exception {
        openRegister();
        int from = backend.requests().size();
        // A four-digit phone, and then an invalid email, are both rejected before any network
        // call.
        type(R.id.edtPhoneNumber, "0912");
        click(R.id.btnNextStep);
        type(R.id.edtPhoneNumber, "0912345678");
        type(R.id.edtEmail, "not-an-email");
        click(R.id.btnNextStep);
        // Neither rejected attempt may have sent a registration request since from.
        assertNull(findRequest(since(from), "api/Register/ActionRegister"));

        // A phone already registered is refused with a toast and step 2 does not open. The email
        // is cleared here, and the later step-1 pass with a new phone shows that an empty email is
        // accepted.
        type(R.id.edtPhoneNumber, BackendStub.DEMO_USER);
        type(R.id.edtEmail, "");
        click(R.id.btnNextStep);
        assertEquals(screen.getString(R.string.register_msg_phone_no_exits), ShadowToast.getTextOfLatestToast());
        assertFalse(shownStep() instanceof RegisterStep2Fragment);

        String phone = newPhone();
        type(R.id.edtPhoneNumber, phone);
        click(R.id.btnNextStep);
        assertTrue(shownStep() instanceof RegisterStep2Fragment);
        // Picks a code that cannot equal the real one: "1111" when the real code is "0000",
        // otherwise "0000".
        String wrong = backend.lastCode(phone).equals("0000") ? "1111" : "0000";
        ((EditText) screen.findViewById(R.id.etConfirmCode)).setText(wrong);
        settle();
        assertEquals(screen.getString(R.string.msg_verify_code_incorrect), ShadowToast.getTextOfLatestToast());
        // A wrong code shows the toast and keeps step 2 on screen.
        assertTrue(shownStep() instanceof RegisterStep2Fragment);

        ((EditText) screen.findViewById(R.id.etConfirmCode)).setText(backend.lastCode(phone));
        settle();
        assertTrue(shownStep() instanceof RegisterStep3fragment);
        // A short password, and then a mismatched confirmation, are both rejected, so no
        // activation request is sent and step 3 stays.
        type(R.id.edtPassword, "short");
        type(R.id.edtConfirmPassword, "short");
        click(R.id.btnNexStepFinish);
        type(R.id.edtPassword, "matkhau123");
        type(R.id.edtConfirmPassword, "matkhau124");
        click(R.id.btnNexStepFinish);
        assertNull(findRequest(since(from), "api/Register/ActiveAccount"));
        assertTrue(shownStep() instanceof RegisterStep3fragment);
    }
}
