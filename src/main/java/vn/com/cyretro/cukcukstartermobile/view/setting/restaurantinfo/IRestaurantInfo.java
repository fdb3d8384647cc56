/*
 * Declares empty view and presenter contracts that only extend the base view and presenter
 * interfaces.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.restaurantinfo;

public interface IRestaurantInfo {


    interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {

    }

    interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {

    }
}
