/*
 * First step of the forgot-password flow: the user enters a phone number and taps Next or the
 * keyboard's done action. onClickNext checks connectivity and hands the number to the presenter.
 * The presenter validates it, calls the service and calls back into this view to show or hide the
 * loading dialog, warn about an empty number, toast a service error, or move on. nextStep builds
 * the step-2 fragment from the entered phone plus the company code and data returned by the
 * service, and puts it in the host's frmForgetPassword container.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step1;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.base.MISAActivity;
import vn.com.cyretro.cukcukstartermobile.customview.CustomProgressDialog;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;
import vn.com.cyretro.cukcukstartermobile.enums.EAuthServiceError;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;
import vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.ForgetPasswordActivity;
import vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step2.ForgetPassStep2Fragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

public class ForgetPassStep1Fragment extends BaseMVPFragment<IForgetPassStep1Contract.Presenter> implements IForgetPassStep1Contract.View {


    @BindView(R.id.edtInputPhone)
    EditTextInput edtInputPhone;


    /**
     * Created once in initView and reused for every request. Back presses and outside touches
     * cannot cancel it, so the user waits until the presenter hides it.
     */
    private CustomProgressDialog mProgressDialog;

    public static ForgetPassStep1Fragment newInstance() {
        return new ForgetPassStep1Fragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_pass_step1;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        try {
            // Creates the dialog before any request can start, because showLoading uses it without
            // a null check.
            initProgressDialog();
            initForminput();
            ((ForgetPasswordActivity) getActivity()).showStep("1/3");
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    protected IForgetPassStep1Contract.Presenter createPresenter() {
        // Each fragment instance gets its own presenter and its own model.
        return new ForgetPassStep1Presenter(this, new ForgetPasswordStep1Model());
    }

    @Override
    public void showLoading() {
        try {
            // The isShowing check stops a second request from calling show on a dialog that is
            // already open.
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void hideLoading() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void showPhoneNoError(EMVPErrorType eMVPErrorType) {
        try {
            // A null type, as onClickNext sends before each request, does nothing. Of the error
            // types, only PARAM_EMPTY sets a warning on the phone field.
            if (eMVPErrorType != null) {
                if (eMVPErrorType == EMVPErrorType.PARAM_EMPTY) {
                    edtInputPhone.setWarrning(getString(R.string.register_msg_phone_no_must_not_empty));
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void showError(EAuthServiceError authServiceError) {
        try {
            // Only NotExitsCompanyCode and Exception produce a toast; any other error type reaches
            // default and shows nothing. A null value makes the switch throw, and the catch passes
            // that to the common handler.
            switch (authServiceError) {
                case NotExitsCompanyCode:
                    MISAToastInfo.showToast(getContext(), getString(R.string.message_warning_phone_number_using), true);
                    break;
                case Exception:
                    MISAToastInfo.showToast(getContext(), getString(R.string.common_msg_something_wrong), true);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void nextStep(String companyCode, String data) {
        try {
            // The phone number is read from the field when the response arrives, not when the
            // request was sent.
            ForgetPassStep2Fragment forgetPassStep2Fragment = ForgetPassStep2Fragment.newInstance(edtInputPhone.getContent(), companyCode, data);
            ((MISAActivity) getActivity()).putFragment(R.id.frmForgetPassword, forgetPassStep2Fragment);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void initForminput() {
        try {
            edtInputPhone.setFocusInputView();
            // Pressing done on the keyboard submits, the same as the Next button; the next action
            // does nothing.
            edtInputPhone.setEventKeyListerView(new EditTextInput.OnListerKeyEvent() {
                @Override
                public void onKeyNext() {

                }

                @Override
                public void onKeyDone() {
                    onClickNext(edtInputPhone);
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @OnClick(
            {
                    R.id.btnNext
            }
    )
    public void onClickNext(View view) {
        try {
            // Applied to whichever view triggered the call: the Next button, or the input field
            // when the keyboard's done action was used.
            MISACommon.disableView(view);
            // With no connection, the request is skipped and a toast asks the user to try again.
            if (!MISACommon.checkNetwork(getContext())) {
                MISAToastInfo.showToast(getContext(), getString(R.string.common_msg_no_internet_try_again), true);
                return;
            }
            showPhoneNoError(null);
            // The field content is passed as both arguments; the presenter validates the second
            // one.
            mPresenter.sendInfoForgetPassword(edtInputPhone.getContent(), edtInputPhone.getContent());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    private void initProgressDialog() {

        try {
            if (mProgressDialog == null) {
                mProgressDialog = new CustomProgressDialog(getContext());
                mProgressDialog.setCancelable(false);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

}
