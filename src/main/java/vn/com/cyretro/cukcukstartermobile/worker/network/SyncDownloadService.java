/*
 * Sync downloads go through a lazily created singleton whose Retrofit proxy uses the sync-download
 * base URL and SyncGsonConverterFactory, with every result delivered as Observable<String>. An
 * interceptor stamps each request with a bearer token and device identity. It reads these from
 * MISACache and MISACommon at send time, so a token stored later, such as one saved by
 * TokenAuthenticator, appears on the next request without rebuilding the client. 401 responses go
 * to the shared TokenAuthenticator.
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

import vn.com.cyretro.cukcukstartermobile.entity.request.SyncDownloadParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.SyncGetChangeParam;
import vn.com.cyretro.cukcukstartermobile.worker.network.converter.SyncGsonConverterFactory;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class SyncDownloadService implements SyncDownloadServiceHelper {
    private IServiceAPI iServiceAPI;
    /**
     * Đối tượng
     */
    private static SyncDownloadServiceHelper instance;

    /**
     * Khởi tạo mạng lưới
     */
    private SyncDownloadService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder newRequest = request.newBuilder().header("Content-Type", "application/json");
                // Authorization is added on every request without checking IS_LOGIN, unlike the
                // upload client, which adds it only when that flag is true.
                newRequest.header("Authorization", String.format("Bearer %s", MISACache.getInstance().getString("ACCESS_TOKEN")));
                newRequest.header("DeviceID", MISACommon.getDeviceID());
                newRequest.header("DeviceName", MISACommon.getDeviceName());
                newRequest.header("DeviceType", MISACommon.getDeviceType());
                return chain.proceed(newRequest.build());
            }
        });
        builder.authenticator(TokenAuthenticator.getInstance());
        builder.retryOnConnectionFailure(true);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        OkHttpClient httpClient = builder.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConfigService.getSyncDownloadUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(SyncGsonConverterFactory.create())
                .client(httpClient)
                .build();
        this.iServiceAPI = retrofit.create(IServiceAPI.class);
    }

    /**
     * Get instance
     */
    public static SyncDownloadServiceHelper getInstance() {
        // The client is built only on the first call; reset() is the only way to rebuild it.
        if (instance == null) {
            instance = new SyncDownloadService();
        }
        return instance;
    }

    /**
     * reset lại các thuộc tính
     */
    public static void reset() {
        instance = new SyncDownloadService();
    }

    /**
     * Tải dữ liệu từ server về
     *
     * @param uploadData
     */
    @Override
    public Observable<String> syncDownloadData(SyncDownloadParam uploadData) {
        // The company code comes from the cache at call time, so a change of company after
        // construction still applies; the branch ID and a fixed version literal go with the body.
        String companyCode = MISACache.getInstance().getString("COMPANY_CODE");
        return this.iServiceAPI.SyncUploadData(companyCode, MISACommon.getBranchID(), "4.4.0.1000", uploadData);
    }
    @Override
    public Observable<String> syncGetChange(SyncGetChangeParam syncGetChangeParam) {
        // The parameter is forwarded unchanged, and the raw response string is returned.
        return this.iServiceAPI.SyncGetChange(syncGetChangeParam);
    }
}
