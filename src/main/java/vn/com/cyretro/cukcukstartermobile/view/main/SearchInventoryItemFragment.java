/*
 * Fragment shell for searching inventory items: it supplies only its layout,
 * fragment_search_inventory_item, with no view setup, data loading or presenter.
 */
package vn.com.cyretro.cukcukstartermobile.view.main;

import android.os.Bundle;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.base.BaseMVPFragment;
import vn.com.cyretro.cukcukstartermobile.base.IPresenter;

public class SearchInventoryItemFragment extends BaseMVPFragment {

    // region Init View
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
    // endregion

    // region Create presenter
    @Override
    protected IPresenter createPresenter() {
        // No presenter is created, so no presenter-driven logic runs for this fragment.
        return null;
    }
    // endregion

    // region Implement
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_inventory_item;
    }
    // endregion

    public static SearchInventoryItemFragment newInstance() {

        // The arguments are an empty Bundle; nothing is passed in.
        Bundle args = new Bundle();

        SearchInventoryItemFragment fragment = new SearchInventoryItemFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
