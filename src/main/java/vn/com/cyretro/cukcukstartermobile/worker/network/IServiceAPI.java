/*
 * Describes the server's HTTP endpoints as a Retrofit interface; CommonService turns it into a
 * proxy with retrofit.create, and each method call returns an Observable or Call that performs the
 * request. Param-type bodies are serialized by the Retrofit instance's converter, which in
 * CommonService is the shared Gson, and responses are parsed into the declared types. Paths that
 * start with a slash resolve from the host root and the others resolve relative to the base URL's
 * path; the ConfigService bases have no path, so both forms reach the same place there.
 */
package vn.com.cyretro.cukcukstartermobile.worker.network;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ChoseSuggestInventoryItemServiceResult;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ForgetPassStep1Response;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.GetInvoiceDetailResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.GetListInvoiceResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.LicenseResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.LoginResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ReportOverviewResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ReportRevenueByItemResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.SAInvoiceDetailCancelResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.SuggestInventoryItemServiceResult;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ValidateDeviceResponse;
import vn.com.cyretro.cukcukstartermobile.entity.request.ActionRegisterParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ActiveAccountParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ChangePasswordParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ConfirmVerifyCodeParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ConfirmVerifyForgetPasswordParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ForgetPasswordParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.GetInvoiceDetailParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.GetListInvoiceParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.GetNewPassWordParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.LicenseParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ReSendForgetPassVerifyCodeParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ReSendVerifyCodeParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.RegisterDeviceParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ReportParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ResetDataCustomParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ResetDataParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.SyncDownloadParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.SyncGetChangeParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.UnRegisterDeviceParam;
import vn.com.cyretro.cukcukstartermobile.entity.request.ValidateDeviceParam;

/**
 * Package-private, so only classes in this package can create or call the proxy.
 */
interface IServiceAPI {

    /**
     * Each HeaderMap entry becomes a request header, IsResetDevice is sent as the text true or
     * false, and the RequestBody is sent as-is without going through the Gson converter.
     */
    @POST("token")
    Observable<LoginResponse> login(@HeaderMap Map<String, String> headerMap, @Query("CompanyCode") String companyCode, @Query("BranchID") String branchID, @Query("Version") String version,
                                    @Query("IsResetDevice") boolean isResetDevice, @Body RequestBody body);

    /**
     * Returns a Call instead of an Observable, so it can be run synchronously with execute() as
     * well as enqueued.
     */
    @POST("/token")
    Call<LoginResponse> refreshToken(@HeaderMap Map<String, String> headerMap, @Query("CompanyCode") String companyCode, @Query("BranchID") String branchID, @Query("Version") String version, @Body RequestBody body);

    /**
     * A null query value makes Retrofit omit that parameter rather than send an empty one.
     */
    @POST("APIAuthen/ResetData")
    Observable<BaseServiceResult> resetData(@HeaderMap Map<String, String> headerMap, @Query("CompanyCode") String companyCode, @Query("BranchID") String branchID, @Query("Version") String version, @Body ResetDataParam param);

    @POST("APIAuthen/ResetDataCustom")
    Observable<BaseServiceResult> resetDataCustom(@HeaderMap Map<String, String> headerMap, @Query("CompanyCode") String companyCode, @Query("BranchID") String branchID, @Query("Version") String version, @Body ResetDataCustomParam param);

    /**
     * These register endpoints take only a JSON body; ReSendVerifyCodeRegister alone adds company,
     * branch and version queries.
     */
    @POST("api/Register/ActionRegister")
    Observable<BaseServiceResult> actionRegister(@Body ActionRegisterParam param);

    @POST("api/Register/ReSendVerifyCodeRegister")
    Observable<BaseServiceResult> reSendVerifyCodeRegister(@Query("CompanyCode") String companyCode, @Query("BranchID") String branchID, @Query("Version") String version, @Body ReSendVerifyCodeParam param);

    @POST("api/Register/ConfirmVerifyCodeRegister")
    Observable<BaseServiceResult> confirmVerifyCodeRegister(@Body ConfirmVerifyCodeParam param);

    @POST("api/Register/ActiveAccount")
    Observable<BaseServiceResult> activeAccount(@Body ActiveAccountParam param);

    @POST("/APIAuthen/ForgetPassword")
    Observable<ForgetPassStep1Response> forgetPassword(@Body ForgetPasswordParam param);

    @POST("/APIAuthen/ResentVerifyCodeForgetPassword")
    Observable<BaseServiceResult> reSendVerifyCodeForgetPass(@Query("CompanyCode") String companyCode, @Query("BranchID") String branchID, @Query("Version") String version, @Body ReSendForgetPassVerifyCodeParam param);

