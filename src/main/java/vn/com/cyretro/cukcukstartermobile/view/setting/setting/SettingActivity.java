/*
 * Shows the settings menu and opens a separate screen for restaurant info, general settings,
 * printer settings or password change when its row is tapped. Its view fields are filled and
 * cleared by SettingActivity_ViewBinding, which also routes the taps to onClick. If the starting
 * intent carries INTENT_SHOW_PRINT_SETTING as true, initData opens printer settings at once and
 * closes this menu when that screen returns a result.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.observers.DisposableObserver;

import rx_activity_result2.Result;
import rx_activity_result2.RxActivityResult;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPActivity;
import vn.com.cyretro.cukcukstartermobile.view.setting.changepassword.ChangePasswordActivity;
import vn.com.cyretro.cukcukstartermobile.view.setting.generalsetting.GeneralSettingActivity;
import vn.com.cyretro.cukcukstartermobile.view.setting.printersetting.PrinterSettingActivity;
import vn.com.cyretro.cukcukstartermobile.view.setting.restaurantinfo.RestaurantInfoActivity;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class SettingActivity extends BaseMVPActivity<ISetting.IPresenter> implements ISetting.IView {
    /**
     * Boolean extra key read by initData; a missing extra counts as false, so the menu shows
     * normally.
     */
    public static String INTENT_SHOW_PRINT_SETTING = "INTENT_SHOW_PRINT_SETTING";

    /**
     * Package-private so SettingActivity_ViewBinding can assign them; they stay null until that
     * binding runs and after it is unbound.
     */
    LinearLayout lnTTnh;
    LinearLayout lnGeneralSetting;
    LinearLayout lnPrinter;
    LinearLayout lnChangePass;

    ImageView imgBack;

    TextView tvToolBarTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        try {
            // With the flag set, the menu acts only as a pass-through: when PrinterSettingActivity
            // delivers its result, onNext calls finish, so the user returns past this menu.
            if (getIntent().getBooleanExtra(INTENT_SHOW_PRINT_SETTING, false)) {
                RxActivityResult.on(this).startIntent(new Intent(this, PrinterSettingActivity.class)).subscribe(new DisposableObserver<Result<SettingActivity>>() {
                    @Override
                    public void onNext(Result<SettingActivity> result) {
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initView() {
        try {
            // Reports this screen to analytics, passing the same label for both screen arguments.
            FirebaseAnalyticUtils.getInstance().setCurrentScreenName(this, "Màn hình thiết lập", "Màn hình thiết lập");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvToolBarTitle is assigned only by SettingActivity_ViewBinding, so this needs that
        // binding to have run before this line, or the field is null.
        tvToolBarTitle.setText(getString(R.string.common_lable_thiet_lap));
    }

    /**
     * Maps each bound view id to one target screen; an id with no case does nothing. The field
     * lnTTnh is bound to the id R.id.lnTtnh, which differs in case.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnTtnh:
                startActivity(new Intent(this, RestaurantInfoActivity.class));
                break;
            case R.id.lnGeneralSetting:
                startActivity(new Intent(this, GeneralSettingActivity.class));
                break;
            case R.id.lnPrinter:
                startActivity(new Intent(this, PrinterSettingActivity.class));
                break;
            case R.id.lnChangePass:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            // R.id.imgLeadingIcon is the view bound to imgBack, so tapping the back icon closes
            // the menu.
            case R.id.imgLeadingIcon:
                finish();
                break;
        }
    }

    @Override
    protected ISetting.IPresenter createPresenter() {
        return null;
    }
}
