/*
 * Runs the second step of password recovery, where the user types the confirmation code. The
 * phone, user name and email passed in the argument bundle are read into fields by initArguments.
 * Those fields are then reused for the confirm request, the resend request and the text that says
 * where the code went. The fragment plugs into EnterConfirmCodeFragment through its overridden
 * hooks and hands network work to ForgetPassStep2Presenter. The presenter calls back into
 * showConfirmSuccess, which opens step three with the phone and user name.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step2;

import android.os.Bundle;
import android.text.TextUtils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.MISAActivity;
import vn.com.cyretro.cukcukstartermobile.enums.EAuthServiceError;
import vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.ForgetPasswordActivity;
import vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step3.ForgetPassStep3Fragment;
import vn.com.cyretro.cukcukstartermobile.view.main.register.enterconfirmcode.EnterConfirmCodeFragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

public class ForgetPassStep2Fragment extends EnterConfirmCodeFragment<IForgetPassStep2Contract.Presenter> implements IForgetPassStep2Contract.View {

    /**
     * newInstance writes these bundle keys and initArguments reads them back, so the two must stay
     * in step.
     */
    private static final String FORGET_PASS_STEP_PHONE = "FORGET_PASS_STEP_PHONE";
    private static final String FORGET_PASS_STEP_EMAIL = "FORGET_PASS_STEP_EMAIL";
    private static final String FORGET_PASS_STEP_USER_NAME = "FORGET_PASS_STEP_USER_NAME";

    private String phone;
    private String email;
    private String userName;

    /**
     * Null values are stored as given; a null or empty email later makes getContent pick the
     * message that names only the phone.
     */
    public static ForgetPassStep2Fragment newInstance(String phone, String userName, String email) {
        ForgetPassStep2Fragment result = new ForgetPassStep2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(FORGET_PASS_STEP_PHONE, phone);
        bundle.putString(FORGET_PASS_STEP_EMAIL, email);
        bundle.putString(FORGET_PASS_STEP_USER_NAME, userName);
        result.setArguments(bundle);
        return result;
    }

    public void initArguments() {
        try {
            // The "2/3" step indicator is updated only when the host is a ForgetPasswordActivity;
            // any other host skips it without failing.
            if (getActivity() instanceof ForgetPasswordActivity) {
                ((ForgetPasswordActivity) getActivity()).showStep("2/3");
            }
            if (getArguments() != null) {
                // Each field is set only if its key exists, so a missing key leaves that field
                // null.
                if (getArguments().containsKey(FORGET_PASS_STEP_PHONE)) {
                    phone = getArguments().getString(FORGET_PASS_STEP_PHONE);
                }
                if (getArguments().containsKey(FORGET_PASS_STEP_EMAIL)) {
                    email = getArguments().getString(FORGET_PASS_STEP_EMAIL);
                }
                if (getArguments().containsKey(FORGET_PASS_STEP_USER_NAME)) {
                    userName = getArguments().getString(FORGET_PASS_STEP_USER_NAME);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void onEnterConfirmCodeFinish(String confirmCode) {
        try {
            // Confirmation sends phone and user name plus the entered code; the email takes no
            // part in this request.
            mPresenter.requestConfirm(phone, userName, confirmCode);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void onResendConfirmCode() {
        try {
            // Unlike confirmation, a resend also carries the email.
            mPresenter.reSendConfirmCode(phone, userName, email);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected String getContent() {
        String contentConfirmCode = "";
        if(!TextUtils.isEmpty(email)){
            contentConfirmCode = String.format(getString(R.string.register_msg_confirm_code_has_send_to_user), phone, email);
        }else {
            contentConfirmCode = String.format(getString(R.string.register_msg_confirm_code_has_send_to_user_no_email), phone);
        }
        return contentConfirmCode;
    }

    @Override
    protected void initArgument() {
        initArguments();
    }

    @Override
    protected IForgetPassStep2Contract.Presenter createPresenter() {
        return new ForgetPassStep2Presenter(this);
    }

    @Override
    public void showError(EAuthServiceError eCode) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showConfirmSuccess() {
        try {
            // Navigation happens only when both phone and user name are non-empty, because step
            // three needs both for its change-password request; otherwise success leaves the
            // screen unchanged.
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(userName)) {
                ForgetPassStep3Fragment forgetPassStep3Fragment = ForgetPassStep3Fragment.newInstance(phone, userName);
                ((MISAActivity) getActivity()).putFragment(R.id.frmForgetPassword, forgetPassStep3Fragment);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showResendConfirmCodeSuccess() {
        try {
            // Shown after the presenter reports a successful resend.
            MISAToastInfo.showToast(getContext(), getString(R.string.msg_confirm_code_success));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
