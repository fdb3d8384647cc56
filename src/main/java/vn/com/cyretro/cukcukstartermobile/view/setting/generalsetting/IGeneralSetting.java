/*
 * Pairs an empty presenter contract with an empty view contract, each only extending its base.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.generalsetting;

public interface IGeneralSetting {
    interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {

    }

    interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {
    }
}
