/*
 * Robolectric tests drive the forgotten-password activity against the backend stub.
 * openForgetPassword starts at Login and taps the link, and after that each step fragment is
 * checked through shownStep. The stub creates accounts through addAccount and reports the code it
 * last sent through lastCode, so a test can type either the right code or a deliberately wrong
 * one. The success path returns to Login and proves the new password by logging in with it.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import vn.com.cyretro.cukcukstartermobile.AppTestBase;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.finish.ForgetPasswordSuccessFragment;
import vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step2.ForgetPassStep2Fragment;
import vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step3.ForgetPassStep3Fragment;
import vn.com.cyretro.cukcukstartermobile.view.main.login.LoginActivity;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;

/** Recover a forgotten password (steps 1 to 3), back to Login, where the new password signs in. */
public class ForgetPasswordTest extends AppTestBase {

    private void openForgetPassword() throws Exception {
        assertEquals(LoginActivity.class, startApp().getClass());
        click(R.id.tvForgetPassword);
        assertEquals(ForgetPasswordActivity.class, screen.getClass());
    }

    @Test
    public void newPasswordIsSetThenAcceptedAtLogin() throws Exception {
        String phone = "0987650001", password = "matkhaumoi1";
        backend.addAccount(phone, "quen@example.com", "matkhaucu1");
        openForgetPassword();
        type(R.id.edtInputPhone, phone);
        click(R.id.btnNext);
        assertTrue(shownStep() instanceof ForgetPassStep2Fragment);
        ((EditText) screen.findViewById(R.id.etConfirmCode)).setText(backend.lastCode(phone));
        settle();
        assertTrue(shownStep() instanceof ForgetPassStep3Fragment);
        type(R.id.edtPassword, password);
        type(R.id.edtConfirmPassword, password);
        click(R.id.btnNexStepFinish);
        assertTrue(shownStep() instanceof ForgetPasswordSuccessFragment);
        click(R.id.btnStartLogin);
        // The success step finishes the forget-password activity, and leave must then yield the
        // Login activity below it.
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class, leave().getClass());

        // The request count is taken before logging in, so since(from) sees only the requests this
        // login makes.
        int from = backend.requests().size();
        ((EditText) screen.findViewById(R.id.edtPhoneNumber)).setText(phone);
        ((EditText) screen.findViewById(R.id.edtPassword)).setText(password);
        click(R.id.btnLogin);
        // Only an accepted password reaches the licence check.
        assertEquals(phone, findRequest(since(from), "APICommon/GetLicenseObjectInfo").query.get("CompanyCode"));
        // The phone number is also cached as COMPANY_CODE after the successful login.
        assertEquals(phone, MISACache.getInstance().getString("COMPANY_CODE"));
    }

    @Test
    public void unknownPhoneAndWrongCodeAreRefused() throws Exception {
        String phone = "0987650002";
        backend.addAccount(phone, "", "matkhaucu1");
        openForgetPassword();
        // 0911111111 is not an added account. The flow must answer with
        // message_warning_phone_number_using and stay on step 1.
        type(R.id.edtInputPhone, "0911111111");
        click(R.id.btnNext);
        assertEquals(screen.getString(R.string.message_warning_phone_number_using), ShadowToast.getTextOfLatestToast());
        assertNotEquals(screen.getString(R.string.register_msg_phone_no_exits), ShadowToast.getTextOfLatestToast());
        assertTrue(shownStep() instanceof vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step1.ForgetPassStep1Fragment);

        type(R.id.edtInputPhone, phone);
        click(R.id.btnNext);
        assertTrue(shownStep() instanceof ForgetPassStep2Fragment);
        // The wrong code is whichever of 0000 and 1111 differs from the real one, so it can never
        // match by chance.
        String wrong = backend.lastCode(phone).equals("0000") ? "1111" : "0000";
        int from = backend.requests().size();
        ((EditText) screen.findViewById(R.id.etConfirmCode)).setText(wrong);
        settle();
        assertEquals(screen.getString(R.string.msg_verify_code_incorrect), ShadowToast.getTextOfLatestToast());
        assertTrue(shownStep() instanceof ForgetPassStep2Fragment);
        // No GetNewPassword request is made after the wrong code, and the flow stays on step 2.
        assertNull(findRequest(since(from), "APIAuthen/GetNewPassword"));
    }
}
