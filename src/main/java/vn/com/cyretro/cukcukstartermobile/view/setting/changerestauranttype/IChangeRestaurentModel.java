/*
 * Declares empty view and presenter contracts for the restaurant-type change screen, on top of the
 * shared base interfaces.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.changerestauranttype;

public interface IChangeRestaurentModel {
    interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {

    }

    interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {

    }
}
