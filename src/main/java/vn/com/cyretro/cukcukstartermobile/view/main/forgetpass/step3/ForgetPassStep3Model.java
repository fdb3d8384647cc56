/*
 * Step-three model that returns AuthService's new-password Observable for the given phone, user
 * name and password. If building the request throws, the exception is handled and null is returned
 * in place of an Observable.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step3;

import io.reactivex.Observable;

import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.worker.network.AuthService;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ForgetPassStep3Model implements IForgetPassStep3Contract.Model {
    @Override
    public Observable<BaseServiceResult> changeNewPassword(String phone, String userName, String passWord) {
        try {
            return AuthService.getInstance().getNewPassword(phone, userName, passWord);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }
}
