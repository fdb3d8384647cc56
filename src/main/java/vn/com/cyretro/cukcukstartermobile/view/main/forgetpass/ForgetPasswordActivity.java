/*
 * Hosts the forgot-password flow. It sets the toolbar title and puts the first-step fragment into
 * the frmForgetPassword container. It exposes showStep and hindImageBack so the step fragments can
 * change the step label and hide the back icon as the flow moves on. Back navigation just finishes
 * the activity, and pausing hides the soft keyboard. Setup failures go to the common exception
 * handler instead of being thrown.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseActivity;
import vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step1.ForgetPassStep1Fragment;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ForgetPasswordActivity extends BaseActivity {


    @BindView(R.id.tvToolBarTitle)
    TextView tvToolBarTitle;

    @BindView(R.id.tvStep)
    TextView tvStep;
    @BindView(R.id.imgLeadingIcon)
    AppCompatImageView imgLeadingIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {

        try {
            tvToolBarTitle.setText(getString(R.string.label_forget_password));
            // Loads step 1 each time initView runs; the later steps are added by the step
            // fragments themselves.
            initFirtFragment();
            // Clicking the leading icon finishes the activity. imgBackClicked is bound to the same
            // view id and also finishes it, so the result is the same whichever listener is
            // attached last.
            imgLeadingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            FirebaseAnalyticUtils.getInstance().setCurrentScreenName(this, "Màn hình quên mật khẩu", "Màn hình quên mật khẩu");

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    protected void initData() {

    }


    @OnClick({
            R.id.imgLeadingIcon
    }
    )
    public void imgBackClicked(){
        finish();
    }

    public void initFirtFragment() {
        try {
            replaceFragment(R.id.frmForgetPassword, ForgetPassStep1Fragment.newInstance());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Each step fragment calls this with its label, for example "1/3" from step 1, or an empty
     * string from the success screen, which blanks the label.
     */
    public void showStep(String step) {
        try {
            tvStep.setText(step);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    /**
     * INVISIBLE, not GONE, keeps the icon's layout space. The success screen calls this so that
     * the user leaves through its login button.
     */
    public void hindImageBack() {
        imgLeadingIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Hides the soft keyboard whenever the screen goes to the background, for example
            // while the phone field still has focus.
            MISACommon.hideKeyBoard(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }
}
