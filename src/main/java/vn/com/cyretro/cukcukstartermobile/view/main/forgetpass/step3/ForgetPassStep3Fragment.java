/*
 * Final recovery step, where the user enters a new password and repeats it. initView reads phone
 * and user name from the arguments, creates the progress dialog and wires the two inputs. Both the
 * Next button and the Done key on the confirm field submit through onClickNextStep. The presenter
 * validates the pair and reports field warnings through showNewPassInvalidate and
 * showConfirmPassInvalidate. It then brackets the request with showLoading and hideLoading, and
 * ends in either the success fragment or a failure toast. showLoading depends on initView having
 * created the dialog first.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.base.MISAActivity;
import vn.com.cyretro.cukcukstartermobile.customview.CustomProgressDialog;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;
import vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.ForgetPasswordActivity;
import vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.finish.ForgetPasswordSuccessFragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

public class ForgetPassStep3Fragment extends BaseMVPFragment<IForgetPassStep3Contract.Presenter> implements IForgetPassStep3Contract.View {

    /**
     * The two keys are shared by newInstance and initArguments and must match exactly between
     * them.
     */
    private static final String FORGET_PASS_STEP_3_PHONE = "FORGET_PASS_STEP_3_PHONE";
    private static final String FORGET_PASS_STEP_3_USER_NAME = "FORGET_PASSS_STEP_3_USER_NAME";

    private String phone;
    private String userName;

    /**
     * Created once in initProgressDialog; showLoading dereferences it without a null check, so
     * initView must run first.
     */
    CustomProgressDialog mProgressDialog;

    /**
     * Assigned by ForgetPassStep3Fragment_ViewBinding from the layout ids and cleared again when
     * it unbinds.
     */
    @BindView(R.id.edtPassword)
    EditTextInput edtPassword;
    @BindView(R.id.edtConfirmPassword)
    EditTextInput edtConfirmPassword;

    public static ForgetPassStep3Fragment newInstance(String phone, String userName) {
        Bundle args = new Bundle();
        ForgetPassStep3Fragment fragment = new ForgetPassStep3Fragment();
        args.putString(FORGET_PASS_STEP_3_PHONE, phone);
        args.putString(FORGET_PASS_STEP_3_USER_NAME, userName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A missing key leaves its field null, and onClickNextStep then sends nothing.
     */
    public void initArguments() {
        try {
            if (getArguments() != null) {
                if (getArguments().containsKey(FORGET_PASS_STEP_3_PHONE)) {
                    phone = getArguments().getString(FORGET_PASS_STEP_3_PHONE);
                }
                if (getArguments().containsKey(FORGET_PASS_STEP_3_USER_NAME)) {
                    userName = getArguments().getString(FORGET_PASS_STEP_3_USER_NAME);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain edtPassword, edtConfirmPassword and btnNexStepFinish, because
        // the binding requires all three.
        return R.layout.fragment_register_step3;
    }

    @Override
    protected IForgetPassStep3Contract.Presenter createPresenter() {
        return new ForgetPassStep3Presenter(this, new ForgetPassStep3Model());
    }

    @Override
    protected void initView() {
        try {
            // Arguments, dialog and inputs are prepared before the unchecked cast to
            // ForgetPasswordActivity, so a different host only loses the "3/3" indicator when the
            // ClassCastException is caught.
            initArguments();
            initProgressDialog();
            initFormInput();
            ((ForgetPasswordActivity) getActivity()).showStep("3/3");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showNewPassInvalidate(EMVPErrorType error) {
        try {
            String msg = null;
            // Only PARAM_EMPTY and PARAM_WRONG produce text; any other error type leaves msg null,
            // and no warning is set.
            switch (error) {
                case PARAM_EMPTY:
                    msg = getString(R.string.register_msg_password_must_not_empty);
                    break;
                case PARAM_WRONG:
                    msg = getString(R.string.register_msg_password_invalid);
                    break;
            }
            if (!TextUtils.isEmpty(msg)) {
                edtPassword.setWarrning(msg);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showConfirmPassInvalidate(EMVPErrorType error) {
        try {
            String msg = null;
            // The confirm field uses the same strings as the new-password field, so a mismatch
            // between the two shows the generic invalid-password message.
            switch (error) {
                case PARAM_EMPTY:
                    msg = getString(R.string.register_msg_password_must_not_empty);
                    break;
                case PARAM_WRONG:
                    msg = getString(R.string.register_msg_password_invalid);
                    break;
            }
            if (!TextUtils.isEmpty(msg)) {
                edtConfirmPassword.setWarrning(msg);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * @see IForgetPassStep3Contract.View#showChangePassSuccess
     */
    @Override
    public void showChangePassSuccess() {
        try {
            // Replaces the content of frmForgetPassword with the success screen, then hides the
            // keyboard that was open for the password inputs.
            ForgetPasswordSuccessFragment forgetPasswordSuccessFragment = ForgetPasswordSuccessFragment.newInstance();
            ((MISAActivity) getActivity()).putFragment(R.id.frmForgetPassword, forgetPasswordSuccessFragment);
            MISACommon.hideKeyBoard(getActivity());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * @see IForgetPassStep3Contract.View#showError
     */
    @Override
    public void showError() {
        try {
            MISAToastInfo.showToast(getContext(), getString(R.string.massage_forget_password_failed), true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * @see IForgetPassStep3Contract.View#showLoading
     */
    @Override
    public void showLoading() {
        try {
            // Checking isShowing keeps a second call from showing the dialog again while it is
            // already up.
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * @see IForgetPassStep3Contract.View#hideLoading
     */
    @Override
    public void hideLoading() {
        try {
            // The null check lets hideLoading run harmlessly even before initView has created the
            // dialog.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initProgressDialog() {
        try {
            // Built only once; with cancel and outside-touch both disabled, the Back key or a tap
            // outside cannot close it while a request runs.
            if (mProgressDialog == null) {
                mProgressDialog = new CustomProgressDialog(getContext());
                mProgressDialog.setCancelable(false);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick(R.id.btnNexStepFinish)
    public void onClickNextStep(View v) {
        try {
            // v is the button when clicked, or the confirm field when the Done key triggers this
            // method.
            MISACommon.disableView(v);
            // The network check runs before anything else, so an offline tap shows a toast and
            // sends no request.
            if (!MISACommon.checkNetwork(getContext())) {
                MISAToastInfo.showToast(getContext(), getString(R.string.common_msg_no_internet_try_again), true);
                return;
            }
            // Raw field contents go to the presenter, which checks length and matching; here only
            // phone and user name are required to be non-empty.
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(userName)) {
                mPresenter.changeNewPass(phone, userName, edtPassword.getContent(), edtConfirmPassword.getContent());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void initFormInput() {
        try {
            // Sets the keyboard action to Next on the first field and Done on the second, matching
            // the listeners below.
            edtPassword.showKeyStyle(EditorInfo.IME_ACTION_NEXT);
            edtConfirmPassword.showKeyStyle(EditorInfo.IME_ACTION_DONE);
            edtPassword.setFocusInputView();
            // Pressing Next on the password field moves focus to the confirm field.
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
                    // Done on the confirm field submits through the same path as the button,
                    // including the network check.
                    onClickNextStep(edtConfirmPassword);
                }

                @Override
                public void onKeyNext() {
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
