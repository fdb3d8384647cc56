/*
 * Collects a phone number and an optional email for the first registration step and passes them to
 * RegisterStep1Presenter, either from the next button or from the Done key on the email field.
 * Field errors come back as EditTextInput warnings and service errors as toasts. On success,
 * RegisterActivity is asked to navigate to STEP2 with the entered values. Loading and navigation
 * cast getActivity() to RegisterActivity, so the fragment must be hosted there.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register.step1;

import android.text.TextUtils;
import android.view.View;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;
import vn.com.cyretro.cukcukstartermobile.enums.EMVPErrorType;
import vn.com.cyretro.cukcukstartermobile.enums.ERegisterServiceError;
import vn.com.cyretro.cukcukstartermobile.enums.EnumRegisterStep;
import vn.com.cyretro.cukcukstartermobile.view.main.register.RegisterActivity;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

public class RegisterStep1Fragment extends BaseMVPFragment<IRegisterStep1Contract.Presenter> implements IRegisterStep1Contract.View {
    /**
     * Bound by RegisterStep1Fragment_ViewBinding and set to null on unbind.
     */
    EditTextInput edtPhoneNumber;
    EditTextInput edtEmail;
    /**
     * Wired to btnNextStep by the view binding.
     */
    public void onClickNextStep(View view) {
        try {
            MISACommon.disableView(view);
            mPresenter.sendInfo(edtPhoneNumber.getContent(), edtEmail.getContent());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    public static RegisterStep1Fragment newInstance() {
        return new RegisterStep1Fragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_step1;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IRegisterStep1Contract.Presenter createPresenter() {
        return new RegisterStep1Presenter(this);
    }


    @Override
    protected void initView() {
        initForm();
    }

    @Override
    public void showLoading() {
        ((RegisterActivity)getActivity()).showLoading();
    }
    @Override
    public void hideLoading() {
        ((RegisterActivity)getActivity()).hideLoading();
    }
    @Override
    public void showPhoneError(EMVPErrorType error) {
        try {
            String message = null;
            switch (error) {
                case PARAM_EMPTY:
                    message = getString(R.string.register_msg_phone_no_must_not_empty);
                    break;
                case PARAM_WRONG:
                    message = getString(R.string.register_msg_phone_no_wrong);
                    break;
                default:
                    break;
            }
            if(!TextUtils.isEmpty(message)) {
                edtPhoneNumber.setWarrning(message);
            }
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void showEmailError(EMVPErrorType error) {
        try {
            if (error == EMVPErrorType.PARAM_WRONG) {
                edtEmail.setWarrning(getString(R.string.msg_error_invalidate_email));
            }
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void showError(ERegisterServiceError error) {
        try {
            // The presenter passes null when the response error type maps to no enum value.
            // Switching on null would throw, so this check shows the generic message directly
            // instead.
            if (error == null) {
                MISAToastInfo.showToast(getContext(), getString(R.string.common_msg_something_wrong), true);
                return;
            }
            switch (error) {
                case CompanyIsActive:
                case CompanyCodeExist:
                    showError(getString(R.string.register_msg_phone_no_exits));
                    break;
                case MISAIDOtherProduct:
                    showError(getString(R.string.register_misa_id_other_product));
                    break;
                default:
                    showError(getString(R.string.common_msg_something_wrong));
                    break;
            }
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void showError(String message) {
        try {
            MISAToastInfo.showToast(getContext(), message, true);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }
    @Override
    public void nextStep() {
        try {
            ((RegisterActivity)getActivity()).onNavigatorStep(EnumRegisterStep.STEP2.getValue(),edtPhoneNumber.getContent(),edtEmail.getContent(),null);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    public void initForm() {
        try {
            edtPhoneNumber.showKeyStyle(5);
            edtEmail.showKeyStyle(6);
            edtPhoneNumber.setFocusInputView();
            // Next on the phone field moves focus to the email field. Done on the email field
            // submits the same way the button does, but without the disableView call.
            edtPhoneNumber.setEventKeyListerView(new EditTextInput.OnListerKeyEvent() {
                @Override
                public void onKeyNext() {
                    try {
                        edtEmail.setFocusInputView();
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }

                @Override
                public void onKeyDone() {

                }
            });
            edtEmail.setEventKeyListerView(new EditTextInput.OnListerKeyEvent() {
                @Override
                public void onKeyNext() {
                }

                @Override
                public void onKeyDone() {
                    try {
                        mPresenter.sendInfo(edtPhoneNumber.getContent(),edtEmail.getContent());
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }
}
