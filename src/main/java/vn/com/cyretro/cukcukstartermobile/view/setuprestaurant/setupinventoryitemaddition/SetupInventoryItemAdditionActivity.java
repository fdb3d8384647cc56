/*
 * Hosts the addition setup screen, placing a fragment into frContainer when data is initialised:
 * the multi-group AdditionInventoryCategoryFragment when the stored restaurant type is TRA_SUA,
 * otherwise a single AdditionInventoryFragment.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitemaddition;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPActivity;
import vn.com.cyretro.cukcukstartermobile.base.IPresenter;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.view.setupinventory.additioninventorycategory.AdditionInventoryCategoryFragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class SetupInventoryItemAdditionActivity extends BaseMVPActivity {
    @Override
    protected IPresenter createPresenter() {
        // No presenter is created; the screen's behaviour comes from the fragment it hosts.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setup_inventory_item_addition;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        try {
            if (isMultiAdditionGroup()) {
                replaceFragment(R.id.frContainer, AdditionInventoryCategoryFragment.newInstance(null, true));
            } else {
                replaceFragment(R.id.frContainer, AdditionInventoryFragment.newInstance(null, null, false, null));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private boolean isMultiAdditionGroup() {
        // True only when the restaurant type in MISACommon.getDBOption equals
        // ERestaurantType.TRA_SUA.
        return MISACommon.getDBOption().getRestaurantType() == ERestaurantType.TRA_SUA.getValueType();
    }
}
