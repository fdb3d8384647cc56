/*
 * Declares empty presenter and view contracts for the settings screen, grouped under one
 * interface.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.setting;

public interface ISetting {
    interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {
    }
    interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {
    }
}
