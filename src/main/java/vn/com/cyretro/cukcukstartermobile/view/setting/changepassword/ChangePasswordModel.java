/*
 * Sends a change-password request through AuthService. When the server reports success, it stores
 * the new password, passed through MISACommon.compress, in MISACache under CACHE_PASSWORD.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.changepassword;

import io.reactivex.Observable;

import vn.com.cyretro.cukcukstartermobile.entity.reponse.BaseServiceResult;
import vn.com.cyretro.cukcukstartermobile.worker.network.AuthService;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACache;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class ChangePasswordModel implements ChangePasswordContract.Model {

    @Override
    public Observable<BaseServiceResult> changePassword(String oldPass, String newPass) {
        // The cached password (offline login, data-reset confirmation) follows a successful change.
        return AuthService.getInstance().changePassword(oldPass, newPass).doOnNext(result -> {
            // doOnNext sits upstream of the presenter's observer, so the cache already holds the
            // new value when changePasswordSuccess runs; a failed result or an error leaves it
            // unchanged.
            if (result.isSuccess()) MISACache.getInstance().putString("CACHE_PASSWORD", MISACommon.compress(newPass));
        });
    }
}
