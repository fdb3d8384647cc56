/*
 * Password screen of registration step 3, which takes the phone and email passed from step 2 and
 * submits the chosen password through RegisterStep3Presenter. The Next button and the Done key on
 * the confirmation field both lead to registerInfo. registerInfo checks connectivity and trims the
 * inputs before the presenter validates and sends them. The presenter answers through the
 * callbacks here, which warn on the inputs, show a toast or move the host RegisterActivity to the
 * FINISH step. The input fields are filled in by RegisterStep3fragment_ViewBinding and are usable
 * only after binding.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register.step3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;
import vn.com.cyretro.cukcukstartermobile.enums.EnumRegisterStep;
import vn.com.cyretro.cukcukstartermobile.view.main.register.RegisterActivity;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

public class RegisterStep3fragment extends BaseMVPFragment<IRegisterStep3Contract.Presenter> implements IRegisterStep3Contract.View {
    /**
     * Package-private so the binding class in the same package can assign and clear it.
     */
    EditTextInput edtPassword;
    EditTextInput edtConfirmPassword;
    private static final String ARG_PHONE = "ARG_PHONE";
    private static final String ARG_EMAIL = "ARG_EMAIL";
    private String phone;
    private String email;

    /**
     * The phone and email come from step 2 and are kept in the fragment's Bundle, so they are
     * restored if the system recreates the fragment.
     */
    public static RegisterStep3fragment newInstance(String phone, String email) {
        RegisterStep3fragment fragment = new RegisterStep3fragment();
        fragment.phone = phone;
        fragment.email = email;
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, phone);
        args.putString(ARG_EMAIL, email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IRegisterStep3Contract.Presenter createPresenter() {
        return new RegisterStep3Presenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Reloads phone and email from the Bundle, which survives recreation; without arguments
        // the fields keep their current values.
        Bundle args = getArguments();
        if (args != null) {
            phone = args.getString(ARG_PHONE);
            email = args.getString(ARG_EMAIL);
        }
        initFormInput();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_step3;
    }

    public void onClickNextStep(View view) {
        // Then submits through the same path the Done key uses.
        MISACommon.disableView(view);
        registerInfo();
    }

    @Override
    public void showLoading() {
        // A host that is not a RegisterActivity, or no host at all, makes the cast or call throw
        // into the catch.
        try {
            ((RegisterActivity) getActivity()).showLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void hideLoading() {
        try {
            ((RegisterActivity) getActivity()).hideLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showPassInvalidate(EMVPErrorType errorType) {
        try {
            String res = null;
            // Error types other than these two leave res null, so no warning is set; a null error
            // type throws into the catch.
            switch (errorType) {
                case PARAM_EMPTY :
                    res = getString(R.string.register_msg_password_must_not_empty);
                    break;
                case PARAM_WRONG:
                    res = getString(R.string.register_msg_password_invalid);
                    break;
            }
            if (!TextUtils.isEmpty(res)) {
                edtPassword.setWarrning(res);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showConfirmPassInvalidate(EMVPErrorType errorType) {
        try {
            String res = null;
            // Same mapping as for the password field, shown on the confirmation input instead.
            switch (errorType) {
                case PARAM_EMPTY :
                    res = getString(R.string.register_msg_password_confirm_must_not_empty);
                    break;
                case PARAM_WRONG:
                    res = getString(R.string.register_msg_password_confirm_invalid);
                    break;
            }
            if (!TextUtils.isEmpty(res)) {
                edtConfirmPassword.setWarrning(res);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showRegisterSuccess() {
        try {
            MISACommon.hideKeyBoard(getActivity());
            // Moving on needs both a phone and a non-empty password field; the password field
            // content is passed on with the FINISH step.
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(edtPassword.getContent())) {
                ((RegisterActivity) getActivity()).onNavigatorStep(EnumRegisterStep.FINISH.getValue(), phone, email, edtPassword.getContent());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showError() {
        try {
            MISAToastInfo.showToast(getContext(), getString(R.string.common_msg_something_wrong), true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void initFormInput() {
        try {
            edtPassword.showKeyStyle(5);
            edtConfirmPassword.showKeyStyle(6);
            edtPassword.setFocusInputView();
            // Next on the password field moves focus to the confirmation field, and Done on the
            // confirmation field submits the form as the button does.
            edtPassword.setEventKeyListerView(new EditTextInput.OnListerKeyEvent() {
                @Override
                public void onKeyDone() {

                }

                @Override
                public void onKeyNext() {
                    try {
                        edtConfirmPassword.setFocusInputView();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            edtConfirmPassword.setEventKeyListerView(new EditTextInput.OnListerKeyEvent() {
                @Override
                public void onKeyDone() {
                    registerInfo();
                }

                @Override
                public void onKeyNext() {

                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void registerInfo() {
        try {
            // The connectivity check comes first, so a submit while offline only shows a toast and
            // never reaches validation.
            if (!MISACommon.checkNetwork(getContext())) {
                MISAToastInfo.showToast(getContext(), getString(R.string.common_msg_no_internet_try_again), true);
                return;
            }
            // Both inputs are trimmed before validation, so leading or trailing spaces do not
            // count toward the 8-character minimum; with no phone nothing is sent.
            if (!TextUtils.isEmpty(phone)) {
                mPresenter.register(phone, edtPassword.getContent().trim(), edtConfirmPassword.getContent().trim());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
