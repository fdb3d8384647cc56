/*
 * Contract for the price-change screen; all three roles are empty, and the view and presenter only
 * inherit the app's base interfaces.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.changeallprice;

public interface IChangeAllPriceContract {
	interface IModel {
	}

	interface IView extends vn.com.cyretro.cukcukstartermobile.base.IView {

	}

	interface IPresenter extends vn.com.cyretro.cukcukstartermobile.base.IPresenter {

	}
}
