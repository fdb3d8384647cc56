/*
 * Model for step 1: it passes the request to the AuthService singleton and returns that
 * Observable. If building the request throws, the exception goes to the common handler and the
 * method returns null. The presenter then fails when it calls observeOn, and its own try block
 * catches that.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step1;

import io.reactivex.Observable;

import vn.com.cyretro.cukcukstartermobile.entity.reponse.ForgetPassStep1Response;
import vn.com.cyretro.cukcukstartermobile.worker.network.AuthService;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ForgetPasswordStep1Model implements IForgetPassStep1Contract.Model {
    @Override
    public Observable<ForgetPassStep1Response> sendInfoForgetPassword(String phone , String content) {
        try {
            return AuthService.getInstance().forgetPassword(phone , content);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }
}
