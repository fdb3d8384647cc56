package vn.com.cyretro.cukcukstartermobile.view.setting.restaurantinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPActivity;
import vn.com.cyretro.cukcukstartermobile.customview.EditTextInput;
import vn.com.cyretro.cukcukstartermobile.customview.MISASpinner;
import vn.com.cyretro.cukcukstartermobile.customview.TextViewInfo;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.ImageChooseDialog;
import vn.com.cyretro.cukcukstartermobile.entity.Branch;
import vn.com.cyretro.cukcukstartermobile.entity.DBOptionValues;
import vn.com.cyretro.cukcukstartermobile.event.EventOnRestaurantSettingChange;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Màn hình thông tin nhà hàng
 */
public class RestaurantInfoActivity extends BaseMVPActivity<IRestaurantInfoContact.IPresenter> implements IRestaurantInfoContact.IView {
    /**
     * Text tiêu đề
     */
    @BindView(R.id.tvToolBarTitle)
    TextView tvTittle;
    /**
     * Button trở về
     */
    @BindView(R.id.imgLeadingIcon)
    ImageView imgBack;

    /**
     * Layout bao toàn bộ view
     */
    @BindView(R.id.scrollView)
    View scrollView;
    /**
     * Layout chọn ảnh
     */
    @BindView(R.id.rlChooseImage)
    RelativeLayout rlChooseImage;
    /**
     * Ô nhập tên nha hàng/chi nhánh
     */
    @BindView(R.id.etRestaurantName)
    EditTextInput etRestaurantName;
    /**
     * Ô nhập số điện thoại nhà hàng/chi nhánh
     */
    @BindView(R.id.etRestaurantTel)
    EditTextInput etRestaurantTel;
    /**
     * Ô nhập địa chỉ nhà hàng/chi nhánh
     */
    @BindView(R.id.etRestaurantAddress)
    EditTextInput etRestaurantAddress;
    /**
     * Ô ký tự phân cách
     */
    @BindView(R.id.tvSeparatorCharacter)
    TextViewInfo tvSeparatorCharacter;
    /**
     * Ô loại tiền tệ
     */
    @BindView(R.id.tvMoneyType)
    TextViewInfo tvMoneyType;

    /**
     * Spinner chọn ký tự phân cách
     */
    @BindView(R.id.spnSeparatorCharacter)
    MISASpinner<String> spnSeparatorCharacter;


    /**
     * Đối tượng chi nhánh store khách hàng
     */
    Branch mBranch;

    /**
     * Vị trí item đang được chọn
     */
    private int mPositionSelected = 0;


    /**
     * Khởi tạo presenter
     */
    @Override
    protected IRestaurantInfoContact.IPresenter createPresenter() {
        // Each activity instance gets its own presenter and model.
        return new RestaurantInfoPresenterImpl(this, new RestaurantInfoModel());
    }

