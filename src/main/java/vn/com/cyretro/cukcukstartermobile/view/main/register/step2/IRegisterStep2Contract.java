/*
 * Extends the shared confirm-code view contract with one more error callback, which takes a
 * registration service error type.
 */
package vn.com.cyretro.cukcukstartermobile.view.main.register.step2;

import vn.com.cyretro.cukcukstartermobile.enums.ERegisterServiceError;
import vn.com.cyretro.cukcukstartermobile.view.main.register.enterconfirmcode.IEnterConfirmCodeContract;

public interface IRegisterStep2Contract {
    interface View extends IEnterConfirmCodeContract.View {
        void showError(ERegisterServiceError registerServiceError);
    }
}
