/*
 * Declares empty presenter and view contracts for the data-sync screen under one interface.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.syncdata;

public interface ISyncData {
    interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {
    }
    interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {
    }
}
