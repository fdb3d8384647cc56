package vn.com.cyretro.cukcukstartermobile.view.main.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.AppSetting;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPActivity;
import vn.com.cyretro.cukcukstartermobile.customview.CustomProgressDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.CCConfirmDialog;
import vn.com.cyretro.cukcukstartermobile.dialog.LicenseOverdueDialog;
import vn.com.cyretro.cukcukstartermobile.enums.EAuthServiceError;
import vn.com.cyretro.cukcukstartermobile.enums.EFocusInputLoginStyle;
import vn.com.cyretro.cukcukstartermobile.enums.EnumBuildType;
import vn.com.cyretro.cukcukstartermobile.enums.EnumSyncErrorType;
import vn.com.cyretro.cukcukstartermobile.event.EventSyncDone;
import vn.com.cyretro.cukcukstartermobile.view.main.MainActivity;
import vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.ForgetPasswordActivity;
import vn.com.cyretro.cukcukstartermobile.view.main.introproduct.IntroProductActivity;
import vn.com.cyretro.cukcukstartermobile.view.main.register.RegisterActivity;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.SetupRestaurantActivity;
import vn.com.cyretro.cukcukstartermobile.worker.firebase.FirebaseAnalyticUtils;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISAToastInfo;

/**
 * Màn đăng nhập
 */
public class LoginActivity extends BaseMVPActivity<LoginContract.Presenter> implements LoginContract.View, View.OnClickListener {
    LinearLayout lnButtonControl;
    ScrollView scrollviewControl;
    EditText edtPassword;
    EditText edtPhoneNumber;
    RadioGroup rgMode;
    AppCompatImageView imgClearPhoneInput;
    AppCompatImageView imgClearPasswordInput;
    AppCompatImageView imgDotsSelectVietnamese;
    AppCompatImageView imgDotsSelectEnglish;
    TextView tvVietnamese;
    TextView tvEnglish;
    TextView tvRegister;
    Button btnLogin;
    LinearLayout lnPhoneInput;
    LinearLayout lnPassInput;
    private CustomProgressDialog mProgressDialog;
    private Intent intent;
    /**
     * Only a sync started by an online login from this screen is acted on; the flag is set before
     * checkCompanyCode and cleared after every sync event.
     */
    private boolean isNeedHandleSyncDone; //Cờ thể hiện sự kiện onEventSyncDone có cần xử lý hay không

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The EventBus registration made here is undone in onDestroy, so the two calls must stay
        // paired.
        super.onCreate(savedInstanceState);
        //Đăng ký EventBus
        EventBus.getDefault().register(this);

