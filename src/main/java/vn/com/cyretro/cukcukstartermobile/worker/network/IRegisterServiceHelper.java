/*
 * Declares four registration calls, each returning an Observable of the base service result; all
 * but the first take a guidID string together with a code or password.
 */
package vn.com.cyretro.cukcukstartermobile.worker.network;

import io.reactivex.Observable;

import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;

public interface IRegisterServiceHelper {

    Observable<BaseServiceResult> registerStep1(String companyName, String userName, String email);

    Observable<BaseServiceResult> sendVerifyCodeRegister(String guidID, String verifyCode);

    Observable<BaseServiceResult> confirmVerifyCodeRegister(String guidID, String verifyCode);

    Observable<BaseServiceResult> doRegister(String guidID, String password);
}
