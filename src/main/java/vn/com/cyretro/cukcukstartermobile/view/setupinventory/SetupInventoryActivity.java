/*
 * Hosts the inventory category list in the frContainer slot and routes the back key. initView puts
 * a new ListInventoryCategoryFragment into frContainer, and initData does nothing. On back, an
 * AddEditInventoryItemFragment in frContainer gets its own back handler instead of the default
 * one, so the activity is not popped or closed directly.
 */
package vn.com.cyretro.cukcukstartermobile.view.setupinventory;

import androidx.fragment.app.Fragment;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseActivity;
import vn.com.cyretro.cukcukstartermobile.view.setupinventory.inventorycategory.ListInventoryCategoryFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.addeditinventoryitem.AddEditInventoryItemFragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Controller màn hình "Thiết lập thực đơn\Danh sách các nhóm thực đơn"
 */
public class SetupInventoryActivity extends BaseActivity {


    private ListInventoryCategoryFragment inventoryCategoryFragment;

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_setup_inventory;
    }
    @Override
    protected void initView() {
        addFragmentInventoryCategory();
    }

    @Override
    protected void initData() {

    }

    /**
     * Method add fragment nhóm menu
     */
    private void addFragmentInventoryCategory() {
        try {
            inventoryCategoryFragment = ListInventoryCategoryFragment.newInstance();
            // replaceFragment swaps out whatever frContainer holds. Any exception from creating or
            // placing the fragment is passed to MISACommon.handleException.
            replaceFragment(R.id.frContainer, inventoryCategoryFragment);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Only the fragment now in frContainer is checked. Any other type, or no fragment at
            // all, falls through to the default back behaviour.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frContainer);
            if (fragment != null) {
                if (fragment instanceof AddEditInventoryItemFragment) {
                    ((AddEditInventoryItemFragment) fragment).OnclickBack();
                } else
                    super.onBackPressed();
            } else
                super.onBackPressed();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
