/*
 * Sends the authentication and account calls to the login server through a Retrofit client. The
 * client is built once, in the constructor, and reused. Each request passes through an interceptor
 * that adds a JSON content type, the device headers and, while the cached login flag is set, a
 * bearer access token. Responses that come back 401 go to the token authenticator. Most methods
 * trim their inputs, wrap them in request parameter objects and return RxJava Observables. The
 * exception is refreshToken, which returns a plain Call.
 */
package vn.com.cyretro.cukcukstartermobile.worker.network;

import android.net.Uri;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ForgetPassStep1Response;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.LicenseResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.LoginResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ValidateDeviceResponse;
import vn.com.cyretro.cukcukstartermobile.entity.request.ChangePasswordParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ConfirmVerifyForgetPasswordParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ForgetPasswordParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.GetNewPassWordParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.LicenseParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ReSendForgetPassVerifyCodeParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ResetDataCustomParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ResetDataParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ValidateDeviceParam;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class AuthService implements AuthServiceHelper {
    /**
     * The field is typed as the interface, so callers depend only on AuthServiceHelper.
     */
    private static AuthServiceHelper instance;
    private IServiceAPI iServiceAPI;

    /**
     * The instance is created lazily on the first call, with no locking.
     */
    public static AuthServiceHelper getInstance() {
        if (instance == null) {
            instance = new AuthService();
        }

        return instance;
    }

    /**
     * Replaces the shared instance whether or not one exists. The base URL and client settings are
     * read only in the constructor, so calling this is how a changed login URL takes effect.
     * References taken earlier keep the old client.
     */
    public static void reset() {
        instance = new AuthService();
    }

    private AuthService() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // This application interceptor runs on every request made through this client, including
        // login and token refresh.
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // header() replaces any existing value. For requests whose body has its own media
                // type, OkHttp later sets Content-Type from the body, so the token calls below go
                // out as text/plain.
                Request.Builder requestBuilder = original.newBuilder()
                        .header("Content-Type", "application/json");

                // The token is attached only while IS_LOGIN is true. ACCESS_TOKEN is read again on
                // each request, so a token stored after a refresh is used by the next call without
                // rebuilding the client.
                if (MISACache.getInstance().getBoolean("IS_LOGIN")) {
                    requestBuilder.header(
                            "Authorization",
                            String.format("Bearer %s", MISACache.getInstance().getString("ACCESS_TOKEN")));
                }

                // Device identity headers are set on every request, and header() leaves only one
                // value for each.
                Request request = requestBuilder
                        .header("DeviceID", MISACommon.getHardwareId())
                        .header("DeviceName", MISACommon.getDeviceName())
                        .header("DeviceType", MISACommon.getDeviceType())
                        .build();
                return chain.proceed(request);
            }

        });
        // OkHttp consults this authenticator when a response has status 401.
        httpClient.authenticator(TokenAuthenticator.getInstance());
        httpClient.retryOnConnectionFailure(true);
        // Connect, read and write each wait up to one minute, so a stalled call can take that long
        // to fail.
        httpClient.readTimeout(1, TimeUnit.MINUTES);
        httpClient.connectTimeout(1, TimeUnit.MINUTES);
        httpClient.writeTimeout(1, TimeUnit.MINUTES);
        OkHttpClient client = httpClient.build();
        // The base URL is read once, here. The RxJava2 adapter lets the API methods return
        // Observables, and Gson uses the shared GsonHelper configuration.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConfigService.getLoginUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.getInstance()))
                .client(client)
                .build();
        iServiceAPI = retrofit.create(IServiceAPI.class);
    }

    /**
     * The trimmed user name is used both in the body and as the CompanyCode header and argument.
     * isResetDevice goes both as the header text "true" or "false" and as a typed argument.
     */
    @Override
    public Observable<LoginResponse> login(String userName, String password, boolean isResetDevice) {
        // Form-style token request with the password grant. The inputs are trimmed, so " abc " is
        // sent as "abc", and form-encoded, so "a&b" is sent as "a%26b".
        String body = String.format("grant_type=password&username=%s&password=%s&client_id=%s&client_secret=%s", Uri.encode(userName.trim()), Uri.encode(password.trim()), "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
        // The body is form-style text but is labelled text/plain, and that is the Content-Type
        // that goes out.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), body);
        Map<String, String> headers = new HashMap<>();
        headers.put("CompanyCode", userName.trim());
        headers.put("Domain", MISACommon.getDomain());
        headers.put("DeviceID", MISACommon.getHardwareId());
        headers.put("DeviceName", MISACommon.getDeviceName());
        headers.put("DeviceType", MISACommon.getDeviceType());
        headers.put("IsResetDevice", String.valueOf(isResetDevice));
        return iServiceAPI.login(headers, userName.trim(), MISACommon.getBranchID(), "4.4.0.1000", isResetDevice, requestBody);
    }

    @Override
    public Observable<LicenseResponse> checkLicense(String companyCode, String domain, String userID) {
        // The LicenseParam is always built with false as its second value.
        LicenseParam licenseParam = new LicenseParam(companyCode, false);
        return iServiceAPI.checkLicense(companyCode,domain,userID,licenseParam);
    }

    @Override
    public Observable<ForgetPassStep1Response> forgetPassword(String companyCode, String userName) {
        ForgetPasswordParam forgetPasswordParam = new ForgetPasswordParam();
        forgetPasswordParam.setCompanyCode(companyCode.trim());
        forgetPasswordParam.setUserName(userName.trim());
        return iServiceAPI.forgetPassword(forgetPasswordParam);
    }

    @Override
    public Observable<BaseServiceResult> confirmVerifyCodeForgetPass(String companyCode, String userName, String verifyCode) {
        ConfirmVerifyForgetPasswordParam confirmVerifyForgetPasswordParam = new ConfirmVerifyForgetPasswordParam();
        confirmVerifyForgetPasswordParam.setCompanyCode(companyCode.trim());
        confirmVerifyForgetPasswordParam.setUserName(userName.trim());
        confirmVerifyForgetPasswordParam.setVerifyCode(verifyCode.trim());
        return iServiceAPI.confirmVerifyCodeForgetPass(companyCode.trim(), confirmVerifyForgetPasswordParam);
    }

    @Override
    public Observable<BaseServiceResult> reSendVerifyCodeForgetPass(String companyCode, String userName, String email) {
        ReSendForgetPassVerifyCodeParam reSendForgetPassVerifyCodeParam = new ReSendForgetPassVerifyCodeParam();
        reSendForgetPassVerifyCodeParam.setCompanyCode(companyCode.trim());
        reSendForgetPassVerifyCodeParam.setUserName(userName.trim());
        reSendForgetPassVerifyCodeParam.setEmail(email.trim());
        return iServiceAPI.reSendVerifyCodeForgetPass(companyCode.trim(), "00000000-0000-0000-0000-000000000000", "4.4.0.1000", reSendForgetPassVerifyCodeParam);
    }

    @Override
    public Observable<BaseServiceResult> getNewPassword(String companyCode, String userName, String password) {
        GetNewPassWordParam getNewPassWordParam = new GetNewPassWordParam();
        getNewPassWordParam.setCompanyCode(companyCode.trim());
        getNewPassWordParam.setUserName(userName.trim());
        getNewPassWordParam.setPassword(password.trim());
        return iServiceAPI.getNewPassword(companyCode.trim(), getNewPassWordParam);
    }

    @Override
    public Observable<BaseServiceResult> resetData() {
        // The company code comes from the cache rather than from an argument, so COMPANY_CODE must
        // be stored before this call, and the reset targets that code.
        Map<String, String> headers = new HashMap<>();
        String companyCode = MISACache.getInstance().getString("COMPANY_CODE");
        headers.put("CompanyCode", companyCode);
        headers.put("Domain", MISACommon.getDomain());
        headers.put("DeviceID", MISACommon.getHardwareId());
        headers.put("DeviceName", MISACommon.getDeviceName());
        headers.put("DeviceType", MISACommon.getDeviceType());

        String branchID = MISACommon.getBranchID();

        ResetDataParam param = new ResetDataParam();
        param.setCompanyCode(companyCode);
        param.setToken("YOUR_RESET_DATA_TOKEN");
        param.setUserID(MISACommon.getUserID());
        return iServiceAPI.resetData(headers, companyCode, branchID, "4.4.0.1000", param);
    }

    @Override
    public Observable<BaseServiceResult> resetDataCustom(int tableType, boolean deleteOrder, boolean deleteGroupInventoryItem, boolean deleteSaleInvoice) {
        Map<String, String> headers = new HashMap<>();
        String companyCode = MISACache.getInstance().getString("COMPANY_CODE");
        headers.put("CompanyCode", companyCode);
        headers.put("Domain", MISACommon.getDomain());
        headers.put("DeviceID", MISACommon.getHardwareId());
        headers.put("DeviceName", MISACommon.getDeviceName());
        headers.put("DeviceType", MISACommon.getDeviceType());

        String branchID = MISACommon.getBranchID();

        ResetDataCustomParam param = new ResetDataCustomParam(companyCode, "YOUR_RESET_DATA_TOKEN", MISACommon.getUserID(), tableType, deleteOrder, deleteGroupInventoryItem, deleteSaleInvoice);
        return iServiceAPI.resetDataCustom(headers, companyCode, branchID, "4.4.0.1000", param);
    }

    @Override
    public Observable<ValidateDeviceResponse> validateDevice(ValidateDeviceParam param) {
        return iServiceAPI.validateDevice(param);
    }

    @Override
    public Observable<BaseServiceResult> changePassword(String oldPassword, String newPassword) {
        // The cached company code is used as both the company code and the user name. Unlike
        // getNewPassword, the passwords are sent untrimmed.
        String companyCode = MISACache.getInstance().getString("COMPANY_CODE");
        ChangePasswordParam changePasswordParam = new ChangePasswordParam();
        changePasswordParam.setCompanyCode(companyCode);
        changePasswordParam.setUserName(companyCode);
        changePasswordParam.setPassword(oldPassword);
        changePasswordParam.setNewPassword(newPassword);
        return iServiceAPI.changePassword(companyCode, changePasswordParam);
    }

    @Override
    public Call<LoginResponse> refreshToken() {
        String body = String.format("grant_type=refresh_token&client_id=%s&client_secret=%s&refresh_token=%s", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", MISACache.getInstance().getString("REFRESH_TOKEN"));
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), body);
        Map<String, String> headers = new HashMap<>();
        String companyCode = MISACache.getInstance().getString("COMPANY_CODE");
        headers.put("CompanyCode", companyCode);
        headers.put("Domain", MISACommon.getDomain());
        headers.put("DeviceID", MISACommon.getHardwareId());
        headers.put("DeviceName", MISACommon.getDeviceName());
        headers.put("DeviceType", MISACommon.getDeviceType());

        return iServiceAPI.refreshToken(headers, companyCode, MISACommon.getBranchID(), "4.4.0.1000", requestBody);
    }

}