    /**
     * Khởi tạo dữ liệu
     */
    @Override
    protected void initData() {
        try {
            if (mPresenter != null) {
                // The branch ID comes from MISACommon; the presenter may skip the lookup if a
                // branch is already cached there.
                mPresenter.getRestaurantInfo(MISACommon.getBranchID());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo View
     */
    @Override
    protected void initView() {
        try {
            //Tracking screen thông tin nhà hàng
            FirebaseAnalyticUtils.getInstance().setCurrentScreenName(this, "Màn hình thông tin nhà hàng",
                    "Màn hình thông tin nhà hàng");

            //set cho spinner ký tự ngăn cách hiển thị dữ liệu
            spnSeparatorCharacter.setPositionSelected(mPositionSelected);
            // Characters are set after the selected position so the spinner opens on the stored
            // separator.
            spnSeparatorCharacter.setData(mPresenter.getCharacters(), new MISASpinner.IMISASpinner<String>() {
                @Override
                public void onItemSelected(String item, int position) {
                    tvSeparatorCharacter.setContent(item);
                    //gán lại vị trí được chọn
                    mPositionSelected = position;
                }

                @Override
                public String onBindTitle(String item) {
                    return item;
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo layout cho activity
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_restaurant_info;
    }

    /**
     * Override phương thức khởi tạo activity
     *
     * @param savedInstanceState trạng thái
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Đổi title hiển thị trên toolbar
        tvTittle.setText(R.string.restaurant_info_title);
    }

    /**
     * Kiểm tra sự thay đổi
     */
    boolean isDifferent(String original, String newValue) {
        // An empty original value never counts as a change, so clearing a filled field does not
        // trigger the warning here, unlike onBackPressed.
        return !TextUtils.isEmpty(original) && !original.equalsIgnoreCase(newValue);

    }

    /**
     * Xử lý sự kiện click vào các thành phần view
     */
    @OnClick({R.id.imgLeadingIcon})
    void onClick(View v) {
        try {
            // Disables the view so repeated taps do not open several dialogs.
            MISACommon.disableView(v);
            //Click button back
            if (v.getId() == R.id.imgLeadingIcon) {
                if (mBranch != null) {
                    //Có sự thay đổi - hiển thị dialog cảnh báo
                    if (isDifferent(etRestaurantName.getContent(), mBranch.getRestaurantName()) ||
                            isDifferent(etRestaurantAddress.getContent(), mBranch.getAddress()) ||
                            isDifferent(etRestaurantTel.getContent(), mBranch.getTel())) {
                        //Khởi tạo dialog cảnh báo
                        CCConfirmDialog ccConfirmDialog = CCConfirmDialog.newInstance(getString(R.string.app_title_logo), getString(R.string.label_confirm_save_restaurant_info)
                                , getString(R.string.no), getString(R.string.yes), CCConfirmDialog.CCConfirmType.WARNING);
                        //Bắt sự kiện trên dialog
                        ccConfirmDialog.setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                            @Override
                            public void onClose() {
                                // "No" closes the screen without saving.
                                finish();
                            }

                            @Override
                            public void onOK(String reason, View view) {
                                saveOptions();
                                finish();
                            }
                        }).show(getSupportFragmentManager());
                    } else {
                        // The toolbar back arrow shares the behaviour of the system back press
                        // when nothing changed.
                        super.onBackPressed();
                    }
                } else super.onBackPressed();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị dialog chọn ảnh bìa
     */
    @OnClick(R.id.rlChooseImage)
    void chooseImage(View view) {
        try {
            MISACommon.disableView(view);
            //Click layout chọn ảnh
            if (view.getId() == R.id.rlChooseImage) {
                new ImageChooseDialog().show(getSupportFragmentManager());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Xử lý sự kiện khi click vào spiner ký tự phân cách
     *
     * @param view view được click
     */
    @OnClick(R.id.tvSeparatorCharacter)
    void tvSeparatorCharacterClicked(View view) {
        try {
            MISACommon.disableView(view);
            spnSeparatorCharacter.setPositionSelected(mPositionSelected);
            //độ cao của layout cha
            spnSeparatorCharacter.setParentHeight(scrollView.getHeight());
            // The parent height is passed before opening so the spinner can size its dropdown
            // within the scroll view.
            spnSeparatorCharacter.performClick();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lưu thông tin setting của cửa hàng
     */
    @OnClick({R.id.btnSave, R.id.imgRightIcon})
    void btnSaveClicked(View v) {
        try {
            MISACommon.disableView(v);
            // Saving runs before finish so onDestroy posts the change event after the new values
            // are stored.
            saveOptions();
            finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị dữ liệu setting
     *
     * @param dbOptionValues dữ liệu thay đổi trong bảng setting của CukCuk
     * @param branch         đối tượng branch
     */
    @Override
    public void showRestaurantInfo(DBOptionValues dbOptionValues, Branch branch) {
        try {
            //gán lại thông tin chi nhánh
            mBranch = branch;

            //vị trí hiển thị
            mPositionSelected = getSelectionPosition(dbOptionValues.getGeneralGroupSeparator());
            //loại tiền tệ cố định
            tvMoneyType.setAlpha(0.5f);
            // Currency is fixed and shown dimmed, since it is not editable here.
            tvMoneyType.setContent("VNĐ");
            //nếu có brach
            if (branch != null) {
                //set dữ liệu cho các text info
                etRestaurantName.setContent(branch.getRestaurantName());
                etRestaurantTel.setContent(branch.getTel());
                etRestaurantAddress.setContent(branch.getAddress());
                tvSeparatorCharacter.setContent(dbOptionValues.getGeneralGroupSeparator());

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Lấy vị trí dấu phân tách chuỗi
     *
     * @return vị trí con chuỗi
     */
    private int getSelectionPosition(String databaseSeparator) {
        try {
            List<String> characters = mPresenter.getCharacters();
            if (characters != null) {
                for (int i = 0; i < characters.size(); i++) {
                    if (TextUtils.equals(characters.get(i), databaseSeparator)) {
                        return i;
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Also returned when the separator is not found or the list is null.
        return 0;
    }

    /**
     * Lưu tùy chọn
     */
    public void saveOptions() {
        try {
            updateDbOption();
            mPresenter.updateBranch(etRestaurantName.getContent(), etRestaurantTel.getContent(), etRestaurantAddress.getContent());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * lưu thay đổi các trường của db config
     */
    private void updateDbOption() {
        try {
            if (mPresenter != null) {
                String groupSeparator = tvSeparatorCharacter.getContent().trim();
                int positionSelected = getSelectionPosition(groupSeparator);
                mPresenter.updateDBOption("StarterGeneralGroupSeparator", groupSeparator);
                // Decimal separator is always the other character: group "," (index 1) gives
                // decimal ".", anything else gives ",". Example: group "." gives decimal ",".
                String decimalSeparator = mPresenter.getCharacters().get(positionSelected == 1 ? 0 : 1);
                mPresenter.updateDBOption("StarterGeneralDecimalSeparator", decimalSeparator);
                // Updates the shared number format symbols so formatting elsewhere uses the new
                // separators at once; charAt(0) throws on an empty separator.
                MISACommon.getSymbol().setGroupingSeparator(groupSeparator.charAt(0));
                MISACommon.getSymbol().setDecimalSeparator(decimalSeparator.charAt(0));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, saved or not, so listeners reload restaurant settings.
        EventBus.getDefault().post(new EventOnRestaurantSettingChange());
    }

    @Override
    public void onBackPressed() {
        if (mBranch != null) {
            //Có sự thay đổi - hiển thị dialog cảnh báo
            if (!etRestaurantName.getContent().equalsIgnoreCase(mBranch.getRestaurantName()) ||
                    !etRestaurantAddress.getContent().equalsIgnoreCase(mBranch.getAddress()) ||
                    !etRestaurantTel.getContent().equalsIgnoreCase(mBranch.getTel())) {
                //Khởi tạo dialog cảnh báo
                CCConfirmDialog ccConfirmDialog = CCConfirmDialog.newInstance(getString(R.string.app_title_logo), getString(R.string.label_confirm_save_restaurant_info)
                        , getString(R.string.no), getString(R.string.yes), CCConfirmDialog.CCConfirmType.WARNING);
                //Bắt sự kiện trên dialog
                ccConfirmDialog.setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                    @Override
                    public void onClose() {
                        finish();
                    }

                    @Override
                    public void onOK(String reason, View view) {
                        saveOptions();
                        finish();
                    }
                }).show(getSupportFragmentManager());
            } else {
                super.onBackPressed();
            }
        } else super.onBackPressed();
    }
}
