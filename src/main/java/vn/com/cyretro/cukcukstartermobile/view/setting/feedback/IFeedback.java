/*
 * Declares empty view and presenter contracts for the feedback screen, extending the shared base
 * interfaces.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.feedback;

public interface IFeedback {
    interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {

    }

    interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {

    }
}
