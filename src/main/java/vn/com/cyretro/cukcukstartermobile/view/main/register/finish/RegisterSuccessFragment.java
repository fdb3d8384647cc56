/*
 * Shows the registered phone, email and a masked password, then logs the user in with those
 * credentials through a LoginPresenter when the start button is clicked. The presenter reports
 * back through the LoginContract.View callbacks, which show toasts, show the license-overdue
 * dialog or open SetupRestaurantActivity. The fragment is registered on the EventBus from onCreate
 * to onDestroy. Sync results therefore arrive in onEventSyncDone on the main thread, which closes
 * the progress dialog and asks the presenter to check restaurant setup. The phone, password and
 * email fields are set by newInstance and restored from the arguments bundle in onCreate.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register.finish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.customview.CustomProgressDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.LicenseOverdueDialog;
import vn.com.cyretro.cukcukstartermobile.enums.EAuthServiceError;
import vn.com.cyretro.cukcukstartermobile.enums.EnumSyncErrorType;
import vn.com.cyretro.cukcukstartermobile.event.EventSyncDone;
import vn.com.cyretro.cukcukstartermobile.view.main.login.LoginContract;
import vn.com.cyretro.cukcukstartermobile.view.main.login.LoginModel;
import vn.com.cyretro.cukcukstartermobile.view.main.login.LoginPresenter;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.SetupRestaurantActivity;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

public class RegisterSuccessFragment extends BaseMVPFragment<LoginContract.Presenter> implements LoginContract.View {

    /**
     * Wired to btnStartUsing by the view binding. It logs in with the phone number and password
     * kept from registration, so both fields must already hold values from newInstance or the
     * arguments.
     */
    void btnLoginClicked(View v) {
        try {
            MISACommon.disableView(v);
            mPresenter.login(phone, password, false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    @Override
    public void showMessage(String message) {
        try {
            MISAToastInfo.showToast(getContext(), message, true);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void gotoMain() {
        // A successful login goes to the same place as first-time setup, so both callbacks open
        // SetupRestaurantActivity.
        gotoFirstStepSetting();
    }

    @Override
    public void gotoFirstStepSetting() {
        try {
            // getActivity() is null once the fragment is detached, and returning here avoids
            // dereferencing it below.
            if(getActivity() == null)
                return;
            // The activity's own intent is reused, so any extras it was started with go on to
            // SetupRestaurantActivity. Finishing the activity afterwards removes the registration
            // screen from the back stack.
            Intent intent = getActivity().getIntent();
            intent.setClass(getContext(), SetupRestaurantActivity.class);
            startActivity(intent);
            getActivity().finish();
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void showLoading() {
        try{
            // The dialog is created once and reused. Because it cannot be cancelled by back or by
            // an outside touch, it stays up until hideLoading runs.
            if(mProgressDialog == null){
                mProgressDialog = new CustomProgressDialog(getContext());
                mProgressDialog.setCancelable(false);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            // The isShowing check lets showLoading be called repeatedly without showing the dialog
            // a second time.
            if(!mProgressDialog.isShowing()){
                mProgressDialog.show();
            }
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void hideLoading() {
        try{
            if(mProgressDialog != null &&  mProgressDialog.isShowing()){
                mProgressDialog.dismiss();
            }
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    /**
     * Left empty, so a phone or password validation result from the presenter shows nothing on
     * this screen.
     */
    @Override
    public void showPhoneNumberEmpty() {

    }

    @Override
    public void showPasswordEmpty() {

    }

    @Override
    public void showLoginError(EAuthServiceError error) {
        try {
            // Error values not listed here fall through without a message. A null error makes the
            // switch throw, and the catch passes that to handleException.
            switch (error) {
                case InvalidUser:
                case InvalidEmail:
                    showMessage(getString(R.string.login_msg_user_name_or_password_wrong));
                    break;
                case EmptyCompanyCode:
                case NotExitsCompanyCode:
                    showMessage(getString(R.string.login_msg_invalid_company_code));
                    break;
                case DeviceDeActive:
                    showMessage(getString(R.string.login_msg_deactive_device));
                    break;
                case ParamInvalid:
                case Exception:
                    showMessage(getString(R.string.login_msg_login_failed));
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void showLicenseOverDue(int daysExpired) {
        try {
            LicenseOverdueDialog dialog = new LicenseOverdueDialog();
            dialog.setOverDay(daysExpired);
            // If the fragment is detached, getActivity() is null here and the resulting exception
            // goes to handleException, so no dialog appears.
            dialog.show(getActivity().getSupportFragmentManager());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSyncDone(EventSyncDone eventSyncDone) {
        try {
            hideLoading();
            // hideLoading runs first, so the dialog closes whatever the result. Success and None
            // both continue to checkSetupRestaurant, and any other mapped value only shows the
            // sync error toast.
            switch (EnumSyncErrorType.getCapacity(eventSyncDone.getResult())) {
                case Success:
                    mPresenter.checkSetupRestaurant();
                    break;
                case None:
                    mPresenter.checkSetupRestaurant();
                    break;
                default:
                    MISAToastInfo.showToast(getContext(), getString(R.string.sync_error_message), true);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate. Without it, EventBus keeps a reference to
        // the destroyed fragment and keeps delivering sync events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set by RegisterSuccessFragment_ViewBinding and cleared to null by its unbind.
     */
    TextView tvPassword;
    TextView tvPhone;
    TextView tvEmail;
    Button btnStartUsing;
    private String phone;
    private String password;
    private String email;
    private CustomProgressDialog mProgressDialog;
    private static final String ARG_PHONE = "phone";
    private static final String ARG_EMAIL = "email";
    private static final String ARG_PASSWORD = "password";
    /**
     * The values are also kept as arguments, so a fragment recreated by the system restores
     * phone, email and password in onCreate.
     */
    public static RegisterSuccessFragment newInstance(String phone, String email, String password) {
        RegisterSuccessFragment registerStep2Fragment = new RegisterSuccessFragment();
        registerStep2Fragment.phone = phone;
        registerStep2Fragment.password = password;
        registerStep2Fragment.email = email;
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, phone);
        args.putString(ARG_EMAIL, email);
        args.putString(ARG_PASSWORD, password);
        registerStep2Fragment.setArguments(args);
        return registerStep2Fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_finish;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected LoginContract.Presenter createPresenter() {
        return new LoginPresenter(this, new LoginModel(), true);
    }

    @Override
    protected void initView() {
        try {
            if(!TextUtils.isEmpty(phone))
                tvPhone.setText(phone);
            // Example: "abc12345" has length 8, so the first 5 characters become "*****" and the
            // result is "*****345". A password shorter than three characters makes substring
            // throw, and the catch leaves the password text as it is in the layout.
            if(!TextUtils.isEmpty(password)) {
                // Mask all but the last three characters of the password
                tvPassword.setText(password.substring(0,password.length()-3).replaceAll("[\\S]","*").concat(password.substring(password.length() - 3)));
            }
            if(!TextUtils.isEmpty(email)){
                tvEmail.setText(email);
            }
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments exist they replace the values set directly by newInstance. After the
        // system recreates the fragment, the fields start out null and only this step fills them.
        Bundle args = getArguments();
        if (args != null) {
            phone = args.getString(ARG_PHONE);
            email = args.getString(ARG_EMAIL);
            password = args.getString(ARG_PASSWORD);
        }
        EventBus.getDefault().register(this);
    }
}
