/*
 * Supplies the order screen's menu categories by returning the Observable from the shared instance
 * of the category data layer. It leaves subscription and threading to the caller.
 */
package vn.com.cyretro.cukcukstartermobile.view.sale.addeditorder;

import io.reactivex.Observable;

import java.util.List;

import vn.com.cyretro.cukcukstartermobile.entity.InventoryItemCategory;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemCategoryDL;

public class AddEditOrderModel implements IAddEditOrderContract.Model {

    @Override
    public Observable<List<InventoryItemCategory>> getInventoryItemCategoryList() {
        return InventoryItemCategoryDL.getInstance().getInventoryItemCategoryList();
    }
}
