/*
 * Shows the general settings screen: four switches plus a service-type radio group, each view
 * tagged with a stored option key. On start, the presenter loads the stored options and calls back
 * showSetting, which fills the controls and then enables radio-group writes. Later, each tap flips
 * its control, sends the view's key and new value to the presenter, and records the key. A
 * service-type change is refused when the current type is not quick service and unpaid orders
 * exist; the choice is reverted and a warning is shown. On destroy, any recorded keys are posted
 * together as one EventBus event.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.generalsetting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPActivity;
import vn.com.cyretro.cukcukstartermobile.customview.CCIconButton;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.entity.DBOptionValues;
import vn.com.cyretro.cukcukstartermobile.enums.EServiceType;
import vn.com.cyretro.cukcukstartermobile.event.EventGeneralSettingDataChanged;
import vn.com.cyretro.cukcukstartermobile.view.setting.changerestauranttype.ChangeRestaurantTypeActivity;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

public class GeneralSettingActivity extends BaseMVPActivity<IGeneralSettingContact.IPresenter> implements IGeneralSettingContact.IView {
    CCIconButton ccButton;
    ImageView imgBack;
    TextView tvToolBarTitle;
    SwitchCompat swpTakeAway;
    SwitchCompat swpPromotion;
    SwitchCompat swpVAT;
    SwitchCompat swpSuggestPayment;
    RadioGroup rgRestaurantType;

    /**
     * Holds the currently shown service type. The radio guard compares it before replacing it, so
     * it must still hold the previous type when the listener runs.
     */
    private EServiceType mEnumServiceType;
    /**
     * Holds the keys written during this screen's life. It is a set, so toggling one option
     * several times reports that key once in onDestroy.
     */
    private Set<String> mDBOptionKeyChanged = new HashSet<>();
    /**
     * Stays false until showSetting has applied stored values, so checks made while values are
     * first displayed are neither guarded nor written.
     */
    private boolean canUpdateDbOption;

    @Override
    protected IGeneralSettingContact.IPresenter createPresenter() {
        return new GeneralSettingPresenterImpl(this, new GeneralSettingModel());
    }

    @Override
    protected void initData() {
        // Without a presenter no load is requested here, so showSetting is not triggered from this
        // path.
        if (mPresenter != null) {
            mPresenter.getDBOptionList();
        }
    }

    @Override
    protected void initView() {
        try {
            FirebaseAnalyticUtils.getInstance().setCurrentScreenName(this, "Màn hình thiết lập chung", "Màn hình thiết lập chung");
            // mapping dbOptionID to view.
            mapKeyDbOptionIDToView();
            // The listener is attached before stored values arrive. The canUpdateDbOption check is
            // what stops displayServiceType's programmatic check from being treated as a user
            // change.
            rgRestaurantType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                // Holds the listener itself so that the delayed runnable below can reattach it
                // after the revert.
                RadioGroup.OnCheckedChangeListener listener = this;

                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    try {
                        if (!canUpdateDbOption) return;
                        /*• Khi thiết lập chế độ từ "phục vụ tại bàn" thành "quán ăn nhanh", thì hệ thống kiểm tra tất cả đơn hàng chưa thanh toán ở chế độ "phục vụ tại bàn" thì hệ thống thông báo:
                        Toàn bộ đơn hàng chưa thanh toán trước đó của ứng dụng phải được thanh toán trong chế độ phục vụ tại bàn mới có thể chuyển sang chế độ quán ăn nhanh.
                        [OK] để đóng dialog, không thực hiện chuyển sang chế độ quán ăn nhanh.*/
                        if (mPresenter.checkExistOrderNonePayment() && canUpdateDbOption && mEnumServiceType != EServiceType.QUICK_SERVICE) {
                            // The listener is detached first so that the reverting check below
                            // does not re-enter it and repeat the order check.
                            rgRestaurantType.setOnCheckedChangeListener(null);
                            // Example: the current type is table and the user taps
                            // rb_quick_service. checkedId differs from rb_table, so rb_table is
                            // checked again.
                            rgRestaurantType.check(checkedId != R.id.rb_table ? R.id.rb_table : R.id.rb_quick_service);
                            // The runnable is posted to this thread's looper 50 ms later, after
                            // the reverting change has been delivered with no listener attached.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rgRestaurantType.setOnCheckedChangeListener(listener);
                                }
                            }, 50);
                            showDialogRequirePayment();
                            return;
                        }

                        // Any other id leaves mEnumServiceType unchanged, and its current value is
                        // still written below.
                        if (checkedId == R.id.rb_table) {
                            mEnumServiceType = EServiceType.AT_RESTAURANT;
                        } else if (checkedId == R.id.rb_quick_service) {
                            mEnumServiceType = EServiceType.QUICK_SERVICE;
                        }
                        // Writes the enum's integer value as text under the group's
                        // StarterServiceType tag.
                        updateDbOption(rgRestaurantType, getDbOptionValue(mEnumServiceType.getValue()));
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void showDialogRequirePayment() {
        try {
            // The dialog has a single accept button and only informs the user. The reverted
            // selection stays in place.
            CCConfirmDialog.newInstance(getString(R.string.app_title_logo), getString(R.string.general_setting_msg_require_payment_all_order_to_use_this_feature), null, getString(R.string.common_btn_ok), CCConfirmDialog.CCConfirmType.ONLY_ACCEPT_WARNING).show(getSupportFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * mapping dbOptionID to view.
     */
    private void mapKeyDbOptionIDToView() {
        try {
            // These tags are the option keys that updateDbOption later reads. A view with no tag
            // is logged and never written.
            mapKeyDbOptionIDToView(swpTakeAway, "StarterIsTakeAway");
            mapKeyDbOptionIDToView(swpPromotion, "StarterIsUsePromotion");
            mapKeyDbOptionIDToView(swpVAT, "StarterIsUseVAT");
            mapKeyDbOptionIDToView(swpSuggestPayment, "StarterIsNormalPayment");
            mapKeyDbOptionIDToView(rgRestaurantType, "StarterServiceType");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void mapKeyDbOptionIDToView(View view, String dbOptionID) {
        // A null view is skipped without notice. Later updates for it then hit the missing-tag
        // branch and are dropped.
        if (view != null) {
            view.setTag(dbOptionID);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvToolBarTitle.setText(R.string.general_setting_title);
    }

    /**
     * Bound to ccButton's click. Opens the restaurant-type screen without passing any extras.
     */
    public void toChangeRestaurantModel() {
        startActivity(new Intent(this, ChangeRestaurantTypeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_setting;
    }

    public void finishActivity() {
        finish();
    }

    @Override
    public void showSetting(DBOptionValues dbOptionValues) {
        try {
            // Without loaded values the screen has no real state to show, so it warns the user and
            // closes.
            if (dbOptionValues == null) {
                MISAToastInfo.showToast(this, getString(R.string.common_msg_something_wrong), true);
                finish();
                return;
            }
            swpPromotion.setChecked(dbOptionValues.isUsePromotion());
            swpTakeAway.setChecked(dbOptionValues.isTakeAway());
            // The suggest-payment switch is shown inverted: it is on when the stored
            // normal-payment flag is false.
            swpSuggestPayment.setChecked(!dbOptionValues.isNormalPayment());
            swpVAT.setChecked(dbOptionValues.isUseVAT());
            displayServiceType(dbOptionValues.getServiceType());
            // Set last, after displayServiceType has checked a radio button. If any step above
            // throws, the flag stays false and radio changes are never written. The switch rows do
            // not read this flag.
            canUpdateDbOption = true;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void displayServiceType(int serviceType) {
        try {
            // A value that maps to neither case leaves the radio group as it was, while
            // mEnumServiceType still takes the mapped value.
            mEnumServiceType = EServiceType.getServiceType(serviceType);
            switch (mEnumServiceType) {
                case AT_RESTAURANT:
                    rgRestaurantType.check(R.id.rb_table);
                    break;
                case QUICK_SERVICE:
                    rgRestaurantType.check(R.id.rb_quick_service);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    void rlPromotionClicked(View view) {
        try {
            // Each row tap flips its switch in code and writes 1 or 0 from the new state. Example:
            // switch off, tap, switch on, "1" is written.
            boolean isChecked = !swpPromotion.isChecked();
            swpPromotion.setChecked(isChecked);
            updateDbOption(swpPromotion, getDbOptionValue(isChecked));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    void rlVATClicked(View view) {
        try {
            boolean isChecked = !swpVAT.isChecked();
            swpVAT.setChecked(isChecked);
            updateDbOption(swpVAT, getDbOptionValue(isChecked));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    void rlTakeAwayClicked(View view) {
        try {
            boolean isChecked = !swpTakeAway.isChecked();
            swpTakeAway.setChecked(isChecked);
            updateDbOption(swpTakeAway, getDbOptionValue(isChecked));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    void rlSuggestPaymentClicked(View view) {
        try {
            boolean isChecked = !swpSuggestPayment.isChecked();
            swpSuggestPayment.setChecked(isChecked);
            // Stored with the opposite sense, matching showSetting: turning the switch on writes
            // "0" to StarterIsNormalPayment.
            updateDbOption(swpSuggestPayment, getDbOptionValue(!isChecked));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private String getDbOptionValue(boolean isChecked) {
        // Boolean options are stored as the text "1" or "0".
        return isChecked ? "1" : "0";
    }

    private String getDbOptionValue(int intValue) {
        return String.valueOf(intValue);
    }

    private void updateDbOption(View view, String newValue) {
        try {
            // The tag set by mapKeyDbOptionIDToView is the option key. Without a tag, nothing is
            // written or recorded.
            if (view != null && view.getTag() != null) {
                String dbOptionID = view.getTag().toString();
                // If the presenter call throws, the catch below skips the add, so the key is
                // recorded only after a call that returned normally.
                mPresenter.updateDBOption(dbOptionID, newValue);
                Set<String> dbOptionKeys = mDBOptionKeyChanged;
                if (dbOptionKeys != null) {
                    dbOptionKeys.add(dbOptionID);
                }
            } else {
                Timber.e("GeneralSettingFragment#updateDbOption: dbOptionID is null.");
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Posted before super.onDestroy so that subscribers learn which keys changed. Nothing
            // is posted when no key was recorded.
            if (mDBOptionKeyChanged != null && !mDBOptionKeyChanged.isEmpty()) {
                EventBus.getDefault().post(new EventGeneralSettingDataChanged(mDBOptionKeyChanged));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        super.onDestroy();
    }
}
