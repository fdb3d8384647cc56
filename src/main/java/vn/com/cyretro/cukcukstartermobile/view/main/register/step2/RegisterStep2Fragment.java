/*
 * Second registration step, where the user enters the code sent to their phone number. It reuses
 * the generic confirm-code screen and supplies its message. It turns a finished code or a resend
 * request into calls on RegisterStep2Presenter, which answers through the callbacks here. A
 * confirmed code moves the host RegisterActivity to step 3 with the same phone and email. When the
 * phone number is empty, every request and navigation here is skipped.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register.step2;

import android.os.Bundle;
import android.text.TextUtils;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.enums.ERegisterServiceError;
import vn.com.cyretro.cukcukstartermobile.enums.EnumRegisterStep;
import vn.com.cyretro.cukcukstartermobile.view.main.register.RegisterActivity;
import vn.com.cyretro.cukcukstartermobile.view.main.register.enterconfirmcode.EnterConfirmCodeFragment;
import vn.com.cyretro.cukcukstartermobile.view.main.register.enterconfirmcode.IEnterConfirmCodeContract;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

public class RegisterStep2Fragment extends EnterConfirmCodeFragment<IEnterConfirmCodeContract.Presenter> implements IRegisterStep2Contract.View {
    private static final String ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER";
    private static final String ARG_EMAIL = "ARG_EMAIL";
    private String phoneNumber;
    private String email;

    /**
     * Arguments are kept in the fragment's Bundle so they are restored if the system
     * recreates the fragment.
     */
    public static RegisterStep2Fragment newInstance(String phoneNumber, String email) {
        RegisterStep2Fragment fragment = new RegisterStep2Fragment();
        // The fields are also set directly, so they hold values at once without waiting for
        // initArgument to read the Bundle.
        fragment.phoneNumber = phoneNumber;
        fragment.email = email;
        Bundle args = new Bundle();
        args.putString(ARG_PHONE_NUMBER, phoneNumber);
        args.putString(ARG_EMAIL, email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArgument() {
        // Reloads both values from the Bundle, which survives recreation; with no arguments the
        // fields keep whatever they already hold.
        Bundle args = getArguments();
        if (args != null) {
            phoneNumber = args.getString(ARG_PHONE_NUMBER);
            email = args.getString(ARG_EMAIL);
        }
    }

    @Override
    public void showConfirmSuccess() {
        try {
            // Navigation needs a phone number, and the password slot is left null here; step 3
            // supplies the password when it moves on to FINISH. A host that is not a
            // RegisterActivity makes the cast throw into the catch.
            if (!TextUtils.isEmpty(phoneNumber)) {
                ((RegisterActivity) getActivity()).onNavigatorStep(EnumRegisterStep.STEP3.getValue(), phoneNumber, email, null);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showResendConfirmCodeSuccess() {
        MISAToastInfo.showToast(getContext(), getString(R.string.register_msg_confirm_code_re_send_successfully), false);
    }

    @Override
    public void showError() {
        try {
            MISAToastInfo.showToast(getContext(), getString(R.string.common_msg_something_wrong), true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected IEnterConfirmCodeContract.Presenter createPresenter() {
        return new RegisterStep2Presenter(this);
    }

    @Override
    protected void onEnterConfirmCodeFinish(String code) {
        try {
            // The confirmation request is keyed by phone number, so an empty phone sends nothing
            // and gives no feedback.
            if (!TextUtils.isEmpty(phoneNumber)) {
                mPresenter.requestConfirm(phoneNumber, code);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void onResendConfirmCode() {
        try {
            if (!TextUtils.isEmpty(phoneNumber)) {
                mPresenter.reSendConfirmCode(phoneNumber);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected String getContent() {
        // Null means there is no message to show. The email variant is used only when an email was
        // given: phone and email fill two format slots, and phone alone fills one.
        if (TextUtils.isEmpty(phoneNumber)) {
            return null;
        }
        if (!TextUtils.isEmpty(email)) {
            return String.format(getString(R.string.register_msg_confirm_code_has_send_to_user), phoneNumber, email);
        }
        return String.format(getString(R.string.register_msg_confirm_code_has_send_to_user_no_email), phoneNumber);
    }

    @Override
    public void showError(ERegisterServiceError error) {
        try {
            if (error == null) {
                MISAToastInfo.showToast(getContext(), getString(R.string.common_msg_something_wrong), true);
                return;
            }
            // Only VerifyCodeInvalid gets special handling, marking the entered code as wrong; the
            // generic toast below still follows for it and for every other non-null error.
            switch (error) {
                case VerifyCodeInvalid:
                    showConfirmCodeWrong();
                    break;
            }
            MISAToastInfo.showToast(getContext(), getString(R.string.common_msg_something_wrong), true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
