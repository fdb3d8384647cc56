/*
 * Builds the one client used for the report, invoice and device-notification calls. An OkHttp
 * client whose interceptor adds JSON and bearer-token headers is wrapped in Retrofit, with RxJava
 * 2 call adapters and the shared Gson instance, to produce an IServiceAPI proxy. The public
 * methods read the company code from the app cache at call time, pack their arguments into request
 * objects and return the proxy's Observable unchanged. The base URL is fixed when the instance is
 * built, so reset() must run after the build-type setting changes.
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
import vn.com.cyretro.cukcukstartermobile.entity.reponse.GetInvoiceDetailResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.GetListInvoiceResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ReportOverviewResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ReportRevenueByItemResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.SAInvoiceDetailCancelResponse;
import vn.com.cyretro.cukcukstartermobile.entity.request.GetInvoiceDetailParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.GetListInvoiceParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.RegisterDeviceParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ReportParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.UnRegisterDeviceParam;
import vn.com.cyretro.cukcukstartermobile.enums.EGetListInvoicePaymentStatus;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;

public class CommonService implements CommonServiceHelper {
    /**
     * Retrofit proxy created once per instance; every public method delegates to it.
     */
    private IServiceAPI iServiceAPI;
    private static CommonService instance;

    private CommonService() {
        // init okhttp
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // add header to request
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // header() replaces any Content-Type value already set rather than adding a second
                // one.
                Request.Builder requestBuilder = chain.request().newBuilder().header("Content-Type",
                        "application/json");
                // The token is read from the cache on each request, so a refreshed token is used
                // without rebuilding the client; when the login flag is false no Authorization
                // header is sent.
                if (MISACache.getInstance().getBoolean("IS_LOGIN")) {
                    requestBuilder.header("Authorization",
                            String.format("Bearer %s", MISACache.getInstance().getString("ACCESS_TOKEN")));
                }
                return chain.proceed(requestBuilder.build());
            }
        });
        // set token authenticator
        builder.authenticator(TokenAuthenticator.getInstance());
        // set retry connection
        builder.retryOnConnectionFailure(true);
        // set timeout
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.writeTimeout(1, TimeUnit.MINUTES);

        //build okhttp
        OkHttpClient okHttpClient = builder.build();

        // RxJava2CallAdapterFactory.create() makes synchronous Observables: the HTTP call runs on
        // whichever thread subscribes, so callers must subscribe off the main thread.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ConfigService.getCommonUrl()).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).
                addConverterFactory(GsonConverterFactory.create(GsonHelper.getInstance())).
                client(okHttpClient).build();

        iServiceAPI = retrofit.create(IServiceAPI.class);
    }


    /**
     * Lazily creates the instance on the first call and returns that same one afterwards.
     */
    public static CommonService getInstance() {
        if (instance == null) {
            instance = new CommonService();
        }
        return instance;
    }

    /**
     * Replaces the instance unconditionally, rebuilding the client with the current base URL;
     * references obtained earlier keep the old client.
     */
    public static void reset() {
        instance = new CommonService();
    }


    @Override
    public Observable<ReportOverviewResponse> getReportOverView(String fromDate, String toDate) {
        String companyCode = MISACache.getInstance().getString("COMPANY_CODE");
        // The third argument is the same fixed identifier used by every request object this class
        // builds; the from and to dates are passed through as strings without parsing.
        ReportParam param = new ReportParam(fromDate, toDate, "1066e953-6a8b-4a20-bc0f-3c6dae902737");
        return iServiceAPI.getReportOverView(companyCode, param);
    }

    @Override
    public Observable<ReportRevenueByItemResponse> getReportRevenueByItem(String fromDate, String toDate) {
        String companyCode = MISACache.getInstance().getString("COMPANY_CODE");
        ReportParam param = new ReportParam(fromDate, toDate, "1066e953-6a8b-4a20-bc0f-3c6dae902737");
        return iServiceAPI.getReportRevenueByItem(companyCode, param);
    }


    @Override
    public Observable<GetListInvoiceResponse> GetListSAInvoice(String fromDate, String toDate, EGetListInvoicePaymentStatus paymentStatus, String searchText) {
        String companyCode = MISACache.getInstance().getString("COMPANY_CODE");
        // paymentStatus is reduced to its getValue() code, so passing null throws before any
        // request is made.
        GetListInvoiceParam param = new GetListInvoiceParam(fromDate, toDate, "1066e953-6a8b-4a20-bc0f-3c6dae902737", paymentStatus.getValue(), searchText);
        return iServiceAPI.getListSAInvoice(companyCode, param);
    }

    @Override
    public Observable<GetInvoiceDetailResponse> getListSAInvoiceDetail(String invoiceID) {
        String companyCode = MISACache.getInstance().getString("COMPANY_CODE");
        GetInvoiceDetailParam param = new GetInvoiceDetailParam("1066e953-6a8b-4a20-bc0f-3c6dae902737", invoiceID);
        return iServiceAPI.getListSAInvoiceDetail(companyCode, param);
    }

    @Override
    public Observable<BaseServiceResult> registerNotification(RegisterDeviceParam param) {
        // No company code is read or added here; the param is sent exactly as given.
        return iServiceAPI.registerNotification(param);
    }

    @Override
    public Observable<BaseServiceResult> unregisterNotification(UnRegisterDeviceParam param) {
        return iServiceAPI.unregisterNotification(param);
    }

    @Override
    public Observable<SAInvoiceDetailCancelResponse> cancelInvoice(String recordID) {
        String companyCode = MISACache.getInstance().getString("COMPANY_CODE");
        // Reuses the invoice-detail param type with the record ID, posting it to the cancel
        // endpoint instead of the detail one.
        GetInvoiceDetailParam param = new GetInvoiceDetailParam("1066e953-6a8b-4a20-bc0f-3c6dae902737", recordID);
        return iServiceAPI.cancelInvoice(companyCode, param);
    }
}
