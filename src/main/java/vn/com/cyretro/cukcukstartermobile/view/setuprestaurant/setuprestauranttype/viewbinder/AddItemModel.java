/*
 * A field-less item type that AddCategoryViewBinder binds to draw the add-category row.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.viewbinder;

public class AddItemModel {
    public AddItemModel() {
    }
}
