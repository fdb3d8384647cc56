/*
 * Declares the authentication calls that AuthService implements. Login, license check, the
 * forgot-password steps, data resets, device validation and password change return RxJava
 * Observables. Token refresh returns a Retrofit Call, which can be executed directly.
 */
package vn.com.cyretro.cukcukstartermobile.worker.network;

import io.reactivex.Observable;

import retrofit2.Call;

import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ForgetPassStep1Response;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.LicenseResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.LoginResponse;
import vn.com.cyretro.cukcukstartermobile.entity.reponse.ValidateDeviceResponse;
import vn.com.cyretro.cukcukstartermobile.entity.request.ValidateDeviceParam;

public interface AuthServiceHelper {
    /**
     * isResetDevice is sent with the login request.
     */
    Observable<LoginResponse> login(String userName, String password, boolean isResetDevice);

    Observable<LicenseResponse> checkLicense(String companyCode, String domain, String userID);

    Observable<ForgetPassStep1Response> forgetPassword(String companyCode, String userName);

    /**
     * Each forgot-password step takes the same company code and user name. These three confirm a
     * verify code, resend it to an email, and set the new password.
     */
    Observable<BaseServiceResult> confirmVerifyCodeForgetPass(String companyCode, String userName, String verifyCode);

    Observable<BaseServiceResult> reSendVerifyCodeForgetPass(String companyCode, String userName, String email);

    Observable<BaseServiceResult> getNewPassword(String companyCode, String userName, String password);

    /**
     * Takes no arguments; the company, branch and user come from cached state.
     */
    Observable<BaseServiceResult> resetData();

    Observable<BaseServiceResult> resetDataCustom(int tableType, boolean deleteOrder, boolean deleteGroupInventoryItem, boolean deleteSaleInvoice);

    Observable<ValidateDeviceResponse> validateDevice(ValidateDeviceParam param);

    Observable<BaseServiceResult> changePassword(String oldPassword, String newPassword);

    /**
     * Returns a Call so the refresh can run synchronously.
     */
    Call<LoginResponse> refreshToken();

}