    /**
     * Only CompanyCode goes in the query here, with no branch or version.
     */
    @POST("/APIAuthen/ConfirmVerifyCode")
    Observable<BaseServiceResult> confirmVerifyCodeForgetPass(@Query("CompanyCode") String companyCode, @Body ConfirmVerifyForgetPasswordParam param);

    @POST("/APIAuthen/GetNewPassword")
    Observable<BaseServiceResult> getNewPassword(@Query("CompanyCode") String companyCode, @Body GetNewPassWordParam param);

    /**
     * The report, invoice and cancel calls below get their company code from CommonService, which
     * reads it from the cache on each call.
     */
    @POST("/APICommon/GetRevenueReport")
    Observable<ReportOverviewResponse> getReportOverView(@Query("CompanyCode") String companyCode, @Body ReportParam param);

    @POST("/APICommon/GetRevenueReportByItem")
    Observable<ReportRevenueByItemResponse> getReportRevenueByItem(@Query("CompanyCode") String companyCode, @Body ReportParam param);

    @POST("/APICommon/GetListSAInvoiceForSmartPhone")
    Observable<GetListInvoiceResponse> getListSAInvoice(@Query("CompanyCode") String companyCode, @Body GetListInvoiceParam param);

    /**
     * Shares GetInvoiceDetailParam with the detail call below; only the path differs.
     */
    @POST("/APICommon/GetListSAInvoiceCancel")
    Observable<SAInvoiceDetailCancelResponse> cancelInvoice(@Query("CompanyCode") String companyCode, @Body GetInvoiceDetailParam param);

    @POST("/APICommon/GetSAInvoiceDetail")
    Observable<GetInvoiceDetailResponse> getListSAInvoiceDetail(@Query("CompanyCode") String companyCode, @Body GetInvoiceDetailParam param);

    /**
     * Form-encoded PUT: the three fields are sent as name=value pairs, with action written as its
     * decimal text.
     */
    @PUT("menu-suggest/suggest")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @FormUrlEncoded
    Observable<ChoseSuggestInventoryItemServiceResult> choseSuggestionInventoryItem(@Field("clickedItem") String clickedItem, @Field("inputField") String inputField, @Field("action") int action);

    /**
     * encoded = true tells Retrofit not to percent-encode inputField, so callers must pass text
     * that is already encoded.
     */
    @GET("menu-suggest/suggest")
    Observable<SuggestInventoryItemServiceResult> suggestionInventoryItem(@Query(value = "inputField", encoded = true) String inputField);

    /**
     * Device register and unregister take no query parameters; everything goes in the JSON body.
     */
    @POST("api/device/register")
    Observable<BaseServiceResult> registerNotification(@Body RegisterDeviceParam param);

    @POST("api/device/unregister")
    Observable<BaseServiceResult> unregisterNotification(@Body UnRegisterDeviceParam param);

    /**
     * CompanyCode is sent as an HTTP header here, unlike the other endpoints, which put it in the
     * query.
     */
    @POST("/APIAuthen/ChangePassWord")
    Observable<BaseServiceResult> changePassword(@Header("CompanyCode") String companyCode, @Body ChangePasswordParam param);

    @POST("APIAuthen/ValidateDevice")
    Observable<ValidateDeviceResponse> validateDevice(@Body ValidateDeviceParam param);

    /**
     * The String body and result go through whichever converter the building Retrofit registers; a
     * Gson converter would write the String as a quoted JSON string.
     */
    @POST("/APISyncUp/SyncUploadData")
    Observable<String> SyncUploadData(@Query("CompanyCode") String companyCode, @Query("BranchID") String branchID, @Query("Version") String version, @Body String data);

    /**
     * Same name as the upload method; Java picks this overload when the body is a
     * SyncDownloadParam, and it posts to the sync-down GetSyncData path.
     */
    @POST("/APISyncDown/GetSyncData")
    Observable<String> SyncUploadData(@Query("CompanyCode") String companyCode, @Query("BranchID") String branchID, @Query("Version") String version, @Body SyncDownloadParam param);

    @POST("/APISyncDown/GetChange")
    Observable<String> SyncGetChange(@Body SyncGetChangeParam param);

    /**
     * Relative path, so it is appended to any path in the base URL, unlike the leading-slash
     * report endpoints.
     */
    @POST("APICommon/GetLicenseObjectInfo")
    Observable<LicenseResponse> checkLicense(@Query("CompanyCode") String companyCode, @Query("BranchID") String branchID, @Query("Version") String version,
                                             @Body LicenseParam param);

}
