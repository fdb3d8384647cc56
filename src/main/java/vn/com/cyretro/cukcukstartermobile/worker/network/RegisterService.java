/*
 * Registration calls are built on a Retrofit client for the registration base URL, held by a
 * lazily created static instance. Each public method fills a request parameter object from trimmed
 * arguments, adds a fixed token and returns the Retrofit Observable without subscribing, so
 * nothing is sent until the caller subscribes. Nothing in this class enforces an order between the
 * four calls; each request stands alone and is keyed by the company code. reset() replaces the
 * stored instance with a newly built one.
 */
package vn.com.cyretro.cukcukstartermobile.worker.network;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.entity.request.ActionRegisterParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ActiveAccountParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ConfirmVerifyCodeParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ReSendVerifyCodeParam;

public class RegisterService implements IRegisterServiceHelper {
    /**
     * Dịch vụ tương tác với API
     */
    private IServiceAPI iServiceAPI;
    /**
     * Đối tượng Helper
     */
    private static IRegisterServiceHelper instance;

    /**
     * Khởi tạo mạng lưới
     */
    private RegisterService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Every request passes through this interceptor: it sets Content-Type to JSON and sets
        // CompanyCode, BranchID and Domain to fixed values, and header() replaces any value
        // already present under the same name.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder newRequest = request.newBuilder().header("Content-Type", "application/json");
                newRequest.header("CompanyCode", "");
                newRequest.header("BranchID", "");
                newRequest.header("Domain", "");
                return chain.proceed(newRequest.build());
            }
        });
        // On a 401 response OkHttp asks the shared TokenAuthenticator for a retry request; a null
        // return from it ends the attempt with that response.
        builder.authenticator(TokenAuthenticator.getInstance());
        builder.retryOnConnectionFailure(true);
        // Read, connect and write each get their own 60-second limit, so a stalled call fails with
        // a timeout rather than hanging.
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        OkHttpClient httpClient = builder.build();
        // The RxJava2 adapter lets IServiceAPI methods return Observables, and the Gson converter
        // uses the shared GsonHelper instance for request bodies and responses.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConfigService.getRegisterUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.getInstance()))
                .client(httpClient)
                .build();
        this.iServiceAPI = retrofit.create(IServiceAPI.class);
    }

    /**
     * Get instance
     */
    public static IRegisterServiceHelper getInstance() {
        // The client is built on the first call only; later calls return the same object until
        // reset() runs.
        if (instance == null) {
            instance = new RegisterService();
        }
        return instance;
    }

    /**
     * reset lại các thuộc tính
     */
    public static void reset() {
        // A new client is built unconditionally; callers that kept a reference to the old instance
        // go on using the old one.
        instance = new RegisterService();
    }

    /**
     * đăng ký tạo tài khoản lần đầu chưa có xác nhận
     */
    @Override
    public Observable<BaseServiceResult> registerStep1(String companyCode, String contactPhone, String contactEmail) {
        // Every argument is trimmed, so a null argument throws NullPointerException before any
        // request is built.
        ActionRegisterParam actionRegisterParam = new ActionRegisterParam();
        actionRegisterParam.setToken("REGISTER_TOKEN_PLACEHOLDER");
        actionRegisterParam.setCompanyCode(companyCode.trim());
        actionRegisterParam.setContactMobile(contactPhone.trim());
        actionRegisterParam.setContactName(contactPhone.trim());
        actionRegisterParam.setContactEmail(contactEmail.trim());
        // The product type is always sent as 1.
        actionRegisterParam.setProductType(1);
        return this.iServiceAPI.actionRegister(actionRegisterParam);
    }

    @Override
    public Observable<BaseServiceResult> sendVerifyCodeRegister(String companyCode, String contactPhone) {
        ReSendVerifyCodeParam param = new ReSendVerifyCodeParam();
        param.setCompanyCode(companyCode.trim());
        // The contact mobile is filled from contactPhone.
        param.setContactMobile(contactPhone.trim());
        param.setToken("REGISTER_TOKEN_PLACEHOLDER");

        // The company code is passed both as its own argument and inside the body; the other two
        // arguments are fixed literals.
        return iServiceAPI.reSendVerifyCodeRegister(param.getCompanyCode(), "00000000-0000-0000-0000-000000000000", "4.4.0.1000", param);
    }

    @Override
    public Observable<BaseServiceResult> confirmVerifyCodeRegister(String companyCode, String verifyCode) {
        ConfirmVerifyCodeParam param = new ConfirmVerifyCodeParam();
        param.setCompanyCode(companyCode.trim());
        // Surrounding spaces are dropped, so " 1234 " is sent as "1234".
        param.setVerifyCode(verifyCode.trim());
        param.setToken("REGISTER_TOKEN_PLACEHOLDER");

        return iServiceAPI.confirmVerifyCodeRegister(param);
    }

    @Override
    public Observable<BaseServiceResult> doRegister(String companyCode, String password) {
        ActiveAccountParam param = new ActiveAccountParam();
        param.setCompanyCode(companyCode.trim());
        param.setToken("REGISTER_TOKEN_PLACEHOLDER");
        param.setPassword(password.trim());
        // The same trimmed password fills both password fields of the activation body.
        param.setPasswordReg(password.trim());

        return iServiceAPI.activeAccount(param);

    }


}
