/*
 * Hosts the first-time setup flow in one container and starts it with the sale-type step, fed one
 * option per restaurant type built from a string array. getRestaurantType lets other code read the
 * chosen type back from whichever menu-setup fragment is currently attached.
 */
package vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseActivity;
import vn.com.cyretro.cukcukstartermobile.entity.InventoryItem;
import vn.com.cyretro.cukcukstartermobile.enums.ERestaurantType;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setupinventoryitem.inventoryitem.InventoryItemSettingFragment;
import vn.com.cyretro.cukcukstartermobile.view.setuprestaurant.setuprestauranttype.saletype.ChooseSaleTypeStepFragment;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * Thiết lập nhà hàng lần đầu: chọn loại hình (ChooseSaleTypeStepFragment) → thực đơn mẫu
 * (InventoryItemSettingFragment) → hoàn thành (SetupRestaurantCompletedFragment); các bước nằm
 * trong frContainer.
 */
public class SetupRestaurantActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setup_restaurant;
    }

    @Override
    protected void initView() {
        try {
            // Wrapped so an error while building the options or replacing the fragment is logged
            // instead of stopping the activity's start.
            replaceFragment(R.id.frContainer, ChooseSaleTypeStepFragment.newInstance(getRestaurantTypeOptions()));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Mỗi loại hình nhà hàng là một lựa chọn; Position mang giá trị loại hình.
     */
    private List<InventoryItem> getRestaurantTypeOptions() {
        // InventoryItem serves as a generic option here: the name holds the label and Position
        // holds the type value, not a list position.
        List<InventoryItem> options = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.restaurant_type_names);
        for (ERestaurantType type : ERestaurantType.values()) {
            InventoryItem option = new InventoryItem();
            // Labels are read by enum ordinal, so restaurant_type_names needs one entry per
            // ERestaurantType in declaration order; a shorter array throws
            // ArrayIndexOutOfBoundsException.
            option.setInventoryItemName(names[type.ordinal()]);
            option.setPosition(type.getValueType());
            options.add(option);
        }
        return options;
    }

    /**
     * Loại hình nhà hàng đã chọn (0 khi chưa chọn), lấy từ bước thiết lập thực đơn.
     */
    public int getRestaurantType() {
        // Asks the first attached menu-setup fragment found; until that step is attached, this
        // falls through to 0.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InventoryItemSettingFragment) {
                return ((InventoryItemSettingFragment) fragment).getRestaurantType();
            }
        }
        return 0;
    }
}
