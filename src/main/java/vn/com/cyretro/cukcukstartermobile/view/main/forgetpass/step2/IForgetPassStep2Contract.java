/*
 * Extends the shared confirm-code view and presenter contracts for password recovery. It adds a
 * view error that carries an EAuthServiceError, and presenter overloads that also pass user name
 * and email so that a specific account's code can be confirmed or resent.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.forgetpass.step2;

import vn.com.cyretro.cukcukstartermobile.enums.EAuthServiceError;
import vn.com.cyretro.cukcukstartermobile.view.main.register.enterconfirmcode.IEnterConfirmCodeContract;

public interface IForgetPassStep2Contract {
    interface View extends IEnterConfirmCodeContract.View {

        void showError(EAuthServiceError eCode);
    }

    interface Presenter extends IEnterConfirmCodeContract.Presenter {
        void reSendConfirmCode(String contactNumber, String userName, String email);
        void requestConfirm(String contactNumber, String userName, String confirmCode);
    }
}
