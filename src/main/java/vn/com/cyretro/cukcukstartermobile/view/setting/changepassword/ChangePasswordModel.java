package vn.com.cyretro.cukcukstartermobile.view.setting.changepassword;

import io.reactivex.Observable;

import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.worker.network.AuthService;

/**
 * Delegates the request straight to the AuthService singleton.
 */
public class ChangePasswordModel implements ChangePasswordContract.Model {

    @Override
    public Observable<BaseServiceResult> changePassword(String oldPass, String newPass) {
        return AuthService.getInstance().changePassword(oldPass, newPass);
    }
}
