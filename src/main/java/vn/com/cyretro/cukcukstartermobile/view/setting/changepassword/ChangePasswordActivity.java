/*
 * Shows the change-password form with the current, new and confirmation fields, and hands the
 * three texts to ChangePasswordPresenter, which validates them and calls the server. The presenter
 * then calls back into the ChangePasswordContract.View methods here. These show field errors as
 * toasts, show or hide a blocking progress dialog, report success, failure or no network, and
 * close the screen. initView must run before any submit, because it creates the progress dialog
 * that showLoading uses.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.changepassword;

import android.widget.TextView;

import butterknife.OnClick;
import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPActivity;
import vn.com.cyretro.cukcukstartermobile.customview.CustomProgressDialog;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

public class ChangePasswordActivity extends BaseMVPActivity<ChangePasswordContract.Presenter> implements ChangePasswordContract.View {
    /**
     * These four are assigned by ChangePasswordActivity_ViewBinding; mProgressDialog is not bound
     * and is created in initProgressDialog.
     */
    TextView tvToolBarTitle;
    EditTextInput edtPassword;
    EditTextInput edtPasswordChange;
    EditTextInput edtConfirmPass;
    CustomProgressDialog mProgressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ChangePasswordContract.Presenter createPresenter() {
        return new ChangePasswordPresenter(this, new ChangePasswordModel());
    }

    @Override
    protected void initView() {
        FirebaseAnalyticUtils.getInstance().setCurrentScreenName(this, "Màn hình đổi mật khẩu", "Màn hình đổi mật khẩu");
        // Both the form and the dialog must be ready before the first submit, since showLoading
        // dereferences mProgressDialog without a null check.
        initForm();
        initProgressDialog();
    }

    public void initForm() {
        try {
            tvToolBarTitle.setText(getString(R.string.label_change_password));
            // Focus starts on the current-password field. The Next key moves to the new password
            // and then to the confirmation, and Done on the confirmation submits exactly as the
            // button does.
            edtPassword.setFocusInputView();
            edtPassword.setEventKeyListerView(new EditTextInput.OnListerKeyEvent() {
                @Override
                public void onKeyDone() {
                }

                @Override
                public void onKeyNext() {
                    edtPasswordChange.setFocusInputView();
                }
            });

            edtPasswordChange.setEventKeyListerView(new EditTextInput.OnListerKeyEvent() {
                @Override
                public void onKeyDone() {

                }

                @Override
                public void onKeyNext() {
                    edtConfirmPass.setFocusInputView();
                }
            });
            edtConfirmPass.setEventKeyListerView(new EditTextInput.OnListerKeyEvent() {
                @Override
                public void onKeyDone() {
                    onChangePassword();
                }

                @Override
                public void onKeyNext() {

                }
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick(R.id.imgLeadingIcon)
    public void onBack() {
        try {
            // The keyboard is hidden before finishing; closeView reuses this path after a
            // successful change.
            MISACommon.hideKeyBoard(this);
            finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Đổi mật khẩu.
     */
    @OnClick(R.id.btnChangePassword)
    public void onChangePassword() {
        try {
            MISACommon.hideKeyBoard(this);
            // The texts are passed as read, without trimming; all checks and the network call
            // happen in the presenter.
            mPresenter.onChangePassword(edtPassword.getContent(), edtPasswordChange.getContent(), edtConfirmPass.getContent());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showPassInvalidate(EMVPErrorType emvpErrorType) {
        try {
            // Only PARAM_EMPTY has a message for the current password; any other type shows
            // nothing.
            switch (emvpErrorType) {
                case PARAM_EMPTY:
                    MISAToastInfo.showToast(this, getString(R.string.register_msg_password_must_not_empty), false);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showNewPassInvalidate(EMVPErrorType emvpErrorType) {
        try {
            // PARAM_WRONG here means the new password is shorter than 8 characters, as checked in
            // the presenter.
            switch (emvpErrorType) {
                case PARAM_EMPTY:
                    MISAToastInfo.showToast(this, "Mật khẩu  mới không được để trống. Vui lòng kiểm tra lại.", false);
                    break;
                case PARAM_WRONG:
                    MISAToastInfo.showToast(this, "Mật khẩu mới phải lớn hơn hoặc bằng 8 ký tự. Vui lòng kiểm tra lại.", false);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showConfirmPassInvalidate(EMVPErrorType emvpErrorType) {
        switch (emvpErrorType) {
            case PARAM_EMPTY:
                MISAToastInfo.showToast(this, "Xác nhận mật khẩu không được để trống. Vui lòng kiểm tra lại.", false);
                break;
            case PARAM_WRONG:
                // The presenter sends PARAM_WRONG here when confirmation differs from the new password.
                MISAToastInfo.showToast(this, "Xác nhận mật khẩu không khớp với mật khẩu mới. Vui lòng kiểm tra lại.", false);
                break;
        }
    }

    @Override
    public void showLoading() {
        try {
            // The isShowing check keeps a second showLoading from reopening an already visible
            // dialog.
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void hideLoading() {
        try {
            // hideLoading can run twice for one request (onNext and then onComplete), so
            // dismissing only a showing dialog makes the second call do nothing.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void changePasswordSuccess() {
        MISAToastInfo.showToast(this, getString(R.string.message_forget_password_success));
    }

    @Override
    public void changePasswordFailed() {
        // Called both for a non-success answer from the server and for a request that ends in an
        // error.
        MISAToastInfo.showToast(this, getString(R.string.massage_forget_password_failed), true);
    }

    @Override
    public void showNetWorkError() {
        MISAToastInfo.showToast(this, getString(R.string.common_msg_no_internet_try_again), true);
    }

    @Override
    public void closeView() {
        // Called right after the success toast; the toast is an Android Toast, so it remains
        // visible after this screen finishes.
        onBack();
    }

    /**
     * tạo đối tượng ProgressDialog để hiển thị progress.
     */
    private void initProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new CustomProgressDialog(this);
                // Neither back nor an outside touch closes the dialog, so while a request runs
                // only hideLoading removes it.
                mProgressDialog.setCancelable(false);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