        //FireBase Analytic
        FirebaseAnalyticUtils.getInstance().setCurrentScreenName(this, "Màn hình đăng nhập", "Màn hình đăng nhập");

    }

    @Override
    protected LoginContract.Presenter createPresenter() {
        return new LoginPresenter(this, new LoginModel(), false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        try {
            // The device ID is reset on every view initialisation, before any login attempt is
            // made.
            MISACommon.resetDeviceID();

            //Lắng nghe sự kiện Click cho 2 button xóa nội dung ô nhập điện thoại, mật khẩu
            imgClearPhoneInput.setOnClickListener(this);
            imgClearPasswordInput.setOnClickListener(this);

            // The stored language starts out selected (Vietnamese when none is stored).
            if ("en".equals(MISACache.getInstance().getString("KEY_Language"))) {
                tvSelectEnglish(null);
            } else {
                tvSelectVietnamese(null);
            }

            //Progress dialog
            this.initProgressDialog();
            //Thêm Build type
            this.initMode();
            //Khởi tạo mã công ty
            this.initLoginForm();
            //Khi form bị làm cho mất đi khỏi viewport, ví dụ khi bàn phím được gọi lên,
            //processScrollView sẽ điều chỉnh lại view
            this.processScrollView();

            //Gạch chân chữ đăng ký
            tvRegister.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            //Lắng nghe số điện thoại có nhập gì hay không
            edtPhoneNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        // An empty field hides the clear button with INVISIBLE rather than GONE,
                        // so the row layout does not shift.
                        if (charSequence.length() > 0) {
                            imgClearPhoneInput.setVisibility(View.VISIBLE);
                        } else { //Nếu không nhập gì ẩn nút ×  đi
                            imgClearPhoneInput.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });


            //Lắng nghe mật khẩu có nhập gì hay không
            edtPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        if (charSequence.length() > 0) {
                            imgClearPasswordInput.setVisibility(View.VISIBLE);
                        } else { //Nếu không nhập gì ẩn nút ×  đi
                            imgClearPasswordInput.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            //Lắng nghe khi người dùng focus vào ô nhập số điện thoại
            edtPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        //Cập nhật lại màu cho ô input
                        handleFocusInput(EFocusInputLoginStyle.PHONE.getValue());

                        //Ẩn button X của ô nhập mật khẩu
                        imgClearPasswordInput.setVisibility(View.INVISIBLE);

                        if (TextUtils.isEmpty(edtPhoneNumber.getText().toString())) {
                            imgClearPhoneInput.setVisibility(View.INVISIBLE);
                        } else {
                            imgClearPhoneInput.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            //Lắng nghe khi người dùng chọn vào ô nhập mật khẩu
            edtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        //Cập nhật lại màu cho ô input
                        handleFocusInput(EFocusInputLoginStyle.PASSWORD.getValue());

                        //Ẩn button X của ô nhập số điện thoại
                        imgClearPhoneInput.setVisibility(View.INVISIBLE);

                        if (TextUtils.isEmpty(edtPassword.getText().toString())) {
                            imgClearPasswordInput.setVisibility(View.INVISIBLE);
                        } else {
                            imgClearPasswordInput.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initProgressDialog() {
        try {
            //Khởi tạo Dialog
            mProgressDialog = new CustomProgressDialog(this);
            mProgressDialog.setMessage(this.getString(R.string.login_msg_loading));
            // The dialog cannot be dismissed by the user; only hideLoading closes it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xóa nội dung ô nhập số điện thoại hoặc mật khẩu
     */
    @Override
    public void onClick(View view) {
        try {
            // The clicked view is disabled first to block a second tap; MISACommon is expected to
            // re-enable it.
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.imgClearPhoneInput:
                    //Xóa text người dùng đã nhập
                    edtPhoneNumber.setText("");

                    break;
                case R.id.imgClearPasswordInput:
                    edtPassword.setText("");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sự kiện khi người dùng chọn tiếng Việt
     */
    void tvSelectVietnamese(View view) {
        try {
            MISACommon.disableView(view);
            imgDotsSelectVietnamese.setVisibility(View.VISIBLE);
            imgDotsSelectEnglish.setVisibility(View.INVISIBLE);
            tvVietnamese.setTextColor(this.getApplicationContext().getResources().getColor(R.color.white));
            tvEnglish.setTextColor(this.getApplicationContext().getResources().getColor(R.color.whiteSelected));
            MISACache.getInstance().putString("KEY_Language", "vi");
            MISACommon.localizeLanguage(this);
            if (view != null) {
                recreate(); // a tap: the open screen shows the chosen language at once
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sự kiện khi người dùng chọn tiếng Anh
     */
    void tvSelectEnglish(View view) {
        try {
            MISACommon.disableView(view);
            imgDotsSelectVietnamese.setVisibility(View.INVISIBLE);
            imgDotsSelectEnglish.setVisibility(View.VISIBLE);
            tvVietnamese.setTextColor(this.getApplicationContext().getResources().getColor(R.color.whiteSelected));
            tvEnglish.setTextColor(this.getApplicationContext().getResources().getColor(R.color.white));
            MISACache.getInstance().putString("KEY_Language", "en");
            MISACommon.localizeLanguage(this);
            if (view != null) {
                recreate(); // a tap: the open screen shows the chosen language at once
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khi người dùng click vào icon help
     */
    void imgHelpClicked(View view) {
        try {
            MISACommon.disableView(view);
            startActivity(new Intent(this, IntroProductActivity.class));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sự kiện người dùng click vào button Đăng nhập
     */
    void btnLoginClicked(View view) {
        try {
            MISACommon.disableView(view);
            //Nếu không kết nối mạng thì không login lên server sync
            if (MISACommon.checkNetwork(this) == false) {
                //Đăng nhập offline mode
                this.mPresenter.doLoginOfflineMode(this.edtPhoneNumber.getText().toString(),
                        this.edtPassword.getText().toString());
            } else {
                //Báo là cần xử lý 'onEventSyncDone'
                this.isNeedHandleSyncDone = true;

                //Gọi login để xét xem công ty có hợp lệ hay không
                this.mPresenter.checkCompanyCode(this.edtPhoneNumber.getText().toString(),
                        this.edtPassword.getText().toString());
                //Ẩn bàn phím
                MISACommon.hideKeyBoard(this);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Chuyển sang trang đăng ký
     */
    void tvRegisterClicked(View view) {
        try {
            MISACommon.disableView(view);
            startActivity(new Intent(this, RegisterActivity.class));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    // ***********************************
    // Triển khai LoginContract.View
    // ***********************************

    /**
     * Ném về khi người dùng không có nhập điện thoại.
     */
    @Override
    public void showPhoneNumberEmpty() {
        try {
            MISAToastInfo.showToast(this.getApplicationContext(), this.getString(R.string.login_msg_phone_must_not_empty), false);
            this.edtPhoneNumber.requestFocus();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Ném về khi người dùng không có nhập mật khẩu
     */
    @Override
    public void showPasswordEmpty() {
        try {
            MISAToastInfo.showToast(this.getApplicationContext(), this.getString(R.string.msg_warning_password_empyty), false);
            this.edtPassword.requestFocus();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị lỗi
     *
     * @param message
     */
    @Override
    public void showMessage(String message) {
        try {
            MISAToastInfo.showToast(getApplicationContext(), message, true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Goto màn hình chính
     */
    @Override
    public void gotoMain() {
        try {
            Intent intent = new Intent(this, MainActivity.class);
            // The task is cleared, so Back from the main screen cannot return to login.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void gotoFirstStepSetting() {
        try {
            // The incoming intent is reused with a new target class, so its extras are passed on
            // to SetupRestaurantActivity.
            Intent intent = getIntent();
            intent.setClass(this, SetupRestaurantActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị khi login lỗi
     *
     * @param error
     */
    @Override
    public void showLoginError(EAuthServiceError error) {
        try {
            //Tắt loading
            this.hideLoading();
            //Xét loại lỗi
            switch (error) {
                case InvalidUser:
                case InvalidEmail:
                    //Hiển thị lỗi
                    this.showMessage(this.getString(R.string.login_msg_user_name_or_password_wrong));
                    break;
                case EmptyCompanyCode:
                case NotExitsCompanyCode:
                    //Hiển thị lỗi
                    this.showMessage(this.getString(R.string.login_msg_invalid_company_code));
                    break;
                case InvalidDevice:
                    // An invalid device asks the user to confirm; on OK, login runs again with the
                    // reclaim-device flag set to true.
                    this.showConfirmChangeDevice();
                    break;
                case DeviceDeActive:
                    //Đã bị ngưng không cho login
                    this.showMessage(String.format(this.getString(R.string.login_msg_deactive_device)));
                    break;
                case ParamInvalid:
                case Exception:
                    //Hiển thị lỗi
                    this.showMessage(this.getString(R.string.login_msg_login_failed));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }



    /**
     * Hiển thị loading form
     */
    @Override
    public void showLoading() {
        try {
            //Hiển thị progressDialog
            if (mProgressDialog.isShowing() == false) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Ẩn loading form
     */
    @Override
    public void hideLoading() {
        try {
            //Ẩn progressDialog
            if (mProgressDialog.isShowing() == true) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị form hết hạn
     */
    @Override
    public void showLicenseOverDue(int overDay) {
        try {
            //Hiển thị form hết hạn
            LicenseOverdueDialog licenseOverdueDialog = new LicenseOverdueDialog();
            licenseOverdueDialog.setOverDay(overDay);
            licenseOverdueDialog.setLicenseOverdueDialogListener(new LicenseOverdueDialog.LicenseOverdueDialogListener() {
                @Override
                public void onClose() {
                   
                }
            });
            licenseOverdueDialog.show(getSupportFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Hỏi xác nhận lấy lại device
     */
    private void showConfirmChangeDevice() {
        try {
            CCConfirmDialog ccConfirmDialog = CCConfirmDialog.newInstance(getResources().getString(R.string.title_login), getResources().getString(R.string.message_dialog_confirm_device), CCConfirmDialog.CCConfirmType.ASK);
            ccConfirmDialog.setConfirmDialogListener(new CCConfirmDialog.ICCConfirmDialogListener() {
                @Override
                public void onClose() {

                }

                @Override
                public void onOK(String idSelected, View view) {
                    try {
                        //Thực hiện login lấy lại device
                        LoginActivity.this.mPresenter.login(edtPhoneNumber.getText().toString(), edtPassword.getText().toString(),
                                true);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            ccConfirmDialog.show(getSupportFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị Mode
     */
    private void initMode() {
        try {
            // A release build hides the mode selector and always stores RELEASE, which overrides
            // any mode cached from a test build.
            if (AppSetting.isRelease == true) {
                this.rgMode.setVisibility(View.GONE);
                MISACache.getInstance().putInt("BUILD_TYPE", EnumBuildType.RELEASE.getValue());
            } else {
                this.rgMode.setVisibility(View.VISIBLE);
                this.rgMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        try {
                            if (i == R.id.rbRelease) {
                                MISAToastInfo.showToast(LoginActivity.this, "Đã chuyển sang mạng release", true);
                                //Lưu lại kiểu khi đăng nhập
                                MISACache.getInstance().putInt("BUILD_TYPE", EnumBuildType.RELEASE.getValue());
                            } else if (i == R.id.rbTest) {
                                MISAToastInfo.showToast(LoginActivity.this, "Đã chuyển sang mạng test", true);
                                //Lưu lại kiểu khi đăng nhập
                                MISACache.getInstance().putInt("BUILD_TYPE", EnumBuildType.TEST.getValue());
                            } else if (i == R.id.rbMobileTest) {
                                MISAToastInfo.showToast(LoginActivity.this, "Đã chuyển sang mạng mobile test", true);
                                //Lưu lại kiểu khi đăng nhập
                                MISACache.getInstance().putInt("BUILD_TYPE", EnumBuildType.MOBILE_TEST.getValue());
                            } else if (i == R.id.rbLocalTT) {
                                MISAToastInfo.showToast(LoginActivity.this, "Đã chuyển sang mạng trung tâm", true);
                                //Lưu lại kiểu khi đăng nhập
                                MISACache.getInstance().putInt("BUILD_TYPE", EnumBuildType.LOCAL_TT.getValue());
                            }
                            //Cập nhật lại service
                            MISACommon.resetService();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                });

                //Chọn kiểu đăng nhập mà người dùng đã chọn ban đầu
                switch (EnumBuildType.getBuildType(MISACache.getInstance().getInt("BUILD_TYPE"))) {
                    case RELEASE:
                        this.rgMode.check(R.id.rbRelease);
                        break;
                    case TEST:
                        this.rgMode.check(R.id.rbTest);
                        break;
                    case MOBILE_TEST:
                        this.rgMode.check(R.id.rbMobileTest);
                        break;
                    case LOCAL_TT:
                        this.rgMode.check(R.id.rbLocalTT);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo LoginForm
     */
    public void initLoginForm() {
        try {
            //Lấy công ty đã đăng nhập trước đó để hiển thị lên form
            edtPhoneNumber.setText(MISACache.getInstance().getString("COMPANY_CODE"));

            //Khi người dùng bấm next trên bàn phím
            edtPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_NEXT) {
                        //Di chuyển sang textbox nhập password
                        edtPassword.requestFocus();
                        //Cập nhật lại focus handler
                        handleFocusInput(EFocusInputLoginStyle.PASSWORD.getValue());
                        return true;
                    }
                    return false;
                }
            });

            //Khi người dùng bấm xong ở mật khẩu
            edtPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
            edtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_DONE) {
                        //Thực hiện đăng nhập
                        btnLoginClicked(edtPassword);

                        return true;
                    }
                    return false;
                }
            });

            //Đặt kiểu hiển thị ẩn ký tự cho ô mật khẩu
            edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

            //Hiển thị bàn phím và focus vào ô nhập
            if (TextUtils.isEmpty(edtPhoneNumber.getText()) == true) {
                //Focus vào mã công ty
                edtPhoneNumber.requestFocus();
                this.handleFocusInput(EFocusInputLoginStyle.PHONE.getValue()); //Báo là focus phone
                //Hiển thị bàn phím
                MISACommon.showKeyBoard(edtPhoneNumber, this);
            } else {
                this.handleFocusInput(EFocusInputLoginStyle.PASSWORD.getValue()); //Báo là focus password
                //Focus vào mật khẩu
                edtPassword.requestFocus();
                //Hiển thị bàn phím
                MISACommon.showKeyBoard(edtPassword, this);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * -Xử lý hành vi khi người dùng chuyển focus ngữ cảnh của view hiện tại
     * - EFocusInputLoginStyle = 1 - người dùng focus ở textbox phoneNumber
     * - EFocusInputLoginStyle = 2 - người dùng focus ở textbox passwword
     *
     * @param focusStyle
     */
    public void handleFocusInput(int focusStyle) {
        try {
            // Values other than 1 and 2 are ignored and leave both backgrounds as they are.
            switch (focusStyle) {
                case 1:
                    this.lnPhoneInput.setBackground(this.getResources().getDrawable(R.drawable.bg_blue_input));
                    this.lnPassInput.setBackground(this.getResources().getDrawable(R.drawable.bg_transparent_white));
                    break;
                case 2:
                    this.lnPhoneInput.setBackground(this.getResources().getDrawable(R.drawable.bg_transparent_white));
                    this.lnPassInput.setBackground(this.getResources().getDrawable(R.drawable.bg_blue_input));
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    //Khi layout thay đổi (ví dụ bàn phím được gọi lên),
    //cuộn view xuống để hiển thị button đăng nhập
    public void processScrollView() {
        try {
            // This listener is never removed, so every layout pass, such as the keyboard opening,
            // scrolls to the login button again.
            scrollviewControl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //lấy ví trí bottom của login button để tính toán lại biếu hiện
                    int positionLoginButton = btnLogin.getBottom();
                    // Scrolling to the button's bottom edge keeps the whole button visible.
                    scrollviewControl.smoothScrollTo(0, positionLoginButton);

                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sau khi đồng bộ dữ liệu xong
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSyncDone(EventSyncDone e) {
        try {
            //Ẩn loading
            this.hideLoading();
            //Kiểm tra các lỗi đồng bộ dữ liệu
            if (isNeedHandleSyncDone == true) {
                switch (EnumSyncErrorType.getCapacity(e.getResult())) {
                    case None:
                    case Success:
                        //Thành công
                        //Kiểm tra xem cửa hàng đã được thiết lập chưa
                        this.mPresenter.checkSetupRestaurant();
                        break;
                    default:
                        //Hiển thị lỗi khi đồng bộ dữ liệu
                        MISAToastInfo.showToast(this, this.getString(R.string.sync_error_message), true);
                        break;
                }
            }
            // The flag is cleared even when it was already false, so each online login handles at
            // most one sync result.
            isNeedHandleSyncDone = false; //Đổi cờ

        } catch (Exception e1) {
            MISACommon.handleException(e1);
        }
    }

    public void onClickForgetPass(View view) {
        try {
            MISACommon.disableView(view);
            startActivity(new Intent(this, ForgetPasswordActivity.class));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering after super.onDestroy stops events from reaching the destroyed
            // activity.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The form is set up again on every resume, which reloads the cached company code and
            // puts focus back in a field.
            this.initLoginForm();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            MISACommon.hideKeyBoard(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initData() {

    }


}
