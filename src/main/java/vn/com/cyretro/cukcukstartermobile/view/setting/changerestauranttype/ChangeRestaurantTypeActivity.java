/*
 * Lets the user wipe restaurant data before setting up a new restaurant type. A radio group
 * chooses between deleting all data and deleting only sales data, and with the all-data choice a
 * panel of keep-data checkboxes may appear. Pressing OK checks the network, opens a confirm dialog
 * whose text reflects the choices, and compares the typed password with the cached one before
 * asking the presenter to clear data. The presenter answers through showLoading, hideLoading,
 * showClearDataError and the two navigation methods, which reuse this activity's intent and clear
 * the task.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.changerestauranttype;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPActivity;
import vn.com.cyretro.cukcukstartermobile.base.MyApplication;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.customview.CustomProgressDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.ConfirmDeleteRestaurantDialog;
import vn.com.cyretro.cukcukstartermobile.enums.EServiceType;
import vn.com.cyretro.cukcukstartermobile.view.main.login.LoginActivity;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.SetupRestaurantActivity;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

/**
 * Màn hình đổi loại hình nhà hàng
 *
 */
public class ChangeRestaurantTypeActivity extends BaseMVPActivity<IChangeRestaurantTypeContact.IPresenter> implements IChangeRestaurantTypeContact.IView {
    @BindView(R.id.rGroupDeleteOption)
    RadioGroup rGroupDeleteOption;
    @BindView(R.id.radAllData)
    AppCompatRadioButton radAllData;
    @BindView(R.id.radSaleData)
    AppCompatRadioButton radSaleData;
    @BindView(R.id.lnKeepDataOption)
    LinearLayout lnKeepDataOption;
    @BindView(R.id.chkKeepInventoryItemData)
    AppCompatCheckBox chkKeepInventoryItemData;
    @BindView(R.id.chkKeepMapObject)
    AppCompatCheckBox chkKeepMapObject;
    @BindView(R.id.imgLeadingIcon)
    ImageView imgBack;
    @BindView(R.id.btnCancel)
    CCIconButton btnCancel;

