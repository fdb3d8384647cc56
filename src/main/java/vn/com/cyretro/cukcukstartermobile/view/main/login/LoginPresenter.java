/*
 * Drives login. Online, the inputs are checked first. The auth call runs on a new thread, where an
 * error response becomes a LoginException and a good one is saved (session cached, company
 * database opened). Back on the UI thread, the license is checked and, unless it has expired, a
 * full sync download starts. The loading indicator stays up until checkSetupRestaurant routes to
 * the main or first-setup screen. Offline, the cached company code and password must match, and
 * routing then runs directly without a sync. Every subscription is added to mCompositeDisposable.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.login;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

import vn.com.cyretro.cukcukstartermobile.base.BasePresenter;
import vn.com.cyretro.cukcukstartermobile.entity.DBOptionValues;
import vn.com.cyretro.cukcukstartermobile.entity.LicenseData;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.LicenseResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.LoginResponse;
import vn.com.cyretro.cukcukstartermobile.enums.EAuthServiceError;
import vn.com.cyretro.cukcukstartermobile.enums.EnumSyncType;
import vn.com.cyretro.cukcukstartermobile.worker.network.GsonHelper;
import vn.com.cyretro.cukcukstartermobile.worker.sync.SynchronizeController;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Đăng nhập online (token → lưu phiên → kiểm tra bản quyền → đồng bộ tải về, kết quả báo qua
 * EventSyncDone) và offline (so với công ty, mật khẩu đã lưu).
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private LoginContract.Model mModel;
    /**
     * Đăng nhập ngay sau khi đăng ký: tài khoản mới luôn đi tới thiết lập lần đầu.
     */
    private boolean isFromRegister;

    public LoginPresenter(LoginContract.View view, LoginModel model, boolean isFromRegister) {
        super(view);
        mModel = model;
        this.isFromRegister = isFromRegister;
    }

    /**
     * The phone is trimmed before the emptiness test, while the password is tested as given.
     * Validation stops at the first failing field, so only one message shows at a time.
     */
    private boolean checkParam(String phone, String password) {
        if (phone == null || MISACommon.isNullOrEmpty(phone.trim())) {
            getView().showPhoneNumberEmpty();
            return false;
        }
        if (password == null || MISACommon.isNullOrEmpty(password)) {
            getView().showPasswordEmpty();
            return false;
        }
        return true;
    }

    @Override
    public void checkCompanyCode(String phone, String password) {
        try {
            if (checkParam(phone, password)) {
                // This path never asks to reset the device; only a direct call to login can pass
                // true.
                login(phone, password, false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void login(final String phone, final String password, boolean isResetDevice) {
        try {
            getView().showLoading();
            mModel.login(phone, password, isResetDevice)
                    .map(new Function<LoginResponse, LoginResponse>() {
                        @Override
                        public LoginResponse apply(LoginResponse response) throws Exception {
                            // Any error, including a missing access token, aborts here so nothing
                            // is saved, and the LoginException carries the code on to onError.
                            EAuthServiceError error = getLoginError(response);
                            if (error != null) {
                                throw new LoginException(error);
                            }
                            // Lưu phiên và mở CSDL công ty ngoài luồng giao diện
                            mModel.saveLoginInfo(phone, password, response);
                            return response;
                        }
                    })
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LoginResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(LoginResponse response) {
                            // The loading indicator stays visible here, because checkLicense and
                            // the sync that follows take over the flow.
                            checkLicense();
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                getView().hideLoading();
                                // The Throwable overload maps LoginException, HTTP error bodies
                                // and anything else to a single EAuthServiceError.
                                getView().showLoginError(getLoginError(e));
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            // Reached only if building or subscribing the chain throws synchronously; errors
            // inside the stream go to onError instead.
            MISACommon.handleException(e);
            getView().hideLoading();
            getView().showLoginError(EAuthServiceError.Exception);
        }
    }

    /**
     * Bản quyền hết hạn (RemainDay <= 0) thì dừng đăng nhập; không trả lời được thì đi tiếp như
     * MainActivity.checkLicense.
     */
    private void checkLicense() {
        try {
            mModel.checkLicense()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LicenseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(LicenseResponse licenseResponse) {
                            LicenseData licenseData = null;
                            try {
                                // An unsuccessful or empty response, or data that fails to parse,
                                // leaves licenseData null, which counts as not expired.
                                if (licenseResponse != null && licenseResponse.isSuccess() && !MISACommon.isNullOrEmpty(licenseResponse.getData())) {
                                    licenseData = GsonHelper.getInstance().fromJson(licenseResponse.getData(), LicenseData.class);
                                }
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                            try {
                                // Only a parsed license with RemainDay at or below zero blocks
                                // login. RemainDay 0 or -3 clears the cached session and shows the
                                // overdue days, while RemainDay 1 goes on to the sync.
                                if (licenseData != null && licenseData.getRemainDay() <= 0) {
                                    MISACommon.clearCacheOnLogout();
                                    getView().hideLoading();
                                    getView().showLicenseOverDue(licenseData.getOverDay());
                                } else {
                                    startSyncDownload();
                                }
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed license request does not block login.
                            startSyncDownload();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
            startSyncDownload();
        }
    }

    /**
     * Tải dữ liệu của công ty về; xong sẽ có EventSyncDone, view gọi checkSetupRestaurant.
     */
    private void startSyncDownload() {
        SynchronizeController.getInstance().startSyncDownload(EnumSyncType.ALL.getValue(), true);
    }

    @Override
    public void doLoginOfflineMode(String phone, String password) {
        try {
            if (!checkParam(phone, password)) {
                return;
            }
            // Offline login works only for the company last saved by an online login on this
            // device. The cached code must equal the trimmed phone, and the typed password must
            // equal the decompressed cached one.
            String companyCode = MISACache.getInstance().getString("COMPANY_CODE");
            if (companyCode == null || !companyCode.equals(phone.trim())) {
                getView().showLoginError(EAuthServiceError.NotExitsCompanyCode);
            } else if (!password.equals(MISACommon.decompress(MISACache.getInstance().getString("CACHE_PASSWORD", "")))) {
                getView().showLoginError(EAuthServiceError.InvalidUser);
            } else {
                // No token or sync is involved: the flag is set, the company database is opened,
                // and routing runs on whatever data is already stored.
                MISACache.getInstance().putBoolean("IS_LOGIN", true);
                mModel.openCompanyDatabase();
                checkSetupRestaurant();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Nạp tuỳ chọn của cửa hàng; đã kích hoạt xong thì vào màn chính, chưa thì sang thiết lập lần
     * đầu.
     */
    @Override
    public void checkSetupRestaurant() {
        try {
            getView().showLoading();
            mModel.getDBOption()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<DBOptionValues>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(DBOptionValues dbOptionValues) {
                            try {
                                MISACommon.setDBOption(dbOptionValues);
                                getView().hideLoading();
                                // A fresh registration always goes to first-step setting.
                                // Otherwise, completed activation decides: with isFromRegister
                                // false, a complete activation goes to main and an incomplete one
                                // goes to setting.
                                if (!isFromRegister && dbOptionValues.isCompleteActivation()) {
                                    getView().gotoMain();
                                } else {
                                    getView().gotoFirstStepSetting();
                                }
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed options read shows a generic error and leaves the user on
                            // the login screen.
                            getView().hideLoading();
                            getView().showLoginError(EAuthServiceError.Exception);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            MISACommon.handleException(e);
            getView().hideLoading();
            getView().showLoginError(EAuthServiceError.Exception);
        }
    }

    /**
     * Lỗi đăng nhập: trường error (mã EAuthServiceError) của LoginResponse, hoặc thiếu token.
     */
    private EAuthServiceError getLoginError(LoginResponse response) {
        if (response == null) {
            return EAuthServiceError.Exception;
        }
        // The error field holds a numeric code, so " 12 " is trimmed and looked up. A non-number
        // and a code with no matching enum value both become Exception.
        if (!MISACommon.isNullOrEmpty(response.getError())) {
            EAuthServiceError error = null;
            try {
                error = EAuthServiceError.getAuthServiceError(Integer.parseInt(response.getError().trim()));
            } catch (NumberFormatException e) {
                MISACommon.handleException(e);
            }
            return error == null ? EAuthServiceError.Exception : error;
        }
        // null means success, and it is returned only when there is no error code and an access
        // token is present.
        return MISACommon.isNullOrEmpty(response.getAccess_token()) ? EAuthServiceError.Exception : null;
    }

    /**
     * Lỗi HTTP (400...) mang LoginResponse trong thân trả về.
     */
    private EAuthServiceError getLoginError(Throwable e) {
        try {
            if (e instanceof LoginException) {
                return ((LoginException) e).error;
            }
            // A Retrofit HttpException may carry a LoginResponse as its JSON body, which is judged
            // by the same rules as a normal response.
            if (e instanceof HttpException && ((HttpException) e).response() != null && ((HttpException) e).response().errorBody() != null) {
                // string() consumes the OkHttp body, so it can be read only once.
                LoginResponse response = GsonHelper.getInstance().fromJson(((HttpException) e).response().errorBody().string(), LoginResponse.class);
                EAuthServiceError error = getLoginError(response);
                if (error != null) {
                    // If the parsed body looks like a success, the error is still reported as
                    // Exception below.
                    return error;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return EAuthServiceError.Exception;
    }

    /**
     * Carries the mapped error from the map step to onError without losing the specific code.
     */
    private static class LoginException extends Exception {
        private final EAuthServiceError error;

        LoginException(EAuthServiceError error) {
            this.error = error;
        }
    }
}
