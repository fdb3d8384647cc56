/*
 * Hosts the multi-step registration screen. initView registers an analytics screen name, builds a
 * progress dialog that cannot be cancelled, and shows step 1 in the frmRegisterStep container. The
 * public onNavigatorStep moves the flow to any step and carries the account, password and full
 * name into the new fragment's factory. showLoading and hideLoading drive the single shared
 * dialog. The keyboard is hidden whenever the activity pauses or is destroyed.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register;

import android.widget.TextView;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseActivity;
import vn.com.cyretro.cukcukstartermobile.customview.CustomProgressDialog;
import vn.com.cyretro.cukcukstartermobile.enums.EnumRegisterStep;
import vn.com.cyretro.cukcukstartermobile.view.main.register.finish.RegisterSuccessFragment;
import vn.com.cyretro.cukcukstartermobile.view.main.register.step1.RegisterStep1Fragment;
import vn.com.cyretro.cukcukstartermobile.view.main.register.step2.RegisterStep2Fragment;
import vn.com.cyretro.cukcukstartermobile.view.main.register.step3.RegisterStep3fragment;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class RegisterActivity extends BaseActivity {

    /**
     * Package-private and not final so RegisterActivity_ViewBinding can assign it; onNavigatorStep
     * writes the step counter text into it.
     */
    TextView tvCountStep;

    /**
     * Each of these four fields holds the fragment most recently built for its step; every
     * onNavigatorStep call for that step overwrites it with a new instance.
     */
    private RegisterStep1Fragment step1Fragment;
    private RegisterStep2Fragment step2Fragment;
    private RegisterStep3fragment step3Fragment;
    private RegisterSuccessFragment fragmentRegisterFinish;
    /**
     * Created once in initProgressDialog during initView; showLoading and hideLoading dereference
     * it, so they rely on initView having run first.
     */
    private CustomProgressDialog mProgressDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        FirebaseAnalyticUtils.getInstance().setCurrentScreenName(this, "M\u00e0n h\u00ecnh \u0111\u0103ng k\u00fd", "M\u00e0n h\u00ecnh \u0111\u0103ng k\u00fd");
        initProgressDialog();
        // Step 1 is where the account data is entered, so account, password and fullName are
        // passed as null here.
        onNavigatorStep(EnumRegisterStep.STEP1.getValue(), null, null,null);
    }

    /**
     * su kien nhan nut quay lai
     */
    public void imgBackClicked() {
        try {
            // The try/catch sends any exception from closing the activity to
            // MISACommon.handleException instead of letting it propagate.
            finish();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * khoi tạo progress dialog
     */
    private void initProgressDialog() {
        try {
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.login_msg_loading));
            // With both cancel paths off, neither the back key nor a tap outside closes the
            // dialog; only hideLoading dismisses it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * hien thi loading progress dialog
     */
    public void showLoading() {
        try {
            // The isShowing guard makes repeated showLoading calls harmless; the dialog is shown
            // once until hidden.
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * tat loading progress
     */
    public void hideLoading() {
        try {
            // The matching guard lets hideLoading be called even when nothing is showing.
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * chuyen den man hinh dang ky o buoc ke tiep
     *
     * @param step    step can chuyen den
     * @param account tai khoan
     * @param password mat khau cua tai khoan
     * @param fullName ho ten
     */
    public void onNavigatorStep(int step, String account, String password,String fullName) {
        try {
            // Converts the int step back to EnumRegisterStep. Step 1 goes through replaceFragment,
            // while the later steps go through putFragment into the same container.
            switch (EnumRegisterStep.getStepRegister(step)) {
                case STEP1:
                    step1Fragment = RegisterStep1Fragment.newInstance();
                    replaceFragment(R.id.frmRegisterStep, step1Fragment);
                    tvCountStep.setText("1/3");
                    break;
                case STEP2:
                    // Steps 2 and 3 receive only account and password; fullName is used only when
                    // building the finish screen.
                    step2Fragment = RegisterStep2Fragment.newInstance(account, password);
                    putFragment(R.id.frmRegisterStep, step2Fragment);
                    tvCountStep.setText("2/3");
                    break;
                case STEP3:
                    step3Fragment = RegisterStep3fragment.newInstance(account, password);
                    putFragment(R.id.frmRegisterStep, step3Fragment);
                    tvCountStep.setText("2/3");
                    break;
                case FINISH:
                    // The finish screen is the only one that gets all three values, for example
                    // account, password and the name entered earlier.
                    fragmentRegisterFinish = RegisterSuccessFragment.newInstance(account, password,fullName);
                    putFragment(R.id.frmRegisterStep, fragmentRegisterFinish);
                    tvCountStep.setText("3/3");
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Hiding the keyboard here and in onPause keeps a keyboard opened by a step's input
            // field from staying up once the screen goes away.
            MISACommon.hideKeyBoard(this);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            MISACommon.hideKeyBoard(this);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