    @Override
    protected IChangeRestaurantTypeContact.IPresenter createPresenter() {
        // The presenter gets this activity as its view and a new model for the server and local
        // reset steps.
        return new ChangeRestaurantTypePresenter(this, new ChangeRestaurantTypeModel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_restaurant_model2;
    }

    @Override
    protected void initData() {

    }

    /**
     * Khởi tạo view
     *
     */
    @Override
    protected void initView() {
        try {
            FirebaseAnalyticUtils.getInstance().setCurrentScreenName(this, "Màn hình đổi loại hình nhà hàng", "Màn hình đổi loại hình nhà hàng");
            // The progress dialog has to exist before showLoading runs, because showLoading uses
            // it without a null check.
            initProgressDialog();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo view mặc định
     *
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDefaultConfig();
    }

    /**
     * Khởi tạo view mặc định
     *
     */
    private void initDefaultConfig() {
        try {
            // The listener is registered before the default check below, so checking radAllData
            // runs it once and sets the first visibility of the keep-data panel.
            this.rGroupDeleteOption.setOnCheckedChangeListener((group, checkedId) -> {
                try {
                    if (checkedId == R.id.radAllData) {
                        // The keep-data panel appears for all-data deletion only when the stored
                        // service type equals AT_RESTAURANT. Otherwise it stays hidden.
                        if (MISACommon.getDBOption().getServiceType() == EServiceType.AT_RESTAURANT.getValue()) {
                            lnKeepDataOption.setVisibility(View.VISIBLE);
                        }else{
                            lnKeepDataOption.setVisibility(View.GONE);
                        }
                    } else if (checkedId == R.id.radSaleData) {
                        lnKeepDataOption.setVisibility(View.GONE);
                    }
                    // Any change of option unchecks both keep boxes, so a choice made under one
                    // option never carries over to the other option or stays on a hidden box.
                    chkKeepInventoryItemData.setChecked(false);
                    chkKeepMapObject.setChecked(false);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
            rGroupDeleteOption.check(R.id.radAllData);
            // The keep-map-object box is always hidden here, and every option change unchecks it.
            // In the shown code it is therefore never checked when OK is pressed.
            chkKeepMapObject.setVisibility(View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick({R.id.imgLeadingIcon})
    void onClick(View view) {
        MISACommon.disableView(view);
        finish();
    }

    @OnClick({R.id.btnCancel})
    void cancel(View view) {
        MISACommon.disableView(view);
        finish();
    }

    /**
     * Hàm xử lý khi click button Ok
     *
     */
    @OnClick({R.id.btnOk})
    void btnOkClicked(View view) {
        try {
            MISACommon.disableView(view);
            // Without a network connection the dialog never opens, because the presenter needs the
            // server reset to succeed before it clears local data.
            if (!MISACommon.checkNetwork(this)) {
                MISAToastInfo.showToast(this, getString(R.string.common_msg_no_internet_try_again), true);
                return;
            }
            ConfirmDeleteRestaurantDialog dialogConfirm = ConfirmDeleteRestaurantDialog.newInstance(buildConfirmMessageByOption());
            dialogConfirm.setConfirmDeleteRestaurantDialog(new ConfirmDeleteRestaurantDialog.IConfirmDeleteRestaurantDialog() {
                @Override
                public void onConfirm(ConfirmDeleteRestaurantDialog dialog, String password) {
                    try {
                        // The typed password is compared with the CACHE_PASSWORD entry after
                        // MISACommon.decompress. A missing entry becomes an empty string before it
                        // is decompressed.
                        if (TextUtils.equals(password, MISACommon.decompress(MISACache.getInstance().getString("CACHE_PASSWORD", "")))) {
                            boolean deleteAll = rGroupDeleteOption.getCheckedRadioButtonId() == R.id.radAllData;// check đã chọn option xoá all
                            boolean keepInventoryData = chkKeepInventoryItemData.isChecked(); //check đã chọn giữ lại dữ liệu kho
                            boolean keepMapObject = chkKeepMapObject.isChecked(); //check đã chọn giữ lại map object
                            // For sales-only deletion both keep flags are forced to true. For
                            // example, with radSaleData checked the call is
                            // clearAllDataCustom(false, true, true), whatever the boxes show.
                            if (!deleteAll) {
                                keepInventoryData = true;
                                keepMapObject = true;
                            }
                            mPresenter.clearAllDataCustom(deleteAll, keepInventoryData, keepMapObject);
                        } else {
                            MISAToastInfo.showToast(ChangeRestaurantTypeActivity.this, getString(R.string.change_restaurant_type_pass_invalid), true);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onDismiss() {

                }
            });
            dialogConfirm.show(getSupportFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Chuyển hướng sang màn hình setting nhà hàng
     *
     */
    @Override
    public void gotoFirstStepSetting() {
        try {
            // The current intent is reused, so its extras go along. The flags clear the existing
            // task, so this screen is not left behind the setup screen.
            Intent intent = this.getIntent();
            intent.setClass(MyApplication.getInstance(), SetupRestaurantActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Chuyển hướng về màn hình login
     *
     */
    @Override
    public void gotoLogin() {
        try {
            // IS_LOGIN is set to false before leaving, the same value the model's local reset
            // stores.
            MISACache.getInstance().putBoolean("IS_LOGIN", false);
            Intent intent = this.getIntent();
            intent.setClass(MyApplication.getInstance(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị thông báo lỗi khi xoá dữ liệu
     *
     */
    @Override
    public void showClearDataError() {
        try {
            MISAToastInfo.showToast(this, getString(R.string.common_msg_something_wrong), true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Created once in initView and then reused. It cannot be cancelled by back or by an outside
     * touch, so it stays up until hideLoading dismisses it.
     */
    private CustomProgressDialog mProgressDialog;

    private void initProgressDialog() {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new CustomProgressDialog(this);
                mProgressDialog.setCancelable(false);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showLoading() {
        try {
            // The dialog is shown only when it is not already visible, so repeated calls do not
            // show it again.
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
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds the confirm text from the current choices. With all data and only inventory kept,
     * that checkbox's label is formatted into the keep-category message. With both kept, the
     * labels are joined by " , ". With neither kept, it is the plain delete-all message.
     * Sales-only gives the sales message, and no checked radio gives an empty string.
     */
    private String buildConfirmMessageByOption() {
        String msg = "";
        int radioCheckId = rGroupDeleteOption.getCheckedRadioButtonId();
        if (radioCheckId == R.id.radAllData) {
            boolean isKeepInventoryItemData = chkKeepInventoryItemData.isChecked();
            boolean isKeepMapObject = chkKeepMapObject.isChecked();
            if (isKeepInventoryItemData) {
                msg += chkKeepInventoryItemData.getText();
            }
            if (isKeepMapObject) {
                if (!msg.isEmpty()) {
                    msg += " , ";
                }
                msg += chkKeepMapObject.getText();
            }
            if (!MISACommon.isNullOrEmpty(msg)) {
                msg = String.format(getString(R.string.msg_confirm_delete_all_data_restaurant_with_keep_category), msg);
            } else {
                msg = getString(R.string.msg_confirm_delete_all_data_restaurant);
            }
        } else if (radioCheckId == R.id.radSaleData) {
            msg = getString(R.string.msg_confirm_delete_sale_data_restaurant);
        }
        return msg;
    }
}
