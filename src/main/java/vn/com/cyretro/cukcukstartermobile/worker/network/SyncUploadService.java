/*
 * Local data is sent to the sync-upload server through a lazily created singleton Retrofit proxy.
 * The interceptor adds the bearer token, company, branch, domain and device headers only while the
 * cache flag IS_LOGIN is true, reading each value fresh on every request; otherwise only
 * Content-Type is sent. syncUploadData serializes its parameter with GsonHelper before handing it
 * to the proxy, and 401 responses go to the shared TokenAuthenticator.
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

import vn.com.cyretro.cukcukstartermobile.entity.request.SyncUploadParam;
import vn.com.cyretro.cukcukstartermobile.worker.network.converter.SyncGsonConverterFactory;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class SyncUploadService implements SyncUploadServiceHelper {
    private IServiceAPI iServiceAPI;
    /**
     * Đối tượng
     */
    private static SyncUploadServiceHelper instance;

    /**
     * Khởi tạo mạng lưới
     */
    private SyncUploadService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder newRequest = request.newBuilder().header("Content-Type", "application/json");
                // When IS_LOGIN is false, no Authorization header is sent. A 401 then reaches
                // TokenAuthenticator, which, as shown, returns null without refreshing when that
                // flag is false, so the request is not retried.
                if (MISACache.getInstance().getBoolean("IS_LOGIN")) {
                    newRequest.header("Authorization", String.format("Bearer %s", MISACache.getInstance().getString("ACCESS_TOKEN")));
                    newRequest.header("CompanyCode", MISACache.getInstance().getString("COMPANY_CODE"));
                    newRequest.header("BranchID", MISACommon.getBranchID());
                    newRequest.header("Domain", MISACommon.getDomain());
                    newRequest.header("DeviceID", MISACommon.getDeviceID());
                    newRequest.header("DeviceName", MISACommon.getDeviceName());
                    newRequest.header("DeviceType", MISACommon.getDeviceType());
                }
                return chain.proceed(newRequest.build());
            }
        });
        // The shared authenticator is attached, so a refreshed token saved to the cache is picked
        // up by this interceptor on the retried request.
        builder.authenticator(TokenAuthenticator.getInstance());
        builder.retryOnConnectionFailure(true);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        OkHttpClient httpClient = builder.build();
        // The base URL is read once, when the client is built; a changed URL takes effect only
        // after reset().
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConfigService.getSyncUploadUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(SyncGsonConverterFactory.create())
                .client(httpClient)
                .build();
        this.iServiceAPI = retrofit.create(IServiceAPI.class);
    }

    /**
     * Get instance
     */
    public static SyncUploadServiceHelper getInstance() {
        if (instance == null) {
            instance = new SyncUploadService();
        }
        return instance;
    }

    /**
     * reset lại các thuộc tính
     */
    public static void reset() {
        // Builds a new client unconditionally; references obtained earlier keep the old proxy.
        instance = new SyncUploadService();
    }

    /**
     * Đẩy dữ liệu lên server lưu trữ
     *
     * @param uploadData
     */
    @Override
    public Observable<String> syncUploadData(SyncUploadParam uploadData) {
        String companyCode = MISACache.getInstance().getString("COMPANY_CODE");
        // The body is serialized to a JSON string here, so the proxy receives a String instead of
        // the SyncUploadParam object.
        String misaUploadData = GsonHelper.getInstance().toJson(uploadData);
        // The company code is read from the cache on each call, and the branch ID and fixed
        // version literal go alongside the serialized body.
        return this.iServiceAPI.SyncUploadData(companyCode, MISACommon.getBranchID(), "4.4.0.1000", misaUploadData);
    }
}
